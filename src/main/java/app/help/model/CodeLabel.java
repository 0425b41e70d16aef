package app.help.model;

/**
 * Pairs an icon's drawable resource with its display label.
 */
public class CodeLabel {
    public int iconRes;
    public String label;

    public CodeLabel(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
