/*
 * Wraps the default SharedPreferences in PrefsHelper, whose methods read and write booleans
 * through the static context. The constructor assigns that context, so every instance and helper
 * uses whichever context was passed last.
 */
package roam.messengerapp.mantic.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

public class PrefsApplication extends MultiDexApplication {

    public static Context context;
    public PrefsHelper prefsHelper = new PrefsHelper();


    public PrefsApplication(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static String userJsonKey = "User_json";

    public class PrefsHelper {

        public void saveBoolean(String key, boolean txt) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(key, txt);
            // commit writes synchronously, so the value is stored before saveBoolean returns.
            editor.commit();
        }

        /**
         * A key that was never saved reads as true, and any exception during the read gives false.
         */
        public Boolean loadEnabledFlag(String key) {
            try {
                return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
            }catch (Exception e){
                return false;
            }

        }
        /**
         * Same as loadEnabledFlag, except that a key that was never saved reads as false.
         */
        public Boolean loadDisabledFlag(String key) {
            try {
                return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
            }catch (Exception e){
                return false;
            }

        }
    }



}
