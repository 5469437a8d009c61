/*
 * Looks up a card's image and its three optional texts once, when the holder is created, so each
 * bind reuses the same references instead of searching the view tree again.
 */
package info;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.privacylock.R;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView batterySetting;
    public final MaterialTextView shortcutInfo;
    public final MaterialTextView tileInfo;
    public final ImageView icon;

    public InfoViewHolder(View itemView) {
        super(itemView);
        // A field is null if the inflated layout lacks that id, and InfoCardAdapter touches all
        // four on every bind.
        this.icon = itemView.findViewById(R.id.ivInfo);
        this.tileInfo = itemView.findViewById(R.id.tvTileInfo);
        this.shortcutInfo = itemView.findViewById(R.id.tvShortcutInfo);
        this.batterySetting = itemView.findViewById(R.id.tvBatterySetting);
    }
}
