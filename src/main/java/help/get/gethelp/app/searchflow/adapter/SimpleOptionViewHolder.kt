/*
 * Draws one plain text option as a toggle button with the same filled and outlined styles as the
 * service buttons. Its checked state lives only in this holder. The click handler is set once at
 * creation and reports nothing, so a choice is not visible outside and is replaced whenever the
 * holder is bound again.
 */
package help.get.gethelp.app.searchflow.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import help.get.gethelp.R
import help.get.gethelp.utils.ThemeUtils

class SimpleOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Only record of the selection; no callback or adapter field copies it.
     */
    private var isChecked = false

    init {
        // Installed once rather than per bind, since it needs no data about the bound option.
        itemView.findViewById<MaterialButton>(R.id.button).setOnClickListener { setChecked(!isChecked) }
    }

    /**
     * Stores the flag first, then applies the checked or unchecked colors to the button.
     */
    private fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        if (isChecked) {
            itemView.findViewById<MaterialButton>(R.id.button).setBackgroundColor(
                ThemeUtils.getAttributeColor(
                    itemView.context,
                    R.attr.colorPrimaryDark
                )
            )
            itemView.findViewById<MaterialButton>(R.id.button).rippleColor =
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.mtrl_btn_ripple_color
                )
            itemView.findViewById<MaterialButton>(R.id.button).setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.mtrl_btn_text_color_selector
                )
            )
        } else {
            itemView.findViewById<MaterialButton>(R.id.button).setBackgroundColor(
                Color.TRANSPARENT
            )
            itemView.findViewById<MaterialButton>(R.id.button).strokeWidth = itemView.resources.getDimensionPixelSize(R.dimen.mtrl_btn_stroke_size)
            itemView.findViewById<MaterialButton>(R.id.button).strokeColor =
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.mtrl_btn_stroke_color_selector
                )
            itemView.findViewById<MaterialButton>(R.id.button).rippleColor =
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.mtrl_btn_text_btn_ripple_color
                )
            itemView.findViewById<MaterialButton>(R.id.button).setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.mtrl_text_btn_text_color_selector
                )
            )
        }
    }

    /**
     * Sets the label and applies the given state, overwriting any earlier click on this recycled
     * holder.
     */
    fun bindContent(title: String, isChecked: Boolean) {
        itemView.findViewById<MaterialButton>(R.id.button).text = title
        setChecked(isChecked)
    }
}
