// Stand-in for androidx.arch.core's executor base (R8 name j0.a_2); holds only what this project calls: its no-arg constructor.
package j0;

public class a_2 {
}
