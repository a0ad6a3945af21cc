package bz;

import android.content.Context;

/**
 * The launch screen's pager, as ca.StartupController drives it.
 */
public interface LaunchView {

    Context getContext();

    void destroyView();

    /** {item count, current index} of the pager. */
    int[] getCurrentItemData();

    void setCurrentItem(int item);

    /**
     * False stops only the user's swipes; setCurrentItem still moves the pager.
     */
    void setViewPagerScrollState(boolean scroll);
}
