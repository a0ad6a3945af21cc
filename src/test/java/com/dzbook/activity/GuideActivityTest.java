/*
 * Runs the launch flow under Robolectric: LogoActivity starts GuideActivity, whose controller may
 * broadcast a home-screen shortcut, moves the pager, turns swiping on or off and enters the store.
 * On first launch, entering starts DzIntentService with type 2 and opens Main2Activity with a from
 * extra; later entries do neither. With storage removed, entering shows a toast and finishes
 * instead. Each opening sets the storage state first.
 */
package com.dzbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.dzbook.service.DzIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * One application per test, so broadcasts and preferences carry over between openings within a
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private GuideActivity guide;
    private ViewGroup content;

    /** Opens the guide as the app does: the launcher's LogoActivity starts it. */
    private ViewPager openGuide(String storageState) {
        // Set before the activities are built, so code run from onCreate sees this state.
        ShadowEnvironment.setExternalStorageState(storageState);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // The guide is built from the intent LogoActivity started, so it gets exactly what the
        // launcher path passes.
        guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(logo).getNextStartedActivity()).setup().get();
        content = guide.findViewById(android.R.id.content);
        // The content's first child is the guide's LinearLayout, whose children are the pager and
        // then the button.
        return (ViewPager) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void shortcutIsBroadcastOnlyWhenTheLauncherHasNone() {
        openGuide(Environment.MEDIA_MOUNTED);
        // With no cursor set, the first broadcast is INSTALL_SHORTCUT, named Book Store, with the
        // push icon and an intent back to LogoActivity.
        Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("Book Store", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals("com.tsxs:drawable/push", ((Intent.ShortcutIconResource) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName);
        assertEquals(LogoActivity.class.getName(), ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());

        // The content resolver now answers with a Book Store/push row, so the second opening finds
        // the shortcut and broadcasts nothing.
        RoboCursor installed = new RoboCursor();
        installed.setResults(new Object[][]{{"Book Store", "push"}});
        shadowOf(app.getContentResolver()).setCursor(installed);
        // Drops the first opening's broadcast, so the check sees only the second.
        shadowOf(app).clearBroadcastIntents();
        openGuide(Environment.MEDIA_MOUNTED);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void enteringStartsLabelServiceAndFromOnFirstLaunchOnly() {
        openGuide(Environment.MEDIA_MOUNTED);
        Button button = (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        // Three clicks: two move from page 0 to page 2 and the third enters.
        for (int i = 0; i < 3; i++) {
            button.performClick();
        }
        Intent service = shadowOf(guide).getNextStartedService();
        assertEquals(DzIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(2, service.getIntExtra("service_type", 0));
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), main.getComponent().getClassName());
        // The from extra names GuideActivity only on this first entry.
        assertEquals(GuideActivity.class.getName(), main.getStringExtra("from"));
        assertTrue(guide.isFinishing());
        // Entering also emptied the content frame.
        assertEquals(0, content.getChildCount());

        // The second opening in this test is no longer a first launch: entering starts no service
        // and passes no from extra, though Main2Activity still opens.
        openGuide(Environment.MEDIA_MOUNTED);
        guide.controller.enterWithoutLabels();
        assertNull(shadowOf(guide).getNextStartedService());
        assertFalse(shadowOf(guide).getNextStartedActivity().hasExtra("from"));
    }

    @Test
    public void labelServiceKeepsTheLabels() {
        openGuide(Environment.MEDIA_MOUNTED);
        guide.controller.enterApp(new ArrayList<>(List.of("都市", "历史")));
        // Robolectric does not run services by itself, so the started intent is handled here by
        // hand.
        Robolectric.buildIntentService(DzIntentService.class, shadowOf(guide).getNextStartedService()).create().handleIntent();
        // The labels are stored in order as a JSON array string.
        assertEquals("[\"都市\",\"历史\"]", app.getSharedPreferences("dzbook", 0).getString("build_in_book_read_label", null));
    }

    @Test
    public void enteringWithoutStorageToastsAndFinishes() {
        // With storage removed, entering shows the toast, finishes the guide and starts no
        // activity.
        openGuide(Environment.MEDIA_REMOVED);
        guide.controller.enterWithoutLabels();
        assertEquals("存储卡不存在,请检查存储卡!", ShadowToast.getTextOfLatestToast());
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void nextStopsAtTheLastPage() {
        ViewPager pager = openGuide(Environment.MEDIA_MOUNTED);
        // Four moves from page 0 end on page 2: moves past the last page do nothing.
        for (int i = 0; i < 4; i++) {
            guide.controller.moveToNextItem();
        }
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void swipingCanBeTurnedOffAndOn() {
        ViewPager pager = openGuide(Environment.MEDIA_MOUNTED);
        // With swiping off, GuidePager returns false for every touch, so the drag leaves it on
        // page 0.
        guide.controller.setScrollState(false);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        guide.controller.setScrollState(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    private void swipeLeft(ViewPager pager) {
        // Nine events 20 ms apart: down at 90% of the width, seven moves each 10% further left, up
        // at 10%; the 80% leftward drag turns to the next page.
        for (int step = 0; step <= 8; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, action, pager.getWidth() * (0.9f - step * 0.1f), 100, 0));
        }
    }
}
