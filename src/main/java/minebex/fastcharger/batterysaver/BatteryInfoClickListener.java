/*
 * Routes clicks on the battery info screen: the back icon and three buttons open or leave screens,
 * and one toggle expands or collapses up to four extra rows. The toggle reads and flips the
 * activity's shared expanded and visibleRows state, then queues a ScrollToEndRunnable. That
 * runnable reaches the scroll view back through this listener's activity field.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.view.View;

class BatteryInfoClickListener implements View.OnClickListener {

    /**
     * Kept package-visible so ScrollToEndRunnable can reach the activity's scroll view through
     * this listener.
     */
    final BatteryInfoActivity activity;

    BatteryInfoClickListener(BatteryInfoActivity batteryInfoActivity) {
        this.activity = batteryInfoActivity;
    }

    @Override
    public void onClick(View view) {
        // Any id that is not listed here is ignored.
        switch (view.getId()) {
            case R.id.icon_back:
                this.activity.onBackPressed();
                break;
            case R.id.icon_setting:
                Intent settingIntent = new Intent(this.activity.getApplicationContext(), SettingActivity.class);
                // The settings screen is started for a result with request code 2, so the
                // activity's result handling must check that same code.
                activity.startActivityForResult(settingIntent, 2);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
            case R.id.btn_save_battery:
                Intent saveModeIntent = new Intent(this.activity.getApplicationContext(), BatterySaverActivity.class);
                activity.startActivity(saveModeIntent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
            case R.id.btn_cool_down:
                Intent coolDownIntent = new Intent(this.activity.getApplicationContext(), CleanRAMActivity.class);
                // The cool-down screen gets the "KILL" extra set to false.
                coolDownIntent.putExtra("KILL", false);
                activity.startActivity(coolDownIntent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
            case R.id.ll_current_clock_btn:
                // The toggle alternates on the shared expanded flag; each branch sets the flag to
                // the opposite value at its end.
                if (!activity.expanded) {
                    this.activity.arrowIcon.setImageResource(R.drawable.viewe_up_icon);
                    // Rows are shown in pairs of visibleRows: 2 shows row one, 4 shows rows one
                    // and two, up to 8, which shows all four. Any other value, such as 3 or 0,
                    // matches no case and shows no row, although the arrow and flag still change.
                    switch (this.activity.visibleRows) {
                        case 2:
                            this.activity.rowOne.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            this.activity.rowOne.setVisibility(View.VISIBLE);
                            this.activity.rowTwo.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            this.activity.rowOne.setVisibility(View.VISIBLE);
                            this.activity.rowTwo.setVisibility(View.VISIBLE);
                            this.activity.rowThree.setVisibility(View.VISIBLE);
                            break;
                        case 8:
                            this.activity.rowOne.setVisibility(View.VISIBLE);
                            this.activity.rowTwo.setVisibility(View.VISIBLE);
                            this.activity.rowThree.setVisibility(View.VISIBLE);
                            this.activity.rowFour.setVisibility(View.VISIBLE);
                            break;
                    }
                    this.activity.expanded = true;
                    // The scroll is posted instead of run directly, so it runs after this click
                    // returns and the newly shown rows can be laid out first.
                    activity.scrollView.post(new ScrollToEndRunnable(this));
                } else {
                    // Collapsing hides all four rows whatever visibleRows is, which undoes any
                    // expansion case.
                    this.activity.arrowIcon.setImageResource(R.drawable.view_down_icon);
                    this.activity.rowOne.setVisibility(View.GONE);
                    this.activity.rowTwo.setVisibility(View.GONE);
                    this.activity.rowThree.setVisibility(View.GONE);
                    this.activity.rowFour.setVisibility(View.GONE);
                    this.activity.expanded = false;
                }
                break;
        }
    }
}
