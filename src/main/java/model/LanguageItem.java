package model;

/** A row of the language pickers: display name and language code. */
public class LanguageItem {

    private final String name;
    private final String code;

    /** selected is not kept: every caller passes false, and the adapters mark the chosen row. */
    public LanguageItem(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
