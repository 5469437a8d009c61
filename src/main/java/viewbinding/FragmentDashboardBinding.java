/*
 * Holds the dashboard's root and thirteen of its child views, all passed to the constructor and
 * final afterwards, so one binding always refers to the views of a single inflated layout.
 */
package viewbinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * The views of fragment_dashboard that DashboardFragment keeps, named after their ids.
 */
public final class FragmentDashboardBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonSettings;
    public final FloatingActionButton floatingActionButton;
    public final ShimmerFrameLayout frameLayout;
    public final MaterialCardView mcInfoFrame;
    /**
     * The six radio buttons are declared in alphabetical order of name, and the constructor takes
     * them in the same order.
     */
    public final MaterialRadioButton rbFifteenMinutes;
    public final MaterialRadioButton rbFiveMinute;
    public final MaterialRadioButton rbOneMinute;
    public final MaterialRadioButton rbSixtyMinute;
    public final MaterialRadioButton rbThirtyMinute;
    public final MaterialRadioButton rbThreeMinute;
    /**
     * Shows no items until an adapter and a layout manager are set on it.
     */
    public final RecyclerView rvInfoCard;
    public final TextView tvApplicationVersion;
    public final TextView tvHints;

    /**
     * Arguments are positional and the six radio buttons share one type, so swapping two of them
     * still compiles but binds the wrong views.
     */
    public FragmentDashboardBinding(ConstraintLayout root, MaterialButton buttonSettings,
            FloatingActionButton floatingActionButton, ShimmerFrameLayout frameLayout,
            MaterialCardView mcInfoFrame, MaterialRadioButton rbFifteenMinutes,
            MaterialRadioButton rbFiveMinute, MaterialRadioButton rbOneMinute,
            MaterialRadioButton rbSixtyMinute, MaterialRadioButton rbThirtyMinute,
            MaterialRadioButton rbThreeMinute, RecyclerView rvInfoCard,
            TextView tvApplicationVersion, TextView tvHints) {
        this.root = root;
        this.buttonSettings = buttonSettings;
        this.floatingActionButton = floatingActionButton;
        this.frameLayout = frameLayout;
        this.mcInfoFrame = mcInfoFrame;
        this.rbFifteenMinutes = rbFifteenMinutes;
        this.rbFiveMinute = rbFiveMinute;
        this.rbOneMinute = rbOneMinute;
        this.rbSixtyMinute = rbSixtyMinute;
        this.rbThirtyMinute = rbThirtyMinute;
        this.rbThreeMinute = rbThreeMinute;
        this.rvInfoCard = rvInfoCard;
        this.tvApplicationVersion = tvApplicationVersion;
        this.tvHints = tvHints;
    }
}
