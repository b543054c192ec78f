package minebex.fastcharger.batterysaver;

import android.view.View;

class TempUnitClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final String language;
    private final SettingActivity activity;

    TempUnitClickListener(SettingDialog settingDialog, String language, SettingActivity settingActivity) {
        helper = settingDialog;
        this.language = language;
        activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // The preference key and the unit value 2 are written only when the captured language is
        // not "en"; the dialog is dismissed either way.
        if (!this.language.equals("en")) {
            helper.settings.setValue("TEMP_UNIT", "2");
            this.activity.setTempUnit(2);
        }
        helper.dialog.dismiss();
    }
}
