/*
 * Compares each onScroll call's first visible position with the one from the previous call, so the
 * direction comes from positions rather than pixel offsets.
 */
package minebex.fastcharger.batterysaver;

import android.widget.AbsListView;

/** Hides the add button while the list scrolls down and shows it again going up. */
class BatterySaverScrollListener implements AbsListView.OnScrollListener {

    final BatterySaverActivity activity;
    /**
     * Starts at 0, so a first call at the top of the list neither hides nor shows the button.
     */
    private int lastFirstItem;

    BatterySaverScrollListener(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, moving from item 3 to 4 hides the button and moving from 4 to 2 shows it.
        // An unchanged position, as within a single row, leaves it as it is.
        if (firstVisibleItem > lastFirstItem) {
            activity.addButton.hide();
        } else if (firstVisibleItem < lastFirstItem) {
            activity.addButton.show();
        }
        lastFirstItem = firstVisibleItem;
    }
}
