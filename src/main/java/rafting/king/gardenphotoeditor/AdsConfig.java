/*
 * Static ad state that the ad fetch fills: adsEnabled and the ...Id fields in memory, and the same
 * values stored under adsStatusKey and the matching ...Key names. Booleans go through
 * AppPreferences and strings through PrefsHelper. When the exit data turns ads off, AppDataTest
 * expects false and empty strings in both places.
 */
package rafting.king.gardenphotoeditor;

import android.content.Context;

import config.AppPreferences;

public class AdsConfig {
    public static boolean adsEnabled;
    public static final String adsStatusKey = "adsstatus";

    public static String fbId, fnId, fi1Id, fi2Id, fi3Id, frId, gpiId, gbId, gnId, gi1Id, gi2Id, gi3Id, grId;
    public static final String fbKey = "fb", fnKey = "fn", fi1Key = "fi1", fi2Key = "fi2", fi3Key = "fi3", frKey = "fr",
            gpiKey = "gpi", gbKey = "gb", gnKey = "gn", gi1Key = "gi1", gi2Key = "gi2", gi3Key = "gi3", grKey = "gr";

    public static void putBoolean(Context context, String key, boolean value) {
        AppPreferences.putBoolean(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        PrefsHelper.getInstance(context).putPref(key, value);
    }

    public static String getString(Context context, String key) {
        return PrefsHelper.getInstance(context).getPref(key);
    }
}
