/*
 * Lists languages as RecyclerView rows, with one selected code kept in the adapter.
 * onBindViewHolder writes each row's name and shows ivSelect only where the item's code equals
 * selectedCode. A tap stores that code through setSelectedLanguage, which redraws all rows, and
 * then hands the item to the listener. Subclasses change only the row layout, by overriding
 * getItemLayout, which onCreateViewHolder reads for each new holder.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

import java.util.List;

import model.LanguageItem;

/** Language rows. A tap marks the row (ivSelect) and hands its item to the listener. */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    public interface OnLanguageClickListener {
        void onLanguageClick(LanguageItem item);
    }

    private final List<LanguageItem> languages;
    private final OnLanguageClickListener listener;
    private final Context context;
    /**
     * Null until set; no row's code matches it then, so nothing is marked.
     */
    private String selectedCode;

    public LanguageAdapter(List<LanguageItem> languages, OnLanguageClickListener listener, Context context) {
        this.languages = languages;
        this.listener = listener;
        this.context = context;
    }

    /** Marks the row with this language code. */
    public void setSelectedLanguage(String code) {
        selectedCode = code;
        // Rebinds every row because the adapter does not remember which position was marked
        // before.
        notifyDataSetChanged();
    }

    protected int getItemLayout() {
        return R.layout.item_language;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageItem item = languages.get(position);
        holder.tvLanguage.setText(item.getName());
        // INVISIBLE keeps the mark's space in the row, unlike GONE.
        holder.ivSelect.setVisibility(item.getCode().equals(selectedCode) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The mark is updated before the listener runs, so a listener reading the adapter sees
            // the new code.
            setSelectedLanguage(item.getCode());
            listener.onLanguageClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLanguage;
        final ImageView ivSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvLanguage = itemView.findViewById(R.id.tvLanguage);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }
    }
}
