/*
 * Robolectric tests that drive the fast-charge and save-mode settings screens by tapping, then
 * check that each toggle or dialog choice lands in SaveModeStore under its key and shows on
 * screen. Where the starting state matters, a test seeds the store before starting the activity,
 * because the screens read the store when they set up. Dialog choices go through the TestSupport
 * helpers, which always act on the most recently shown dialog.
 */
package minebex.fastcharger.batterysaver;

import static minebex.fastcharger.batterysaver.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ListView;

import minebex.fastcharger.batterysaver.util.SaveMode;
import minebex.fastcharger.batterysaver.util.SaveModeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The fast charge and save mode settings screens. */
@RunWith(RobolectricTestRunner.class)
public class SaveModeSettingsTest {

    /**
     * Built on the same Robolectric application the activities run in, so values set here are what
     * the screens read, and values they write can be read back here.
     */
    private final SaveModeStore store = new SaveModeStore(RuntimeEnvironment.getApplication());

    /**
     * Finds the lv_dialog list in the latest dialog's window, so it is only meaningful right after
     * a tap that opened a list dialog.
     */
    private static ListView dialogList() {
        return (ListView) dialogView().findViewById(R.id.lv_dialog);
    }

    @Test
    public void fastChargeSwitchesStoreTheirValues() {
        // Seeded before start so the auto-start switch comes up checked; the unset wifi key comes
        // up unchecked.
        store.setValue("AUTO_RUN_FAST_CHARGE", "true");
        FastChargeSetting activity = start(FastChargeSetting.class);
        assertTrue(activity.switchAutoStart.isChecked());
        assertFalse(activity.switchWifi.isChecked());
        // Tapping the whole row flips the value just as clicking the switch itself does, as the
        // next step shows.
        tap(activity, R.id.fl_wifi);
        assertEquals("true", store.getValue("SKIP_WIFI_ON_FAST_CHARGE"));
        activity.switchAutoStart.performClick();
        assertEquals("false", store.getValue("AUTO_RUN_FAST_CHARGE"));
        // Both rows start unset and one tap turns each to "true".
        tap(activity, R.id.fl_brightness);
        tap(activity, R.id.fl_auto_open_app);
        assertEquals("true", store.getValue("AUTO_BRIGHTESS_ON_FAST_CHARGE"));
        assertEquals("true", store.getValue("AUTO_OPEN_FAST_CHARGE"));
        // The kill-app row opens the ignored-apps screen, which follow checks by class name.
        tap(activity, R.id.fl_kill_app);
        follow(activity, IgnoreAppActivity.class);
    }

    @Test
    public void autoRunMakesTheModeRowsTappable() {
        SaveModeSetting activity = start(SaveModeSetting.class);
        // With AUTO_RUN_SAVE_MODE unset, the mode rows cannot be clicked.
        assertFalse(activity.savingModeLayout.isClickable());
        tap(activity, R.id.fl_auto_start);
        assertEquals("true", store.getValue("AUTO_RUN_SAVE_MODE"));
        assertTrue(activity.autoRunSwitch.isChecked());
        assertTrue(activity.savingWhenLayout.isClickable());
        // Enabled rows get black titles, while disabled ones use color_blue_grey_3, as checked
        // further down.
        assertEquals(Color.BLACK, activity.savingModeTitleText.getCurrentTextColor());
        activity.autoRunSwitch.performClick();
        assertEquals("false", store.getValue("AUTO_RUN_SAVE_MODE"));
        assertFalse(activity.savingModeLayout.isClickable());
        assertEquals(activity.getColor(R.color.color_blue_grey_3), activity.savingWhenTitleText.getCurrentTextColor());
        tap(activity, R.id.fl_auto_open_app);
        assertEquals("true", store.getValue("AUTO_OPEN_SAVE_MODE"));
    }

    @Test
    public void chosenModeIsStoredAndShown() {
        store.setValue("AUTO_RUN_SAVE_MODE", "true");
        // The store already holds three modes, so this one gets id 4 whatever id is passed and
        // appears at dialog position 3.
        store.addMode(new SaveMode(0, "Trip", "0", "1", "0", "1", "2", "0", "1m", "50%"));
        SaveModeSetting activity = start(SaveModeSetting.class);
        // With no stored choice the row shows "Normal".
        assertEquals("Normal", text(activity, R.id.tv_saving_mode));
        tap(activity, R.id.fl_saving_mode);
        // Dialog position 1 maps to stored id "2" (Sleep): the stored id is the position plus one.
        tapItem(dialogList(), 1);
        tapInDialog("Select");
        assertEquals("2", store.getValue("SAVE_MODE_WILL_RUN"));
        assertEquals("Sleep", text(activity, R.id.tv_saving_mode));
        // Select closes the dialog; get(0) is the first dialog shown in this test.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());

        tap(activity, R.id.fl_saving_mode);
        tapItem(dialogList(), 3);
        tapInDialog("Select");
        assertEquals("4", store.getValue("SAVE_MODE_WILL_RUN"));
        // A freshly started screen reads "4" back and shows Trip, so the label comes from the
        // stored id.
        assertEquals("Trip", text(start(SaveModeSetting.class), R.id.tv_saving_mode));
    }

    @Test
    public void chosenLevelIsStoredAndShown() {
        store.setValue("AUTO_RUN_SAVE_MODE", "true");
        SaveModeSetting activity = start(SaveModeSetting.class);
        // With no stored level the row shows "20%".
        assertEquals("20%", text(activity, R.id.tv_saving_when));
        tap(activity, R.id.fl_saving_when);
        // Picking position 4 stores "30%" at once; this list needs no Select button.
        tapItem(dialogList(), 4);
        assertEquals("30%", store.getValue("BATTERY_SAVE_LEVEL"));
        assertEquals("30%", text(activity, R.id.tv_saving_when));
    }
}
