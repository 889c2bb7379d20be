package rafting.king.gardenphotoeditor;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import config.AppPreferences;

public class SendAppToken extends AsyncTask<String, String, Void> {


    Context context;

    static {

        System.loadLibrary("native-lib");
    }

    public SendAppToken(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... strings) {
        String token = strings[0];

        String url = stringFromJNIstore();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if ("status".equals(response)){
                    AppPreferences.putBoolean(context, "token", true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("app_id", "89");
                params.put("device_token", token);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public native String stringFromJNIstore();
}
