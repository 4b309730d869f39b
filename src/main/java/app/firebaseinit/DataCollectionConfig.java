package app.firebaseinit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.events.Publisher;

/**
 * Default data-collection flag: a stored preference wins, then manifest meta-data, then true.
 */
public final class DataCollectionConfig {
   public final Publisher dataCollectionSource;
   public final boolean dataCollectionEnabled;

   public DataCollectionConfig(Context context, String persistenceKey, Publisher source) {
      // Device-protected storage keeps this readable before the user unlocks the device.
      Context storageContext = context.createDeviceProtectedStorageContext();
      // One preferences file per persistenceKey, so different keys keep separate values.
      SharedPreferences preferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
      this.dataCollectionSource = source;
      boolean enabled = true;
      if (preferences.contains("firebase_data_collection_default_enabled")) {
         enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         // Without a stored value the manifest meta-data decides
         try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
               // 128 is PackageManager.GET_META_DATA; without it metaData is null.
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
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
