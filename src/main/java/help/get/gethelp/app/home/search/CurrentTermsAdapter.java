/*
 * Adapter for the list of search terms (Service items) the user has already picked. addItem and
 * removeItem change the list one row at a time with matching insert and remove notices, so
 * RecyclerView can animate them. Every holder receives the click listener given at construction.
 */
package help.get.gethelp.app.home.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Service;
import help.get.gethelp.app.home.viewholder.CurrentTermsViewHolder;
import help.get.gethelp.utils.BaseAdapter;

import java.util.List;

public class CurrentTermsAdapter extends BaseAdapter<Service, CurrentTermsViewHolder> {

    private OnSelectedTermsClickListener listener;

    CurrentTermsAdapter(OnSelectedTermsClickListener listener) {
        this.listener = listener;
    }

    public void addItem(Service item) {
        // The old size is the index of the appended item; with three items the new one is inserted
        // and announced at position 3.
        int position = items.size();
        items.add(item);
        notifyItemInserted(position);
    }

    @Override
    public List<Service> getItems() {
        // Returns the live list, so a caller that edits it directly must notify the adapter
        // itself.
        return items;
    }

    @Override
    public void setItems(List<Service> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CurrentTermsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentTermsViewHolder(getView(parent, R.layout.item_current_terms));
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentTermsViewHolder holder, int position) {
        holder.setDataAndListener(getItem(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void removeItem(Service item) {
        // Matching uses equals on Service. When the same item is in the list twice, only the first
        // copy is removed.
        int position = items.indexOf(item);
        // Removing an item that is not in the list does nothing and sends no notice.
        if (position < 0) return;
        items.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnSelectedTermsClickListener {
        void onSelectedItemClick(Service item);
    }
}
