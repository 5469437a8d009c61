package m1;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for RecyclerView's item decoration (R8 name m1.g0_2). It holds only the members this
// project calls: getItemOffsets, none by default, and onDrawOver, which draws over the list.
public abstract class g0_2 {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, u0_2 state) {
        outRect.set(0, 0, 0, 0);
    }

    public void onDrawOver(Canvas canvas, RecyclerView parent) {
    }
}
