package minebex.fastcharger.batterysaver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

/**
 * The launcher: opens the battery info screen and the healthy-charging tips, and asks before the
 * app closes. Its static colours are the current theme's, which the other screens set and read.
 */
public class ActivityQC extends Activity {

    /**
     * Theme colours shared by all screens. BatteryInfoActivity recreates itself after the settings
     * screen only while needsRecreate is true.
     */
    public static int backgroundColor, statusBarColor, accentColor, pressedColor, rippleColor;
    public static boolean needsRecreate = false;

    SettingDialog settingDialog;
    View.OnClickListener clickListener = new QcClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "N/A" means no language was chosen, so the system locale stays.
        String language = new SaveModeStore(getApplicationContext()).getValue("LANGUAGE");
        if (!language.equals("N/A")) {
            // This runs before setContentView so the layout loads its strings in the chosen
            // language.
            SettingActivity.putLocale(getResources(), language);
        }
        setContentView(R.layout.activity_qc);
        findViewById(R.id.btn_battery_info).setOnClickListener(clickListener);
        findViewById(R.id.btn_charging_tips).setOnClickListener(clickListener);
    }

    /**
     * There is no call to super: the app closes only through the exit dialog.
     */
    public void onBackPressed() {
        settingDialog = new SettingDialog(this);
        settingDialog.showExitDialog(this);
    }
}
