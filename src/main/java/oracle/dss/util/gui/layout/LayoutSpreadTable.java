package oracle.dss.util.gui.layout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragGestureRecognizer;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.NumericOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.pivot.PivotTransfer;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * LayoutSpreadTable is used by Layout to show the items of one edge.
 * It maintains the contents of the table (ie the headers).
 * It creates the RowHeader, ColumnHeader, and Grid, and sets
 * the row header width.  It also handles interaction between
 * the component and the DnD interface.
 */
public class LayoutSpreadTable extends SpreadTable implements LayoutComponent
{
  public LayoutSpreadTable()
  {
    //
    // Create the data models.
    //
    _columnHeaderDS = new ColumnDS();
    _gridDS = new EmptyDS();
    // The row header starts empty. setBounds fills it with one entry per row that fits in the
    // height.
    _rowHeaderDS = new NumericOneDModel(0);

    //
    // Set the models, desired row header width, and drag-drop.
    //
    setModels(_gridDS, _columnHeaderDS, _rowHeaderDS);
    setRowHeaderWidth(_ROW_HEADER_WIDTH);
    // The adapter attaches drop targets and the drag recognizer to the column header and grid that
    // exist at this point.
    _dragDrop = new TableDragDropAdapter(this);

    getGrid().setPreferredColumnsOnScreen(5);

    //
    // Keep the component sizes updated.
    //
    _componentListener = new ComponentAdapter()
    {
      public void componentResized(ComponentEvent e)
      {
        // Column widths depend on the header painter and insets, so they are recomputed whenever
        // the table is resized.
        _setSizes();
      }
    };
    addComponentListener(_componentListener);
  }


  // ---------------------------------------------------------------------
  // Public API
  // ---------------------------------------------------------------------

  /**
   * Sets the items.
   */
  public void setItems(String [] items)
  {
    // Optimize when updating many items
    freezeRepaints();
    getColumnHeader().freezeRepaints();
    getGrid().freezeRepaints();

    try
    {
      // Replace all the items
      int oldCount = _columnHeaderDS.getItemCount();
      // Every item is removed and the new ones added. A null array leaves the header empty and the
      // grid with 0 columns.
      _columnHeaderDS.removeItems(0, oldCount);
      _columnHeaderDS.addItems(0, items);

      // Update the sizes of the grid
      int count = (items == null) ? 0 : items.length;
      // The grid column count must match the number of header items so that each header item has a
      // grid column under it.
      _gridDS.setColumnCount(count);
      // Widths are set after the models change, so that the new items are the ones measured.
      _setSizes();
    }
    finally
    {
      // This runs in a finally block, so repaints resume even if a model update throws. Otherwise
      // the table would stay frozen.
      unfreezeRepaints();
      getColumnHeader().unfreezeRepaints();
      getGrid().unfreezeRepaints();
    }

    // Repaint
    invalidate();
    getGrid().invalidate();
    getColumnHeader().invalidate();
  }


  /**
   * Gets the specified item.
   */
  public String getItem(int index)
  {
    return _columnHeaderDS.getElement(index);
  }


  /**
   * Gets all the items.
   */
  public String[] getItems()
  {
    String[] items = new String[_columnHeaderDS.getItemCount()];
    for (int i = 0; i < _columnHeaderDS.getItemCount(); i++)
    {
      items[i] = getItem(i);
    }
    return items;
  }


  /**
   * Gets the edge that this table is on.
   */
  public int getEdge()
  {
    return m_edge;
  }


  /**
   * Sets the edge that this table is on.
   */
  public void setEdge(int edge)
  {
    m_edge = edge;
  }


  /**
   * Gets the index of the selected item.
   */
  public int getSelectedIndex()
  {
    // This is -1 when nothing is selected. The keyboard and focus handling rely on that value.
    return getColumnHeader().getSelection().getSingleItem();
  }


  /**
   * Clears the selection.
   */
  public void clearSelection()
  {
    Header columnHeader = getColumnHeader();
    try
    {
      columnHeader.deselectAll();
    }
    catch (PropertyVetoException pve) {}
  }


  /**
   * Sets the popup manager.
   */
  public void setPopupManager(Layout.PopupManager popupManager)
  {
    _popupManager = popupManager;
  }


  /**
   * Adds a pivot listener.
   */
  public synchronized void addPivotListener(PivotListener listener)
  {
    // The listener manager is created on first use. Until then processPivotEvent returns without
    // delivering anything.
    if (_pivotListeners == null)
    {
      _pivotListeners = new ListenerManager();
    }
    _pivotListeners.addListener(listener);
  }


  /**
   * Removes a pivot listener.
   */
  public synchronized void removePivotListener(PivotListener listener)
  {
    if (_pivotListeners != null)
    {
      _pivotListeners.removeListener(listener);
    }
  }


  // Releases models and removes reference to other objects,
  // so that garbage collection can occur when container is
  // removed from display.
  public void cleanup()
  {
    // The listener is removed first, so a resize during teardown does not call _setSizes against
    // released models.
    removeComponentListener(_componentListener);
    
    // don't let the headers keep listeners to the models
    setModels(null, null, null);
    
    _dragDrop.cleanup();
    
    _columnHeaderDS = null;
    _gridDS = null;
    _rowHeaderDS = null;
    _pivotListeners = null;
    _dragDrop = null;
  }

  /**
   * Override setBounds to change the rowHeaderModel when the height changes.
   */
  public void setBounds(int x, int y, int w, int h)
  {
    int oldHeight = getHeight();

    super.setBounds(x, y, w, h);

    // Ignore calls made while the models are being updated.
    if (_ignoreReshape)
      return;

    int newHeight = getHeight();

    if (newHeight == oldHeight)
      return;

    _ignoreReshape = true;

    try
    {
      int rowHeight = getDefaultRowHeight();
      // Only whole rows are counted, so the result is rounded down. For example, a height of 100
      // with a row height of 18 gives 5 rows. A row height of 0 gives 0 rows instead of dividing
      // by zero.
      int numRows = (rowHeight == 0) ? 0 : newHeight/rowHeight;

      // Update the row count on the grid model
      _gridDS.setRowCount(numRows);

      // Update the row header model
      int currentRowHeaders = _rowHeaderDS.getItemCount();
      // The row header is rebuilt only when the count changes, which avoids firing remove and add
      // events on every resize.
      if (currentRowHeaders != numRows)
      {
        _rowHeaderDS.removeItems(0, currentRowHeaders);
        _rowHeaderDS.addItems(0, numRows);
      }
    }
    finally
    {
      _ignoreReshape = false;
    }
  }

  // ---------------------------------------------------------------------
  // Superclass overrides
  // ---------------------------------------------------------------------

  public Header createRowHeader(OneDModel model)
  {
    return new RowHeader(model);
  }


  public Grid createGrid(TwoDModel model)
  {
    return new ExtendedGrid(model);
  }


  public Header createColumnHeader(OneDModel model)
  {
    return new ColumnHeader(model);
  }


  // ---------------------------------------------------------------------
  // Internal implementation
  // ---------------------------------------------------------------------

  public void firePivotEvent(Object source, int sourceIndex, Object target, int targetIndex)
  {
    // Event id 2001 is delivered to PivotListener.pivot by processPivotEvent, and 2002 to
    // PivotListener.swap. These ids must stay in step with the switch there.
    PivotEvent pe = new PivotEvent(source, 2001, target, sourceIndex, targetIndex);
    processEvent(pe);
  }

  public void fireSwapEvent(Object source, int sourceIndex, Object target, int targetIndex)
  {
    PivotEvent pe = new PivotEvent(source, 2002, target, sourceIndex, targetIndex);
    processEvent(pe);
  }

  // ---------------------------------------------------------------------
  // Superclass overrides
  // ---------------------------------------------------------------------

  public boolean isFocusTraversable()
  { return false; }

  public void requestFocus()
  { getColumnHeader().requestFocus(); }

  /**
   * Lays out (doesn't paint) the canvas.
   * Overriden to use the parent's size when there are no columns.
   */
  public Dimension layoutCanvas()
  {
    Dimension result;

    // If there are no columns, then we won't get the preferred size
    // right because the grid won't have any items to lay out. So,
    // we use the parent's size, reduced by one pixel,
    // to determine our preferred size. If we have columns, then the
    // grid layout will guarantee that we are laid out right.
    //
    if (getGrid().getColumnCount() == 0 && getParent() != null)
    {
      result = getParent().getSize();
      result.width--;
    }
    else
      result = super.layoutCanvas();

    return result;
  }



  // ---------------------------------------------------------------------
  // Event handling
  // ---------------------------------------------------------------------

  /**
   * Handles events
   */
  protected void processEventImpl(AWTEvent e)
  {
    if (e instanceof PivotEvent)
      processPivotEvent((PivotEvent)e);
    else
      super.processEventImpl(e);
  }

  protected void processPivotEvent(PivotEvent e)
  {
    if (_pivotListeners == null)
      return;

    // The listeners are delivered on the calling thread. An event with any other id reaches no
    // listener.
    Enumeration listeners = _pivotListeners.getListeners();
    if (listeners == null)
      return;

    switch (e.getID())
    {
      case 2001:
        while (listeners.hasMoreElements())
          ((PivotListener)listeners.nextElement()).pivot(e);
        break;
      case 2002:
        while (listeners.hasMoreElements())
          ((PivotListener)listeners.nextElement()).swap(e);
        break;
    }
  }


  // ---------------------------------------------------------------------
  // DnD Support
  // ---------------------------------------------------------------------

  //
  // Scrolls the specified item into view
  //
  void scrollColumnIntoView(int col)
  {
    ((ExtendedGrid)getGrid()).scrollColumnIntoView(col);
    ((ColumnHeader)getColumnHeader()).scrollItemIntoView(col);
  }


  //
  // Called when the user starts or stops dragging an item
  // around.
  //
  void setDragItem(int item)
  {
    _dragIndex = item;
    repaint();
  }


  //
  // Sets the current drop location
  // If an index of -1 is specified, then that means there is
  // no drop location.
  //
  void setDropLocation(int dropIndex, boolean swap)
  {
    // If there is no state change, then short-circuit
    if ((_dropIndex == dropIndex) && (_swapping == swap))
      return;

    //
    // Keep track of which header item we are going to swap with.
    //  Tell the header which item will be involved in the swap
    //
    int swapIndex = -1;
    if (swap == true)
    {
      // The drag item itself is never highlighted as a swap target, and -1 clears any highlight.
      if (dropIndex == -1)
        swapIndex = -1;
      else if (dropIndex == _dragIndex)
        swapIndex = -1;
      else
        swapIndex = dropIndex;
    }

    ColumnHeader colHeader = (ColumnHeader) getColumnHeader();
    colHeader.setSwapItem(swapIndex);

    _swapping = swap;

    // When not swapping, dropping an item just before itself (drop index equal to the drag index)
    // or just after itself (drag index plus one) would leave the order unchanged, so no drop
    // location is shown. For example, dragging item 2 gives -1 for drop index 2 or 3 and keeps any
    // other index. A swap, or a pointer away from any drop spot, is stored as given.
    if (dropIndex == -1 ||
        _dragIndex == -1 ||
        (_swapping && _dragIndex != dropIndex))
    {
      // If we are not currently dragging
      // or we are swapping and not hovering over ourself
      // then set
      _dropIndex = dropIndex;
    }
    else if (_dragIndex == -1 ||
             _dragIndex == dropIndex ||
             _dragIndex == dropIndex-1)
    {
      // If we are hovering over ourself or right after ourself
      // then no drop index
      _dropIndex = -1;
    }
    else
    {
      // Otherwise use the drop index.
      _dropIndex = dropIndex;
    }

    getColumnHeader().repaint();
    getGrid().repaint();

  }


  //
  // Returns the number of items
  //
  int getElementCount()
  {
    return _columnHeaderDS.getItemCount();
  }


  //
  // Paints the drop feedback
  //
  void paintDropFeedback(Graphics g)
  {
    // A swap is shown by recoloring the target item (see setSwapItem), not by drawing a bar.
    if (_swapping)
      return;

    Rectangle bounds = getInnerBounds();
    Dimension size = getColumnHeader().getCanvasSize();
    boolean leftToRight = getActualReadingDirection() == 1;
    Color oldColor = g.getColor();
    g.setColor(Color.black);

    int elementCount = getElementCount();
    int offsetPosition;
    if (_dropIndex < elementCount )
    {
      offsetPosition = getColumnHeader().getItemPosition(_dropIndex);
    }
    else
    {
      // Drop element is after the last column, so set the position
      // to the last column position + size.
      if (_dropIndex == elementCount && elementCount != 0)
        offsetPosition = getColumnHeader().getItemPosition(_dropIndex - 1) +
                         getColumnHeader().getItemSize(_dropIndex - 1);
      else
        offsetPosition = 0;
    }

    // Offset the indicator a little bit to be more centered.
    // Don't let the indicator ever move outside the canvas
    offsetPosition -= (_DROP_FEEDBACK_SIZE/2);
    // The canvas origin is subtracted, so the clamp below is done in scrolled canvas coordinates.
    int offsetX = -getCanvasOriginX();

    // The bar is kept inside the visible bounds. For example, drop index 0 at position 0 gives -2
    // after centering, which is then raised to the left bound.
    if (offsetPosition < bounds.x + offsetX)
    {
      offsetPosition = bounds.x + offsetX;
    }

    if (offsetPosition + _DROP_FEEDBACK_SIZE > bounds.width + offsetX)
    {
      offsetPosition = bounds.width + offsetX - _DROP_FEEDBACK_SIZE;
    }

    if(leftToRight)
      g.fillRect( offsetPosition, 0, _DROP_FEEDBACK_SIZE, bounds.height);
    else
      g.fillRect( offsetPosition, 0, _DROP_FEEDBACK_SIZE, bounds.height);

    if (oldColor != null)
      g.setColor(oldColor);
  }


  //
  // Returns true if the point indicates a swap
  // The point passed in is in outer space relative
  // to this container.
  //
  protected boolean isSwap(Point pt)
  {
    //
    // A swap happens when the mouse is over the item.  An
    // item is defined to be "over" if it is not at the edge
    // (within either edge of the item)
    //
    int index = -1;

    Header colHeader = getColumnHeader();
    pt = colHeader.convertOuterToCanvas(pt.x, pt.y);

    //
    // Get the item that the point is over
    //
    int dropIndex = colHeader.getItemAt(pt.x, pt.y);

    if (dropIndex == -1)
      return false;

    //
    // Items that cannot be pivoted are never swapped
    //
    if (!_canPivot(dropIndex))
      return false;
    //
    // Get the item position and size
    //
    int pos = colHeader.getItemPosition(dropIndex);
    int size = colHeader.getItemSize(dropIndex);

    //
    // If the point is near either edge of the item,
    // then no swap can occur
    //
    if ((pt.x < pos + _PIVOT_SIZE) ||
        (pt.x > pos + size - _PIVOT_SIZE))
    {
      return false;
    }

    return true;
  }


  //---------------------------------------------------------------------
  // Layout panel tied to this component
  //---------------------------------------------------------------------

  protected void setLayoutPanel(Layout layout)
  {
    m_layout = layout;
  }

  protected Layout getLayoutPanel()
  {
    return m_layout;
  }

  // ---------------------------------------------------------------------
  // Private implementation
  // ---------------------------------------------------------------------

  /**
   * This method returns true if current index can
   * be included in pivoting operation.
   * We simply use Layouts canPivot method.
   */
  private boolean _canPivot(int currIndex)
  {
    // With no Layout attached, every item can be pivoted. A getCanPivot result of 0 marks an item
    // as fixed for this edge.
    boolean yes = true;

    // check if current area is pivotable
    // according to the rules for current context
    if(m_layout != null)
    {
      int area = getEdge();
      // The edge set by setEdge is passed as the area argument.
      if(m_layout.getCanPivot(area,currIndex) == 0 )
        yes = false;
    }

    return yes;
  }

  /**
   * Returns the nearest index at or below the passed in index
   * that can be pivoted, or -1 if there is none.
   */
  private int _getPrevPivotableIndex(int nextIndex)
  {

    int validIndex = -1;
    // A negative start returns -1 without checking any item.
    for (int i=nextIndex; i >= 0; i--)
    {
      if (_canPivot(i))
      {
        validIndex = i;
        break;
      }
    }

    return validIndex;
  }

  //
  // Sizes the columns to fit the header items.
  //
  private void _setSizes()
  {
    Header colHeader = getColumnHeader();
    
    Painter painter = colHeader.getDefaultPainter();

    int i;
    ImmInsets headerInsets = colHeader.getHeaderItemBorderPainter().getInsets(
        getPaintContext());
    ImmInsets appInsets = colHeader.getAppearance().getInsets();

    // Padding is both border insets plus both appearance insets plus 4. For example, border insets
    // 2 and 2 with appearance insets 3 and 3 give 14, so an item whose preferred width is 50 gets
    // a column 64 wide.
    int padding = headerInsets.left + headerInsets.right + appInsets.left
        + appInsets.right + 4;

    int itemCount = _columnHeaderDS.getItemCount();

    for (i = 0; i < itemCount; i++)
    {
      Dimension size = painter.getPreferredSize(colHeader.getItemPaintContext(i));
      
      setColumnWidth(i, size.width + padding );
    }
  }

  // ---------------------------------------------------------------------
  // Private inner classes
  // ---------------------------------------------------------------------

  /**
   * The ColumnHeader.
   */
  private class ColumnHeader extends Header implements ActionListener
  {
    public ColumnHeader(OneDModel model)
    {
      super(model, 0);

      enableEvents(AWTEvent.FOCUS_EVENT_MASK);

      // Initialize state
      setDrawSelected(true);
      setCanMoveItems(false);
      setCanResizeItems(false);

      Appearance appearance = getAppearance();
      appearance.setHorizontalJustify(3);
      appearance.setVerticalJustify(1);
      setAppearance(appearance);
      
      setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
      
      // Save off the colors for later
      _foreColor = appearance.getForeground();
      _selForeColor = appearance.getSelectForeground();
      _backColor = appearance.getBackground();
      _selBackColor = appearance.getSelectBackground();
      
      _registerKeyStrokes();
    }

    protected Dimension layoutCanvas()
    {
      Dimension result;

      // If there are no columns, then we won't get the preferred size
      // right because the grid won't have any items to lay out. So,
      // we use the parent's width, reduced by one pixel,
      // to determine our preferred size. If we have columns, then the
      // grid layout will guarantee that we are laid out right.
      //
      if (getItemCount() == 0 && getParent() != null)
      {
        result = new Dimension(
            getParent().getSize().width - 1, getPreferredHeaderSize());
      }
      else
        result = super.layoutCanvas();

      return result;
    }

    public void paintCanvasInterior(Graphics g)
    {
      super.paintCanvasInterior(g);
      
      // Paint the drop feedback
      if (_dropIndex != -1)
        paintDropFeedback(g);
    }

    //
    // Sets the item involved with any swap indicators
    //
    void setSwapItem(int swapItem)
    {
      // Every item is restored to the colors saved at construction except the swap item. This
      // clears any earlier highlight, and a swapItem of -1 resets them all.
      for (int i = 0; i < getItemCount(); i++)
      {
        Appearance appearance = super.getItemAppearance(i);

        //
        // If the item is the swap item, then
        // set the colors to be the swap colors
        // queried from a pivot header
        //
        if (i == swapItem)
        {
          // A PivotHeader is created only to ask its UI for the swap colors. The foreground is
          // requested first, and the background is then derived from the appearance that already
          // carries the new foreground.
          PivotHeader ph = new PivotHeader();
          EWTPivotHeaderUI ui = ph.getPivotHeaderUI();
          
          Color foreground =
              ui.getSwapForegroundColor(ph,appearance);
          appearance.setForeground(foreground);
          appearance.setSelectForeground(foreground);
          Color background =
              ui.getSwapBackgroundColor(ph,appearance);
          appearance.setBackground(background);
          appearance.setSelectBackground(background);
        }
        
        // Otherwise, set the colors to be the saved off colors
        else
        {
          appearance.setForeground(_foreColor);
          appearance.setSelectForeground(_selForeColor);
          appearance.setBackground(_backColor);
          appearance.setSelectBackground(_selBackColor);
        }
        
        // Update the appearance.
        setItemAppearance(i, appearance);
        
      }

    }

    //
    // Focus traversable if have elements
    //
    public boolean isFocusTraversable()
    { return (LayoutSpreadTable.this.getElementCount() != 0); }

    //
    //  don't do autoscrolling
    //
    public Insets getAutoscrollInsets()
    { return new Insets(0,0,0,0); }


    public void actionPerformed(ActionEvent e)
    {
      // Nothing to do without items
      int elementCount = LayoutSpreadTable.this.getElementCount();
      
      if( elementCount == 0)
        return;

      int index = -1;
      String command = e.getActionCommand();
      if (COMMAND_LEFT.equals(command))
      {
        // left arrow to move selection left
        index = LayoutSpreadTable.this.getSelectedIndex() - 1;
        if (index < 0)
        {
          index = 0;
        }
        
        setSelectedIndex(index);        
        LayoutSpreadTable.this.scrollColumnIntoView(index);
        
      }
      else if (COMMAND_RIGHT.equals(command))
      {
        // right arrow to move selection right
        index = LayoutSpreadTable.this.getSelectedIndex() + 1;
        if (index > elementCount - 1)
        {
          index = elementCount - 1;
        }
        
        setSelectedIndex(index);        
        LayoutSpreadTable.this.scrollColumnIntoView(index);
        
      }
      else if (COMMAND_POPUP.equals(command))
      {
        int selectedIndex = LayoutSpreadTable.this.getSelectedIndex();

        if (selectedIndex > -1 && 
            selectedIndex < LayoutSpreadTable.this.getElementCount())
        {
          String s = (String)getModel().getData(selectedIndex);
          Point p = new Point();
  
          p.x = getItemPosition(selectedIndex);
          // The popup opened from the keyboard is placed just below the selected header item.
          p.y = getPreferredHeaderSize();
  
          if (_popupManager != null)
          {
            _popupManager.createPopup(LayoutSpreadTable.this, s, this, p);
          }
        }
      }
    }

    //
    // Scrolls the specified item into view
    //
    public void scrollItemIntoView(int item)
    { super.scrollItemIntoView(item); }


    protected void processFocusEvent(FocusEvent e)
    {
      super.processFocusEvent(e);

      int index = -1;
      switch (e.getID())
      {
        case FocusEvent.FOCUS_GAINED:
          //
          // If we have no index, then default to the first
          //
          index = LayoutSpreadTable.this.getSelectedIndex();
          // Gaining focus with nothing selected selects the first item, so the arrow keys have a
          // starting point.
          if (index == -1 && LayoutSpreadTable.this.getElementCount() != 0)
          {
            index = 0;
          }
          break;

        case FocusEvent.FOCUS_LOST:
          // On a temporary focus loss, keep the selected index;
          // otherwise clear the selection.
          if (e.isTemporary())
          {
            index = LayoutSpreadTable.this.getSelectedIndex();
          }
          else
          {
            index = -1;
          }
          break;
      }

      setSelectedIndex(index);
    }

    protected void processMouseEvent(MouseEvent e)
    {
      int eventID = e.getID();

      if (eventID == MouseEvent.MOUSE_PRESSED &&
        LayoutSpreadTable.this.getElementCount() != 0)
      {
        //
        // Right click shows the popup, otherwise request
        // focus on the column header
        //
        if(SwingUtilities.isRightMouseButton(e))
        {
            // A right press is consumed and returns before super.processMouseEvent, so it opens
            // the popup without changing the selection or taking focus.
            e.consume();            
            Point c = convertOuterToCanvas(e.getX(), e.getY());
            int index = getItemAt(c.x, c.y);
            if (index == -1)
              return;
            String s = (String)getModel().getData(index);
            Point p = new Point(e.getX(), e.getY());
            if (_popupManager != null)
              _popupManager.createPopup(LayoutSpreadTable.this, s,this, p);
            return;
        }
        // A left press takes focus only when there are items. An empty header never takes focus.
        super.requestFocus();
      }

      super.processMouseEvent(e);
    }

    void setSelectedIndex(int index)
    {
      // A vetoed selection change is ignored and leaves the previous selection in place.
      try
      {
        //
        // If the index is not valid, then deselect, otherwise
        // set the selection
        //
        if (index == -1)
          LayoutSpreadTable.this.getColumnHeader().deselectAll();
        else
          LayoutSpreadTable.this.getColumnHeader().setSelection(new OneDSelection(index));
      }
      catch(PropertyVetoException pve)
      {
      }
    }

    private Color _foreColor;
    private Color _selForeColor;
    private Color _backColor;
    private Color _selBackColor;

    private void _registerKeyStrokes()
    {
      registerKeyboardAction(this, COMMAND_LEFT,
                             KeyStroke.getKeyStroke (KeyEvent.VK_LEFT, 0),
                             WHEN_FOCUSED);

      registerKeyboardAction(this, COMMAND_RIGHT,
                             KeyStroke.getKeyStroke (KeyEvent.VK_RIGHT, 0),
                             WHEN_FOCUSED);

      // Shift+F10 opens the item popup from the keyboard, in addition to the right mouse button.
      registerKeyboardAction(this, COMMAND_POPUP,
              KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_MASK),
              WHEN_FOCUSED);

    }

    private final String COMMAND_LEFT = "LEFT";
    private final String COMMAND_RIGHT = "RIGHT";
    private final String COMMAND_POPUP = "SHOW_POPUP";

  }


  /**
   * Simple ArrayListModel for the column header
   * and the grid.
   */
  private class ColumnDS extends ArrayOneDModel
  {
    public ColumnDS()
    { super(0); }

    public String getElement(int col)
    { return (String) super.getData(col); }

    public Object getData(int col)
    { return getElement(col); }
  }


  /**
   * Model for the empty grid.
   */
  private class EmptyDS extends AbstractTwoDModel
  {
    public void setColumnCount(int count)
    {
      // Only the difference is reported. For example, going from 3 to 5 columns fires the growth
      // event for 2 columns at index 0, and going from 5 to 3 fires the shrink event for 2.
      int delta = count - _columnCount;
      _columnCount = count;
      
      if (delta > 0)
        fireModelEvent(2001, 0, delta);
      
      else if (delta < 0)
        fireModelEvent(2002, 0, -delta);
    }


    public int getColumnCount()
    { return _columnCount; }

    public void setRowCount(int count)
    {
      // Rows follow the same delta rule as columns, using their own pair of event ids.
      int delta = count - _rowCount;
      _rowCount = count;
      
      if (delta > 0)
        fireModelEvent(2004, 0, delta);
      
      else if (delta < 0)
        fireModelEvent(2005, 0, -delta);
    }


    public int getRowCount()
    { return _rowCount; }

    /**
     * The grid holds no data, so every cell is null and writes are ignored.
     */
    public Object getData(int row, int col)
    { return null; }

    public void setData(int row, int col, Object data)
    {}

    private int _columnCount;
    private int _rowCount;
  }


  /**
   * The RowHeader.
   * We don't need selection, and nothing should be movable
   * or resizable, so we set the appropriate flags
   * and set the header selection manager to null.
   */
  private class RowHeader extends Header
  {
    public RowHeader(OneDModel model)
    {
      super(model, 1);

      setCanMoveItems(false);
      setCanResizeItems(false);
      
      setHeaderSelectionManager(null);
    }

    //
    //  don't do autoscrolling
    //
    public Insets getAutoscrollInsets()
    { return new Insets(0,0,0,0); }

    // Never paint items as selected
    protected int getItemPaintState(int state, int index)
    {
      // The bit with value 2 is cleared from the paint state, so row items never draw as selected.
      return state & ~2;
    }
  }


  /**
   * The Grid.
   * We don't need selection, and the grid should not
   * be focus traversable.  So, any calls to the grid
   * are really handled by the table.
   */
  private class ExtendedGrid extends Grid
  {
    public ExtendedGrid(TwoDModel model)
    {
      super(model);
      setGridSelectionManager(null);
    }

    public Dimension layoutCanvas()
    {
      Dimension result;

      // If there are no columns, then we won't get the preferred size
      // right because the grid won't have any items to lay out. So,
      // we use the parent's size, reduced by one pixel,
      // to determine our preferred size. If we have columns, then the
      // grid layout will guarantee that we are laid out right.
      //
      if (getColumnCount() == 0 && getParent() != null)
      {
        result = getParent().getSize();
        result.width--;
      }
      else
        result = super.layoutCanvas();

      return result;
    }

    //
    //  don't do autoscrolling
    //
    public Insets getAutoscrollInsets()
    { return new Insets(0,0,0,0); }

    //
    // Not focus traversable
    //
    public boolean isFocusTraversable()
    { return false; }

    public void requestFocus()
    { LayoutSpreadTable.this.requestFocus(); }

    //
    // Scrolls the specified item into view
    //
    public void scrollColumnIntoView(int item)
    { super.scrollColumnIntoView(item); }

    public void paintCanvasInterior(Graphics g)
    {
      super.paintCanvasInterior(g);
      
      // Time to paint the drop feedback
      if (_dropIndex != -1)
        paintDropFeedback(g);
    }
  }


  // Drop indicator size
  private final int _DROP_FEEDBACK_SIZE = 4;
  private final int _PIVOT_SIZE = 10;
  private final int _ROW_HEADER_WIDTH = 25;

  // Models
  private ColumnDS _columnHeaderDS;
  private EmptyDS _gridDS;
  private NumericOneDModel _rowHeaderDS;

  // Helpers
  private TableDragDropAdapter _dragDrop;
  private Layout.PopupManager _popupManager;

  private int m_edge;

  // State
  int _dragIndex = -1;    // Index of item being dragged
  int _dropIndex = -1;    // Index where item was dropped

  // Listeners
  private ListenerManager _pivotListeners;

  private boolean _ignoreReshape = false;
  private boolean _swapping;
  private Layout m_layout;
  private ComponentListener _componentListener;

  private class TableDragDropAdapter implements DropTargetListener,
    DragSourceListener, DragGestureListener
  {
    LayoutSpreadTable m_table;
    DropTarget _headerTarget;
    DropTarget _gridTarget;
    DragGestureRecognizer _recognizer;

    public TableDragDropAdapter(LayoutSpreadTable table)
    {
      m_table = table;

      // get column header
      Header colHeader = m_table.getColumnHeader();

      // Create a DragGestureRecognizer so that we see mouse events for
      // starting drags.  Set ourselves as the drag gesture listener.
      DragSource source = DragSource.getDefaultDragSource();
      _recognizer = source.createDefaultDragGestureRecognizer(
          colHeader, DnDConstants.ACTION_MOVE, this);

      // Attach a drop target listener to the header
      // so that we see events, and can update post appropriate
      // pivot events
      _headerTarget = new DropTarget(colHeader, this);
      _gridTarget = new DropTarget(m_table.getGrid(), this);
    }

    public void cleanup()
    {
      // The targets are deactivated and detached, so the header and grid no longer hold this
      // adapter as a listener.
      _headerTarget.setActive(false);
      _headerTarget.setComponent(null);
      _gridTarget.setActive(false);
      _gridTarget.setComponent(null);
      
      _recognizer.removeDragGestureListener(this);
      _recognizer = null;
      _headerTarget = null;
      _gridTarget = null;
      m_table = null;
    }

    public void dragEnter(DropTargetDragEvent dtde)
    {
    }

    public void dragOver(DropTargetDragEvent dtde)
    {
      // Bail early if we aren't accepting
      if (_acceptDrag(dtde) == false)
      {
        dtde.rejectDrag();
        return;
      }

      // Note if we are proposing a swap or not
      boolean swap = _isSwap(dtde.getLocation());

      // Get the index for set the drop location
      int index = _getIndex(dtde.getLocation(), swap);

      // Set drop location based on swap
      _setDropLocation(index, swap);
    }

    public void dragScroll(DropTargetDragEvent dtde)
    {
    }

    public void dragExit(DropTargetEvent dte)
    {
      // Clear the feedback
      _setDropLocation(-1, false);
    }

    public void dropActionChanged(DropTargetDragEvent dtde)
    {
    }

    public void drop(DropTargetDropEvent dtde)
    {
      // Accept the drag action
      dtde.acceptDrop(DnDConstants.ACTION_COPY);
      
      // Clear the drop feedback
      _setDropLocation(-1, false);

      // Grab the transferable, and bail if there is no
      // usable data.
      Transferable transferable = dtde.getTransferable();
      Object data = null;
      
      try
      {
        data =
          transferable.getTransferData(PivotTransfer.DATA_FLAVOR);
      }
      catch (UnsupportedFlavorException ufe)
      {
        data = null;
      }
      catch (IOException ioe)
      {
        data = null;
      }

      if(data != null && data instanceof PivotTransfer)
      {

        // Find out if this was a swap location
        boolean swap = _isSwap(dtde.getLocation());
        
        // Get the drop Index
        int dropIndex = _getIndex(dtde.getLocation(), swap);
        
        if (dropIndex != -1)
        {
          // Get the transfer information
          PivotTransfer transfer = (PivotTransfer)data;
          Object source = transfer.getSource();
          int sourceIndex = transfer.getIndex();
          
          Object target = m_table;
          int targetIndex = dropIndex;
          
          // A swap, or a drop arriving from another component, uses the drop index unchanged.
          if (swap || source != target)
          { }
          
          // If we are not swapping, and we are the source,
          // then we need to adjust the index
          else if (targetIndex > sourceIndex)
            targetIndex--;

          
          // Fire the event based on the swap
          if (!swap)
            m_table.firePivotEvent(source, sourceIndex, target, targetIndex);
          else
            m_table.fireSwapEvent(source, sourceIndex, target, targetIndex);
        }
      }

      dtde.dropComplete(data != null);
    }

    public void dragGestureRecognized(DragGestureEvent dtde)
    {
      // Get the column header
      Header colHeader = m_table.getColumnHeader();
      
      // If we don't have any elements, bail
      if( m_table.getElementCount() == 0)
        return;
      
      // Bail if we don't have an item at the origin of the drag
      Point p = dtde.getDragOrigin();
      Point c = colHeader.convertOuterToCanvas(p.x, p.y);
      int index = colHeader.getItemAt(c.x, c.y);

      if (index == -1)
        return;

      // bail if the item isn't pivotable according to
      // current context
      if(!LayoutSpreadTable.this._canPivot(index))
        return;


      // Save off the mouse position for the drag image
      p.x = 5;
      // The drag offset is the item's position minus the origin's y coordinate. For example, an
      // origin y of 30 over an item at position 20 gives -10.
      p.y -= colHeader.getItemPosition(index);
      p.y = -p.y;

      // No drag image is used
      Image image = null;

      // Set the drag item
      m_table.setDragItem(index);

      // Start the drag operation
      dtde.startDrag(null, image, p, PivotTransfer.createTransferable(
          m_table, index), this);
    }

    public void dragEnter(DragSourceDragEvent dsde)
    {
    }

    public void dragOver(DragSourceDragEvent dsde)
    {
    }

    public void dropActionChanged(DragSourceDragEvent dsde)
    {
    }

    public void dragExit(DragSourceEvent dse)
    {
    }

    //
    // Clear the drag item so that there is no feedback
    //
    public void dragDropEnd(DragSourceDropEvent event)
    {
      // This runs whether the drop succeeded or not, so the next drag starts with no dragged item.
      m_table.setDragItem(-1);
    }

    //
    // Returns true if this drop target accepts the given data flavors
    // in the drag.
    //
    private boolean _acceptDrag(DropTargetDragEvent dtde)
    {
      if (!m_table.isEnabled())
        return false;

      DataFlavor[] currentFlavors = dtde.getCurrentDataFlavors();
      if (currentFlavors == null)
        return false;

      for (int i = 0; i < currentFlavors.length; i++)
      {
        if (TransferUtils.supportsDataFlavor(currentFlavors[i],
                                             PivotTransfer.DATA_FLAVOR))
          return true;
      }
      return false;
    }


    //
    // Sets the drop location
    //
    void _setDropLocation(int index, boolean swap)
    {
      m_table.setDropLocation(index, swap);
    }


    //
    // Determine if we are proposing / performing a swap operation.
    //
    boolean _isSwap(Point ptOuter)
    { return m_table.isSwap(ptOuter); }


    //
    // Gets the drop index for the event.
    // The return value could range from 0 to getElementCount()
    // If no index is specified, then -1 is returned.
    //
    private int _getIndex(Point ptOuter, boolean isSwap)
    {
      int index = -1;
      // Get the column header
      Header colHeader = m_table.getColumnHeader();
      
      // Get the reading direction
      boolean leftToRight = (m_table.getActualReadingDirection() == 1);
      
      // Convert to canvas, and get the item that we are over
      Point ptCanvas = colHeader.convertOuterToCanvas(ptOuter.x, ptOuter.y);
      index = colHeader.getItemAt(ptCanvas.x, ptCanvas.y);

      //
      // If we are not proposing a swap, then perform pivot
      //  logic.  If not over an item, then drop at the end, unless
      // there is no item.
      // Otherwise we have to determine if we are on the right
      // or left side of an item and drop accordingly.
      //
      if (!isSwap)
      {
        if (index == -1)
        {
          // Drop the item at the end
          int elementCount = colHeader.getItemCount();
          int canvasSize = colHeader.getGeometryManager().getTotalSize();
          if (ptCanvas.x > canvasSize && elementCount != 0)
          {
            // A point past the last item drops after the last pivotable item. If no item is
            // pivotable, this is -1 + 1 = 0.
            index = _getPrevPivotableIndex(elementCount - 1);
            index++; // increase index beyond what was last item
          }
          else
            index = 0;
        }
        else
        {
          // over an item, determine if we are on the left
          // or right side and drop appropriately
          //
          index = _getPrevPivotableIndex(index);
          
          if (index == -1)
            index = 0;
          else
          {
            int position = colHeader.getItemPosition(index);
            int size = colHeader.getItemSize(index);

            // The pointer's half of the item decides the side. For example, an item at position 40
            // with size 60 has its midpoint at 70, so x = 75 drops after it (index + 1) in
            // left-to-right order. In right-to-left order the test is reversed, because the item's
            // leading edge is on the right.
            if (leftToRight)
            {
              if (ptCanvas.x > position + size / 2)
                index++;
            }
            else
            {
              if (ptCanvas.x < position + size / 2)
                index++;
            }
          }
        }
      }

      // Return the index
      return index;

    }



  }
}
