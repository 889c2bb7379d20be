package rafting.king.gardenphotoeditor;

import android.app.Application;

public class AppStarting extends Application {
    static AppStarting instance;

    public static AppStarting getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
