package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

// Stand-in for androidx RecyclerView. It holds only the members this project calls. It creates and
// binds one child per adapter item (no recycling), lays them out in a row or column as its
// LinearLayoutManager says, spaced by the decorations' offsets, scrolls them by drag or scrollBy,
// and lets the decorations draw over them. Its nested Adapter, ViewHolder, ItemDecoration and
// State stand in for the library's.
public class RecyclerView extends ViewGroup {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private int offset;
    private int extent;
    private float lastX;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A null adapter throws here, where the library's setAdapter accepts null and empties the
     * list.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Every item is created and bound once, up front, and kept; the library binds only items
        // near view and recycles them.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0, where the library passes the adapter's
            // getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    private Rect insets(View child) {
        Rect sum = new Rect();
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) {
            decoration.getItemOffsets(rect, child, this, state);
            sum.set(sum.left + rect.left, sum.top + rect.top, sum.right + rect.right, sum.bottom + rect.bottom);
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layoutManager == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        boolean row = layoutManager.orientation == 0;
        int along = 0;
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect in = insets(child);
            LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + in.left + in.right, params.width),
                    getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + in.top + in.bottom, params.height));
            int width = in.left + child.getMeasuredWidth() + in.right;
            int height = in.top + child.getMeasuredHeight() + in.bottom;
            along += row ? width : height;
            across = Math.max(across, row ? height : width);
        }
        setMeasuredDimension(resolveSize((row ? along : across) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((row ? across : along) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) {
            return;
        }
        boolean row = layoutManager.orientation == 0;
        int position = (row ? getPaddingLeft() : getPaddingTop()) - offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect in = insets(child);
            int left = row ? position + in.left : getPaddingLeft() + in.left;
            int top = row ? getPaddingTop() + in.top : position + in.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            position += row ? in.left + child.getMeasuredWidth() + in.right : in.top + child.getMeasuredHeight() + in.bottom;
        }
        extent = position + offset + (row ? getPaddingRight() : getPaddingBottom());
    }

    // Scrolls the items along the orientation, within their extent.
    @Override
    public void scrollBy(int x, int y) {
        if (layoutManager == null) {
            return;
        }
        boolean row = layoutManager.orientation == 0;
        int range = Math.max(0, extent - (row ? getWidth() : getHeight()));
        int delta = Math.max(0, Math.min(range, offset + (row ? x : y))) - offset;
        offset += delta;
        for (int i = 0; i < getChildCount(); i++) {
            if (row) {
                getChildAt(i).offsetLeftAndRight(-delta);
            } else {
                getChildAt(i).offsetTopAndBottom(-delta);
            }
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - lastX, event.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A move scrolls at once, without the touch slop the library's drag waits for.
            int dx = (int) (lastX - event.getX());
            int dy = (int) (lastY - event.getY());
            scrollBy(dx, dy);
            lastX -= dx;
            lastY -= dy;
        } else {
            // Lifting the finger starts no fling, unlike the library, which flings with the
            // release velocity.
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }

    // Stand-in for RecyclerView's adapter. It holds only the members this project calls:
    // getItemCount, onBindViewHolder and onCreateViewHolder.
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    }

    // Stand-in for RecyclerView's view holder. It holds only the members this project calls: the
    // constructor and itemView.
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    // Stand-in for RecyclerView's item decoration. It holds only the members this project calls:
    // getItemOffsets, none by default, and onDrawOver, which draws over the list.
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent) {
        }
    }

    // Stand-in for RecyclerView's state, handed to decorations. This project reads none of its
    // members.
    public static final class State {
    }
}
