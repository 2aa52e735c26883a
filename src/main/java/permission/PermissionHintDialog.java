package permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ui.binding.DialogGoToSettingBinding;

/** Sends the user to the settings for a permission; the caller sets its text and buttons through binding. */
public class PermissionHintDialog extends Dialog {

    public final DialogGoToSettingBinding binding;

    /** modal: Back and taps outside do not close the dialog. */
    public PermissionHintDialog(Context context, boolean modal) {
        super(context);
        binding = DialogGoToSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(!modal);
    }
}
