package com.dzbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.dzbook.service.DzIntentService;
import com.tsxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private GuideActivity guide;
    private ViewPager pager;

    /** The guide as the app opens it: the launcher's LogoActivity starts it. */
    private void openGuide(String storageState) {
        ShadowEnvironment.setExternalStorageState(storageState);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(logo).getNextStartedActivity()).setup().get();
        pager = (ViewPager) ((ViewGroup) pagerParent()).getChildAt(0);
    }

    private ViewGroup pagerParent() {
        return (ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Context prefs() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void shortcutIsBroadcastOnlyWhenTheLauncherHasNone() {
        openGuide(Environment.MEDIA_MOUNTED);
        Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("Book Store", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals("com.tsxs:drawable/push", icon.resourceName);
        Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(LogoActivity.class.getName(), open.getComponent().getClassName());

        RoboCursor installed = new RoboCursor();
        installed.setResults(new Object[][]{{"Book Store", "push"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(installed);
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        openGuide(Environment.MEDIA_MOUNTED);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void enteringOnFirstLaunchStartsLabelServiceAndOpensMainWithFrom() {
        openGuide(Environment.MEDIA_MOUNTED);
        Button button = (Button) pagerParent().getChildAt(1);
        button.performClick();
        button.performClick();
        assertEquals(guide.getString(R.string.guide_enter), button.getText().toString());
        button.performClick();

        Intent service = shadowOf(guide).getNextStartedService();
        assertEquals(DzIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(2, service.getIntExtra("service_type", 0));
        assertTrue(service.hasExtra("build_in_book_read_label"));
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), main.getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), main.getStringExtra("from"));
        assertTrue(guide.isFinishing());
        assertEquals(0, ((ViewGroup) guide.findViewById(android.R.id.content)).getChildCount());

        openGuide(Environment.MEDIA_MOUNTED);
        guide.controller.enterWithoutLabels();
        assertNull(shadowOf(guide).getNextStartedService());
        assertFalse(shadowOf(guide).getNextStartedActivity().hasExtra("from"));
    }

    @Test
    public void labelServiceKeepsTheLabelsOfTheFirstEntry() {
        openGuide(Environment.MEDIA_MOUNTED);
        guide.controller.enterApp(new ArrayList<>(Arrays.asList("都市", "历史")));
        Robolectric.buildIntentService(DzIntentService.class, shadowOf(guide).getNextStartedService()).create().handleIntent();
        assertEquals("[\"都市\",\"历史\"]", prefs().getSharedPreferences("dzbook", 0).getString("build_in_book_read_label", null));
    }

    @Test
    public void enteringWithoutStorageToastsAndFinishes() {
        openGuide(Environment.MEDIA_REMOVED);
        guide.controller.enterWithoutLabels();
        assertEquals("存储卡不存在,请检查存储卡!", ShadowToast.getTextOfLatestToast());
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void nextStopsAtTheLastPage() {
        openGuide(Environment.MEDIA_MOUNTED);
        for (int i = 0; i < 4; i++) {
            guide.controller.moveToNextItem();
        }
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void swipingCanBeTurnedOffAndOn() {
        openGuide(Environment.MEDIA_MOUNTED);
        guide.controller.setScrollState(false);
        swipeLeft();
        assertEquals(0, pager.getCurrentItem());
        guide.controller.setScrollState(true);
        swipeLeft();
        assertEquals(1, pager.getCurrentItem());
    }

    private void swipeLeft() {
        float y = pager.getHeight() / 2f;
        int width = pager.getWidth();
        for (int step = 0; step <= 8; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, action, width * (0.9f - step * 0.1f), y, 0));
        }
    }
}
