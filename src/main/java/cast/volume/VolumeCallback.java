/*
 * Cast listener that, on each session volume change, recomputes the owning controller's integer
 * level and pushes it, with the maximum, to that controller's volumizer. The owner's start and
 * stop add and remove it.
 */
package cast.volume;

import com.google.android.gms.cast.Cast;

import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer;

public final class VolumeCallback extends Cast.Listener {
    public final CastVolumeController owner;

    public VolumeCallback(CastVolumeController owner) {
        this.owner = owner;
    }

    @Override
    public final void onVolumeChanged() {
        CastVolumeController controller = owner;

        SeekBarCastAwareVolumizer volumizer = controller.volumizer;
        int volume = (int) (controller.session.getVolume() / controller.volumeStep);
        int maxVolume = controller.maxVolume;

        volumizer.updateVolume(volume, maxVolume);

    }
}
