package oracle.ewt.grid.hGrid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.util.InputEventUtils;

/**
 * The HGridBooleanInputHandler handles key and mouse events
 * on boolean cells in Grids. Hitting the space bar while a
 * boolean cell is focus will switch the cell value to a
 * "true" or "false" state. The same applies for mouse events
 * along with a single click.
 *
 * <p><b>Caveat:</b> You should use
 * getCellInputHandler() instead of calling
 * the constructor of this class in order to preserve memory.
 *
 * @see oracle.ewt.grid.CellInputHandler
 * @see #getCellInputHandler
 */
public class HGridBooleanInputHandler extends CellInputHandler
{
  /**
   * Shared by every grid through getCellInputHandler. The class keeps no per-grid fields.
   */
  private static HGridBooleanInputHandler _sInputHandler;

  private static final int SPACE  = ' ';

  /**
   * Toggles the value on a left mouse button press.
   */
  public void mousePressed(
    MouseEvent  peer,
    Grid        grid,
    int         column,
    int         row)
  {
    if (InputEventUtils.isLeftMouseButton(peer))
    {
      // After toggling, the press is still passed on to CellInputHandler.
      toggleValue(grid, column, row);
    }
    super.mousePressed(peer, grid, column, row);
  }


  /**
   * keyTyped, look for spacebar
   */
  public void keyTyped(
    KeyEvent    peer,
    Grid        grid,
    int         column,
    int         row)
  {
    char keychar = peer.getKeyChar();
    if (keychar == SPACE)
    {
      toggleValue(grid, column, row);
    }
  }


  private void toggleValue(
    Grid grid,
    int  column,
    int  row)
  {
    // A true return from the cancelable cell event stops the toggle before any change. The second
    // cell event fires only after the new value is stored.
    if (grid == null)
      return;

    // Allow cancellation
    if (grid.fireCancelableCellEvent(column, row, 2019))
      return;

    // Assume input is for HTwoDDataSource
    TwoDDataSource ds = grid.getDataSource();
    // Only HArrayTwoDDataSource is handled. Input on any other data source is ignored.
    if (!(ds instanceof HArrayTwoDDataSource))
      return;

    HArrayTwoDDataSource ads = (HArrayTwoDDataSource)ds;
    if (ads == null)
      return;

    // Only works for boolean, so expect a Boolean object
    HDataObject data = (HDataObject)ads.getExpandedData(column, row);
    if (data == null)
      return;

    // Toggle data object.
    if (Boolean.TRUE.equals(data.getData()))
    {
      // The wrapped value is compared, not the wrapper. Anything other than Boolean.TRUE, null
      // included, turns into TRUE.
      ads.setExpandedData(column, row, Boolean.FALSE);
    }
    else
    {
      ads.setExpandedData(column, row, Boolean.TRUE);
    }

    grid.fireCellEvent(column, row, 2020);
  }


  /**
   * Use this method in order to conserve memory.
   *
   * @return This method returns a shared CellInputHandler to be
   *         used for all Grids specifying a boolean column.
   * @see oracle.ewt.grid.CellInputHandler
   */
  public static CellInputHandler getCellInputHandler()
  {
    if (_sInputHandler == null)
    {
      _sInputHandler= new HGridBooleanInputHandler();
    }
    return _sInputHandler;
  }


  /**
   * By default, inherits the cellInputHandler constructor.
   */
  protected HGridBooleanInputHandler()
  {
  }
}
