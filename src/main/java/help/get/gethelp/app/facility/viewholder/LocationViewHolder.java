/*
 * Shows one geocoded Address as a place name plus its country code, and forwards taps on the row
 * to the location listener.
 */
package help.get.gethelp.app.facility.viewholder;

import android.location.Address;
import android.view.View;

import help.get.gethelp.R;
import help.get.gethelp.app.location.LocationAdapter;
import help.get.gethelp.databinding.ItemLocationBinding;
import help.get.gethelp.utils.BaseViewHolder;

public class LocationViewHolder extends BaseViewHolder<Address,
    LocationAdapter.OnLocationItemClickListener> implements View.OnClickListener {

  ItemLocationBinding binding;

  public LocationViewHolder(View itemView) {
    super(itemView);
    binding = ItemLocationBinding.bind(itemView);
  }

  @Override
  public void setDataAndListener(Address data, LocationAdapter.OnLocationItemClickListener listener) {
    super.setDataAndListener(data, listener);
    // Prefers the locality, then the admin area, and fills the address string resource with that
    // name and the country code. For example, locality Paris with code FR uses Paris and FR; if
    // both names are null, the row shows an empty string.
    String userFacingName = "";
    if (data.getLocality() != null) {
      userFacingName = context.getString(R.string.address, data.getLocality(), data.getCountryCode());
    } else if (data.getAdminArea() != null) {
      userFacingName = context.getString(R.string.address, data.getAdminArea(), data.getCountryCode());
    }
    binding.tvFilterName.setText(userFacingName);
    // The holder itself is the click listener, and onClick reads the bound data, so rebinding
    // changes what a tap reports.
    binding.locationItemContainer.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // With a null listener a tap does nothing.
    if (listener != null) {
      listener.onItemClick(data);
    }
  }
}
