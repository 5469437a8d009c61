package m1;

// Stand-in for RecyclerView's state (R8 name m1.u0_2), handed to decorations. This project reads
// none of its members.
public final class u0_2 {
}
