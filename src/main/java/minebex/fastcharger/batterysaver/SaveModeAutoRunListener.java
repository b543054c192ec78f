package minebex.fastcharger.batterysaver;

import android.widget.CompoundButton;

/**
 * Stores auto run, and makes the mode and level rows tappable with black titles while it is on,
 * or inert with the layout's title colour while it is off, as SaveModeSetting.onCreate does.
 */
class SaveModeAutoRunListener implements CompoundButton.OnCheckedChangeListener {

    final SaveModeSetting activity;

    SaveModeAutoRunListener(SaveModeSetting saveModeSetting) {
        this.activity = saveModeSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // This is stored as "true" or "false". BatterySaverReceiver runs a mode only when the
        // value equals "true".
        activity.preferences.setValue("AUTO_RUN_SAVE_MODE", String.valueOf(checked));
        int titleColor = activity.getResources().getColor(checked ? R.color.color_black : R.color.color_blue_grey_3);
        activity.savingModeTitleText.setTextColor(titleColor);
        activity.savingWhenTitleText.setTextColor(titleColor);
        // While off, the mode and level rows ignore taps, so their stored values cannot be
        // changed.
        activity.savingModeLayout.setClickable(checked);
        activity.savingWhenLayout.setClickable(checked);
    }
}
