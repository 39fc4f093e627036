/*
 * Binds an insurance Filter to a row with its name and a checkbox. The checkbox both shows the
 * selection and toggles it.
 */
package help.get.gethelp.app.filters.viewholder;

import android.view.View;

import help.get.gethelp.app.filters.insurance.Filter;
import help.get.gethelp.app.filters.insurance.FiltersAdapter;
import help.get.gethelp.databinding.ItemFilterBinding;
import help.get.gethelp.utils.BaseViewHolder;

public class FiltersViewHolder extends BaseViewHolder<Filter, FiltersAdapter.OnFiltersListener> {

    ItemFilterBinding binding;

    public FiltersViewHolder(View view) {
        super(view);
        binding = ItemFilterBinding.bind(view);
    }

    @Override
    public void setDataAndListener(Filter item, FiltersAdapter.OnFiltersListener listener) {
        super.setDataAndListener(item, listener);

        // The name comes from the Insurance object inside the Filter.
        binding.tvFilterName.setText(item.getFilter().name);
        binding.cbSelectFilter.setChecked(item.isSelected());
        // The click listener is replaced on every bind, so a recycled holder toggles the item it
        // currently shows. The checkbox's own checked state and the Filter flag change together,
        // one click at a time.
        binding.cbSelectFilter.setOnClickListener(view -> item.changeSelected());
    }
}
