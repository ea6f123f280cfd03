/*
 * Links the system media volume to a SeekBarCastAwareVolumizer. start pushes the current and
 * maximum volume, then watches settings for later changes. setVolume writes a new value back, and
 * stop removes the watcher, so start and stop come in pairs.
 */
package cast.volume

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer

class VolumeController(private val context: Context, listener: SeekBarCastAwareVolumizer) : VolumeController2(listener) {
    @JvmField val audioManager: AudioManager = context.getSystemService("audio") as AudioManager
    
    private val observer = VolumeObserver(this, Handler(Looper.getMainLooper()))

    override fun start() {
        val audMan = audioManager
        volumizer.onVolumeChanged(audMan.getStreamVolume(3), audMan.getStreamMaxVolume(3))
        // Registered on all of Settings.System with descendants, so a change to any system setting
        // notifies the observer.
        context.applicationContext.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
    }

    override fun setVolume(current: Int) {
        val audMan = audioManager
        audMan.setStreamVolume(3, current, 4)
    }

    override fun stop() {
        context.applicationContext.contentResolver.unregisterContentObserver(observer)
    }
}
