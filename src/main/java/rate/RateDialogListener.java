package rate;

/** The outcomes of RateDialog. */
public interface RateDialogListener {
    void onNotNow();

    void onSendFeedback();

    void onRate();
}
