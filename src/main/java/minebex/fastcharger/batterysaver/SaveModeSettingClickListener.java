/*
 * Handles the save-mode settings screen. Two rows flip stored "true"/"false" flags and keep their
 * switches in step, and two rows open a new SettingDialog that is kept on the activity. The other
 * rows go back or open the ignore-app screen.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.view.View;

class SaveModeSettingClickListener implements View.OnClickListener {

    final SaveModeSetting activity;

    SaveModeSettingClickListener(SaveModeSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Ids not listed below are ignored.
            case R.id.icon_back:
                activity.onBackPressed();
                break;
            case R.id.fl_auto_start:
                // Any value other than "false" counts as on, so the click turns it off. The
                // switch is updated together with the stored value.
                if (activity.preferences.getValue("AUTO_RUN_SAVE_MODE").equals("false")) {
                    activity.preferences.setValue("AUTO_RUN_SAVE_MODE", "true");
                    activity.autoRunSwitch.setChecked(true);
                } else {
                    activity.preferences.setValue("AUTO_RUN_SAVE_MODE", "false");
                    activity.autoRunSwitch.setChecked(false);
                }
                break;
            case R.id.fl_saving_mode:
                // A fresh SettingDialog is made on each click and stored on the activity, so the
                // listeners the dialog creates can reach it through the activity.
                this.activity.settingDialog = new SettingDialog(activity);
                activity.settingDialog.showSaveModeDialog(activity);
                break;
            case R.id.fl_saving_when:
                this.activity.settingDialog = new SettingDialog(activity);
                activity.settingDialog.showSavingWhenDialog(activity);
                break;
            case R.id.fl_auto_open_app:
                // Same rule as auto-run: only the exact value "false" counts as off, so any other
                // stored value is switched to "false".
                if (activity.preferences.getValue("AUTO_OPEN_SAVE_MODE").equals("false")) {
                    activity.preferences.setValue("AUTO_OPEN_SAVE_MODE", "true");
                    activity.autoOpenSwitch.setChecked(true);
                } else {
                    activity.preferences.setValue("AUTO_OPEN_SAVE_MODE", "false");
                    activity.autoOpenSwitch.setChecked(false);
                }
                break;
            case R.id.fl_kill_app:
                // The ignore-app screen opens with the same slide-in and fade-out transition used
                // by the other screens.
                activity.startActivity(new Intent(activity.getApplicationContext(), IgnoreAppActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
        }
    }
}
