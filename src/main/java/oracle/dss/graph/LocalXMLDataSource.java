package oracle.dss.graph;

import oracle.dss.dataView.LocalDataSource;

/**
 * The in-memory data source of data that the graph was given in its XML (LocalGridData or
 * LocalRelationalData) or through setGridData: column labels, row labels and the cells, the cells
 * held column by column (data[column][row]).
 */
public class LocalXMLDataSource extends LocalDataSource
{
  public LocalXMLDataSource(Object[] colLabels, Object[] rowLabels, Object[][] data)
  {
    super();
    // The counts come from the label arrays, not from data.
    columnCount = colLabels.length;
    rowCount = rowLabels.length;
    columnLabels = _toStrings(colLabels);
    this.rowLabels = _toStrings(rowLabels);
    // Stored row by row, the transpose of data[column][row].
    cellData = new Object[rowCount][columnCount];
    for (int col = 0; col < columnCount; col++)
      for (int row = 0; row < rowCount; row++)
        cellData[row][col] = (data[col] != null && row < data[col].length) ? data[col][row] : null;
  }

  private static String[] _toStrings(Object[] labels)
  {
    String[] strings = new String[labels.length];
    for (int i = 0; i < labels.length; i++)
      strings[i] = labels[i] == null ? null : labels[i].toString();
    return strings;
  }
}
