/*
 * Shows the settings screen and keeps it in step with the store. onCreate reads the skill,
 * notification and temperature-unit values once, to set the row icons and the unit text. The back
 * icon and every child of the rows container share one SettingClickListener, which calls back into
 * setLanguage and setTempUnit. Both of those set the static flag ActivityQC.needsRecreate. Only
 * setLanguage recreates this screen at once. putLocale is static, so it can apply a language to
 * any Resources object.
 */
package minebex.fastcharger.batterysaver;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

import java.util.Locale;

/**
 * The settings screen: one row for each setting, screen or link that SettingClickListener
 * handles. Back returns RESULT_OK.
 */
public class SettingActivity extends Activity {

    SaveModeStore settings;
    ImageView skillIcon, notificationIcon;
    TextView tempUnitText;
    SettingDialog settingDialog;
    /**
     * Created with this activity before onCreate runs; the one instance serves the back icon and
     * every row.
     */
    View.OnClickListener clickListener = new SettingClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        settings = new SaveModeStore(getApplicationContext());
        skillIcon = (ImageView) findViewById(R.id.img_skill_app);
        notificationIcon = (ImageView) findViewById(R.id.img_open_notification);
        tempUnitText = (TextView) findViewById(R.id.tv_temp_unit);
        // getValue returns null for a key that was never set, so these equals calls rely on the
        // defaults written when the database was created.
        skillIcon.setImageResource(settings.getValue("SKILL_WHEN_TURN_OFF").equals("true")
                ? R.drawable.setting_on : R.drawable.setting_off);
        notificationIcon.setImageResource(settings.getValue("SHOW_NOTIFI_TOOLBAR").equals("true")
                ? R.drawable.setting_on : R.drawable.setting_off);
        // TEMP_UNIT "2" shows Fahrenheit; any other value, including the default "1", shows
        // Celsius.
        tempUnitText.setText(settings.getValue("TEMP_UNIT").equals("2") ? R.string.unit_f : R.string.unit_c);
        findViewById(R.id.icon_back).setOnClickListener(clickListener);
        // Every row of the list is a setting, a screen or a link for the click listener.
        ViewGroup rows = (ViewGroup) findViewById(R.id.ll_setting_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).setOnClickListener(clickListener);
        }
    }

    /** Puts the language into the app's configuration; ActivityQC does the same at start. */
    static void putLocale(Resources resources, String language) {
        Locale locale = new Locale(language);
        // Setting the default Locale as well as the configuration makes Locale-dependent
        // formatting follow the chosen language, not just resource lookup.
        Locale.setDefault(locale);
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public void setLanguage(String language) {
        putLocale(getResources(), language);
        ActivityQC.needsRecreate = true;
        // recreate rebuilds this activity, so its texts load again from the new locale's
        // resources.
        recreate();
    }

    public void setTempUnit(int unit) {
        tempUnitText.setText(unit == 2 ? R.string.unit_f : R.string.unit_c);
        // No recreate here, unlike setLanguage: only the unit text on this screen changes, and it
        // is updated in place.
        ActivityQC.needsRecreate = true;
    }

    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.fade_out);
    }
}
