package discard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ui.binding.DialogDiscardBinding;

/** Asks whether to leave without applying; the caller wires btnAllow (discard) and btnDeny. */
public class DiscardDialog extends Dialog {

    public final DialogDiscardBinding binding;

    /** modal: Back and taps outside do not close the dialog. */
    public DiscardDialog(Context context, boolean modal) {
        super(context);
        binding = DialogDiscardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(!modal);
    }
}
