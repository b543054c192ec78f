package minebex.fastcharger.batterysaver;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the stored ignore list in step with the row's check mark, finding the row's package
 * through packageNames.
 */
class IgnoreAppItemClickListener implements AdapterView.OnItemClickListener {

    final IgnoreAppActivity activity;

    IgnoreAppItemClickListener(IgnoreAppActivity ignoreAppActivity) {
        this.activity = ignoreAppActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list has already flipped the row's check mark.
        if (activity.appList.isItemChecked(position)) {
            // For example, checking row 2 stores packageNames.get(2), and unchecking that row
            // removes the same name.
            activity.database.addIgnoredApp(activity.packageNames.get(position));
        } else {
            activity.database.removeIgnoredApp(activity.packageNames.get(position));
        }
    }
}
