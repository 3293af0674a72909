/*
 * Read-only text area set up to look like a label that wraps at word boundaries.
 */
package oracle.olap.app.ui;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class MultiLineTextArea extends javax.swing.JTextArea
{

    public MultiLineTextArea(String s, int i, int j)
    {
        super(s, i, j);
        initialize();
    }

    public MultiLineTextArea(String s)
    {
        super(s);
        initialize();
    }

    private void initialize()
    {
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setBorder(null);
        // Borrows a fresh JLabel's background so the area blends in, and dropping focus keeps it
        // out of tab order.
        setBackground((new JLabel()).getBackground());
        setFocusable(false);
    }
}
