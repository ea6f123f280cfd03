/*
 * Decides whether data collection starts enabled for one named preferences file. A stored
 * preference takes priority, then a manifest meta-data flag, and if neither exists the value stays
 * true. The constructor works this out once and stores it in a final field, along with the context
 * it read from.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class DataCollectionSettings {

   public final boolean dataCollectionEnabled;

   public final Context context;

   public DataCollectionSettings(Context application, String options) {

      // From Android N on, the device-protected storage context is used, so the preferences can be
      // read before the user unlocks the device; older versions keep the given context.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) application = ContextCompat.createDeviceProtectedStorageContext(application);

      this.context = application;

      // The options string becomes the suffix of the preferences file name, so each options value
      // reads its own file.
      SharedPreferences sharedPreferences = application.getSharedPreferences(
              "com.google.firebase.common.prefs:" + options,
              Context.MODE_PRIVATE
      );

      boolean dataCollectionEnabled = true;

      // The contains check is needed because getBoolean alone cannot tell a stored true from its
      // fallback true.
      if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
         dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager packageManager = application.getPackageManager();
            if (packageManager != null) {
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
               // The application info or its metaData may be null; any missing link, or a missing
               // package, leaves the default of true in place.
               if ( applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                  dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
               }
            }
         }
         catch (PackageManager.NameNotFoundException ignored) {

         }
      }

      this.dataCollectionEnabled = dataCollectionEnabled;
   }
}
