/*
 * Shows the items of a one-dimensional data source as a lightweight, scrollable list. An inner
 * Content canvas sits inside a ScrollBox and draws each row with the look-and-feel item painter.
 * Selection is kept as an unsorted int array plus a count, alongside focus, anchor and visible
 * indices. Keyboard, mouse and accessibility actions all go through select, deselect, _selectItem
 * and _extendSelection, and ItemEvents reach listeners synchronously through processEvent. A
 * DSCheck listener shifts the stored indices when the source adds or removes items and schedules a
 * deferred scroll reconfiguration, while Access exposes the list and per-row Child contexts,
 * created on demand, to assistive technology.
 */
package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.ColorScheme;
import oracle.ewt.EwtComponent;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.EmptyOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ListUI;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.util.EventQueueUtils;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LookAndFeelUtils;
import oracle.ewt.util.StringUtils;

/**
 * getSelectedObjects returns the selected item strings, so the ItemSelectable contract is met with
 * Strings rather than the raw data objects.
 */
public class LWDataSourceList
  extends LWContainer
  implements ItemSelectable
{
  /**
   * With no source, the shared empty data source is used, with four visible rows and single
   * selection.
   */
  public LWDataSourceList()
  {
    this(null, _DEFAULT_VISIBLE_ROWS, false);
  }

  public LWDataSourceList(OneDDataSource source)
  {
    this(source, _DEFAULT_VISIBLE_ROWS, false);
  }

  public LWDataSourceList(int rows)
  {
    this(null, rows, false);
  }

  /**
   * A null source is replaced by the empty data source, so _dataSource is never null afterwards. A
   * row count of zero falls back to the default of four, while any other value, including a
   * negative one, is stored as given.
   */
  public LWDataSourceList(OneDDataSource source,
                          int rows,
                          boolean multipleModeFlag)
  {
    super();

    if (source == null)
    {
      source = EmptyOneDDataSource.getOneDDataSource();
    }

    _dataSource = source;
    _rows = (rows != 0) ? rows : _DEFAULT_VISIBLE_ROWS;
    _multipleMode = multipleModeFlag;

    // Create the layout
    setLayout(new BorderLayout());

    // Create the Content
    _content = new Content();

    // Create the scrollbox
    _scrollBox = new ScrollBox(_content, 0, 0);
    // we don't need a border
    _scrollBox.setBorderPainter(null);
    // Add it.
    add(_scrollBox, BorderLayout.CENTER);

    // Register a listener
    _dsListener = new DSCheck();
    // The DSCheck instance is kept in _dsListener so that setDataSource can unregister exactly
    // this object from the old source.
    _dataSource.addDataSourceListener(_dsListener);

    // Events we need to process
    enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);

    // _init calls _content._init(), so it must run after the Content is created above; it resets
    // selection, focus, anchor and visible index to their empty values.
    _init();
  }

  /**
   * getListUI casts whatever UI this key resolves to into ListUI.
   */
  public Object getUIClassID()
  {
    return "ListUI";
  }

  public OneDDataSource getDataSource()
  {
    return _dataSource;
  }

  /**
   * Acts only when the new source, with null mapped to the empty source, is a different object. It
   * then moves the listener, clears selection and focus through _init, scrolls to the origin,
   * recomputes the canvas size, repaints at once and notifies accessibility. Passing the current
   * source again does nothing, so a source that changes in place must report its changes through
   * events.
   */
  public void setDataSource(OneDDataSource source)
  {
    OneDDataSource origSource = getDataSource();

    if (source == null)
    {
      source = EmptyOneDDataSource.getOneDDataSource();
    }

    if (source != origSource)
    {
      // origSource was read from _dataSource, so the listener has to come off the old source
      // before the field is overwritten.
      origSource.removeDataSourceListener(_dsListener);
      _dataSource = source;
      _init();

      // The old scroll offset may lie beyond the new content, so the view returns to the origin.
      _scrollBox.setScrollPosition(0, 0);

      _dataSource.addDataSourceListener(_dsListener);
      reconfigureScrolling();
      _repaintList();
      accessibleDataChanged();
    }
  }

  public int getItemCount()
  {
    return getDataSource().getItemCount();
  }

  /**
   * Valid indices run from 0 to getItemCount()-1, and anything else throws
   * IllegalArgumentException before the source is touched.
   */
  public String getItem(int index)
  {
    if ((index < 0) || (index >= getItemCount()))
      throw new IllegalArgumentException("index " + index +
                                         " is not valid.");

    Object object = getDataSource().getData(index);

    // A null datum yields null, not the string "null".
    return (object != null) ? object.toString() : null;
  }

  /**
   * Builds a new array on each call; each entry goes through getItem, so null data become null
   * entries.
   */
  public synchronized String[] getItems()
  {
    int itemCount = getItemCount();
    String[] items = new String[itemCount];

    for (int i=0; i < itemCount; i++)
    {
      items[i] = getItem(i);
    }

    return items;
  }

  // As _selection array is not maintained in sorted order, this returns
  // any one of the selected indices.
  public synchronized int getSelectedIndex()
  {
    if (_selectCount == 0)
    {
      return -1;
    }

    // In multiple mode the last live slot is the index most recently appended by select; in single
    // mode it is the only entry. Returns -1 when nothing is selected.
    return _selection[_selectCount - 1];
  }

  /**
   * Returns a copy of the live entries in insertion order, not sorted, so callers may change it
   * freely. It is an empty array when nothing is selected.
   */
  public synchronized int[] getSelectedIndexes()
  {
    int[] array = new int[_selectCount];

    if (_selectCount != 0)
    {
      System.arraycopy(_selection, 0, array, 0, _selectCount);
    }

    return array;
  }

  /**
   * Returns null when nothing is selected; otherwise the item at the same index getSelectedIndex
   * picks.
   */
  public synchronized String getSelectedItem()
  {
    int index = getSelectedIndex();
    return (index < 0) ? null : getItem(index);
  }

  /**
   * Strings come back in the same unsorted order as getSelectedIndexes.
   */
  public synchronized String[] getSelectedItems()
  {
    int[] selectedIndexes = getSelectedIndexes();

    String[] items = new String[selectedIndexes.length];

    for (int i = 0, count = selectedIndexes.length;
         i < count; i++)
    {
      items[i] = getItem(selectedIndexes[i]);
    }

    return items;
  }

  public Object[] getSelectedObjects()
  {
    return getSelectedItems();
  }

  /**
   * Row height is the font height plus two pixels, so a 14-pixel font gives 16-pixel rows. Without
   * a font it is 0, which _getRows, getVMaximum and getVValueOfOffset check for before dividing.
   */
  public int getRowHeight()
  {
    Font font = getFont();
    int height = 0;

    if (font != null)
    {
      height = getFontMetrics(font).getHeight() + 2;
    }

    return height;
  }

  /**
   * _setFirstVisibleIndex sets the scroll y to index times row height, so negating it gives the
   * offset form that getVValueOfOffset expects, which rounds a partly scrolled row up. Example:
   * with 16-pixel rows and scroll y 40, 40/16 is 2 remainder 8, so the first visible index is 3.
   */
  public int getFirstVisibleIndex()
  {
    return _content.getVValueOfOffset(-_scrollBox.getScrollPosition().y);
  }

  /**
   * Validates the index and does nothing if it is already selected. In single mode it overwrites
   * slot 0 and moves focus; in multiple mode it appends, growing the array when it is full. It
   * posts no ItemEvent itself: the key, mouse and accessibility paths post their own after calling
   * it. Repaints stay frozen until the finally block.
   */
  public synchronized void select(int index)
  {
    if ((index < 0) || (index >= getItemCount()))
    {
      throw new IllegalArgumentException("index " + index +
                                         " is not valid.");
    }

    if (!isIndexSelected(index))
    {
      try
      {
        freezeRepaints();
        if (!isMultipleMode())
        {
          int previousSelectedIndex = -1;
          if (_selectCount != 0)
          {
            // Single mode keeps its one selection in slot 0, so that slot is the row to undraw.
            previousSelectedIndex = _selection[0];
          }

          _selection[0] = index;
          _selectCount = 1;

          // Undraw the earlier item
          if (previousSelectedIndex != -1)
          {
            _repaintItem(previousSelectedIndex);
          }

          _setFocusItem(index);
        }
        else
        {
          // Check to see if the array
          // is filled up.
          if (_selection.length == _selectCount)
          {
            // The new array should be at least as big as the old one.
            int[] newArray = new int[_selection.length * 2];
            // The array starts at length 1 and doubles when full. Example: with length 4 and four
            // entries, a fifth select copies into a length-8 array.
            System.arraycopy(_selection, 0, newArray, 0, _selection.length);
            _selection = newArray;
          }

          _selection[_selectCount] = index;
          _selectCount++;
        }

        // In multiple mode selecting does not move focus. If no row has focus yet, the new row
        // takes it without the repaint _setFocusItem would do; the _repaintItem call below covers
        // that row.
        if (_focusItem == -1)
        {
          _setFocusItemImpl(index);
        }

        // The first selection after a clear becomes the anchor for later shift-extends.
        if (_anchorItem == -1)
        {
          _anchorItem = index;
        }

        _repaintItem(index);
        makeVisible(index);
      }

      finally
      {
        unfreezeRepaints();
      }
      // Accessibility is notified after repaints are released, and only when the selection
      // actually changed.
      accessibleSelectionChanged();
    }
  }

  /**
   * Sets the count to zero without touching the array contents, resets the anchor but keeps focus,
   * and repaints the whole interior. It posts no ItemEvents, and it fires the accessible change
   * even when nothing was selected.
   */
  public synchronized void deselectAll()
  {
    _selectCount = 0;
    _anchorItem = -1;
    _content.repaintInterior();
    accessibleSelectionChanged();
  }

  /**
   * Validates the index and returns quietly if it is not selected. The matching entry is removed
   * by shifting later entries one slot left, keeping the order of the rest. Example: [5, 2, 9]
   * without 2 becomes [5, 9] with count 2. No ItemEvent is posted here.
   */
  public synchronized void deselect(int index)
  {
    if ((index < 0) || (index >= getItemCount()))
    {
      throw new IllegalArgumentException("index " + index +
                                         " is not valid.");
    }

    if (! isIndexSelected(index))
    {
      return;
    }

    for (int i=0; i < _selectCount; i++)
    {
      if (_selection[i] == index)
      {
        if (i != 0)
        {
          System.arraycopy(_selection, 0, _selection, 0, i);
        }

        if (i != (_selectCount - 1))
        {
          System.arraycopy(_selection, i + 1, _selection, i,
                           _selectCount - (i + 1));
        }
      }
    }

    _selectCount--;
    _repaintItem(index);
    accessibleSelectionChanged();
  }

  /**
   * Linear scan over the live entries, so its cost grows with the selection size; painting calls
   * it for every visible row.
   */
  public boolean isIndexSelected(int index)
  {
    if (_selectCount == 0)
    {
      return false;
    }

    for (int i=0; i < _selectCount;i++)
    {
      if (_selection[i] == index)
      {
        return true;
      }
    }

    return false;
  }

  public int getRows()
  {
    return _rows;
  }

  public boolean isMultipleMode()
  {
    return _multipleMode;
  }

  /**
   * Fires a MULTISELECTABLE state change that adds or removes the state. When moving to single
   * mode with several selected, only the entry in slot 0 is kept, and no DESELECTED ItemEvents are
   * posted for the dropped ones.
   */
  public synchronized void setMultipleMode(boolean newMode)
  {
    if (newMode == isMultipleMode())
    {
      return;
    }

    _multipleMode = newMode;

    // The event is skipped when no accessible context is present.
    AccessibleContext ac = accessAccessibleContext();

    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                            newMode ? null : AccessibleState.MULTISELECTABLE,
                            newMode ? AccessibleState.MULTISELECTABLE : null);
    }

    // We were in multiple mode, now we are moving into single mode.
    if ((! newMode) && (_selectCount > 1))
    {
      _selectCount = 1;
      _repaintList();
      accessibleSelectionChanged();
    }
  }

  /**
   * Returns the index last passed to makeVisible, or -1 after _init; it does not follow later
   * scrolling.
   */
  public int getVisibleIndex()
  {
    return _visibleIndex;
  }

  /**
   * Scrolls as little as possible. Example with 4 rows, first visible row 10 and 20 items: index 8
   * makes 8 first; index 15 makes 15-4+1 = 12 first; index 12 is already in view and nothing
   * moves. With first visible row 18, 18+4 = 22 exceeds 20, so the view fills from the bottom and
   * 16 becomes first.
   */
  public synchronized void makeVisible(int index)
  {
    int itemCount = getItemCount();

    if ((index < 0) || (index >= itemCount))
    {
      throw new IllegalArgumentException("index " + index +
                                         " is not valid.");
    }

    // The index is recorded before the rows check, so it is kept even while the list has no usable
    // height.
    _visibleIndex = index;

    int firstItem = -1;

    int rows = _getRows();

    // We can't do anything if the rows aren't valid.
    if (rows == 0)
    {
      // Rows are 0 when no font is set or the viewport is shorter than one row.
      return;
    }

    int firstVisibleItem = getFirstVisibleIndex();

    // Rules:
    // - If above the visible rows, scroll it to the top
    // - If below the visible rows, scroll it to the bottom
    // - If in middle, do nothing.
    // - If the rows are not filled, fill them from the bottom.

    if (index < firstVisibleItem)
    {
      firstItem = index;

    }
    else if (index >= (firstVisibleItem + rows))
    {
      firstItem = index - rows + 1;

    } // Fill bottom
    else if ((firstVisibleItem + rows) > itemCount)
    {
      firstItem = itemCount - rows;

      // With fewer items than rows, the top stays at item 0.
      if (firstItem < 0)
        firstItem = 0;
    }

    if (firstItem != -1)
    {
      _setFirstVisibleIndex(firstItem);
    }
  }

  /**
   * The scheme is pushed through the scroll box's subtree so its scrollbars and the content match
   * the list.
   */
  public void setColorScheme(ColorScheme colorScheme)
  {
    super.setColorScheme(colorScheme);

    LookAndFeelUtils.setComponentTreeColorScheme(_scrollBox, colorScheme);
  }

  /**
   * Uses the Content's outer size for that many rows, adds a scrollbar width and converts to this
   * component's outer size. Example: widest item 80 and 16-pixel rows with 4 rows give 80 + 15 by
   * 64 before insets when the scroll box has two or fewer children.
   */
  public Dimension getPreferredSize(int rows)
  {
    Dimension pref = _content.getPreferredSize(rows);

    int scrollBarWidth = _SCROLLBAR_WIDTH;
    ScrollBox sb = _scrollBox;
    // When the scroll box has more than two children, the preferred width of the one at index 2
    // replaces the 15-pixel fallback.
    if (sb.getComponentCount()>2)
    {
      Component vScrollbar = sb.getComponent(2);

      scrollBarWidth = vScrollbar.getPreferredSize().width;
    }

    pref.width += scrollBarWidth;

    return convertInnerToOuterSize(pref);
  }

  public Dimension getPreferredSize()
  {
    return getPreferredSize(getRows());
  }

  /**
   * The row count is ignored.
   */
  public Dimension getMinimumSize(int rows)
  {
    return getMinimumSize();
  }

  /**
   * Managers are created on first use; processItemEvent and processActionEvent return early while
   * theirs is null.
   */
  public synchronized void addItemListener(ItemListener listener)
  {
    // Lazy create the ListenerManager
    if (_iListenerManager == null)
    {
      _iListenerManager = new ListenerManager();
    }

    _iListenerManager.addListener(listener);
  }

  public synchronized void removeItemListener(ItemListener listener)
  {
    if (_iListenerManager != null)
    {
      _iListenerManager.removeListener(listener);
    }
  }

  public synchronized void addActionListener(ActionListener listener)
  {
    // Lazy create the ListenerManager
    if (_aListenerManager == null)
    {
      _aListenerManager = new ListenerManager();
    }

    _aListenerManager.addListener(listener);
  }

  public synchronized void removeActionListener(ActionListener listener)
  {
    if (_aListenerManager != null)
    {
      _aListenerManager.removeListener(listener);
    }
  }

  /**
   * -1 means no row has focus.
   */
  public int getFocusedItem()
  {
    return _focusItem;
  }

  /**
   * The index is not checked against the item count; the old and new focus rows are repainted.
   */
  public void setFocusedItem(int index)
  {
    // Don't check if hasFocus() is true.
    _setFocusItem(index);
  }

  /**
   * Leaves the data source untouched: it only resets selection, focus, anchor and visible index,
   * scrolls to the top and repaints, so the items stay on screen.
   */
  public synchronized void removeAll()
  {
    _init();
    _scrollBox.setScrollPosition(0, 0);
    _repaintList();
  }

  /**
   * Content checks its own isEnabled in its mouse handlers, so the flag is passed down to it and
   * to the scroll box.
   */
  public void setEnabled(boolean enabledFlag)
  {
    super.setEnabled(enabledFlag);

    _scrollBox.setEnabled(enabledFlag);
    _content.setEnabled(enabledFlag);
  }

  public void setFill(Painter fill)
  {
    _content.setFill(fill);
    super.setFill(fill);
  }

  /**
   * Defaults to true. The mouse press handler consults it before requesting focus.
   */
  public boolean isFocusTraversable()
  {
    return _focusTraversable;
  }

  /**
   * _content is null until the constructor creates it, so calls that arrive earlier skip it;
   * otherwise Content recomputes its canvas on the next layout.
   */
  public void invalidate()
  {
    super.invalidate();

    if (_content != null)
    {
      _content.invalidate();
    }
  }

  /**
   * Set the type-ahead delay for this Comp instance.
   * @param time The new type-ahead delay in milliseconds.
   * @see #getTypeAheadDelay
   */
  public void setTypeAheadDelay(long time)
  {
    // -1 means the class-wide default applies.
    _typeAheadDelay = time;
  }

  /**
   * Gets the type-ahead delay for this Comp instance.
   * @return The type-ahead delay.
   * @see #setTypeAheadDelay
   */
  public long getTypeAheadDelay()
  {
    // The -1 sentinel falls back to the static default, which is 750 ms unless changed.
    if (_typeAheadDelay == -1)
    {
      return getDefaultTypeAheadDelay();
    }
    else
    {
      return _typeAheadDelay;
    }
  }

  /**
   * Set the default type-ahead delay for Comps.
   * @param time The default type-ahead delay in milliseconds.
   * @see #getDefaultTypeAheadDelay
   */
  public static final void setDefaultTypeAheadDelay(long time)
  {
    // Affects every instance whose own delay is still -1.
    _sDefaultTypeAheadDelay = time;
  }

  /**
   * Gets the default type-ahead delay for Comps.
   * @return The default type-ahead delay.
   * @see #setDefaultTypeAheadDelay
   */
  public static final long getDefaultTypeAheadDelay()
  {
    return _sDefaultTypeAheadDelay;
  }

  /**
   * Returns null here; ItemCtxt asks for it per row under IMAGESET_KEY, so a subclass can supply
   * images for each item.
   */
  protected ImageSet getImageSet(int index)
  {
    return null;
  }

  protected final ListUI getListUI()
  {
    return (ListUI) getUI();
  }

  protected Object getPaintData(Object key)
  {
    // Delegate to the same data as that used in this object's
    // PaintContext. This allows font data to cascade properly,
    // for example.
    return _scrollBox.getPaintContext().getPaintData(key);
  }

  /**
   * Border insets are sampled before and after validation. If they changed, the tree is
   * invalidated and validated once more so layout uses the new insets, and that second pass is not
   * checked again.
   */
  protected void validateTree()
  {
    ImmInsets borderInsets = getBorderInsets();

    super.validateTree();

    ImmInsets newInsets = getBorderInsets();

    if (! newInsets.equals(borderInsets))
    {
      invalidate();
      super.validateTree();
    }
  }

  /**
   * ItemEvent and ActionEvent instances go to the listener loops below; anything else goes to the
   * superclass.
   */
  protected void processEventImpl(AWTEvent e)
  {
    if (e instanceof ItemEvent)
    {
      processItemEvent((ItemEvent) e);
    }
    else if (e instanceof ActionEvent)
    {
      processActionEvent((ActionEvent) e);
    }
    else
    {
      super.processEventImpl(e);
    }
  }

  /**
   * Listeners are called synchronously, in the order the manager enumerates them.
   */
  protected void processItemEvent(ItemEvent e)
  {
    if (_iListenerManager == null)
    {
      return;
    }

    Enumeration listeners = _iListenerManager.getListeners();

    while ((listeners != null) && listeners.hasMoreElements())
    {
      ((ItemListener) listeners.nextElement())
        .itemStateChanged(e);
    }
  }

  /**
   * The superclass runs first, so a consumer there stops processing. Disabled or empty lists
   * ignore keys. Presses move focus and selection, typed keys drive type-ahead, and releases clear
   * the character that links a press to its typed event.
   */
  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);

    if (e.isConsumed() || !isEnabled() || (getItemCount() == 0))
    {
      return;
    }

    int id = e.getID();
    switch (id)
    {
      case KeyEvent.KEY_PRESSED:
        _processKeyPressed(e);
        break;

      case KeyEvent.KEY_TYPED:
        _processKeyTyped(e);
        break;

      case KeyEvent.KEY_RELEASED:
        _processKeyReleased(e);
        break;
    }
  }

  /**
   * Runs on focus gain and loss alike. With no focus row and a non-empty list, row 0 takes focus
   * through the repaint-free setter; otherwise a gain reports the focus row as the active
   * descendant, starting from none. The focus row is then repainted so its focus drawing follows
   * the component's focus; with -1, _repaintItem returns early because the index is off screen.
   */
  protected void processFocusEvent(FocusEvent e)
  {
    super.processFocusEvent(e);

    // If we have no current selection.
    if ((_focusItem == -1) && (getItemCount() != 0))
    {
      // The repaint-free setter is used because the focus row is repainted after this branch
      // anyway.
      _setFocusItemImpl(0);      // do not 'setFocusItem()' here.
    }
    else if (e.getID() == FocusEvent.FOCUS_GAINED)
    {
      // The active descendent is the focus item. Now,
      // we got it!
      AccessibleContext ac = accessAccessibleContext();

      if (ac != null)
      {
        ((Access) ac).fireActiveChanged(-1, _focusItem);
      }
    }

    // Redraw the item
    _repaintItem(_focusItem);
  }

  /**
   * Listeners are called synchronously, in the order the manager enumerates them.
   */
  protected void processActionEvent(ActionEvent e)
  {
    if (_aListenerManager == null)
    {
      return;
    }

    Enumeration listeners = _aListenerManager.getListeners();

    while ((listeners != null) && listeners.hasMoreElements())
    {
      ((ActionListener) listeners.nextElement())
        .actionPerformed(e);
    }
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }

  protected int getRepaintFlags()
  {
    return super.getRepaintFlags()
      | 0x100
      | 0x200
      | 0x400
      | 0x800;
  }

  protected int getInvalidateFlags()
  {
    return super.getInvalidateFlags()
      | 0x100;
  }

  /**
   * Appends the selected item, which is null when nothing is selected.
   */
  protected String paramString()
  {
    // return the contents of the list
    return super.paramString() + ",selected=" + getSelectedItem();
  }

  /**
   * @hidden
   **/
  void setFocusTraversable(boolean flag)
  {
    _focusTraversable = flag;
  }

  /**
   * @hidden
   **/
  int getItemAt(int y)
  {
    // y is measured in the Content's outer coordinates, which getContentItemAt converts to canvas
    // coordinates.
    return _content.getContentItemAt(y);
  }

  void _scrollToTop(int offset)
  {
    // The value is treated as a row index and scrolled to the top.
    _setFirstVisibleIndex(offset);
  }

  // Repaint the list
  void _repaintList()
  {
    // Paints the interior immediately instead of scheduling a repaint.
    _content.paintImmediateInterior();
  }

  // Returns the number of rows drawn. This may or may not be
  // equal to the number of items in the DataSource. It is
  // important to note that if Insets are used, this number
  // will be under represent the number of items that should
  // get drawn because a portion of each item will be clipped.
  int _getRows()
  {
    // The viewport height is divided by the row height and truncated, so a partly shown bottom row
    // is not counted. Example: a 70-pixel viewport with 16-pixel rows gives 4.
    final int rowHeight = getRowHeight();

    // We can't do anything if the rows aren't valid.
    if (rowHeight == 0)
    {
      return 0;
    }

    return _scrollBox.getViewPortSize().height / rowHeight;
  }

  /**
   * Accepts indices from the first visible row through first plus rows inclusive. Example: with
   * first row 3 and 4 rows, indices 3 to 7 count as on screen.
   */
  boolean _isIndexOnScreen(int index)
  {
    int rows = _getRows();
    int firstVisibleItem = getFirstVisibleIndex();

    if ((index >= firstVisibleItem) &&
        (index <= (firstVisibleItem + rows)))
    {
      return true;
    }

    return false;
  }

  /**
   * The vertical position becomes index times row height, the negation of getVOffsetOfValue.
   * Right-to-left lists pin the horizontal position to content width minus viewport width, so
   * content 300 wide in a 200-wide viewport scrolls to 100; other lists reset it to 0 on every
   * call.
   */
  void _setFirstVisibleIndex(int index)
  {
    int horizontalOffset = 0;
    // right-to-left reading direction
    if (getActualReadingDirection() == 2)
    {
      Dimension d = _scrollBox.getContentSize();
      Dimension viewPortsize = _scrollBox.getViewPortSize();
      horizontalOffset = d.width - viewPortsize.width;
    }
    _scrollBox.setScrollPosition(horizontalOffset,
                                 -_content.getVOffsetOfValue(index));
  }

  /**
   * Removes the -1 markers that itemsRemoved writes into the selection, keeping the order of the
   * rest. Example: [4, -1, -1, 7] becomes [4, 7]. The accessible change fires only when the count
   * shrank, and no ItemEvents are posted.
   */
  void _updateSelection()
  {
    int prevSelectCount    = _selectCount;
    int newSelectCount = _selectCount;

    for (int i=0; i < newSelectCount; i++)
    {
      if (_selection[i] == -1)
      {
        if (i != 0)
        {
          System.arraycopy(_selection, 0, _selection, 0, i);
        }

        if (i != (newSelectCount - 1))
        {
          System.arraycopy(_selection, i + 1, _selection, i,
                           newSelectCount - (i + 1));
        }

        newSelectCount--;
        // After a shift the same slot holds a new entry, so the index steps back to check it
        // again.
        i--;
      }
    }

    _selectCount = newSelectCount;

    if (prevSelectCount != newSelectCount)
    {
      accessibleSelectionChanged();
    }
  }

  /**
   * Works out a target row from the key, then scrolls to it, moves focus and updates the selection
   * according to mode and modifiers. Example: focus 10 with 4 rows, Page Down targets 14, clamped
   * to the last item; Page Up from 2 clamps to 0. Alt combinations, unhandled keys and space
   * return without consuming the event.
   */
  private void _processKeyPressed(KeyEvent e)
  {
    final int itemCount = getItemCount();
    int focusItem = _focusItem;
    int selectedItem = -1;
    final int rows = _getRows();
    final int lastItem = itemCount - 1;

    // "a" should select "apple". ONLY then "aa" should go to "aardvark"
    _keyChar = e.getKeyChar();

    // Alt combinations are left unconsumed for other handlers.
    if (e.isAltDown())
    {
      return;
    }

    switch (e.getKeyCode())
    {
      case KeyEvent.VK_LEFT:
      // With no focus row the target is row 0; at row 0 the target stays -1 and nothing moves.
      case KeyEvent.VK_UP:
      {
        if (focusItem == -1)
        {
          selectedItem = 0;
          break; // makeVisible
        }

        // If first item
        if (focusItem != 0)
        {
          selectedItem = focusItem -1;
        }
        break;
      }

      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_DOWN:
      {
        if (focusItem == -1)
        {
          selectedItem = 0;
          break; // makeVisible
        }

        // If last item
        if (focusItem != lastItem)
        {
          selectedItem = focusItem + 1;

        }
        break;
      }

      case KeyEvent.VK_PAGE_UP:
      {
        if (focusItem == -1)
        {
          selectedItem = 0;
          break;
        }

        if (focusItem == 0)
          break;

        selectedItem = focusItem - rows;
        if (selectedItem < 0)
        {
          selectedItem = 0;
        }
        break;
      }

      case KeyEvent.VK_PAGE_DOWN:
      {
        if (focusItem == -1)
        {
          selectedItem = 0;
          break;
        }

        if (focusItem == lastItem)
          break;

        selectedItem = focusItem + rows;
        if (selectedItem > lastItem)
        {
          selectedItem = lastItem;
        }
        break;
      }

      // With no focus row (-1), Home also targets row 0.
      case KeyEvent.VK_HOME:
      {
        if (focusItem == 0)
          break;

        selectedItem = 0;
        break;
      }

      case KeyEvent.VK_END:
      {
        if (focusItem == lastItem)
          break;

        selectedItem = lastItem;
        break;
      }

      case KeyEvent.VK_SPACE:
      {
        // In multiple mode, space toggles the selection of the focus item.
        if (isMultipleMode())
        {
          if (_focusItem != -1)
          {
            if (!isIndexSelected(_focusItem))
            {
              select(_focusItem);
              _postItemEvent(getItem(_focusItem), ItemEvent.SELECTED);
              accessibleSelectionChanged();
            }
            else
            {
              deselect(_focusItem);
              _postItemEvent(getItem(_focusItem), ItemEvent.DESELECTED);
              accessibleSelectionChanged();
            }
            // The toggled row becomes the anchor, so a later shift-move extends from here.
            _anchorItem = _focusItem;
          }
        }
      }
      // Space returns here, so it is never consumed and never reaches the shared block below.
      return;

      default:
        return;
    }

    // Every target key except space ends here; a target of -1 means the key was at a boundary and
    // only the event is consumed.
    if (selectedItem != -1)
    {
      freezeRepaints();
      makeVisible(selectedItem);
      _setFocusItem(selectedItem);

      // In single mode the selection follows focus. _selectItem posts DESELECTED for the old row,
      // and SELECTED follows only for a row that was not already selected.
      if (! isMultipleMode())
      {
        if (!isIndexSelected(selectedItem))
        {
          _selectItem(selectedItem);

          _postItemEvent(getItem(selectedItem), ItemEvent.SELECTED);
          accessibleSelectionChanged();
        }
      }
      else
      {
        // Shift extends from the anchor to the target, keeping the existing selection when the
        // menu shortcut modifier is also held. The modifier alone moves focus without touching the
        // selection. With neither, the selection is replaced by the target, and SELECTED is posted
        // only if the target was not already selected.
        final int inputMods = InputEventUtils.getMods(e);
        // The toolkit's menu shortcut mask gives the platform's usual modifier for this.
        final boolean toggleSelect = 0 != (inputMods &
                               Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

        if (0 != (inputMods & InputEvent.SHIFT_MASK))
        {
          _extendSelection(selectedItem, toggleSelect);
        }
        // Moving with the menu shortcut key held generates no ItemEvent.
        else if (!toggleSelect)
        {
          final boolean wasOnOldSelectedItemInList
            = isIndexSelected(selectedItem);
          _selectItem(selectedItem);
          if (! wasOnOldSelectedItemInList)
          {
            _postItemEvent(getItem(selectedItem), ItemEvent.SELECTED);
            accessibleSelectionChanged();
          }
        }
      }
      unfreezeRepaints();
    }

    // Consumed so parent containers do not act on navigation keys the list handled.
    e.consume();
  }

  /**
   * Type-ahead. A new prefix begins when more than the delay has passed since the previous
   * matching keystroke. A one-character buffer searches from after the current selection, and a
   * longer one from the selection itself. Example with apple, aardvark and banana and nothing
   * selected: typing a selects apple, and a quick second a searches AA from apple and lands on
   * aardvark.
   */
  private void _processKeyTyped(KeyEvent e)
  {
    final char key = e.getKeyChar();

    if (_keyChar != key)
      return;

    // _currentTime starts at 0, so the first keystroke after construction always starts a new
    // buffer.
    if (_checkTime(getTypeAheadDelay()))
    {
      _buffer = null;
    }

    StringBuffer buffer = _getBuffer();
    buffer.append(key);
    final int selectedItem = getSelectedIndex();
    // getSelectedIndex is -1 with no selection, so a first character searches from 0 and _findItem
    // maps a -1 start to 0.
    int searchStart =  ((buffer.length() == 1) ? selectedItem + 1 :
                        selectedItem);
    int newSelectedItem = _findItem(searchStart, buffer.toString());

    /*
     * If nothing is found and if the same character is repeatedly typed,
     * search starting with selectedIndex + 1
     * If the same character occurs in consecutive list nodes, this will ensure
     * that they are traversed as the user keeps pressing the key.
     */

    if ((newSelectedItem == -1)   &&
        (buffer.length()    == 2) &&
        (buffer.charAt(0) == buffer.charAt(1)))
    {
      buffer.setLength(1);
      newSelectedItem = _findItem(selectedItem + 1, buffer.toString());
    }

    // _selectItem replaces the whole selection even in multiple mode, so type-ahead always leaves
    // a single selected row.
    if ((newSelectedItem != -1) && (newSelectedItem != selectedItem))
    {
      try
      {
        freezeRepaints();

        _selectItem(newSelectedItem) ;
        _setFocusItem(newSelectedItem);
        makeVisible(newSelectedItem);
        _postItemEvent(getItem(newSelectedItem), ItemEvent.SELECTED);
        accessibleSelectionChanged();
      }
      finally
      {
        unfreezeRepaints();
      }
    }

    // The time is stored after every matching typed character, found or not, so the delay measures
    // the gap between keystrokes.
    _storeTime();
  }

  // Resetting the _keyChar to a value which will not match
  // the user key.

  private void _processKeyReleased(KeyEvent e)
  {
    _keyChar = StringUtils.CHAR_UNDEFINED;
  }

  private void _storeTime()
  {
    _currentTime = System.currentTimeMillis();
  }

  /**
   * Returns whether the current time in milliseconds is greater than the
   * stored time plus the input time.
   */
  private boolean _checkTime(long time)
  {
    long currentTime = System.currentTimeMillis();
    long storedTime = _currentTime;
    long difference = currentTime - storedTime;
    return difference > time;
  }

  private StringBuffer _getBuffer()
  {
    if (_buffer == null)
    {
      _buffer = new StringBuffer();
    }

    return _buffer;
  }

  /**
   * Case-insensitive prefix match after upper-casing both strings with the component's locale. The
   * scan runs from the start to the end, then wraps from 0 up to the start, and returns -1 on no
   * match. Example: starting at 3 in five items, it checks 3, 4, 0, 1, 2. A start equal to the
   * item count skips the first pass and the wrap covers the whole list.
   */
  private int _findItem(int searchStartIndex, String string)
  {
    int itemCount = getItemCount();

    // This is what we get from getSelectedIndex() if there is
    // no current selected item
    if (searchStartIndex == -1)
      searchStartIndex = 0;

    int target = searchStartIndex;

    Locale locale = getLocale();
    string = string.toUpperCase(locale);

    while (target < itemCount)
    {
      String item = getItem(target);
      item = item.toUpperCase(locale);

      if (item.startsWith(string))
        return target;

      target++;
    }

    // The wrap-around pass stops before searchStartIndex, so each item is examined at most once.
    target = 0;
    while (target < searchStartIndex)
    {
      String item = getItem(target);
      item = item.toUpperCase(locale);

      if (item.startsWith(string))
        return target;

      target++;
    }

    return -1;
  }

  /**
   * Does nothing for rows judged off screen. Otherwise it paints the row's band in canvas
   * coordinates, widened by the UI outset above and below. Example: 16-pixel rows, index 5 and
   * outset 1 give y 79 and height 18.
   */
  private void _repaintItem(int index)
  {
    if (!_isIndexOnScreen(index))
    {
      return;
    }

    int rowHeight = getRowHeight();

    // The outset lets the row's painter draw beyond its own band, so the repainted area must
    // include it.
    int outsetPixels = getListUI().getItemOutset(this);

    _content.paintImmediateCanvas(0,
                                  rowHeight*index - outsetPixels,
                                  _content.getCanvasSize().width,
                                  rowHeight + outsetPixels*2);
  }

  /**
   * The anchor falls back to the current selected index; with neither, nothing happens. The range
   * runs inclusively between anchor and target in either order. Example without toggling: anchor
   * 3, target 6 and selection [9] post DESELECTED for 9, then SELECTED for 3, 4, 5 and 6, leaving
   * [3, 4, 5, 6] with the anchor still 3.
   */
  void _extendSelection(int toIndex, boolean toggleExisting)
  {
    if (_anchorItem == -1)
    {
      _anchorItem = getSelectedIndex();
    }

    if (_anchorItem == -1)
      return;

    int from;
    int to;

    if (_anchorItem > toIndex)
    {
      from      = toIndex;
      to        = _anchorItem ;
    }
    else
    {
      from      = _anchorItem ;
      to        = toIndex ;
    }

    // Without toggling, every current entry is reported deselected and dropped, including any
    // inside the range, which are then added back and reported selected.
    if (!toggleExisting)
    {
      for (int i=_selectCount - 1; i >= 0; i--)
      {
        _postItemEvent(getItem(_selection[i]), ItemEvent.DESELECTED);
        _selectCount--;
      }
    }

    // Only rows in the range that are not already selected are appended, so toggling never
    // duplicates an entry.
    int newSelectionCount = 0;
    int[] newSelection = new int[to - from + 1];

    for (int i = from; i <= to; i++)
    {
      if (!isIndexSelected(i))
      {
        newSelection[newSelectionCount] = i;
        newSelectionCount++;
      }
    }

    int[] array = new int[_selectCount + newSelectionCount];

    System.arraycopy(_selection, 0, array, 0, _selectCount);
    System.arraycopy(newSelection, 0, array, _selectCount,
                     newSelectionCount);

    _selection = array;
    _selectCount = _selectCount + newSelectionCount;

    for (int i=0; i < newSelectionCount; i++)
    {
      int selectedIndex = newSelection[i];
      _postItemEvent(getItem(selectedIndex), ItemEvent.SELECTED);
    }

    _repaintList();
    accessibleSelectionChanged();
  }

  /**
   * Replaces the whole selection with index, makes it the anchor and repaints. It then posts
   * DESELECTED for each row previously in the array, last to first, using names captured before
   * the change. It posts no SELECTED; callers do that.
   */
  void _selectItem(int index)
  {
    int oldSelection = _selectCount;

    String[] oldItems = null;
    if (oldSelection >= 0)
    {
      oldItems = new String[oldSelection];

      for (int i = 0; i < oldSelection; i++)
      {
        oldItems[i] = getItem(_selection[i]);
      }
    }

    _anchorItem = index;
    _selectCount = 1;
    _selection[0] = index;

    _repaintList();

    // Events are posted after the selection changes, so listeners querying the list already see
    // the new state.
    for (int i=oldSelection - 1; i >=0; i--)
    {
      _postItemEvent(oldItems[i], ItemEvent.DESELECTED);
    }
  }

  /**
   * Maps the mouse modifiers onto ActionEvent masks and dispatches synchronously through
   * processEvent, with the item string as the action command.
   */
  void _postActionEvent(String string, MouseEvent e)
  {
    int modifiers = 0;

    if (e.isControlDown())
      modifiers |= ActionEvent.CTRL_MASK;

    if (e.isShiftDown())
      modifiers |= ActionEvent.SHIFT_MASK;

    if (e.isMetaDown())
      modifiers |= ActionEvent.META_MASK;

    if (e.isAltDown())
      modifiers |= ActionEvent.ALT_MASK;

    processEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                 string, modifiers));
  }

  /**
   * Dispatched synchronously with the item string, which may be null, as the event's item.
   */
  void _postItemEvent(String string, int stateChange)
  {
    processEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
                               string, stateChange));
  }

  /**
   * Does nothing if unchanged. Otherwise it updates the field, which also fires the accessibility
   * event, and repaints the old and new rows so the focus indicator moves.
   */
  void _setFocusItem(int index)
  {
    if (_focusItem == index)
    {
      return;
    }

    int oldFocus = _focusItem;

    _setFocusItemImpl(index);

    if (oldFocus != -1)
    {
      _repaintItem(oldFocus);
    }

    _repaintItem(_focusItem);
  }

  /**
   * Changes only the field and the accessibility event, with no repaint; callers repaint as they
   * need.
   */
  private void _setFocusItemImpl(int index)
  {
    int oldFocus = _focusItem;

    if (oldFocus != index)
    {
      _focusItem = index;

      // The active-descendant event is only fired while the list itself has focus.
      if (hasFocus())
      {
        AccessibleContext ac = accessAccessibleContext();

        if (ac != null)
        {
          ((Access) ac).fireActiveChanged(oldFocus, index);
        }
      }
    }
  }

  /**
   * Only the count is cleared; stale values in _selection are ignored because reads stop at
   * _selectCount. Called from the constructor, setDataSource and removeAll.
   */
  private void _init()
  {
    _anchorItem = -1;
    _focusItem = -1;
    _visibleIndex = -1;
    _selectCount = 0;
    // This is the class's own setFill, so the UI's content fill reaches the Content as well.
    setFill(getListUI().getContentFill(this));

    _content._init();
  }

  void reconfigureScrolling()
  {
    _content.reconfigureScrolling();
  }

  EwtComponent getContent()
  {
    return _content;
  }

  /**
   * Fires a visible-data change, then drops the cached Child objects, since their indices may now
   * name different items.
   */
  void accessibleDataChanged()
  {
    AccessibleContext ac = accessAccessibleContext();

    if (ac != null)
    {
      Access access = (Access) ac;
      access.fireDataChanged();
      access.clearCache();
    }
  }

  /**
   * Tells assistive technology that the selection changed; the event carries no details of what
   * changed.
   */
  void accessibleSelectionChanged()
  {
    AccessibleContext ac = accessAccessibleContext();

    if (ac != null)
    {
      ((Access) ac).fireSelectionChanged();
    }
  }

  // PRIVATE VARIABLES

  // Constrained variables
  private OneDDataSource _dataSource;
  /**
   * Must stay the same object across setDataSource so removeDataSourceListener finds it.
   */
  private DSCheck _dsListener;
  private int _rows;
  private boolean _multipleMode;

  // Internal data
  int[] _selection = new int[1];
  /**
   * Only the first _selectCount entries of _selection are live, in insertion order and unsorted;
   * Content, DSCheck and Access read and write these fields directly.
   */
  int _selectCount;
  private int _visibleIndex;
  /**
   * Row that draws the focus indicator and is the starting point for keyboard moves; -1 means
   * none.
   */
  int _focusItem;
  /**
   * Fixed end of shift-extend ranges; -1 means none, in which case _extendSelection falls back to
   * the selected index.
   */
  int _anchorItem;


  // Listener lists
  private ListenerManager _iListenerManager;
  private ListenerManager _aListenerManager;

  private boolean _focusTraversable = true;

  // Components
  private Content _content;
  private ScrollBox _scrollBox;

  private long _typeAheadDelay = -1;
  private static long _sDefaultTypeAheadDelay = 750L;

  /**
   * Updated by _storeTime after every typed event that matches the pressed key.
   */
  private long _currentTime; // Set in the First KeyTyped event
  private char _keyChar;      // Set in the First KeyType event
  /**
   * Current type-ahead prefix; null means the next character starts a fresh one.
   */
  private StringBuffer _buffer;

  // Moves the focus to the content and scrolls the list to the
  // adjusted value.
  private class Adjust implements AdjustmentListener
  {
    /**
     * Moves keyboard focus to the content when the list holds global focus and is focus
     * traversable, then scrolls so the adjustable's value becomes the top row.
     */
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
      if ((hasGlobalFocus()) && (isFocusTraversable()))
      {
        _content.requestFocus();
      }
      _scrollToTop(e.getValue());
    }
  }

  // constants
  private static final int _DEFAULT_VISIBLE_ROWS = 4;
  /**
   * Also used as a size in Content.getMinimumSize.
   */
  static final int _MINIMUM_WIDTH = 8;

  /**
   * Scrollbar width assumed when the scroll box has no child at index 2 to measure.
   */
  private static final int _SCROLLBAR_WIDTH = 15;

  // INNER CLASSES

  // Define ItemCount listener
  private class DSCheck implements OneDDataSourceListener, Task
  {
    /**
    * Notification that one or more items have been added
    * to the source.
    * @param event An event describing the added items.
    */
    public void itemsAdded(OneDDataSourceEvent event)
    {
      // Every stored index at or after the insertion point shifts by the number added, so the same
      // items stay selected, focused and anchored. Example: selection [2, 7] with three items
      // inserted at 5 becomes [2, 10].
      int startIndex = event.getStartIndex();
      int itemCount = event.getItemCount();

      //
      // Adjust indices
      //
      // Note: _selection is not sorted, no point trying
      // with indices less than start
      int adjustupto = LWDataSourceList.this._selectCount;
      for (int i = 0; i < adjustupto; i++)
      {
        int index = LWDataSourceList.this._selection[i];
        if (index >= startIndex)
          LWDataSourceList.this._selection[i] = index + itemCount;
      }
      // An index equal to the start also shifts, because the inserted items take its place and
      // push it down.
      if (LWDataSourceList.this._focusItem >= startIndex)
      {
        LWDataSourceList.this._focusItem += itemCount;
      }
      if (LWDataSourceList.this._anchorItem >= startIndex)
      {
        LWDataSourceList.this._anchorItem += itemCount;
      }

      // Adjust _content
      LWDataSourceList.this._content.itemsAdded(event);
      LWDataSourceList.this._repaintList();

      _configureScrollingLater();
      LWDataSourceList.this.accessibleDataChanged();

    }


    /**
    * Notification that one or more items have been removed
    * from the source.
    * @param event An event describing the removed items.
    */
    public void itemsRemoved(OneDDataSourceEvent event)
    {
      // Indices after the removed range shift down, indices inside it are marked -1 and compacted
      // away by _updateSelection, and a focus or anchor inside it becomes -1. Example: removing
      // three items from 4 (end 6) turns [2, 5, 9] into [2, -1, 6] and then [2, 6].
      int startIndex = event.getStartIndex();
      int itemCount = event.getItemCount();
      int endIndex = startIndex + itemCount - 1;

      //
      // Adjust _selection, _firstVisibleIndex, _focusItem & _anchorItem
      //

      // Note: _selection is not sorted, we must check all items
      int adjustupto = LWDataSourceList.this._selectCount;
      for (int i = 0; i < adjustupto; i++)
      {
        int index = LWDataSourceList.this._selection[i];
        if (index > endIndex)
          LWDataSourceList.this._selection[i] = index - itemCount;
        else if ((index >= startIndex) && (index <= endIndex))
          LWDataSourceList.this._selection[i] = -1; // removed in _updateSelection()
      }
      // Compaction must happen before any other code reads the selection, or the -1 markers would
      // be treated as indices.
      LWDataSourceList.this._updateSelection();

      if (LWDataSourceList.this._focusItem > endIndex)
      {
        LWDataSourceList.this._focusItem -= itemCount;
      }
      else if ((LWDataSourceList.this._focusItem >= startIndex) &&
               (LWDataSourceList.this._focusItem <= endIndex))
      {
        LWDataSourceList.this._focusItem=-1;
      }

      if (LWDataSourceList.this._anchorItem > endIndex)
      {
        LWDataSourceList.this._anchorItem -= itemCount;
      }
      else if ((LWDataSourceList.this._anchorItem >= startIndex) &&
               (LWDataSourceList.this._anchorItem <= endIndex))
      {
        LWDataSourceList.this._anchorItem=-1;
      }

      // A first visible row after the range moves up by the count removed, so row 10 becomes 7
      // when items 4 to 6 go; a first row inside the range sends the view to the top.
      int firstVisibleIndex = LWDataSourceList.this.getFirstVisibleIndex();

      if (firstVisibleIndex > endIndex)
      {
        LWDataSourceList.this._setFirstVisibleIndex(Math.max(0,firstVisibleIndex - itemCount));
      }
      // If this index was in the middle of the deleted indices, that's
      // ok, reset firstVisibleIndex to the beginning of the list.
      else if ((firstVisibleIndex >= startIndex) &&
               (firstVisibleIndex <= endIndex))
      {
        LWDataSourceList.this._setFirstVisibleIndex(0);
      }
      // If the first visible index was before the first deleted index
      // then simply don't do anything.


      // Update _content
      LWDataSourceList.this._content.itemsRemoved(event);
      LWDataSourceList.this._repaintList();

      _configureScrollingLater();
      LWDataSourceList.this.accessibleDataChanged();
    }


    /**
    * Notification that one or more previously added items have been
    * updated and need to be redrawn.
    * @param event An event describing the invalidated items.
    */
    public void invalidateItems(OneDDataSourceEvent event)
    {
      int startIndex = event.getStartIndex();
      int endIndex   = startIndex + event.getItemCount();

      // The range checked runs from the first visible row to first plus rows, and the invalidated
      // end is start plus count. Example: with rows 10 to 14 visible, items 12 to 13 trigger a
      // repaint and items 20 to 21 do not, though accessibility is told in both cases.
      int rows = _getRows();
      int firstVisibleIndex = LWDataSourceList.this.getFirstVisibleIndex();
      int lastVisibleIndex = firstVisibleIndex + rows;

      // Repaint only if the invalidated range overlaps the visible rows.
      if ((startIndex >= firstVisibleIndex &&
           startIndex <= lastVisibleIndex) ||
          (endIndex   >= firstVisibleIndex &&
           endIndex <= lastVisibleIndex) ||
          (startIndex <= firstVisibleIndex &&
           endIndex >= lastVisibleIndex))

      {
        LWDataSourceList.this.repaint();
      }

      LWDataSourceList.this.accessibleDataChanged();
    }

    /** Runs the task
     * @param event task event
     */
    public void runTask(TaskEvent event)
    {
      // Runs after the scheduler's delay; without the newer focus APIs, reconfigureScrolling is
      // handed to the AWT event queue, otherwise it runs directly.
      if (!FocusUtils.areNewFocusAPIsAvailable())
        EventQueueUtils.invokeLater(new Runnable()
                                     {
                                       public void run()
                                       {
                                         reconfigureScrolling();
                                       }
                                     });
      else
        reconfigureScrolling();
    }

    /**
     * Scheduled only while the list is showing; a hidden list gets its canvas recomputed by
     * Content.doLayout when laid out.
     */
    private void _configureScrollingLater()
    {
      if (LWDataSourceList.this.isShowing())
        TaskScheduler.getDefaultTaskScheduler().schedule(this, 10);
    }
  }

  /**
   * Scrollable canvas that paints the rows, converts between rows and pixel offsets for the
   * ScrollBox, and handles mouse input. Its canvas height is the row height times the item count,
   * and its width is the widest measured item or the viewport width, whichever is larger.
   */
  private class Content
    extends EwtComponent
  {
    /**
     * Only mouse events are enabled here; keys are handled by the outer list.
     */
    public Content()
    {
      enableEvents(AWTEvent.MOUSE_EVENT_MASK |
                   AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /**
     * Mirrors the canvas x so it keeps the same distance from the opposite edge: new x is viewport
     * width minus canvas width minus old x. Example: a 300-wide canvas at x 0 in a 200-wide
     * viewport moves to x -100, aligned to the right.
     */
    protected void updateReadingDirection(int nReadingDirection)
    {
      super.updateReadingDirection(nReadingDirection);
      Dimension parentSize = getInnerSize();
      Rectangle canvasBounds = getCanvasBounds();

      setCanvasOrigin(parentSize.width - canvasBounds.width - canvasBounds.x,
                      canvasBounds.y);
    }

    public void doLayout()
    {
      super.doLayout();
      // The canvas size is recomputed after every layout, since both item widths and the viewport
      // width can change.
      reconfigureScrolling();
    }

    /**
     * In right-to-left mode, a listener is attached to the horizontal adjustable the first time
     * one is present, to track whether the thumb sits at the right end. If it does now or did at
     * the last adjustment, the x origin is set to minus the canvas width read before the resize,
     * then the canvas is resized. Left-to-right mode only resizes.
     */
    public void reconfigureScrolling()
    {
      // right-to-left reading direction
      if (getActualReadingDirection() == 2)
      {
        if (_adjustmentListener == null && _hAdjustable != null)
        {
          _adjustmentListener = new Adjust();
          _hAdjustable.addAdjustmentListener(_adjustmentListener);
        }
        Rectangle canvasBounds = getCanvasBounds();
        Dimension parentSize = getInnerSize();
        Dimension canvasSize = layoutCanvas();
        // The thumb is at the right end when value plus visible amount equals the maximum.
        boolean thumbAtRightExtreme = _hAdjustable == null ? false :
          (_hAdjustable.getValue() + _hAdjustable.getVisibleAmount() == _hAdjustable.getMaximum());
        // If we are at the right extreme, then make sure we continue to.
        if (_isthumbRightExtreme || thumbAtRightExtreme)
        {
          setCanvasOrigin(-canvasBounds.width, canvasBounds.y);
        }
        setCanvasSize(canvasSize.width, canvasSize.height);
      }
      else
      {
        Dimension canvasSize = layoutCanvas();
        setCanvasSize(canvasSize.width, canvasSize.height);
      }
    }

    /**
    * Notification that one or more items have been removed
    * from the source.
    * @param event An event describing the removed items.
    */
    public void itemsRemoved(OneDDataSourceEvent event)
    {
      // The pending deselect row shifts with the data; if it was removed it becomes -1, so the
      // mouse release does not report an item that no longer exists.
      int startIndex = event.getStartIndex();
      int itemCount = event.getItemCount();
      int endIndex = startIndex + itemCount - 1;

      // Update to deselect the element to be deselected after removing element
      if (_toBeDeselectedItem > endIndex)
      {
        _toBeDeselectedItem -= itemCount;
      }
      else if(_toBeDeselectedItem >= startIndex &&
              _toBeDeselectedItem <= endIndex)
      {
        _toBeDeselectedItem = -1;
      }
    }
    /**
    * Notification that one or more items have been added.
    * to the source.
    * @param event An event describing the added items.
    */
    public void itemsAdded(OneDDataSourceEvent event)
    {
      // An index equal to the insertion start shifts too, because the inserted items push it down.
      int startIndex = event.getStartIndex();
      int itemCount = event.getItemCount();

      // Update to deselect the element to be deselected after adding elements
      if (_toBeDeselectedItem >= startIndex)
      {
        _toBeDeselectedItem += itemCount;
      }
    }
    /**
     * Returns true.
     * @return true if horizontal scrolling is desired
     * @see #attachHAdjustable
     */
    public boolean isHScrollable()
    {
      return true;
    }


    /**
     * Returns true.
     * @return true if vertical scrolling is desired
     * @see #attachVAdjustable
     */
    public boolean isVScrollable()
    {
      return true;
    }


    /**
     * This adjustable is set as the horizontal adjustable in the
     * case of horizontal scrolling.
     * @param adj horizontal adjustable
     * @see Scrollable#attachHAdjustable
     */
    public void attachHAdjustable(Adjustable adj)
    {
      _hAdjustable = adj;
    }

    /**
     * This adjustable is set as the vertical adjustable in the
     * case of vertical scrolling.
     * @param adj vertical adjustable
     * @see Scrollable#attachVAdjustable
     */
    public void attachVAdjustable(Adjustable adj)
    {
      _vAdjustable = adj;
    }

    /**
     * Detaches the specified adjustable. It changes the internal pointers
     * to the adjustable.
     *
     * @param adj adjustable to be removed.
     * @exception ScrollableException is thrown in the case of incorrect
     * argument.
     */
    public void detachAdjustable(Adjustable adj)
    throws ScrollableException
    {
      // Only the horizontal adjustable carries the right-to-left listener, so it is removed here;
      // an adjustable attached as neither goes to the superclass.
      if (_hAdjustable == adj)
      {
        if (_adjustmentListener != null)
        {
          _hAdjustable.removeAdjustmentListener(_adjustmentListener);
          _adjustmentListener = null;
        }
        _hAdjustable = null;
      }
      else
      if (_vAdjustable == adj)
      {
        _vAdjustable = null;
      }
      else
        super.detachAdjustable(adj); // throws exception
    }

    /**
     * Returns the horizontal adjustable of the content.
     * @see Scrollable#getHAdjustable
     */
    public Adjustable getHAdjustable()
    {
      return _hAdjustable;
    }

    /**
     * Returns the vertical adjustable of the content.
     * @see Scrollable#getVAdjustable
     */
    public Adjustable getVAdjustable()
    {
      return _vAdjustable;
    }

    /**
     * Height is exactly rows times row height, converted through the Content's own insets.
     */
    public Dimension getPreferredSize(int rows)
    {
      return convertInnerToOuterSize(_computeCanvasWidth(),
                                     LWDataSourceList.this.getRowHeight()*rows);
    }

    public Dimension getPreferredSize()
    {
      return getPreferredSize(LWDataSourceList.this.getItemCount());
    }

    /**
     * Without a font the row height is 0, so 15 is used in its place.
     */
    public Dimension getMinimumSize()
    {
      int h = LWDataSourceList.this.getRowHeight();
      if (h==0) h = 15;
      return convertInnerToOuterSize(h, _MINIMUM_WIDTH);
    }

    /**
     * Width is at least the viewport width so painted rows span the view; height covers every row.
     * Example: 25 items of 16 pixels give a 400-pixel canvas.
     */
    protected Dimension layoutCanvas()
    {
      int width = Math.max(_computeCanvasWidth(), getInnerSize().width);
      return new Dimension(width, LWDataSourceList.this.getRowHeight()*
                                  LWDataSourceList.this.getItemCount());
    }

    /**
     * Paints only rows that meet the clip, widened by the outset, in three passes: unselected
     * rows, then selected rows, then the focus row last so its outset draws over its neighbours.
     * The focus row is painted specially only while the list has global focus and the row lies in
     * the clip range.
     */
    protected void paintCanvasInterior(Graphics g)
    {
      int width = getCanvasSize().width;
      int itemCount = LWDataSourceList.this.getItemCount();
      int rowHeight = LWDataSourceList.this.getRowHeight();

      FontMetrics fm = g.getFontMetrics();
      int alignment = LWDataSourceList.this.getActualAlignment();
      int vGap;
      vGap = fm.getLeading();
      int vPos = vGap + fm.getAscent();

      UIDefaults uiDefaults = getUIDefaults();
      Color foreColor = isEnabled() ? g.getColor() : uiDefaults.getColor(LookAndFeel.TEXT_INACTIVE_TEXT);

      ListUI ui = LWDataSourceList.this.getListUI();
      Painter painter = ui.getItemPainter(this);
      int outsetPixels = ui.getItemOutset(this);

      //
      // Only paint those items that need
      // painting.
      //

      Rectangle clipRect = g.getClipBounds(); // Instead of getsize

      // Example: clip y 40, height 32, 16-pixel rows and outset 2 give first row (40-2)/16 = 2 and
      // last row (72+2)/16 = 4.
      int firstVisible = (clipRect.y - outsetPixels)/rowHeight;
      if (firstVisible<0)
        firstVisible = 0;

      // Outside the clip range the focus row is treated as none, so it is not painted.
      int focusItem = (LWDataSourceList.this.hasGlobalFocus() ?
                       LWDataSourceList.this._focusItem : -1);
      if (focusItem<firstVisible)
        focusItem = -1;

      int lastVisible =
        (clipRect.y + clipRect.height + outsetPixels)/rowHeight;
      if (focusItem>lastVisible)
        focusItem = -1;

      lastVisible = Math.min(lastVisible, LWDataSourceList.this.getItemCount() - 1);

      ItemCtxt paintContext = new ItemCtxt();

      //
      // First paint all the unselected items
      // (to get any outsets to be nearest to the String)
      //
      for (int index = firstVisible; index<=lastVisible; index++)
      {
        if (index != focusItem && !LWDataSourceList.this.isIndexSelected(index))
        {
          paintContext.setIndex(index);
          int yLocation  = index*rowHeight - outsetPixels;

          painter.paint(paintContext,
                        g,
                        0,
                        yLocation,
                        width,
                        rowHeight + outsetPixels*2);
        }
      }

      //
      // Then, selected items are painted
      //
      for (int index = firstVisible; index<=lastVisible; index++)
      {
        if (index!=focusItem && LWDataSourceList.this.isIndexSelected(index))
        {
          paintContext.setIndex(index);
          int yLocation  = index*rowHeight - outsetPixels;

          painter.paint(paintContext,
                        g,
                        0,
                        yLocation,
                        width,
                        rowHeight + outsetPixels*2);
        }
      }

      // Either earlier pass skipped the focus row, so it is painted here exactly once.
      if (focusItem != -1)
      {
        paintContext.setIndex(focusItem);
        if (!LWDataSourceList.this.isIndexSelected(focusItem))
        {
          // Because, if this is not a selected item, it is not filled yet.
          Color gColor = g.getColor();
          g.setColor(paintContext.getPaintBackground());
          g.fillRect(0,
                     focusItem*rowHeight - outsetPixels,
                     width,
                     rowHeight + outsetPixels*2);
          g.setColor(gColor);
        }

        painter.paint(paintContext,
                      g,
                      0,
                      focusItem*rowHeight - outsetPixels,
                      width,
                      rowHeight + outsetPixels*2);
      }
    }

    /**
     * Row count of the canvas, rounding a partial row up. Example: a 70-pixel canvas with 16-pixel
     * rows gives 5.
     */
    protected int getVMaximum()
    {
      int rowHeight = LWDataSourceList.this.getRowHeight();

      int value;
      if (rowHeight == 0)
      {
        value = 0;
      }
      else
      {
        Dimension contentSize = getCanvasSize();

        // Round up to whole rows.
        value = contentSize.height / rowHeight;
        if (contentSize.height % rowHeight != 0)
          value += 1;
      }

      return value;
    }

    /**
     * Row value to pixel offset, negative downward: value 3 with 16-pixel rows is -48.
     */
    protected int getVOffsetOfValue(int value)
    {
      return -value * LWDataSourceList.this.getRowHeight();
    }

    /**
     * Inverse of getVOffsetOfValue, rounding a partly scrolled row up; 0 when there is no font.
     */
    protected int getVValueOfOffset(int offsetPixels)
    {
      int value = 0;
      int rowHeight = LWDataSourceList.this.getRowHeight();

      if (rowHeight != 0)
      {
        value = -offsetPixels/rowHeight;
        if ((-offsetPixels)%rowHeight != 0)
          value += 1;
      }

      return value;
    }

    protected int getPaintState()
    {
      int state = super.getPaintState();

      // focused paint state
      if (LWDataSourceList.this.hasGlobalFocus())
        state |= 0x20;

      return state;
    }

    // MOUSE LISTENING

    protected void processMouseEvent(MouseEvent e)
    {
      super.processMouseEvent(e);

      // Handles only unconsumed left-button presses and releases on an enabled, non-empty list.
      if (e.isConsumed() ||
          !isEnabled() ||
           LWDataSourceList.this.getItemCount() == 0)
      {
        return;
      }
      else if (!InputEventUtils.isLeftMouseButton(e))
      {
        return;
      }

      int id = e.getID();

      if (id == MouseEvent.MOUSE_PRESSED)
      {
        _processMousePressed(e);
      }
      else if (id == MouseEvent.MOUSE_RELEASED)
      {
        _processMouseReleased(e);
      }
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
      super.processMouseMotionEvent(e);

      if (e.isConsumed() || !isEnabled())
      {
        return;
      }

      // Drags with the meta modifier don't update the selection
      final boolean metaDown = (InputEventUtils.getMods(e) & InputEvent.META_MASK) != 0;
      // Drags with the meta modifier leave selection and focus alone.
      if (metaDown)
      {
        return;
      }

      if (e.getID() == MouseEvent.MOUSE_DRAGGED)
      {
        _processMouseDragged(e);
      }
    }


    // INTERNAL METHODS

    int getContentItemAt(int y)
    {
      // We need to translate the y position into a coordinate system
      // based upon the coordinates of the canvas. This is because we
      // will be using the canvas position and size to determine what
      // item is at the y position.

      int position = convertOuterToCanvas(0, y).y;
      // The canvas y is divided by the row height; a result below zero gives -1 and one past the
      // end clamps to the last item. Example: with 16-pixel rows and 10 items, canvas y 50 gives
      // row 3 and y 1000 gives row 9.
      int rowHeight = LWDataSourceList.this.getRowHeight();
      int itemCount = LWDataSourceList.this.getItemCount();
      int item = position / rowHeight;

      if (item < 0)
      {
        item = -1;
      } else
      if (item >= itemCount)
      {
        item = itemCount -1;
      }

      return item;
    }

    void _init()
    {
      _toBeDeselectedItem = -1;
    }


    // Selection handling stuff

    // A little bit of trickery. We can't deselect the appropriate
    // element until we get the mouseUp event because the user
    // may be dragging us. If the user is dragging, he may be
    // selecting multiple items. We therefore track the last
    // selected item IN THIS EVENT and deselect it in mouseUp.

    private void _processMousePressed(MouseEvent e)
    {
      // if isFocusTraversable() == true, focus will be set on the contentView.
      if (LWDataSourceList.this.isFocusTraversable())
        LWDataSourceList.this.requestFocus();

      // A press above the canvas maps to -1 and is left unconsumed.
      int contentItemIndex = getContentItemAt(e.getY());
      if (contentItemIndex == -1) return;

      e.consume();

      String item = LWDataSourceList.this.getItem(contentItemIndex);
      int clicks = e.getClickCount();

      freezeRepaints();

      // Extending needs multiple mode, an anchor and Shift; toggling needs multiple mode and Ctrl.
      // When both apply, extending wins and Ctrl keeps the existing selection.
      boolean extendSelection =
      (LWDataSourceList.this.isMultipleMode()) &&
       LWDataSourceList.this._anchorItem != -1 &&
       e.isShiftDown();

      boolean toggleSelect =
        LWDataSourceList.this.isMultipleMode() && e.isControlDown();

      // Extend and toggle post their own events at once, so the release must not report again. A
      // plain click clears this flag so the release can compare the old and new selection, and
      // drags keep replacing the single selection.
      _ignoreMouseReleased = true;

      if (extendSelection)
      {
        LWDataSourceList.this._extendSelection(contentItemIndex, toggleSelect);
      }
      else if (toggleSelect)
      {
        boolean isIndexSelected = LWDataSourceList.this.isIndexSelected(contentItemIndex);
        if (isIndexSelected)
        {
          // Only the first click of a series deselects, so a Ctrl double-click on a selected row
          // leaves it selected while still firing the action.
          if (clicks == 1)
          {
            LWDataSourceList.this.deselect(contentItemIndex);
            LWDataSourceList.this._postItemEvent(LWDataSourceList.this.getItem(contentItemIndex),
                                                 ItemEvent.DESELECTED);
            LWDataSourceList.this.accessibleSelectionChanged();
          }
        }
        else
        {
          LWDataSourceList.this.select(contentItemIndex);
          LWDataSourceList.this._postItemEvent(LWDataSourceList.this.getItem(contentItemIndex),
                                               ItemEvent.SELECTED);
          LWDataSourceList.this.accessibleSelectionChanged();
          // The anchor moves to a row toggled on, but not to one toggled off.
          LWDataSourceList.this._anchorItem = contentItemIndex;
        }
      }
      else
      {
        _ignoreMouseReleased = false;

        // All other actions (just a click) require the view
        // to reset its selection.

        _toBeDeselectedItem = LWDataSourceList.this.getSelectedIndex();

        // With several rows selected, the selection is replaced at once; _selectItem has already
        // posted DESELECTED for each, so nothing is pending, and the release posts SELECTED for
        // the new row.
        if (LWDataSourceList.this._selectCount > 1)
        {
          LWDataSourceList.this._selectItem(contentItemIndex);
          _toBeDeselectedItem = -1;
        }
        else if (!LWDataSourceList.this.isIndexSelected(contentItemIndex))
        {
          // Drop the old selection so that _selectItem() posts no
          // deselect event for it; the mouse release reports it.
          if (_toBeDeselectedItem != contentItemIndex)
          {
            // Dropping the old entry here stops _selectItem from posting DESELECTED for it.
            // Example: row 2 selected and row 5 clicked; the release then posts DESELECTED for 2
            // and SELECTED for 5.
            LWDataSourceList.this._selectCount--;
          }

          LWDataSourceList.this._selectItem(contentItemIndex);
        }
      }

      // Focus moves to the clicked row whatever kind of click it was.
      LWDataSourceList.this._setFocusItem(contentItemIndex);

      // If it was double clicked.
      if (clicks > 1)
      {
        // Even click counts fire the action, so a double-click fires once and a quadruple-click
        // fires on the second and fourth clicks.
        if ((clicks % 2) == 0)
        {
          LWDataSourceList.this._postActionEvent(item, e);
        }
      }

      unfreezeRepaints();
    }

    private void _processMouseDragged(MouseEvent e)
    {
      // Scrolls the row under the pointer into view and moves focus there. After a plain press it
      // replaces the selection with that row through deselectAll and select, which post no
      // ItemEvents. The release then reports the net change; for example, pressing on 5 with 2
      // selected and dragging to 7 reports DESELECTED 2 and SELECTED 7.
      int contentItemIndex = getContentItemAt(e.getY());
      if (contentItemIndex == -1) return;

      freezeRepaints();

      LWDataSourceList.this.makeVisible(contentItemIndex);
      LWDataSourceList.this._setFocusItem(contentItemIndex);

      // After a Shift or Ctrl press, dragging only moves focus.
      if (!_ignoreMouseReleased)
      {
        LWDataSourceList.this.deselectAll();
        LWDataSourceList.this.select(contentItemIndex);
      }

      unfreezeRepaints();

      e.consume();
    }

    private void _processMouseReleased(MouseEvent e)
    {
      // Shift and Ctrl presses already reported their changes.
      if (_ignoreMouseReleased)
      {
        return;
      }

      int currentIndex = LWDataSourceList.this.getSelectedIndex();
      if ((_toBeDeselectedItem == -1) && (currentIndex == -1))
      {
        return;
      }

      // Events are posted only when the selection at release differs from the one remembered at
      // press.
      if (currentIndex != _toBeDeselectedItem)
      {
        if (_toBeDeselectedItem != -1)
        {
          LWDataSourceList.this._postItemEvent(LWDataSourceList.this.getItem(_toBeDeselectedItem),
                                               ItemEvent.DESELECTED);
        }

        if (currentIndex != -1)
        {
          LWDataSourceList.this._postItemEvent(LWDataSourceList.this.getItem(currentIndex),
                                               ItemEvent.SELECTED);
        }

        LWDataSourceList.this.accessibleSelectionChanged();
      }

      _toBeDeselectedItem = -1;
      e.consume();
    }

    /**
     * Starts from the width of a fixed five-letter sample, so an empty list still has some width,
     * then takes the largest preferred width the item painter reports. Returns 0 when no font is
     * set.
     */
    private int _computeCanvasWidth()
    {
      int width = 0;
      Font font = getFont();
      if (font != null)
      {
        FontMetrics fm = getFontMetrics(font);

        int count = LWDataSourceList.this.getItemCount();

        // Limit the number of items measured
        if ((count > 50) &&
            (! (LWDataSourceList.this.getDataSource() instanceof ArrayOneDDataSource)))
        {
          // For sources other than ArrayOneDDataSource, only the first 50 items are measured to
          // bound the cost.
          count = 50;
        }

        width = fm.stringWidth("abcde");

        // There can be some items
        if (count > 0)
        {
          ListUI lUI = LWDataSourceList.this.getListUI();
          Painter painter = lUI.getItemPainter(this);

          ItemCtxt itemContext = new ItemCtxt();

          for (int i = 0; i < count; i++)
          {
            itemContext.setIndex(i);
            int preferredWidth = painter.getPreferredSize(itemContext).width;
            if (width < preferredWidth)
            {
              width = preferredWidth;
            }
          }
        }
      }

      return width;
    }

    /**
     * Starts true so the first right-to-left layout aligns the canvas to the right.
     */
    private boolean _isthumbRightExtreme = true;
    private Adjustable _hAdjustable, _vAdjustable;
    private Adjust _adjustmentListener;

    /**
     * Row that was selected at mouse press and is still to be reported at release; -1 means none.
     */
    private int _toBeDeselectedItem;
    /**
     * True when the current press already posted its own events, so the release and drags leave
     * the selection to it.
     */
    private boolean _ignoreMouseReleased;

    /**
     * Records after each horizontal change whether the thumb sits at the right end;
     * reconfigureScrolling reads the flag.
     */
    private class Adjust
      implements AdjustmentListener
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        if ((_hAdjustable != null)                                                &&
            (_hAdjustable.getValue() + _hAdjustable.getVisibleAmount() ==
				  _hAdjustable.getMaximum()))
        {
          _isthumbRightExtreme = true;
        }
        else
        {
          _isthumbRightExtreme = false;
        }
      }
    }
  }

  /**
   * Accessible context for the list, and its own AccessibleSelection. Its children are Child
   * objects created on demand and cached by index in an array data source, which is discarded
   * whenever the data changes.
   */
  private class Access
    extends AccessibleLWComponent
    implements AccessibleSelection
  {
    public Access()
    {
      super(LWDataSourceList.this);
    }

    public void fireDataChanged()
    {
      firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                         Boolean.FALSE, Boolean.TRUE);
    }

    public void fireSelectionChanged()
    {
      firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
                         Boolean.FALSE,
                         Boolean.TRUE);
    }

    /**
     * A negative index maps to null, so a move from or to no focus row is reported with a null
     * side.
     */
    public void fireActiveChanged(int oldItem, int newItem)
    {
      firePropertyChange(AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
                         oldItem >= 0 ? getAccessibleChild(oldItem) : null,
                         newItem >= 0 ? getAccessibleChild(newItem) : null);
    }

    /**
     * Empties the cache and then discards it, so the next getAccessibleChild rebuilds it at the
     * current item count.
     */
    public void clearCache()
    {
      ArrayOneDDataSource e = _children;
      if (e != null)
      {
        int count = e.getItemCount();
        if (count != 0) e.removeItems(0, count);
        _children = null;
      }
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet states = super.getAccessibleStateSet();

      if (LWDataSourceList.this.isMultipleMode())
      {
        states.add(AccessibleState.MULTISELECTABLE);
      }

      return states;
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LIST;
    }

    /**
     * p.y goes to getItemAt, and rows above the canvas give null.
     */
    public Accessible getAccessibleAt(Point p)
    {
      int index = LWDataSourceList.this.getItemAt(p.y);

      return index >= 0 ? getAccessibleChild(index) : null;
    }


    public int getAccessibleChildrenCount()
    {
      return LWDataSourceList.this.getItemCount();
    }

    /**
     * Returns null outside the valid range. Each index gets one Child object that is reused until
     * the cache is cleared, so the same row returns the same object between data changes.
     */
    public Accessible getAccessibleChild(int index)
    {
      int total = getAccessibleChildrenCount();
      if (index < 0 || index >= total) return null;

      if (_children == null)
      {
        _children = new ArrayOneDDataSource(total);
      }

      Child child = null;
      // A slot is filled on first request, so rows never asked for get no Child object.
      if (_children.getData(index) == null)
      {
        // Only a single reference.
        _children.setData(index, new Child(index));
      }

      child = (Child) _children.getData(index);
      return child;
    }

    public AccessibleSelection getAccessibleSelection()
    {
      return this;
    }

    // AccessibleSelection

    public int getAccessibleSelectionCount()
    {
      return LWDataSourceList.this._selectCount;
    }

    /**
     * Follows the unsorted order of getSelectedIndexes.
     */
    public Accessible getAccessibleSelection(int i)
    {
      if (i < 0) return null;

      int[] selectedIndexes = LWDataSourceList.this.getSelectedIndexes();
      if (i >= selectedIndexes.length) return null;

      return getAccessibleChild(selectedIndexes[i]);
    }

    public boolean isAccessibleChildSelected(int i)
    {
      return LWDataSourceList.this.isIndexSelected(i);
    }

    /**
     * Does nothing for a row already selected. In single mode it posts DESELECTED for the previous
     * selection before SELECTED for the new one; an invalid index throws from select.
     */
    public void addAccessibleSelection(int i)
    {
      if (!LWDataSourceList.this.isIndexSelected(i))
      {
        boolean addToSelection = LWDataSourceList.this.isMultipleMode();

        int oldSelectedIndex = addToSelection ? -1 : LWDataSourceList.this.getSelectedIndex();

        LWDataSourceList.this.select(i);

        if (oldSelectedIndex != -1)
        {
          LWDataSourceList.this._postItemEvent(LWDataSourceList.this.getItem(oldSelectedIndex),
                                               ItemEvent.DESELECTED);
        }
        LWDataSourceList.this._postItemEvent(LWDataSourceList.this.getItem(i), ItemEvent.SELECTED);
      }
    }

    public void removeAccessibleSelection(int i)
    {
      if (LWDataSourceList.this.isIndexSelected(i))
      {
        LWDataSourceList.this.deselect(i);
        LWDataSourceList.this._postItemEvent(LWDataSourceList.this.getItem(i), ItemEvent.DESELECTED);
      }
    }

    /**
     * Iterates over a copy, since each removal shifts the live selection array.
     */
    public void clearAccessibleSelection()
    {
      int[] selection = LWDataSourceList.this.getSelectedIndexes();
      for (int i = 0; i < selection.length; i++)
      {
        removeAccessibleSelection(selection[i]);
      }
    }

    /**
     * Only multiple mode can hold several rows, so single mode does nothing.
     */
    public void selectAllAccessibleSelection()
    {
      if (LWDataSourceList.this.isMultipleMode())
      {
        for (int i = 0, c = LWDataSourceList.this.getItemCount(); i < c; i++)
        {
          addAccessibleSelection(i);
        }
      }
    }

    private ArrayOneDDataSource _children;
  }

  // Needed to pass paint complications to contents
  private class ItemCtxt
    extends PaintContextProxy
  {
    /**
     * One instance serves a whole paint pass or width measurement, so the index must be set before
     * each row is handed to the painter.
     */
    public void setIndex(int index)
    {
      _index = index;
    }

    /**
     * Supplies the row's label and image set and passes every other key to the list's paint
     * context.
     */
    public Object getPaintData(Object argument)
    {
      Object paintData;

      if (PaintContext.LABEL_KEY.equals(argument))
      {
        paintData = LWDataSourceList.this.getItem(_index);
      }
      else if (PaintContext.IMAGESET_KEY.equals(argument))
      {
        paintData = LWDataSourceList.this.getImageSet(_index);
      }
      else
      {
        paintData = super.getPaintData(argument);
      }

      return paintData;
    }

    /**
     * Rows in the selection get the selected bit. While the list has focus, every row except the
     * focus row loses the focused bit set by Content.getPaintState, so only one row draws a focus
     * indicator.
     */
    public int getPaintState()
    {
      int state = super.getPaintState();

      // If the index is equal to the selected item
      // mark the item as selected.
      if (LWDataSourceList.this.isIndexSelected(_index))
        state |= 0x80;

      // Only the focus item keeps the focused state.
      if (LWDataSourceList.this.hasGlobalFocus() && (_index != LWDataSourceList.this._focusItem))
        state &= ~0x20;

      return state;
    }

    protected PaintContext getPaintContext()
    {
      return LWDataSourceList.this.getPaintContext();
    }

    private int _index;
  }

  private class Child
    extends AccessibleContext
    implements Accessible,
               AccessibleComponent
  {
    public Child(int index)
    {
      _index = index;
      this.accessibleParent = LWDataSourceList.this;
    }

    public AccessibleContext getAccessibleContext()
    {
      return this;
    }

    public String getAccessibleName()
    {
      return LWDataSourceList.this.getItem(_index);
    }

    public void setAccessibleName(String s)
    {
    }


    public String getAccessibleDescription()
    {
      return null;
    }


    public void setAccessibleDescription(String s)
    {
    }


    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LABEL;
    }


    /**
     * Built afresh on each call from the list's current enabled, focus, selection and scroll
     * state.
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet states = new AccessibleStateSet();

      // All selectable.
      states.add(AccessibleState.SELECTABLE);

      if (LWDataSourceList.this.isEnabled())
      {
        states.add(AccessibleState.ENABLED);
      }

      states.add(AccessibleState.FOCUSABLE);

      // FOCUSED requires both that the list has focus and that this is the focus row.
      if (LWDataSourceList.this.hasFocus() && (_index == LWDataSourceList.this._focusItem))
      {
        states.add(AccessibleState.FOCUSED);
      }

      states.add(AccessibleState.SELECTABLE);
      if (LWDataSourceList.this.isIndexSelected(_index))
      {
        states.add(AccessibleState.SELECTED);
      }

      if (isShowing())
      {
        states.add(AccessibleState.SHOWING);
      }

      if (isVisible())
      {
        states.add(AccessibleState.VISIBLE);
      }

      // Constant
      states.add(AccessibleState.TRANSIENT);

      return states;
    }


    public int getAccessibleIndexInParent()
    {
      return _index;
    }


    public int getAccessibleChildrenCount()
    {
      return 0;
    }


    public Accessible getAccessibleChild(int i)
    {
      return null;
    }


    public Locale getLocale()
    {
      return LWDataSourceList.this.getLocale();
    }


    public AccessibleComponent getAccessibleComponent()
    {
      return this;
    }


    public Color getBackground()
    {
      return LWDataSourceList.this.getBackground();
    }


    public void setBackground(Color color)
    {
    }


    public Color getForeground()
    {
      return LWDataSourceList.this.getForeground();
    }


    public void setForeground(Color color)
    {
    }


    public Cursor getCursor()
    {
      return Cursor.getDefaultCursor();
    }


    public void setCursor(Cursor cursor)
    {
    }


    public Font getFont()
    {
      return LWDataSourceList.this.getFont();
    }


    public void setFont(Font font)
    {
    }


    public FontMetrics getFontMetrics(Font font)
    {
      return LWDataSourceList.this.getFontMetrics(font);
    }


    public boolean isEnabled()
    {
      return LWDataSourceList.this.isEnabled();
    }


    public void setEnabled(boolean b)
    {
    }


    /**
     * Visible means between the first visible row and first plus rows, exclusive. Example: first
     * row 3 with 4 rows covers 3 to 6.
     */
    public boolean isVisible()
    {
      int start = LWDataSourceList.this.getFirstVisibleIndex();
      int end = start + LWDataSourceList.this._getRows();
      return _index >= start && _index < end;
    }


    public void setVisible(boolean b)
    {
    }


    public boolean isShowing()
    {
      return LWDataSourceList.this.isShowing() && isVisible();
    }


    /**
     * Example: with 16-pixel rows, first visible row 3 and index 5, y from 32 to 47 is inside.
     */
    public boolean contains(Point p)
    {
      int rowHeight = LWDataSourceList.this.getRowHeight();
      if (rowHeight == 0) return false;
      return p.y / rowHeight == _index - LWDataSourceList.this.getFirstVisibleIndex();
    }


    /**
     * Rows scrolled above the view get a y above the list's own screen position.
     */
    public Point getLocationOnScreen()
    {
      Point listLoc = LWDataSourceList.this.getLocationOnScreen();
      listLoc.y += LWDataSourceList.this.getRowHeight() * (_index - LWDataSourceList.this.getFirstVisibleIndex());
      return listLoc;
    }

    public Point getLocation()
    {
      return new Point(0, LWDataSourceList.this.getRowHeight() *
        (_index - LWDataSourceList.this.getFirstVisibleIndex()));
    }


    /**
     * The point is ignored; the row is just scrolled into view.
     */
    public void setLocation(Point point)
    {
      LWDataSourceList.this.makeVisible(_index);
    }


    public Rectangle getBounds()
    {
      return new Rectangle(getLocation(), getSize());
    }


    public void setBounds(Rectangle rectangle)
    {
    }


    /**
     * Each row spans the list's full width.
     */
    public Dimension getSize()
    {
      return new Dimension(LWDataSourceList.this.getSize().width,
                           LWDataSourceList.this.getRowHeight());
    }


    public void setSize(Dimension dimension)
    {
    }


    public Accessible getAccessibleAt(Point point)
    {
      return null;
    }


    public boolean isFocusTraversable()
    {
      return true;
    }


    /**
     * Sets the focus row directly instead of through _setFocusItem, so no active-descendant event
     * fires, then scrolls it into view and repaints the whole interior.
     */
    public void requestFocus()
    {
      LWDataSourceList.this.requestFocus();
      LWDataSourceList.this._focusItem = _index;
      LWDataSourceList.this.makeVisible(_index);
      LWDataSourceList.this.repaintInterior();
    }


    public void addFocusListener(FocusListener focusListener)
    {
    }


    public void removeFocusListener(FocusListener focusListener)
    {
    }

    private int _index;
  }

}
