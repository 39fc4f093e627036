/*
 * Adapter for search-term suggestions shown as one text line each. A tap reports the Service at
 * the row's current position. clearList empties the list in place and redraws.
 */
package help.get.gethelp.app.home.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Service;
import help.get.gethelp.utils.BaseAdapter;

import java.util.List;

public class SearchTermsAdapter extends BaseAdapter<Service, SearchTermsAdapter.ViewHolder> {

    private OnSearchTermsClickListener listener;

    SearchTermsAdapter(OnSearchTermsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<Service> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    void clearList(){
        // Empties the adapter's own list, so any caller still holding that list sees it empty too.
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.item_search_term));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown; the click handler in the holder looks up the whole item.
        holder.title.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnSearchTermsClickListener{
        void onSearchTermsClick(Service item);
    }

    /**
     * An inner, non-static class so that the click handler can read the adapter's items and
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        ViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.tv_term);
            // The item is looked up when the tap happens, not when the row binds, so it matches
            // the row's position at that moment.
            title.setOnClickListener(view1 -> {
                // No position while the list is being cleared or laid out again.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    listener.onSearchTermsClick(items.get(getAdapterPosition()));
            });
        }
    }
}
