/*
 * Applies an edit to the SettingDialog's selected item through its controller, then closes the
 * dialog.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {

    final SettingDialog helper;

    DialogConfirmClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        helper.controller.editMode(helper.selectedItem);
        helper.dialog.dismiss();
    }
}
