package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android host, not a test: runs the app under Robolectric (which runs only in a
 * JUnit runner) with the store stand-in up. It starts the launcher intent as Android does, follows
 * the activities started until one waits for the user, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        StoreServer.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tsxs");
        Activity activity = null;
        for (; intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            System.out.println("Started " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        System.out.println("The screen shows: " + shown(activity.getWindow().getDecorView(), new ArrayList<String>()));
        StoreServer.stop();
    }

    /** The texts that view shows on the screen, added to texts. */
    public static List<String> shown(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
