/*
 * Paged RecyclerView adapter for facility search results. It shows the name, city and state, an
 * image, the distance, an accredited badge, availability and a bookmark toggle. Binding a row
 * three from the end asks the listener for the next page, and addItems appends that page as a
 * range insert. Favourite flags are changed by position through the update methods. Ids passed to
 * setRemovesIds are cleared from favourites the next time those rows bind.
 */
package help.get.gethelp.app.home.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.MediaManager;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.app.GlideApp;
import help.get.gethelp.databinding.ItemSearchBinding;
import help.get.gethelp.utils.BaseAdapter;
import help.get.gethelp.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FacilityAdapter extends BaseAdapter<Facility, FacilityAdapter.ViewHolder> {

    /**
     * Ids of facilities whose favourite flag must be cleared; each id is consumed by the first
     * bind of a matching item.
     */
    private final List<Integer> ids = new ArrayList<>();
    /**
     * Controls whether the bookmark button is shown on rows bound after it changes.
     */
    public boolean hasFavorites;
    private OnFacilityClickListener listener;

    FacilityAdapter(OnFacilityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<Facility> items) {
        super.setItems(items);
        // Pending ids are dropped along with the old list, so they cannot clear favourites in the
        // new results.
        ids.clear();
        notifyDataSetChanged();
    }

    void addItems(List<Facility> items) {
        // With 20 rows and a page of 10, rows 20..29 are announced as inserted.
        int positionStart = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.item_search), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Facility item = items.get(position);

        // The bound item is changed before the holder reads it, so the row shows it as not a
        // favourite from this bind on.
        if (!ids.isEmpty() && ids.contains(item.id)) {
            item.favorite = false;
            // The id is boxed so that List.remove removes the value, not the element at that
            // index.
            ids.remove(Integer.valueOf(item.id));
        }

        holder.bindAll(item, hasFavorites);

        // With 20 rows, binding position 17 asks for the next page, which lets loading start
        // before the user reaches the end.
        if (position == items.size() - 3) {
            listener.downloadNextPage();
        }
    }

    void addFavoriteItem(int position) {
        items.get(position).favorite = true;
        notifyItemChanged(position);
    }

    void removeFavoriteItem(int position) {
        items.get(position).favorite = false;
        notifyItemChanged(position);
    }

    /**
     * Only the five rows starting at position are rebound. Ids for rows outside that window stay
     * queued until those rows bind.
     */
    void setRemovesIds(List<Integer> removedId, int position) {
        this.ids.addAll(removedId);
        notifyItemRangeChanged(position, 5);
    }

    /**
     * Sets the flag and redraws just that row; addFavoriteItem and removeFavoriteItem are the
     * fixed true and false cases.
     */
    void updateFavorite(int position, boolean isFavorite) {
        items.get(position).favorite = isFavorite;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnFacilityClickListener {
        void onFacilityClick(int position, Facility item);

        void onFavoriteClick(int id, String name, int position, boolean isFavorite);

        void onMapClick(Facility item);

        void downloadNextPage();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemSearchBinding binding;
        /**
         * Set on each bind and read by the click lambdas, so clicks report the item now shown
         * rather than the one shown when the holder was created.
         */
        private Facility facility;

        ViewHolder(View view, OnFacilityClickListener listener) {
            super(view);
            binding = ItemSearchBinding.bind(view);

            // The position is read at click time, so it stays correct after inserts or removals
            // above this row.
            binding.container.setOnClickListener(v -> listener.onFacilityClick(getBindingAdapterPosition(), facility));

            binding.favorites.setOnClickListener(v -> {
                listener.onFavoriteClick(facility.id, facility.name, getBindingAdapterPosition(), facility.favorite);
            });

            binding.distance.setOnClickListener(v -> {
                listener.onMapClick(facility);
            });
        }

        void showImage(String imageId) {
            // The image id is turned into a URL by Cloudinary's MediaManager, then loaded by Glide
            // and cropped to a circle.
            String imageUrl = MediaManager.get().url().generate(imageId);
            GlideApp.with(binding.image)
                    .load(imageUrl)
                    .circleCrop()
                    .into(binding.image);
        }

        void clearImage() {
            // Loading the placeholder also replaces any image left from the holder's previous
            // item.
            GlideApp.with(binding.image)
                    .load(R.drawable.ph_facility)
                    .into(binding.image);
        }

        void setFavorite(boolean isFavorite) {
            if (isFavorite) {
                binding.favorites.setImageResource(R.drawable.ic_bookmark_on);
            } else {
                binding.favorites.setImageResource(R.drawable.ic_bookmark_off);
            }
        }

        void showAccreditedMode() {
            binding.accredited.setVisibility(View.VISIBLE);
        }

        public void bindAll(Facility item, boolean hasFavorites) {
            facility = item;
            binding.name.setText(item.name);
            String description = item.city + ", " + item.state;
            binding.description.setText(description);

            if (item.imageExist()) {
                showImage(item.thumbnailUrl);
            } else {
                clearImage();
            }

            // A distance of 0 shows the map label instead of a mileage.
            if (item.getDistance() != 0) {
                // "#.#" keeps at most one decimal, so 3.46 shows as "3.5" and 12.0 shows as "12".
                DecimalFormat df = new DecimalFormat("#.#");
                String miles = itemView.getContext().getString(R.string.miles, df.format(item.getDistance()));
                binding.distance.setText(miles);
            } else {
                binding.distance.setText(R.string.map);
            }

            if (item.accredited) {
                showAccreditedMode();
            } else {
                // Hidden explicitly because a recycled holder may still show the badge from an
                // accredited item.
                binding.accredited.setVisibility(View.GONE);
            }

            binding.favorites.setVisibility(hasFavorites ? View.VISIBLE : View.GONE);
            setFavorite(item.favorite);
            ViewUtils.bindAvailability(binding.availability, item.status);
        }
    }
}
