/*
 * Lists plain strings, one per item_additional_link row. Each holder gets its string and the
 * shared OnLinkClickListener, and a tap on the row's text passes that string back through
 * onLinkClick.
 */
package help.get.gethelp.app.facility.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import help.get.gethelp.R;
import help.get.gethelp.app.facility.viewholder.DetailsTextViewHolder;
import help.get.gethelp.utils.BaseAdapter;

public class DetailsTextAdapter extends BaseAdapter<String, DetailsTextViewHolder> {

  private OnLinkClickListener listener;

  public DetailsTextAdapter(OnLinkClickListener listener) {
    this.listener = listener;
  }

  @Override
  public DetailsTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = getView(parent, R.layout.item_additional_link);
    return new DetailsTextViewHolder(view);
  }

  @Override public void onBindViewHolder(DetailsTextViewHolder holder, int position) {
    holder.setDataAndListener(getItem(position), listener);
  }

  public interface OnLinkClickListener {
    /**
     * Receives the row's string exactly as it was bound; nothing here parses or checks it as a
     * link.
     */
    void onLinkClick(String link);
  }
}
