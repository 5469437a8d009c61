package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

// Stand-in for the fragments' viewModels() owner lambdas that R8 put in androidx.lifecycle (R8
// name l0_2). It holds only the members this project calls: ids 5 and 7 return x, ids 6 and 8
// return what the Function0 x returns.
public final class l0_2 implements Function0<Object> {
    public final int id;
    public final Object x;

    public l0_2(int id, Object x) {
        this.id = id;
        this.x = x;
    }

    @Override
    public Object invoke() {
        return id == 6 || id == 8 ? ((Function0<?>) x).invoke() : x;
    }
}
