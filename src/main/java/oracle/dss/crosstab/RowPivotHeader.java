package oracle.dss.crosstab;

/**
 * The crosstab's row header: vertical, showing the row edge (edge 1). Its grid holds a column
 * a layer of the edge and a row a slice, as RowHeaderData lays them out.
 */
public class RowPivotHeader extends CrosstabPivotHeader
{
  public RowPivotHeader(Crosstab crosstab)
  {
    // The model is set by the crosstab's refreshData.
    super(crosstab, null, 1);
  }

  protected int getEdge()
  {
    return 1;
  }

  protected int getDepth(int column, int row)
  {
    return column;
  }

  protected int getIndex(int column, int row)
  {
    return row;
  }

  protected void refreshPivotHandleStyle()
  {
    repaint();
  }
}
