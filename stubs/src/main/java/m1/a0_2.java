package m1;

import android.view.ViewGroup;

// Stand-in for RecyclerView's adapter (R8 name m1.a0_2). It holds only the members this project
// calls: a() item count, d(holder, position) bind, e(parent, viewType) create.
public abstract class a0_2 {
    public abstract int a();

    public abstract void d(x0_2 holder, int position);

    public abstract x0_2 e(ViewGroup parent, int viewType);
}
