/*
 * Fills the CPU clock rows once in onCreate by reading each core's sysfs frequency file. It then
 * registers BatteryInfoReceiver for ACTION_BATTERY_CHANGED, which passes every broadcast to
 * showBattery. That broadcast is sticky, so the current values arrive right after registering.
 * showBattery reads the temperature unit from SaveModeStore on every update, and the receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package minebex.fastcharger.batterysaver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Battery level, temperature, voltage and health, the current clock of each CPU core (two cores a
 * row, shown on demand), and the ways to the saver, cool-down and settings screens.
 */
public class BatteryInfoActivity extends Activity {

    boolean expanded = false;
    int visibleRows;
    LinearLayout rowOne, rowTwo, rowThree, rowFour;
    ImageView arrowIcon;
    ScrollView scrollView;
    TextView levelText, temperatureText, voltageText, healthText;
    SaveModeStore database;
    View.OnClickListener clickListener = new BatteryInfoClickListener(this);
    private BroadcastReceiver receiver = new BatteryInfoReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_info);
        database = new SaveModeStore(getApplicationContext());
        rowOne = (LinearLayout) findViewById(R.id.ll_clock_row_one);
        rowTwo = (LinearLayout) findViewById(R.id.ll_clock_row_two);
        rowThree = (LinearLayout) findViewById(R.id.ll_clock_row_three);
        rowFour = (LinearLayout) findViewById(R.id.ll_clock_row_four);
        arrowIcon = (ImageView) findViewById(R.id.img_clock_arrow);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        levelText = (TextView) findViewById(R.id.tv_battery_level);
        temperatureText = (TextView) findViewById(R.id.tv_battery_temp);
        voltageText = (TextView) findViewById(R.id.tv_battery_voltage);
        healthText = (TextView) findViewById(R.id.tv_battery_health);
        int[] buttons = {R.id.icon_back, R.id.icon_setting, R.id.btn_save_battery, R.id.btn_cool_down,
                R.id.ll_current_clock_btn};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(clickListener);
        }
        visibleRows = Runtime.getRuntime().availableProcessors();
        LinearLayout[] rows = {rowOne, rowTwo, rowThree, rowFour};
        // Eight cores are filled, two per row. For example, core 5 goes to row 5 / 2 = 2
        // (rowThree), into child 5 % 2 = 1, the right-hand cell.
        for (int core = 0; core < 2 * rows.length; core++) {
            ((TextView) rows[core / 2].getChildAt(core % 2)).setText(getString(R.string.cpu_clock, core, readClock(core)));
        }
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** The core's current clock in MHz, or "-" when the system does not tell it. */
    static String readClock(int core) {
        // A core the device lacks has no such file, so FileNotFoundException, which is an
        // IOException, makes the result "-".
        try {
            BufferedReader reader = new BufferedReader(
                    new FileReader("/sys/devices/system/cpu/cpu" + core + "/cpufreq/scaling_cur_freq"));
            String kiloHertz = reader.readLine();
            reader.close();
            // The file holds kHz, so dividing by 1000 gives MHz: "1800000" becomes "1800 MHz".
            return (Long.parseLong(kiloHertz.trim()) / 1000) + " MHz";
        } catch (IOException ex) {
            return "-";
        }
    }

    /** Shows the values of an ACTION_BATTERY_CHANGED intent. */
    public void showBattery(Intent battery) {
        // The level is turned into a percentage with integer division. For example, level 45 on
        // scale 50 gives 45 * 100 / 50 = 90%; multiplying first keeps precision that dividing
        // first would lose.
        levelText.setText(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) + "%");
        // The extra is in tenths of a degree Celsius, so 315 becomes 31.5 °C. With TEMP_UNIT "2"
        // it becomes 31.5 * 9 / 5 + 32 = 88.7 °F, and any other stored unit shows Celsius.
        double celsius = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
        if (database.getValue("TEMP_UNIT").equals("2")) {
            temperatureText.setText(String.format("%.1f °F", celsius * 9 / 5 + 32));
        } else {
            temperatureText.setText(String.format("%.1f °C", celsius));
        }
        // The voltage extra is already in millivolts, so it is shown as it comes.
        voltageText.setText(battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        String[] health = getResources().getStringArray(R.array.battery_health);
        // The health code indexes the battery_health array directly, so the array's order must
        // follow BatteryManager's BATTERY_HEALTH_* values. A missing extra picks the UNKNOWN
        // entry.
        healthText.setText(health[battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)]);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings screen may have changed the language or the temperature unit.
        if (requestCode == 2 && ActivityQC.needsRecreate) {
            recreate();
        }
    }

    protected void onDestroy() {
        // Unregistering before super.onDestroy stops showBattery from running on a destroyed
        // screen, and it balances the registration made in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Finishes as usual, then replaces the default exit animation with the slide-out pair.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.fade_out);
    }
}
