/*
 * Generic RecyclerView view holder that caches its view's Context and keeps the bound item and its
 * listener for subclasses.
 */
package help.get.gethelp.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T, U> extends RecyclerView.ViewHolder {

    protected T data;
    protected U listener;
    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setDataAndListener(T data, U listener){
        this.data = data;
        this.listener = listener;
    }
}
