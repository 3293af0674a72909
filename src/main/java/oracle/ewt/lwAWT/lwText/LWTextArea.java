package oracle.ewt.lwAWT.lwText;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Dictionary;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.FontUtils;
import oracle.ewt.lwAWT.lwText.displayFilter.DisplayStringFilter;
import oracle.ewt.lwAWT.lwText.displayFilter.Range;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.textWrapper.NoWrapper;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;

/**
 * Base text area class. A lightweight component that displays multiple lines
 * of text, stored as paragraphs.
 *
 * @see oracle.ewt.textWrapper.TextWrapper
 * @see Paragraph
 */
public class LWTextArea extends LWCommonText
{

  // Alignment constants
  public static final int ALIGNMENT_DEFAULT = 0;
  public static final int ALIGNMENT_LEFT = 1;
  public static final int ALIGNMENT_RIGHT = 2;
  public static final int ALIGNMENT_CENTER = 3;
  
  // The default number of rows to display
  private static final int _DEFAULT_ROWS = 1;

  private static final int _DRAW_INSERTION_HACK = 0;

  // The default minimum number of columns.
  private static final int _MINSIZE_COLUMNS = 10;

  /**
   * The width of the no-wrap canvas, counted in average character widths.
   */
  private static final int _NOWRAP_COLUMNS = 200;
  
  // The default tab stop (if none was specified)
  private static final int _DEFAULT_TAB_STOP = 4;

  
// ---   Constructors
  
  /**
   * Constructor.
   */

  public LWTextArea()
  {
    this("");
  }

 /**
 * Constructor.
 *
 * <p>Creates a Text Area with the given string as its initial text.
 *
 * @param text the text to be displayed in the Text Area
 */

  public LWTextArea(String text)
  {
    _init(text, _DEFAULT_ROWS);
  }

/**
 * Constructor.
 *
 * <p>Creates a Text Area with the given number of rows and columns and the
 * given initial text.
 *
 * @param text the text to be displayed in the Text Area
 * @param rows the number of rows for the text area
 * @param columns the number of columns for the text area
 */

  public LWTextArea(String text, int rows, int columns)
  {
    super(columns);
    _init(text, rows);
  }


  // ---  Overridden Methods

  /*
   * @return The UI lookup name.
   */
  public Object getUIClassID()
  {
    return "TextAreaUI";
  }


  // --- Public Methods

/**
 * Sets the number of rows for the Text Area.
 *
 * @param rows the number of rows
 */

  public void setRows(int rows)
  {
    if (rows < 0)
      throw new IllegalArgumentException("rows less than zero.");

    if (_preferredRows != rows)
    {
      _preferredRows = rows;
      invalidate();
    }
  }

  /**
   * @return The preferred number of rows of the text area.
   */
  public int getRows()
  {
    return _preferredRows;
  }


  /**
   * @return The current size of this text component.
   */
  public int getTextLength()
  {
    return _numChars;
  }

  /**
   * @return The text wrapper that this text object is using to wrap text in a
   *         window.
   */
  public TextWrapper getTextWrapper()
  {
    return _wrapper;
  }

  /**
   * Sets the text wrapper used for this object.
   *
   * @param wrapper the new text wrapper. If a null wrapper is specified
   *                NoWrapper is used instead.
   */
  public void setTextWrapper(TextWrapper wrapper)
  {
    if (wrapper == null)
      wrapper = NoWrapper.getTextWrapper();
    if (_wrapper != wrapper)
    {
      _wrapper = wrapper;
      // The high-water width belongs to the previous wrapping, so it is reset.
      _highWaterWidth = 0;
      _invalidateWrapping();
      repaintInterior();
    }
  }

  /**
   * @return The number of spaces representing a tab character in this object.
   */
  public int getTabStop()
  {
    return _tabStop;
  }

  /**
   * Sets the number of characters representing a tab to <code>tabStop</code>.
   * The default is 4.
   *
   * @param tabStop the new number of characters to represent a tab
   */
  public void setTabStop(int tabStop)
  {
    synchronized (this)
    {
      if (_tabStop == tabStop) return;
      _tabStop = tabStop;
    }
    // The cached metrics include the tab stop, so they are dropped and rebuilt with the new value.
    _metrics = null;
    _invalidateWrapping();
    repaintInterior();
  }

// ---  Methods inherited from LWTextComponent

  /**
   * Returns the text of this Text Area, built from all of its paragraphs.
   *
   * @return the text
   */
  public synchronized String getText()
  {
    StringBuffer   sb = new StringBuffer(getTextLength());
    for (int j = 0; j < _paragraphCount; ++j)
      sb.append(_getParagraph(j).getText());
    return new String(sb);
  }


// ---  Methods inherited from java.awt.Component


  /**
   * Returns the preferred size dimensions for the Text Area object, given
   * the number of rows and columns for the TextArea object
   *
   * @return the preferred size of the Text Area component
   */

  public Dimension getPreferredSize()
  {
    return _rowsAndColumnsToSize(getRows(), getColumns());
  }

  /**
   * Returns the minimum size dimensions for the TextArea object
   *
   * @return the minimum size of the Text Area
   */

  public Dimension getMinimumSize()
  {
      int maxColumns = getColumns();
      // The minimum is one row and at most _MINSIZE_COLUMNS columns.
      return _rowsAndColumnsToSize(1,
                                   (maxColumns <= _MINSIZE_COLUMNS)
                                   ? maxColumns : _MINSIZE_COLUMNS);
  }

  // --- Scrolling/Scrollable support.

  /**
   * Returns whether or not this Scrollable object can be scrolled
   * vertically in a Scroller (true always, by the nature of TextArea).
   *
   * @return true
   */
  public boolean isVScrollable()
  {
    return true;
  }


  /**
   * Returns the vertical adjustable which is attached to this text component.
   * Note: this may be null.
   *
   * @return the attached vertical adjustable
   * @see oracle.ewt.scrolling.Scrollable
   */
  public Adjustable getVAdjustable()
  {
    return _vAdjustable;
  }

  /**
   * Attaches a vertical adjustable to this text component, if there is not
   * one already attached.
   *
   * @param vAdjustable the vertical adjustable to be attached
   * @exception ScrollableException if you attempt to attach a vertical
   * adjustable to a Scrollable that has no isVScrollable() capability or if
   * a vertical adjustable is already attached.
   * @see oracle.ewt.scrolling.Scrollable
   */
  public void attachVAdjustable(Adjustable vAdjustable)
    throws ScrollableException
  {
    if (! isVScrollable() || _vAdjustable != null) throw new ScrollableException();
    _vAdjustable = vAdjustable;
  }

  /**
   * Detaches the given adjustable from this text view. Adjustables other
   * than the vertical one are handed to the superclass.
   *
   * @param adjustable the  adjustable to be detached.
   * @exception ScrollableException if the superclass rejects the adjustable.
   */
  public void detachAdjustable(Adjustable adjustable)
    throws ScrollableException
  {
    if (adjustable == _vAdjustable)
      _vAdjustable = null;
    else
      super.detachAdjustable(adjustable);
  }
  
  // ---  Miscellaneous overridden methods

  /**
   * Sets the Font.
   * @see java.awt.Component#setFont
   */
  public void setFont(Font f)
  {
    super.setFont(f);
    // Widths measured with the old font no longer apply, so the high-water width is reset.
    _highWaterWidth = 0;
    _invalidateWrapping();
    invalidateCanvas();
  }
  
  /*
   * @return The border painter.
   */
  public BorderPainter getBorderPainter()
  {
    // With any scrollbar attached, a fixed 1-pixel border is used, matching the pixel
    // _calculateCanvasSize leaves in wrap mode.
    return (getHAdjustable() != null || getVAdjustable()!= null)
            ? _SCROLLED_BORDER_PAINTER
            : super.getBorderPainter();
  }
  
// ---  Methods inherited from LWCommonText

  protected void updateLocale(Locale newLocale, Locale oldLocale)
  {
    super.updateLocale(newLocale, oldLocale);
    if (_isBIDIEnabled())
    {
      _bidiFilter = new BIDIFilter(getActualReadingDirection(), newLocale);
    }
  }


  protected void updateReadingDirection(int direction)
  {
    super.updateReadingDirection(direction);

    // The following rules will activate the bidi engine.
    // 1. If a string already contains an rtl character, bidi is enabled (see replaceRangeValue())
    // 2. If the reading direction becomes rtl, bidi is enabled (see here)

    // 2 is the right-to-left reading direction
    if (direction == 2)
      _enableBIDI();
    if (_isBIDIEnabled())
    {
      if (_bidiFilter == null)
      {
        _bidiFilter = new BIDIFilter(getActualReadingDirection(), LocaleUtils.getDefaultableLocale(this));
      }
      else
      {
        // The effective reading direction has been changed. Tell the filter.

        _bidiFilter.setReadingDirection(getActualReadingDirection());
      }
    }
  }


  protected void updateAlignment(int alignment)
  {
    super.updateAlignment(alignment);
    _updateCanvasOrigin();
  }
  
  
  // --- Printing support.
  
  /*
   * Returns the bounds of a printed page.
   * @see PaintContext#getPageBounds
   */
  public Rectangle getPageBounds(PaintContext paintContext,
                                 Dictionary attr,
                                 int w, int h,
                                 int papw, int paph)
  {
    FontMetrics metrics = paintContext.getFontMetrics(getFont());
    // The page height is cut to a row boundary so no row is split. For example, h 40, paph 100 and
    // lineHeight 15 give 135 - 40 = 95.
    int lineHeight = metrics.getHeight();
    // truncate the y length so that no rows are cut off
    h = ((h + paph) / lineHeight) * lineHeight - h;
    // expand the width if necessary to that the line gets aligned.
    w = Math.max(papw, getCanvasWidth());
    return new Rectangle(w, h, papw, h);
  }

  /*
   * A page is printed by painting the text without the selection.
   * @see PaintContext#printPage
   */
  public void printPage(PaintContext paintContext,
                        Dictionary pageAttributes,
                        Graphics graphics)
  {
    _paintText(graphics, false);
  }
    
  
  // --- Private Methods

  /*
   * Sets the global start index of painting.
   */
  void setGlobalPaintStart(int start)
  {
    _globalPaintStart = start;
  }
  
  int getGlobalPaintStart()
  {
    return _globalPaintStart;
  }
  
  /*
   * Handles text/selection painting.
   */
  private void _paintText(Graphics graphics, boolean drawSelection)
  {
    Rectangle area = graphics.getClipBounds();
    if (area.width <= 0 || area.height <= 0) return;

    // Clamp negative values.
  if (area.x < 0) area.x = 0;
    if (area.y < 0) area.y = 0;
    
    // Remember the disabled color
    Color disabledColor = null;
    if (! isEnabled())
      disabledColor = __getDisabledTextColor();
    
    FontMetrics metrics = graphics.getFontMetrics();
    if (metrics == null) return;
    
    int rowHeight = metrics.getHeight();
    // endRow rounds up so a partly visible bottom row is painted. For example, rowHeight 15 with
    // clip y 20 and height 40 gives startRow 1 and endRow (20 + 40 + 14) / 15 = 4.
    int startRow = area.y / rowHeight;
    int endRow = (area.y + area.height + (rowHeight - 1)) / rowHeight;
    int x = 0;
    // y is the baseline of startRow. With rowHeight 15 and startRow 1, it is 15 + ascent +
    // leading.
    int y = (startRow * rowHeight) + metrics.getAscent() + metrics.getLeading();

    if (! FocusUtils.areNewFocusAPIsAvailable())
    {
      // Without the new focus APIs, painting holds the tree lock around the paragraph walk.
      synchronized(getTreeLock())
      {
        _paintTextParagraphs(graphics, x, y, startRow, endRow, rowHeight,
                             disabledColor, drawSelection);
      }
    }
    else
    {
      // With the new focus APIs, paint without holding the tree lock.
      _paintTextParagraphs(graphics, x, y, startRow, endRow, rowHeight,
                           disabledColor, drawSelection);
    }
  }
  
  private synchronized void _paintTextParagraphs(Graphics graphics,
                                                 int x ,int y,
                                                 int startRow, int endRow,
                                                 int rowHeight,
                                                 Color disabledColor,
                                                 boolean drawSelection)
  {
    // use the disabled text color if the component is disabled:
    Color savedColor = null;
    if (! isEnabled())
    {
      savedColor = graphics.getColor();
      graphics.setColor(disabledColor);
    }
    
    ParagraphPosition startPos = _relativeRowToPosition(startRow, null);
    // endPos is found relative to startPos, so only endRow - startRow rows are walked instead of
    // counting from the top.
    ParagraphPosition endPos = _relativeRowToPosition(endRow - startRow,
                                                      startPos);
    int i = startPos.paragraph;
    setGlobalPaintStart(startPos.globalIndex);
    // Now draw each paragraph in turn.  To do this, we will
    // draw a paragraph so that it reports a vertical position for
    // the next paragraph.
    if (i == endPos.paragraph)
    {
      // Only one paragraph is shown; paint it only if the first visible
      // position starts a row, clipped to the visible rows.
      if (startPos.column == 0)
        _getParagraph(i).paintText(graphics, x, y, rowHeight,
                                     startPos.row, endPos.row);
    }
    else
    {
      // Otherwise, draw each paragraph in its entirety....
      int firstRow = startPos.row;
      // Notice that the following loop doesn't paint the last
      // paragraph; it is clipped to its visible rows below.
      while (i < endPos.paragraph)
      {
        // paintText returns the y to use for the next paragraph.
        y = _getParagraph(i++).paintText(graphics, x, y, rowHeight,
                                           firstRow, Integer.MAX_VALUE);
        // Only the first painted paragraph can start part-way through; the rest start at their
        // first row.
        firstRow = 0;
      }
      
      // For the last paragraph, only paint the rows that are visible.
      _getParagraph(i).paintText(graphics, x, y, rowHeight, 0, endPos.row);
    }

    if (savedColor != null)
      graphics.setColor(savedColor);

    // The drop insertion point is painted whether or not there is a selection or focus.
    ParagraphPosition dropPos = (ParagraphPosition)getDropPosition();
    if (dropPos != null)
    {
      _getParagraph(dropPos.paragraph).paintInsertionPoint(
                                          graphics, 0, 
                                          dropPos.globalRow*rowHeight,
                                          dropPos.row, dropPos.column);
    }

    // There is no need to draw selection if there is none or
    // we don't have window focus
    if (! drawSelection || (drawSelection && ! hasWindowFocus()))
      return;

    // Now we should draw selection (maybe)

    // Get positions where the selection starts and ends
    ParagraphPosition selStartPos = (ParagraphPosition)getSelectionStartPos();
    ParagraphPosition selEndPos = (ParagraphPosition)getSelectionEndPos();
    
    // If the selection is not in the visible part of the text
    // then we don't need do anything
    if (startPos.globalIndex > selEndPos.globalIndex ||
        endPos.globalIndex < selStartPos.globalIndex)
      return;

    if (selStartPos.globalIndex == selEndPos.globalIndex)
    {
      // The selection is zero length: paint the caret.

      // Don't show a caret if this text object is not focused.
      if (! hasGlobalFocus())
        return;
        
      _getParagraph(selStartPos.paragraph).paintInsertionPoint(graphics,
                                                               0,
                                           selStartPos.globalRow * rowHeight,
                                                               selStartPos.row,
                                                               selStartPos.column);
      return;
    }

    // The selection is not empty.
    
    // Make sure that selStartPos and selEndPos are in the visible
    // part of the text
    if (startPos.paragraph > selStartPos.paragraph)
      selStartPos = startPos;

    // The selection is clamped to the painted paragraphs so the loop below doesn't walk paragraphs
    // outside the clip.
    if (endPos.paragraph < selEndPos.paragraph)
      selEndPos = endPos;
      

    // Selection painting starts at the top of the selection's first row, in canvas pixels.
    int curY = selStartPos.globalRow*rowHeight;

    UIDefaults defaults = getUIDefaults();

    Color selForeground = defaults.getColor(hasGlobalFocus() ?
                                            LookAndFeel.TEXT_HIGHLIGHT :
                                            LookAndFeel.SECONDARY_TEXT_HIGHLIGHT);
    
    Color selBackground = defaults.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);
    int startRowPos, startOff;
    int endRowPos, endOff;
    
    // Select the text row by row, paragraph by paragraph
    for (i = selStartPos.paragraph; i <= selEndPos.paragraph; ++i)
    {
      if (i == selStartPos.paragraph)
      {
        startRowPos = selStartPos.row;
        startOff = selStartPos.column;    
      }
      else
      {
        startRowPos = 0;
        startOff = 0;
      }
      
      if (i == selEndPos.paragraph)
      {
        endRowPos = selEndPos.row;
        endOff = selEndPos.column;
      }
      else
      {
        // Integer.MAX_VALUE as the end row and column means the selection runs to the end of this
        // paragraph.
        endRowPos = Integer.MAX_VALUE;
        endOff = Integer.MAX_VALUE;
      }

      curY = _getParagraph(i).paintSelectionRange(graphics, 0, curY,
                                                  rowHeight,
                                                  startRowPos, endRowPos,
                                                  startOff, endOff, 
                                                  selBackground, selForeground);
    }
  }

  /**
   * Handles the actual painting of the component.
   */
  protected void paintCanvasInterior(Graphics graphics)
  {
    _paintText(graphics, _isOKToDrawSelection);
  }

/**
 * Calculate the canvas dimension
 */

  protected Dimension layoutCanvas()
  {
    return _calculateCanvasSize();
  }
  
  protected int getVOffsetOfValue(int value)
  {
    FontMetrics metrics = _getFontMetrics();
    if (metrics != null)
    {
      int rowHeight = metrics.getHeight();
      // Scroll values are rows and offsets are negative pixels. For example, value 3 with row
      // height 15 gives -45.
      return -(value * rowHeight);
    }
    else
      return 0;
  }

  protected int getVMaximum()
  {
    return _getRowCount();
  }

  protected int getVValueOfOffset(int offset)
  {
    FontMetrics metrics = _getFontMetrics();
    if (metrics != null)
    {
      int rowHeight = metrics.getHeight();
      // The division truncates toward zero, so -50 with row height 15 gives 3.
      return -(offset / rowHeight);
    }
    else
      return 0;
  }

  protected int getNoWrapColumnCount()
  {
      return _NOWRAP_COLUMNS;
  }

  // ---  Methods inherited from java.awt.Component

  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }

  protected String paramString()
  {
    String    s = super.paramString();
    return (s + ", " + getRows() + " rows");
  }

  protected void processMouseEvent(MouseEvent event)
  {
    super.processMouseEvent(event);
    
    if (event.isConsumed() || (! InputEventUtils.isLeftMouseButton(event)))
      return;

    Point origin = getInnerOrigin();
    Point canvasOrigin = getCanvasOrigin();
    // Event coordinates are turned into canvas coordinates by removing the inner origin and the
    // canvas origin.
    int x = event.getX() - origin.x - canvasOrigin.x;
    int y = event.getY() - origin.y - canvasOrigin.y;

    switch (event.getID())
    {
      case MouseEvent.MOUSE_RELEASED:
      {
        _mouseDown = false;

        if (_mightDrag)
        {
          _moveCursorAbsolute(_canvasPixelToPosition(x, y), event.isShiftDown()); 
          _mightDrag = false;
        }
        break;
      }
    
      case MouseEvent.MOUSE_PRESSED:
      {
        if (getInnerBounds().contains(event.getX(), event.getY()))
        {
          if (event.getClickCount() == 1)
          {
            TextPosition pos = _canvasPixelToPosition(x, y);

            // check if we have to handle drag
              
            if (getEWTDropTarget() != null)
            {
              int start = getSelectionStart();
              int end = getSelectionEnd();

              // Pressing inside a non-empty selection with a drop target may start a drag. The
              // cursor then moves only on release if no drag took place.
              if (start != end && 
                  pos.getIndex() >= start && 
                  pos.getIndex() <= end)
                _mightDrag = true;

            }

            if (! _mightDrag)  
            {  
              _moveCursorAbsolute(pos, event.isShiftDown());
              _mouseDown = true;      
            }

            requestFocus();
          }
        }
        
        break;
      }
          
      case MouseEvent.MOUSE_CLICKED:
      {
        int clickCount = event.getClickCount();
        if (clickCount > 1)
        {
          if (clickCount == 2)
          {
            // Select a word
            _selectWord(_canvasPixelToPosition(x, y));
          }
          else
          {
            // Select a row
            int row = _canvasYToRow(y);
            // Row selection clamps the row into 0..rowCount-1, so a click below the text selects
            // the last row.
            if (row < 0)
              row = 0;
            else
            {
            int rowCount = _getRowCount();
            if (row >= rowCount)
              row = rowCount - 1;
            }
            _selectRow(row);
          }
          _mightDrag = false;
        }
        break;
      }
    }
  }
  
  protected void processMouseMotionEvent(MouseEvent event)
  {
    super.processMouseMotionEvent(event);
    
    if (event.isConsumed()) return;

    if (_mouseDown && event.getID() == MouseEvent.MOUSE_DRAGGED && 
        getDropPosition() == null)
    {
      Point origin = getInnerOrigin();
      Point canvasOrigin = getCanvasOrigin();
      int x = event.getX() - origin.x - canvasOrigin.x;
      int y = event.getY() - origin.y - canvasOrigin.y;
      growSelection(_canvasPixelToPosition(x, y));
    }
  }

  protected void processKeyEvent(KeyEvent event)
  {
    super.processKeyEvent(event);

    // Don't do anything on keyboard shortcuts.
    if (event.isAltDown())
      return;
    
    int id = event.getID();
    boolean isKeyReleased = id == KeyEvent.KEY_RELEASED;
    int keyCode = event.getKeyCode();

    // Clear tab pressed on a key release
    if (isKeyReleased && (keyCode == KeyEvent.VK_TAB))
      _tabPressed = false;

    // A tab release is handled above this check, so _tabPressed clears even for consumed events.
    if (event.isConsumed()) return;
    
    boolean isKeyPressed = id == KeyEvent.KEY_PRESSED;
    boolean consumeEvent = true;
    
    switch (keyCode)
    {
    case KeyEvent.VK_TAB:
      {
        if (isKeyPressed)
        {
          boolean editable = isEditable();
          boolean newFocusAPIs = FocusUtils.areNewFocusAPIsAvailable();
          boolean forward = !event.isShiftDown();
          
          // Control+Tab always moves focus. A non-editable area moves focus when the new focus
          // APIs exist. A plain Tab in an editable area inserts a tab instead.
          if (event.isControlDown() || (! editable && newFocusAPIs))
          {
            FocusUtils.transferFocus(this, forward);
          }
          else if (forward && editable)
          {
            // let translateKeyChar() insert the tab character
            _tabPressed = true;
          }
          else if (newFocusAPIs)
          {
            FocusUtils.transferFocus(this, forward);
          }
          else
            consumeEvent = false;
        }
        break;
        
      }
    case KeyEvent.VK_PAGE_UP:
    case KeyEvent.VK_PAGE_DOWN:
       {
         if (isKeyPressed)
           _scrollByPage(keyCode == KeyEvent.VK_PAGE_DOWN);
         break;
       }
    case KeyEvent.VK_UP:
    case KeyEvent.VK_DOWN:
      {
        if (isKeyPressed)
        {
          _moveCursorYRelative(keyCode == KeyEvent.VK_UP ? (-1) : 1,
                               event.isShiftDown());
        }
        break;
      }

    case KeyEvent.VK_HOME:
    case KeyEvent.VK_END:
    {
      if (isKeyPressed)
      {
        TextPosition pos;
      if (! event.isControlDown())
      {
        synchronized(this)
        {
          // The moving end of the selection is the end when it is anchored at the start, and the
          // start otherwise.
          ParagraphPosition cursorPos = (ParagraphPosition)
                                          (isSelectionAnchoredAtStart() ?
                                           getSelectionEndPos() :
                                           getSelectionStartPos());

          Paragraph      currentP = _getParagraph(cursorPos.paragraph);
          int    newIndex = (keyCode == KeyEvent.VK_HOME)
                              ? currentP.getRowStart(cursorPos.row)
                              : currentP.getRowDisplayEnd(cursorPos.row);
            ParagraphPosition newcp = (ParagraphPosition)cursorPos.clone();
            // newIndex is relative to the paragraph, so the same delta moves the column and the
            // global index. For example, index 12 at column 4 with row start 8 gives a delta of -4
            // and column 0.
            newcp.column += newIndex - cursorPos.index;
          newcp.index = newIndex;
          newcp.globalIndex += newIndex - cursorPos.index;
            pos = newcp;
        }
      }
      else
      {
        // Move to start or end of text
        pos = getPosition(keyCode == KeyEvent.VK_HOME ? 0 : getTextLength());
      }
        
      _moveCursorAbsolute(pos, event.isShiftDown());
      }
        break;
      }
      
    default:
      consumeEvent = false;
      break;
    }
    
    if (consumeEvent)
      event.consume();
  }
  
  protected void setCanvasSize(int w,int h)
  {
    // Only a width change affects wrapping and alignment. Repaints are frozen so the rewrap and
    // origin change appear together.
    boolean change = (getCanvasSize().width != w);
    if (change) freezeRepaints();
    super.setCanvasSize(w, h);
    if (change)
    {
      _invalidateWrapping();
      _updateCanvasOrigin();
      repaintInterior();
      unfreezeRepaints();
    }
  }


// ---  Package methods


  synchronized int findWordBoundary(int index, boolean goingForward)
  {
    // go to the proper paragraph, and use it to calculate where we are.
    ParagraphPosition pos = _relativeIndexToPosition(index, null);
    Paragraph         p   = _getParagraph(pos.paragraph);
    
    Range result = p.findWord(pos.index);
    if (! goingForward)
    {
      result.start += pos.getParagraphStartIndex();
      // When index already sits on a word start, the search restarts one character back to reach
      // the previous word. Index 0 ends the recursion.
      if (result.start == index && index > 0)
        return findWordBoundary(index - 1, goingForward);
    
      return result.start;
    }
    else
    {
      result.end += pos.getParagraphStartIndex();
      // Going forward, a boundary at index steps one character ahead. The text length ends the
      // recursion.
      if (result.end == index && index < getTextLength())
        return findWordBoundary(index + 1, goingForward);
    
      return result.end;
    }
  }

  int _getWrapValidCount()
  {
    return _wrapValidCount;
  }
  
  private void _enableBIDI()
  {
    _bidiEnabled = true;
  }

  boolean _isBIDIEnabled()
  {
    return _bidiEnabled;
  }

  DisplayStringFilter _getBIDIFilter()
  {
    if (_bidiFilter == null)
    {
      _bidiFilter = new BIDIFilter(getActualReadingDirection(), LocaleUtils.getDefaultableLocale(this));
    }
    return _bidiFilter;
  }

  TextPosition canvasToPosition(int xOffset, int yOffset)
  {
    return _canvasPixelToPosition(xOffset, yOffset);
  }

  public TextPosition getPosition(int index)
  {
    // Position zero needs no lookup.

    if (index == 0)
      return new ParagraphPosition();

    return _relativeIndexToPosition(index, null);
  }

  synchronized Rectangle replaceRangeValue(String newText, int rangeStart, int rangeEnd)
  {
    if (!_isBIDIEnabled() && StringUtils.containsRightToLeft(newText))
    {
      _enableBIDI();
    }
    if (_paragraphs == null || (rangeStart == 0 && rangeEnd >= getTextLength()))
    {
      // Taken on the first call (from _init, when _paragraphs is null) and whenever the whole text
      // is replaced. The paragraph array is rebuilt and the whole canvas is reported as changed.
      _paragraphs = Paragraph.createParagraphs(this, newText, true);
      _paragraphCount = _paragraphs.length;
      _setTextLength(newText.length());      
      _invalidateWrapping();
    
      Dimension ds = getCanvasSize();
      return new Rectangle(0, 0, ds.width, ds.height);
    }
    
    // The row count is adjusted incrementally only when a count is cached. A negative value stays
    // negative, and _getRowCount recomputes it later.
    boolean updateRowCount = _rowCount >= 0;
    
    //////////////////////
    // Remove some text //
    //////////////////////
    
    // Get the paragraph and index position of the start and end of the
    // range to remove. These will be needed later on to find which
    // paragraph the text needs to be inserted into.
    ParagraphPosition oldStart = _relativeIndexToPosition(rangeStart, null);
    // oldEnd is found by moving rangeEnd - rangeStart characters forward from oldStart rather than
    // from the document start. An empty range reuses oldStart itself.
    ParagraphPosition oldEnd = (rangeStart == rangeEnd) ? oldStart :
      _relativeIndexToPosition(rangeEnd - rangeStart, oldStart);

    // Remember the position so that we can be fast the next time
    // _relativeIndexToPosition is called. Note that if the start is
    // not on a line boundary, we want to adjust the cached position so
    // that it will be on a line boundary so that we can exploit the cache
    // for rows in paragraphs too.
    _cachedPosition = oldStart;
    // Snapping the cache to index 0 of its paragraph keeps the globalIndex and globalRow offsets
    // consistent. For example, oldStart at index 7, row 1, global row 20 caches global row 19, row
    // 0, column 0.
    if (oldStart.index != 0)
    {
      _cachedPosition = (ParagraphPosition) oldStart.clone();
      _cachedPosition.globalIndex -= oldStart.index;
      _cachedPosition.index = 0;
      _cachedPosition.globalRow -= oldStart.row;
      _cachedPosition.row = 0;
      _cachedPosition.column = 0;
    }

    // The new length is the old length minus the removed range plus the inserted text. For
    // example, length 10 with range 2..5 replaced by "ab" gives 10 + 2 - 5 + 2 = 9.
    _setTextLength(getTextLength() + rangeStart - rangeEnd + newText.length());
    
    // Remove the section of text in the start paragraph (up to the end
    // of the paragraph in the case that the replace range spans multiple
    // paragraphs). If this causes the paragraph to have nothing left, remove
    // it (only if there are more paragraphs left).
    Paragraph startPar = _getParagraph(oldStart.paragraph);
  
    // Set when the start paragraph was kept within a single-paragraph removal
    boolean removeParagraph = false;
    
    // The start paragraph's rows are taken out of the total now and added back after the edit,
    // because both removing and inserting text can rewrap it.
    int startParRowCount = startPar.getRowCount();
    if (updateRowCount)
      _rowCount -= startParRowCount;

    if (oldStart.paragraph == oldEnd.paragraph)
    {
      if (startPar.removeText(oldStart.index, oldEnd.index))
      {
        if (oldStart.paragraph < _paragraphCount - 1)
          _removeParagraphs(oldStart.paragraph, 1);
      }
      else
        removeParagraph = true;
    }
    else
    {
      startPar.removeText(oldStart.index, Integer.MAX_VALUE);
      
      // The end paragraph must be fetched before _removeParagraphs runs, because that removal
      // includes the end paragraph itself. Its tail is read from this reference afterwards.
      Paragraph   endPar = _paragraphs[oldEnd.paragraph];
    
      // Remove the paragraphs up to the one in which oldEnd occurs. Also
      // update the row count.
      if (updateRowCount)
        _rowCount -= _addRowCount(oldStart.paragraph+1, oldEnd.paragraph);
      
      // This removes paragraphs oldStart+1 through oldEnd inclusive. For start 2 and end 5 it
      // removes 3, 4 and 5, which is the same inclusive range passed to _addRowCount above.
      _removeParagraphs(oldStart.paragraph+1,
                        oldEnd.paragraph - oldStart.paragraph);
      
      // Move the remaining text of the end paragraph to the start paragraph.
      String rest = endPar.getText(oldEnd.index, Integer.MAX_VALUE);
      startPar.insertText(rest, Integer.MAX_VALUE);
    }
    
    ///////////////////////
    // Insert some text: //
    ///////////////////////
    
    // Find the first newline and insert the text up to that
    // point into the start paragraph (we have the row position in
    // 'oldStart'). If it has any newlines in it, we'll have to
    // create extra paragraphs.
    int newline = newText.indexOf('\n', 0);
    if (newline < 0)
      startPar.insertText(newText, oldStart.index);
    else
    {
      // There is at least one newline. If there is text after the insertion
      // point in the start paragraph, then remove it.
      String  extra = startPar.getText(oldStart.index, Integer.MAX_VALUE);
      if (extra.length() > 0)
          startPar.removeText(oldStart.index, Integer.MAX_VALUE);

      // The inserted text up to and including its first newline stays in the start paragraph.
      startPar.insertText(newText.substring(0, newline+1), oldStart.index);
      
      String remaining = null;
      // When the newline is the last inserted character, as in "ab\n", only the old tail forms the
      // new paragraphs.
      if (newText.length() == newline+1)
        remaining = extra;
      else
        remaining = newText.substring(newline+1) + extra;

      // Now allocate paragraphs using this remaining text.
      Paragraph[] newParagraphs = Paragraph.createParagraphs(this, remaining, oldStart.paragraph == _paragraphCount - 1);
        
      // Insert the paragraphs after the start paragraph....
      _insertParagraphs(oldStart.paragraph+1, newParagraphs);
        
      // Adjust the row count.
      if (updateRowCount)
        _rowCount += _addRowCount(oldStart.paragraph + 1,
                                  oldStart.paragraph + newParagraphs.length);
        
      // New paragraphs were created, so the whole rest must be repainted.
      removeParagraph = false;
    }

    // Adjust the row count to account for changes in the first paragraph.
    if (updateRowCount)
      _rowCount += startPar.getRowCount();
    
    int currentY = 0;
    // Adjust the canvas size only while showing.
    Dimension newSize = null;
    if (isShowing())
    {
      // Set the canvas size and compute the area to repaint.
      newSize = _calculateCanvasSize();
      setCanvasSize(newSize.width, newSize.height);
      
      FontMetrics metrics = _getFontMetrics();
      if (metrics != null)
      {
        int rowHeight = metrics.getHeight();
        
        // Always display the modified row that is cut off by the edit.
        int row = oldStart.globalRow;
        // When the edit is not on the paragraph's first row, repainting starts one row earlier,
        // since the previous row can rewrap too.
        int sRow = oldStart.row;
        if (sRow > 0)
        {
          sRow--;
          row--;
        }
        
        currentY = row * rowHeight;
        // When the edit stays within the old paragraph and its row count
        // is unchanged, only that paragraph's rows need to be repainted.
        if (removeParagraph && startPar.getRowCount() == startParRowCount)
        {
          // The repaint covers the paragraph's rows from sRow to its end plus one. For example, 4
          // rows with sRow 1 gives a height of 4 rows.
          newSize.height = (startParRowCount - sRow + 1) * rowHeight;
        }
        // Otherwise the rest of the text below needs to be repainted.
        else
        {
          // The repaint runs from currentY to the bottom of the canvas.
          newSize.height -= currentY;
        }
      }
    }
    else
    {
      newSize = getCanvasSize();
    }
    
    // Return the information collected so far.
    return new Rectangle(0, currentY, newSize.width, newSize.height);
  }

  Point scrollSelectionIntoView(TextPosition viewPosition)
  {
    Font    textFont = getFont();

    // can not scroll if we don't have a font
    if (textFont == null)
      return null;

    Point   selPoint = _positionToCanvasPixel((ParagraphPosition) viewPosition);
    Point   origin = getCanvasOrigin();
    Dimension    innerSize = getInnerSize();

    // Adjust for horizontally scrolling from the high water mark
    int horizontalOffset = _doesWrap() ? 0 : selPoint.x + origin.x;
    if (horizontalOffset > 0)
    {
      // When scrolling to the right, also show one more pixel past the
      // selection point.
      horizontalOffset++;
      
      // Factor out how many pixels we can show in the window size
      horizontalOffset = horizontalOffset - innerSize.width;
      if (horizontalOffset < 0)
        horizontalOffset = 0;
    }

    // Adjust for vertically scrolling 
    int verticalOffset = selPoint.y + origin.y;
    if (verticalOffset > 0)
    {
      FontMetrics metrics = getFontMetrics(textFont);
      if (metrics != null)
      {
        // Factor out how many pixels we can show in the window size
        int        fontHeight = metrics.getHeight();
        // Room for one full row is left at the bottom. For example, selPoint.y 300, origin.y 0,
        // height 200 and font height 15 give 300 - 185 = 115.
        verticalOffset = verticalOffset - (innerSize.height - fontHeight);
        if (verticalOffset < 0)
          verticalOffset = 0;
      }
    }

    // If we don't have to do any adjustments, take an early exit.
    if (horizontalOffset == 0 && verticalOffset == 0)
      return null;

    // Finally, do any scrolling...
    Point array = new Point(origin.x - horizontalOffset,
                      origin.y - verticalOffset);

    Dimension    size = getCanvasSize();
      // The origin is kept from scrolling past the bottom of the canvas.
      if (-array.y > size.height - innerSize.height)
          array.y = - (size.height - innerSize.height);
      
    boolean   highWatermarkReset = false;
    // Scrolling beyond either canvas edge raises the high-water width so the canvas grows to cover
    // the new view.
    if (-array.x > size.width - innerSize.width)
    {
      _highWaterWidth = -array.x + innerSize.width;
      highWatermarkReset = true;
    }
    else if (array.x > 0)
    {
      _highWaterWidth = size.width + array.x;
        highWatermarkReset = true;
    }

    // If the high water mark has been reset, enlarge the canvas here.
    if (highWatermarkReset)
    {
      // Don't repaint yet
      freezeRepaints();

      try
      {
        setCanvasSize(_highWaterWidth, size.height);
        // setCanvasSize can move the origin through _updateCanvasOrigin when the width changes, so
        // the origin taken before is set again.
        setCanvasOrigin(origin.x, origin.y);
      }
      finally
      {
        unfreezeRepaints();
      }
    }
    // Apply Changes.
    return array;
  }

  synchronized Rectangle getChangedSelectionBounds(TextPosition oldStartPos,
                                                   TextPosition oldEndPos)
  {
    // See if we only need to repaint a part of the area due to the change
    // of selection.

    TextPosition     newStartPos = getSelectionStartPos();
    TextPosition     newEndPos = getSelectionEndPos();

    // Check if selection has been changed and is not null.
    
    if (! newStartPos.equals(newEndPos) && ! oldStartPos.equals(oldEndPos))
    {
      // When one end is unchanged, only the band between the old and new positions of the other
      // end is returned.
      if (newStartPos.equals(oldStartPos))
      {
        // The start of the selection is the same as the previous one.
        // right anchored selection
        if (oldEndPos.getIndex() < newEndPos.getIndex())
          return getSelectionBounds(oldEndPos, newEndPos);
        else
          return getSelectionBounds(newEndPos, oldEndPos);        
      }
      else if (newEndPos.equals(oldEndPos))
      {
        // left anchored selection
        if (oldStartPos.getIndex() < newStartPos.getIndex())
          return getSelectionBounds(oldStartPos, newStartPos);
        else
          return getSelectionBounds(newStartPos, oldStartPos);
      }
    }

    return super.getChangedSelectionBounds(oldStartPos, oldEndPos);
  }

  public synchronized Rectangle getSelectionBounds(TextPosition start,
        TextPosition end)
  {
    ParagraphPosition selectStartPos = (ParagraphPosition) start;
    ParagraphPosition selectEndPos = (ParagraphPosition) end;
    
    FontMetrics   metrics = _getFontMetrics();

    // No font, no selected lines.
    if (metrics == null) return null;

    // Calculate the area to repaint (the changed selection area).
    
    int rowHeight = metrics.getHeight();
    int y = selectStartPos.globalRow * rowHeight;

    // An empty selection only covers the caret
    if (selectStartPos.globalIndex == selectEndPos.globalIndex)
    {
      int curWidth = CursorUtils.getcaretWidth();
      
      int curPixelPos = 0 +
        _getParagraph(selectStartPos.paragraph).measureWidth(
                    metrics, selectStartPos.row,  selectStartPos.column)
                + _getParagraph(selectStartPos.paragraph)._getRowAlignmentOffset(selectStartPos.row);

      return new Rectangle(curPixelPos, y, curWidth, rowHeight);
    }

    // A non-empty selection covers full canvas-width rows from its first to its last row. For
    // example, rows 3..5 at 15 pixels give y 45 and height 45.
    return new Rectangle(0, y,
                         getCanvasSize().width,
                         rowHeight * (selectEndPos.globalRow -
                             selectStartPos.globalRow + 1));
    
  }


  // --- Package Overridden Methods
  
  public void reshape(int x, int y, int w, int h)
  {
    super.reshape(x,y,w,h);
    _updateCanvasOrigin();
    
  }

  // --- Private Methods
  
  // Translates key characters for insertion into the text; carriage
  // returns become newlines and tabs are only kept after a tab key press.
  //
  char translateKeyChar(char keyChar)
  {
    if (keyChar == '\r')
      return '\n';
    
    if (keyChar == '\t')
    {
      // A tab character is kept only after a Tab key press in an editable area; otherwise it is
      // undefined and not inserted.
      if (_tabPressed) return keyChar;
      return StringUtils.CHAR_UNDEFINED;
    }
    
    return super.translateKeyChar(keyChar);
  }

  /*
   * Returns the tab-aware font metrics for the current font.
   */
  FontMetrics _getFontMetrics()
  {
     FontMetrics metrics = _metrics;
     Font font = getFont();

     // The metrics are rebuilt when the font object changes. With no font, whatever was cached is
     // returned, which can be null.
     if ((metrics == null || metrics.getFont() != font) && font != null)
     {
       // Create a TabbedFontMetrics object based on the FontMetrics
       metrics = new TabbedFontMetrics(getFontMetrics(font),     
                                       getTabStop());

       _metrics = metrics;
     }

     return metrics;
  }

  /*
   * Calculate the next tab stop given the current x location.
   */
  int _getNextTab(int value, boolean fMinimumPositiveDimension)
  {
    TabbedFontMetrics metrics = (TabbedFontMetrics)_getFontMetrics();    
    return metrics.getNextTab(value, fMinimumPositiveDimension);
  }
  
  /**
   * @return The size of the wrap area.
   */
  int _getWrapWidth()
  {
    int w;
    int width = getCanvasSize().width;

    if (width < 0)
    {
      // Never report a negative wrap width.
      w = 0;
    }
    else
      w = width;
    
    return w;
  }

  /*
   * Return the row in response to a y-coordinate in the canvas
   * maps to.
   * @param y   y-coordinate to map
   */
   private int _canvasYToRow(int y)
   {
     // y < 0 is treated as above the text. Callers map -1 to the start position.
     if (y < 0) return -1;
     
     FontMetrics   metrics = _getFontMetrics();
     // Without a font there is nothing to map.
     if (metrics == null)
       return 0;
     
     int   rowHeight = metrics.getHeight();
     int   row = y / rowHeight;
     int rowCount = _getRowCount();
     // row is clamped to rowCount rather than rowCount - 1. _relativeRowToPosition then resolves
     // that row to the end of the last row.
     if (row > rowCount)
       row = rowCount;
     return row;
   }


  /*
   * Accepts offset numbers of rows and returns a paragraph position.  A
   * base may be supplied (the start position).  If null, assume the
   * start of the document.
   */
  private ParagraphPosition _relativeRowToPosition (int rows,
                                                    ParagraphPosition base)
  {
    // Start the search from the cached position if it lies closer to the
    // requested row than the given offset.
    if (_cachedPosition != null)
    {
      ParagraphPosition globalBase = (base == null) ? new ParagraphPosition() :
             base;
      int cacheStartRow = _cachedPosition.globalRow - _cachedPosition.row;
      int destStartRow = globalBase.globalRow + rows;

      // The cache is used only for a positive offset, and only when its paragraph's start row is
      // closer to the target than the offset. For example, with base null, rows 100 and the cache
      // at global row 95, row 2, the start row is 93 and |93 - 100| = 7 < 100. rows then becomes
      // 100 - 95 = 5, measured from the cached position.
      if (Math.abs(cacheStartRow - destStartRow) < rows)
      {
        // Begin looking from the cached value.
        rows -= _cachedPosition.globalRow - globalBase.globalRow;
        base = _cachedPosition;
      }
    }

    int pi, g;
    ParagraphPosition      position = null;
    int gi;
    
    if (base == null)
    {
      g = pi = 0;
      gi = 0;
    }
    else
    {
      pi = base.paragraph;
      // From here on, rows and g are measured from the first row of the base paragraph. Adding
      // base.row turns 5 rows after row 2 into row 7 of that paragraph.
      g = base.globalRow - base.row;
      rows += base.row;
      gi = base.globalIndex - base.index;
    }

     // A negative offset walks back through earlier paragraphs, adding their row counts until rows
     // is no longer negative.
     if (rows < 0)
     {
       while (--pi >= 0)
       {
         int rowCount = _getParagraph(pi).getRowCount();
         int textLength = _getParagraph(pi).getTextLength();
         rows += rowCount;
         g -= rowCount;
         gi -= textLength;

         if (rows >= 0)
         {
           int endIndex = _getParagraph(pi).getRowStart(rows);
           return new ParagraphPosition(pi, gi + endIndex,
                                        endIndex, g + rows, rows, 0);
         }
       }

       // Most likely a row < 0 was asked for.  Return an empty position.

       return new ParagraphPosition();
     }

     while (pi < _paragraphCount)
     {
       int rowCount = _getParagraph(pi).getRowCount();
       int textLength = _getParagraph(pi).getTextLength();

      // Row lookups always yield a row start, so the column is 0. Callers rely on that to detect a
      // row that was found.
      if (rowCount > rows)
      {
         int endIndex = _getParagraph(pi).getRowStart(rows);
         return new ParagraphPosition(pi, gi + endIndex,
                                      endIndex, g + rows, rows, 0);
      }

      // The row requested does not lie in this paragraph.
      rows -= rowCount;
      g += rowCount;
      gi += textLength;
       pi++;
     }

    // If we fall out of the above while loop without finding the requested
    // row, then use the last row of the document.
    //
    // Get the length of the final paragraph.

     Paragraph      pLast = _getParagraph(--pi);
     int textLength = _getParagraph(pi).getTextLength();
     int rowCount = _getParagraph(pi).getRowCount();

     // When the row is past the end, the result is the end of the last row. After the loop g
     // equals the total row count, so g - 1 is the last global row, and the column is the length
     // of that row.
     position = new ParagraphPosition(pi, gi,
                                      textLength,
                                      g - 1, rowCount - 1, 
                                      textLength - pLast.getRowStart(rowCount-1));
     return position;
  }

  /*
   * This method is responsible for mapping forward and back a fixed number
   * of paragraph positions. It will take a ParagraphPosition 'base'
   * and a number of indices 'charIndex' to move above or below this base.
   *
   * 'base' can be null if the search starts from the beginning
   * of the document.
   *
   * If charIndex goes above or below the documents limits, this method
   * will return the actual base limit reached.
   *
   */
  private ParagraphPosition _relativeIndexToPosition (int charIndex,
                                                      ParagraphPosition base)
  {
    // Start the search from the cached position if it lies closer to the
    // requested index than the given offset.
    if (_cachedPosition != null)
    {
      ParagraphPosition globalBase = (base == null) ? new ParagraphPosition() :
                                         base;
      int cacheStartIndex = _cachedPosition.getParagraphStartIndex();
      int destStartIndex = globalBase.globalIndex + charIndex;

      // Same cache rule as in _relativeRowToPosition, measured in characters instead of rows.
      if (Math.abs(cacheStartIndex - destStartIndex) < charIndex)
      {
        // Begin looking from the cached value.
        charIndex -= _cachedPosition.globalIndex - globalBase.globalIndex;
        base = _cachedPosition;
      }
    }

    // In this case, this is a request for the zero position, and a base
    // was specified.  Return that base.

    if (charIndex == 0 && base != null)
      return (ParagraphPosition)base.clone();

    int pi;      // paragraph index
    int g;          // global line
    int gi;              // global index

    ParagraphPosition    position = null;
    
    if (base == null)
    {
      // We are beginning at the zero position.
      pi = 0;
      gi = g = 0;
    }
    else
    {
      // We have a paragraph and therefore an index and a line.
      pi = base.paragraph;
      g = base.globalRow - base.row;
      gi = base.globalIndex - base.index;
      // charIndex becomes an index within the base paragraph, and gi and g refer to that
      // paragraph's start.
      charIndex += base.index;
    }

    if (charIndex < 0)
    {
      // Move backwards paragraph by paragraph until the requested
      // index is reached or the document begin is reached.

      for (pi--; pi >= 0; pi--)
      {
        int rowCount = _getParagraph(pi).getRowCount();
        int textLength = _getParagraph(pi).getTextLength();
        
        charIndex += textLength;
        g -= rowCount;
        gi -= textLength;
        
        if (charIndex >= 0)
        {
          // This paragraph is where we are going to end up. Compute the row
          // and line.
          Point pt = _getParagraph(pi).indexToRowAndColumn(charIndex);
          return new ParagraphPosition(pi, gi + charIndex, charIndex,
                                       g + pt.y, pt.y, pt.x);
        }
      }

      // The beginning of the document was reached before the requested number of
      // characters could be scanned backwards.  Return a position at the
      // very beginning of the view model.
      return new ParagraphPosition();
    }

    // For loop going through the paragraphs forwards
    for (; pi < _paragraphCount; pi++)
    {
      int rowCount = _getParagraph(pi).getRowCount();
      int textLength = _getParagraph(pi).getTextLength();

      // The comparison is strict, so an index equal to a paragraph's length resolves to index 0 of
      // the next paragraph.
      if (textLength > charIndex)
      {
        // We have found the paragraph we were looking for.
         Point pt = _getParagraph(pi).indexToRowAndColumn(charIndex);
        return new ParagraphPosition(pi, gi + charIndex, charIndex,
                                     g + pt.y, pt.y, pt.x);
      }

      g += rowCount;
      gi += textLength;
      charIndex -= textLength;
    }

    // If we fall out of the above loop without finding the requested
    // index, then use the last index and row of the document.

    // Get the length of the final paragraph.
    pi--;
    // The index is past the end of the text, so the result is the end of the last paragraph.
    Paragraph p = _getParagraph(pi);
    int textLength = p.getTextLength();
    int rowCount = p.getRowCount();

    // Without a font, rows and columns are reported as 0 instead of being derived from wrapping.
    if (getFont() == null)
    {
       // Without a font the rows can't be measured, so use row and
       // column zero.
      position = new ParagraphPosition(pi, gi, textLength, 0, 0, 0);
    }
    else
    {
       // Y == number of rows in the Paragraph
       // X == count of the last row.
      position = new ParagraphPosition(pi, gi, textLength,
                            g - 1, rowCount - 1,
                            textLength - p.getRowStart(rowCount - 1));
    }

    return position;
  }
  

  /*
   * Map a given position to a pixel position.
   *
   * @param pos  Position to map.
   * @return  The canvas-based pixel value.
   */
  private Point _positionToCanvasPixel(ParagraphPosition pos)
  {
    FontMetrics      metrics = _getFontMetrics();

    // No font, no metrics, no nothing for you.
    if (metrics == null)
      return new Point();

    Paragraph p = _getParagraph(pos.paragraph);
    int rowAlignOffset = p._getRowAlignmentOffset(pos.row);

    return new Point(p.measureWidth(metrics, pos.row, pos.column) + 
                       rowAlignOffset,
                     pos.globalRow * metrics.getHeight());
  }

  /*
   * Gets a ParagraphPosition based on the x and y canvas coordinates.
   *
   * @param x canvas x-coordinate
   * @param y canvas y-coordinate
   * @return calculated ParagraphPosition
   */
  private ParagraphPosition _canvasPixelToPosition(int x, int y)
  {
    int rowNumber = _canvasYToRow(y);
    // Having a rowNumber < 0 is a possible result of YToRow.
    if (rowNumber < 0)
      return new ParagraphPosition();

    ParagraphPosition pos = _relativeRowToPosition(rowNumber, null);

    // Only a row-start result is refined by the pixel x. A column other than 0 means the row was
    // past the end, and the position is already the end of the text.
    if (pos.column == 0)
    {
      int indexAdjustment = _getParagraph(pos.paragraph).pixelToIndex(_getFontMetrics(),
	  x, pos.row) - pos.index;
	pos = new ParagraphPosition(pos.paragraph, pos.globalIndex + indexAdjustment,
	    pos.index + indexAdjustment, pos.globalRow, pos.row,
	    pos.column + indexAdjustment);
    }
    // The cache is updated so that nearby lookups, such as a drag, start from here.
    _cachedPosition = pos;
    return pos;
  }

  private void _selectWord(ParagraphPosition pos)
  {
    Range range = _getParagraph(pos.paragraph).findWord(pos.index);
    select(pos.getParagraphStartIndex() + range.start,
           pos.getParagraphStartIndex() + range.end);
  }

  private void _selectRow(int row)
  {
    ParagraphPosition pos = _relativeRowToPosition(row, null);
    Paragraph  p = _getParagraph(pos.paragraph);
    // The row end is relative to the paragraph, so the paragraph's global start is added to it.
    select(pos.globalIndex, pos.globalIndex - pos.index + p.getRowEnd(pos.row));
  }

  private void _setTextLength(int numChars)
  {
    _numChars = numChars;
  }
  
  private void _moveCursorYRelative(int rows, boolean modifyCursor)
  {

    ParagraphPosition newPos;
    ParagraphPosition pos = (ParagraphPosition)(isSelectionAnchoredAtStart() ?
                                                getSelectionEndPos() :
                                                getSelectionStartPos());
    // If we are at row 0 and moving up, make sure to go to the zero position
    if (rows < 0 && pos.globalRow == 0)
    {
      newPos = new ParagraphPosition();
    }
    else
    {
      FontMetrics pMetrics = _getFontMetrics();
      if (pMetrics != null)
      {
        int rowHeight = pMetrics.getHeight();
        Paragraph paragraph = _getParagraph(pos.paragraph);
        
        // Take the current offset into account.

        int xOffset = paragraph.measureWidth(pMetrics, pos.row, pos.column) + 
                              paragraph._getRowAlignmentOffset(pos.row);
            
        // The pixel x is kept so the cursor stays in its column across rows. A target y of 0
        // resolves to row 0, because _canvasYToRow treats only y < 0 as above it.
        newPos = _canvasPixelToPosition(xOffset,
                                        (pos.globalRow+rows) * rowHeight);
      }
      else
        newPos = pos;
    }

    _moveCursorAbsolute(newPos, modifyCursor);
  }
  

  /*
   * Convert rows and columns to pixels.
   */
  private Dimension _rowsAndColumnsToSize(int rows, int columns)
  {
    FontMetrics      metrics = _getFontMetrics();
    int              width, height;

    if (metrics == null)
    {
      width = 0;
      height = 0;
    }
    else
    {
      width = FontUtils.getAverageWidth(metrics) * columns;
      height = metrics.getHeight() * rows;
    }

    return convertInnerToOuterSize(width, height);
  }

    private int _getRowCount()
    {
       int rowCount = _rowCount;
       if (rowCount < 0)
       {
          _rowCount = rowCount = _addRowCount(0, _paragraphCount - 1);
       }
       
        return rowCount;
    }

   
    /*
     * Method for returning a paragraph.
     */
    private Paragraph _getParagraph(int pi)
    {
      return _paragraphs[pi];
    }
    
    /* add the number of rows for a range of paragraphs */
    private int _addRowCount(int pi, int end)
    {
      // In no-wrap mode every paragraph is one row, so the inclusive range counts end - pi + 1
      // rows. For example, paragraphs 2..4 count 3.
      if (! _doesWrap())
        return end - pi + 1;
       
      int rowCount = 0;
       while (pi <= end)
       {
          Paragraph p = _getParagraph(pi++);
          rowCount += p.getRowCount();
       }
       
       return rowCount;
    }
    
    /* insert paragraphs to paragraph array */
    private void _insertParagraphs(int index, Paragraph[] p)
    {
       Paragraph[] olddest = _paragraphs;
       int nparagraphs = _paragraphCount;
       Paragraph[] newdest;
       
       // If the array must grow, copy the leading part into a new array;
       // the trailing part is shifted into place below.
       
       if (nparagraphs + p.length > olddest.length)
       {
          // The array grows with four spare slots, and only the leading part is copied here; the
          // tail is copied just below.
          newdest = new Paragraph[nparagraphs + p.length + 4];
          System.arraycopy(olddest, 0, newdest, 0, index);
          _paragraphs = newdest;
       }
       else
        newdest = _paragraphs;
       
       // The tail is shifted right by p.length. When the array did not grow this copy is in place,
       // which System.arraycopy handles for overlapping ranges.
       System.arraycopy( olddest,
                 index,
                 newdest,
                 index + p.length,
                 nparagraphs - index);
       
       System.arraycopy( p,
                 0,
                 newdest,
                 index,
                 p.length);
       
       _paragraphCount = nparagraphs + p.length;
    }
    
    /*
     * Remove a set of paragraphs.
     */
    private void _removeParagraphs(int pi, int numToRemove)
   {
      Paragraph[]    dest = _paragraphs;
      int   size = _paragraphCount;
      
          // The paragraphs after the removed ones shift left over them.
          System.arraycopy(  dest, 
                   pi + numToRemove,
                   dest,
                   pi,
                   size - (pi + numToRemove));
                   
     // Clear the now unused slots at the end for gc purposes.
     
      for (int x = size - numToRemove; x < size ; x++)
        dest[x] = null;
   
      _paragraphCount = size - numToRemove;
    }
    

    /**
     * Perform pixel calculation around the canvas width and canvas height
     * using metrics from the font.
     */
    private Dimension _calculateCanvasSize()
    {
        Dimension   size = getInnerSize();
        int canvasHeight;
        int canvasWidth;

        // ensure that if the height available is bigger than the height needed
        // we expand to fill the whole area.
        canvasHeight = - getVOffsetOfValue(getVMaximum());
        if (canvasHeight < size.height)
            canvasHeight = size.height;

        // For no wrap scroll mode, let width grow larger than the window and
        // thus do real scrolling.  Leave room for the 1px border that surrounds
        // the user area in the scrolling case.
        canvasWidth = size.width - 1;
        if (! _doesWrap())
        {
             FontMetrics metrics = _getFontMetrics();
             if (metrics != null)
                  canvasWidth = getNoWrapColumnCount() * FontUtils.getAverageWidth(metrics);

            if (canvasWidth < _highWaterWidth)
                canvasWidth = _highWaterWidth;
        }

        return new Dimension(canvasWidth, canvasHeight);
    }

    private boolean _doesWrap()
    {
        return !(getTextWrapper() instanceof NoWrapper);
    }

    /**
     * Mark the existing text as not being wrapped correctly and refresh
     * the selection and canvas size.
     * This is called when something has been changed about the way the
     * text can be wrapped or sized.
     */
    private synchronized void _invalidateWrapping()
    {
      if (_paragraphs != null)
      {
        // The counter is bumped and the row count and cache are dropped, because the cached row
        // and column values no longer hold after rewrapping.
        _wrapValidCount++;
        _rowCount = -1;
        _cachedPosition = null;

        // The positions stored in the current selection are now invalid,
        // so fresh ParagraphPositions are needed.
        TextPosition start = getPosition(getSelectionStartPos().getIndex());
        TextPosition end;
        TextPosition oldEnd = getSelectionEndPos();

        if (oldEnd.getIndex() == start.getIndex())
          end = start;
        else
          end = getPosition(oldEnd.getIndex());
        changeSelection(start, end);

        if (isShowing())
        {
          Dimension size = _calculateCanvasSize();
          setCanvasSize(size.width, size.height);
        }
      }
    }

    /*
     * Calculate ourselves into a correct scroll origin location.
     */
    private void _updateCanvasOrigin()
    {
      Point canvasOrigin = getCanvasOrigin();
      int actualAlignment = getActualAlignment();
      if (actualAlignment == ALIGNMENT_LEFT)
      {
        canvasOrigin.x = 0;
      }
      else
      {
        // Right alignment puts the canvas's right edge at the inner right edge, and center
        // alignment uses half that offset. For example, inner width 300 and canvas 299 give 1 for
        // right and 0 for center.
        canvasOrigin.x = getInnerSize().width - getCanvasSize().width;
        if (actualAlignment == ALIGNMENT_CENTER)
          canvasOrigin.x /= 2;
      }
      
      setCanvasOrigin(canvasOrigin.x, canvasOrigin.y);
    }
    
  /*
   * Method for PAGE_UP/PAGE_DOWN support
   */
  private void _scrollByPage(boolean downPage)
  {
    FontMetrics metrics = _getFontMetrics();
    if (metrics == null)
      return;

    Dimension scrollableSize = getInnerSize();
    if (getCanvasSize().height <= scrollableSize.height)
      return;

    Point origin = getCanvasOrigin();
    int textHeight = metrics.getHeight();

    // Keep in mind that origin.y is the pixel value in which the text canvas is
    // offset from the originPoint (0,0).
    int deltaY  = (scrollableSize.height / textHeight - 1) * textHeight;

    if (downPage)
      deltaY = -deltaY;

    origin.y += deltaY;
    // origin.y is 0 at the top and negative when scrolled, so it is never allowed above 0.
    if (-origin.y < 0)
      origin.y = 0;

    // Keep the origin.y only as far as a canvas can go.
    
    int canvasHeight = getVOffsetOfValue(getVMaximum());
    
    // canvasHeight and origin.y are negative numbers; keep origin.y
    // from going below the adjusted limit.

    canvasHeight -= deltaY;
    if (origin.y < canvasHeight)
      origin.y = canvasHeight;
    setCanvasOrigin(origin.x, origin.y);
  }

  /**
   * Initialize the TextArea.
   */
  private void _init(String text, int rows)
  {
    // The wrapper must be set before replaceRangeValue, which checks for wrapping through
    // getTextWrapper.
    _wrapper = NoWrapper.getTextWrapper();
    replaceRangeValue(replaceRangeFilter(text, 0, 0), 0, 0);
      
    if (rows < 0)
      throw new IllegalArgumentException("rows must be >= 0");

    _preferredRows = rows;
    _rowCount = -1;
    _tabStop = _DEFAULT_TAB_STOP;

    enableEvents(AWTEvent.MOUSE_EVENT_MASK | 
                 AWTEvent.MOUSE_MOTION_EVENT_MASK | 
                 AWTEvent.KEY_EVENT_MASK);

    // Focus traversal keys are turned off so Tab reaches processKeyEvent.
    FocusUtils.setFocusTraversalKeysEnabled(this, false);
  }


  // --- Private class(es) -----------------------------------------------
  
  private class Access
     extends AccessibleLWTextComponent
  {
     public Access()
     {
       super(LWTextArea.this);
     }
     
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet set = super.getAccessibleStateSet();

      set.add(AccessibleState.MULTI_LINE);

      return set;
    }

    public int getIndexAtPoint(Point p)
    {
      Point canvasPoint = convertOuterToCanvas(p.x, p.y);
      return _canvasPixelToPosition(canvasPoint.x, canvasPoint.y).getIndex();
    }

    /**
     * @return A Rectangle describing the bounds of the character at the
     *         given index, or an empty Rectangle if it can not be found.
     */
    public Rectangle getCharacterBounds(int index)
    {
      Rectangle rect;

      if (index < 0 || index >= getTextLength())
        return new Rectangle();

      try
      {
        rect = getSelectionBounds(getPosition(index), getPosition(index + 1));

        Point o = getCanvasOrigin();
        ImmInsets i = getBorderInsets();

        // Canvas bounds are shifted by the canvas origin and border insets into component
        // coordinates.
        rect.x += o.x + i.left;
        rect.y += o.y + i.top;
      }
      catch (Exception e)
      {
        // just return an empty rect
        rect = new Rectangle();
      }

      return rect;
    }
  
    /**
     * @return a String containing the character, word or sentence at the given
     *         index, or null if it can not be found.
     * @param part CHARACTER, WORD, SENTENCE
     * @param index Position within the document set to start from, or within
     *              the search for the text range.
     */
    public String getAtIndex(int part, int index)
    {
      if (part == CHARACTER)
      {
        synchronized(this)
        {
          if (index < 0 || index >= getTextLength())
            return null;

          ParagraphPosition pos = (ParagraphPosition)getPosition(index);
          Paragraph pn = _getParagraph(pos.paragraph);
          // The character is read from its paragraph at an index relative to that paragraph.
          int i = index - pos.getParagraphStartIndex();

          return pn.getText(i, i + 1);
        }
      }
          else
            return super.getAtIndex(part, index);
      }
  }

  // --- Private Variables
  
  // the total number of characters in the text string.
  private int _numChars;
  
  // the row count for this component; negative when it must be recomputed.
  private int _rowCount;
  
  // the preferred number of rows
  private int _preferredRows;
  
  // a array that stores pointers to _paragraphs
  private Paragraph[]  _paragraphs;
  
  // The number of paragraphs in use in the paragraph array.
  private int _paragraphCount;
  
  /**
   * Characters per tab, used when building TabbedFontMetrics.
   */
  private int _tabStop;

  // This is used to speed up repeated position lookups.
  private ParagraphPosition _cachedPosition;

  // The attached vertical adjustable, if any.
  private Adjustable _vAdjustable;
  
  /**
   * Set when a press placed the cursor and cleared on release. Drags grow the selection only while
   * it is set.
   */
  private boolean _mouseDown;

  // Whether the TAB key has been pressed in an editable text area, so that
  // translateKeyChar() inserts the tab character. Cleared on key release.
  private boolean _tabPressed;
  
  // the text wrapper in use; NoWrapper means no wrapping.
  private TextWrapper _wrapper;

  // an internal counter that always increases every time the wrapping is
  // invalidated.  This can be used by text wrappers that cache wrapping data
  // to find out when the cache data is stale.
  private int _wrapValidCount;
 
  // the Font metrics
  private FontMetrics _metrics;

  // in non-wrap mode this keeps track of the greatest canvas width so far.
  private int _highWaterWidth;

  // Whether bidi processing is enabled. It is turned on once a
  // right-to-left character or reading direction is encountered.
  private boolean _bidiEnabled;
  /**
   * Created lazily once bidi is enabled or the filter is requested.
   */
  private BIDIFilter _bidiFilter;


  // Set when a press inside the selection may start a drag
  private boolean _mightDrag;

  // The global index at which the last paint started.
  private int _globalPaintStart = -1;
  
  // --- Statics -------------------------------------------------------------

  private static final BorderPainter _SCROLLED_BORDER_PAINTER =
    new FixedBorderPainter(1, 1, 1, 1);
}
