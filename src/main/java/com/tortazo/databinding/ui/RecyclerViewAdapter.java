package com.tortazo.databinding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of data-bound layout(itemType), each item bound under getModelId(itemType). A click on a
 * row goes to the OnItemClickListener with the row's view, position and id.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewAdapter.BindingHolder<T>> implements IAdapter<T> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    protected Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int layout(int itemType);

    public abstract int getModelId(int itemType);

    /**
     * The row model of an item type; subclasses give their own to handle clicks inside a row.
     */
    public ViewHolder<T> createViewHolder(int itemType) {
        return new ViewHolder<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BindingHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout(viewType), parent, false);
        ViewHolder<T> holder = createViewHolder(viewType);
        holder.adapter = this;
        holder.binding = binding;
        return new BindingHolder<>(binding, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<T> holder, int position) {
        holder.holder.position = position;
        holder.holder.setContext(items.get(position));
        if (context instanceof LifecycleOwner) {
            holder.binding.setLifecycleOwner((LifecycleOwner) context);
        }
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, adapterPosition, getItemId(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(Collection<T> list) {
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, List<T> list) {
        if (list != null) items.addAll(position, list);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void clean() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void remove(List<T> list) {
        // The rows themselves leave, not every row equal to one (AppEntryModel is equal by package).
        if (list != null) for (T row : list) {
            for (int i = items.size() - 1; i >= 0; i--) if (items.get(i) == row) items.remove(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setSelection(int position) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().scrollToPosition(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    static class BindingHolder<T> extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        final ViewHolder<T> holder;

        BindingHolder(ViewDataBinding binding, ViewHolder<T> holder) {
            super(binding.getRoot());
            this.binding = binding;
            this.holder = holder;
        }
    }
}
