/*
 * Flattens grouped data into one RecyclerView list, in which each group takes a header row, its
 * item rows and an optional footer row. Subclasses supply the counts and the create and bind
 * callbacks. This class sums group sizes for the count, maps each flat position back to a group
 * and an in-group index, and dispatches creation and binding by row kind. Each lookup walks the
 * groups from the first, so its cost grows with the number of groups.
 */
package com.lanrirex.smartpark.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表: 每组一个组头, 组内条目, 有组尾时再加一个组尾. 子类给出组数, 每组条目数和各自的 ViewHolder,
 * 列表位置到(组, 组内位置)的换算在这里, 每次按当前数据算, 所以数据变化后 notifyDataSetChanged 即可.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only these three values are returned as view types, so item creation always receives
     * TYPE_ITEM.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /**
     * Each group counts 1 for its header, plus its items, plus 1 more when it has a footer. For
     * example, a group of 2 items with a footer and a group of 1 item without one give 4 + 2 = 6.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += sectionSize(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return TYPE_SECTION_HEADER;
        }
        // An in-group index equal to the item count can only be a footer, since without a footer
        // the index stays below the count.
        return at[1] == getItemCountForSection(at[0]) ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The casts hold only if each create callback returns the holder type declared for its kind.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (at[1] == getItemCountForSection(at[0])) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }

    /**
     * 列表位置所在的组和组内位置: 组头是 -1, 组尾是该组条目数
     */
    private int[] locate(int position) {
        // rest - 1 turns the header's offset 0 into -1 and the item offsets 1..n into 0..n-1. With
        // group sizes 4 and 2, position 5 leaves rest 1 after the first group, giving {1, 0}, the
        // first item of group 1. Position 3 gives {0, 2}, which is the footer of group 0 because
        // that group has 2 items.
        int rest = position;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = sectionSize(section);
            if (rest < size) {
                return new int[]{section, rest - 1};
            }
            rest -= size;
        }
        // Reached for a position at or beyond the total count.
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    private int sectionSize(int section) {
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    /**
     * position is the index within the group, not in the flat list.
     */
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
