package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        return new ViewHolder(ItemBackgroundBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeldanorEntry entry = entries.get(position);
        holder.binding.ivPicture.setImageResource(entry.getSource());
        holder.binding.clSelect.setVisibility(entry.isSelect() ? View.VISIBLE : View.GONE);
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(entry));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemBackgroundBinding binding;

        ViewHolder(ItemBackgroundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
