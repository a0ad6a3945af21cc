/*
 * Holds press-highlight state for one View: two translucent black paints, the screen density and a
 * touch slop scaled from it. slop and longPressTimeout are static, so each new instance overwrites
 * the values shared by all others. resetPress clears the press state, recomputes slop and
 * distance, and requests a redraw.
 */
package cb;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewConfiguration;

public class PressHighlighter {

    private static int slop = 6;
    private static boolean skipPress = false;
    private static boolean enabled = true;
    private static int longPressTimeout;

    private static long durationMs = 100;

    private long pressStartTime = 0;
    float density = 2.0f;
    private Paint fillPaint;
    private Paint shadowPaint;


    View view = null;
    boolean visible= false;
    private boolean pressed;
    private int distance;
    private int maxDistance;

    public PressHighlighter(View view) {
        this.view = view;
        fillPaint = new Paint();
        shadowPaint = new Paint();

        fillPaint.setColor(0x66000000);
        shadowPaint.setColor(0x44000000);

        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        try {
            density = view.getContext().getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            density = 2.0f;
        }
        // Slop is 6 dp in pixels, for example 12 px at density 2.0.
        slop = (int)(6.0f * density);
    }

    public void resetPress() {
        pressStartTime = 0L;
        slop = (int)(6.0f *  density);
        pressed = false;

        // distance is 50 dp capped at maxDistance. At density 2.0 that is min(100, maxDistance).
        distance = Math.min((int)(50.0f * density), maxDistance);
        try {
            // postInvalidate can be called from any thread, and any failure is ignored.
            view.postInvalidate();
        } catch (Exception e) {

        }
    }
}
