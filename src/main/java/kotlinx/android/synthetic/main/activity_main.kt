/*
 * Extension getters that look up the main screen's views by id on each read, with no caching; a
 * missing view makes the read throw.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import zenrevo.tvcast.casttotv.screencast.miracast.R

val Activity.vp_main_act: ViewPager2 get() = findViewById(R.id.vp_main_act)
val Activity.bottom_navigation: BottomNavigationView get() = findViewById(R.id.bottom_navigation)
