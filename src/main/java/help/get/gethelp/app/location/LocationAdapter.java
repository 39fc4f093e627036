/*
 * Feeds a RecyclerView with Address objects, one LocationViewHolder per row inflated from
 * item_location. Every row is handed the same click listener given at construction. Replacing the
 * list through setItems redraws all rows at once.
 */
package help.get.gethelp.app.location;

import android.location.Address;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.app.facility.viewholder.LocationViewHolder;
import help.get.gethelp.utils.BaseAdapter;

import java.util.List;

public class LocationAdapter extends BaseAdapter<Address, LocationViewHolder> {

    private OnLocationItemClickListener listener;

    LocationAdapter(OnLocationItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(@NonNull List<Address> items) {
        super.setItems(items);
        // This invalidates every row, so a new list of any length, including an empty one, is
        // redrawn in full without per-item animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(getView(parent, R.layout.item_location));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        // Every holder gets the same listener, which receives the Address of the tapped row.
        holder.setDataAndListener(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        // The count comes from the inherited items list, so an empty list yields no rows.
        return items.size();
    }

    public interface OnLocationItemClickListener {
        void onItemClick(Address address);
    }

}
