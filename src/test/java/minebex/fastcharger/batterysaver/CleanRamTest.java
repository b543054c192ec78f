/*
 * Drives the RAM clean screen under Robolectric with a faked process list. scan puts this app at
 * pid 1 and the given packages at pids 100, 101 and so on into ActivityManager, starts the screen
 * with KILL false, and returns once the scan layout is shown. ProcessMemory makes each process use
 * its pid in megabytes, so the expected totals follow from the pids. The tests check the boost
 * total, that boost stops every listed app, that a tapped app leaves the list, that a long press
 * opens its settings page, and that stored ignored apps and this app are left out.
 */
package minebex.fastcharger.batterysaver;

import static minebex.fastcharger.batterysaver.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.provider.Settings;
import android.view.View;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CleanRamTest.ProcessMemory.class)
public class CleanRamTest {

    /** Robolectric has no per-process memory: here each process holds its pid in MB. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] memory = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                memory[i] = new Debug.MemoryInfo();
                // dalvikPss is in kilobytes, so pid × 1024 KB is pid MB: pid 100 reads as 100MB.
                memory[i].dalvikPss = pids[i] * 1024;
            }
            return memory;
        }
    }

    private CleanRAMActivity scan(String... packages) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        // This app's own process at pid 1; the screen is expected to leave it out of the list and
        // the total.
        processes.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null));
        for (int i = 0; i < packages.length; i++) {
            // Pids start at 100, so with two packages the expected total is 100 + 101 = 201MB.
            processes.add(new ActivityManager.RunningAppProcessInfo(packages[i], 100 + i, null));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        // The battery info screen opens the cool-down screen with KILL false.
        Intent coolDown = new Intent(app, CleanRAMActivity.class).putExtra("KILL", false);
        final CleanRAMActivity activity = Robolectric.buildActivity(CleanRAMActivity.class, coolDown).setup().get();
        // The test goes on only once the scan-finish layout is visible.
        waitFor(() -> activity.scanFinishLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void scanThenBoostStopsEachListedApp() throws Exception {
        CleanRAMActivity activity = scan("com.example.mail", "com.example.game");
        assertTrue(text(activity, R.id.tv_ram_current).endsWith("B"));
        assertEquals(2, activity.processNames.size());
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertTrue(activity.boostButton.isClickable());
        // 201MB is 100 for mail plus 101 for game; pid 1 is not counted.
        assertEquals("Boost 201MB", text(activity, R.id.tv_scanning));

        tap(activity, R.id.btn_boost);
        // Waits up to ten seconds for scanTask; a task that does not finish in time makes get
        // throw a TimeoutException and fails the test.
        activity.scanTask.get(10, TimeUnit.SECONDS);
        idle();
        // Every listed app must end up in killedProcesses, in the same order.
        assertEquals(activity.processNames, activity.killedProcesses);
        assertTrue(activity.boostFinished);
        assertEquals(View.VISIBLE, activity.boostView.getVisibility());
        tap(activity, R.id.ll_btn_done);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappedAppLeavesTheBoost() throws Exception {
        CleanRAMActivity activity = scan("com.example.mail", "com.example.game");
        // Tapping row 0 drops mail from the list and from the total: 201 − 100 = 101MB.
        tapItem(activity.listView, 0);
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("com.example.game", activity.processNames.get(0));
        assertEquals("Boost 101MB", text(activity, R.id.tv_scanning));

        // Called directly with a null view, and row 0 is now com.example.game, whose package URI
        // the details intent must carry.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.game", details.getDataString());
    }

    @Test
    public void ignoredAppsAreNotListed() throws Exception {
        // Stored before the scan starts, so the screen must read the ignored table as it scans.
        new SaveModeStore(RuntimeEnvironment.getApplication()).addIgnoredApp("com.example.mail");
        CleanRAMActivity activity = scan("com.example.mail", "com.example.game");
        assertEquals(1, activity.processNames.size());
        assertEquals("com.example.game", activity.processNames.get(0));
        assertFalse(activity.processNames.contains(activity.getPackageName()));
    }
}
