/*
 * Dismisses the dialog held by the given SettingDialog on click; nothing else changes.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

    final SettingDialog helper;

    CloseDialogClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        this.helper.dialog.dismiss();
    }
}
