package permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ui.binding.DialogPermissionStorageBinding;

/** Explains the storage permission; the caller wires btnAllow and btnDeny through binding. */
public class PermissionDialog extends Dialog {

    public final DialogPermissionStorageBinding binding;

    /** modal: Back and taps outside do not close the dialog. */
    public PermissionDialog(Context context, boolean modal) {
        super(context);
        binding = DialogPermissionStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(!modal);
    }
}
