/*
 * Drives a cast session's volume on a 0 to 100 integer scale and reports session volume changes
 * back to a seek-bar volumizer. start pushes the current level and then registers a listener that
 * repeats that report on each change. stop removes the listener, so start and stop should be
 * called in pairs. setVolume converts an integer level back to the session's fractional scale.
 */
package cast.volume;

import com.google.android.gms.cast.framework.CastSession;

import h8.KotlinIntrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer;

public final class CastVolumeController extends VolumeController2 {
    public final CastSession session;
    public final int maxVolume;
    public final double volumeStep;

    public final VolumeCallback volumeListener;

    public CastVolumeController(CastSession session, SeekBarCastAwareVolumizer listener) {
        super(listener);

        KotlinIntrinsics.checkNotNullParameter(session, "session");
        KotlinIntrinsics.checkNotNullParameter(listener, "listener");

        this.session = session;
        this.volumeStep = 0.01;
        this.maxVolume = 100;
        this.volumeListener = new VolumeCallback(this);
    }

    @Override
    public final void start() {
        // With a step of 0.01, a session level of 0.5 maps to about 50; the int cast truncates any
        // fraction rather than rounding.
        int volume = (int) (session.getVolume() / volumeStep);

        volumizer.updateVolume(volume, maxVolume);

        // Registered after the first report, so later changes arrive through the callback.
        session.addCastListener(volumeListener);
    }

    @Override
    public final void stop() {
        session.removeCastListener(volumeListener);
    }

    @Override
    public final void setVolume(int volume) {
        try {
            // Inverse of the mapping in start, so 75 becomes about 0.75.
            double level = volumeStep * (double)volume;
            session.setVolume(level);
        } catch (Throwable thrown) {
            // Any throwable from the session call, checked or not, propagates unchanged without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
