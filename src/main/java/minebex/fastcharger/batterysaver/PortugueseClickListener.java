/*
 * Switches the app to Portuguese from the language dialog, and closes the dialog on every click.
 * The language passed in is the current code captured when the listener was built.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class PortugueseClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final String language;
    private final SettingActivity activity;

    PortugueseClickListener(SettingDialog settingDialog, String language, SettingActivity settingActivity) {
        helper = settingDialog;
        this.language = language;
        activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // If "pt" is already current, nothing is written. Otherwise the activity applies it first
        // and then saves it under LANGUAGE.
        if (!this.language.equals("pt")) {
            this.activity.setLanguage("pt");
            helper.settings.setValue("LANGUAGE", "pt");
        }
        helper.dialog.dismiss();
    }
}
