/*
 * Lists the answer options of one investigation topic and marks chosen ones with a check image. A
 * row shows the mark when its position equals the stored selected position, or when its item
 * reports itself selected. The caller sets the position with setmPosition and then refreshes the
 * list. Each tap reports the option id, the row position and the flag passed in with the last
 * addAll.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.InvestigationSerializableBean;

import java.util.ArrayList;
import java.util.List;

public class InvestigationTopicAdapter extends RecyclerView.Adapter<InvestigationTopicAdapter.ViewHolder> {
    private Context context;
    private List<InvestigationSerializableBean.DataBean.ContentBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no row. For example, after setmPosition(2) only row 2, plus any item whose
     * isSelect is true, shows the mark.
     */
    private int mPosition = -1;
    /**
     * Set by addAll and handed back unchanged on every tap.
     */
    private boolean isCheck;

    public InvestigationTopicAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying, and the flag replaces any earlier value for every row, old and
     * new.
     */
    public void addAll(List<InvestigationSerializableBean.DataBean.ContentBean> list, boolean isCheck) {
        this.list.addAll(list);
        this.isCheck = isCheck;
    }

    /**
     * Unlike addAll, this refreshes the view itself.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investigation_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final InvestigationSerializableBean.DataBean.ContentBean dataBean = list.get(i);
        viewHolder.tv_item_topic_count.setText(dataBean.getContent());
        if (i == getmPosition() || dataBean.isSelect()) {
            viewHolder.iv_item_topic_choice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's space, so the option text does not shift when the mark
            // toggles.
            viewHolder.iv_item_topic_choice.setVisibility(View.INVISIBLE);
        }
        if (onItemClickListener != null) {
            viewHolder.ll_item_investigation_topic_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is the position captured at bind time, so the listener gets the index the
                    // row had when it was last bound.
                    onItemClickListener.OnItemClick(dataBean.getId(), i, isCheck);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_investigation_topic_layout;
        private TextView tv_item_topic_count;
        private ImageView iv_item_topic_choice;

        public ViewHolder(View view) {
            super(view);
            tv_item_topic_count = view.findViewById(R.id.tv_item_topic_count);
            iv_item_topic_choice = view.findViewById(R.id.iv_item_topic_choice);
            ll_item_investigation_topic_layout = view.findViewById(R.id.ll_item_investigation_topic_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String id, int mPosition, boolean isCheck);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Does not refresh; call notifyDataSetChanged so that both the old and the new row redraw
     * their marks.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
