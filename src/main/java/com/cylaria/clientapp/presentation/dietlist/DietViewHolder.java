/*
 * Holds the views of one diet row. The constructor looks the views up and attaches a click handler
 * to the row container. bind stores the item, shows its name and picks a coloured point drawable
 * from its type. A click passes the holder itself to the listener, which can read itemPojo to
 * learn which item it is.
 */
package com.cylaria.clientapp.presentation.dietlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.CylaRiaApplication;
import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;

public class DietViewHolder extends RecyclerView.ViewHolder {

    private TextView nameTxt;
    /**
     * Set by bind. Click listeners read it to find out which item was tapped.
     */
    public DietListIntent.LoadDietIntent.Item itemPojo;
    private View pointView;
    private ViewGroup itemContainer;
    private OnClickListener<DietViewHolder> onClickListener;

    public DietViewHolder(View itemView, OnClickListener<DietViewHolder> listener) {
        super(itemView);
        bindView(itemView);
        onClickListener = listener;
    }

    public void bind(DietListIntent.LoadDietIntent.Item item) {
        itemPojo = item;
        nameTxt.setText(item.name);
        // A type with none of these cases leaves whatever background the recycled view last had.
        switch (item.type) {
            case ALWAYS:
                pointView.setBackground(CylaRiaApplication.getInstance().getResources().getDrawable(R.drawable.point_primary));
                break;
            case SELDOM:
                pointView.setBackground(CylaRiaApplication.getInstance().getResources().getDrawable(R.drawable.point_blue));
                break;
            case NEVER:
                pointView.setBackground(CylaRiaApplication.getInstance().getResources().getDrawable(R.drawable.point_orange));
                break;
        }
    }

    private void bindView(View itemView) {
        nameTxt = itemView.findViewById(R.id.diet_name);
        pointView = itemView.findViewById(R.id.point);
        itemContainer = itemView.findViewById(R.id.diet_product_item);
        // The click handler goes on the inner container found by id, not on itemView itself.
        itemContainer.setOnClickListener((v) -> onDietItemClick());
    }

    private void onDietItemClick() {
        // This is null when the adapter was built without a listener, and clicks are then ignored.
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }
}
