/*
 * Builds the battery-saving settings screen: it colours the status bar, finds its rows, switches
 * and text views, and restores their state from SaveModeStore. The stored auto-run flag gates the
 * two dependent rows, saving mode and saving threshold. When the flag is "true" their titles turn
 * black and the rows become clickable; otherwise they stay unclickable. The saving-mode summary
 * comes from a numeric id: 1 to 3 map to built-in string resources, and any other id is looked up
 * through findSaveModes. Public text setters let the listeners created here refresh the summaries
 * later.
 */
package minebex.fastcharger.batterysaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import minebex.fastcharger.batterysaver.util.SaveModeStore;

public class SaveModeSetting extends Activity {

    LinearLayout backLayout;
    FrameLayout killAppLayout, autoStartLayout, autoOpenAppLayout, savingModeLayout, savingWhenLayout;
    SwitchButton autoRunSwitch, autoOpenSwitch;
    TextView savingModeText, savingWhenText, savingModeTitleText, savingWhenTitleText;

    SaveModeStore preferences;
    SettingDialog settingDialog;
    /**
     * Created when the activity is constructed, so its views are not yet bound; it is attached to
     * all six rows only after onCreate finds them.
     */
    View.OnClickListener clickListener = new SaveModeSettingClickListener(this);

    @SuppressWarnings("deprecation")
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the name is unknown, leaving the height at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Makes the status bar translucent and colours the placeholder view beneath it
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void tintStatusBar(View statusBarBackground, int color) {
        // A no-op below KitKat; from Lollipop on onCreate colours the bar directly and never calls
        // this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBarHeight;
            statusBarBackground.setBackgroundColor(color);
        }
    }

    /**
     * savingModeText is assigned in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public void setSavingModeText(String text) {
        savingModeText.setText(text);
    }

    /**
     * Same precondition as setSavingModeText: valid only after onCreate has bound savingWhenText.
     */
    public void setSavingWhenText(String text) {
        savingWhenText.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_setting);
        // From Lollipop on the window colours the status bar itself; earlier versions go through
        // tintStatusBar instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#009688"));
        } else {
            tintStatusBar(findViewById(R.id.statusBarBackground), getResources().getColor(R.color.color_blue));
        }
        backLayout = (LinearLayout) findViewById(R.id.icon_back);
        killAppLayout = (FrameLayout) findViewById(R.id.fl_kill_app);
        autoStartLayout = (FrameLayout) findViewById(R.id.fl_auto_start);
        autoOpenAppLayout = (FrameLayout) findViewById(R.id.fl_auto_open_app);
        savingModeLayout = (FrameLayout) findViewById(R.id.fl_saving_mode);
        savingWhenLayout = (FrameLayout) findViewById(R.id.fl_saving_when);

        autoRunSwitch = (SwitchButton) findViewById(R.id.sw_auto_start);
        autoOpenSwitch = (SwitchButton) findViewById(R.id.sw_auto_open_app);

        savingModeText = (TextView) findViewById(R.id.tv_saving_mode);
        savingModeTitleText = (TextView) findViewById(R.id.tv_saving_mode_title);
        savingWhenText = (TextView) findViewById(R.id.tv_saving_when);
        savingWhenTitleText = (TextView) findViewById(R.id.tv_saving_when_title);

        // The listeners are attached before clickability is decided below; setClickable(false)
        // then blocks the two gated rows until auto-run is enabled.
        killAppLayout.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        autoStartLayout.setOnClickListener(clickListener);
        autoOpenAppLayout.setOnClickListener(clickListener);
        savingModeLayout.setOnClickListener(clickListener);
        savingWhenLayout.setOnClickListener(clickListener);

        preferences = new SaveModeStore(getApplicationContext());

        // Only the exact string "true" enables auto-run. The else branch leaves the title colours
        // as the layout defines them and only disables the rows.
        if (preferences.getValue("AUTO_RUN_SAVE_MODE").equals("true")) {
            autoRunSwitch.setChecked(true);
            savingModeTitleText.setTextColor(getResources().getColor(R.color.color_black));
            savingWhenTitleText.setTextColor(getResources().getColor(R.color.color_black));
            savingModeLayout.setClickable(true);
            savingWhenLayout.setClickable(true);
        } else {
            savingModeLayout.setClickable(false);
            savingWhenLayout.setClickable(false);
        }

        if (preferences.getValue("AUTO_OPEN_SAVE_MODE").equals("true")) {
            autoOpenSwitch.setChecked(true);
        }

        // parseInt throws NumberFormatException if the stored value is not an integer. For
        // example, "2" selects mode_sleep, while "7" matches none of the three branches and falls
        // through to findSaveModes("7").
        if (Integer.parseInt(preferences.getValue("SAVE_MODE_WILL_RUN")) == 1) {
            setSavingModeText(getString(R.string.mode_normal));
        } else if (Integer.parseInt(preferences.getValue("SAVE_MODE_WILL_RUN")) == 2) {
            setSavingModeText(getString(R.string.mode_sleep));
        } else if (Integer.parseInt(preferences.getValue("SAVE_MODE_WILL_RUN")) == 3) {
            setSavingModeText(getString(R.string.mode_extra));
        } else {
            // Custom modes are named by the first entry that findSaveModes returns, so at least
            // one match must exist for the stored id.
            setSavingModeText(preferences.findSaveModes(preferences.getValue("SAVE_MODE_WILL_RUN")).get(0).getName());
        }

        // The stored threshold string is shown exactly as saved, with no formatting or unit added.
        setSavingWhenText(preferences.getValue("BATTERY_SAVE_LEVEL"));

        // Both switch listeners are attached last, so the setChecked calls above restore state
        // without triggering them.
        autoRunSwitch.setOnCheckedChangeListener(new SaveModeAutoRunListener(this));

        autoOpenSwitch.setOnCheckedChangeListener(new SaveModeAutoOpenListener(this));
    }
}
