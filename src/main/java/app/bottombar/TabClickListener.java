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
        TabAdapter.TabViewHolder viewHolder = holder;
        TabAdapter adapter = viewHolder.adapter;

        RecyclerView recyclerView = (RecyclerView) viewHolder.itemView.getParent();
        int adapterPosition;
        if (recyclerView == null) {
            adapterPosition = -1;
        } else {
            adapterPosition = recyclerView.getChildAdapterPosition(viewHolder.itemView);
        }
        adapter.selectTab(adapter.tabs.get(adapterPosition),
                true);
    }
}
