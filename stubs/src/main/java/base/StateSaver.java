package base;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

// Stand-in for appcompat's saved-state provider for "androidx:appcompat". It holds only the
// members this project calls. With no appcompat delegate here, it has no state to add.
public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public StateSaver(BaseActivity activity) {
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
