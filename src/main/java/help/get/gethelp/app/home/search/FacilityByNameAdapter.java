/*
 * Paged adapter for facilities found by name. Each row gets the listener for clicks, and binding
 * the row three from the end asks for the next page.
 */
package help.get.gethelp.app.home.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.app.home.viewholder.FacilityByNameViewHolder;
import help.get.gethelp.utils.BaseAdapter;

import java.util.List;

public class FacilityByNameAdapter extends BaseAdapter<Facility, FacilityByNameViewHolder> {

    private OnNameFacilityClickListener listener;

    FacilityByNameAdapter(OnNameFacilityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<Facility> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    void addItems(List<Facility> items) {
        // With 10 rows and a page of 5, rows 10..14 are announced as inserted.
        int positionStart = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    @NonNull
    @Override
    public FacilityByNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FacilityByNameViewHolder(getView(parent, R.layout.item_search_additional));
    }

    @Override
    public void onBindViewHolder(@NonNull FacilityByNameViewHolder holder, int position) {
        holder.setDataAndListener(items.get(position), listener);
        // With 20 rows this fires when position 17 binds, so the next page is requested before the
        // end is shown.
        if(position == items.size() - 3){
            listener.downloadNextPageByName();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnNameFacilityClickListener{
        void onFacilityByNameClick(Facility item);
        void downloadNextPageByName();
    }
}
