package bx;

import android.util.Log;

import java.util.Map;

/**
 * Stats events of the app. The analytics service behind it is not part of this app: each event
 * is recorded in the log under the tag StatsTracker, with its parameters.
 */
public class StatsTracker {

    private static final String TAG = "StatsTracker";
    /**
     * The single shared instance. Both methods only write to the log, so calls have no other
     * effect.
     */
    private static final StatsTracker INSTANCE = new StatsTracker();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * A null map or trackId goes into the log as the text null.
     */
    public void logEvent(String event, Map<String, String> map, String trackId) {
        Log.i(TAG, "event " + event + " " + map + " trackId=" + trackId);
    }

    public void logClick(String module, String zone, String title, Map<String, String> map, String trackId) {
        Log.i(TAG, "click " + module + "/" + zone + " " + title + " " + map + " trackId=" + trackId);
    }
}
