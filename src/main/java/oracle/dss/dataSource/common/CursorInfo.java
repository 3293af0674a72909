/*
 * Records a cursor and the one-based OLAPI position set on it, as CursorContainer's position
 * setter builds it, so the position can be checked again later.
 */
package oracle.dss.dataSource.common;

import oracle.olapi.data.cursor.Cursor;

public class CursorInfo 
{
  protected Cursor m_cursor = null;
  protected long m_position = -1;
  
  public CursorInfo( Cursor c, long position )
  {
    m_cursor = c;
    m_position = position;
  }
  public void verify()
  {
    // Fails if the cursor has moved since this record was made.
    if (m_cursor.getPosition()!=m_position)
    {
      throw (new QueryRuntimeException("Inconsistent position.  Expected: " 
                                        + m_position + " got: " + 
                                        m_cursor.getPosition(),
                                        null));
    }
  }
}
