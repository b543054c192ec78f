/*
 * Each time the switch changes, stores its state as "true" or "false" under AUTO_OPEN_FAST_CHARGE
 * in the settings screen's preferences.
 */
package minebex.fastcharger.batterysaver;

import android.widget.CompoundButton;

class FastChargeAutoOpenListener implements CompoundButton.OnCheckedChangeListener {

    final FastChargeSetting activity;

    FastChargeAutoOpenListener(FastChargeSetting fastChargeSetting) {
        this.activity = fastChargeSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.preferences.setValue("AUTO_OPEN_FAST_CHARGE", String.valueOf(checked));
    }
}
