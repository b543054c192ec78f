/*
 * Passes each battery broadcast to the info screen's showBattery, which reads the level, scale,
 * temperature, voltage and health extras from it.
 */
package minebex.fastcharger.batterysaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryInfoReceiver extends BroadcastReceiver {

    final BatteryInfoActivity activity;

    BatteryInfoReceiver(BatteryInfoActivity batteryInfoActivity) {
        this.activity = batteryInfoActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.showBattery(intent);
    }
}
