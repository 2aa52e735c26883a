/*
 * Shows zipper-style entries in WallpaperAdapter's grid, which keeps binding, selection marking
 * and tap handling. Only createHolder is overridden, to inflate ItemZipperBinding and pass its
 * ivPicture and clSelect views to the shared ViewHolder.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import app.meldanor.data.MeldanorEntry;
import listener.OnItemClickListener;
import ui.binding.ItemZipperBinding;

/** Grid of zipper styles: WallpaperAdapter's grid on its own cell. */
public class ZipperAdapter extends WallpaperAdapter {

    public ZipperAdapter(Context context, List<MeldanorEntry> entries, OnItemClickListener listener) {
        super(context, entries, listener);
    }

    @Override
    ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemZipperBinding binding = ItemZipperBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding.getRoot(), binding.ivPicture, binding.clSelect);
    }
}
