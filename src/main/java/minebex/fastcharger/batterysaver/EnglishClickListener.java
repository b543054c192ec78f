/*
 * Switches the app to English from the language dialog, and closes the dialog on every click. The
 * language passed in is the current code captured when the listener was built.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class EnglishClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final String language;
    private final SettingActivity activity;

    EnglishClickListener(SettingDialog settingDialog, String language, SettingActivity settingActivity) {
        helper = settingDialog;
        this.language = language;
        activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // If English is already current, nothing is stored and the dialog just closes. Otherwise
        // the activity applies "en" first and then saves it under LANGUAGE.
        if (!this.language.equals("en")) {
            this.activity.setLanguage("en");
            helper.settings.setValue("LANGUAGE", "en");
        }
        helper.dialog.dismiss();
    }
}
