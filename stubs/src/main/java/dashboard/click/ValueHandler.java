package dashboard.click;

import kotlin.jvm.functions.Function1;

// Stand-in for a Function1 subtype that handles an observed value through its own method. It holds
// only the member this project calls.
public interface ValueHandler extends Function1<Object, Object> {
    Object handle(Object obj);
}
