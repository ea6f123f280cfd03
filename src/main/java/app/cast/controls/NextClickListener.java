/*
 * Click handler for the custom image screen's cast controls. The stop branch reads the activity's
 * mCastSession and stops its remote media. The other branch compares the activity's position with
 * the item count of the expanded_controller_recycler list and casts the following picture when one
 * exists.
 */
package app.cast.controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Type 0 calls stop() on the remote media client. Any other type moves forward one picture.
 */
public final class NextClickListener implements View.OnClickListener {

    public final int type;
    public final CostumImageExpanded activity;

    public NextClickListener(CostumImageExpanded costumImageExpanded, int i) {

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

                CastSession castSession = activity.mCastSession;

                // A missing session or a missing client both skip stop().
                RemoteMediaClient remoteMediaClient = null;
                if (castSession != null) {

                    remoteMediaClient = castSession.getRemoteMediaClient();
                }
                if (remoteMediaClient != null) {

                    remoteMediaClient.stop();
                }

                // Fetches the session manager only to check it. The check throws if it is null,
                // after stop() has already been sent.
                Intrinsics.checkNotNullExpressionValue(activity.getCastContext().getSessionManager(), "mCastContext.sessionManager");
                break;

            default:
                CostumImageExpanded activity2 = this.activity;

                int requestCode2 = CostumImageExpanded.POSITION_NONE;

                Intrinsics.checkNotNullParameter(activity2, "this$0");

                RecyclerView.Adapter<?> adapter = ((AutoFitRecyclerView) activity2.findViewById(R.id.expanded_controller_recycler)).getAdapter();

                Integer itemCount = null;

                if (adapter != null) {

                    itemCount = adapter.getItemCount();
                }
                // Throws when the list has no adapter yet, so the pictures must be shown before
                // this button can be used.
                Intrinsics.checkNotNull(itemCount);

                int intValue = itemCount;

                int i = activity2.position;

                // With 5 items and position 3, position becomes 4 and that picture is cast, while
                // at 4 nothing happens. With 0 items the limit is -1, so no click advances.
                if (i < intValue - 1) {

                    i++;

                    activity2.position = i;

                    // position is stored before castPicture is called, and castPicture takes no
                    // argument.
                    activity2.castPicture();
                }
                break;
        }
    }
}
