package minebex.fastcharger.batterysaver;

import android.view.View;

class SaveModeSettingClickListener implements View.OnClickListener {

    final SaveModeSettingActivity activity;

    SaveModeSettingClickListener(SaveModeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                activity.onBackPressed();
                break;
            case R.id.ll_auto_start_save_mode:
                // Any value other than "false" counts as on, so the click turns it off. The icon
                // is updated together with the stored value.
                if (activity.settings.get("AUTO_RUN_BATTERY_SAVE").equals("false")) {
                    activity.settings.put("AUTO_RUN_BATTERY_SAVE", "true");
                    activity.autoStartIcon.setImageResource(R.drawable.setting_on);
                } else {
                    activity.settings.put("AUTO_RUN_BATTERY_SAVE", "false");
                    activity.autoStartIcon.setImageResource(R.drawable.setting_off);
                }
                break;
            case R.id.ll_saving_mode_content:
                // Creates a new dialog on every click, replacing the activity's reference to the
                // previous one.
                this.activity.settingDialog = new SettingDialog(activity);
                activity.settingDialog.showSaveModeDialog(activity);
                break;
            case R.id.ll_saving_when_content:
                this.activity.settingDialog = new SettingDialog(activity);
                activity.settingDialog.showSavingWhenDialog(activity);
                break;
            case R.id.ll_auto_open_save_mode_on:
                // Same toggle rule as auto start: a stored value other than "false" is treated as
                // on.
                if (activity.settings.get("AUTO_OPEN_BATTERY_SAVE").equals("false")) {
                    activity.settings.put("AUTO_OPEN_BATTERY_SAVE", "true");
                    activity.autoOpenIcon.setImageResource(R.drawable.setting_on);
                } else {
                    activity.settings.put("AUTO_OPEN_BATTERY_SAVE", "false");
                    activity.autoOpenIcon.setImageResource(R.drawable.setting_off);
                }
                break;
        }
    }
}
