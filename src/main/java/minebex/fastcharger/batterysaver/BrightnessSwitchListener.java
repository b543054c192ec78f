/*
 * Each time the brightness switch changes, stores its state as "true" or "false" under the
 * AUTO_BRIGHTESS_ON_FAST_CHARGE key. Code that reads the setting must use that exact key.
 */
package minebex.fastcharger.batterysaver;

import android.widget.CompoundButton;

class BrightnessSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final FastChargeSetting activity;

    BrightnessSwitchListener(FastChargeSetting fastChargeSetting) {
        this.activity = fastChargeSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.preferences.setValue("AUTO_BRIGHTESS_ON_FAST_CHARGE", String.valueOf(checked));
    }
}
