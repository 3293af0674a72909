package oracle.olap.awm.ui;

/**
 * The wrapping, read-only text that the dialogs show as a description: the text area of
 * oracle.olap.app.ui under the name the workspace manager's dialogs use.
 */
public class MultiLineTextArea extends oracle.olap.app.ui.MultiLineTextArea
{

    /**
     * Both constructors pass straight through. Rows and columns size the area.
     */
    public MultiLineTextArea(String s, int rows, int columns)
    {
        super(s, rows, columns);
    }

    public MultiLineTextArea(String s)
    {
        super(s);
    }
}
