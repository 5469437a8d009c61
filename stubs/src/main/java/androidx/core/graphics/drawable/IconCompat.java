package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Parcelable;

// Stand-in for androidx.core's IconCompat. It holds only the members this project calls: the
// fields mType (2 = resource), mObj1 (resource name), mData, mParcelable, mInt1 (resource id),
// mInt2, mTintList, mTintMode, mTintModeStr, mString1 (package) and DEFAULT_TINT_MODE.
public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public int mType;
    public Object mObj1;
    public byte[] mData;
    public Parcelable mParcelable;
    public int mInt1;
    public int mInt2;
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode;
    public String mTintModeStr;
    public String mString1;

    public IconCompat(int type) {
        this.mType = type;
    }
}
