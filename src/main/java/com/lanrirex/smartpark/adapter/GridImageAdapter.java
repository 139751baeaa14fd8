/*
 * Builds a grid of the chosen images. While fewer than selectMax images are chosen, the grid also
 * gets one extra add cell at the end, which calls onAddPicClick. The caller owns the selection:
 * setList hands over the list to show, setSelectMax changes the cap from its default of 9, and the
 * caller refreshes after either. Picture cells show the compressed path when there is one, and
 * otherwise the original path.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.util.ImageLoader;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格: 已选图片(优先显示压缩图), 未达上限时末尾一格为添加按钮, 点击回调 onAddPicClick
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on the number of images; once the list reaches it, the add cell disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself, so later changes to that list appear once the caller
        // refreshes.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // For example, with 3 images and a cap of 9 there are 4 cells; with 9 images there are 9
        // cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the one just past the last image, and it exists only when getItemCount
        // added it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both kinds of cell use one layout, so each branch sets both visibilities to hide the
        // part it does not use.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_grid_image.setVisibility(View.GONE);
            holder.tv_grid_add.setVisibility(View.VISIBLE);
            holder.tv_grid_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.tv_grid_add.setVisibility(View.GONE);
            holder.iv_grid_image.setVisibility(View.VISIBLE);
            LocalMedia media = list.get(position);
            // Falls back to the original path when JudgeUtil.isEmpty reports no compressed path.
            String path = JudgeUtil.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            ImageLoader.load(path, holder.iv_grid_image);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_grid_image;
        private TextView tv_grid_add;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_grid_image = itemView.findViewById(R.id.iv_grid_image);
            tv_grid_add = itemView.findViewById(R.id.tv_grid_add);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
