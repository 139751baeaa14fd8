/*
 * An adapter with no data source: it reports zero items, so RecyclerView never asks it to create
 * or bind a holder.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.IntegralViewHolder> {

    private Context context;

    @NonNull
    @Override
    public IntegralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    static class IntegralViewHolder extends RecyclerView.ViewHolder {
        public IntegralViewHolder(View view) {
            super(view);
        }
    }
}
