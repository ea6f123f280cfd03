/*
 * Cast UI controller that hides the wrapped image view by setting it to View.GONE whenever the
 * Cast framework reports a media status update.
 */
package app.ui.task;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class CastImageVisibilityController extends UIController {
    public final View view;

    public CastImageVisibilityController(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final void onMediaStatusUpdated() {
        this.view.setVisibility(View.GONE);
    }
}
