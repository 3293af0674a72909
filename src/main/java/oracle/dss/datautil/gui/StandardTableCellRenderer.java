package oracle.dss.datautil.gui;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells of a StandardTable with the font of the combo box its cells are edited with, so
 * that a cell looks the same whether it is edited or not.
 */
public class StandardTableCellRenderer extends DefaultTableCellRenderer
{
    private JComboBox m_combo;

    public StandardTableCellRenderer(JComboBox combo)
    {
        m_combo = combo;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column)
    {
        // super sets the text, colours and border first; only the font is replaced after that.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Without a combo, or when it has no font, the font super chose stays.
        if (m_combo != null && m_combo.getFont() != null)
            setFont(m_combo.getFont());
        // One component draws every cell, so the font is set again on each call.
        return this;
    }
}
