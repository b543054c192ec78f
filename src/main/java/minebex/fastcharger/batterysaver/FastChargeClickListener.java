/*
 * Row taps call toggle, which goes through setChecked. Any change listener set on that switch
 * therefore runs and stores the new value exactly as a direct tap on the switch would.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.view.View;

/** Back, the ignore list, and each other row toggling its switch. */
class FastChargeClickListener implements View.OnClickListener {

    final FastChargeSetting activity;

    FastChargeClickListener(FastChargeSetting fastChargeSetting) {
        this.activity = fastChargeSetting;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                activity.onBackPressed();
                break;
            case R.id.fl_kill_app:
                // The ignore list is started without asking for a result, because
                // IgnoreAppActivity writes each change straight to the store.
                activity.startActivity(new Intent(activity.getApplicationContext(), IgnoreAppActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
            case R.id.fl_wifi:
                activity.switchWifi.toggle();
                break;
            case R.id.fl_brightness:
                activity.switchBrightness.toggle();
                break;
            case R.id.fl_auto_start:
                activity.switchAutoStart.toggle();
                break;
            case R.id.fl_auto_open_app:
                activity.switchAutoOpenApp.toggle();
                break;
        }
    }
}
