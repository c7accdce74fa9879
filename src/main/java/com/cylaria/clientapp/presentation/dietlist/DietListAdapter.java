/*
 * RecyclerView adapter for the diet list. It inflates one row layout per holder, binds items by
 * position and gives every holder the same click listener. setData replaces the whole list at
 * once.
 */
package com.cylaria.clientapp.presentation.dietlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class DietListAdapter extends RecyclerView.Adapter<DietViewHolder> {

    private List<DietListIntent.LoadDietIntent.Item> data = new ArrayList<>();
    private OnClickListener<DietViewHolder> listener;

    public DietListAdapter(OnClickListener<DietViewHolder> listener) {
        // The no-argument constructor leaves the listener null; holders built from it then ignore
        // clicks.
        this();
        this.listener = listener;
    }

    public DietListAdapter() {
    }

    @Override
    public DietViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.view_diet_product_item, parent, false);
        return new DietViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(DietViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list are not
     * shown. notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<DietListIntent.LoadDietIntent.Item> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
}
