/*
 * Handles the saver screen's back icon, add button and settings icon. The add and settings screens
 * are started for a result, with request codes 6 and 2, and slide in from the left.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.view.View;

class BatterySaverClickListener implements View.OnClickListener {

    final BatterySaverActivity activity;

    BatterySaverClickListener(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                activity.onBackPressed();
                break;
            case R.id.fab_add:
                // Request code 6 is the add/edit result that onActivityResult reads.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), AddModeActivity.class), 6);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
            case R.id.icon_setting:
                // Request code 2 is also the code BatteryInfoActivity checks to recreate itself
                // when settings set ActivityQC.needsRecreate.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), SettingActivity.class), 2);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
        }
    }
}
