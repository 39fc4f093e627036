/*
 * Shows a list of facility accreditations in a RecyclerView, with each row inflated from
 * item_accreditation. On binding, the item at that position and the single listener given at
 * construction go to an AccreditationViewHolder. A tap on the row is reported back through
 * OnAccreditationClickListener.
 */
package help.get.gethelp.app.facility.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.app.facility.viewholder.AccreditationViewHolder;
import help.get.gethelp.utils.BaseAdapter;

public class AccreditationAdapter
    extends BaseAdapter<Facility.Accreditation, AccreditationViewHolder> {

  private OnAccreditationClickListener listener;

  public AccreditationAdapter(OnAccreditationClickListener listener) {
    this.listener = listener;
  }

  @Override
  public AccreditationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = getView(parent, R.layout.item_accreditation);
    return new AccreditationViewHolder(view);
  }

  @Override public void onBindViewHolder(AccreditationViewHolder holder, int position) {
    // Every row gets the same listener, so one callback receives taps from all rows and tells them
    // apart only by the accreditation it is given.
    holder.setDataAndListener(getItem(position), listener);
  }

  public interface OnAccreditationClickListener {
    void onAccreditationClick(Facility.Accreditation accreditation);
  }
}
