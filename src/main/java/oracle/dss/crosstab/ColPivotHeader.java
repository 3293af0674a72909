package oracle.dss.crosstab;

/**
 * The crosstab's column header: horizontal, showing the column edge (edge 0). Its grid holds
 * a column a slice of the edge and a row a layer, as ColHeaderData lays them out.
 */
public class ColPivotHeader extends CrosstabPivotHeader
{
  public ColPivotHeader(Crosstab crosstab)
  {
    // The model is set by the crosstab's refreshData.
    super(crosstab, null, 0);
    // The handles show the model's layers from the start, as refreshData sets them again later.
    if (crosstab.getCrosstabModel().getColumnHeaderHandleDataSource() != null)
      setAxisLabelModel(crosstab.getCrosstabModel().getColumnHeaderHandleDataSource());
  }

  protected int getEdge()
  {
    return 0;
  }

  /**
   * Each row is a layer of the column edge, so the depth is the row.
   */
  protected int getDepth(int column, int row)
  {
    return row;
  }

  /**
   * Each column is a slice of the edge, so the index is the column.
   */
  protected int getIndex(int column, int row)
  {
    return column;
  }

  /**
   * The pivot handles are painted with this header's style: the header of the layers takes it as
   * its appearance, where getPivotHandleViewStyle and the handle painters read it.
   */
  protected void refreshPivotHandleStyle()
  {
    // The appearance is set before the repaint, so the handles are painted in the new style.
    getRowHeader().setAppearance(getViewStyle());
    repaint();
  }
}
