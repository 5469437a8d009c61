// Stand-in for androidx.customview's AbsSavedState (R8 name w0.b_2); holds only the members this project calls.
package w0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    private final Parcelable superState;

    public b_2(Parcelable superState) {
        this.superState = superState;
    }

    public b_2(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
