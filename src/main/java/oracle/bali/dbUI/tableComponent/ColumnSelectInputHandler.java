package oracle.bali.dbUI.tableComponent;

import java.awt.event.KeyEvent;
import java.util.Locale;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.Grid;

/**
 * Input handler for incremental keyboard searching of the Table Component's
 * column selector.
 */
class ColumnSelectInputHandler extends BooleanInputHandler
{
// Application Constants ************************************************************************

  static private final long _KEY_TIME                              = 750;

// Member Variable(s) ***************************************************************************

  private long  _currentTime;
  private TableComponent _parent;
  private StringBuffer _buffer;

// Method(s) ************************************************************************************

  /**
   * Constructor accepting the parent Table Component.
   *
   * @param  component  the Table Component
   */
  public ColumnSelectInputHandler( TableComponent component )
  {
    _parent = component;
  }

  /**
   * Override superclass implementation to support incremental keyboard
   * searching, i.e. jump to the entry that starts with the current prefix.
   */
  public void keyTyped( KeyEvent event, Grid grid, int row, int column )
  {
    super.keyTyped(event, grid, row, column);

    // Keys typed more than 750 ms apart start a new prefix. Keys within that window extend the
    // current prefix, so typing "n" then "a" searches for "NA".
    if ( _checkTime( _KEY_TIME ) )
      _buffer = null;

    StringBuffer buffer = _getBuffer();
    buffer.append( event.getKeyChar() );

    int selectedRow = grid.getSelection().getSingleRow();

    // The search starts at the selected row, or at row 0 when nothing is selected. A prefix that
    // still matches the current row leaves the selection unchanged.
    int item = _findItem( ( selectedRow == -1 ) ? 0 : selectedRow, buffer.toString() );

    if ( ( item != -1 ) && ( item != selectedRow ) )
      _parent.selectRow(item, event);

    // The time is stored after every key, so the window is measured from the last keystroke, not
    // the first.
    _storeTime();
  }

// Private Method(s) ****************************************************************************

  private void _storeTime()
  {
    _currentTime = System.currentTimeMillis();
  }

  private boolean _checkTime( long time )
  {
    long now = System.currentTimeMillis();
    return ( now - _currentTime ) > time;
  }

  private StringBuffer _getBuffer()
  {
    if ( _buffer == null )
      _buffer = new StringBuffer();

    return _buffer;
  }

  /**
   * Find an entry in the column list which starts with the string "prefix".
   */
  private int _findItem( int startItem, String prefix )
  {
    int itemCount = _parent.getTable().getColumnCount();
    Locale locale = _parent.getLocale();
    // The prefix and each display name are upper-cased with the component's locale, which makes
    // the match case-insensitive.
    prefix = prefix.toUpperCase( locale );

    for ( int i = startItem; i < itemCount; i++ )
    {
      if ( _parent.getColumn( i ).getDisplayName( locale ).toUpperCase( locale ).startsWith( prefix ) )
        return i;
    }

    // Wrap around to the rows before startItem. The result is -1 only when no column matches.
    for ( int i = 0; i < startItem; i++ )
    {
      if ( _parent.getColumn( i ).getDisplayName( locale ).toUpperCase( locale ).startsWith( prefix ) )
        return i;
    }

    return -1;
  }
}
