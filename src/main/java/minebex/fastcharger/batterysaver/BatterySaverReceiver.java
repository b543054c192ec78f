package minebex.fastcharger.batterysaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Runs the chosen save mode when auto run is on, no mode runs yet, and the battery level falls to
 * the stored BATTERY_SAVE_LEVEL or below.
 */
class BatterySaverReceiver extends BroadcastReceiver {

    final BatterySaverActivity activity;

    BatterySaverReceiver(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The level is scaled to a percent, as in BatteryInfoActivity.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The stored level may carry a "%" sign, which is stripped first. With "20%", a level of
        // 20 runs the mode and a level of 21 does not.
        if (!activity.database.getValue("AUTO_RUN_SAVE_MODE").equals("true")
                || activity.database.getValue("SAVE_IS_RUNNING").equals("true")
                || level > Integer.parseInt(activity.database.getValue("BATTERY_SAVE_LEVEL").replace("%", ""))) {
            return;
        }
        // SAVE_MODE_WILL_RUN holds the id of the mode chosen in the save mode settings.
        int id = Integer.parseInt(activity.database.getValue("SAVE_MODE_WILL_RUN"));
        // If no listed mode has the chosen id, nothing runs.
        for (int n = 0; n < BatterySaverActivity.saveModes.size(); n++) {
            if (BatterySaverActivity.saveModes.get(n).getId() == id) {
                activity.runningModeIndex = n;
                activity.applySaveMode();
                return;
            }
        }
    }
}
