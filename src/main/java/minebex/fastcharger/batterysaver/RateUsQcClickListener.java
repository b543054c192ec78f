/*
 * Closes the dialog, stores "2" under TEMP_REMINDER_LEVEL, finishes the ActivityQC and opens the
 * app's store page.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateUsQcClickListener implements View.OnClickListener {

    final SettingDialog helper;
    private final ActivityQC activity;

    RateUsQcClickListener(SettingDialog settingDialog, ActivityQC activityQC) {
        helper = settingDialog;
        this.activity = activityQC;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
        helper.settings.setValue("TEMP_REMINDER_LEVEL", "2");
        // Finish is requested before the store page is launched. The same activity reference is
        // still used to start the view intent.
        this.activity.finish();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=minebex.fastcharger.batterysaver"));
        this.activity.startActivity(intent);
    }
}
