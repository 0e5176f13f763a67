package custom.UIComponent.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.HashSet;
import java.util.Set;

import model.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every instance adds itself to the shared static set and registers with the default EventBus at
 * construction and while it is attached to a window. Each row can then follow scroll offsets
 * posted by another row.
 */
public class TableRowHorizontalScrollView extends HorizontalScrollView {

    /**
     * The constructors and onAttachedToWindow add entries, and onDetachedFromWindow removes them.
     * unregisterAllHorizontalScrollView walks this set.
     */
    public static Set<TableRowHorizontalScrollView> mTableRowHorizontalScrollViewSet = new HashSet<>();

    public TableRowHorizontalScrollView(Context context) {
        super(context);
        mTableRowHorizontalScrollViewSet.add(this);
        EventBus.getDefault().register(this);
    }

    public TableRowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTableRowHorizontalScrollViewSet.add(this);
        EventBus.getDefault().register(this);
    }

    public TableRowHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTableRowHorizontalScrollViewSet.add(this);
        EventBus.getDefault().register(this);
    }

    @TargetApi(21)
    public TableRowHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTableRowHorizontalScrollViewSet.add(this);
        EventBus.getDefault().register(this);
    }

    private boolean isChanged = false;
    private OnScrollListener listener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && !isChanged) {
            listener.onScroll(this, l, t);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTableRowHorizontalScrollViewSet.add(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row that leaves its window, with its screen or its table, is let go.
        mTableRowHorizontalScrollViewSet.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Subscribe
    public void onEventMainThread(Event event) {
        // If it is own's view, skip.
        if (event.getView() == this) {
            return;
        }
        // Any other registered view moves to the sender's x and y offsets without posting its own.
        isChanged = true;
        scrollTo(event.getX(), event.getY());
        isChanged = false;
    }

    public interface OnScrollListener {
        void onScroll(HorizontalScrollView scrollView, int x, int y);
    }

    /**
     * The isRegistered check means calling this again only skips views that are already
     * unregistered. The set itself is left intact.
     */
    public static void unregisterAllHorizontalScrollView() {
        for (TableRowHorizontalScrollView view : mTableRowHorizontalScrollViewSet) {
            if (EventBus.getDefault().isRegistered(view)) {
                EventBus.getDefault().unregister(view);
            }
        }
    }
}
