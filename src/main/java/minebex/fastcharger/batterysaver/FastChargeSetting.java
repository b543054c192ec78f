/*
 * Builds the fast-charge settings screen: it inflates the layout, colours the status bar in a way
 * that depends on the API level, then finds the rows and switches. Each switch starts in the state
 * stored in SaveModeStore. After that, one shared click listener goes on all six rows, and a
 * separate checked-change listener goes on each switch. The listeners are attached only after the
 * stored state is restored, so restoring it cannot fire them.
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

import com.kyleduo.switchbutton.SwitchButton;
import minebex.fastcharger.batterysaver.util.SaveModeStore;

public class FastChargeSetting extends Activity {

    LinearLayout backLayout;
    FrameLayout killAppLayout, wifiLayout, brightnessLayout, autoStartLayout, autoOpenAppLayout;
    SwitchButton switchWifi, switchBrightness, switchAutoStart, switchAutoOpenApp;
    SaveModeStore preferences;
    /**
     * A single listener instance, created when the activity object is constructed and handed this
     * activity, serves every clickable row.
     */
    View.OnClickListener clickListener = new FastChargeClickListener(this);

    @SuppressWarnings("deprecation")
    public int getStatusBarHeight() {
        // Stays 0 when the platform has no such dimen, so callers get a zero-height placeholder
        // rather than an error.
        int result = 0;
        // getIdentifier returns 0 for an unknown name, which the positive check below filters out.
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
        // Below KitKat the method does nothing, so the placeholder keeps whatever height and
        // colour the layout gives it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fast_charge_setting);
        // Lollipop and later colour the status bar directly; older versions fall back to
        // tintStatusBar, which itself acts only from KitKat on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#009688"));
        } else {
            tintStatusBar(findViewById(R.id.statusBarBackground), getResources().getColor(R.color.color_blue));
        }
        // Each cast must match the view type declared under that id in the layout, otherwise a
        // ClassCastException is thrown here.
        backLayout = (LinearLayout) findViewById(R.id.icon_back);
        killAppLayout = (FrameLayout) findViewById(R.id.fl_kill_app);
        wifiLayout = (FrameLayout) findViewById(R.id.fl_wifi);
        brightnessLayout = (FrameLayout) findViewById(R.id.fl_brightness);
        autoStartLayout = (FrameLayout) findViewById(R.id.fl_auto_start);
        autoOpenAppLayout = (FrameLayout) findViewById(R.id.fl_auto_open_app);

        switchWifi = (SwitchButton) findViewById(R.id.sw_wifi);
        switchBrightness = (SwitchButton) findViewById(R.id.sw_brightness);
        switchAutoStart = (SwitchButton) findViewById(R.id.sw_auto_start);
        switchAutoOpenApp = (SwitchButton) findViewById(R.id.sw_auto_open_app);

        preferences = new SaveModeStore(getApplicationContext());
        // Values are stored as strings and only the exact text "true" ticks a switch; any other
        // value leaves the layout default. The result is dereferenced, so getValue must not return
        // null for these keys.
        if (preferences.getValue("SKIP_WIFI_ON_FAST_CHARGE").equals("true")) {
            switchWifi.setChecked(true);
        }
        if (preferences.getValue("AUTO_BRIGHTESS_ON_FAST_CHARGE").equals("true")) {
            switchBrightness.setChecked(true);
        }
        if (preferences.getValue("AUTO_RUN_FAST_CHARGE").equals("true")) {
            switchAutoStart.setChecked(true);
        }
        if (preferences.getValue("AUTO_OPEN_FAST_CHARGE").equals("true")) {
            switchAutoOpenApp.setChecked(true);
        }

        // All rows share one listener instance, including the back button and the kill-app row,
        // which have no switch.
        killAppLayout.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        wifiLayout.setOnClickListener(clickListener);
        brightnessLayout.setOnClickListener(clickListener);
        autoStartLayout.setOnClickListener(clickListener);
        autoOpenAppLayout.setOnClickListener(clickListener);

        switchWifi.setOnCheckedChangeListener(new WifiSwitchListener(this));
        switchBrightness.setOnCheckedChangeListener(new BrightnessSwitchListener(this));
        switchAutoStart.setOnCheckedChangeListener(new AutoStartSwitchListener(this));
        switchAutoOpenApp.setOnCheckedChangeListener(new FastChargeAutoOpenListener(this));
    }
}
