/*
 * onCreate registers an AppReceiver for ACTION_EXIT and onDestroy unregisters it. Every screen
 * built on this class is therefore closed by one exit broadcast, as ScreensTest checks.
 * onAdsLoaded fills the R.id.ads list for any subclass that fetches ads.
 */
package rafting.king.gardenphotoeditor.rk_UI;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rafting.king.gardenphotoeditor.AdAdapter;
import rafting.king.gardenphotoeditor.AdItem;
import rafting.king.gardenphotoeditor.AppReceiver;
import rafting.king.gardenphotoeditor.R;

/** What the three screens share: closing on the app's exit broadcast, and showing an ad list. */
public class rkBaseActivity extends Activity {
    public static final String ACTION_EXIT = "rafting.king.gardenphotoeditor.EXIT";
    private final AppReceiver receiver = new AppReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out, and rkEndScreen sends
        // ACTION_EXIT limited to this package.
        registerReceiver(receiver, new IntentFilter(ACTION_EXIT), RECEIVER_NOT_EXPORTED);
    }

    /**
     * type is ignored. A null list, which a failed fetch gives, leaves the rows unchanged. The
     * subclass must already have set a layout with R.id.ads.
     */
    public void onAdsLoaded(ArrayList<AdItem> ads, int type) {
        if (ads != null) {
            ((RecyclerView) findViewById(R.id.ads)).setAdapter(new AdAdapter(this, ads));
        }
    }

    public void onBroadcastReceived() {
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
