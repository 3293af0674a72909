package oracle.dss.util;

import java.util.EventObject;

/**
 * Tells a DataDirectorListener that the data of a data source changed. It carries the
 * DataAccess to read the new data through, and which parts of the data changed.
 */
public class DataChangedEvent extends EventObject
{
  private DataAccess m_dataAccess;
  /**
   * Stays 0 unless the seven-argument constructor sets it.
   */
  private int m_changeType = 0;
  private boolean m_columnsChanged;
  private boolean m_rowsChanged;
  private boolean m_pagesChanged;
  private boolean m_dataChanged;

  public DataChangedEvent(Object source, DataAccess dataAccess, boolean columnsChanged,
                          boolean rowsChanged, boolean pagesChanged, boolean dataChanged)
  {
    super(source);
    m_dataAccess = dataAccess;
    m_columnsChanged = columnsChanged;
    m_rowsChanged = rowsChanged;
    m_pagesChanged = pagesChanged;
    m_dataChanged = dataChanged;
  }

  public DataChangedEvent(Object source, DataAccess dataAccess, int changeType,
                          boolean columnsChanged, boolean rowsChanged, boolean pagesChanged,
                          boolean dataChanged)
  {
    this(source, dataAccess, columnsChanged, rowsChanged, pagesChanged, dataChanged);
    // Set after the delegated call, since this(...) must come first and leaves the type at 0.
    m_changeType = changeType;
  }

  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  public int getChangeType()
  {
    return m_changeType;
  }

  /**
   * The change type under its other name.
   */
  public int getType()
  {
    return m_changeType;
  }

  /**
   * Replaces the access the event carries; getDataAccess returns whichever was set last.
   */
  public void setDataAccess(DataAccess dataAccess)
  {
    m_dataAccess = dataAccess;
  }

  public boolean isColumnDirty()
  {
    return m_columnsChanged;
  }

  public boolean isRowDirty()
  {
    return m_rowsChanged;
  }

  public boolean isPageDirty()
  {
    return m_pagesChanged;
  }
}
