/*
 * Fetches a channel's template data off the main thread and hands the result to a ChannelView on
 * the main thread, logging a stats event for each outcome. loadTemplet runs the store request on
 * the io scheduler and delivers it to an observer on the Android main thread. The view supplies
 * the Activity used for the request and also receives the result, the empty view or the no-network
 * view. trackSubTemplet logs a click event carrying the sub template's id and title.
 */
package ca;

import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.bean.Store.TempletsInfo;
import com.dzbook.net.StoreRequest;

import bx.StatsTracker;
import bz.ChannelView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChannelLoader {

    private ChannelView view;

    public ChannelLoader(ChannelView view) {
        this.view = view;
    }

    /**
     * The page number is sent as a string. The emitter sends one item or one error and never
     * completes, so per call either onNext or onError runs.
     */
    public void loadTemplet(String type,String id,int page) {
        Observable.create(new ObservableOnSubscribe<TempletsInfo>() {
            @Override
            public void subscribe(ObservableEmitter<TempletsInfo> e) {
                try {
                    TempletsInfo info = StoreRequest.getInstance(view.getActivity()).requestChannelTemplets(type, id, page+"");
                    e.onNext(info);
                } catch (Exception exception){
                    // Any exception thrown by the request goes to onError, which runs on the main
                    // thread.
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TempletsInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final TempletsInfo info) {
                // Data counts as present only when the response is non-null, reports success and
                // contains a channel. Otherwise the empty view is shown even though the request
                // worked, so is_success stays 1 while has_data is 2.
                if(info != null && info.isSuccess() && info.isContainChannel()) {
                    view.setChannelDatas(info);
                    HashMap<String,String> map = new HashMap<>();
                    map.put("is_success","1");
                    map.put("has_data","1");
                    StatsTracker.getInstance().logEvent("259_dtxfjg",map,"");
                } else {
                    view.hideLoadding();
                    view.showEmptyView();
                    HashMap<String,String> map = new HashMap<>();
                    map.put("is_success","1");
                    map.put("has_data","2");
                    StatsTracker.getInstance().logEvent("259_dtxfjg",map,"");
                }
            }

            // Reached when the request throws. It is logged as is_success 2 and has_data 2, which
            // separates a failed request from an empty one.
            @Override
            public void onError(Throwable e) {
                view.hideLoadding();
                view.showNoNetView();
                HashMap<String,String> map = new HashMap<>();
                map.put("is_success","2");
                map.put("has_data","2");
                StatsTracker.getInstance().logEvent("259_dtxfjg",map,"");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * subInfo must be non-null. Its id goes into the extra map and its title is passed as a
     * separate argument.
     */
    public void trackSubTemplet(SubTempletInfo subInfo) {
        HashMap<String,String> map = new HashMap<>();
        map.put("channelid",subInfo.id);
        StatsTracker.getInstance().logClick("nsc","pd1",subInfo.title,map,"");
    }
}
