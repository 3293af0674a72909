package oracle.ewt.lwAWT.lwText;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.FontUtils;
import oracle.ewt.graphics.GraphicUtils;
import oracle.ewt.lwAWT.lwText.displayFilter.ChainDisplayFilter;
import oracle.ewt.lwAWT.lwText.displayFilter.DisplayStringFilter;
import oracle.ewt.lwAWT.lwText.displayFilter.IdentityDisplayFilter;
import oracle.ewt.lwAWT.lwText.displayFilter.Range;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;

/**
 * A lightweight single-line text field.
 * <P>
 * Unlike a multi-line text area, the text is never wrapped; tabs and
 * line breaks typed by the user are ignored, and pasted text is cut
 * at the first newline.
 **/

public class LWTextField extends LWCommonText
{
    // -------------------------------------------------------------------------------
    // Public Constants
    // -------------------------------------------------------------------------------

    /**
     * Indicates that only the standard alignment behavior
     * should be used.
     * 
     * @see #setAlignment
     **/
    public static final int ALIGNMENT_DEFAULT = 0;
    /**
     * Indicates that text should always be left-aligned.
     * 
     * @see #setAlignment
     **/
    public static final int ALIGNMENT_LEFT = 1;
    /**
     * Indicates that text should always be right-aligned.
     * 
     * @see #setAlignment
     **/
    public static final int ALIGNMENT_RIGHT = 2;
    /**
     * Indicates that text should always be center-aligned.
     * 
     * @see #setAlignment
     **/
    public static final int ALIGNMENT_CENTER = 3;
    // -------------------------------------------------------------------------------
    // Private Constants
    // -------------------------------------------------------------------------------
    private static final int _DRAW_INSERTION_HACK = 0;
    private static final int _DEFAULT_TAB_STOP = 4;
    /**
     * The drawing and hit-testing code uses a literal 1 for the left margin. Changing this
     * constant alone does not move the text.
     */
    private static final int _MARGIN_LEFT = 1;
    private static final int _MARGIN_RIGHT = 1;
    private static final int _MARGIN_TOP = 1;
    private static final int _MARGIN_BOTTOM = 1;
    private static final int _MINSIZE_COLUMNS = 10;

    // -------------------------------------------------------------------------------
    // Private Static Data
    // -------------------------------------------------------------------------------
    private static int _sInstanceCounter = 0;
    // -------------------------------------------------------------------------------
    // Private Data
    // -------------------------------------------------------------------------------
    private String _text; // contents of the TextField
    private boolean _mouseDown;
    /**
     * Once true, this flag is never cleared in this class. While it is true, _displayFilter is a
     * ChainDisplayFilter whose outer filter is a BIDIFilter. setDisplayStringFilter,
     * _getFirstFocusPosition and _updateBIDI all cast on that basis.
     */
    private boolean _bidiEnabled;
    private ActionListener _actionListener;
    private DisplayStringFilter _displayFilter;
    private boolean _mightDrag;
    private int _scrollPos   = -1;
    // If true then the next focus gain does NOT select the entire field.
    private boolean _noSelectionOnNextFocus = false;
    // If true, right-aligned text still starts scrolled to the first character
    private static boolean _sIsLeftJustified = false;

    // tab stop
    private int _tabStop;
    // font metrics to match tab stop
    private FontMetrics _metrics;

    // -------------------------------------------------------------------------------
    public LWTextField()
    {
        this("");
    }
    
    // -------------------------------------------------------------------------------
    /**
     * @param text The String to be displayed in the TextField
     **/
    public LWTextField(String text)
    {
        super();
        _init(text);
    }
    
    // -------------------------------------------------------------------------------
    /**
     * @param columns The number of columns of text to display
     **/
    public LWTextField(int columns)
    {
        this("", columns);
    }
    
    /**
     * @param text The String to be displayed in the TextField
     * @param columns The number of columns of text to display
     **/
    public LWTextField(String text, int columns)
    {
        super(columns);
        _init(text);
    }
    
    // -------------------------------------------------------------------------------
    /**
     * Returns the name of the key used to lookup the UI delegate class
     * in the defaults table. 
     **/
    public Object getUIClassID()
    {
        return "TextFieldUI";
    }
    
    // -------------------------------------------------------------------------------
    /**
     * Specifies a DisplayStringFilter to use.
     **/
    public void setDisplayStringFilter(DisplayStringFilter filter)
    {
        // install a null filter here to satisfy getDisplayStringFilter()
        if (filter == null)
            filter = IdentityDisplayFilter.getDisplayStringFilter();

        // With BIDI on, the new filter becomes the inner filter and the existing BIDI outer filter
        // is kept. Because a new chain is built every time, the identity check below always
        // passes, and the field always repaints.
        if (_bidiEnabled) {
            DisplayStringFilter outerFilter =
                ((ChainDisplayFilter)_displayFilter).getOuterFilter();
            filter = new ChainDisplayFilter(filter, outerFilter);
        }

        if (_displayFilter != filter) {
            _displayFilter = filter;
            repaint(10);
        }
    }

    // -------------------------------------------------------------------------------
    /**
     * Gets the display string filter for this component.
     **/
    public DisplayStringFilter getDisplayStringFilter()
    {
        return _displayFilter;
    }


    // -------------------------------------------------------------------------------
    // Registers an action listener
    // -------------------------------------------------------------------------------
    /**
     * Adds the specified action listener to receive action events from 
     * the text field. 
     *
     * Action events occur when the user presses Enter. 
     * @param listener the action listener
     * @see #removeActionListener
     * @see java.awt.event.ActionEvent
     * @see java.awt.event.ActionListener 
     **/
    public void addActionListener(ActionListener listener)
    {
        // no synchronization needed on multicast creation
        _actionListener = AWTEventMulticaster.add(_actionListener, listener);
    }

    // -------------------------------------------------------------------------------
    // Deregisters an action listener
    // -------------------------------------------------------------------------------
    /**
     * Removes the specified action listener so that the action listener 
     * no longer receives action events from this text field. 
     *
     * @param listener the action listener
     * @see java.awt.event.ActionListener 
     * @see #addActionListener
     **/
    public void removeActionListener(ActionListener listener)
    {
        // no synchronization needed on multicast creation
        _actionListener = AWTEventMulticaster.remove(_actionListener, listener);
    }

    // -------------------------------------------------------------------------------
    /**
     * Sets the text of this component.
     **/
    public void setText(String text)
    {
        super.setText(text);
        
        // The scroll to the first focus position is only recorded here. It takes effect now or on
        // the next setCanvasSize, whichever first has a usable size.
        _scrollPos = _getFirstFocusPosition();
        _checkScroll();
    }

    // -------------------------------------------------------------------------------
    /**
     * Gets the text of this component.
     **/
    public String getText()
    {
        return _text;
    }

    // -------------------------------------------------------------------------------
    /**
     * Returns this component's preferred size.
     **/
    public Dimension getPreferredSize()
    {
        return _columnsToSize(getColumns());
    }

    // -------------------------------------------------------------------------------
    /**
     * Returns this component's minimum size.
     **/
    public Dimension getMinimumSize()
    {
        int columns = getColumns();
        // The minimum size never asks for more than 10 columns.
        return _columnsToSize((columns <= _MINSIZE_COLUMNS)
                              ? columns
                              : _MINSIZE_COLUMNS);
    }

    // -------------------------------------------------------------------------------
    // Notifies this component that it has been removed from the screen.
    // -------------------------------------------------------------------------------
    public void removeNotify()
    {
        AutoScroller.getAutoScroller().cancel(this);
        super.removeNotify();
    }

    // -------------------------------------------------------------------------------
    /**
     * Sets the Canvas size to the given values and re-checks the
     * pending scroll position.
     */
    public void setCanvasSize(int width, int height)
    {
        super.setCanvasSize(width, height);
        _checkScroll();
    }
    
    // -------------------------------------------------------------------------------
    /**
     * Sets the alignment of this component.
     **/
    public void setAlignment(int alignment)
    {
        super.setAlignment(alignment);
        
        _scrollPos = _getFirstFocusPosition();
        _checkScroll();
    }
        
    // -------------------------------------------------------------------------------
    /**
     * Sets whether right-aligned text fields should still treat the
     * first character as the first focus position.
     */
    public static final void setTextAlwaysLeftAligned(boolean isTextLeftJustified)
    {
        _sIsLeftJustified = isTextLeftJustified;
    }

    // -------------------------------------------------------------------------------
    /**
     * Returns whether right-aligned text fields treat the first character
     * as the first focus position.
     */
    public static final boolean isTextAlwaysLeftAligned()
    {
        return _sIsLeftJustified;
    }
        
    // -------------------------------------------------------------------------------
    /**
     * Handles the change of locale.
     * 
     * @param oldLocale Old locale.
     * @param newLocale New locale.
     * @see #setLocale
     **/
    protected void updateLocale(
            Locale oldLocale, Locale newLocale)
    {
        super.updateLocale(oldLocale, newLocale);
        _updateBIDI(false);
    }

    // -------------------------------------------------------------------------------
    /**
     * Handles the change of reading direction.
     * @param readingDirection the new reading direction
     **/
    protected void updateReadingDirection(
            int readingDirection)
    {
        super.updateReadingDirection(readingDirection);
        // 2 is the right-to-left reading direction
        _updateBIDI(readingDirection == 2);
    }

    // -------------------------------------------------------------------------------
    /**
     * Processes action events occurring on this component by
     * dispatching them to any registered ActionListener objects.
     **/
    protected void processActionEvent(ActionEvent event)
    {
        if (_actionListener != null)
            _actionListener.actionPerformed(event);
    }

    // -------------------------------------------------------------------------------
    /**
     * Processes focus events. Selects all text on focus gain and scrolls
     * back to the first position when the window focus is gone.
     */
    protected void processFocusEvent(FocusEvent event)
    {
        // Kill buffering during focus-related scrolling
        freezeRepaints();

        try {

            super.processFocusEvent(event);

            if (!hasWindowFocus()) {
                // If we're losing the focus, scroll back to the first
                // position (the left in LTR, the right in RTL).
                TextPosition firstPos =
                    getPosition(_getFirstFocusPosition());
                // A null result means the first position is already visible.
                Point p = scrollSelectionIntoView(firstPos);

                if (p != null) {
                    setCanvasOrigin(p.x, p.y);
                }
            }

            // Select-all on focus only applies when the newer focus APIs exist. A temporary loss
            // sets the flag, so regaining focus keeps the user's existing selection.
            if (FocusUtils.areNewFocusAPIsAvailable()) {
                if (event.getID() == FocusEvent.FOCUS_GAINED) {
                    if (!_noSelectionOnNextFocus) {
                        _selectAll();
                    }
                    _noSelectionOnNextFocus = false;
                }
                else if (event.getID() ==
                           FocusEvent.FOCUS_LOST && event.isTemporary()) {
                    _noSelectionOnNextFocus = true;
                }
            }
        }
        finally {
            // Get freezeRepaints()/unfreezeRepaints() references in balance
            unfreezeRepaints();
        }
    }
    
    // -------------------------------------------------------------------------------
    /**
     * Marshals events to their handlers.
     **/
    protected void processEventImpl(AWTEvent event)
    {
        if (event instanceof ActionEvent)
            processActionEvent((ActionEvent)event);
        else
            super.processEventImpl(event);
    }

    // -------------------------------------------------------------------------------
    /**
     * Processes mouse events occurring on this component.
     *
     * A double click selects a word, a triple click selects all text.
     * Pressing places the caret (or extends the selection with Shift),
     * unless the press is inside the selection and a drag may start.
     */
    protected void processMouseEvent(MouseEvent event)
    {
        super.processMouseEvent(event);
        
        // Ignore AWT-consumed events
        if (event.isConsumed()) 
            return;
        
        if (!InputEventUtils.isLeftMouseButton(event))
            return;
        
        // This converts the x coordinate to be relative to the inner area, as
        // canvasPixelToSelectionIndex expects.
        int adjustedX = event.getX() - getInnerOrigin().x;
        
        switch (event.getID()) 
        {
            case MouseEvent.MOUSE_CLICKED:
            {
                int clickCount = event.getClickCount();
                
                if (clickCount > 1) {
                    if (clickCount == 2) {
                        _selectWord(canvasPixelToSelectionIndex(adjustedX));
                    }
                    else {
                        _selectAll();
                    }
                    
                    // A multi-click never starts a drag.
                    _mightDrag = false;
                }
                break;
            }
            case MouseEvent.MOUSE_PRESSED:
            {
                // Multi-clicks are handled on MOUSE_CLICKED. Presses outside the text area are
                // ignored here.
                if (!getInnerBounds().contains(event.getX(), event.getY()) || event.getClickCount() != 1)
                    break;
                    
                TextPosition dragPos =
                    getPosition(canvasPixelToSelectionIndex(adjustedX));
                
                // We don't want to mess with the insertion point
                // if the user might drag something.
                if (getEWTDropTarget() != null) {
                    int selStart = getSelectionStart();
                    int selEnd = getSelectionEnd();
                    
                    // A press inside a non-empty selection, with inclusive ends, may start a drag.
                    // The caret is not moved and _mouseDown stays false, so motion events do not
                    // grow the selection. The caret is placed on release instead.
                    if ((selStart != selEnd) &&
                        (dragPos.getIndex() >= selStart) &&
                        (dragPos.getIndex() <= selEnd))
                    {
                        _mightDrag = true;
                    }
                }
                
                if (!_mightDrag) {
                    if (event.isShiftDown())
                        growSelection(dragPos);
                    else
                        setCaretPosition(dragPos);

                    _mouseDown = true;
                }
                
                // the focus gained through this click leaves the text
                // unselected rather than selected.
                if (!hasWindowFocus() && FocusUtils.areNewFocusAPIsAvailable()) {
                    // Focus gained through this click keeps the caret the click just placed,
                    // instead of selecting everything.
                    _noSelectionOnNextFocus = true;
                }
                requestFocus();
                break;
            }
            case MouseEvent.MOUSE_RELEASED:
            {
                // if we were on the outside then stop the autoscrolling.
                AutoScroller.getAutoScroller().cancel();
                
                _mouseDown = false;
                
                if (_mightDrag) {
                    TextPosition dragPos =
                        getPosition(canvasPixelToSelectionIndex(adjustedX));
                    
                    if (event.isShiftDown())
                        growSelection(dragPos);
                    else
                        setCaretPosition(dragPos);
                    

                    _mightDrag = false;
                }
                break;
            }
        }
    }
    
    // -------------------------------------------------------------------------------
    /**
     * Processes mouse motion events occurring on this component.
     **/
    protected void processMouseMotionEvent(MouseEvent event)
    {
        super.processMouseMotionEvent(event);
        
        // Ignore AWT-consumed and DnD-consumed events
        if (event.isConsumed()) 
            return;
        
        if (_mouseDown &&
            (event.getID() == MouseEvent.MOUSE_DRAGGED) &&
            // Don't grow the selection on a drag event that we actually
            // treat as an initiation of a drag for a drop operation.
            (getDropPosition() == null)) 
        {
            AutoScroller autoScroller = AutoScroller.getAutoScroller();
            
            // Auto-scroll while the pointer is within an average
            // character width of either edge.
            int x = event.getX();
            int gran = FontUtils.getAverageWidth(getFont());
            int adjustedX = x - getInnerOrigin().x;
            // Inside the band one average width in from each edge, any running auto-scroll is
            // stopped.
            if ((adjustedX >= gran) && (adjustedX <= getInnerWidth() - gran))
                autoScroller.cancel();
            else {
                // The offset is 2 * gran - 1, so the division yields a step of at least one unit
                // anywhere in an edge zone. The step grows with the distance past the edge. With
                // gran 7 and an inner width of 100: x 3 gives (3 - 13) / 7 = -1, x -20 gives -4, x
                // 95 gives (95 + 13 - 100) / 7 = 1, and x 120 gives 4. The sign picks the
                // direction.
                int offset = gran + (gran - 1);
                if (adjustedX < gran)
                  offset = -offset;
                else
                  offset = offset - getInnerWidth();

                // Scroll unit is an average character width.
                autoScroller.schedule(this, (adjustedX + offset) / gran);
            }

            // The selection grows to the pointer position whether or not auto-scrolling was
            // scheduled.
            growSelection(getPosition(canvasPixelToSelectionIndex(adjustedX)));
        }
    }

    // -------------------------------------------------------------------------------
    /**
     * Handles input events.
     **/
    protected void processKeyEvent(KeyEvent event)
    {
        super.processKeyEvent(event);

        // ignore events meant for accelerators
        if (event.isAltDown()) return;

        // Ignore AWT-consumed events
        if (event.isConsumed()) return;
        
        int eventID = event.getID();
        
        boolean isKeyPressed  = (eventID == KeyEvent.KEY_PRESSED),
        isKeyTyped    = (eventID == KeyEvent.KEY_TYPED);
        
        boolean consume = true;
        
        // Some keys do their stuff on key pressed, others on key typed
        int keyCode = event.getKeyCode();
        switch (keyCode)
        {
            case KeyEvent.VK_ENTER:
            {
                // Only fire an action event on key press so we don't fire too many.
                if (isKeyPressed)
                    processEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
                
                // Don't consume the ENTER event, so that it can still
                // reach a default button.
                consume = false;
                break;
            }
            case KeyEvent.VK_HOME:
            case KeyEvent.VK_END:
            {
                // Home goes to 0 and End goes to the text length. With Shift held, the selection
                // is extended.
                if (isKeyPressed)
                    _moveCursorAbsolute(
                        getPosition((keyCode == KeyEvent.VK_HOME)
                                             ? 0
                                             : getTextLength()),
                        event.isShiftDown());
                break;
            }
            default:
                // Keys not handled here are left unconsumed.
                consume = false;
        }
        
        // A typed tab in an editable field selects everything and is consumed. translateKeyChar
        // already keeps the tab out of the text.
        if (isKeyTyped && (event.getKeyChar() == '\t') && isEditable()) {
            _selectAll();
            consume = true;
        }
        
        if (consume)
            event.consume();
    }
    
    // -------------------------------------------------------------------------------
    /**
     * Returns the size of a tab stop.
     **/
    public int getTabStop()
    {
        return _tabStop;
    }

    // -------------------------------------------------------------------------------
    /**
     * Sets the size of a tab stop.
     **/
    public void setTabStop(int tabStop)
    {
        synchronized(this) {
            if (_tabStop == tabStop)
                return;
            _tabStop = tabStop;
        }
        // Clearing the cache forces the next _getFontMetrics to build metrics with the new tab
        // stop.
        _metrics = null; // clear cached font metric to reflect the tab
        repaintInterior();
    }

    // -------------------------------------------------------------------------------
    /**
     * Converts canvas coordinates to a text position. Used for auto-scrolling.
     *
     */
    TextPosition canvasToPosition(int x, int y)
    {
        return getPosition(canvasPixelToSelectionIndex(x));
    }

    // -------------------------------------------------------------------------------
    /**
     * Computes a default name for this Component.
     * The name will be unique within the app.
     *
     * @return a default name for this Component
     */
    protected String getDefaultName()
    {
        // The counter is shared by all instances, and every call takes a new number, even for the
        // same field.
        return getBaseClassName() + _sInstanceCounter++;
    }
    
    // -------------------------------------------------------------------------------
    /**
     * Computes the size of the canvas.
     *
     * @return the layout size of the canvas.
     */
    protected Dimension layoutCanvas()
    {
        return new Dimension(_calculateCanvasWidth(), getInnerHeight());
    }
    
    // -------------------------------------------------------------------------------
    protected void paintCanvasInterior(Graphics g)
    {
        // Only draw selection if Canvas has the window focus.
        boolean drawSelection = _isOKToDrawSelection;
        
        if (getFont() != null) {
            FontMetrics fm = _getFontMetrics();
            int drawX = _getDrawingAdjustment();
            // This centers the line vertically. For example, an inner height of 20 and a font
            // height of 14 give 3.
            int drawY = (getInnerHeight() - fm.getHeight()) / 2;

            String text = _getDisplayString();
            
            // Disabled text is drawn in the disabled text color.
            Color oldColor = null;

            if(!isEnabled()) {
                oldColor = g.getColor();
                g.setColor(__getDisabledTextColor());
            }

            // A pending drop position is shown as a caret, even without focus.
            TextPosition dropPos = getDropPosition();
            if (dropPos != null) {
                _paintSelection(g, drawX, drawY,
                                dropPos.getIndex(),
                                dropPos.getIndex(),
                                true);
            }
            
            if (text != null) {
                _doDrawTabbedString(g, fm, text, 0, drawX, drawY + fm.getAscent());
                
                // The selection is painted after the text, so the highlighted part overdraws it.
                if (drawSelection && hasWindowFocus()) {
                    _paintSelection(
                        g,
                        drawX,
                        drawY,
                        getSelectionStart(),
                        getSelectionEnd(),
                        hasGlobalFocus());
                }
            }

            // Restore old color.
            if(oldColor != null) {
                g.setColor(oldColor);
            }
        }
    }

    // -------------------------------------------------------------------------------
    /**
     * Constructs a proper AccessibleContext for a LWTextField
     */
    protected AccessibleContext createAccessibleContext()
    {
        return new Access();
    }

    // -------------------------------------------------------------------------------
    /**
     * Returns a string representation of this LWTextField. This method 
     * is intended to be used only for debugging purposes, and the 
     * content and format of the returned string may vary between 
     * implementations. The returned string may be empty but may not 
     * be <code>null</code>.
     *
     * @return  a string representation of this LWTextField.
     **/
    protected String paramString()
    {
        String classString = super.paramString();
        
        DisplayStringFilter filter = getDisplayStringFilter();
        // The default identity filter is not listed.
        if ((filter != null) &&
            (filter != this) &&
            (filter != IdentityDisplayFilter.getDisplayStringFilter()))
        {
            classString += ", " + filter.toString();
        }
        
        return classString;
    }

    // -------------------------------------------------------------------------------
    // Package Methods
    // -------------------------------------------------------------------------------
    String getPasteString(Transferable contents)
        throws UnsupportedFlavorException, IOException
    {
        String s = super.getPasteString(contents);
        
        // Strip newlines and subsequent characters from string
        if (s != null) {
            int i = s.indexOf('\n');
            if (i != -1) {
                // For example, "ab\ncd" is pasted as "ab".
                s = s.substring(0, i);
            }
        }
        
        return s;
    }
        
    // -------------------------------------------------------------------------------

    boolean _isBIDIEnabled()
    {
        return _bidiEnabled;
    }

    // -------------------------------------------------------------------------------
        
    int canvasPixelToSelectionIndex(int pixel)
    {
        String text = getText();
        DisplayStringFilter filter = getDisplayStringFilter();
        int displayIndex = _pixelToIndex(filter.convertString(text),
                                         _getFontMetrics(),
                                         _canvasPixelToStringPixel(pixel));
        if (_bidiEnabled && _canvasPixelToStringPixel(pixel) <= 0)
        {
            displayIndex = -1;
        }
        return filter.displayIndexToValueIndex(text, displayIndex);
    }

    // -------------------------------------------------------------------------------

    int findWordBoundary(int valueIndex, boolean end)
    {
        DisplayStringFilter filter = getDisplayStringFilter();
        String input = getText();
        String text = filter.convertString(input);
        int index = filter.valueIndexToDisplayIndex(input, valueIndex);
        char[] displayChars = text.toCharArray();
        int bound;

        if (!end)
        {
            bound = findWordStart(displayChars, index);
            // A caret already at a word start searches from the previous character, so repeated
            // calls reach earlier words instead of staying put.
            if (bound == index && bound > 0)
                bound = findWordStart(displayChars, index - 1);
            bound = filter.displayIndexToValueIndex(input, bound);
        }
        else
        {
            bound = findWordEnd(displayChars, index);
            // The same applies at a word end, which moves on to the next word. At the last display
            // character, no further search is made.
            if (bound == index && bound < (displayChars.length - 1))
                bound = findWordEnd(displayChars, index + 1);
            bound = filter.displayIndexToValueIndex(input, bound);
        }

        return bound;
    }
        
    // -------------------------------------------------------------------------------

    boolean deleteText(boolean backspace)
    {
        TextPosition caretPos = null;
        boolean textDeleted = false;
        
        // deleteText will fire the text modified event
        if (super.deleteText(backspace))
        {
            // calculate new caret position
            synchronized(this)
            {
                // The neighbouring position is scrolled into view after a deletion. A position
                // outside 0..length causes no scroll, but the method still reports that text was
                // deleted.
                int textLen = getTextLength();
                int pos = getSelectionStart();
                boolean validPosition = true;
        
                if (backspace)  // delete previous
                {
                    pos--;
                    if (pos < 0) {
                        validPosition = false;
                    }
                }
                else // delete next
                {
                    pos++;
                    if (pos > textLen) {
                        validPosition = false;
                    }
                }
                
                textDeleted = true;
                
                if (validPosition != false) {
                    caretPos = getPosition(pos);
                }
            }
        }
        
        if (caretPos != null) {
            Point p = scrollSelectionIntoView(caretPos);
            
            if (p != null) {
                setCanvasOrigin(p.x, p.y);
            }
        }
        
        return textDeleted;
    }
        
    // -------------------------------------------------------------------------------
    char translateKeyChar(char keyChar)
    {
        // Tabs and line breaks are not typed into a single-line field.
        char result;
        switch (keyChar)
        {
        case '\r':
        case '\n':
        case '\t':
            result = StringUtils.CHAR_UNDEFINED;
            break;
        default:
            result = super.translateKeyChar(keyChar);
        }
        return result;
    }

    // -------------------------------------------------------------------------------
    // Position methods
    // -------------------------------------------------------------------------------
    TextPosition getPosition(int pos)
    {
        // Position 0 reuses one shared instance.
        if (pos == 0)
            return StaticTextPosition.getZeroPosition();
        else
            return new StaticTextPosition(pos);
    }

    /**
     * This returns the canvas origin that brings pos into view. It returns null when no scroll is
     * needed, when there is no font, or when the usable width is 0 or less. A returned x is never
     * positive.
     */
    Point scrollSelectionIntoView(TextPosition pos)
    {
        int caretPosition = pos.getIndex();
        int xLeft;
                  
        Point scrolledPos = null;

        if (getFont() != null) {
            String text = getText();
            DisplayStringFilter filter = getDisplayStringFilter();
            String dispString = filter.convertString(text);
            int displayIndex = filter.valueIndexToDisplayIndex(text, caretPosition);
            // A caret at or past the last display character skips the right-alignment adjustment.
            // This keeps the substring below within the string.
            if (displayIndex > dispString.length()-1) {
                // do nothing: handle it below
            } else if (getActualAlignment() == ALIGNMENT_RIGHT) {
                // In a right-aligned field, the character after the caret is kept visible too, but
                // only when the caret is beyond index 1.
                if (displayIndex > 1)
                    // also show the next character
                    displayIndex++;
            }
            FontMetrics fm = _getFontMetrics();

            // first cut, isolate the area to the left of the caret
            xLeft = displayIndex != 0 ? fm.stringWidth(dispString.substring(0, displayIndex)) : 0;
            // keep the character the caret touches visible
            xLeft = _stringPixelToCanvasPixel(xLeft) - 1;

            int innerWidth = getInnerWidth() - _MARGIN_LEFT - _MARGIN_RIGHT;
            if (innerWidth <= 0)
                return null;

            // are we off the left edge?
            boolean needsScroll = xLeft < 0;

            // if not, is the caret right of the right boundary?
            if (!needsScroll) {
                // After this subtraction, a positive xLeft is the number of pixels by which the
                // caret lies beyond the right edge.
                xLeft -= innerWidth;
                needsScroll = xLeft > 0;
                // When the canvas is already scrolled, the text after the caret is checked for
                // whether it still reaches the right edge. A negative result means empty space is
                // showing, so the canvas scrolls back to the right.
                if (!needsScroll && getCanvasOriginX() != 0) {
                    // add in the width of the rest of the string
                    xLeft += fm.stringWidth(dispString.substring(displayIndex));
                    needsScroll = xLeft < 0;
                }
            } else {
                // fill the field with the text right of the caret if it fits
                int outsideWidth = innerWidth - fm.stringWidth(dispString.substring(displayIndex));
                if (outsideWidth > 0)
                    xLeft -= outsideWidth;
            }

            if (needsScroll) {
                // For example, an origin of -50 and an xLeft of -20 give -30. A positive result
                // would leave a gap before the text, so it is clamped to 0.
                int cx = getCanvasOriginX() - xLeft;
                if (cx > 0) {
                    // need to be flush with the left of the canvas if at all possible
                    cx = 0;
                }

                scrolledPos = new Point(cx, 0);
            }
        }

        return scrolledPos;
    }

    // -------------------------------------------------------------------------------

    Rectangle replaceRangeValue(String newText, int start, int end)
    {
        // Inserting any right-to-left text switches BIDI handling on for good. Callers must pass 0
        // <= start <= end <= text length.
        if (!_bidiEnabled && StringUtils.containsRightToLeft(newText))
            _updateBIDI(true);

        String text = _text;
        int textLen = text.length();

        // optimize replaceRange(0, textLen);
        if (start == 0 && end == textLen) {
            _text = newText;
        }
        else {
            int replacementLen = newText.length();
            // The capacity is the exact result length. For example, replacing 1..3 of "hello" with
            // "XYZ" gives 5 - 3 + 1 + 3 = 6, which is "hXYZlo".
            StringBuffer textBuffer = new StringBuffer(textLen - end + start + replacementLen);
    
            if (start != 0)
                textBuffer.append(text.substring(0, start));
    
            if (replacementLen != 0)
                textBuffer.append(newText);
    
            if (end != textLen)
                textBuffer.append(text.substring(end));
    
            _text = textBuffer.toString();
        }

        int cwidth = _calculateCanvasWidth();
        int cheight = getInnerHeight();

        // setCanvasSize also applies any pending scroll through _checkScroll. The whole canvas is
        // returned as the area to repaint.
        setCanvasSize(cwidth, cheight);
        return new Rectangle(0, 0, cwidth, cheight);
    }

    // -------------------------------------------------------------------------------

    Rectangle getSelectionBounds(TextPosition start, TextPosition end)
    {
        // A single line has no partial bounds, so any selection change repaints the whole canvas.
        return new Rectangle(0, 0, getCanvasWidth(), getCanvasHeight());
    }

    // -------------------------------------------------------------------------------
    // Private Methods
    // -------------------------------------------------------------------------------

    private void _selectAll()
    {
        // The whole text is selected, but the caret goes to the first focus position, not to the
        // end.
        TextPosition caretPos = getPosition(_getFirstFocusPosition());
        select(
            getPosition(0), 
            getPosition(getTextLength()), 
            caretPos);
    }

    // -------------------------------------------------------------------------------

    private void _checkScroll()
    {
        // A _scrollPos of -1 means no scroll is pending. The pending position survives until a
        // font and non-zero sizes exist, so setCanvasSize can apply it once layout has happened.
        if ((getFont() != null) &&
            (getInnerWidth() > 0) &&
            (getCanvasWidth() > 0) &&
            (_scrollPos != -1)) 
        {
            Point p = scrollSelectionIntoView(getPosition(_scrollPos));
            if (p != null) {
                setCanvasOrigin(p.x, p.y);
            }

            _scrollPos = -1;
        }
    }

    private int _getFirstFocusPosition()
    {
        if (_bidiEnabled) {
              // the BIDI filter learns the first R to L char of the
              // converted string while converting it
              _getDisplayString();

              BIDIFilter filter =
                      (BIDIFilter)((ChainDisplayFilter)_displayFilter).getOuterFilter();
              int firstR2L = filter.__getFirstR2LChar();

              if (firstR2L < 0)
                  return 0;
              // If the BIDI filter reported no right-to-left character, position 0 is used.
              return Math.max(0, firstR2L - 2);
        }
        else if (getActualAlignment() == ALIGNMENT_RIGHT
                    && !isTextAlwaysLeftAligned()
                    && getText() != null) {
            int len = getText().length();
            // A right-aligned field starts at its last character. An empty field starts at 0.
            return len > 0 ? len-1 : 0;
        }
        return 0;
    }

    // -------------------------------------------------------------------------------

    private int _getAlignmentOffset()
    {
        int alignment = getActualAlignment();

        int offset = 0;
        // The offset is the free space to the right of the text. For example, an inner width of
        // 100, margins of 2 and text 58 wide give 40 for right alignment and 20 for center. It is
        // clamped at 0, so text wider than the field starts at the left and scrolls instead.
        if (alignment != ALIGNMENT_LEFT) {
            String dispString = _getDisplayString();
            int stringWidth = (dispString != null)
                    ? _getFontMetrics().stringWidth(dispString)
                    : 0;

            // free space right of the text; halved for center
            offset =
                (getInnerWidth() - _MARGIN_LEFT - _MARGIN_RIGHT) - stringWidth;

            if (alignment == ALIGNMENT_CENTER) {
                offset >>= 1;
            }

            if (offset < 0) {
                offset = 0;
            }
        }


        return offset;
    }

    // -------------------------------------------------------------------------------

    private int _canvasPixelToStringPixel(int canvasPixel)
    {
        // convert from canvas coords to string/text coords for this label
        return canvasPixel - 1 - getCanvasOriginX() - _getAlignmentOffset();
    }

    // -------------------------------------------------------------------------------

    private int _getDrawingAdjustment()
    {
        // The 1 is the left margin. _canvasPixelToStringPixel subtracts the same 1 and the same
        // alignment offset, and the two conversions must stay exact inverses. Otherwise clicks
        // land on a different character than the one drawn.
        return 1 + _getAlignmentOffset();
    }

    // -------------------------------------------------------------------------------

    private int _stringPixelToCanvasPixel(int stringPixel)
    {
        // This is the inverse of _canvasPixelToStringPixel: the canvas origin is added here and
        // subtracted there.
        return stringPixel + getCanvasOriginX() + _getDrawingAdjustment();
    }

    // -------------------------------------------------------------------------------

    private static int _pixelToIndex(String dispString, FontMetrics fm, int stringPixel)
    {
        // prerequisite: must have already adjusted the canvas pixels to string pixels
        if (stringPixel <= 0 || dispString == null) {
            // A pixel at or left of the string start maps to index 0.
            return 0;
        }

        int len;
        char[] charArray = dispString.toCharArray();
        int charWidth = FontUtils.getAverageWidth(fm); // average character width

        // guess the index from the average character width in order to
        // minimize the number of calls to fm.charWidth
        int index;             // array index of character at position stringPixel
        int width;             // width of substring 0 to index
        int lastCharWidth = 0; // width of the last character removed from width
        int i;                 // marching index for adding up arbitrary string

        len = charArray.length;
        // The first guess divides the pixel by the average character width, so only a few
        // per-character widths need measuring. With 25 pixels and an average width of 7, the guess
        // is index 3. The guess is capped at the string length.
        index = stringPixel / charWidth;

        if (index > len)
            index = len;

        width = fm.charsWidth(charArray, 0, index);

        // guess was short: march forward
        if (width < stringPixel) {
            for (i = index; i < len; i++)
            {
                int curCharWidth = fm.charWidth(charArray[i]);
                width += curCharWidth;
                // The pixel falls inside character i. If it lies past the middle, the index after
                // the character is returned. For example, with 20 pixels before the character, a
                // width of 8 and pixel 25: width becomes 28, and 25 + 4 > 28, so i + 1 is
                // returned.
                if (width > stringPixel) {
                    // see which half of the character we are on
                    return (stringPixel + (curCharWidth >> 1) > width)
                                 ? i + 1
                                 : i;
                }
            }

            // A pixel beyond the end of the text maps to the text length.
            return i;
        }

        // guess was long: march back
        while (width > stringPixel && index > 0) {
            lastCharWidth = fm.charWidth(charArray[--index]);
            width -= lastCharWidth;
        }

        // After marching back, width is at most stringPixel, or index is 0. If the pixel lies past
        // the middle of the last character removed, the index steps forward again. If the guess
        // was exact, lastCharWidth stays 0 and the index is kept.
        if (stringPixel - (lastCharWidth >> 1) > width)
        {
            index++;
        }
        return index;
    }

    // -------------------------------------------------------------------------------

    private int _calculateCanvasWidth()
    {
        int stringWidth = 0;

        if (getFont() != null) {
            stringWidth = 1 +
                          _getFontMetrics().stringWidth(_getDisplayString()) +
                          1;
        }

        // The canvas is never narrower than the inner area, so short text still fills the field.
        // The two 1s are the left and right margins.
        return Math.max(stringWidth, getInnerWidth());
    }

    // -------------------------------------------------------------------------------

    private void _paintInsertionPoint(
        Graphics g, FontMetrics fm, int originX, int originY, String dispString,
                                      int index, int innerCanvasHeight, boolean paintAtAll)
    {
        int textX = originX - _DRAW_INSERTION_HACK;

        if (paintAtAll)
        {
            int currentX = originX;
            if (dispString != null)
                currentX += fm.stringWidth(dispString.substring(0, index));

            // draw the cursor as a thin rectangle
            int caretWidth = CursorUtils.getcaretWidth();
            g.fillRect(currentX, originY, caretWidth, innerCanvasHeight);

            // redraw the text under the caret in the highlight text color
            Shape savedClip = g.getClip();
            Color savedColor = g.getColor();
            // The text under the caret is redrawn, clipped to the caret rectangle, in the
            // highlight text color so it stays readable.
            g.setClip(currentX, originY, caretWidth, innerCanvasHeight);
            g.setColor(getUIDefaults().getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT));
            _doDrawTabbedString(g, fm, dispString, 0, textX, originY + fm.getAscent());
            g.setClip(savedClip);
            g.setColor(savedColor);
        }
    }

    // -------------------------------------------------------------------------------

    private void _paintSelectionRange(
        Graphics g, FontMetrics fm,
                                      int originX, int originY,
        String dispString,
                                      int selectionStart, int selectionEnd,
        int innerCanvasHeight, boolean paintAtAll)
    {
        int currentX = originX;
        int stringWidth =
            fm.stringWidth(dispString.substring(0, selectionStart));
        currentX += stringWidth;
        
        int width = 0;

        // Measure the selection per tab segment, the same way the text
        // is drawn, so that the highlight matches the drawn text.
        String fragment = dispString.substring(selectionStart, selectionEnd);
        boolean reallyDoTx = StringUtils.containsRightToLeft(fragment);

        while (fragment.length() > 0)
        {
            int tabForward = fragment.indexOf('\t');

            if (tabForward >= 0)
            {
                // Across a tab, the width becomes the next tab stop minus the selection's start x,
                // so the highlight ends where the drawn text continues.
                int tabBack = _getNextTab(stringWidth + width +
                                          fm.stringWidth(fragment.substring(0, tabForward)),
                                          reallyDoTx);

                width = tabBack - stringWidth;
                fragment = fragment.substring(tabForward + 1);
            }
            else
            {
                width += fm.stringWidth(fragment);
                break;
            }
        }

        // This narrows the caller's clip to the selection. The caller restores it.
        g.clipRect(currentX, originY, width, innerCanvasHeight);
        g.fillRect(currentX, originY, width, innerCanvasHeight);
    }

    // -------------------------------------------------------------------------------

    private Dimension _columnsToSize(int columns)
    {
        int width = 0;
        int height = 0;

        if (getFont() != null) {
            FontMetrics fm = _getFontMetrics();

            if (fm != null) {
                // For example, an average width of 7 and 10 columns give 70 + 2 = 72 pixels wide
                // before border conversion. The height is one font line plus 2.
                width = FontUtils.getAverageWidth(fm) * columns;
                height = fm.getHeight();
            }
        }
        
        return convertInnerToOuterSize(width +
                                       _MARGIN_LEFT + _MARGIN_RIGHT,
                                       height +
                                       _MARGIN_TOP + _MARGIN_BOTTOM);
    }

    // -------------------------------------------------------------------------------

    private void _selectWord(int valueIndex)
    {
        // translate indices into display indices
        DisplayStringFilter filter = getDisplayStringFilter();
        String input = getText();
        String text = filter.convertString(input);
        int index = filter.valueIndexToDisplayIndex(input, valueIndex);

        char[] displayChars = text.toCharArray();
        int wordStart = findWordStart(displayChars, index);
        int valueWordStart = filter.displayIndexToValueIndex(input, wordStart);
        int wordEnd = findWordEnd(displayChars, index);
        // The display word end is exclusive, so its last character is converted. The select call
        // below adds 1 back.
        int valueWordEnd = filter.displayIndexToValueIndex(input,
                                                           (wordEnd > 0) ? wordEnd - 1 : wordEnd);
        // A mirroring filter can map the word's first display character after its last. In that
        // case, the display ends are swapped before converting them again.
        if (valueWordStart > valueWordEnd) {
            // valueWordStart serves as a temporary for the swap.
            valueWordStart = wordStart;
            wordStart = wordEnd - 1;
            wordEnd = valueWordStart;

            // fix mirroring
            valueWordStart = filter.displayIndexToValueIndex(input, wordStart);
            valueWordEnd = filter.displayIndexToValueIndex(input, wordEnd);
        }

        select(valueWordStart, valueWordEnd + 1);
    }

    // -------------------------------------------------------------------------------

    private void _init(String text)
    {
        _text = text;
        
        if (_displayFilter == null)
            _displayFilter = IdentityDisplayFilter.getDisplayStringFilter();

        // BIDI is still off at construction, so this position depends only on alignment.
        _scrollPos = _getFirstFocusPosition();
        _tabStop = _DEFAULT_TAB_STOP;

        enableEvents(AWTEvent.KEY_EVENT_MASK |
                     AWTEvent.MOUSE_EVENT_MASK |
                     AWTEvent.MOUSE_MOTION_EVENT_MASK |
                     AWTEvent.ACTION_EVENT_MASK);
    }

    // -------------------------------------------------------------------------------

    private String _getDisplayString()
    {
        return getDisplayStringFilter().convertString(getText());
    }

    // -------------------------------------------------------------------------------

    private void _paintSelection(Graphics g, 
                                 int originX, int originY,
                                 int start, int end, 
                                 boolean globalFocus)
    {
        DisplayStringFilter filter = getDisplayStringFilter();
        String input = getText();
        String text = filter.convertString(input);

        FontMetrics fm = _getFontMetrics();
        // The caret and selection height is ascent plus descent; leading is excluded.
        int innerCanvasHeight = fm.getAscent()+fm.getDescent();
        
        // An empty selection draws a caret, and only when the field has global focus.
        if (start == end) {
            originX += _DRAW_INSERTION_HACK;
            _paintInsertionPoint(
                    g, fm, originX, originY, text,
                    filter.valueIndexToDisplayIndex(input, start),
                    innerCanvasHeight,
                    globalFocus);
        } else {
            Shape oldClip = g.getClip();
            Color oldColor = g.getColor();
            // A display filter may split one selection into several display ranges. Each range is
            // filled, then the whole string is redrawn in the highlight text color, clipped to
            // that range.
            Range[] ranges = filter.getDisplaySelectionRanges(input, start, end);
            int textOriginY = originY + fm.getAscent();

            // Identify Color.
            UIDefaults uiDefaults = getUIDefaults();
            Color highlightColor =
                uiDefaults.getColor(
                    hasGlobalFocus() ? LookAndFeel.TEXT_HIGHLIGHT :
                                       LookAndFeel.SECONDARY_TEXT_HIGHLIGHT);
            Color highlightTextColor =
                uiDefaults.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);

            for (int i = 0; i < ranges.length; i++)
            {

                // Fill behind selection with highlight color.
                g.setColor(highlightColor);
                // paint the actual selection background
                _paintSelectionRange(
                    g, fm, originX, originY, text,
                    ranges[i].start, ranges[i].end, 
                    innerCanvasHeight, globalFocus);


                // must reset to the highlight text color
                g.setColor(highlightTextColor);
                _doDrawTabbedString(g, fm, text, 0, originX, textOriginY);
                // clipRect in _paintSelectionRange only intersects the clip, so it must be
                // restored before the next range.
                g.setClip(oldClip); // remove clip set in _paintSelectionRange() 
            }

            g.setColor(oldColor);
        }
    }

    // -------------------------------------------------------------------------------

    private void _updateBIDI(boolean monitorRTL)
    {
        // A false argument only rebuilds the chain if BIDI is already on. The chain is unwrapped
        // to its inner filter first, so chains never nest. The BIDI filter is recreated with the
        // current reading direction and locale.
        if (monitorRTL || _bidiEnabled) {
            DisplayStringFilter filter;

            if (_bidiEnabled) {
                filter = ((ChainDisplayFilter)_displayFilter).getInnerFilter();
            }
            else {
                filter = _displayFilter;
            }

            _bidiEnabled = true;
            _displayFilter = new ChainDisplayFilter(filter,
                new BIDIFilter(getActualReadingDirection(),
                               LocaleUtils.getDefaultableLocale(this)));
            repaint(10);
        }
    }

    // -------------------------------------------------------------------------------

    private FontMetrics _getFontMetrics()
    {
        // cache last metric to avoid unnecessary computation (if the metric
        // is of the same font)

        FontMetrics metrics = _metrics;
        Font font = getFont();
        // The cache is rebuilt when the font object changes or setTabStop clears it. With no font,
        // the old cache, which may be null, is returned.
        if ((metrics == null || metrics.getFont() != font) && font != null) {
            // recreate a metric for this particular font.
            metrics = new TabbedFontMetrics(getFontMetrics(font), getTabStop());
            _metrics = metrics;
        }

        return metrics;
    }

    // -------------------------------------------------------------------------------

    private int _getNextTab(int x, boolean reallyDoTx)
    {
        // The cast holds because the cache only ever stores TabbedFontMetrics.
        TabbedFontMetrics fm = (TabbedFontMetrics) _getFontMetrics();
        return fm.getNextTab(x, reallyDoTx);
    }

    // -------------------------------------------------------------------------------

    private void _doDrawString(Graphics g, String str, int x, int y)
    {
        // The input method manager may paint composed text itself. Only when it paints nothing is
        // the string drawn directly.
        if (!getInputMethodManager().paintText(g, x, y))
            GraphicUtils.drawString(g, str, x, y);
    }

    // -------------------------------------------------------------------------------

    // x is the offset of the next segment relative to originX
    private void _doDrawTabbedString(Graphics g, FontMetrics m, String txt, int x,
                                 int originX, int originY)
    {
        int i;
        // When the whole string contains right-to-left text, that is passed on to every tab
        // computation.
        boolean reallyDoTx = StringUtils.containsRightToLeft(txt);

        while (txt.length() > 0)
        {
            if ((i = txt.indexOf('\t')) >= 0)
            {
                String left = txt.substring(0, i);
                _doDrawString(g, left, x + originX, originY);

                // x stays relative to originX. Each segment after a tab starts at the tab stop
                // that follows the end of the previous segment.
                x  = _getNextTab(x + m.stringWidth(left), reallyDoTx);
                txt = txt.substring(i+1);
            }
            else
            {
                _doDrawString(g, txt, x + originX, originY);
                break;
            }
        }
    }

    // -------------------------------------------------------------------------------
    // Inner class - Accessibility Implementation
    // -------------------------------------------------------------------------------

    protected class Access extends AccessibleLWTextComponent
    {
        public Access()
        {
            super(LWTextField.this);
        }

        // -------------------------------------------------------------------------------

        public AccessibleStateSet getAccessibleStateSet() 
        {
            AccessibleStateSet states = super.getAccessibleStateSet();
            states.add(AccessibleState.SINGLE_LINE);
            
            return states;
        }

        // -------------------------------------------------------------------------------
        /**
         * Given a point in local coordinates, return the index
         * of the character under the Point.  If the point is invalid,
         * -1 will be returned.
         *
         * @param p - Point in local coordinates of this Accessible
         * @return The index into the String Model of the Character at the Point, -1 if the Point is invalid.
         */
        public int getIndexAtPoint(Point p)
        {
          // Without a font, no character can be measured, so -1 is returned.
          if (getFont() == null) return -1;
          return LWTextField.this.canvasPixelToSelectionIndex(p.x - LWTextField.this.getInnerOrigin().x);
        }

        // -------------------------------------------------------------------------------

        public int getSelectionStart()
        {
            // Indices are given in display terms, to match the display string returned by
            // getActualText.
            return LWTextField.this.getDisplayStringFilter().valueIndexToDisplayIndex(LWTextField.this.getText(), super.getSelectionStart());
        }

        // -------------------------------------------------------------------------------

        public int getSelectionEnd()
        {
            return LWTextField.this.getDisplayStringFilter().valueIndexToDisplayIndex(LWTextField.this.getText(), super.getSelectionEnd());
        }

        // -------------------------------------------------------------------------------

        public String getSelectedText()
        {
            String dispString = LWTextField.this.getDisplayStringFilter().convertString(LWTextField.this.getText());
            if (dispString == null) return null;
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();
            // selStart and selEnd are display indices here, which match dispString.
            return (selStart == selEnd) ? null : dispString.substring(selStart, selEnd);
        }

        // -------------------------------------------------------------------------------

        protected String getActualText()
        {
            String text = LWTextField.this.getText();
            return (text == null) ? null : LWTextField.this.getDisplayStringFilter().convertString(text);
        }

        // -------------------------------------------------------------------------------

        public Rectangle getCharacterBounds(int i)
        {
            String text = LWTextField.this.getText();
            // i is a value index. Out-of-range indices or a missing font yield an empty rectangle.
            if ((getFont() == null) || (i < 0) || (i >= text.length())) return new Rectangle();

            DisplayStringFilter filter = LWTextField.this.getDisplayStringFilter();
            String dispString = filter.convertString(text);
            int index = filter.valueIndexToDisplayIndex(text, i);
            int index2 = filter.valueIndexToDisplayIndex(text, i + 1);
            FontMetrics fm = LWTextField.this._getFontMetrics();

            Point left = LWTextField.this.convertCanvasToOuter(fm.stringWidth(dispString.substring(0, index)), 0);
            int charWidth = fm.stringWidth(dispString.substring(index, index2));

            return new Rectangle(left.x, left.y, charWidth, LWTextField.this.getInnerSize().height);
        }
    }
}
