/*
 * Robolectric tests of SettingActivity: on/off rows that write "true" or "false" and broadcast
 * notification updates, rows that open other screens or outside intents, the language,
 * temperature-unit and theme dialogs, and the ignored-apps picker. ActivityQC.needsRecreate is a
 * static flag that a language change sets, so it is cleared before each test. A theme choice
 * reaches BatterySaverActivity only when the settings screen's result is fed back to it.
 */
package minebex.fastcharger.batterysaver;

import static minebex.fastcharger.batterysaver.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final SaveModeStore store = new SaveModeStore(RuntimeEnvironment.getApplication());

    @Before
    public void clearRecreate() {
        // Static fields outlive a single test within the JVM, so this keeps a language change in
        // one test from leaking into the next.
        ActivityQC.needsRecreate = false;
    }

    @Test
    public void togglesAndRowsOpenTheirScreens() {
        SettingActivity activity = start(SettingActivity.class);
        // The unset skill row turns "true", and its icon switches to setting_on;
        // getCreatedFromResId tells which resource the drawable was built from.
        tap(activity, R.id.fl_skill_app);
        assertEquals("true", store.getValue("SKILL_WHEN_TURN_OFF"));
        assertEquals(R.drawable.setting_on, shadowOf(activity.skillIcon.getDrawable()).getCreatedFromResId());
        // Two taps starting from unset end at "false", and each tap sends one broadcast.
        tap(activity, R.id.fl_open_notification);
        tap(activity, R.id.fl_open_notification);
        assertEquals("false", store.getValue("SHOW_NOTIFI_TOOLBAR"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last two broadcasts carry mode 1 and then mode 2, in tap order; the default of 0
        // makes a missing extra fail.
        assertEquals(1, sent.get(sent.size() - 2).getIntExtra("NOTIFICATION_UPDATE_MODE", 0));
        assertEquals(2, sent.get(sent.size() - 1).getIntExtra("NOTIFICATION_UPDATE_MODE", 0));

        // Parallel arrays pair each row with the screen it must open; asSubclass is needed because
        // the array element type is Class<?>.
        int[] rows = {R.id.fl_fast_charge, R.id.fl_save_mode, R.id.fl_app_ignore};
        Class<?>[] screens = {FastChargeSetting.class, SaveModeSetting.class, IgnoreAppActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(activity, rows[i]);
            follow(activity, screens[i].asSubclass(Activity.class));
        }
        int[] links = {R.id.fl_get_pro, R.id.fl_rate_us, R.id.fl_share, R.id.fl_more_app, R.id.fl_help};
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_SENDTO};
        // Outside links are checked by action only, and getNextStartedActivity consumes each
        // intent so the next pass sees the next one.
        for (int i = 0; i < links.length; i++) {
            tap(activity, links[i]);
            assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
        }
        // Leaving the settings screen finishes it with RESULT_OK.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void languageIsStoredAndApplied() {
        store.setValue("LANGUAGE", "de");
        // A stored language is applied to ActivityQC's resources when it starts.
        assertEquals("de", start(ActivityQC.class).getResources().getConfiguration().locale.getLanguage());
        SettingActivity activity = start(SettingActivity.class);
        tap(activity, R.id.fl_language);
        // Choosing Français stores "fr", updates the current screen's configuration and raises
        // needsRecreate.
        tapInDialog("Français");
        assertEquals("fr", store.getValue("LANGUAGE"));
        assertEquals("fr", activity.getResources().getConfiguration().locale.getLanguage());
        assertTrue(ActivityQC.needsRecreate);
        tap(activity, R.id.fl_language);
        tapInDialog("System language");
        // System language stores the same "N/A" that an unset key reads as.
        assertEquals("N/A", store.getValue("LANGUAGE"));
        // The JVM default locale outlives this test; setting it back keeps later tests matching
        // English dialog text.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void temperatureUnitSwitches() {
        SettingActivity activity = start(SettingActivity.class);
        tap(activity, R.id.fl_temp);
        // °F is stored as "2" and shows at once and on a freshly started screen; °C goes back to
        // "1".
        tapInDialog("°F");
        assertEquals("2", store.getValue("TEMP_UNIT"));
        assertEquals("°F", text(activity, R.id.tv_temp_unit));
        assertEquals("°F", text(start(SettingActivity.class), R.id.tv_temp_unit));
        tap(activity, R.id.fl_temp);
        tapInDialog("°C");
        assertEquals("1", store.getValue("TEMP_UNIT"));
        assertEquals("°C", text(activity, R.id.tv_temp_unit));
    }

    @Test
    public void themeColoursTheSaveModesOnReturn() {
        BatterySaverActivity saver = start(BatterySaverActivity.class);
        tap(saver, R.id.icon_setting);
        // Peeked so the same intent can be passed to receiveResult once settings close.
        Intent opened = shadowOf(saver).peekNextStartedActivity();
        SettingActivity settings = follow(saver, SettingActivity.class);
        tap(settings, R.id.fl_themes);
        tapInDialog("Pink");
        // Pink is stored as "3".
        assertEquals("3", store.getValue("THEMES"));
        settings.onBackPressed();
        // The result is delivered by hand; on that return the saver recolours its frame with
        // color_pink_1 and the add button with color_pink_3.
        shadowOf(saver).receiveResult(opened, Activity.RESULT_OK, null);
        assertEquals(saver.getColor(R.color.color_pink_1), ((ColorDrawable) saver.frameView.getBackground()).getColor());
        assertEquals(saver.getColor(R.color.color_pink_3), saver.addButton.getColorNormal());
    }

    @Test
    public void ignoredAppStaysTicked() {
        // Registers two launcher apps with the package manager shadow: an outside one and the
        // app's own package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String[] packages = {"com.example.mail", RuntimeEnvironment.getApplication().getPackageName()};
        for (String name : packages) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = name;
            app.activityInfo.name = name + ".Main";
            app.activityInfo.applicationInfo = new ApplicationInfo();
            app.activityInfo.applicationInfo.packageName = name;
            app.nonLocalizedLabel = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, app);
        }
        IgnoreAppActivity activity = start(IgnoreAppActivity.class);
        // Only one row is listed, so the app's own package is left out.
        assertEquals(1, activity.appList.getCount());
        tapItem(activity.appList, 0);
        // Ticking a row saves its package name.
        assertEquals("com.example.mail", store.loadIgnoredApps().get(0));
        ListView reopened = start(IgnoreAppActivity.class).appList;
        // A new screen reads the saved list and ticks the row again, and a second tap removes the
        // entry.
        assertTrue(reopened.isItemChecked(0));
        tapItem(reopened, 0);
        assertTrue(store.loadIgnoredApps().isEmpty());
    }
}
