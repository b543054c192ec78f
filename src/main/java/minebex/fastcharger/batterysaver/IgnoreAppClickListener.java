/*
 * Sends the ignore list's back icon through onBackPressed, so the screen closes with the same
 * slide-out animation as the back key.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class IgnoreAppClickListener implements View.OnClickListener {

    final IgnoreAppActivity activity;

    IgnoreAppClickListener(IgnoreAppActivity ignoreAppActivity) {
        this.activity = ignoreAppActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
