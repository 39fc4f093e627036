/*
 * Renders a mixed list of DetailsItem values in which header rows and entry rows use different
 * layouts. getItemViewType maps each item's DetailsType to an int code, and onCreateViewHolder
 * picks the layout and holder class from that code. onBindViewHolder only sets the item's text,
 * because both holder kinds expose the same setText.
 */
package help.get.gethelp.app.facility.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.app.facility.details.DetailsItem;
import help.get.gethelp.databinding.HeaderLicenseBinding;
import help.get.gethelp.databinding.ItemLicenseBinding;
import help.get.gethelp.utils.BaseAdapter;
import help.get.gethelp.utils.BaseViewHolder;

public class DetailsWithHeaderAdapter extends BaseAdapter<DetailsItem, DetailsWithHeaderAdapter.ViewHolder> {
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_HEADER = 0;

    @Override
    public int getItemViewType(int position) {
        // Only HEADER maps to TYPE_HEADER; ITEM and any other enum value fall through to
        // TYPE_ITEM.
        switch (getItem(position).getViewType()) {
            case HEADER:
                return TYPE_HEADER;
            case ITEM:
            default:
                return TYPE_ITEM;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These codes must match getItemViewType; any code other than TYPE_HEADER gets the
        // item_license layout.
        if (viewType == TYPE_HEADER){
            View view = getView(parent, R.layout.header_license);
            return new HeaderViewHolder(view);
        }
        View view = getView(parent, R.layout.item_license);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setText(getItem(position).getText());
    }

    /**
     * A shared base lets onBindViewHolder call setText without knowing whether the holder uses the
     * header or the item binding.
     */
    static abstract class ViewHolder extends BaseViewHolder{
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void setText(String text);
    }

    static class ItemViewHolder extends ViewHolder{
        ItemLicenseBinding binding;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemLicenseBinding.bind(itemView);
        }

        @Override
        void setText(String text) {
            binding.text.setText(text);
        }
    }

    static class HeaderViewHolder extends ViewHolder{
        HeaderLicenseBinding binding;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = HeaderLicenseBinding.bind(itemView);
        }

        @Override
        void setText(String text) {
            binding.tvHeader.setText(text);
        }
    }
}
