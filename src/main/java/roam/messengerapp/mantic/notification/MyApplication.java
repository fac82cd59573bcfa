/*
 * Installs MultiDex while the base context is attached, before onCreate runs. onCreate then
 * publishes the application as the static appContext, which stays null until that point.
 */
package roam.messengerapp.mantic.notification;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MyApplication extends Application {
    // Context object providing app state
    public static Context appContext;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;

    }
}
