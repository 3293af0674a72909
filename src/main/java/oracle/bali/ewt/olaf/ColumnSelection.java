package oracle.bali.ewt.olaf;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

/**
 * The column selection of the file chooser's details table: one column at
 * a time.
 */
class ColumnSelection extends DefaultListSelectionModel
{
  public ColumnSelection()
  {
    // Choosing a column clears the one chosen before.
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }
}
