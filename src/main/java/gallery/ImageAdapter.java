/*
 * Shows a list of ImageItem in a RecyclerView grid. Each cell inflates ItemImageBinding and, while
 * it is being bound, loads that item's thumbnail synchronously from its MediaStore id. A tap on
 * the cell passes the bound item to the OnImageClickListener. The adapter keeps the caller's list
 * itself, so getItemCount and binding always read whatever that list holds at the time.
 */
package gallery;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import ui.binding.ItemImageBinding;

/** Grid of device images, each shown as its MediaStore thumbnail. */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * The width and height in pixels requested on Android Q and later; the older path asks for
     * MINI_KIND and does not use this value.
     */
    private static final int THUMB_SIZE = 256;

    private final Context context;
    private final List<ImageItem> images;
    private final OnImageClickListener listener;

    public ImageAdapter(Context context, List<ImageItem> images, OnImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageItem image = images.get(position);
        // The thumbnail is loaded on the calling thread during bind. A null bitmap clears the
        // image view, so a recycled cell never keeps the previous picture.
        holder.binding.ivPicture.setImageBitmap(loadThumbnail(image.getId()));
        // The lambda captures this bind's item, so each rebind of a recycled holder replaces the
        // listener and taps report the item now shown.
        holder.binding.getRoot().setOnClickListener(v -> listener.onImageClick(image));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /** Null when the thumbnail cannot be made, which leaves the cell empty. */
    private Bitmap loadThumbnail(long id) {
        // From Q, the id is appended to the external images URI and the resolver scales a 256x256
        // thumbnail; an IOException gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            try {
                return context.getContentResolver().loadThumbnail(uri, new Size(THUMB_SIZE, THUMB_SIZE), null);
            } catch (IOException e) {
                return null;
            }
        }
        // Before Q, the legacy thumbnail call is used and its result is returned as the resolver
        // gives it.
        return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    /**
     * Holds the binding so that onBindViewHolder reaches ivPicture and the root view directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemImageBinding binding;

        ViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
