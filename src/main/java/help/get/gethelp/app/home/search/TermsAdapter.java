/*
 * Adapter for a list of Service terms, each shown by name. Tapping a row passes the Service at
 * that row's position to the listener given at construction.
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

public class TermsAdapter extends BaseAdapter<Service, TermsAdapter.ViewHolder> {
    private OnTermsClickListener listener;
    TermsAdapter(OnTermsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<Service> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from term_item, which must contain a TextView with id tv_term.
        return new ViewHolder(getView(parent, R.layout.term_item));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Package-private, so only classes in this package can act as the click listener.
     */
    interface OnTermsClickListener{
        void onTermsClick(Service item);
    }

    /**
     * An inner class so that the click handler can reach the adapter's items and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        ViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.tv_term);
            title.setOnClickListener(view1 -> {
                // The adapter position is read at tap time, so the reported item is the one the
                // row shows at that moment.
                listener.onTermsClick(items.get(getAdapterPosition()));
            });
        }
    }
}
