/*
 * Handles the buttons of the CostumImageExpanded screen. classId selects back, play or pause, stop
 * and close, orientation toggle, next item or previous item. Each branch works on fields of the
 * activity read at click time, such as castSession, binding and rotateToLandscape.
 */
package app.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import bindings.ExpandedViewBinding;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;

public final class ViewerClickListener implements View.OnClickListener {
    /**
     * Unlike ExpandedClickListener, 4 pages forward and any other unlisted value pages back.
     */
    public final int classId;
    public final CostumImageExpanded target;

    public ViewerClickListener(CostumImageExpanded costumImageExpanded, int i) {
        this.classId = i;
        this.target = costumImageExpanded;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        final CostumImageExpanded costumImageExpanded2 = this.target;
        switch (i) {
            case 0:
                int i2 = CostumImageExpanded.FLAGS;
                h8.d0_2.f(costumImageExpanded2, "this$0");
                costumImageExpanded2.onBackPressed();
                return;
            case 1:
                int i3 = CostumImageExpanded.FLAGS;
                h8.d0_2.f(costumImageExpanded2, "this$0");
                h8.d0_2.c(view);
                // The clicked view is passed on to the activity's play or pause handler.
                costumImageExpanded2.onPlayPauseClicked(view);
                return;
            case 2:
                int i4 = CostumImageExpanded.FLAGS;
                h8.d0_2.f(costumImageExpanded2, "this$0");
                CastSession castSession = costumImageExpanded2.castSession;
                RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
                if (remoteMediaClient != null) {
                    // Stop reaches the receiver only when a session with a media client exists;
                    // the screen finishes in both cases.
                    remoteMediaClient.stop();
                }
                costumImageExpanded2.finish();
                return;
            case 3:
                int i5 = CostumImageExpanded.FLAGS;
                h8.d0_2.f(costumImageExpanded2, "this$0");
                // Toggle traced: with rotateToLandscape true, the request is 0 (landscape) and the
                // flag turns false. The next click requests 1 (portrait) and sets the flag true
                // again. The flag thus names the orientation the next click will ask for.
                if (costumImageExpanded2.rotateToLandscape) {
                    costumImageExpanded2.rotateToLandscape = false;
                    costumImageExpanded2.setRequestedOrientation(0);
                    return;
                }
                costumImageExpanded2.rotateToLandscape = true;
                costumImageExpanded2.setRequestedOrientation(1);
                return;
            case 4:
                int i6 = CostumImageExpanded.FLAGS;
                h8.d0_2.f(costumImageExpanded2, "this$0");
                ExpandedViewBinding expandedViewBinding = costumImageExpanded2.binding;
                if (expandedViewBinding != null) {
                    ViewPager2 viewPager2 = (ViewPager2) expandedViewBinding.viewPager;
                    // The item index changes before refreshCurrentItem runs, so it sees the new
                    // page. A null binding ends the click in an exception.
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    costumImageExpanded2.refreshCurrentItem();
                    return;
                }
                h8.d0_2.P("binding");
                throw null;
            default:
                int i7 = CostumImageExpanded.FLAGS;
                h8.d0_2.f(costumImageExpanded2, "this$0");
                ExpandedViewBinding expandedViewBinding2 = costumImageExpanded2.binding;
                if (expandedViewBinding2 != null) {
                    ViewPager2 viewPager22 = (ViewPager2) expandedViewBinding2.viewPager;
                    // At item 0 this asks for item -1.
                    viewPager22.setCurrentItem(viewPager22.getCurrentItem() - 1);
                    costumImageExpanded2.refreshCurrentItem();
                    return;
                }
                h8.d0_2.P("binding");
                throw null;
        }
    }
}
