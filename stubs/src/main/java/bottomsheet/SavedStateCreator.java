// Stand-in for a shared Parcelable.ClassLoaderCreator chosen by kind; holds only kind 9, the one
// this project makes.
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind != 9) {
            throw new IllegalStateException("Unknown creator kind " + kind);
        }
        return new BottomSheetSavedState(source, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomSheetSavedState[size];
    }
}
