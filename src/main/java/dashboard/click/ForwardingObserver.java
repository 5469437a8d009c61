/*
 * Adapts LiveData observation to a wrapped callback. Kinds 0 and 1 pass each value to the
 * delegate's invoke. Any other kind casts the delegate to ValueHandler and calls handle instead of
 * invoke. Equality and hash code come from the delegate alone, so two adapters around equal
 * delegates compare as the same observer, whatever their kinds.
 */
package dashboard.click;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each observed value to the delegate. Every kind ends in the same invoke call; kind only
 * changes the cast.
 */
public final class ForwardingObserver implements Observer {
    public final int kind;
    public final Function1 delegate;

    public ForwardingObserver(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    delegate.invoke(obj);
                    return;
                }
            case 1:
                {
                    delegate.invoke(obj);
                    return;
                }
            // A delegate that is not a ValueHandler throws ClassCastException here, on the first
            // value delivered.
            default:
                {
                    ((ValueHandler) delegate).handle(obj);
                    return;
                }
        }
    }

    /**
     * Returns the same delegate for every kind. The default cast only checks that it is a
     * ValueHandler.
     */
    public final Function1 getDelegate() {
        switch (kind) {
            case 0:
                return delegate;
            case 1:
                return delegate;
            default:
                return (ValueHandler) delegate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // The other object must be a ForwardingObserver; its delegate is compared and kind
                // is ignored. So a kind-0 and a kind-1 adapter around the same delegate are equal.
                return obj instanceof Observer && obj instanceof ForwardingObserver ? delegate.equals(((ForwardingObserver) obj).getDelegate()) : false;
            case 1:
                return obj instanceof Observer && obj instanceof ForwardingObserver ? delegate.equals(((ForwardingObserver) obj).getDelegate()) : false;
            default:
                return obj instanceof Observer && obj instanceof ForwardingObserver ? ((ValueHandler) delegate).equals(((ForwardingObserver) obj).getDelegate()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // Hashing the delegate keeps hashCode consistent with equals.
                return delegate.hashCode();
            case 1:
                return delegate.hashCode();
            default:
                return ((ValueHandler) delegate).hashCode();
        }
    }
}
