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
    // The handles show the model's layers from the start, as refreshData sets them again later.
    if (crosstab.getCrosstabModel().getRowHeaderHandleDataSource() != null)
      setAxisLabelModel(crosstab.getCrosstabModel().getRowHeaderHandleDataSource());
  }

  protected int getEdge()
  {
    return 1;
  }

  protected int getDepth(int column, int row)
  {
    // Columns are layers and rows are slices, so the column gives the depth and the row the index.
    return column;
  }

  protected int getIndex(int column, int row)
  {
    return row;
  }

  /**
   * The pivot handles are painted with this header's style: the header of the layers takes it as
   * its appearance, where getPivotHandleViewStyle and the handle painters read it.
   */
  protected void refreshPivotHandleStyle()
  {
    // The layers' header takes the style first; the repaint then shows the handles in it at once.
    getColumnHeader().setAppearance(getViewStyle());
    repaint();
  }
}
