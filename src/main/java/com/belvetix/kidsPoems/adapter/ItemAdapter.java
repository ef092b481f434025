/*
 * Binds a list of ItemDetails to rows inflated from adapter_item, each showing the title and a
 * favourite icon. Tapping the favourite area flips the item's flag in memory, swaps the icon and
 * saves the new value through DataBaseHelper.updateFavourite. Tapping the rest of the row starts
 * ItemDetailActivity with the item id under DATA and the adapter's selection under SELECTION. The
 * adapter keeps the caller's list reference, so the favourite toggle changes the caller's
 * ItemDetails objects in place.
 */
package com.belvetix.kidsPoems.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvetix.kidsPoems.ItemDetailActivity;
import com.belvetix.kidsPoems.R;
import com.belvetix.kidsPoems.helper.DataBaseHelper;
import com.belvetix.kidsPoems.models.ItemDetails;

import java.util.ArrayList;

import static com.belvetix.kidsPoems.interfaces.Extras.DATA;
import static com.belvetix.kidsPoems.interfaces.Extras.SELECTION;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final OnItemClickListener listener = null;
    Context context;
    private final ArrayList<ItemDetails> items;
    private int lastPosition = -1;
    /**
     * Sent unchanged as the SELECTION extra with every row tap. DataBaseHelper's next and previous
     * lookups compare this kind of value with Extras.FAVOURITE_LIST (1); every other value,
     * including ALL_LIST (0), means all rows.
     */
    private int mSelection = 0;

    public ItemAdapter(Context context, ArrayList<ItemDetails> items, int selection) {
        this.context = context;
        this.items = items;
        this.mSelection = selection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Row views are recycled, so bind must reset the icon and both click handlers on every
        // call. Otherwise a reused row would keep the previous item's image and would act on that
        // item when tapped.
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    DisplayMetrics metrics = new DisplayMetrics();

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each holder builds its own helper from the adapter's context. Building it opens no
         * connection, because updateFavourite opens and closes one on each call.
         */
        final DataBaseHelper db = new DataBaseHelper(context);
        private TextView name;
        private LinearLayout ll_favourite;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvTitle);
            image = itemView.findViewById(R.id.ivFavorite);
            ll_favourite = itemView.findViewById(R.id.llFavoriteClcik);
        }

        public void bind(final ItemDetails item, final OnItemClickListener listener) {


            // The icon is set from the flag's current value, which may already have been toggled
            // by an earlier tap on this item.
            if (item.isFavorite()) {
                image.setImageResource(R.drawable.ic_detail_favourite_icon);
            } else {
                image.setImageResource(R.drawable.ic_action_list_unfavourite);

            }

            ll_favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read when the tap happens, not when the row was bound, so
                    // repeated taps alternate. For example, false becomes true and writes "1", and
                    // the next tap writes "0".
                    if (item.isFavorite()) {
                        image.setImageResource(R.drawable.ic_action_list_unfavourite);
                        item.setFavorite(false);
                        db.updateFavourite(item.getId(), false);
                    } else {
                        image.setImageResource(R.drawable.ic_detail_favourite_icon);
                        item.setFavorite(true);
                        db.updateFavourite(item.getId(), true);
                    }
                }
            });
            name.setText(item.getTitle());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent mIntent = new Intent(context, ItemDetailActivity.class);
                    // Starting an activity from a Context that is not an Activity, such as the
                    // application context, requires FLAG_ACTIVITY_NEW_TASK.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The id is a String, the same text value passed to updateFavourite, so the
                    // receiving screen must read it as a String extra.
                    mIntent.putExtra(DATA, item.getId());
                    mIntent.putExtra(SELECTION, mSelection);
                    context.startActivity(mIntent);

                }
            });

        }


    }

    public interface OnItemClickListener {

        void onItemClick(ItemDetails item);
    }

}
