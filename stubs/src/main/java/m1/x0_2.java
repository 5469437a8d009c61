package m1;

import android.view.View;

// Stand-in for RecyclerView's view holder (R8 name m1.x0_2). It holds only the members this
// project calls: the constructor and itemView.
public abstract class x0_2 {
    public final View itemView;

    public x0_2(View itemView) {
        this.itemView = itemView;
    }
}
