package androidx.activity;

import android.graphics.Color;

// Stand-in for androidx.activity's default bar scrims (R8 name s_2). It holds only the members
// this project calls: a (light) and b (dark).
public final class s_2 {
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private s_2() {
    }
}
