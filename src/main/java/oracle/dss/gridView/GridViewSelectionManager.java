/*
 * Declares the checks a grid view makes before the user selects or edits a component, cell, row or
 * column, plus componentSelected, which reports a component once it is chosen.
 */
package oracle.dss.gridView;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;

/**
 * Decides what the user may select and edit in a grid view.
 */
public interface GridViewSelectionManager
{
  public void dataSourceChanged();
  public boolean canSelectComponents(Dataview dataview);
  public boolean canSelectComponent(Dataview dataview, ComponentHandle ch);
  public void componentSelected(Dataview dataview, ComponentHandle ch);
  public boolean canSelectCell(int row, int column);
  public boolean canSelectColumn(int column);
  public boolean canSelectRow(int row);
  public boolean canEditCell(int row, int column);
  public Object clone() throws CloneNotSupportedException;
}
