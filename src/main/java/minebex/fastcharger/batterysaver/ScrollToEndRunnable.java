/*
 * Scrolls the battery info screen's scroll view to its bottom. BatteryInfoClickListener posts it
 * after expanding rows.
 */
package minebex.fastcharger.batterysaver;

import android.widget.ScrollView;

class ScrollToEndRunnable implements Runnable {

    final BatteryInfoClickListener listener;

    ScrollToEndRunnable(BatteryInfoClickListener batteryInfoClickListener) {
        listener = batteryInfoClickListener;
    }

    @Override
    public void run() {
        this.listener.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
