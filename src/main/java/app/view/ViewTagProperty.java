package app.view;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

import app.view.a_2;
import app.view.b_2;
import app.view.m0_2;

public abstract class ViewTagProperty {
    public Object source;
    public int offset;
    public int limit;
    public int tagKey;

    public ViewTagProperty() {
        // Makes sure the shared default instance exists
        if (r.b_2.a == null) {
            r.b_2.a = new r.b_2();
        }
    }

    /**
     * Returns 0 when offset is at or past limit; otherwise reads a short from source, which must
     * then be a ByteBuffer, at this.offset plus the given offset.
     */
    public int readShort(int offset) {
        return offset < limit ? ((ByteBuffer) this.source).getShort(this.offset + offset) : 0;
    }

    public abstract Object getValue(View view);

    public abstract void setValueOnView(View view, Object obj);

    public abstract boolean isValueEqual(Object value, Object other);

    public void setValue(View v, Object value) {
        // On SDK levels at or above offset the view stores the value itself and no tag is written.
        if (Build.VERSION.SDK_INT >= this.offset) {
            setValueOnView(v, value);
            return;
        }
        Object oldValue;
        if (Build.VERSION.SDK_INT >= this.offset) {
            oldValue = getValue(v);
        } else {
            // A tag that is not an instance of the Class held in source counts as null, so a tag
            // of another type is never compared.
            oldValue = v.getTag(this.tagKey);
            if (!((Class) this.source).isInstance(oldValue)) {
                oldValue = null;
            }
        }
        if (isValueEqual(oldValue, value)) {
            View.AccessibilityDelegate delegate = m0_2.c(v);
            b_2 info = delegate == null ? null : (delegate instanceof a_2) ? ((a_2) delegate).a : new b_2(delegate);
            if (info == null) {
                info = new b_2();
            }
            m0_2.k(v, info);
            v.setTag(this.tagKey, value);
            m0_2.f(v, this.limit);
        }
    }

    public ViewTagProperty(int i) {}
}
