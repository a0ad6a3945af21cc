/*
 * Drives the launch screen behind a LaunchView. On first entry it starts a background service with
 * the chosen labels, marks the app initialized in preferences and opens the main screen. It also
 * installs a home-screen shortcut when the launcher has none and steps the launch pager forward.
 * All Android work goes through view.getContext(), which enterApp casts to Activity, so that
 * context must be an Activity.
 */
package ca;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import bz.LaunchView;
import com.dzbook.activity.GuideActivity;
import com.dzbook.activity.LogoActivity;
import com.dzbook.activity.Main2Activity;
import com.dzbook.service.DzIntentService;
import com.dzbook.utils.PreferenceUtils;
import com.dzbook.utils.SdCardUtils;
import com.iss.view.common.ToastUtils;
import com.tsxs.R;

import java.util.ArrayList;

public class StartupController implements StartupContract {

    private LaunchView view ;

    public StartupController(LaunchView view) {
        this.view = view;
    }

    @Override
    public void ensureShortcut() {
        // The launcher's favorites are checked first so the install broadcast is sent only when no
        // entry with the app name is found. A failed query counts as not installed.
        if (!isShortcutInstalled()) {
            createShortcut();
        }
    }

    @Override
    public void enterWithoutLabels() {
        // Passes null labels, so on first launch the service gets a null label list.
        enterApp(null);
    }

    @Override
    public void enterApp(ArrayList<String> label) {
    	// The view is destroyed before anything else, and the activity is finished on both the
    	// storage-present and storage-missing paths.
    	view.destroyView();
        if(SdCardUtils.isSdCardAvailable()){
            Intent mainIntent = new Intent(view.getContext(), Main2Activity.class);
            // The isAppInitialized flag limits the label service and the from extra to the first
            // launch. The flag is set right after the service starts, so later calls only open the
            // main screen.
            boolean isAppInitialized = PreferenceUtils.getInstance(view.getContext()).getBoolean("isAppInitialized", false);
            if (!isAppInitialized) {
                startLabelService(label);
                PreferenceUtils.getInstance(view.getContext())
                  .putBoolean("isAppInitialized", true);
                mainIntent.putExtra("from", GuideActivity.class.getName());
            }
            view.getContext().startActivity(mainIntent);
            ((Activity)view.getContext()).finish();
        } else {
            // Without storage, a toast is shown and the activity finishes without opening the main
            // screen.
            ToastUtils.showToast("存储卡不存在,请检查存储卡!");
            ((Activity)view.getContext()).finish();
        }
    }

    @Override
    public void moveToNextItem() {
    	// Index 0 holds the page count and index 1 the current page. For example, with count 3,
    	// current 1 moves to 2, while current 2 is the last page and stays put.
    	int[] datas = view.getCurrentItemData();
        int count = datas[0];
        int curr = datas[1];
        if (curr < count - 1) {
        	view.setCurrentItem(++curr);
        }
    }

    @Override
    public void setScrollState(boolean scroll) {
        view.setViewPagerScrollState(scroll);
    }

    /**
     * Queries the launcher2 favorites provider for rows whose title equals the app name, and any
     * row means installed. A null cursor or any exception leaves res false.
     */
    private boolean isShortcutInstalled() {
        boolean res = false;
        Cursor cursor = null;
        try {
            cursor = view.getContext()
                         .getContentResolver()
                         .query(Uri.parse("content://com.android.launcher2.settings/favorites?notify=true"),
                             new String[]{"title", "iconResource"},
                             "title=?",
                             new String[]{view.getContext().getString(R.string.app_name)},
                             null);
            if (cursor != null && cursor.getCount() > 0) {
                res = true;
            } else {
                res = false;
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        return res;
    }

    private void createShortcut() {
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, view.getContext().getString(R.string.app_name));
        // The duplicate extra set to false asks the launcher not to add a second copy.
        shortcutIntent.putExtra("duplicate", false);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The shortcut opens LogoActivity as a MAIN/LAUNCHER entry.
        intent.setClassName(view.getContext(), LogoActivity.class.getName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        Intent.ShortcutIconResource shortcutIconResource = Intent.ShortcutIconResource
                                                               .fromContext(view.getContext(), R.drawable.push);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconResource);
        view.getContext().sendBroadcast(shortcutIntent);
    }

    private void startLabelService(ArrayList<String> label) {
        Intent intent = new Intent(view.getContext(), DzIntentService.class);
        // The service gets type 2 and the label list, which is null when entry came through
        // enterWithoutLabels.
        intent.putExtra("service_type", 2);
        intent.putStringArrayListExtra("build_in_book_read_label", label);
        view.getContext().startService(intent);
    }
}
