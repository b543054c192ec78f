/*
 * Dispatches the clean-RAM screen's back, boost and done buttons and the jump to the battery info
 * screen.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.view.View;

class CleanRamClickListener implements View.OnClickListener {

    final CleanRAMActivity activity;

    CleanRamClickListener(CleanRAMActivity cleanRAMActivity) {
        this.activity = cleanRAMActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                activity.onBackPressed();
                break;
            case R.id.btn_boost:
                // Boost makes itself unclickable until the kill finishes, so a second tap cannot
                // start another ProcessKiller over the same list. MemoryScanTask makes it
                // clickable again when a scan ends.
                activity.boostButton.setClickable(false);
                activity.scanTask = new ProcessKiller(activity);
                activity.scanTask.execute();
                break;
            case R.id.ll_btn_done:
                activity.finish();
                break;
            case R.id.button_battery_info:
                activity.startActivity(new Intent(activity.getApplicationContext(), BatteryInfoActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
        }
    }
}
