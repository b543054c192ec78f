/*
 * Resets through the SettingDialog's controller and then closes the dialog.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final SettingDialog helper;

    ResetClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        this.helper.controller.reset();
        helper.dialog.dismiss();
    }
}
