package oracle.dss.dataSource.common;

import oracle.olapi.data.cursor.Cursor;

/**
 * This class encapsulates a Cursor and its associated CursorInfo so that the
 * two can be given to a single method that sets a position on the OLAPI
 * cursor. Caching the results of setPosition allows subsequent queries of
 * the cursor for information about the current position without again setting
 * the cursor.
 **/

public class SetPositionReturn
{
  /**
   * The cursor reference
   */
  protected Cursor m_dimCursor = null;

  /**
   * The CursorInfo
   */
  protected CursorInfo m_info = null;

  /**
   * Construct a new instance with the specified cursor and CursorInfo.
   * @param dimCursor the cursor
   * @param info the CursorInfo
   */
  public SetPositionReturn(Cursor dimCursor, CursorInfo info)
  {
    // Either value may be null. SplitPageCursorContainer.setPosition always passes a null
    // CursorInfo, and passes a null cursor when layer is -1.
    m_dimCursor = dimCursor;
    m_info = info;
  }

  /**
   * @return the cursor
   */
  public Cursor getCursor()
  {
    return m_dimCursor;
  }

  /**
   * @return the CursorInfo
   */
  public CursorInfo getCursorInfo()
  {
    return m_info;
  }
}
