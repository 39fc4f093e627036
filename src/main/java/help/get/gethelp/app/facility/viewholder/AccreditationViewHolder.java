/*
 * Binds one accreditation row: the name goes into the row's text view, and a tap anywhere on the
 * row reports the bound accreditation to the listener.
 */
package help.get.gethelp.app.facility.viewholder;

import android.view.View;

import help.get.gethelp.api.response.Facility;
import help.get.gethelp.app.facility.adapter.AccreditationAdapter;
import help.get.gethelp.databinding.ItemAccreditationBinding;
import help.get.gethelp.utils.BaseViewHolder;

public class AccreditationViewHolder
    extends BaseViewHolder<Facility.Accreditation, AccreditationAdapter.OnAccreditationClickListener> {

  ItemAccreditationBinding binding;

  public AccreditationViewHolder(View itemView) {
    super(itemView);

    binding = ItemAccreditationBinding.bind(itemView);

    // The handler is set once, in the constructor, and reads data and listener only when a click
    // happens. After a rebind it therefore reports the newest item, and setDataAndListener must
    // have run before the first click.
    binding.getRoot().setOnClickListener(v -> listener.onAccreditationClick(data));
  }

  @Override public void setDataAndListener(Facility.Accreditation data,
      AccreditationAdapter.OnAccreditationClickListener listener) {
    super.setDataAndListener(data, listener);

    binding.name.setText(data.name);
  }
}
