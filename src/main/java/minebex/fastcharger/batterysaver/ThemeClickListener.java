package minebex.fastcharger.batterysaver;

import android.view.View;

/** Stores the chosen theme number, 1 to 6, which the screens read as THEMES. */
class ThemeClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final int theme;

    ThemeClickListener(SettingDialog settingDialog, int theme) {
        helper = settingDialog;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        // Stored as a string, as every setting is; the dialog passes n + 1, so the first theme
        // gives "1".
        helper.settings.setValue("THEMES", String.valueOf(theme));
        helper.dialog.dismiss();
    }
}
