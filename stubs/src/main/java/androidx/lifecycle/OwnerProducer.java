package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

// Stand-in for the fragments' viewModels() owner lambdas that the build put in androidx.lifecycle.
// It holds only the members this project calls: ids 5 and 7 return value, ids 6 and 8 return what
// the Function0 value returns.
public final class OwnerProducer implements Function0<Object> {
    public final int id;
    public final Object value;

    public OwnerProducer(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return id == 6 || id == 8 ? ((Function0<?>) value).invoke() : value;
    }
}
