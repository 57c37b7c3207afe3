/*
 * Backs a RecyclerView with the public tabs list: each position becomes a TextView that shows the
 * tab's title and is marked selected when its tab is selectedTab. selectTab is the one method here
 * that changes selectedTab, and it reports the old and new tab with their list positions to
 * onTabSelected. Each holder keeps its adapter and gives its view a TabClickListener built from
 * that holder.
 */
package app.bottombar;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * The bar's tabs, one view each; a tapped tab becomes the selected one and is reported to
 * onTabSelected.
 */
public final class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    public final ArrayList<AnimatedBottomBar.Tab> tabs = new ArrayList<>();
    public AnimatedBottomBar.Tab selectedTab;
    public TabSelectListener onTabSelected;

    public final void selectTab(AnimatedBottomBar.Tab tab, boolean animate) {
        AnimatedBottomBar.Tab lastTab = selectedTab;
        // Compared by reference, so choosing the current tab again fires no callback.
        if (tab == lastTab) {
            return;
        }
        selectedTab = tab;
        if (onTabSelected != null) {
            // On the first selection lastTab is null, so its index is -1. Example: with tabs [A,
            // B, C] and A selected, selectTab(C, true) reports (0, A, 2, C, true).
            onTabSelected.invoke(tabs.indexOf(lastTab), lastTab, tabs.indexOf(tab), tab, animate);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(this, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(tabs.get(position).getTitle());
        // Identity comparison, so only the holder bound to the very selectedTab object shows as
        // selected.
        holder.itemView.setSelected(tabs.get(position) == selectedTab);
    }

    public static final class TabViewHolder extends RecyclerView.ViewHolder {
        public final TabAdapter adapter;

        public TabViewHolder(TabAdapter adapter, TextView view) {
            super(view);
            this.adapter = adapter;
            view.setOnClickListener(new TabClickListener(this));
        }
    }
}
