/*
 * Closes the SettingDialog's shared dialog when clicked, and does nothing else.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final SettingDialog helper;

    CancelDialogClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
    }
}
