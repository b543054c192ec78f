package minebex.fastcharger.batterysaver;

import android.view.View;
import android.widget.AdapterView;

class BatterySaverItemClickListener implements AdapterView.OnItemClickListener {

    final BatterySaverActivity activity;

    BatterySaverItemClickListener(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the running mode offers to stop it; tapping any other mode runs that one.
        if (BatterySaverActivity.saveModes.get(position).getRunning() == 1) {
            new SettingDialog(activity).showResetDialog(activity);
        } else {
            // The index is set before applySaveMode, the same order that BatterySaverReceiver
            // uses.
            activity.runningModeIndex = position;
            activity.applySaveMode();
        }
    }
}
