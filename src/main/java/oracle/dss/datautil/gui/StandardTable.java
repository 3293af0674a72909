package oracle.dss.datautil.gui;

import java.util.EventObject;

import javax.swing.JTable;

import oracle.dss.datautil.DimensionMember;

/**
 * The table of the builders' dialogs, whose member cells are edited with one shared combo box
 * (getEditor). It remembers the member a cell held when its editing began (getOldValue).
 */
public class StandardTable extends JTable
{
    /**
     * One editor for all member cells; its value is what the user picks, while getOldValue keeps
     * what the cell held before.
     */
    private BuilderCombo m_editor = new BuilderCombo();
    private transient DimensionMember m_oldValue = null;

    public StandardTable()
    {
        super();
    }

    /**
     * The combo box the member cells are edited with.
     */
    public BuilderCombo getEditor()
    {
        return m_editor;
    }

    /**
     * The member the cell being edited (or edited last) held when its editing began, or null.
     */
    public DimensionMember getOldValue()
    {
        return m_oldValue;
    }

    public boolean editCellAt(int row, int column, EventObject e)
    {
        // The cell is checked against the table's bounds, so a row or column out of range, such as
        // -1, records null instead of throwing.
        Object value = (row >= 0 && row < getRowCount() && column >= 0 && column < getColumnCount())
                       ? getValueAt(row, column) : null;
        // Recorded before super starts the editing, and whether or not super agrees to edit. A
        // value that is not a DimensionMember records null.
        m_oldValue = (value instanceof DimensionMember) ? (DimensionMember)value : null;
        return super.editCellAt(row, column, e);
    }
}
