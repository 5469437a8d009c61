package dashboard.click;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class ForwardingObserverTest {
    @Test
    public void forwardsAndEqualsByDelegate() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> delegate = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        ForwardingObserver first = new ForwardingObserver(delegate, 0);
        first.onChanged(7);
        assertEquals(List.of(7), seen);
        assertEquals(first, new ForwardingObserver(delegate, 1));
        assertEquals(first.hashCode(), new ForwardingObserver(delegate, 1).hashCode());
        assertNotEquals(first, new ForwardingObserver(value -> Unit.INSTANCE, 0));
        assertNotEquals(first, delegate);
    }
}
