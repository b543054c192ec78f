package minebex.fastcharger.batterysaver;

import android.view.View;
import android.widget.AdapterView;
import minebex.fastcharger.batterysaver.util.SaveMode;

class SaveModeItemClickListener implements AdapterView.OnItemClickListener {

    final SettingDialog helper;
    private final SaveModeSetting activity;

    SaveModeItemClickListener(SettingDialog settingDialog, SaveModeSetting saveModeSettingActivity) {
        helper = settingDialog;
        activity = saveModeSettingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Creates a new dialog object for the chosen mode, and passes the current dialog along so
        // that a selection can close both.
        SettingDialog dialog = new SettingDialog(this.helper.context);
        // The list position is used directly as the index into savedModes, so the two must stay
        // in the same order.
        SaveMode mode = helper.savedModes.get(position);
        dialog.showModeDialog(activity, mode, helper.dialog);

    }

}
