/*
 * Reads a View's dz_skin attributes once and applies day or night backgrounds and text styles to
 * it according to ThemeConfig.isNightMode. The constructor stores the skin name, the day and night
 * background ids, a text style code, an optional tint paint and, when background_press is true, a
 * PressHighlighter for the view. It then applies the current mode right away. applySkin reapplies
 * the same stored values later, and text styling touches only TextView instances with a non-zero
 * style code.
 */
package cb;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dzbook.ThemeConfig;
import com.dzbook.utils.SkinUtils;
import com.ishugui.R;

public class SkinHelper {

    /**
     * Null unless background_press was set to true in the layout attributes.
     */
    public PressHighlighter pressHelper = null;
    /**
     * Zero means no text style. Non-zero codes outside those handled in applyNightText and
     * applyDayText leave the text unchanged.
     */
    private int textStyle = 0;
    /**
     * These are resource ids, and zero means unset, so the view's background is left as it is.
     */
    private int dayBackground = 0;
    private int nightBackground = 0;
    private String skinName = null;
    private Paint tintPaint;


    public SkinHelper(View view, AttributeSet attrs) {
        final TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.dz_skin);
        // Only the attributes actually present are iterated, so unset fields keep their zero or
        // null defaults.
        final int count = typedArray.getIndexCount();
        TypedValue tv = new TypedValue();
        for (int i = 0; i < count; ++i) {
            int attr = typedArray.getIndex(i);
            // The border attribute is not read here.
            if (attr == R.styleable.dz_skin_skin_name) {
                this.skinName = typedArray.getString(attr);
            } else if (attr == R.styleable.dz_skin_day_background) {
                this.dayBackground = typedArray.getResourceId(attr, 0);
            } else if (attr == R.styleable.dz_skin_night_background) {
                this.nightBackground = typedArray.getResourceId(attr, 0);
            } else if (attr == R.styleable.dz_skin_background_press) {
                boolean isNeed = typedArray.getBoolean(attr, false);
                if (isNeed) {
                    pressHelper = new PressHighlighter(view);
                }
            } else if (attr == R.styleable.dz_skin_typography) {
                textStyle = typedArray.getInt(attr, 0);
            } else if (attr == R.styleable.dz_skin_tint_color) {
                typedArray.getValue(attr, tv);
                // Only a value whose type falls in the color-int range creates tintPaint. Any
                // other value type leaves it null.
                if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    tintPaint = new Paint();
                    tintPaint.setColor(tv.data);
                }
            }
        }
        // Styling reads only the copied fields, not the typed array, so the array can be recycled
        // right afterwards.
        applySkinMode(view, ThemeConfig.isNightMode());
        typedArray.recycle();
    }

    public void applySkin(View view) {
        applySkinMode(view, ThemeConfig.isNightMode());
    }




    /**
     * Synchronized so two calls on the same helper do not interleave. In night mode only
     * nightBackground is considered; in day mode the named skin is tried first and dayBackground
     * is used only when applyNamedSkin returns false.
     */
    private synchronized void applySkinMode(final View view, boolean isNightMode) {
        if (isNightMode) {
            if (nightBackground != 0) {
                view.setBackgroundResource(nightBackground);
            }
        } else if (!SkinUtils.applyNamedSkin(view, skinName) && dayBackground != 0) {
            view.setBackgroundResource(dayBackground);
        }
        // For example, style 21 in day mode sets 13 sp with day_text_sub, and in night mode 13 sp
        // with night_text_sub.
        if (textStyle != 0 && view instanceof TextView) {
            TextView tv = (TextView) view;
            final Resources resources = view.getContext().getResources();
            if (isNightMode) {
                applyNightText(tv,resources);
            } else {
                applyDayText(tv,resources);
            }
        }
    }

    // text style codes map to a text size in sp and a color
    private void applyNightText(TextView tv, Resources resources) {
        // Codes 10 and 31, which are white in day mode, use night_text and night_button_main_text
        // here.
        switch (textStyle) {
            case 10:
                applyTextStyle(resources,tv, 20, com.tsxs.R.color.night_text);
                break;
            case 11:
                applyTextStyle(resources,tv, 19, com.tsxs.R.color.night_text);
                break;
            case 12:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.night_text);
                break;
            case 20:
                applyTextStyle(resources,tv, 13, com.tsxs.R.color.night_text);
                break;
            case 21:
                applyTextStyle(resources,tv, 13, com.tsxs.R.color.night_text_sub);
                break;
            case 22:
                applyTextStyle(resources,tv, 13, com.tsxs.R.color.night_text);
                break;
            case 23:
                applyTextStyle(resources,tv, 17, com.tsxs.R.color.night_text);
                break;
            case 31:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.night_button_main_text);
                break;
            case 32:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.night_text);
                break;
            case 33:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.night_text);
                break;
            default:
                break;
        }
    }

    private void applyDayText(TextView tv, Resources resources) {
        // Several codes share a size and color, for example 20 and 22 both give 13 sp day_text.
        // Code 33 uses the search button color instead.
        switch (textStyle) {
            case 10:
                applyTextStyle(resources,tv, 20, com.tsxs.R.color.white);
                break;
            case 11:
                applyTextStyle(resources,tv, 19, com.tsxs.R.color.day_text);
                break;
            case 12:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.day_text);
                break;
            case 20:
                applyTextStyle(resources,tv, 13, com.tsxs.R.color.day_text);
                break;
            case 21:
                applyTextStyle(resources,tv, 13, com.tsxs.R.color.day_text_sub);
                break;
            case 22:
                applyTextStyle(resources,tv, 13, com.tsxs.R.color.day_text);
                break;
            case 23:
                applyTextStyle(resources,tv, 17, com.tsxs.R.color.day_text);
                break;
            case 31:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.white);
                break;
            case 32:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.day_text);
                break;
            case 33:
                applyTextStyle(resources,tv, 15, com.tsxs.R.color.store_search_selector_search_button_for_a_change);
                break;
            default:
                break;
        }
    }

    private void applyTextStyle(Resources resources,TextView tv, int textSize, int color) {
        // The one-argument setTextSize takes the value in sp.
        tv.setTextSize(textSize);
        tv.setTextColor(resources.getColor(color));
    }

}
