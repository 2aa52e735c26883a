package rate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ui.binding.DialogRatingAppBinding;
import utils.AppPrefs;

/**
 * Star rating. Rate stores the stars under AppPrefs.KEY_RATE_STAR, then calls onRate for 4 or 5
 * stars and onSendFeedback below that. Not now calls onNotNow. No button dismisses by itself.
 */
public class RateDialog extends Dialog {

    private static final int MIN_STORE_RATING = 4;

    private final DialogRatingAppBinding binding;
    private RateDialogListener listener;

    /** modal: Back and taps outside do not close the dialog. */
    public RateDialog(Context context, boolean modal) {
        super(context);
        binding = DialogRatingAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(!modal);
        binding.btnNotNow.setOnClickListener(v -> listener.onNotNow());
        binding.btnRateUs.setOnClickListener(v -> onRateClick());
    }

    private void onRateClick() {
        AppPrefs.putInt(getContext(), AppPrefs.KEY_RATE_STAR, getRating());
        if (getRating() >= MIN_STORE_RATING) {
            listener.onRate();
        } else {
            listener.onSendFeedback();
        }
    }

    public void setListener(RateDialogListener listener) {
        this.listener = listener;
    }

    /** Whole stars chosen, 0 to 5. */
    public int getRating() {
        return (int) binding.rtb.getRating();
    }
}
