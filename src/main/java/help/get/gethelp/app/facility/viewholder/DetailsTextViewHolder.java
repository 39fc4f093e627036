/*
 * Binds one string into an item_additional_link row and reports that string to the listener when
 * the text is tapped.
 */
package help.get.gethelp.app.facility.viewholder;

import android.view.View;

import help.get.gethelp.app.facility.adapter.DetailsTextAdapter;
import help.get.gethelp.databinding.ItemAdditionalLinkBinding;
import help.get.gethelp.utils.BaseViewHolder;

public class DetailsTextViewHolder extends BaseViewHolder<String, DetailsTextAdapter.OnLinkClickListener> {

  ItemAdditionalLinkBinding binding;

  public DetailsTextViewHolder(View itemView) {
    super(itemView);
    binding = ItemAdditionalLinkBinding.bind(itemView);
    // The lambda reads data and listener at click time, so a recycled holder reports whatever
    // string was bound most recently.
    binding.text.setOnClickListener(v -> listener.onLinkClick(data));
  }

  @Override public void setDataAndListener(String data, DetailsTextAdapter.OnLinkClickListener listener) {
    super.setDataAndListener(data, listener);

    binding.text.setText(data);
  }
}
