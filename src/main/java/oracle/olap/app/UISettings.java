package oracle.olap.app;

import java.awt.Insets;

/**
 * The spacing the dialogs of the application lay their panels, labels and text fields out with.
 * Each call returns a new Insets, as GridBagConstraints keeps the object it is given.
 */
public class UISettings {

    private UISettings() {
    }

    public static Insets getPanelInsets() {
        // Panels get twice the spacing of labels and fields: 10 pixels on each side against 5.
        return new Insets(10, 10, 10, 10);
    }

    public static Insets getLabelInsets() {
        return new Insets(5, 5, 5, 5);
    }

    public static Insets getTextFieldInsets() {
        return new Insets(5, 5, 5, 5);
    }

    /** Labels keep their preferred width. */
    public static double getLabelWeightX() {
        return 0.0;
    }

    /** Text fields take the width that is left. */
    public static double getTextFieldWeightX() {
        return 1.0;
    }
}
