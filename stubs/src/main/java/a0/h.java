// Stand-in for a shared Parcelable.Creator (R8 name a0.h) chosen by kind; holds only kind 9, the one this project makes.
package a0;

import android.os.Parcel;
import android.os.Parcelable;

import bottomsheet.BottomSheetSavedState;

public final class h implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public h(int kind) {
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
