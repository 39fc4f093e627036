/*
 * Adapter for a list of selectable insurance Filter rows. Holders get a null listener, so a
 * checkbox click changes the selection only on the Filter object itself. Callers read the
 * selection back from their own list.
 */
package help.get.gethelp.app.filters.insurance;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.app.filters.viewholder.FiltersViewHolder;
import help.get.gethelp.utils.BaseAdapter;

import java.util.List;

public class FiltersAdapter extends BaseAdapter<Filter, FiltersViewHolder> {

    @Override
    public void setItems(List<Filter> items) {
        super.setItems(items);
        // A full refresh is needed because the whole list may be replaced, and no per-item diff is
        // computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FiltersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from item_filter.
        return new FiltersViewHolder(getView(parent, R.layout.item_filter));
    }

    @Override
    public void onBindViewHolder(@NonNull FiltersViewHolder holder, int position) {
        holder.setDataAndListener(getItem(position), null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnFiltersListener {
        void onClick(Filter newSelected);
    }
}
