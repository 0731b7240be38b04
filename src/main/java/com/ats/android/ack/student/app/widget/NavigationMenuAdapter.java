/*
 * Shows each string of items as one row inflated from cell_navigation_menu; a tap on a row hands
 * the tapped view and its adapter position to the listener, which decides what that position
 * means.
 */
package com.ats.android.ack.student.app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.RecyclerViewOnClickItemListener;
import com.ats.android.ack.student.app.R;

import java.util.List;

/**
 * The drawer's menu: one row an item; a tap reports the row's position, which the caller maps
 * onto its codes.
 */
public class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationMenuAdapter.ViewHolder> {

    private final List<String> items;
    private final RecyclerViewOnClickItemListener listener;

    public NavigationMenuAdapter(List<String> items, List<Integer> codes, RecyclerViewOnClickItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_navigation_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textViewItem.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewItem;

        ViewHolder(View itemView) {
            super(itemView);
            textViewItem = itemView.findViewById(R.id.textViewItem);
            // The listener is set once per holder and reads the position at tap time, so a holder
            // rebound to another item reports that item's position.
            itemView.setOnClickListener(v -> listener.recyclerViewListClicked(v, getAdapterPosition()));
        }
    }
}
