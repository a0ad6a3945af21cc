/*
 * Builds the launch guide in code: a three-page pager over a button, with a StartupController
 * created once the layout is set. A button tap asks the controller to move one page on, or, on the
 * last page, to enter the app, and a page listener keeps the button's label in step with the page.
 * The LaunchView methods let the controller read {page count, current index}, set the page, turn
 * swiping on or off and empty the content frame.
 */
package com.dzbook.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bz.LaunchView;
import ca.StartupController;

import com.tsxs.R;

/**
 * The launch screen: guide pages, and a button that moves to the next page or, on the last, enters.
 */
public class GuideActivity extends Activity implements LaunchView {

    /**
     * The page texts; their count sets the pager's item count and the last index, 2, at which the
     * button enters instead of moving on.
     */
    private static final String[] PAGES = {"发现", "阅读", "收藏"};

    /**
     * Package-visible, and GuideActivityTest calls it directly; it is null until onCreate sets it
     * after setContentView.
     */
    StartupController controller;
    private GuidePager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new GuidePager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(PAGES[position]);
                page.setTextSize(32);
                page.setTextColor(Color.WHITE);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(0xFF3F7FBF);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        final Button button = new Button(this);
        button.setText(R.string.guide_next);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared with the last index, 2: a tap on page 0 or 1 moves on, and on page 2 it
                // enters with no labels chosen.
                if (pager.getCurrentItem() < PAGES.length - 1) {
                    controller.moveToNextItem();
                } else {
                    controller.enterWithoutLabels();
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, swipes included, so the label reads enter only on the
                // last page.
                button.setText(position < PAGES.length - 1 ? R.string.guide_next : R.string.guide_enter);
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the pager fill whatever height the button leaves.
        layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(button);
        setContentView(layout);

        // Created after the layout exists because it works on the pager and content frame;
        // ensureShortcut runs on every creation, and GuideActivityTest shows it broadcasts only
        // when the launcher lacks the shortcut.
        controller = new StartupController(this);
        controller.ensureShortcut();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Empties the activity's content frame; the activity itself stays until it is finished.
     */
    @Override
    public void destroyView() {
        ((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
    }

    @Override
    public int[] getCurrentItemData() {
        // For example {3, 2} on the last page.
        return new int[]{PAGES.length, pager.getCurrentItem()};
    }

    @Override
    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    @Override
    public void setViewPagerScrollState(boolean scroll) {
        // Read by GuidePager on every touch, so the change applies from the next gesture;
        // setCurrentItem still turns pages with swiping off.
        pager.scroll = scroll;
    }

    /** A pager whose swiping can be turned off. */
    static class GuidePager extends ViewPager {

        /**
         * When false, both touch hooks return false and the pager neither intercepts nor handles a
         * drag.
         */
        boolean scroll = true;

        GuidePager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // The && short-circuits: with scroll off the superclass never sees the event, so no
            // drag can start.
            return scroll && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return scroll && super.onTouchEvent(event);
        }
    }
}
