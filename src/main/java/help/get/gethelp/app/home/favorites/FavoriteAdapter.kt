/*
 * Backs a RecyclerView of favorites with its own list. Callers can append rows, remove one row or
 * clear the list. On each bind it hands the row holder its Favorite and the click listener, then
 * reports the bound position to bindListener. Every row uses the item_search layout, whose id also
 * serves as the view type.
 */
package help.get.gethelp.app.home.favorites

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import help.get.gethelp.R
import help.get.gethelp.api.response.Facility
import help.get.gethelp.api.response.Favorite
import help.get.gethelp.app.home.viewholder.FavoritesViewHolder

class FavoriteAdapter(private val listener: OnFavoriteClickListener, private val bindListener: BindListener) :
    RecyclerView.Adapter<FavoritesViewHolder>() {

    private val favorites = ArrayList<Favorite>()

    fun addFavorites(newFavorites: List<Favorite>) {
        if (newFavorites.isEmpty()) {
            return
        }
        val oldSize = favorites.size
        favorites.addAll(newFavorites)
        notifyItemRangeInserted(oldSize, newFavorites.size)
    }

    /**
     * The position must lie within the list, or removeAt throws IndexOutOfBoundsException. The
     * single-item notification lets the RecyclerView shift the later rows.
     */
    fun removeAtPosition(position: Int) {
        favorites.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clear() {
        val dataSize = favorites.size
        if (dataSize >= 0) {
            favorites.clear()
            notifyItemRangeRemoved(0, dataSize)
        }
    }

    override fun getItemCount(): Int = favorites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder =
        FavoritesViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: FavoritesViewHolder, position: Int) {
        holder.setDataAndListener(favorites[position], listener)
        // Runs after every bind, including rebinds of a position already shown.
        bindListener.onBind(position)
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_search

    /**
     * Callbacks handed to each row holder through setDataAndListener.
     */
    interface OnFavoriteClickListener {
        fun onFavoriteClick(favoriteData: Favorite, position: Int)
        fun onFacilityClick(facility: Facility)
        fun onMapClick(facility: Facility)
    }

    interface BindListener {
        fun onBind(position: Int)
    }
}
