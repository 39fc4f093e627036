/*
 * Shows one selected search term (a Service) in a row: its name goes into the label, and the
 * remove button reports that Service to the adapter's listener. The view binding is made once in
 * the constructor and reused on every bind.
 */
package help.get.gethelp.app.home.viewholder;

import android.view.View;

import help.get.gethelp.api.response.Service;
import help.get.gethelp.app.home.search.CurrentTermsAdapter;
import help.get.gethelp.databinding.ItemCurrentTermsBinding;
import help.get.gethelp.utils.BaseViewHolder;

public class CurrentTermsViewHolder extends BaseViewHolder<Service, CurrentTermsAdapter.OnSelectedTermsClickListener> {

    ItemCurrentTermsBinding binding;

    public CurrentTermsViewHolder(View itemView) {
        super(itemView);
        binding = ItemCurrentTermsBinding.bind(itemView);
    }

    @Override
    public void setDataAndListener(Service data, CurrentTermsAdapter.OnSelectedTermsClickListener listener) {
        super.setDataAndListener(data, listener);
        binding.tvTerm.setText(data.name);
        // The lambda captures this bind's data and listener parameters, so each rebind replaces
        // the click handler and the button reports the item currently shown.
        binding.btnRemove.setOnClickListener(v -> listener.onSelectedItemClick(data));
    }

}
