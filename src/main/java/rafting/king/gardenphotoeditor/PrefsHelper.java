package rafting.king.gardenphotoeditor;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static Context appContext;

    private static PrefsHelper instance;

//    Shared Preference Name
    public static String prefsName;

    public static PrefsHelper getInstance(Context context) {
        appContext = context;
        prefsName = context.getString(R.string.app_name);
        if (instance == null)
            instance = new PrefsHelper();

        return instance;
    }

    public String getPref(String pKey) {
        if (appContext != null) {
            SharedPreferences prefs = appContext.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE);
            return prefs.getString(pKey, "");
        } else {
            return "";
        }
    }

    public void putPref(String pKey, String value) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(pKey, value);
        editor.commit();
    }

}
