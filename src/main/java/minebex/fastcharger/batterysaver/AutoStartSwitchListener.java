/*
 * Each time the switch changes, stores its state as "true" or "false" under AUTO_RUN_FAST_CHARGE
 * in the settings screen's preferences.
 */
package minebex.fastcharger.batterysaver;

import android.widget.CompoundButton;

class AutoStartSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final FastChargeSetting activity;

    AutoStartSwitchListener(FastChargeSetting fastChargeSetting) {
        this.activity = fastChargeSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.preferences.setValue("AUTO_RUN_FAST_CHARGE", String.valueOf(checked));
    }
}
