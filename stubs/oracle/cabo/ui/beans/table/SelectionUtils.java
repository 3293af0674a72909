// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Reads a table's selection from the data set of its submitted values: the selected row of a single
// selection is the value "selected", each row of a multiple selection has a value "selected" when it
// is selected.
package oracle.cabo.ui.beans.table;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;

public class SelectionUtils
{
  public static final String SELECTED_KEY = "selected";

  private SelectionUtils()
  {
  }

  // The selected row, or -1.
  public static int getSelectedIndex(DataSet data)
  {
    Object selected = data.selectValue(null, SELECTED_KEY);
    if (selected == null)
      return -1;
    try
    {
      return Integer.parseInt(selected.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  public static int[] getSelectedIndices(DataSet data)
  {
    List<Integer> selected = new ArrayList<Integer>();
    int length = data.getLength();
    for (int i = 0; i < length; i++)
    {
      DataObject row = data.getItem(i);
      if (row != null && row.selectValue(null, SELECTED_KEY) != null)
        selected.add(Integer.valueOf(i));
    }
    int[] indices = new int[selected.size()];
    for (int i = 0; i < indices.length; i++)
      indices[i] = selected.get(i).intValue();
    return indices;
  }
}
