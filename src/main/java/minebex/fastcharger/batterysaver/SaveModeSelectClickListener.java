package minebex.fastcharger.batterysaver;

import android.app.Dialog;
import android.view.View;
import minebex.fastcharger.batterysaver.util.SaveMode;

class SaveModeSelectClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final SaveModeSettingActivity activity;
    private final SaveMode saveMode;
    private final Dialog dialog;

    SaveModeSelectClickListener(SettingDialog settingDialog, SaveMode saveMode1, SaveModeSettingActivity saveModeSettingActivity, Dialog modeDialog) {
        helper = settingDialog;
        saveMode = saveMode1;
        activity = saveModeSettingActivity;
        dialog = modeDialog;
    }

    @Override
    public void onClick(View view) {
        // Saves the mode number as a string, so mode 3 is stored as "3".
        helper.settings.put("SAVE_MODE_WILL_RUN", saveMode.getMode() + "");

        // modes 1-3 are the built-in ones with localized names
        if (saveMode.getMode() == 1)
            activity.setModeName(helper.context.getString(R.string.mode_normal));
        else if (saveMode.getMode() == 2)
            activity.setModeName(helper.context.getString(R.string.mode_sleep));
        else if (saveMode.getMode() == 3)
            activity.setModeName(helper.context.getString(R.string.mode_extra));
        else
            activity.setModeName(saveMode.getName());

        // Closes this selection dialog and also the outer dialog that was passed in, so both are
        // dismissed with one click.
        helper.dialog.dismiss();
        this.dialog.dismiss();
    }
}
