package shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

// Stand-in for androidx.core's ShortcutInfoCompat. It holds only the fields this project sets,
// which Shortcuts publishes.
public class ShortcutSpec {
    public Context context;
    public String id;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public Intent[] intents;
    public IconCompat icon;
}
