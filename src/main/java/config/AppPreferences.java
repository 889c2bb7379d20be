/*
 * Static helpers over one private SharedPreferences file named by the app_name string; booleans
 * are written synchronously with commit and read as false when never stored.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import rafting.king.gardenphotoeditor.R;

public class AppPreferences {
    /**
     * AppDataTest expects these to hold the server's privacy and account page links once the
     * splash ad list has been fetched.
     */
    public static String privacyLink, acLink;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
