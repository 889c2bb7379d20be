/*
 * Launcher screen. Start opens rkMainActivity without finishing this screen. On create it posts
 * the app_name string through SendAppToken, unless the "token" preference is already true, and
 * then fetches the splash ad list (type 0).
 */
package rafting.king.gardenphotoeditor.rk_UI;

import android.content.Intent;
import android.os.Bundle;

import config.AppPreferences;
import rafting.king.gardenphotoeditor.AppDataAdListGetResponse;
import rafting.king.gardenphotoeditor.R;
import rafting.king.gardenphotoeditor.SendAppToken;

public class rkSecondSplashActivity extends rkBaseActivity implements AppDataAdListGetResponse.AdListCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.start).setOnClickListener(view -> startActivity(new Intent(this, rkMainActivity.class)));
        // ScreensTest expects this flag to be true after the first post, so a second launch posts
        // nothing.
        if (!AppPreferences.getBoolean(this, "token")) {
            new SendAppToken(this).execute(getString(R.string.app_name));
        }
        new AppDataAdListGetResponse().fetchAds(this, 0);
    }
}
