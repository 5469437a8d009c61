// Stand-in for androidx.core's WindowInsetsCompat (R8 name o1_2); this project only passes it along, so it has no members.
package app.view;

public final class o1_2 {
}
