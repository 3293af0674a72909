package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.util.Vector;

import oracle.ewt.painter.Painter;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * How an EMMultiColumnWidget shows a query: the SQL and the session it runs in, the column
 * headers (null: the query's column names), widths (0 or less: the default), painters, hidden
 * columns and tool tips, and how a row becomes a selection: its type (from typeColumn, or type
 * when that is -1) and its id (idPrefix, then the idColumns' values joined by ".", each quoted
 * with special parsing), in the session of selections (m_selectionSession, else idlSession), with
 * selectionData.
 */
public class EMMCWProperty
{
  public String dataSourceSQL;
  public VdbIDLSession idlSession;
  public boolean useTimestampFormat = false;
  public int[] defaultColumnWidths = null;
  public String idPrefix = null;
  public int[] idColumns = null;
  /**
   * -1 means the type field is used instead of a column.
   */
  public int typeColumn = -1;
  public String type = null;
  /**
   * Null means selections use idlSession.
   */
  public VdbIDLSession m_selectionSession = null;
  public Object selectionData = null;

  /**
   * Null means the query's column names are used.
   */
  private String[] m_columnHeaders = null;
  private Vector m_columnPainters = null;
  private boolean[] m_hiddenColumns = new boolean[0];
  private ToolTipClient m_toolTipClient = null;
  private boolean m_specialParsing = false;

  public EMMCWProperty(String dataSourceSQL, VdbIDLSession idlSession)
  {
    this.dataSourceSQL = dataSourceSQL;
    this.idlSession = idlSession;
  }

  public String[] getColumnHeaders()
  {
    return m_columnHeaders;
  }

  public void setColumnHeaders(String[] columnHeaders)
  {
    m_columnHeaders = columnHeaders;
  }

  /** Paints the column with painter. */
  public void addColumnPainter(int column, Painter painter)
  {
    if (m_columnPainters == null)
      m_columnPainters = new Vector();
    // Each entry is {column, painter}. The same column may be added more than once, and the order
    // is kept.
    m_columnPainters.addElement(new Object[] { Integer.valueOf(column), painter });
  }

  /** The column painters added, or null when there are none. */
  public Vector getColumnPainterList()
  {
    return m_columnPainters;
  }

  public int getColumnPainterNumElements()
  {
    // 0 when none were added, so callers can loop from 0 to this count without checking for null.
    return (m_columnPainters != null) ? m_columnPainters.size() : 0;
  }

  public int getColumnPainterColumnIndex(int i)
  {
    // i is the position in the added list, not a column number.
    return ((Integer)((Object[])m_columnPainters.elementAt(i))[0]).intValue();
  }

  public Painter getColumnPainter(int i)
  {
    return (Painter)((Object[])m_columnPainters.elementAt(i))[1];
  }

  public boolean isColumnVisible(int column)
  {
    // Columns past the end of the array are visible, so every column is visible until hidden.
    return column >= m_hiddenColumns.length || !m_hiddenColumns[column];
  }

  public void setColumnVisible(int column, boolean visible)
  {
    // Grows the array only when needed, and new slots are false, meaning visible.
    // setColumnVisible(4, false) on the empty array gives length 5 with only slot 4 set. A
    // negative column throws.
    if (column >= m_hiddenColumns.length)
    {
      boolean[] hidden = new boolean[column + 1];
      System.arraycopy(m_hiddenColumns, 0, hidden, 0, m_hiddenColumns.length);
      m_hiddenColumns = hidden;
    }
    m_hiddenColumns[column] = !visible;
  }

  public ToolTipClient getToolTipClient()
  {
    return m_toolTipClient;
  }

  public void setToolTipClient(ToolTipClient toolTipClient)
  {
    m_toolTipClient = toolTipClient;
  }

  public boolean isSpecialParsing()
  {
    return m_specialParsing;
  }

  public void setSpecialParsing(boolean specialParsing)
  {
    m_specialParsing = specialParsing;
  }
}
