package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Parcelable;

// Stand-in for androidx.core's IconCompat. It holds only the members this project calls: the
// fields a (type, 2 = resource), b (resource name), c (data), d (parcelable), e (resource id),
// f, g (tints), h (tint mode), i, j (package) and the default tint mode k.
public class IconCompat {
    public static final PorterDuff.Mode k = PorterDuff.Mode.SRC_IN;
    public int a;
    public Object b;
    public byte[] c;
    public Parcelable d;
    public int e;
    public int f;
    public ColorStateList g;
    public PorterDuff.Mode h;
    public String i;
    public String j;

    public IconCompat(int type) {
        this.a = type;
    }
}
