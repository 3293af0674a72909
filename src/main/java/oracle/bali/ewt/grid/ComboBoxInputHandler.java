/*
 * Edits a cell with one lazily built JComboBox shared by every cell this handler serves. A press
 * opens the edit and the popup; when the user picks an item, the combo's action listener commits
 * the edit at once. _grid marks an edit in progress, and _filling keeps selection changes made by
 * the code itself from committing.
 */
package oracle.bali.ewt.grid;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Edits a cell by choosing one of a list of items in a JComboBox laid over
 * the cell; a click starts the edit and the choice is stored at once.
 */
public class ComboBoxInputHandler extends CellInputHandler
{
  public ComboBoxInputHandler()
  {
  }

  public void setItems(String[] items)
  {
    JComboBox combo = _getCombo();
    // removeAllItems and addItem can change the selection and fire action events; the flag keeps
    // them from committing an open edit.
    _filling = true;
    try
    {
      combo.removeAllItems();
      if (items != null)
        for (int i = 0; i < items.length; i++)
          combo.addItem(items[i]);
    }
    finally
    {
      _filling = false;
    }
  }

  public void updateUI()
  {
    // Only a combo already built needs updating; one built later takes the current look and feel.
    if (_combo != null)
      SwingUtilities.updateComponentTreeUI(_combo);
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    if (grid.isEnabled() && grid.editCell(column, row))
    {
      Component control = grid.getEditComponent();
      // showPopup needs the combo on screen, so it is skipped if the grid has not shown the
      // control.
      if (control instanceof JComboBox && control.isShowing())
        ((JComboBox) control).showPopup();
    }
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    // Tells the action listener which grid to commit; commitEdit and cancelEdit clear it so
    // selections after the edit commit nothing.
    _grid = grid;
    _filling = true;
    try
    {
      // Selecting the cell's value fires an action event, which the flag keeps from committing
      // right away.
      _getCombo().setSelectedItem(data);
    }
    finally
    {
      _filling = false;
    }
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    _grid = null;
    return _getCombo().getSelectedItem();
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
    _grid = null;
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return _getCombo();
  }

  private JComboBox _getCombo()
  {
    if (_combo == null)
    {
      _combo = new JComboBox();
      _combo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if (!_filling && _grid != null)
            _grid.commitCellEdit();
        }
      });
    }
    return _combo;
  }

  private JComboBox _combo;
  private Grid _grid;
  private boolean _filling;
}
