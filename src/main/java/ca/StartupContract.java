package ca;

import java.util.ArrayList;

/**
 * What the launch screen asks of its presenter.
 */
public interface StartupContract {

    void ensureShortcut();

    void enterWithoutLabels();

    void enterApp(ArrayList<String> label);

    /**
     * Moving past the last page leaves the pager on the last page.
     */
    void moveToNextItem();

    void setScrollState(boolean scroll);
}
