package viewcompat;

import java.util.WeakHashMap;

// Stand-in for androidx.core's ViewCompat view map. It holds only the member this project reads:
// map.
public final class ViewTags {
    public static final WeakHashMap map = new WeakHashMap();

    private ViewTags() {
    }
}
