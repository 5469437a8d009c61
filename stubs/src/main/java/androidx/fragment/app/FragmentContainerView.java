package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import base.BaseActivity;

// Stand-in for androidx.fragment's FragmentContainerView. It holds only the members this project
// calls: the XML constructor, which adds the fragment its android:name names (handing it the
// tag's attributes through onInflate) to its BaseActivity's FragmentManager, in this view.
public final class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.name});
        String name = array.getString(0);
        array.recycle();
        if (name == null) {
            return;
        }
        Context activity = context;
        while (!(activity instanceof BaseActivity)) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        // androidx throws when the container has no android:id; this does not check.
        Fragment fragment = Fragment.instantiate(context, name);
        fragment.onInflate(context, attrs, null);
        ((BaseActivity) activity).getSupportFragmentManager().add(this, fragment, null);
    }
}
