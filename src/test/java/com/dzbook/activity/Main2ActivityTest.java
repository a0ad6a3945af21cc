/*
 * Drives Main2Activity under Robolectric against the local store server and checks two results
 * together: the events logged under the StatsTracker tag and the texts visible on screen. Each
 * test builds the activity and waits on statsAfter until enough log entries exist. It then reads
 * the screen with shown or acts on it with tap.
 */
package com.dzbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tsxs.R;

import host.AppHost;
import host.StoreServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private Main2Activity main;

    @Before
    public void startStore() throws Exception {
        StoreServer.start();
    }

    /** Runs the main thread until the stats log holds count entries. */
    private List<String> statsAfter(int count) throws InterruptedException {
        List<String> stats = new ArrayList<>();
        // Polls at most 1000 times, 10 ms apart, which is about ten seconds. On timeout it returns
        // the shorter list, so a later get(index) throws.
        for (int i = 0; i < 1000 && stats.size() < count; i++) {
            Thread.sleep(10);
            // Idling the main looper runs the work posted to the main thread before the log is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // The whole log is read again on each pass, so the list is emptied first to avoid
            // counting entries twice.
            stats.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatsTracker")) {
                stats.add(item.msg);
            }
        }
        return stats;
    }

    private List<String> shown() {
        return AppHost.shown(main.findViewById(android.R.id.content), new ArrayList<String>());
    }

    private void tap(String title) {
        // Clicks every touchable TextView whose text equals title exactly. If none matches,
        // nothing is clicked.
        for (View view : main.findViewById(android.R.id.content).getTouchables()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(title)) {
                view.performClick();
            }
        }
    }

    @Test
    public void homeChannelIsShownThroughEachAdapter() throws Exception {
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        String event = statsAfter(1).get(0);
        assertTrue(event, event.contains("259_dtxfjg") && event.contains("is_success=1") && event.contains("has_data=1"));
        List<String> shown = shown();
        for (String title : new String[]{"精选推荐", "今日主打", "都市小说", "经典名著", "唐诗三百首", "新书一", "新书二", "新书五"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
        // The absence of the loading text shows that the screen got past its loading state.
        assertTrue(!shown.contains("新书六") && !shown.contains(main.getString(R.string.loading)));
    }

    @Test
    public void tappedItemIsLoggedAndItsChannelOpenedOrEmptyView() throws Exception {
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        statsAfter(1);
        tap("都市小说");
        // The three entries are the first load, the click, and the load of the opened channel.
        List<String> stats = statsAfter(3);
        assertEquals("click nsc/pd1 都市小说 {channelid=novel} trackId=", stats.get(1));
        assertTrue(stats.get(2).contains("has_data=1"));
        assertEquals("小说频道", shown().get(0));

        tap("武侠小说");
        // Entries 3 and 4 follow the second tap. Entry 4 has has_data=2, and the screen then shows
        // only the empty text.
        String event = statsAfter(5).get(4);
        assertTrue(event, event.contains("is_success=1") && event.contains("has_data=2"));
        assertEquals(List.of(main.getString(R.string.empty)), shown());
    }

    @Test
    public void storeDownShowsTheNoNetworkView() throws Exception {
        // The server is stopped before the activity is built, so the activity's very first load
        // fails.
        StoreServer.stop();
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        String event = statsAfter(1).get(0);
        assertTrue(event, event.contains("is_success=2") && event.contains("has_data=2"));
        assertEquals(List.of(main.getString(R.string.no_net)), shown());
    }
}
