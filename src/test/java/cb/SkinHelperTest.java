/*
 * Checks under Robolectric how SkinHelper skins a view from layout attributes. In day mode a
 * skin_name naming an existing drawable wins over day_background; in night mode night_background
 * and night_text apply. The typography code sets text size and, in day mode, text colour, or
 * leaves the size alone, and background_press creates a press highlighter whose static slop scales
 * with density.
 */
package cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.ishugui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SkinHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TextView view = new TextView(context);

    /** Skins the view as a skinnable view's constructor does, with its layout's attributes. */
    private SkinHelper skin(String skinName, String typography) {
        // Reset to 99 before each skin, so a typography code the helper ignores shows up as 99, as
        // with 13.
        view.setTextSize(99);
        // The constructor applies the skin at once; the night test also calls applySkin again.
        return new SkinHelper(view, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.day_background, "@color/white")
                .addAttribute(R.attr.night_background, "@color/day_text")
                .addAttribute(R.attr.skin_name, skinName)
                .addAttribute(R.attr.typography, typography).build());
    }

    private int background() {
        // Works only while the background is a plain ColorDrawable; a drawable skin would make the
        // cast fail.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void dayModeAppliesNamedSkinOrDayBackgroundAndDayText() {
        // push names an existing drawable, so it wins over day_background; typography 11 gives 19
        // px with day_text.
        skin("push", "11");
        assertEquals(R.drawable.push, shadowOf(view.getBackground()).getCreatedFromResId());
        assertEquals(19, view.getTextSize(), 0);
        assertEquals(context.getColor(R.color.day_text), view.getCurrentTextColor());

        // No drawable by this name, so day_background, white, applies; typography 33 gives 15 px
        // and another text colour.
        skin("no_such_skin", "33");
        assertEquals(context.getColor(R.color.white), background());
        assertEquals(15, view.getTextSize(), 0);
        assertEquals(context.getColor(R.color.store_search_selector_search_button_for_a_change), view.getCurrentTextColor());

        skin("push", "13");
        assertEquals(99, view.getTextSize(), 0);
    }

    /**
     * With the night qualifier the background is night_background, the day_text colour, not the
     * push drawable, and text takes night_text.
     */
    @Config(qualifiers = "night")
    @Test
    public void nightModeAppliesNightBackgroundAndNightText() {
        skin("push", "10").applySkin(view);
        assertEquals(context.getColor(R.color.day_text), background());
        assertEquals(20, view.getTextSize(), 0);
        assertEquals(context.getColor(R.color.night_text), view.getCurrentTextColor());
    }

    @Config(qualifiers = "xxhdpi")
    @Test
    public void pressAttributeCreatesHighlighterWithDensityScaledSlop() throws Exception {
        // Without background_press no highlighter is made.
        assertNull(skin("push", "0").pressHelper);
        new SkinHelper(view, Robolectric.buildAttributeSet().addAttribute(R.attr.background_press, "true").build()).pressHelper.resetPress();
        // slop is static, read by reflection; 18 px at xxhdpi, density 3, is 6 dp scaled.
        Field slop = PressHighlighter.class.getDeclaredField("slop");
        slop.setAccessible(true);
        assertEquals(18, slop.getInt(null));
    }
}
