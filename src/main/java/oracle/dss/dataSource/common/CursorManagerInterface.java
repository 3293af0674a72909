/*
 * Declares how OLAPI cursor arrays are made from CursorInput arrays, fetched for a query under
 * many options, and mapped back to their inputs, along with transaction clearing and a split flag.
 */
package oracle.dss.dataSource.common;

import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;

public interface CursorManagerInterface 
{
  public Cursor[] createCursor( CursorInput[] cInputs );
  public Cursor[] createCursor(); 
  /**
   * Only this method declares a checked QueryException; the createCursor overloads declare none.
   */
  public Cursor[] getCursor( Query query, 
                             CursorInterfaceImpl requestor, 
                             CursorInput[] cursorInputs, 
                             boolean isDocumentQuery, 
                             boolean useAllCursorConfigurations, 
                             Cursor[] oldCursor, 
                             boolean isParent, 
                             CubeCursor cubeCursor,
                             boolean isolateMode ) 
         throws QueryException;
  public void clearTransaction();
  public CursorInput[] getCursorInputs( Cursor[] cursors );
  public boolean isSplit();

}
