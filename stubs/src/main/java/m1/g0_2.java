package m1;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for RecyclerView's item decoration (R8 name m1.g0_2). It holds only the members this
// project calls: a(...) an item's offsets, none by default; c(...) draws over the list.
public abstract class g0_2 {
    public void a(Rect outRect, View view, RecyclerView parent, u0_2 state) {
        outRect.set(0, 0, 0, 0);
    }

    public void c(Canvas canvas, RecyclerView parent) {
    }
}
