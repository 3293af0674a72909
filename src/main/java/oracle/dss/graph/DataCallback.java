package oracle.dss.graph;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The data path from the graph's model into the chart engine (Perspective.setDataFromCallBack):
 * the engine reads the rows and columns, the values and the labels of the model's data access
 * through it, filtered by the measures that the graph type shows (DataFilterImpl). Edge 0 of the
 * data access holds the columns, edge 1 the rows.
 */
public class DataCallback extends DataFilterImpl
{
  protected GraphModel m_graphModel;

  public DataCallback(GraphModel graphModel)
  {
    m_graphModel = graphModel;
    // Starts dirty, so the engine reads the data on first use.
    m_isDirtyFlag = true;
  }

  public void setGraphModel(GraphModel graphModel)
  {
    m_graphModel = graphModel;
    // A new model brings new data, so the engine must read it again.
    setDirty(true);
  }

  public DataAccess getDataAccess()
  {
    return m_graphModel == null ? null : m_graphModel.getDataAccess();
  }

  protected ErrorHandler getErrorHandler()
  {
    if (m_graphModel != null && m_graphModel.getErrorHandler() != null)
      return m_graphModel.getErrorHandler();
    // With no handler on the model, a new default handler is made on every call.
    return new DefaultErrorHandler();
  }

  /** The measures to show changed: the engine reads the data again. */
  protected void needRec()
  {
    m_isDirtyFlag = true;
  }

  /**
   * The value at a row and column of the filtered data, or null when the data access has none there.
   */
  public Object getValue(int row, int column)
  {
    DataAccess da = getDataAccess();
    // With no data access, every cell is empty.
    if (da == null)
      return null;
    try
    {
      // Row and column are the engine's filtered indices and are mapped to data access slices
      // first. Any exception while reading counts as an empty cell.
      return da.getValue(getDataAccessRow(row), getDataAccessColumn(column), "dataUnformatted");
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** The data access row of the engine's cell at row and column. */
  public int getDataAccessRow(int row, int column)
  {
    // The row depends only on the engine's row, and the column argument is ignored.
    return getDataAccessRow(row);
  }

  /** The data access column of the engine's cell at row and column. */
  public int getDataAccessColumn(int row, int column)
  {
    return getDataAccessColumn(column);
  }

  public String rowLabel(int row)
  {
    // Rows are edge 1 of the data access.
    return _label(1, getDataAccessRow(row));
  }

  public String columnLabel(int column)
  {
    // Columns are edge 0 of the data access.
    return _label(0, getDataAccessColumn(column));
  }

  private String _label(int edge, int slice)
  {
    DataAccess da = getDataAccess();
    // A negative slice gives null without asking the data access.
    if (da == null || slice < 0)
      return null;
    try
    {
      Object label = da.getSliceLabel(edge, slice, "value");
      return label == null ? null : label.toString();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * The measures chosen for each graph type category, or null when none is: a "DataFilter" node
   * with the total measure count and one space separated list per category.
   */
  public ObjectNode getXML(boolean all)
  {
    ObjectNode node = new ObjectNode("DataFilter");
    boolean written = false;
    for (int i = 0; i < m_measuresArrays.length; i++)
    {
      if (m_measuresArrays[i] == null)
        continue;
      StringBuffer list = new StringBuffer();
      for (int j = 0; j < m_measuresArrays[i].length; j++)
        list.append(j == 0 ? "" : " ").append(m_measuresArrays[i][j]);
      node.addProperty("measures" + i, list.toString());
      written = true;
    }
    // With all set, a node is returned even when it holds only the total.
    if (!written && !all)
      return null;
    node.addProperty("totalMeasures", m_totalMeasures);
    return node;
  }

  public void setXML(ObjectNode node)
  {
    try
    {
      m_totalMeasures = node.getPropertyValueAsInteger("totalMeasures");
    }
    catch (NoSuchPropertyException e)
    {
      // Without totalMeasures the node is ignored and the current measures stay.
      return;
    }
    for (int i = 0; i < m_measuresArrays.length; i++)
    {
      // Each category is cleared first, so a category missing from the node ends with no measures.
      m_measuresArrays[i] = null;
      try
      {
        // Splits on runs of whitespace, so " 0  2 3 " gives {0, 2, 3}.
        String[] items = node.getPropertyValueAsString("measures" + i).trim().split("\\s+");
        int[] measures = new int[items.length];
        for (int j = 0; j < items.length; j++)
          measures[j] = Integer.parseInt(items[j]);
        m_measuresArrays[i] = measures;
      }
      catch (NoSuchPropertyException e)
      {
      }
    }
    // The graph type is set again once the lists are replaced, and the data is then marked for a
    // fresh read.
    setGraphType(m_graphType);
    setDirty(true);
  }
}
