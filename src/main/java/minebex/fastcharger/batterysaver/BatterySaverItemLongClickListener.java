/*
 * Holding a mode row opens the edit dialog for that list position. Returning true consumes the
 * long press, so the row's ordinary click handler does not also run.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;
import android.widget.AdapterView;

class BatterySaverItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final BatterySaverActivity activity;

    BatterySaverItemLongClickListener(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        new SettingDialog(activity).showEditDialog(activity, position);
        return true;
    }
}
