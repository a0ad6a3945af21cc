package bz;

import android.app.Activity;

import com.dzbook.bean.Store.TempletsInfo;

/**
 * The store's channel screen, as ca.ChannelLoader drives it.
 */
public interface ChannelView {

    Activity getActivity();

    /**
     * Main2Activity builds one adapter per templet type it knows and drops the rest.
     */
    void setChannelDatas(TempletsInfo info);

    void hideLoadding();

    void showEmptyView();

    void showNoNetView();
}
