/*
 * Closes the SettingDialog's dialog and then finishes the ActivityQC it was shown over, so one
 * click leaves both.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class CloseQcClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final ActivityQC activity;

    CloseQcClickListener(SettingDialog settingDialog, ActivityQC activityQC) {
        helper = settingDialog;
        this.activity = activityQC;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
        // The dialog is dismissed before finish, so it is closed before the activity goes away.
        this.activity.finish();
    }
}
