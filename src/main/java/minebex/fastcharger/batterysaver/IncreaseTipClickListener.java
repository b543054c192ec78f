/*
 * Advances the SettingDialog's shared tipIndex by one and redraws the tip title, text and two
 * icons. It mirrors DecreaseTipClickListener on the same fields.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class IncreaseTipClickListener implements View.OnClickListener {

    final SettingDialog helper;

    IncreaseTipClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        // The index is capped at 4, so a click on the last tip redraws tip 4 again.
        if (helper.tipIndex < 4) {
            helper.tipIndex++;
        }
        // Each forward step changes one icon: going 1 to 2 shows icon one, 2 to 3 shows icon two,
        // and 3 to 4 hides icon two again.
        switch (helper.tipIndex) {
            case 1:
                helper.tipTitle.setText(R.string.healthy_charging_tips);
                helper.tipContent.setText(R.string.healthy_charging_tips_content);
                helper.tipIconOne.setVisibility(View.GONE);
                break;
            case 2:
                helper.tipTitle.setText(R.string.healthy_charging_tips_1);
                helper.tipContent.setText(R.string.healthy_charging_tips_1_content);
                helper.tipIconOne.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.tipTitle.setText(R.string.healthy_charging_tips_2);
                helper.tipContent.setText(R.string.healthy_charging_tips_2_content);
                helper.tipIconTwo.setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.tipTitle.setText(R.string.healthy_charging_tips_3);
                helper.tipContent.setText(R.string.healthy_charging_tips_3_content);
                helper.tipIconTwo.setVisibility(View.GONE);
                break;
        }
    }
}
