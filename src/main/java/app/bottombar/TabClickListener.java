/*
 * Selects a tab, with animation, when its item view is clicked, finding which tab through the
 * view's position in its parent RecyclerView.
 */
package app.bottombar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TabClickListener implements View.OnClickListener {

    public final TabAdapter.TabViewHolder holder;

    public TabClickListener(TabAdapter.TabViewHolder holderParam) {
        holder = holderParam;
    }

    @Override
    public final void onClick(View view) {
        TabAdapter adapter = holder.adapter;

        // The position is looked up at click time from the parent list; -1 stands for an item view
        // that has no parent.
        RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
        int adapterPosition;
        if (recyclerView == null) {
            adapterPosition = -1;
        } else {
            adapterPosition = recyclerView.getChildAdapterPosition(holder.itemView);
        }
        adapter.selectTab(adapter.tabs.get(adapterPosition),
                true);
    }
}
