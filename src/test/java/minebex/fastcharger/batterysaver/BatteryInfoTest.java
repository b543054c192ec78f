/*
 * Runs the battery info screen under Robolectric against a sticky battery broadcast. The first
 * test checks the shown values in both temperature units and where the save, cool-down and
 * settings buttons lead. The second checks how the CPU clock rows expand and collapse.
 */
package minebex.fastcharger.batterysaver;

import static minebex.fastcharger.batterysaver.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    @Test
    public void showsTheBatteryInTheStoredUnit() {
        // Sent sticky, so the activity can read it when it starts. Temperature 315 is in tenths of
        // a degree and shows as 31.5 °C; level 57 of scale 100 shows as 57%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
        BatteryInfoActivity activity = start(BatteryInfoActivity.class);
        assertEquals("57%", text(activity, R.id.tv_battery_level));
        assertEquals("31.5 °C", text(activity, R.id.tv_battery_temp));
        assertEquals("4123 mV", text(activity, R.id.tv_battery_voltage));
        assertEquals("Good", text(activity, R.id.tv_battery_health));

        // With the unit switched to Fahrenheit, a new screen shows 31.5 × 9 / 5 + 32 = 56.7 + 32 =
        // 88.7 °F.
        new SaveModeStore(activity).setValue("TEMP_UNIT", "2");
        assertEquals("88.7 °F", text(start(BatteryInfoActivity.class), R.id.tv_battery_temp));

        tap(activity, R.id.btn_save_battery);
        follow(activity, BatterySaverActivity.class);
        tap(activity, R.id.btn_cool_down);
        // The cool-down screen opened from here must have killOnDestroy false.
        assertFalse(follow(activity, CleanRAMActivity.class).killOnDestroy);
        tap(activity, R.id.icon_setting);
        // Settings is opened for a result with request code 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void clockButtonShowsARowForEachTwoCores() {
        BatteryInfoActivity activity = start(BatteryInfoActivity.class);
        // With four rows, the first tap shows rows one and two and hides row three; row two's
        // label starts at CPU 3, so each row covers two cores.
        activity.visibleRows = 4;
        tap(activity, R.id.ll_current_clock_btn);
        assertEquals(View.VISIBLE, activity.rowTwo.getVisibility());
        assertEquals(View.GONE, activity.rowThree.getVisibility());
        assertTrue(((TextView) activity.rowTwo.getChildAt(1)).getText().toString().startsWith("CPU 3: "));
        assertEquals(R.drawable.viewe_up_icon, shadowOf(activity.arrowIcon.getDrawable()).getCreatedFromResId());
        // A second tap collapses: both rows are hidden again and expanded is false.
        tap(activity, R.id.ll_current_clock_btn);
        assertEquals(View.GONE, activity.rowOne.getVisibility());
        assertEquals(View.GONE, activity.rowTwo.getVisibility());
        assertFalse(activity.expanded);
    }
}
