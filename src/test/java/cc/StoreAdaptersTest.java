/*
 * Checks under Robolectric that the cc store adapters bind what they have and clear what they
 * lack. Positions past the data, or a null templet, bind empty titles, and the templet adapters
 * that release on recycle leave a TempletView holding only its title. Each check creates, binds
 * and recycles one holder, then reads the title it shows.
 */
package cc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.view.store.TempletView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by both tests, but JUnit builds a new test instance per method, so items start empty
     * each time.
     */
    private final TempletInfo templet = new TempletInfo();

    /**
     * Create, bind and recycle run in that order, so the view shows its state after recycling; an
     * adapter that releases on recycle returns an emptied view.
     */
    private View bound(DelegateAdapter.Adapter<StoreViewHolder> adapter, int position) {
        StoreViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        adapter.onViewRecycled(holder);
        return holder.itemView;
    }

    private String title(View view) {
        // A TempletView's first child is its title TextView, and item views are TextViews
        // themselves.
        return ((TextView) (view instanceof TempletView ? ((TempletView) view).getChildAt(0) : view)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void missingItemsBindNull() {
        // One item only: the factory's first adapter shows it at position 0 and empty text at 1,
        // and its second adapter has nothing to show at 0.
        templet.items.add(new SubTempletInfo());
        templet.items.get(0).title = "新书一";
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        new SubTempletAdapterFactory(context, null).addAdapters(adapters, templet.items);
        assertEquals("新书一", title(bound(adapters.get(0), 0)));
        assertEquals("", title(bound(adapters.get(0), 1)));
        assertEquals("", title(bound(adapters.get(1), 0)));
        assertEquals("", title(bound(new PairTempletAdapter(context, templet, null), 1)));
        // A null templet binds as empty instead of throwing.
        assertEquals("", title(bound(new PairTempletAdapter(context, null, null), 0)));
    }

    @Test
    public void recycledHoldersAreReleased() {
        templet.title = "猜你喜欢";
        templet.items.add(new SubTempletInfo());
        // SingleItemAdapter keeps its content through recycling, still showing the templet title.
        assertEquals("猜你喜欢", title(bound(new SingleItemAdapter(templet, null), 0)));
        // Recycled and clearable templets bind null on recycle: empty title and one child, no item
        // views.
        for (View view : List.of(bound(new RecycledTempletAdapter(templet, null), 0), bound(new ClearableTempletAdapter(templet, null), 0))) {
            assertEquals("", title(view));
            assertEquals(1, ((TempletView) view).getChildCount());
        }
    }
}
