/*
 * Steps the SettingDialog's shared tipIndex back by one and redraws the tip title, text and two
 * icons for the new index. It works together with IncreaseTipClickListener on the same fields.
 */
package minebex.fastcharger.batterysaver;

import android.view.View;

class DecreaseTipClickListener implements View.OnClickListener {

    final SettingDialog helper;

    DecreaseTipClickListener(SettingDialog settingDialog) {
        helper = settingDialog;
    }

    @Override
    public void onClick(View view) {
        // The index never goes below 1: a click at tip 1 leaves it at 1 and simply redraws tip 1
        // with icon one hidden.
        if (helper.tipIndex > 1) {
            helper.tipIndex--;
        }
        // Step 2→1 hides icon one, step 3→2 hides icon two and step 4→3 shows icon two, so each
        // backward step restores the state of the tip before it.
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
                helper.tipIconTwo.setVisibility(View.GONE);
                break;
            case 3:
                helper.tipTitle.setText(R.string.healthy_charging_tips_2);
                helper.tipContent.setText(R.string.healthy_charging_tips_2_content);
                helper.tipIconTwo.setVisibility(View.VISIBLE);
                break;
            // Values outside 1 to 4 match no case, so the views are left as they were.
            case 4:
                helper.tipTitle.setText(R.string.healthy_charging_tips_3);
                helper.tipContent.setText(R.string.healthy_charging_tips_3_content);
                helper.tipIconTwo.setVisibility(View.GONE);
                break;
        }
    }
}
