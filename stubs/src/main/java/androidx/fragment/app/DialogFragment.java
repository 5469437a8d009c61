package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Lifecycle;

// Stand-in for androidx.fragment's DialogFragment. It holds only the members this project calls:
// show(manager, tag) shows it, dismissInternal(allowStateLoss, fromOnDismiss) dismisses it.
// Its view is shown in a Dialog while it is started; dismissing the dialog removes the fragment.
public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean dismissed;

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(null, this, tag);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        manager.remove(this);
    }

    @Override
    void moveTo(Lifecycle.State target) {
        super.moveTo(target);
        View view = getView();
        if (view != null && dialog == null) {
            // Always a plain Dialog here; androidx builds it through the overridable
            // onCreateDialog.
            dialog = new Dialog(requireActivity());
            dialog.setContentView(view);
            dialog.setOnDismissListener(shown -> dismissInternal(true, true));
        }
        if (dialog == null) {
            return;
        }
        if (view == null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        } else if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }
}
