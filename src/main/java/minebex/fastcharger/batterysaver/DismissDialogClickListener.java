/*
 * Dismisses the SettingDialog's dialog on click; no setting or state is changed.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final SettingDialog helper;

    DismissDialogClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
    }
}
