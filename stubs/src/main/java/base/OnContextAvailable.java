package base;

import android.content.Context;

// Stand-in for androidx.activity's OnContextAvailableListener, the listener type of
// BaseActivity.addOnContextAvailableListener. It holds only the member this project calls.
public interface OnContextAvailable {
    void onContextAvailable(Context context);
}
