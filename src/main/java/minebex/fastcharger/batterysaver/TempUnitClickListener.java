package minebex.fastcharger.batterysaver;

import android.view.View;

class TempUnitClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final String unit;
    private final SettingActivity activity;

    TempUnitClickListener(SettingDialog settingDialog, String unit, SettingActivity settingActivity) {
        helper = settingDialog;
        this.unit = unit;
        activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // The unit value 2 is written only when the unit captured at construction is not already
        // 2; the dialog is dismissed either way.
        if (!this.unit.equals("2")) {
            helper.settings.setValue("TEMP_UNIT", "2");
            this.activity.setTempUnit(2);
        }
        helper.dialog.dismiss();
    }
}
