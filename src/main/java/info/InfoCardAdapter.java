/*
 * Feeds a RecyclerView five info cards inflated from one layout, giving each position a fixed
 * image and at most one visible explanatory text. onCreateViewHolder inflates the card and wraps
 * it in InfoViewHolder. onBindViewHolder casts back to that holder, widens the card in portrait
 * and picks the content by position.
 */
package info;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.privacylock.R;

public final class InfoCardAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at five in the constructor, so positions 0 to 4 each reach their own switch case.
     */
    public final int itemCount;
    public final int layoutRes;

    public InfoCardAdapter() {
         this.itemCount = 5;
         this.layoutRes = R.layout.item_card_view_info;
     }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cast holder to InfoViewHolder
        InfoViewHolder infoHolder = (InfoViewHolder) holder;
        // Width and orientation come from the system resources rather than the parent
        // RecyclerView, so the card width follows the whole display, not the list's own size or
        // padding.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        boolean isPortrait = Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Adjust card width for portrait orientation
        if (isPortrait) {
            View cardView = infoHolder.itemView;
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            // Example: a 1080 px wide screen gives 1080 × 0.935 = 1009.8, truncated to 1009 px.
            layoutParams.width = (int) (screenWidth * (93.5 / 100.0));
            cardView.setLayoutParams(layoutParams);
        }

        // Position picks the image. Positions 1, 3 and 4 also make one matching text visible; a
        // recycled holder first hides the texts. The default branch is reached only if itemCount
        // grows past five.
        infoHolder.batterySetting.setVisibility(View.GONE);
        infoHolder.shortcutInfo.setVisibility(View.GONE);
        infoHolder.tileInfo.setVisibility(View.GONE);
        switch (position) {
            case 0:
                infoHolder.icon.setImageResource(R.drawable.famous_kyiv2);
                break;
            case 1:
                infoHolder.icon.setImageResource(R.drawable.battery_settings);
                infoHolder.batterySetting.setVisibility(View.VISIBLE);
                break;
            case 2:
                infoHolder.icon.setImageResource(R.drawable.battery_unreg);
                break;
            case 3:
                infoHolder.icon.setImageResource(R.drawable.shortcut_feature);
                infoHolder.shortcutInfo.setVisibility(View.VISIBLE);
                break;
            case 4:
                infoHolder.icon.setImageResource(R.drawable.tile_feature);
                infoHolder.tileInfo.setVisibility(View.VISIBLE);
                break;
            default:
                infoHolder.icon.setImageResource(R.drawable.famous_kyiv2);
                break;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, while the parent still
        // supplies the layout params that onBindViewHolder later resizes.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        return new InfoViewHolder(itemView);
    }
}
