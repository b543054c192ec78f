/*
 * Starts the battery info screen with the slide-in animation, or builds a new SettingDialog and
 * shows the tips dialog. That dialog is kept in activity.settingDialog, the same field
 * onBackPressed fills for the exit dialog.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.view.View;

class QcClickListener implements View.OnClickListener {

    final ActivityQC activity;

    QcClickListener(ActivityQC activityQC) {
        this.activity = activityQC;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_battery_info:
                activity.startActivity(new Intent(activity.getApplicationContext(), BatteryInfoActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
            case R.id.btn_charging_tips:
                activity.settingDialog = new SettingDialog(activity);
                activity.settingDialog.showTipsDialog();
                break;
        }
    }
}
