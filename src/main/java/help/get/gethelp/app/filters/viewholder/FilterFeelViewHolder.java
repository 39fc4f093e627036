/*
 * Binds one LevelOfCare item to a row with a title, a two-thumb range bar fixed at 0..2000, and a
 * text label. When the thumbs move, the new bounds are written into the bound item, but only while
 * the holder has an adapter position. The label text and the thumb colours then switch between a
 * "no limits" state and an applied-range state.
 */
package help.get.gethelp.app.filters.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import help.get.gethelp.R;
import help.get.gethelp.app.filters.feels.FilterFeelAdapter;
import help.get.gethelp.databinding.ItemFilterFeelBinding;
import help.get.gethelp.utils.BaseViewHolder;
import help.get.gethelp.utils.LevelOfCare;

import timber.log.Timber;

public class FilterFeelViewHolder extends BaseViewHolder<LevelOfCare, FilterFeelAdapter.OnFilterFeelListener> {

    ItemFilterFeelBinding binding;

    private int blue;
    private int gray;

    public FilterFeelViewHolder(View view) {
        super(view);
        binding = ItemFilterFeelBinding.bind(view);
        binding.rbRange.setBarHighlightColor(gray);

        // Colours are resolved from resources once per holder; blue and gray are ints, and 0 marks
        // them as not yet loaded.
        if (blue == 0) {
            blue = ContextCompat.getColor(context, R.color.colorPrimary);
            gray = ContextCompat.getColor(context, R.color.range_bar_color);
        }

        binding.rbRange.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            // Values are compared as longs so that the exact bounds 0 and 2000 can be tested
            // without float comparison.
            long min = (long) minValue;
            long max = (long) maxValue;
            LevelOfCare levelOfCare = null;
            // A negative position means the holder is detached or being re-laid-out; the item is
            // then left untouched and only the label and colours update.
            if (getBindingAdapterPosition() >= 0) {
                levelOfCare = data;
                levelOfCare.setMaxValue(maxValue.intValue());
                levelOfCare.setMinValue(minValue.intValue());
            }

            // The full 0..2000 range means the filter is not applied
            if (min == 0 && max == 2000) {
                if (levelOfCare != null) levelOfCare.cancelUsage();
                binding.range.setText("No limits applied");
                Timber.e("Value removed: %s", binding.range.getText());
                binding.rbRange.setLeftThumbColor(gray);
                binding.rbRange.setRightThumbColor(gray);
                binding.rbRange.setBarHighlightColor(gray);
            } else {
                // Example: thumbs at 100 and 2000 fail the full-range test, so the label is built
                // from price_range with "100" and "2000", and both thumbs and the bar turn blue.
                binding.range.setText(view.getContext().getString(
                        R.string.price_range, String.valueOf(minValue), String.valueOf(maxValue)));
                Timber.e("Value applied: %s", binding.range.getText());
                binding.rbRange.setLeftThumbColor(blue);
                binding.rbRange.setRightThumbColor(blue);
                binding.rbRange.setBarHighlightColor(blue);
            }
        });
    }

    @Override
    public void setDataAndListener(LevelOfCare item, FilterFeelAdapter.OnFilterFeelListener listener) {
        super.setDataAndListener(item, listener);

        setTitle(item.getName());

        // Restores the thumbs from the item's stored bounds, so a recycled holder shows this
        // item's range rather than the previous one's.
        setStartRangeState(item.getMinValue(), item.getMaxValue());
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The outer bounds are always 0 and 2000, matching the full-range test in the change listener.
     * apply() commits the chained settings to the bar.
     */
    private void setStartRangeState(int min, int max) {
        binding.rbRange
                .setMinValue(0f)
                .setMaxValue(2000f)
                .setMinStartValue(min)
                .setMaxStartValue(max)
                .apply();
    }
}
