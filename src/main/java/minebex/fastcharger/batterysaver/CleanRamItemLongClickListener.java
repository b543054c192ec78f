/*
 * Uses the process name at the held row as the package in a package: URI to open that app's system
 * details page. Returning true consumes the press, so the tap handler does not also remove the
 * row.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

/** Opens the system's details page for the app held down. */
class CleanRamItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final CleanRAMActivity activity;

    CleanRamItemLongClickListener(CleanRAMActivity cleanRAMActivity) {
        this.activity = cleanRAMActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.processNames.get(position))));
        return true;
    }
}
