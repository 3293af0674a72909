package oracle.dss.util.dimensionList;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * The in-place editor of a DimensionList row. The list adds the editor to itself, starts it over
 * the row, and hears through a DimListCellEditorListener when the edit is accepted or cancelled.
 */
public interface DimListCellEditor
{
    /**
     * Events come with id START, ACCEPT or CANCEL; text and index are set only through the
     * four-argument event constructor.
     */
    public void addEditListener(DimListCellEditorListener listener);

    public void removeEditListener(DimListCellEditorListener listener);

    /**
     * The index of the row being edited, as given to startEdit.
     */
    public int getIndex();

    public void setIndex(int index);

    /**
     * The edited text.
     */
    public String getText();

    /**
     * Starts editing the row at index of component c, with text, over bounds.
     */
    public void startEdit(Component c, String text, int index, Rectangle bounds);

    /**
     * Ends the edit, keeping the new text.
     */
    public void acceptEdit();

    /**
     * Ends the edit, throwing the new text away.
     */
    public void stopEdit();
}
