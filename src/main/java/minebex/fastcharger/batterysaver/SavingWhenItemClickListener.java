/*
 * Handles a tap in the saving-when list: the tapped battery level is stored under
 * BATTERY_SAVE_LEVEL, shown on the save mode screen, and the dialog is closed.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;
import android.widget.AdapterView;

/** Stores the chosen battery level, such as "20%", and shows it on the save mode settings. */
class SavingWhenItemClickListener implements AdapterView.OnItemClickListener {

    final SettingDialog helper;
    private final SaveModeSetting activity;

    SavingWhenItemClickListener(SettingDialog settingDialog, SaveModeSetting saveModeSetting) {
        helper = settingDialog;
        activity = saveModeSetting;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The items are the battery_levels strings that showSavingWhenDialog gives its
        // ArrayAdapter, so the cast to String holds.
        String level = (String) adapterView.getItemAtPosition(position);
        helper.settings.setValue("BATTERY_SAVE_LEVEL", level);
        activity.setSavingWhenText(level);
        helper.dialog.dismiss();
    }
}
