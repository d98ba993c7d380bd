/*
 * Binds a list of MigrationStep titles to plain TextView rows and forwards row taps, by position,
 * to one listener set through setOnItemClickListener.
 */
package com.SelvoTro.dataMigration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SelvoTro.dataMigration.mode.bean.MigrationStep;

import java.util.List;

/** The data migration steps, one row each; a tap reports the row's position. */
public class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepHolder> {
    private final Context context;
    private final List<MigrationStep> steps;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public StepAdapter(Context context, List<MigrationStep> steps) {
        this.context = context;
        // The caller's list is kept as given; binding and getItemCount read it directly.
        this.steps = steps;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code with no layout file; the holder keeps only the TextView.
        TextView row = new TextView(context);
        row.setTextSize(18);
        row.setPadding(32, 32, 32, 32);
        return new StepHolder(row);
    }

    @Override
    public void onBindViewHolder(StepHolder holder, int position) {
        ((TextView) holder.itemView).setText(steps.get(position).title);
        // The listener is read when the row is tapped, so it must be set before then; the position
        // is the one from this bind.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    static class StepHolder extends RecyclerView.ViewHolder {
        StepHolder(View itemView) {
            super(itemView);
        }
    }
}
