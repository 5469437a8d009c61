package dashboard.click;

import androidx.lifecycle.a0_2;

import i1.j_2;

import j5.l_2;

/**
 * Forwards each observed value to the delegate. Every kind ends in the same g call; kind only
 * changes the cast.
 */
public final class ForwardingObserver implements a0_2 {
    public final int kind;
    public final l_2 delegate;

    public ForwardingObserver(l_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                {
                    delegate.g(obj);
                    return;
                }
            case 1:
                {
                    delegate.g(obj);
                    return;
                }
            default:
                {
                    ((j_2) delegate).g(obj);
                    return;
                }
        }
    }

    public final l_2 getDelegate() {
        switch (kind) {
            case 0:
                return delegate;
            case 1:
                return delegate;
            default:
                return (j_2) delegate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // Equality and hash depend only on the delegate, so two wrappers around one
                // delegate are equal and hash alike, whatever their kind.
                return obj instanceof a0_2 && obj instanceof ForwardingObserver ? delegate.equals(((ForwardingObserver) obj).getDelegate()) : false;
            case 1:
                return obj instanceof a0_2 && obj instanceof ForwardingObserver ? delegate.equals(((ForwardingObserver) obj).getDelegate()) : false;
            default:
                return obj instanceof a0_2 && obj instanceof ForwardingObserver ? ((j_2) delegate).equals(((ForwardingObserver) obj).getDelegate()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return delegate.hashCode();
            case 1:
                return delegate.hashCode();
            default:
                return ((j_2) delegate).hashCode();
        }
    }
}
