/*
 * Shows a store channel as a RecyclerView under vlayout's VirtualLayoutManager, with a status text
 * laid over it in a FrameLayout. onCreate shows the loading text and asks ChannelLoader for page 1
 * of the home channel; the ChannelView methods then take the answer as data, empty or no network.
 * setChannelDatas turns each templet into one or more DelegateAdapter sub-adapters by its type,
 * and a tapped item is tracked and its channel loaded into this same screen.
 */
package com.dzbook.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bz.ChannelView;
import ca.ChannelLoader;
import ca.StoreActionListener;
import cc.ClearableTempletAdapter;
import cc.PairTempletAdapter;
import cc.RecycledTempletAdapter;
import cc.SingleItemAdapter;
import cc.SubTempletAdapterFactory;
import cc.TitleTempletAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.bean.Store.TempletsInfo;
import com.tsxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's channel screen: opens on the home channel, and a tap on an item opens its channel.
 */
public class Main2Activity extends Activity implements ChannelView, StoreActionListener {

    /**
     * Sent with every load, both for the home channel and for channels opened by a tap.
     */
    private static final String CHANNEL_TYPE = "1";
    private static final String HOME_CHANNEL = "home";

    private ChannelLoader loader;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager();
        // The DelegateAdapter shares the list's layout manager, which lays out each sub-adapter's
        // items by that sub-adapter's layout helper.
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        statusView = new TextView(this);
        statusView.setGravity(Gravity.CENTER);
        FrameLayout layout = new FrameLayout(this);
        layout.addView(recyclerView);
        // Added after the list, so the status text draws on top; showStatus and hideLoadding
        // switch which of the two is visible.
        layout.addView(statusView);
        setContentView(layout);

        loader = new ChannelLoader(this);
        showStatus(R.string.loading);
        // Always page 1; the answer replaces the whole list instead of appending to it.
        loader.loadTemplet(CHANNEL_TYPE, HOME_CHANNEL, 1);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setChannelDatas(TempletsInfo info) {
        // Needs info.templets non-null, as isContainChannel guarantees when it is true. Templets
        // map in server order; type 12 may add several adapters built from its items, and an
        // unknown type adds nothing and is skipped without notice.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        for (TempletInfo templet : info.templets) {
            switch (templet.type) {
                case 3:
                    adapters.add(new SingleItemAdapter(templet, this));
                    break;
                case 4:
                    adapters.add(new TitleTempletAdapter(templet, this));
                    break;
                case 5:
                    adapters.add(new ClearableTempletAdapter(templet, this));
                    break;
                case 6:
                    adapters.add(new RecycledTempletAdapter(templet, this));
                    break;
                case 12:
                    // A new factory for each type-12 templet, appending its adapters in place so
                    // the order holds.
                    new SubTempletAdapterFactory(this, this).addAdapters(adapters, templet.items);
                    break;
                case 23:
                    adapters.add(new PairTempletAdapter(this, templet, this));
                    break;
                default:
                    break;
            }
        }
        // setAdapters replaces every earlier sub-adapter, so a tapped channel's page replaces the
        // current one.
        delegateAdapter.setAdapters(adapters);
        hideLoadding();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadding() {
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        showStatus(R.string.empty);
    }

    @Override
    public void showNoNetView() {
        showStatus(R.string.no_net);
    }

    /**
     * Hides the list first, so an old page never shows behind the empty or no-network text.
     */
    private void showStatus(int text) {
        recyclerView.setVisibility(View.GONE);
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(SubTempletInfo subInfo) {
        // Tracking comes before the load; the item's id becomes the channel id, and the new page
        // replaces this one in the same activity.
        loader.trackSubTemplet(subInfo);
        loader.loadTemplet(CHANNEL_TYPE, subInfo.id, 1);
    }
}
