/*
 * Robolectric tests of BatterySaverActivity's mode list: applying a mode by tap, resetting it,
 * adding, editing and deleting through the long-press dialog, running a mode on a low-battery
 * broadcast, and SaveModeStore's defaults and id order. Modes are read from the static
 * BatterySaverActivity.saveModes list, so mode(i) reflects whichever activity was opened last.
 * Applying a mode changes ringer, screen timeout, brightness, sync and radio state in
 * Robolectric's shadow services, which the tests read back directly.
 */
package minebex.fastcharger.batterysaver;

import static minebex.fastcharger.batterysaver.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import minebex.fastcharger.batterysaver.util.SaveMode;
import minebex.fastcharger.batterysaver.util.SaveModeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts from a fresh app whose store holds three modes with ids 1 to 3.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveModesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SaveModeStore store = new SaveModeStore(app);

    /**
     * Idling after setup lets work posted to the main looper during start run before anything is
     * checked.
     */
    private BatterySaverActivity open() {
        BatterySaverActivity activity = start(BatterySaverActivity.class);
        idle();
        return activity;
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list_view_save_mode);
    }

    /**
     * Reads the static list rather than the adapter, so after a second open() it shows the
     * reloaded modes.
     */
    private static SaveMode mode(int position) {
        return BatterySaverActivity.saveModes.get(position);
    }

    /** Saves the add/edit screen that the list opened, and hands its result back to the list. */
    private void saveAddMode(BatterySaverActivity activity, String name) {
        // Peeked, not taken, so follow can still consume it; the same intent is then handed to
        // receiveResult so the list can match the result to its request.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        AddModeActivity addMode = follow(activity, AddModeActivity.class);
        addMode.nameText.setText(name);
        tap(addMode, R.id.btn_save);
        assertTrue(addMode.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so it is
        // delivered here by hand.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(addMode).getResultIntent());
    }

    @Test
    public void tappingAModeAppliesIt() throws Exception {
        // Set well away from the mode's value so that reading 15000 later proves the mode changed
        // it.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        BatterySaverActivity activity = open();
        assertEquals(3, list(activity).getAdapter().getCount());
        assertEquals("Sleep", mode(1).getName());
        // Tapping Sleep (position 1, id 2) marks it running, stores "2" as the chosen mode and
        // sets SAVE_IS_RUNNING.
        tapItem(list(activity), 1);
        assertEquals(1, mode(1).getRunning());
        assertEquals("true", store.getValue("SAVE_IS_RUNNING"));
        assertEquals("2", store.getValue("SAVE_MODE_WILL_RUN"));
        assertEquals(AudioManager.RINGER_MODE_SILENT, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
        // Sleep's settings give a 15000 ms screen timeout and brightness 25.
        assertEquals(15000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(25, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertFalse(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled());

        // Reopening reloads the list from the store, and the running mark survives on the same
        // mode only.
        open();
        assertEquals(1, mode(1).getRunning());
        assertEquals(0, mode(0).getRunning());
    }

    @Test
    public void tappingTheRunningModeOffersReset() {
        BatterySaverActivity activity = open();
        tapItem(list(activity), 2);
        // A second tap on the mode that is already running opens a dialog offering Reset, which
        // clears both marks.
        tapItem(list(activity), 2);
        tapInDialog("Reset");
        assertEquals(0, mode(2).getRunning());
        assertEquals("false", store.getValue("SAVE_IS_RUNNING"));
    }

    @Test
    public void addedModeComesLast() {
        BatterySaverActivity activity = open();
        // The add button opens AddModeActivity, which saveAddMode completes.
        tap(activity, R.id.fab_add);
        saveAddMode(activity, "Trip");
        assertEquals(4, list(activity).getAdapter().getCount());
        assertEquals("Trip", mode(3).getName());
    }

    @Test
    public void editChangesTheModeInPlace() {
        BatterySaverActivity activity = open();
        // The long-click listener is called directly with position and id 2, which targets the
        // third mode (id 3).
        list(activity).getOnItemLongClickListener().onItemLongClick(list(activity), null, 2, 2);
        tapInDialog("Edit");
        saveAddMode(activity, "Long trip");
        assertEquals(3, BatterySaverActivity.saveModes.size());
        assertEquals("Long trip", mode(2).getName());
        // The store holds the new name under id "3" and the count stays 3, so an edit keeps the
        // mode's id.
        assertEquals("Long trip", store.findSaveModes("3").get(0).getName());
        // Fields not touched by the edit keep their values: the third mode's timeout stays "30s".
        assertEquals("30s", mode(2).getScreenTimeout());
    }

    @Test
    public void deleteRemovesTheModeAndItsChoice() {
        // Choosing id 3 and then deleting it resets the stored choice to "1".
        store.setValue("SAVE_MODE_WILL_RUN", "3");
        BatterySaverActivity activity = open();
        list(activity).getOnItemLongClickListener().onItemLongClick(list(activity), null, 2, 2);
        tapInDialog("Delete");
        assertEquals(2, list(activity).getAdapter().getCount());
        assertEquals(2, store.getSaveModes().size());
        assertEquals("1", store.getValue("SAVE_MODE_WILL_RUN"));
    }

    @Test
    public void runningModeStaysMarkedAfterAnEarlierOneIsDeleted() {
        BatterySaverActivity activity = open();
        // Runs the third mode (id 3), then deletes the second (id 2), which shifts the running
        // mode from position 2 to position 1.
        tapItem(list(activity), 2);
        list(activity).getOnItemLongClickListener().onItemLongClick(list(activity), null, 1, 1);
        tapInDialog("Delete");
        open();
        assertEquals("Extra saving", mode(1).getName());
        // The running mark follows the mode, not its old position.
        assertEquals(1, mode(1).getRunning());
    }

    @Test
    public void lowBatteryRunsTheChosenMode() {
        store.setValue("AUTO_RUN_SAVE_MODE", "true");
        store.setValue("SAVE_MODE_WILL_RUN", "2");
        open();
        // Level 25 of scale 100 is 25%, above the 20% default level, so nothing runs; the later
        // level 15 (15%) runs the chosen mode id 2, Sleep at position 1.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 25)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
        // The broadcast reaches the app's receivers only once the main looper idles.
        app.sendBroadcast(battery);
        idle();
        assertEquals("false", store.getValue("SAVE_IS_RUNNING"));
        // putExtra replaces the level on the same intent and keeps the scale of 100.
        app.sendBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 15));
        idle();
        assertEquals(1, mode(1).getRunning());
        assertEquals("true", store.getValue("SAVE_IS_RUNNING"));
    }

    @Test
    public void storeKeepsDefaultsAndModeOrder() {
        // Unset keys read as their defaults ("N/A" for language, "1" for the temperature unit);
        // unknown keys read as null.
        assertEquals("N/A", store.getValue("LANGUAGE"));
        assertEquals("1", store.getValue("TEMP_UNIT"));
        assertEquals(null, store.getValue("NO_SUCH_KEY"));
        // deleteMode takes an id; the list then holds ids 1 and 3.
        store.deleteMode(2);
        store.addMode(new SaveMode(0, "Trip", "1", "0", "1", "0", "1", "1", "2m", "50%"));
        assertEquals(3, store.getSaveModes().size());
        assertEquals(1, store.getSaveModes().get(0).getId());
        assertEquals("Trip", store.getSaveModes().get(2).getName());
        // The new mode gets id 4, one past the highest id, not the freed id 2 or the 0 passed in,
        // and comes last.
        assertEquals(4, store.getSaveModes().get(2).getId());
        assertEquals("2m", store.findSaveModes("4").get(0).getScreenTimeout());
        // A deleted id gives an empty list, not null.
        assertTrue(store.findSaveModes("2").isEmpty());
    }
}
