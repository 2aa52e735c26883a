package exit;

/** The two buttons of ExitDialog. */
public interface ExitDialogListener {
    void onExit();

    void cancel();
}
