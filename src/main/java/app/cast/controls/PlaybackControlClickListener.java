/*
 * Click handler for the custom image screen. Type 0 passes the clicked view to the activity's
 * play/pause handler. Any other type steps back one picture and casts it.
 */
package app.cast.controls;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;

public final class PlaybackControlClickListener implements View.OnClickListener {

    public final int type;
    public final CostumImageExpanded activity;

    public PlaybackControlClickListener(CostumImageExpanded costumImageExpanded, int i) {

        this.type = i;

        this.activity = costumImageExpanded;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {

            case 0:
                CostumImageExpanded activity = this.activity;

                int requestCode = CostumImageExpanded.POSITION_NONE;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The clicked view must be non-null, or this throws before the activity is called.
                Intrinsics.checkNotNullExpressionValue(view, "v");

                activity.onPlayPauseClicked(view);
                break;

            default:
                CostumImageExpanded activity2 = this.activity;

                int requestCode2 = CostumImageExpanded.POSITION_NONE;

                Intrinsics.checkNotNullParameter(activity2, "this$0");

                // Reads position straight from the activity, so it stays in step with
                // NextClickListener, which writes the same field.
                int i = activity2.position;

                // At the first picture (or before it) a toast shows and the position stays
                // unchanged. Otherwise position 3 becomes 2 and that picture is cast.
                if (i <= 0) {

                    Toast.makeText(activity2, "", Toast.LENGTH_SHORT).show();

                } else {
                    activity2.position = i - 1;

                    activity2.castPicture();
                }

                // Logs the position after the step and the one before it, so position 2 prints 2
                // and 1.
                Log.e("ControlsProviderService", "onPrevious: " + activity2.position + ",,," + (activity2.position - 1));
                break;
        }
    }
}
