/*
 * Abstract per-view property that either hands a value straight to a subclass hook or stores it as
 * a view tag under tagKey and then refreshes the view's accessibility state. The four public
 * fields serve two roles. readShort treats source as a ByteBuffer bounded by offset and limit.
 * setValue compares offset with the platform SDK level, checks tags against source as a Class and
 * passes limit as the accessibility change type.
 */
package app.view;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.AccessibilityDelegateCompat.AccessibilityDelegateAdapter;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.flatbuffer.Utf8;

public abstract class ViewTagProperty {
    public Object source;
    public int offset;
    public int limit;
    public int tagKey;

    public ViewTagProperty() {
        // Makes sure the shared default instance exists
        if (Utf8.DEFAULT == null) {
            Utf8.DEFAULT = new Utf8();
        }
    }

    public int readShort(int offset) {
        // Returns 0 once offset reaches limit; otherwise reads two bytes at this.offset plus the
        // argument, so the field acts as a base position.
        return offset < limit ? ((ByteBuffer) this.source).getShort(this.offset + offset) : 0;
    }

    public abstract Object getValue(View view);

    public abstract void setValueOnView(View view, Object obj);

    public abstract boolean isValueEqual(Object value, Object other);

    /**
     * When the SDK level is at least offset, only the subclass writes the value; otherwise the
     * current tag is read, dropped unless it is an instance of the source class, and compared with
     * the new value.
     */
    public void setValue(View v, Object value) {
        if (Build.VERSION.SDK_INT >= this.offset) {
            setValueOnView(v, value);
            return;
        }
        Object oldValue;
        if (Build.VERSION.SDK_INT >= this.offset) {
            oldValue = getValue(v);
        } else {
            oldValue = v.getTag(this.tagKey);
            if (!((Class) this.source).isInstance(oldValue)) {
                oldValue = null;
            }
        }
        if (isValueEqual(oldValue, value)) {
            View.AccessibilityDelegate delegate = v.getAccessibilityDelegate();
            // Reuses the compat object behind an adapter, wraps any other delegate, and falls back
            // to a fresh one when none is set, so the view has a compat delegate before its tag
            // changes.
            AccessibilityDelegateCompat delegateCompat = delegate == null ? null : (delegate instanceof AccessibilityDelegateAdapter) ? ((AccessibilityDelegateAdapter) delegate).mCompat : new AccessibilityDelegateCompat(delegate);
            if (delegateCompat == null) {
                delegateCompat = new AccessibilityDelegateCompat();
            }
            ViewCompat.setAccessibilityDelegate(v, delegateCompat);
            v.setTag(this.tagKey, value);
            ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(v, this.limit);
        }
    }

    public ViewTagProperty(int i) {}
}
