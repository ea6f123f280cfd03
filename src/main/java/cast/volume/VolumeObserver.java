/*
 * Content observer that, when notified on its handler, reads the owner's music-stream volume and
 * that stream's maximum from the audio manager and passes both to the owner's volumizer.
 */
package cast.volume;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer;

public final class VolumeObserver extends ContentObserver {
	public final VolumeController owner;

	public VolumeObserver(VolumeController volumeController, Handler handler) {
		super(handler);
		owner = volumeController;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		SeekBarCastAwareVolumizer volumizer = owner.volumizer;
		// stream 3 is the music stream
		int streamVolume = owner.audioManager.getStreamVolume(3);
		AudioManager audioManager = owner.audioManager;
		// The maximum is read again on each change rather than cached.
		volumizer.updateVolume(streamVolume, audioManager.getStreamMaxVolume(3));
	}
}
