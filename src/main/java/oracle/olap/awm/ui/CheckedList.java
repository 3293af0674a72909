/*
 * Draws each item of a JList as a check box whose tick follows the item's selection, or as an
 * ordinary label when check boxes are turned off with setDrawCheckboxes.
 */
package oracle.olap.awm.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A list whose items show a check box, ticked while the item is selected; with check boxes
 * turned off it is a plain list.
 */
public class CheckedList extends JList
{
  public CheckedList()
  {
    // The model is a DefaultListModel, so callers can cast getModel() to it in order to add items.
    super(new DefaultListModel());
    setCellRenderer(new CheckRenderer());
  }

  public void setDrawCheckboxes(boolean drawCheckboxes)
  {
    m_drawCheckboxes = drawCheckboxes;
    // Repaints so that cells already on screen switch style.
    repaint();
  }

  private class CheckRenderer implements ListCellRenderer
  {
    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus)
    {
      // Plain mode hands the cell to a standard renderer, which draws the usual selection
      // highlight.
      if (!m_drawCheckboxes)
        return m_label.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      // One check box is reused for every cell, and it always takes the list's background, so in
      // this mode selection shows only as the tick.
      m_box.setText(String.valueOf(value));
      m_box.setSelected(isSelected);
      m_box.setBackground(list.getBackground());
      m_box.setForeground(list.getForeground());
      m_box.setFont(list.getFont());
      return m_box;
    }

    private final DefaultListCellRenderer m_label = new DefaultListCellRenderer();
    private final JCheckBox m_box = new JCheckBox();
  }

  private boolean m_drawCheckboxes = true;
}
