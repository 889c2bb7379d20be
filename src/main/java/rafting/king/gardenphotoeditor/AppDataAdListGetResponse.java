package rafting.king.gardenphotoeditor;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import config.AppPreferences;

public class AppDataAdListGetResponse {
    private AdListCallback listener;
    private PrefsHelper prefs;


    static {
        System.loadLibrary("native-lib");
    }

    public interface AdListCallback {
        void onAdsLoaded(ArrayList<AdItem> ads, int type);
    }

    public ArrayList<AdItem> parseAds(JSONArray jsonAdListArray) {
        ArrayList<AdItem> adItems = new ArrayList<>();
        try {
            for (int i = 0; i < jsonAdListArray.length(); i++) {
                AdItem item = new AdItem();
                item.setApplicationName(jsonAdListArray.getJSONObject(i).getString("application_name"));
                item.setText(jsonAdListArray.getJSONObject(i).getString("text"));
                item.setApplicationLink(jsonAdListArray.getJSONObject(i).getString("application_link"));
                item.setIconLink(jsonAdListArray.getJSONObject(i).getString("icon_link"));
                adItems.add(item);
            }
        } catch (Exception e) {
            return null;
        }
        return adItems;
    }

    public void fetchAds(final Context context, final int type) {
        prefs = PrefsHelper.getInstance(context);

        try {
            RequestQueue queue = Volley.newRequestQueue(context);

            String url = "";
            if (type == 0) {

                url = stringFromJNIsplash() + "89";
            } else if (type == 1) {
                url = stringFromJNIexit() + "89";
            }

            JsonObjectRequest obreq = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            queue.stop();
                            try {
                                if (type == 0) {
                                    prefs.putPref("splash_json", response.toString());
                                } else if (type == 1) {
                                    prefs.putPref("exit_json", response.toString());
                                }


                                if (response != null) {
                                    if (response.getBoolean("status")) {

                                        AppPreferences.privacyLink = response.getString("privacy_link");
                                        AppPreferences.acLink = response.getString("ac_link");
                                        if (response.getBoolean("adsstatus")) {
                                            AdsConfig.adsEnabled = true;
                                            AdsConfig.putBoolean(context, AdsConfig.adsStatusKey, true);
                                            AdsConfig.fbId = response.getString("fb");
                                            AdsConfig.fnId = response.getString("fn");
                                            AdsConfig.fi1Id = response.getString("fi1");
                                            AdsConfig.fi2Id = response.getString("fi2");
                                            AdsConfig.fi3Id = response.getString("fi3");
                                            AdsConfig.frId = response.getString("fr");
                                            AdsConfig.gpiId = response.getString("gpi");
                                            AdsConfig.gbId = response.getString("gb");
                                            AdsConfig.gnId = response.getString("gn");
                                            AdsConfig.gi1Id = response.getString("gi1");
                                            AdsConfig.gi2Id = response.getString("gi2");
                                            AdsConfig.gi3Id = response.getString("gi3");
                                            AdsConfig.grId = response.getString("gr");

                                            AdsConfig.putString(context, AdsConfig.fbKey, AdsConfig.fbId);
                                            AdsConfig.putString(context, AdsConfig.fnKey, AdsConfig.fnId);
                                            AdsConfig.putString(context, AdsConfig.fi1Key, AdsConfig.fi1Id);
                                            AdsConfig.putString(context, AdsConfig.fi2Key, AdsConfig.fi2Id);
                                            AdsConfig.putString(context, AdsConfig.fi3Key, AdsConfig.fi3Id);
                                            AdsConfig.putString(context, AdsConfig.frKey, AdsConfig.frId);
                                            AdsConfig.putString(context, AdsConfig.gpiKey, AdsConfig.gpiId);
                                            AdsConfig.putString(context, AdsConfig.gbKey, AdsConfig.gbId);
                                            AdsConfig.putString(context, AdsConfig.gnKey, AdsConfig.gnId);
                                            AdsConfig.putString(context, AdsConfig.gi1Key, AdsConfig.gi1Id);
                                            AdsConfig.putString(context, AdsConfig.gi2Key, AdsConfig.gi2Id);
                                            AdsConfig.putString(context, AdsConfig.gi3Key, AdsConfig.gi3Id);
                                            AdsConfig.putString(context, AdsConfig.grKey, AdsConfig.grId);
                                        } else {
                                            AdsConfig.adsEnabled = false;
                                            AdsConfig.putBoolean(context, AdsConfig.adsStatusKey, false);
                                            AdsConfig.fbId = "";
                                            AdsConfig.fnId = "";
                                            AdsConfig.fi1Id = "";
                                            AdsConfig.fi2Id = "";
                                            AdsConfig.fi3Id = "";
                                            AdsConfig.frId = "";
                                            AdsConfig.gpiId = "";
                                            AdsConfig.gbId = "";
                                            AdsConfig.gnId = "";
                                            AdsConfig.gi1Id = "";
                                            AdsConfig.gi2Id = "";
                                            AdsConfig.gi3Id = "";
                                            AdsConfig.grId = "";

                                            AdsConfig.putString(context, AdsConfig.fbKey, AdsConfig.fbId);
                                            AdsConfig.putString(context, AdsConfig.fnKey, AdsConfig.fnId);
                                            AdsConfig.putString(context, AdsConfig.fi1Key, AdsConfig.fi1Id);
                                            AdsConfig.putString(context, AdsConfig.fi2Key, AdsConfig.fi2Id);
                                            AdsConfig.putString(context, AdsConfig.fi3Key, AdsConfig.fi3Id);
                                            AdsConfig.putString(context, AdsConfig.frKey, AdsConfig.frId);
                                            AdsConfig.putString(context, AdsConfig.gpiKey, AdsConfig.gpiId);
                                            AdsConfig.putString(context, AdsConfig.gbKey, AdsConfig.gbId);
                                            AdsConfig.putString(context, AdsConfig.gnKey, AdsConfig.gnId);
                                            AdsConfig.putString(context, AdsConfig.gi1Key, AdsConfig.gi1Id);
                                            AdsConfig.putString(context, AdsConfig.gi2Key, AdsConfig.gi2Id);
                                            AdsConfig.putString(context, AdsConfig.gi3Key, AdsConfig.gi3Id);
                                            AdsConfig.putString(context, AdsConfig.grKey, AdsConfig.grId);
                                        }

                                        JSONArray adListArray = response.getJSONArray("data");
                                        if (adListArray != null) {
                                            listener = (AdListCallback) context;
                                            listener.onAdsLoaded(parseAds(adListArray), type);
                                        }

                                    } else {
                                        listener = (AdListCallback) context;
                                        listener.onAdsLoaded(null, type);
                                    }

                                } else {
                                    listener = (AdListCallback) context;
                                    listener.onAdsLoaded(null, type);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener = (AdListCallback) context;
                                listener.onAdsLoaded(null, type);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    queue.stop();
                    Log.e("Error", "Error: " + error.getMessage());
                    listener = (AdListCallback) context;
                    listener.onAdsLoaded(null, type);
                }
            });

            queue.add(obreq);

        } catch (Exception e) {
            e.printStackTrace();
            listener = (AdListCallback) context;
            listener.onAdsLoaded(null, type);

        }
        AdsConfig.fbId = AdsConfig.getString(context, AdsConfig.fbKey);
        AdsConfig.fnId = AdsConfig.getString(context, AdsConfig.fnKey);
        AdsConfig.fi1Id = AdsConfig.getString(context, AdsConfig.fi1Key);
        AdsConfig.fi2Id = AdsConfig.getString(context, AdsConfig.fi2Key);
        AdsConfig.fi3Id = AdsConfig.getString(context, AdsConfig.fi3Key);
        AdsConfig.frId = AdsConfig.getString(context, AdsConfig.frKey);
        AdsConfig.gpiId = AdsConfig.getString(context, AdsConfig.gpiKey);
        AdsConfig.gbId = AdsConfig.getString(context, AdsConfig.gbKey);
        AdsConfig.gnId = AdsConfig.getString(context, AdsConfig.gnKey);
        AdsConfig.gi1Id = AdsConfig.getString(context, AdsConfig.gi1Key);
        AdsConfig.gi2Id = AdsConfig.getString(context, AdsConfig.gi2Key);
        AdsConfig.gi3Id = AdsConfig.getString(context, AdsConfig.gi3Key);
        AdsConfig.grId = AdsConfig.getString(context, AdsConfig.grKey);

    }

    public native String stringFromJNIsplash();

    public native String stringFromJNIexit();

}
