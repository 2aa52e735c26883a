/*
 * Binds a list of catalogue entries to grid cells. onCreateViewHolder delegates cell creation to
 * createHolder, which subclasses override with their own binding. Every holder carries the picture
 * view and the selection overlay, so onBindViewHolder works unchanged for each cell type.
 * Selection lives in each entry's select flag, not in the adapter, so a change shows only after
 * the caller updates the entries and notifies the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.meldanor.data.MeldanorEntry;
import listener.OnItemClickListener;
import ui.binding.ItemBackgroundBinding;

/** Grid of wallpapers or backgrounds. Each cell shows the entry's drawable, clSelect marks the selected entry, a tap goes to the listener. */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {

    private final Context context;
    private final List<MeldanorEntry> entries;
    private final OnItemClickListener listener;

    public WallpaperAdapter(Context context, List<MeldanorEntry> entries, OnItemClickListener listener) {
        this.context = context;
        this.entries = entries;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction, not the parent's.
        return createHolder(LayoutInflater.from(context), parent);
    }

    /** The cell of this grid; the other grids differ only in it. */
    ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemBackgroundBinding binding = ItemBackgroundBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding.getRoot(), binding.ivPicture, binding.clSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeldanorEntry entry = entries.get(position);
        holder.ivPicture.setImageResource(entry.getSource());
        holder.clSelect.setVisibility(entry.isSelect() ? View.VISIBLE : View.GONE);
        // The listener receives the bound entry itself; the adapter changes nothing on a tap, so
        // marking a new selection is left to the listener.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(entry));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;
        final View clSelect;

        ViewHolder(View itemView, ImageView ivPicture, View clSelect) {
            super(itemView);
            this.ivPicture = ivPicture;
            this.clSelect = clSelect;
        }
    }
}
