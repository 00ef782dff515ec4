/*
 * A RecyclerView view holder with a public IndexedConsumer binder that callers set for each item,
 * plus a shortcut to the item view's Context.
 */
package app.base;

import app.location.listener.IndexedConsumer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder{
    public IndexedConsumer<T> binder;

    public BaseViewHolder(@NotNull final View itemView) {
        super(itemView);
    }


    @NotNull
    public final Context getContext() {
        return itemView.getContext();
    }
}
