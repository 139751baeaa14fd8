/*
 * Shows the prize-winners list. Each row has a masked user name, a phone number with its middle
 * digits hidden, the prize text and a formatted update time. setDataList replaces the whole list
 * by reference and refreshes. Rows have no click handling.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.UserLuckListBean;
import com.lanrirex.smartpark.util.DateUtils;
import com.lanrirex.smartpark.util.TextTools;

import java.util.ArrayList;
import java.util.List;

public class LuckDrawAdapter extends RecyclerView.Adapter<LuckDrawAdapter.LuckViewHolder> {
    private Context context;
    private List<UserLuckListBean> dataList;

    public LuckDrawAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list rather than copying it, so later changes to that list appear on the
     * next refresh.
     */
    public void setDataList(List<UserLuckListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LuckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_luck_draw, parent, false);
        return new LuckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LuckViewHolder holder, int position) {
        UserLuckListBean bean = dataList.get(position);
        // Both the name and the phone come from the entry's nested user object; the name goes
        // through TextTools.maskName before display.
        String name = TextTools.maskName(bean.getUser().getName());
        holder.tvName.setText(name);
        String phone = bean.getUser().getPhone();
        // Mask the middle four digits of an 11-digit phone number
        if (phone.length() == 11) {
            // Example: 12345678901 becomes 123****8901, because the two groups keep the first
            // three and last four digits. An 11-character value containing non-digits does not
            // match and stays as it is.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        // Numbers of any length other than 11 are shown unmasked.
        holder.tvPhone.setText(phone);
        holder.tvContent.setText(bean.getPrize_info());
        // The update time is reformatted by DateUtils.parseServer1, called with an empty string as
        // its second argument.
        String time = DateUtils.parseServer1(bean.getUpdated_at(), "");
        holder.tvTime.setText(time);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class LuckViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvName;
        private AppCompatTextView tvPhone;
        private AppCompatTextView tvContent;
        private AppCompatTextView tvTime;
        public LuckViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
