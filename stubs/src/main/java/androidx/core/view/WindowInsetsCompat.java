// Stand-in for androidx.core's WindowInsetsCompat; this project only passes it along, so it has no
// members.
package androidx.core.view;

public final class WindowInsetsCompat {
}
