package oracle.dss.datautil.gui;

import java.awt.KeyboardFocusManager;

import javax.swing.JTextArea;

/**
 * A text area of the builders' dialogs in which Tab and Shift+Tab move the focus on, as in the
 * other fields, rather than type a tab.
 */
public class JTextAreaExtended extends JTextArea
{
    public JTextAreaExtended()
    {
        super();
        // Null makes the area inherit the focus keys of its parent, so Tab moves the focus instead
        // of inserting a tab character.
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
    }
}
