/*
 * Generic RecyclerView adapter base that owns its item list; subclasses supply view holders and
 * binding, using getView to inflate rows without attaching them to the parent.
 */
package help.get.gethelp.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, P extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<P> {

    protected List<T> items = new ArrayList<>();

    protected View getView(ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Copies into the owned list instead of keeping the caller's list, and sends no change
     * notification, so callers must notify afterwards.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    protected void updateItem(int position) {
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        // Rebinds the shifted rows; removing index 2 of 5 refreshes from position 2 with count 4.
        notifyItemRangeChanged(position, items.size());
    }
}
