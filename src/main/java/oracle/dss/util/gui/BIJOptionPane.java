package oracle.dss.util.gui;

import java.awt.Component;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * <P>
 * Internationalized JOptionPane
 * 
 */
public class BIJOptionPane extends JOptionPane {

    /**
     * Each helper shows a modal dialog and blocks until it closes. A window closed without a
     * choice maps to null or JOptionPane.CLOSED_OPTION (-1).
     */
    public static String showInputDialog(Object message) {
        return showInputDialog(null, message);
    }

    public static String showInputDialog(Component parentComponent,
        Object message) {
        return showInputDialog(parentComponent, message, "Input", JOptionPane.QUESTION_MESSAGE);
    }

    public static String showInputDialog(Component parentComponent,
        Object message, String title, int messageType) {
        // With no selection values the pane takes text input, so the result is a String or null.
        return (String) showInputDialog(parentComponent, message, title, messageType,
            null, null, null);
    }

    public static Object showInputDialog(Component parentComponent,
        Object message, String title, int messageType, Icon icon, Object[] values,
        Object initialSelectionValue) {
        JOptionPane pane = new JOptionPane(message, messageType, JOptionPane.OK_CANCEL_OPTION, icon,
            null, null);
        pane.setWantsInput(true);
        pane.setSelectionValues(values);
        pane.setInitialSelectionValue(initialSelectionValue);
        // message must not be null here; its text also becomes the accessible name.
        pane.getAccessibleContext().setAccessibleName(message.toString());
        JDialog dialog = pane.createDialog(parentComponent, title);
        pane.selectInitialValue();
        // The dialog from createDialog is modal, so the input is read only after the user closes
        // it.
        dialog.show();
        dialog.dispose();
        Object inputValue = pane.getInputValue();
        // Cancel or closing the window leaves the input uninitialized, which is reported as null.
        if (inputValue == JOptionPane.UNINITIALIZED_VALUE) {
            return null;
        }
        return inputValue;
    }

    public static void showMessageDialog(Component parentComponent,
        Object message) {
        showMessageDialog(parentComponent, message, "Message", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showMessageDialog(Component parentComponent,
        Object message, String title, int messageType) {
        showMessageDialog(parentComponent, message, title, messageType, null);
    }

    public static void showMessageDialog(Component parentComponent,
        Object message, String title, int messageType, Icon icon) {
        // A single OK button. The chosen index is discarded.
        showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType,
            icon, null, null);
    }

    public static int showConfirmDialog(Component parentComponent,
        Object message) {
        // The title comes from the current look and feel.
        return showConfirmDialog(parentComponent, message, UIManager
            .getString("OptionPane.titleText"), JOptionPane.YES_NO_CANCEL_OPTION);
    }

    public static int showConfirmDialog(Component parentComponent,
        Object message, String title, int optionType) {
        return showConfirmDialog(parentComponent, message, title, optionType,
            JOptionPane.QUESTION_MESSAGE);
    }

    public static int showConfirmDialog(Component parentComponent,
        Object message, String title, int optionType, int messageType) {
        return showConfirmDialog(parentComponent, message, title, optionType, messageType,
            (Icon) null);
    }

    public static int showConfirmDialog(Component parentComponent,
        Object message, String title, int optionType, int messageType, Icon icon) {
        return showOptionDialog(parentComponent, message, title, optionType, messageType, icon, 
            null, null);
    }

    public static int showOptionDialog(Component parentComponent,
        Object message, String title, int optionType, int messageType, Icon icon, Object options[],
        Object initialValue) {
        JOptionPane pane = new JOptionPane(message, messageType, optionType, icon, options,  initialValue);
        pane.setInitialValue(initialValue);
        JDialog dialog = pane.createDialog(parentComponent, title);
        pane.selectInitialValue();    
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getValue();
        // A null value means the window was closed without pressing a button.
        if (selectedValue == null) {
            return JOptionPane.CLOSED_OPTION;
        }
        // Standard buttons report their option as an Integer, such as YES_OPTION or NO_OPTION.
        if (options == null) {
            if (selectedValue instanceof Integer) {
                return ((Integer) selectedValue).intValue();
            } else {
                return JOptionPane.CLOSED_OPTION;
            }
        }
        // With custom options the result is an index matched by equals, so the first equal entry
        // wins. Every entry must be non-null.
        int count = options.length;
        for (int index = 0; index < count; index++) {
            if (options[index].equals(selectedValue)) {
                return index;
            }
        }
        return JOptionPane.CLOSED_OPTION;
    }

    /*
     * Locale based confirm dialog to support internationalization.
     * Returns the option chosen by the user, or CLOSED_OPTION.
     * @param	loc - Locale
     */
    public static int showConfirmDialog(Component parentComponent,
            Object message, String title, int i, Locale loc)  {

        // A null locale falls back to the default locale.
        return showOptionDialog(parentComponent, message, title, i, JOptionPane.QUESTION_MESSAGE,
            null, null, null, loc);
    }

    /**
     * Brings up a dialog with a specified icon, where the initial
     * choice is determined by the <code>initialValue</code> parameter and
     * the number of choices is determined by the <code>optionType</code>
     * parameter.
     * <p>
     * If <code>optionType</code> is <code>YES_NO_OPTION</code>,
     * or <code>YES_NO_CANCEL_OPTION</code>
     * and the <code>options</code> parameter is <code>null</code>,
     * then they are given the localized strings "Yes", "No", "Cancel",
     * which are consistent with the Java[tm] Look and Feel.
     * <p>
     * Regardless of how the number of options is determined,
     * the options are specified by the
     * <code>options, messageType, iconType</code>
     * parameters.
     * If the <code>options</code> array is <code>null</code>
     * the strings are obtained from the current look and feel.
     *
     * @param parentComponent Determines the <code>Frame</code> in which the
     *		dialog is displayed; if <code>null</code>, uses the default
     * 			<code>Frame</code>
     * @param message		Descriptive text
     * @param title			Title of the dialog
     * @param optionType	Set of options available to user
     * @param messageType	Determines which icon to display
     * @param icon          Displays the icon by calling <code>setIcon()</code>
     * @param options		Set of options from which user can choose
     * @param initialValue	Indicates element of array described by
     *				<code>options</code> to have focus
     * @param loc		Locale used to allow to support internationalization
     * @return int choice made by user represented by its <code>index</code>
     */
        public static int showOptionDialog(Component parentComponent,
        Object message, String title, int optionType, int messageType,
        Icon icon, Object[] options, Object initialValue, Locale loc)  {

        JOptionPane pane = new JOptionPane(message, messageType, optionType,
            icon, options, initialValue);
			
			// for international messages
            pane.setLocale((loc!=null)?loc:Locale.getDefault());
            pane.setInitialValue(initialValue);
            JDialog dialog = pane.createDialog(parentComponent, title);

            pane.selectInitialValue();
            dialog.show();
            dialog.dispose();
            Object selectedValue = pane.getValue();
            if (selectedValue == null) {
                // The same result mapping as the overload above.
                return JOptionPane.CLOSED_OPTION;
            }
            if (options == null) {
                if (selectedValue instanceof Integer) {
                    return( ((Integer)selectedValue).intValue() );
                }
                return JOptionPane.CLOSED_OPTION;
            }
            for(int i=0, counter = options.length;i<counter;i++) {
                if (options[i].equals(selectedValue)) return i;
            }

            return JOptionPane.CLOSED_OPTION;
    }

}
