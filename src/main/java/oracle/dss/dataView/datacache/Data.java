package oracle.dss.dataView.datacache;

import java.util.Enumeration;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * The cached data cells, by row and column. Each cell holds a value for every
 * type of the data map. In XML, the cells of one column are written, row by row,
 * into the "Data" node that the column edge gives for that column.
 */
public class Data
{
  /**
   * Constructor
   *
   * @param dataMap The data types to cache
   * @param rows    Number of rows
   * @param columns Number of columns
   */
  public Data(oracle.dss.dataView.datacache.Map dataMap, int rows, int columns)
  {
    m_dataMap = dataMap;
    // Negative counts become 0, giving an empty array; the loops then do nothing and getValue
    // always throws.
    m_cells = new Metadata[Math.max(rows, 0)][Math.max(columns, 0)];
  }

  /**
   * Fill every cell from the data access.
   */
  public void initializeDataSource(DataAccess access)
  {
    for (int row = 0; row < m_cells.length; row++)
    {
      for (int column = 0; column < m_cells[row].length; column++)
      {
        Metadata cell = new Metadata();
        for (Enumeration e = m_dataMap.types(); e.hasMoreElements(); )
        {
          String type = (String)e.nextElement();
          // An out-of-range row or column, or a null value, leaves that type unset; the cell
          // itself is still stored.
          try
          {
            Object value = access.getValue(row, column, type);
            if (value != null)
              cell.setMetadata(type, value);
          }
          catch (RowOutOfRangeException ignore) {}
          catch (ColumnOutOfRangeException ignore) {}
        }
        m_cells[row][column] = cell;
      }
    }
  }

  /**
   * The value of the given type at a cell, or null if the cell has none.
   */
  public Object getValue(int row, int column, String key)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    // Bounds are checked per row, e.g. with 3 rows, row 3 throws and reports 2 as the last. An
    // unfilled cell returns null.
    if (row < 0 || row >= m_cells.length)
      throw new RowOutOfRangeException(row, m_cells.length - 1);
    if (column < 0 || column >= m_cells[row].length)
      throw new ColumnOutOfRangeException(column, m_cells[row].length - 1);
    Metadata cell = m_cells[row][column];
    return (cell == null) ? null : cell.getMetadata(key);
  }

  /**
   * Read the cells of one column, one "Cell" node a row.
   */
  public void readDataFromXML(ContainerNode dataNode, int column)
  {
    int row = 0;
    // Reading stops at the last row or the last Cell node, whichever comes first; extra nodes are
    // ignored and missing rows keep their old cells.
    for (Enumeration cells = dataNode.getContainedObject(CELL);
         cells.hasMoreElements() && row < m_cells.length; row++)
    {
      ObjectNode cellNode = (ObjectNode)cells.nextElement();
      // An out-of-range column still consumes one Cell node per row, so rows stay aligned with
      // nodes.
      if (column < 0 || column >= m_cells[row].length)
        continue;
      Metadata cell = new Metadata();
      for (Enumeration e = m_dataMap.types(); e.hasMoreElements(); )
      {
        String type = (String)e.nextElement();
        Object value = m_dataMap.readDataFromXML(cellNode, type);
        if (value != null)
          cell.setMetadata(type, value);
      }
      m_cells[row][column] = cell;
    }
  }

  /**
   * Write the cells of one column, one "Cell" node a row.
   */
  public void addDataToXML(ContainerNode dataNode, int column)
  {
    for (int row = 0; row < m_cells.length; row++)
    {
      ObjectNode cellNode = new ObjectNode(CELL);
      // An empty Cell node is still written for an out-of-range column or unfilled cell, keeping
      // one node per row for readDataFromXML.
      Metadata cell = (column >= 0 && column < m_cells[row].length) ? m_cells[row][column] : null;
      if (cell != null)
      {
        for (Enumeration e = m_dataMap.types(); e.hasMoreElements(); )
        {
          String type = (String)e.nextElement();
          m_dataMap.addDataToXML(cellNode, type, cell.getMetadata(type));
        }
      }
      dataNode.addContainedObject(cellNode);
    }
  }

  /**
   * Node name of one cell
   */
  public static final String CELL = "Cell";

  private oracle.dss.dataView.datacache.Map m_dataMap;
  private Metadata[][] m_cells;
}
