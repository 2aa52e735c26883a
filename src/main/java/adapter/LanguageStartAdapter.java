package adapter;

import android.content.Context;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

import java.util.List;

import model.LanguageItem;

/** The first-launch language list: LanguageAdapter on item_language_start, nothing marked at first. */
public class LanguageStartAdapter extends LanguageAdapter {

    public LanguageStartAdapter(List<LanguageItem> languages, OnLanguageClickListener listener, Context context) {
        super(languages, listener, context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_language_start;
    }
}
