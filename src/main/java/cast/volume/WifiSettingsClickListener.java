/*
 * Click handler that opens a Wi-Fi settings screen from the owner's context and then dismisses the
 * dialog it was given. The action code fixed at construction picks the route. Code 1 launches the
 * settings app's Wi-Fi activity by component name. Any other value opens the Wi-Fi settings panel.
 */
package cast.volume;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class WifiSettingsClickListener implements android.view.View.OnClickListener {
	public final int action;
	public final CastMediaHelper owner;
	public final Dialog wifiDialog;

	public WifiSettingsClickListener(CastMediaHelper owner, Dialog wifiDialog, int action)
	{
		this.action = action;
		this.owner = owner;
		this.wifiDialog = wifiDialog;
	}

	@Override
	public void onClick(View view)
	{
		switch (action) {
		case 1: {
			Context context = owner.context;
			try {
				Intent intent = new Intent("android.intent.action.MAIN", null);
				intent.addCategory("android.intent.category.LAUNCHER");
				intent.setComponent(new ComponentName("com.android.settings",
						"com.android.settings.wifi.WifiSettings"));
				// The new-task flag lets the launch work when the context is not an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// Used when that component is absent, falling back to the generic Wi-Fi settings
				// action.
				context.startActivity(new Intent("android.settings.WIFI_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			// Reached only if a launch succeeded; if the fallback also throws, the dialog stays
			// open.
			wifiDialog.dismiss();
			break;
		}
		case 2: {
			Intent intent = new Intent("android.settings.panel.action.WIFI");
			Context context = owner.context;
			// Only an activity can start for a result; request code 101 lets it recognise the
			// panel's return.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, 101);
			} else {
				context.startActivity(intent);
			}
			wifiDialog.dismiss();
			break;
		}
		// Behaves the same as code 2; 0 and any unknown code land here.
		case 0:
		default: {
			Intent intent = new Intent("android.settings.panel.action.WIFI");
			Context context = owner.context;
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, 101);
			} else {
				context.startActivity(intent);
			}
			wifiDialog.dismiss();
			break;
		}
		}
	}
}
