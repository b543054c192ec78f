/*
 * Static helpers the screen tests share to start activities, tap views, list items and dialog
 * text, and follow started screens. Each helper that triggers a click runs the main looper
 * afterwards so that posted work has landed before the test checks anything. Dialog helpers always
 * act on ShadowDialog's latest dialog.
 */
package minebex.fastcharger.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Drives the app's screens as a user would: start, tap, follow the screen that opens. */
final class TestSupport {

    private TestSupport() {
    }

    static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup drives the activity through create, start and resume until it is visible, so its
        // views are ready to find.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the activity started last, which must be the given one. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent, so each started screen can be followed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the captured intent so the new screen receives its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tap(Activity activity, int id) {
        // performClick calls the view's click listener; an id missing from the layout makes
        // findViewById return null and the call fail.
        activity.findViewById(id).performClick();
        idle();
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view that shows the text, in the latest dialog. */
    static void tapInDialog(String text) {
        // Checks visible text views depth first, and the first exact match wins.
        for (TextView view : texts(dialogView())) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                idle();
                return;
            }
        }
        // Reaching here means no visible text matched exactly.
        throw new AssertionError("no " + text + " in the dialog");
    }

    static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<TextView>();
        // isShown leaves out views that are hidden themselves or sit under a hidden parent.
        if (root instanceof TextView && root.isShown()) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    static void tapItem(ListView list, int position) {
        // The row is made through the adapter with no recycled view, so no prior layout is needed;
        // the position is also passed as the id, so listeners reading the id get the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Lets background work finish and its results reach the screen. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times, 25 ms apart (about 5 seconds), idling after each sleep, and then
        // asserts the condition a final time.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.call());
    }

    static String text(Activity activity, int id) {
        // The cast fails if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
