/*
 * Stores TEMP_UNIT "1", updates the settings screen through setTempUnit(1) and closes the helper's
 * dialog. showBattery shows Celsius for any unit other than "2".
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

/** The °C twin of TempUnitClickListener. */
class CelsiusClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final SettingActivity activity;

    CelsiusClickListener(SettingDialog settingDialog, SettingActivity settingActivity) {
        helper = settingDialog;
        activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        helper.settings.setValue("TEMP_UNIT", "1");
        this.activity.setTempUnit(1);
        helper.dialog.dismiss();
    }
}
