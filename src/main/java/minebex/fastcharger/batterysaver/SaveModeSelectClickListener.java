/*
 * Picks a save mode: its id is stored under SAVE_MODE_WILL_RUN, and the SaveModeSetting screen
 * shows its display name. Then two dialogs are closed, the helper's own dialog and the one passed
 * in at construction.
 */
package minebex.fastcharger.batterysaver;

import android.app.Dialog;
import android.view.View;
import minebex.fastcharger.batterysaver.util.SaveMode;

class SaveModeSelectClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final SaveModeSetting activity;
    private final SaveMode saveMode;
    /**
     * A dialog separate from helper.dialog; both must be dismissed for the picker to close fully.
     */
    private final Dialog dialog;

    SaveModeSelectClickListener(SettingDialog settingDialog, SaveMode saveMode, SaveModeSetting saveModeSettingActivity, Dialog modeDialog) {
        helper = settingDialog;
        this.saveMode = saveMode;
        activity = saveModeSettingActivity;
        dialog = modeDialog;
    }

    @Override
    public void onClick(View view) {
        // The numeric id is stored as text, for example id 2 becomes "2".
        helper.settings.setValue("SAVE_MODE_WILL_RUN", saveMode.getId() + "");

        // modes 1-3 are the built-in ones with localized names
        if (saveMode.getId() == 1)
            activity.setSavingModeText(helper.context.getString(R.string.mode_normal));
        else if (saveMode.getId() == 2)
            activity.setSavingModeText(helper.context.getString(R.string.mode_sleep));
        else if (saveMode.getId() == 3)
            activity.setSavingModeText(helper.context.getString(R.string.mode_extra));
        else
            activity.setSavingModeText(saveMode.getName());

        // The helper's dialog is dismissed first and then the passed-in one, so neither stays on
        // screen after a choice.
        helper.dialog.dismiss();
        this.dialog.dismiss();
    }
}
