/*
 * Base for volume controllers: it holds the volumizer that receives level updates and declares the
 * start, stop and setVolume methods that subclasses implement. The constructor rejects a null
 * volumizer.
 */
package cast.volume;

import h8.KotlinIntrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer;

public abstract class VolumeController2 {
    public final SeekBarCastAwareVolumizer volumizer;

    public VolumeController2(SeekBarCastAwareVolumizer volumeListener) {
        KotlinIntrinsics.checkNotNullParameter(volumeListener, "volumeListener");

        this.volumizer = volumeListener;
    }

    public abstract void start();

    public abstract void stop();

    public abstract void setVolume(int volume);
}
