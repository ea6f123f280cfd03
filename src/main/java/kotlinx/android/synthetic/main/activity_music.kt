/*
 * Looks up the music screen's toolbar by id each time it is read.
 */
package kotlinx.android.synthetic.main.activity_music

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import zenrevo.tvcast.casttotv.screencast.miracast.R

val Activity.tb_music: Toolbar get() = findViewById(R.id.tb_music)
