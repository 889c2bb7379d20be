package rafting.king.gardenphotoeditor;

import android.content.Context;
import android.content.Intent;

import rafting.king.gardenphotoeditor.rk_UI.rkEndScreen;
import rafting.king.gardenphotoeditor.rk_UI.rkMainActivity;
import rafting.king.gardenphotoeditor.rk_UI.rkSecondSplashActivity;

import receiver.BaseReceiver;

public class AppReceiver extends BaseReceiver {

    Context context;
    public AppReceiver(){

    }
    public AppReceiver(Context context){
        this.context = context;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.context instanceof rkEndScreen){
            ((rkEndScreen) this.context).onBroadcastReceived();
        }
        if (this.context instanceof rkMainActivity){
            ((rkMainActivity) this.context).onBroadcastReceived();
        }
        if (this.context instanceof rkSecondSplashActivity){
            ((rkSecondSplashActivity) this.context).onBroadcastReceived();
        }
    }

}
