/*
 * doInBackground passes each name in processNames to killBackgroundProcesses and records it in
 * killedProcesses. onPostExecute then hides the list, the scan-finished layout and the boost
 * button, shows the boost view with its progress full, and sets boostFinished.
 */
package minebex.fastcharger.batterysaver;

import android.os.AsyncTask;
import android.view.View;

/** Stops the background processes of each listed app, then shows the boost-done view. */
class ProcessKiller extends AsyncTask<Void, Void, Void> {

    final CleanRAMActivity activity;

    ProcessKiller(CleanRAMActivity cleanRAMActivity) {
        this.activity = cleanRAMActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (String name : activity.processNames) {
            activity.activityManager.killBackgroundProcesses(name);
            // Each name is recorded after the call, whether or not the system actually stopped a
            // process.
            activity.killedProcesses.add(name);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.scanFinishLayout.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        activity.boostButton.setVisibility(View.GONE);
        activity.boostView.setVisibility(View.VISIBLE);
        activity.boostDoneProgress.setInstantProgress(1f);
        activity.boostFinished = true;
    }
}
