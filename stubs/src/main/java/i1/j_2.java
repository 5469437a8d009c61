package i1;

import kotlin.jvm.functions.Function1;

// Stand-in for a Function1 subtype (R8 name i1.j_2). It holds only the member this project calls.
public interface j_2 extends Function1<Object, Object> {
    Object g(Object obj);
}
