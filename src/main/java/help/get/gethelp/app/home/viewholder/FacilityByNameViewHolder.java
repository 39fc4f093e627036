/*
 * Fills a facility search-result row from a Facility with a name, a city and state line, a
 * thumbnail and an accreditation badge. The container click listener is attached once in the
 * constructor. It reads the inherited data and listener fields when the row is tapped, so it
 * reports whichever facility was bound last. Each bind sets both outcomes of the image choice and
 * the badge choice, so a reused holder never keeps the previous facility's picture or badge.
 */
package help.get.gethelp.app.home.viewholder;

import android.view.View;

import com.cloudinary.android.MediaManager;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.app.GlideApp;
import help.get.gethelp.app.home.search.FacilityByNameAdapter;
import help.get.gethelp.databinding.ItemSearchAdditionalBinding;
import help.get.gethelp.utils.BaseViewHolder;

public class FacilityByNameViewHolder extends BaseViewHolder<Facility, FacilityByNameAdapter.OnNameFacilityClickListener> {

    ItemSearchAdditionalBinding binding;

    public FacilityByNameViewHolder(View itemView) {
        super(itemView);
        binding = ItemSearchAdditionalBinding.bind(itemView);
        binding.container.setOnClickListener(v -> listener.onFacilityByNameClick(data));
    }

    @Override
    public void setDataAndListener(Facility data, FacilityByNameAdapter.OnNameFacilityClickListener listener) {
        super.setDataAndListener(data, listener);
        binding.name.setText(data.name);

        // The address string resource is formatted with city as its first argument and state as
        // its second.
        String description = context.getString(R.string.address, data.city, data.state);
        binding.description.setText(description);

        if (data.imageExist()) {
            showImage(data.thumbnailUrl);
        } else {
            clearImage();
        }

        if (data.accredited) {
            showAccreditedMode();
        } else {
            binding.accredited.setVisibility(View.GONE);
        }
    }

    private void showImage(String publicId) {
        // The stored value is used as a Cloudinary public id: MediaManager builds the delivery URL
        // from it, and Glide loads that URL center-cropped to fill the view.
        String url = MediaManager.get().url().generate(publicId);

        GlideApp.with(binding.image)
                .load(url)
                .centerCrop()
                .into(binding.image);
    }

    private void clearImage() {
        // The placeholder goes through Glide rather than being set on the view directly. Glide
        // then replaces any request still pending on this view, so a late image from an earlier
        // bind cannot overwrite the placeholder.
        GlideApp.with(binding.image)
                .load(R.drawable.ph_facility)
                .into(binding.image);
    }

    private void showAccreditedMode() {
        binding.accredited.setVisibility(View.VISIBLE);
    }

}
