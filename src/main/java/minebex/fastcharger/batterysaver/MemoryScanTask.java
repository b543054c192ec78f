/*
 * doInBackground sets activity.activityManager and returns every running process whose name is not
 * this package. onPostExecute keeps the processes that are not ignored, adds each one to
 * runningProcesses and processNames and its PSS to freeableMemory, then shows the list and the
 * scan-finished layout. ProcessKiller reads processNames and activityManager, and the boost button
 * becomes clickable only at the very end.
 */
package minebex.fastcharger.batterysaver;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the running app processes other than this app's, with the memory that each holds (kB).
 * Apps on the ignore list are left out on the UI thread, once onCreate has loaded that list.
 */
class MemoryScanTask extends AsyncTask<String, Void, List<ActivityManager.RunningAppProcessInfo>> {

    final CleanRAMActivity activity;

    MemoryScanTask(CleanRAMActivity cleanRAMActivity) {
        this.activity = cleanRAMActivity;
    }

    /**
     * Asks for one pid's memory info and returns its total PSS in kB. CleanRamItemClickListener
     * uses this to subtract an app that is removed.
     */
    static long memoryOf(ActivityManager manager, ActivityManager.RunningAppProcessInfo process) {
        return manager.getProcessMemoryInfo(new int[]{process.pid})[0].getTotalPss();
    }

    @Override
    protected List<ActivityManager.RunningAppProcessInfo> doInBackground(String... params) {
        activity.activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> others = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        for (ActivityManager.RunningAppProcessInfo process : activity.activityManager.getRunningAppProcesses()) {
            // This app's own process is named after its package, so it never reaches the list.
            if (!process.processName.equals(activity.getPackageName())) {
                others.add(process);
            }
        }
        return others;
    }

    @Override
    protected void onPostExecute(List<ActivityManager.RunningAppProcessInfo> others) {
        activity.runningProcesses = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        for (ActivityManager.RunningAppProcessInfo process : others) {
            if (!activity.ignoredApps.contains(process.processName)) {
                activity.runningProcesses.add(process);
                activity.processNames.add(process.processName);
                activity.freeableMemory += memoryOf(activity.activityManager, process);
            }
        }
        // The adapter is built on processNames, so each row shares its position with the same
        // entry in runningProcesses.
        activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.processNames));
        activity.updateBoostText();
        activity.scanProgress.stopSpinning();
        activity.scanInfoFrame.setVisibility(View.GONE);
        activity.scanFinishLayout.setVisibility(View.VISIBLE);
        activity.boostButton.setClickable(true);
    }
}
