/*
 * Home screen. Back starts rkEndScreen instead of finishing, so this screen stays open beneath the
 * exit list.
 */
package rafting.king.gardenphotoeditor.rk_UI;

import android.content.Intent;
import android.os.Bundle;

import rafting.king.gardenphotoeditor.R;

public class rkMainActivity extends rkBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, rkEndScreen.class));
    }
}
