/*
 * Fills a favorites row from a Favorite by unpacking its Facility into a name, a city and state
 * line, a round thumbnail, a distance or map label, an accreditation badge and availability. Three
 * click listeners are set once in the constructor and read the inherited data and listener fields
 * at tap time, so they act on the Favorite bound last. Tapping the row opens the facility, the
 * bookmark reports the Favorite with its current adapter position, and the distance label asks for
 * the map. Every branch in the bind writes its view in both cases, so a recycled row shows nothing
 * from its previous item.
 */
package help.get.gethelp.app.home.viewholder;

import android.view.View;

import com.cloudinary.android.MediaManager;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.Favorite;
import help.get.gethelp.app.GlideApp;
import help.get.gethelp.app.home.favorites.FavoriteAdapter;
import help.get.gethelp.databinding.ItemSearchBinding;
import help.get.gethelp.utils.BaseViewHolder;
import help.get.gethelp.utils.ViewUtils;

import java.text.DecimalFormat;

public class FavoritesViewHolder extends BaseViewHolder<Favorite, FavoriteAdapter.OnFavoriteClickListener> {

    ItemSearchBinding binding;

    public FavoritesViewHolder(View itemView) {
        super(itemView);
        binding = ItemSearchBinding.bind(itemView);
        binding.favorites.setImageResource(R.drawable.ic_bookmark_on); // always on

        binding.container.setOnClickListener(v -> listener.onFacilityClick(data.facility));
        // getBindingAdapterPosition is read at tap time, not at bind time, so it gives the row's
        // current place in the adapter rather than where it was when bound.
        binding.favorites.setOnClickListener(v -> listener.onFavoriteClick(data, getBindingAdapterPosition()));
        binding.distance.setOnClickListener(v -> listener.onMapClick(data.facility));
    }

    @Override
    public void setDataAndListener(Favorite data, FavoriteAdapter.OnFavoriteClickListener listener) {
        super.setDataAndListener(data, listener);
        Facility facility = data.facility;
        binding.name.setText(facility.name);

        String description = context.getString(R.string.address, facility.city, facility.state);
        binding.description.setText(description);

        if (facility.imageExist()) {
            showImage(facility.thumbnailUrl);
        } else {
            clearImage();
        }

        // A distance of exactly 0 is never shown as a number; the label falls back to the map
        // text, which still opens the map through the constructor's listener. Otherwise "#.#"
        // keeps at most one decimal and drops a trailing zero: 12.34 becomes "12.3" and 5.0
        // becomes "5", and the result is inserted into the miles string.
        if (facility.getDistance() != 0) {
            DecimalFormat df = new DecimalFormat("#.#");
            String distance = context.getString(R.string.miles, df.format(facility.getDistance()));
            binding.distance.setText(distance);
        } else
            binding.distance.setText(context.getString(R.string.map));

        if (facility.accredited) {
            showAccreditedMode();
        } else {
            binding.accredited.setVisibility(View.GONE);
        }

        // The availability view is drawn by ViewUtils from the facility status, so how each status
        // looks is decided there and not in this holder.
        ViewUtils.bindAvailability(binding.availability, facility.status);
    }

    private void showImage(String publicId) {
        // MediaManager builds the delivery URL from the public id, and Glide crops the image to a
        // circle, unlike the square center crop used for search results.
        String url = MediaManager.get().url().generate(publicId);

        GlideApp.with(binding.image)
                .load(url)
                .circleCrop()
                .into(binding.image);
    }

    private void clearImage() {
        GlideApp.with(binding.image)
                .load(R.drawable.ph_facility)
                .into(binding.image);
    }

    private void showAccreditedMode() {
        binding.accredited.setVisibility(View.VISIBLE);
    }
}
