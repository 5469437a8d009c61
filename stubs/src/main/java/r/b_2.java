// Stand-in for a shared default instance (R8 name r.b_2) that ViewTagProperty makes sure exists; holds only what is called.
package r;

public final class b_2 {
    public static b_2 a;
}
