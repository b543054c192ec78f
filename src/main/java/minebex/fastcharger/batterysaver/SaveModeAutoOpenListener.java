/*
 * Each time the switch changes, stores its state as "true" or "false" under AUTO_OPEN_SAVE_MODE in
 * the save mode settings screen's preferences.
 */
package minebex.fastcharger.batterysaver;

import android.widget.CompoundButton;

class SaveModeAutoOpenListener implements CompoundButton.OnCheckedChangeListener {

    final SaveModeSetting activity;

    SaveModeAutoOpenListener(SaveModeSetting saveModeSetting) {
        this.activity = saveModeSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.preferences.setValue("AUTO_OPEN_SAVE_MODE", String.valueOf(checked));
    }
}
