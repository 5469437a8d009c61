package snapping;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for the card snap helper (a RecyclerView SnapHelper). It holds only the members this
// project calls. When a drag of the row ends, it scrolls the card whose left edge is nearest the
// list's start to that start, so the list settles on one card.
public class CardSnapHelper implements View.OnTouchListener {
    private RecyclerView recyclerView;

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            settle();
        }
        return false;
    }

    private void settle() {
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            int left = recyclerView.getChildAt(i).getLeft() - recyclerView.getPaddingLeft();
            if (Math.abs(left) < Math.abs(distance)) {
                distance = left;
            }
        }
        if (distance == Integer.MAX_VALUE) {
            return;
        }
        int[] scrolled = {0};
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.addUpdateListener(update -> {
            int value = (int) update.getAnimatedValue();
            recyclerView.scrollBy(value - scrolled[0], 0);
            scrolled[0] = value;
        });
        animator.start();
    }
}
