package shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import java.util.ArrayList;
import java.util.List;

// Stand-in for androidx.core's ShortcutManagerCompat. It holds only the member this project calls:
// setDynamicShortcuts, which publishes the shortcuts (with their resource icons) as the
// platform's ShortcutInfo through ShortcutManager.
public final class Shortcuts {
    private Shortcuts() {
    }

    public static void setDynamicShortcuts(Context context, List<ShortcutSpec> shortcuts) {
        List<ShortcutInfo> infos = new ArrayList<>();
        for (ShortcutSpec spec : shortcuts) {
            infos.add(new ShortcutInfo.Builder(spec.context, spec.id)
                    .setShortLabel(spec.shortLabel)
                    .setLongLabel(spec.longLabel)
                    .setIntents(spec.intents)
                    .setIcon(Icon.createWithResource(spec.icon.mString1, spec.icon.mInt1))
                    .build());
        }
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts(infos);
    }
}
