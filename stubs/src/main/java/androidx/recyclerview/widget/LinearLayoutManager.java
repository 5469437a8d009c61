package androidx.recyclerview.widget;

import android.view.View;

// Stand-in for RecyclerView's LinearLayoutManager. It holds only the members this project calls:
// the orientation (0 row, 1 column) RecyclerView lays its items out in,
// findFirstVisibleItemPosition() and findViewByPosition(int).
public class LinearLayoutManager {
    final int orientation;
    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // The position of the first item at least partly inside the list, or -1.
    public int findFirstVisibleItemPosition() {
        // Before setLayoutManager this stub throws on a null list, where the library's returns -1.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (orientation == 0 ? child.getRight() > 0 && child.getLeft() < recyclerView.getWidth()
                    : child.getBottom() > 0 && child.getTop() < recyclerView.getHeight()) {
                return i;
            }
        }
        return -1;
    }

    // The view of the item at a position (every item has its child view, in order).
    public View findViewByPosition(int position) {
        return recyclerView.getChildAt(position);
    }
}
