/*
 * Expanded Cast controller screen that puts a wifi icon in the fourth button slot and adds a
 * media-route button to the options menu. The icon's visibility is driven by a
 * CastImageVisibilityController registered with the screen's UIMediaController, so it follows the
 * playback state.
 */
package zenrevo.tvcast.casttotv.screencast.miracast;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.widget.ImageView;

import app.ui.task.CastImageVisibilityController;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {
    public ExpandedControlsActivity() {
        new UIMediaController(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run after super.onCreate so the controller's buttons exist; index 3 is the
        // fourth slot.
        ImageView imageView = getButtonImageViewAt(3);
        imageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_wifi));
        getUIMediaController().bindViewToUIController(imageView, new CastImageVisibilityController(imageView));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        // The null check guards only the route-button setup; the inflate call above it has already
        // run. Returning true always shows the menu.
        if (menu != null) {
            int mediaRouteItemId = R.id.media_route_menu_item;
            CastButtonFactory.setUpMediaRouteButton(this, menu, mediaRouteItemId);
        }
        return true;
    }
}
