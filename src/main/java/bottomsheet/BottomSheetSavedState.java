/*
 * Carries a bottom sheet's peek height, state and three flags through a Parcel, either copying
 * them from a BottomSheetBehavior or reading them back when the state is restored.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR =
            new SavedStateCreator(9);
    public final boolean hideable;
    public final int peekHeight;
    public final int state;
    public final boolean skipCollapsed;
    public final boolean fitToContents;

    /**
     * Reads in exactly the order writeToParcel writes: peek height, state, hideable,
     * skipCollapsed, fitToContents; changing one side's order without the other corrupts every
     * restored value.
     */
    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.peekHeight = source.readInt();
        this.state = source.readInt();
        // Booleans travel as ints, so only 1 reads back as true and any other value as false.
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
        this.fitToContents = source.readInt() == 1;
    }

    public BottomSheetSavedState(
            AbsSavedState superState, BottomSheetBehavior bottomSheet) {
        super(superState);
        this.peekHeight = bottomSheet.peekHeight;
        this.state = bottomSheet.state;
        this.hideable = bottomSheet.hideable;
        this.skipCollapsed = bottomSheet.skipCollapsed;
        this.fitToContents = bottomSheet.fitToContents;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the reading constructor calls super before its own
        // reads, keeping both layouts aligned.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.peekHeight);
        dest.writeInt(this.state);
        dest.writeInt(this.hideable ? 1 : 0);
        dest.writeInt(this.skipCollapsed ? 1 : 0);
        dest.writeInt(this.fitToContents ? 1 : 0);
    }
}
