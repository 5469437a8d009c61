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

import m1.a0_2;
import m1.g0_2;
import m1.u0_2;
import m1.x0_2;

// Stand-in for androidx RecyclerView. It holds only the members this project calls. It creates and
// binds one child per adapter item (no recycling), lays them out in a row or column as its
// LinearLayoutManager says, spaced by the decorations' offsets, scrolls them by drag or scrollBy,
// and lets the decorations draw over them.
public class RecyclerView extends ViewGroup {
    private final List<g0_2> decorations = new ArrayList<>();
    private final u0_2 state = new u0_2();
    private final int touchSlop;
    private a0_2 adapter;
    private LinearLayoutManager layoutManager;
    private int offset;
    private int extent;
    private float lastX;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a0_2 adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            x0_2 holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public a0_2 getAdapter() {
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

    public void addItemDecoration(g0_2 decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    private Rect insets(View child) {
        Rect sum = new Rect();
        Rect rect = new Rect();
        for (g0_2 decoration : decorations) {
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
            int dx = (int) (lastX - event.getX());
            int dy = (int) (lastY - event.getY());
            scrollBy(dx, dy);
            lastX -= dx;
            lastY -= dy;
        } else {
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (g0_2 decoration : decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }
}
