/*
 * Stores the fast-charge screen's Wi-Fi switch as "true" or "false" under SKIP_WIFI_ON_FAST_CHARGE
 * each time it toggles.
 */
package minebex.fastcharger.batterysaver;

import android.widget.CompoundButton;

class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final FastChargeSetting activity;

    WifiSwitchListener(FastChargeSetting fastChargeSetting) {
        this.activity = fastChargeSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.preferences.setValue("SKIP_WIFI_ON_FAST_CHARGE", String.valueOf(checked));
    }
}
