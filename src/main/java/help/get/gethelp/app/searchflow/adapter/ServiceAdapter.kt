/*
 * Shows services as toggle buttons, optionally followed by one progress row, and keeps the user's
 * picks in an observable set. add appends services and reports the new range, and showProgress
 * inserts or removes the progress row at the end of the list. A click on a button goes through the
 * shared listener, which toggles that service in selectedServices and republishes the set. Binding
 * reads the same set, so a recycled button shows the current selection.
 */
package help.get.gethelp.app.searchflow.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import help.get.gethelp.R
import help.get.gethelp.api.response.Service

class ServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val serviceList = arrayListOf<Service>()

    /**
     * Starts as an empty set that is changed in place; observers hear of a change only when the
     * value is reassigned.
     */
    val selectedServices = MutableLiveData<ArraySet<Service>>(ArraySet())

    /**
     * Equals the service count, so the progress row is always last: with 5 services it sits at
     * position 5 and getItemCount returns 6.
     */
    private val progressIndex: Int
        get() = serviceList.size
    var showProgress: Boolean = true
        set(value) {
            // Notifies only on a real change, so setting the same value twice never inserts or
            // removes the row twice.
            if (field != value) {
                field = value
                if (value) {
                    notifyItemInserted(progressIndex)
                } else {
                    notifyItemRemoved(progressIndex)
                }
            }
        }

    fun add(services: List<Service>) {
        if (services.isEmpty()) {
            return
        }
        // Read before addAll so the range starts at the first new item: with 3 existing and 2
        // added, rows 3 and 4 are inserted.
        val start = serviceList.size
        serviceList.addAll(services)
        notifyItemRangeInserted(start, services.size)
    }

    private val listener = object : ServiceViewHolder.Listener {

        override fun onServiceClicked(service: Service) {

            // remove returns false when the service was absent, so it gets added instead; each
            // click flips membership.
            if (!selectedServices.value!!.remove(service)) {
                selectedServices.value!!.add(service)
            }
            // Reassigning the same set makes LiveData dispatch to observers, because in-place
            // edits do not.
            selectedServices.value = selectedServices.value
        }
    }

    override fun getItemCount() = (if (showProgress) 1 else 0) + serviceList.size

    override fun getItemViewType(position: Int) =

        when {

            // The progress layout is used only while it is shown and only at the last position;
            // every other row is a service button.
            showProgress && position == progressIndex -> R.layout.view_progress_circular

            else -> R.layout.view_check_button
        }

    /**
     * The view type is a layout resource id, so it is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.view_check_button -> ServiceViewHolder(view, listener)
            R.layout.view_progress_circular -> object : RecyclerView.ViewHolder(view) {

            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Binding happens in the payload overload below, which RecyclerView calls in place of this
     * one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is ServiceViewHolder) {
            holder.bindContent(serviceList[position], selectedServices.value!!.contains(serviceList[position]))
        }
    }
}
