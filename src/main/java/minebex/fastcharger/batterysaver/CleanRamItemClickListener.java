/*
 * Removes the process and its name at the same position from both lists, so the two lists stay
 * aligned with the rows.
 */
package minebex.fastcharger.batterysaver;

import android.app.ActivityManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/** Takes the tapped app out of this boost, and its memory out of the amount to free. */
class CleanRamItemClickListener implements AdapterView.OnItemClickListener {

    final CleanRAMActivity activity;

    CleanRamItemClickListener(CleanRAMActivity cleanRAMActivity) {
        this.activity = cleanRAMActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ActivityManager.RunningAppProcessInfo process = activity.runningProcesses.remove(position);
        activity.processNames.remove(position);
        // The app's PSS in kB is read again when the row is tapped and subtracted from the total.
        // For example, 90000 kB less a 20000 kB app leaves 70000 kB.
        activity.freeableMemory -= MemoryScanTask.memoryOf(activity.activityManager, process);
        ((ArrayAdapter) adapterView.getAdapter()).notifyDataSetChanged();
        activity.updateBoostText();
    }
}
