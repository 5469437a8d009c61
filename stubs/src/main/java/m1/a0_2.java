package m1;

import android.view.ViewGroup;

// Stand-in for RecyclerView's adapter (R8 name m1.a0_2). It holds only the members this project
// calls: getItemCount, onBindViewHolder and onCreateViewHolder.
public abstract class a0_2 {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(x0_2 holder, int position);

    public abstract x0_2 onCreateViewHolder(ViewGroup parent, int viewType);
}
