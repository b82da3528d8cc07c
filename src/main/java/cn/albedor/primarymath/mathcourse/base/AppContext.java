package cn.albedor.primarymath.mathcourse.base;

import android.app.Application;
import android.content.Context;

/**
 * The application. DataHelper and MainActivity read the two static fields, so they are set first.
 */
public class AppContext extends Application {
    public static Context context;
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
    }
}
