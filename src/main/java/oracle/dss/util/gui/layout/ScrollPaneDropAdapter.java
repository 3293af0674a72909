package oracle.dss.util.gui.layout;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JViewport;

import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.pivot.PivotTransfer;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * Listens to drag-and-drop events on the scroll pane
 *
 */
public class ScrollPaneDropAdapter
  implements DropTargetListener
{
  //
  // Public'ness

  /**
   * Constructor
   *
   * @param pane the scroll pane
   * @param crosstab the crosstab that receives pivot events
   */
  public ScrollPaneDropAdapter(CrosstabScrollPane pane,
                               Crosstab crosstab)
  {
    // attach drop targets to the potential drop sites.
    // these are the pane, the viewport, the column viewport/view, and
    //  the row viewport/view.

    // get parts
    _scrollPane = pane;
    // The column and row viewports and their views may be absent. Their targets then stay null,
    // and cleanup skips them.
    _crosstab = crosstab;

    _paneViewTarget = new DropTarget(_scrollPane, this);
    JViewport v = _scrollPane.getViewport();
    _paneViewportTarget = new DropTarget(v, this);
    Component paneView = v.getView();

    JViewport columnViewport = _scrollPane.getColumnHeader();
    if (columnViewport != null)
    {
      _columnViewportTarget = new DropTarget(columnViewport, this);
      Component columnView = columnViewport.getView();
      if (columnView != null)
        _columnViewTarget = new DropTarget(columnView, this);
    }

    JViewport rowViewport = _scrollPane.getRowHeader();
    if (rowViewport != null)
    {
      _rowViewportTarget = new DropTarget(rowViewport, this);
      Component rowView = rowViewport.getView();
      if (rowView != null)
        _rowViewTarget = new DropTarget(rowView, this);
    }
  }

  /**
   * Deactivates and detaches every target, then drops all references. After this call no drag
   * callback may arrive, because _setDropLocation would dereference a null pane.
   */
  public void cleanup()
  {
    if (_paneViewTarget != null)
    {
      _paneViewTarget.setActive(false);
      _paneViewTarget.setComponent(null);
    }
    if (_paneViewportTarget != null)
    {
      _paneViewportTarget.setActive(false);
      _paneViewportTarget.setComponent(null);
    }
    if (_columnViewTarget != null)
    {
      _columnViewTarget.setActive(false);
      _columnViewTarget.setComponent(null);
    }
    if (_columnViewportTarget != null)
    {
      _columnViewportTarget.setActive(false);
      _columnViewportTarget.setComponent(null);
    }
    if (_rowViewTarget != null)
    {
      _rowViewTarget.setActive(false);
      _rowViewTarget.setComponent(null);
    }
    if (_rowViewportTarget != null)
    {
      _rowViewportTarget.setActive(false);
      _rowViewportTarget.setComponent(null);
    }

    _paneViewTarget = null;
    _paneViewportTarget = null;
    _columnViewTarget = null;
    _columnViewportTarget = null;
    _rowViewTarget = null;
    _rowViewportTarget = null;
    _scrollPane = null;
    _crosstab = null;
  }

  //
  // DropTargetListener methods

  /**
   * Implements DropTargetListener.dragEnter
   *
   * @param dtde the drag event
   */
  public void dragEnter(DropTargetDragEvent dtde)
  {

  }

  /**
   * Implements DropTargetListener.dragOver
   *
   * @param dtde the drag event
   */
  public void dragOver(DropTargetDragEvent dtde)
  {
    // Only pivot data is accepted. Anything else is rejected, and the drop location is not
    // touched.
    if (!_acceptDrag(dtde))
    {
      dtde.rejectDrag();
      return;
    }

    // the drop site is always the same, so set the drop location to 0
    _setDropLocation(0);
  }

  /**
   * Implements DropTargetListener.dragScroll
   *
   * @param dtde the drag event
   */
  public void dragScroll(DropTargetDragEvent dtde)
  {

  }

  /**
   * Implements DropTargetListener.dragExit
   *
   * @param dte the drop target event
   */
  public void dragExit(DropTargetEvent dte)
  {
    // clear drop location
    _setDropLocation(-1);
  }

  /**
   * Implements DropTargetListener.dropActionChanged
   *
   * @param dtde the drag event
   */
  public void dropActionChanged(DropTargetDragEvent dtde)
  {

  }

  /**
   * Implements DropTargetListener.drop
   *
   * @param dtde the drop event
   */
  public void drop(DropTargetDropEvent dtde)
  {
    // The drop is accepted before the data is read. Success is reported afterwards through
    // dropComplete.
    dtde.acceptDrop(1);
    // clear drop location
    _setDropLocation(-1);

    // extract the relevant info. the rest is delegated

    Transferable t = dtde.getTransferable();
    Object transfer = null;
    try
    {
      // If the flavor is unsupported or an I/O error occurs, transfer stays null, and the drop
      // completes as failed without a pivot event.
      transfer = t.getTransferData(PivotTransfer.DATA_FLAVOR);
    }
    catch (UnsupportedFlavorException ufe)
    {
    }
    catch (IOException ioe)
    {
    }

    // The instanceof check alone already excludes null.
    if ((transfer != null) && (transfer instanceof PivotTransfer))
    {
      PivotTransfer pt = (PivotTransfer) transfer;
      Object source = pt.getSource();
      // Only the source index comes from the transfer. The target index is always 0, because the
      // pane has a single drop site.
      int index = pt.getIndex();
      // index is the source index...

      // the target is the scroll pane's view
      Component targetComp = _scrollPane.getViewport().getView();

      // forward the info to the crosstab as a pivot event

      _crosstab.firePivotEvent(source, index, targetComp, 0);
    }

    // This reports whether data was read at all. Data that is not a PivotTransfer still counts as
    // complete, even though no pivot event fired.
    dtde.dropComplete(transfer != null);
  }

  //
  // Private'ness

  // sets the drop location.  If the value given is -1, the drop location is
  // cleared (and no drop feedback is painted).
  private void _setDropLocation(int loc)
  {
    // Passing -1 clears the location, so no drop feedback is painted.
    _scrollPane.setDropLocation(loc);
  }

  // this returns true if the given drag event contains data flavors this object
  // can handle.
  private boolean _acceptDrag(DropTargetDragEvent dtde)
  {
    // The only data flavors recognized are the data flavors for the
    //  Pivot DnD.  Check all the flavors in the transfer and see if we
    //  recognize them.
    boolean accept = false;
    DataFlavor[] flavors = dtde.getCurrentDataFlavors();

    // A null flavor list is treated as "nothing acceptable".
    if (flavors == null)
      return accept;

    for (int i=0; i<flavors.length; i++)
    {
      // The first matching flavor is enough.
      if (TransferUtils.supportsDataFlavor(flavors[i], PivotTransfer.DATA_FLAVOR))
      {
        accept = true;
        break;
      }
    }

    return accept;
  }

  //
  // Member variables

  private CrosstabScrollPane _scrollPane;
  private Crosstab               _crosstab;

  private DropTarget _paneViewTarget;
  private DropTarget _paneViewportTarget;

  private DropTarget _columnViewTarget;
  private DropTarget _columnViewportTarget;

  private DropTarget _rowViewTarget;
  private DropTarget _rowViewportTarget;
}
