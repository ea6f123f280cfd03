/*
 * Callback that receives a single integer volume level.
 */
package cast.volume;

public interface VolumeLevelListener {
	void onVolumeLevel(int level);
}
