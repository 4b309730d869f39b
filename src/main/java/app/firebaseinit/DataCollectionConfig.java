/*
 * Decides once, in the constructor, whether data collection defaults to enabled for one
 * persistence key. A boolean stored in device-protected preferences under that key wins. If none
 * is stored, the result is true unless the manifest meta-data sets the flag. The publisher is only
 * kept in its field.
 */
package app.firebaseinit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.events.Publisher;

public final class DataCollectionConfig {
   public final Publisher publisher;
   public final boolean dataCollectionEnabled;

   public DataCollectionConfig(Context context, String persistenceKey, Publisher publisher) {
      // Device-protected storage can be read before the user unlocks the device, so the flag is
      // available during direct boot too.
      Context storageContext = context.createDeviceProtectedStorageContext();
      SharedPreferences preferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
      this.publisher = publisher;
      boolean enabled = true;
      if (preferences.contains("firebase_data_collection_default_enabled")) {
         enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         // Without a stored value the manifest meta-data decides
         try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
               // Without GET_META_DATA metaData is null.
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
               if (applicationInfo != null) {
                  BaseBundle metaData = applicationInfo.metaData;
                  if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                     enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
         }
      }

      this.dataCollectionEnabled = enabled;
   }
}
