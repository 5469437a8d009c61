package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

// Stand-in for Hilt's ViewComponentManager. It holds only the member this project calls:
// FragmentContextWrapper, the context a Hilt fragment inflates its views in.
public final class ViewComponentManager {
    public static final class FragmentContextWrapper extends ContextWrapper {
        private final Fragment fragment;

        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.fragment = fragment;
        }

        /**
         * The inflater is not kept here, where Hilt's wrapper hands out a clone of it as its
         * layout inflater.
         */
        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            this(inflater.getContext(), fragment);
        }
    }
}
