/*
 * Routes the add-mode screen's back icon to onBackPressed and its save button to saveMode. Clicks
 * on any other view id are ignored.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class AddModeClickListener implements View.OnClickListener {

    final AddModeActivity activity;

    AddModeClickListener(AddModeActivity addModeActivity) {
        this.activity = addModeActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                activity.onBackPressed();
                break;
            case R.id.btn_save:
                activity.saveMode();
                break;
        }
    }
}
