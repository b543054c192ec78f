/*
 * Robolectric tests of the launch screen ActivityQC, run with native graphics so its window really
 * renders. The first test prints the visible texts, writes a PNG of the screen, opens battery info
 * and then leaves through both buttons of the exit dialog. The second steps the charging-tips
 * dialog to its end and back.
 */
package minebex.fastcharger.batterysaver;

import static minebex.fastcharger.batterysaver.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import minebex.fastcharger.batterysaver.util.SaveModeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start: README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsScreenAndExitDialog() throws Exception {
        ActivityQC activity = start(ActivityQC.class);
        View screen = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        for (TextView view : texts(screen)) {
            shown.append(view.getText()).append('\n');
        }
        System.out.print("ActivityQC shows:\n" + shown);
        // Draws the decor view at its laid-out size into an ARGB bitmap; PNG is lossless, so the
        // quality of 100 has no effect.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream throws if the target directory does not exist.
        FileOutputStream png = new FileOutputStream("target/activity_qc.png");
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        png.close();
        assertTrue(shown.toString().contains("Battery info"));

        tap(activity, R.id.btn_battery_info);
        follow(activity, BatteryInfoActivity.class);

        // Back opens the exit dialog instead of finishing, and Close finishes the activity.
        activity.onBackPressed();
        tapInDialog("Close");
        assertTrue(activity.isFinishing());

        activity = start(ActivityQC.class);
        activity.onBackPressed();
        // Rate us finishes the activity, stores TEMP_REMINDER_LEVEL as "2" and opens a VIEW intent
        // whose data ends with the app's id.
        tapInDialog("Rate us");
        assertTrue(activity.isFinishing());
        assertEquals("2", new SaveModeStore(activity).getValue("TEMP_REMINDER_LEVEL"));
        // Despite its name, this is the started intent, not a SaveModeStore.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=minebex.fastcharger.batterysaver"));
    }

    @Test
    public void tipsStepForwardAndBack() {
        ActivityQC activity = start(ActivityQC.class);
        tap(activity, R.id.btn_charging_tips);
        SettingDialog tips = activity.settingDialog;
        String[] titles = {activity.getString(R.string.healthy_charging_tips), activity.getString(R.string.healthy_charging_tips_1),
                activity.getString(R.string.healthy_charging_tips_2), activity.getString(R.string.healthy_charging_tips_3)};
        // Tips start at tip 1 (title index 0); four Nexts visit tips 2, 3 and 4, then stay on 4,
        // so Math.min(tip, 4) - 1 gives indices 1, 2, 3, 3.
        for (int tip = 2; tip <= 5; tip++) {
            tapInDialog("Next");
            assertEquals(titles[Math.min(tip, 4) - 1], tips.tipTitle.getText().toString());
        }
        assertEquals(4, tips.tipIndex);
        // On the last tip the first icon shows and the second is gone; one Previous brings the
        // second icon back.
        assertEquals(View.VISIBLE, tips.tipIconOne.getVisibility());
        assertEquals(View.GONE, tips.tipIconTwo.getVisibility());
        tapInDialog("Previous");
        assertEquals(View.VISIBLE, tips.tipIconTwo.getVisibility());
        tapInDialog("Previous");
        // Three Previous steps from tip 4 return to tip 1, where the first icon is hidden.
        tapInDialog("Previous");
        assertEquals(titles[0], tips.tipTitle.getText().toString());
        assertEquals(View.GONE, tips.tipIconOne.getVisibility());
        tapInDialog("Close");
        // Close hides the dialog.
        assertTrue(!tips.dialog.isShowing());
    }
}
