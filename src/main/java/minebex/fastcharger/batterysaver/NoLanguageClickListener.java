/*
 * Stores "N/A" under LANGUAGE and closes the dialog, without calling setLanguage on any activity.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class NoLanguageClickListener implements View.OnClickListener {

    final SettingDialog helper;

    NoLanguageClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        helper.settings.setValue("LANGUAGE", "N/A");
        helper.dialog.dismiss();
    }
}
