/*
 * Dispatches every row on the settings screen by view id. Toggles flip a stored "true"/"false"
 * value and swap the row icon to match. Other rows open settings screens, make a new SettingDialog
 * stored on the activity, or start an external view, share or email intent. Almost every launch is
 * followed by the same slide-in and fade-out transition.
 */
package minebex.fastcharger.batterysaver;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One intent variable is reused by every branch and assigned fresh in each case that needs
        // one.
        Intent intent;

        // Ids not listed match no case, so nothing happens.
        switch (view.getId()) {
            case R.id.icon_back:
                this.activity.onBackPressed();
                break;
            case R.id.fl_get_pro:
                // The same store link is used by the rate-us row below and by the share text.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=minebex.fastcharger.batterysaver"));
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;

            case R.id.fl_fast_charge:
                intent = new Intent(this.activity.getApplicationContext(), FastChargeSetting.class);
                // The fast-charge and save-mode screens are started with FLAG_ACTIVITY_NEW_TASK,
                // unlike the ignore-app screen below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);

                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;

            case R.id.fl_save_mode:
                intent = new Intent(this.activity.getApplicationContext(), SaveModeSetting.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);

                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;

            case R.id.fl_skill_app:
                // Only the exact stored value "false" counts as off. Any other value, including a
                // missing default the settings may return, is treated as on and switched to
                // "false".
                if (this.activity.settings.getValue("SKILL_WHEN_TURN_OFF").equals("false")) {
                    this.activity.settings.setValue("SKILL_WHEN_TURN_OFF", "true");
                    this.activity.skillIcon.setImageResource(R.drawable.setting_on);
                } else {
                    this.activity.settings.setValue("SKILL_WHEN_TURN_OFF", "false");
                    this.activity.skillIcon.setImageResource(R.drawable.setting_off);
                }
                break;

            case R.id.fl_app_ignore:
                intent = new Intent(this.activity.getApplicationContext(), IgnoreAppActivity.class);
                this.activity.startActivity(intent);

                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;

            case R.id.fl_open_notification:
                // Besides storing the flag, a NOTIFICATION_UPDATE broadcast is sent so that
                // whatever listens for it can react: mode 1 when the toolbar is turned on, mode 2
                // when it is turned off.
                if (this.activity.settings.getValue("SHOW_NOTIFI_TOOLBAR").equals("false")) {
                    this.activity.settings.setValue("SHOW_NOTIFI_TOOLBAR", "true");
                    this.activity.notificationIcon.setImageResource(R.drawable.setting_on);

                    intent = new Intent();
                    intent.setAction("NOTIFICATION_UPDATE");
                    intent.putExtra("NOTIFICATION_UPDATE_MODE", 1);
                    this.activity.sendBroadcast(intent);
                } else {
                    this.activity.settings.setValue("SHOW_NOTIFI_TOOLBAR", "false");
                    this.activity.notificationIcon.setImageResource(R.drawable.setting_off);

                    intent = new Intent();
                    intent.setAction("NOTIFICATION_UPDATE");
                    intent.putExtra("NOTIFICATION_UPDATE_MODE", 2);
                    this.activity.sendBroadcast(intent);
                }
                break;
            case R.id.fl_button_widget:
                // Each dialog row builds a new SettingDialog and stores it on the activity,
                // replacing any earlier one, so later code reaching activity.settingDialog sees
                // the newest dialog.
                this.activity.settingDialog = new SettingDialog(this.activity);
                activity.settingDialog.showWidgetDialog();
                break;
            case R.id.fl_temp:
                this.activity.settingDialog = new SettingDialog(this.activity);
                activity.settingDialog.showTempDialog(this.activity);
                break;
            case R.id.fl_themes:
                this.activity.settingDialog = new SettingDialog(this.activity);
                activity.settingDialog.showThemeDialog(this.activity);
                break;
            case R.id.fl_language:
                this.activity.settingDialog = new SettingDialog(this.activity);
                activity.settingDialog.showLanguageDialog(this.activity);
                break;
            case R.id.fl_rate_us:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=minebex.fastcharger.batterysaver"));
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
            case R.id.fl_share:
                // A plain-text send intent lets the user pick any app that shares text; the body
                // is the store link.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "I love this app");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=minebex.fastcharger.batterysaver");
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;

            case R.id.fl_more_app:
                // Opens the developer's store page with a view intent.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;

            case R.id.fl_help:
                // ACTION_SENDTO with a mailto URI limits the choice to email apps and fills in a
                // fixed subject.
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@app.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback about Battery Doctor");
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                break;
        }
    }
}
