package exit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ui.binding.DialogExitAppBinding;

/** Asks whether to leave the app. Quit calls onExit, cancel calls cancel; neither dismisses by itself. */
public class ExitDialog extends Dialog {

    private final DialogExitAppBinding binding;
    private ExitDialogListener listener;

    /** modal: Back and taps outside do not close the dialog. */
    public ExitDialog(Context context, boolean modal) {
        super(context);
        binding = DialogExitAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(!modal);
        binding.btnQuitApp.setOnClickListener(v -> listener.onExit());
        binding.btnCancelQuitApp.setOnClickListener(v -> listener.cancel());
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }
}
