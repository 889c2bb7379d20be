/*
 * Exit screen. Cancel finishes only this screen, while exit broadcasts ACTION_EXIT within this
 * package so that every rkBaseActivity closes. On create it fetches the exit ad list (type 1) into
 * itself.
 */
package rafting.king.gardenphotoeditor.rk_UI;

import android.content.Intent;
import android.os.Bundle;

import rafting.king.gardenphotoeditor.AppDataAdListGetResponse;
import rafting.king.gardenphotoeditor.R;

public class rkEndScreen extends rkBaseActivity implements AppDataAdListGetResponse.AdListCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end);
        findViewById(R.id.cancel).setOnClickListener(view -> finish());
        findViewById(R.id.exit).setOnClickListener(view -> sendBroadcast(new Intent(ACTION_EXIT).setPackage(getPackageName())));
        new AppDataAdListGetResponse().fetchAds(this, 1);
    }
}
