/*
 * Switches the app to Vietnamese from the language dialog, and closes the dialog on every click.
 * The language passed in is the current code captured when the listener was built.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class VietnameseClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final String language;
    private final SettingActivity activity;

    VietnameseClickListener(SettingDialog settingDialog, String language, SettingActivity settingActivity) {
        helper = settingDialog;
        this.language = language;
        activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // If "vi" is already current, nothing is written. Otherwise the activity applies it first
        // and then saves it under LANGUAGE.
        if (!this.language.equals("vi")) {
            this.activity.setLanguage("vi");
            helper.settings.setValue("LANGUAGE", "vi");
        }
        helper.dialog.dismiss();
    }
}
