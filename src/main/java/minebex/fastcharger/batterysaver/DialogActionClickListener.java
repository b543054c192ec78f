/*
 * Deletes the SettingDialog's currently selected item through its controller, then closes the
 * dialog.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class DialogActionClickListener implements View.OnClickListener {

    final SettingDialog helper;

    DialogActionClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        helper.controller.deleteMode(helper.selectedItem);
        helper.dialog.dismiss();
    }
}
