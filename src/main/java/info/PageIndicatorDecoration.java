/*
 * Draws a row of short line segments under a horizontal RecyclerView as a page indicator,
 * reserving room for it below every item. Each frame paints all segments white, then asks the
 * LinearLayoutManager for the first visible item and paints a highlight in a second colour based
 * on how far that item has scrolled. All sizes come from the system display density, read once in
 * the static block.
 */
package info;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    public final int indicatorHeight;
    public final float dotWidth;
    public final float dotSpacing;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;
    public static final float density;

    public PageIndicatorDecoration() {
        int dotHeightDp = 24;
        int dotWidthDp = 4;
        // Strip height and segment length are both 24 dp, the gap 4 dp and the stroke 2 dp; at
        // density 2 that gives 48, 48, 8 and 4 px.
        float dotHeight = dotHeightDp * density;
        this.indicatorHeight = (int) dotHeight;
        this.dotWidth = dotHeight;
        this.dotSpacing = dotWidthDp * density;
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.paint = new Paint();
        int dotDiameterDp = 2;
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(dotDiameterDp * density);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // The strip's space comes from adding indicatorHeight below every item, not from the
        // RecyclerView's padding.
        rect.bottom = this.indicatorHeight;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        Objects.requireNonNull(adapter);
        int itemCount = adapter.getItemCount();
        // n segments span n lengths plus n - 1 gaps; with 5 items at density 2 that is 240 + 32 =
        // 272 px, centred by halving the leftover width.
        float totalLength = (this.dotWidth * itemCount)
                + (this.dotSpacing * Math.max(0, (itemCount - 1)));
        float indicatorStartX = ((parent.getWidth() - totalLength) / 2.0F);
        // Segments sit on the vertical middle of the band reserved by getItemOffsets.
        float indicatorPosY = parent.getHeight() - (this.indicatorHeight / 2.0F);
        this.paint.setColor(Color.WHITE);
        float itemWidth = this.dotWidth + this.dotSpacing;
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(start, indicatorPosY, start + this.dotWidth, indicatorPosY, this.paint);
            start += itemWidth;
        }
        LinearLayoutManager layoutManager = parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // -1 means nothing is laid out yet, so only the white segments are drawn.
        if (activePosition == -1) {
            return;
        }
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();
        // left / width is 0 when the first visible item is aligned with the list's left edge and
        // changes as it scrolls; the interpolator then shapes that ratio into progress.
        float progress = this.interpolator.getInterpolation(left / (float) width);
        this.paint.setColor(1751672936);
        // With zero progress the current page's segment is drawn in full in the highlight colour.
        if (progress == 0.0F) {
            float highlightStart = indicatorStartX + itemWidth * activePosition;
            canvas.drawLine(highlightStart, indicatorPosY, highlightStart + this.dotWidth, indicatorPosY,
                    this.paint);
        } else {
            // Otherwise a part of length dotWidth × progress is drawn starting one step to the
            // right of the current segment, and nothing is drawn when the current item is the
            // last.
            float highlightStart = indicatorStartX + (itemWidth * activePosition);
            float expansionRange = this.dotWidth * progress;
            if (activePosition < itemCount - 1) {
                float rightGap = highlightStart + itemWidth;
                canvas.drawLine(rightGap, indicatorPosY, rightGap + expansionRange, indicatorPosY,
                        this.paint);
            }
        }
    }

    // Initialize the screen density
    static {
        density = Resources.getSystem().getDisplayMetrics().density;
    }
}
