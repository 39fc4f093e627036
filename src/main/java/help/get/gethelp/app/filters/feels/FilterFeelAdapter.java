/*
 * RecyclerView adapter that shows LevelOfCare items as range-slider rows. Each row is bound with a
 * null listener, so slider changes are written back to the items by the holder itself. resetItems
 * clears every item's bounds and usage, then redraws all rows so the sliders show the reset
 * values.
 */
package help.get.gethelp.app.filters.feels;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.app.filters.viewholder.FilterFeelViewHolder;
import help.get.gethelp.utils.BaseAdapter;
import help.get.gethelp.utils.LevelOfCare;

public class FilterFeelAdapter extends BaseAdapter<LevelOfCare, FilterFeelViewHolder> {
    @NonNull
    @Override
    public FilterFeelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each row is inflated from item_filter_feel and wrapped in a FilterFeelViewHolder.
        return new FilterFeelViewHolder(getView(parent, R.layout.item_filter_feel));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterFeelViewHolder holder, int position) {
        holder.setDataAndListener(getItem(position), null);
    }

    /**
     * Reset goes through the shared item objects, so the values a holder wrote back are cleared
     * too; notifyDataSetChanged makes every visible holder rebind with the reset values.
     */
    void resetItems() {
        for(LevelOfCare levelOfCare : getItems()){
            levelOfCare.resetMinValue();
            levelOfCare.resetMaxValue();
            levelOfCare.cancelUsage();
        }
        notifyDataSetChanged();
    }

    public interface OnFilterFeelListener {
        void onClick();
    }
}
