package oracle.ewt.lwAWT.lwText;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.im.InputMethodRequests;
import java.io.IOException;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.ColorUtils;
import oracle.ewt.lwAWT.lwText.im.InputMethodManager;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;
import oracle.ewt.util.stringFilter.IdentityStringFilter;
import oracle.ewt.util.stringFilter.StringFilter;

/**
 An abstract superclass for all Destination Type text components.
 All common methods for LWTextField and LWTextArea are declared here.
 <p>
 A number of new attributes for text components are defined:
 <ul>
  <li>Columns -- The number of columns to use to calculate
      the preferred width.
  <li>Maximum Characters -- The upper limit of the number of characters
      that the control is allowed to contain
  <li>Value String Filter -- A StringFilter that is used to revalidate
      strings that are about to be put into the buffer
 </ul>

 <p>
 The standard payload type of a text component is <a target="_blank" 
 href="http://download.oracle.com/javase/7/docs/api/java/lang/String.html">String</a>.

 <p>
 Do not subclass LWCommonText directly from outside the package. Refer to 
 LWText[Control,Item,Component] for possible subclassing targets.
 <p>
 This component is not intended to provide the same semantics or functionality 
 as 
 <a target="_blank" href="http://download.oracle.com/javase/7/docs/api/java/awt/TextComponent.html">TextComponent</a>.
 */

public abstract class LWCommonText
    extends LWTextComponent
{

    /**
     This constant indicates that no alignment has been set.
     */
    public static final int ALIGNMENT_DEFAULT = 0;

    /**
     This constant indicates that text should be aligned to
     be oriented in the direction of the text fields reading direction.
     */
    public static final int ALIGNMENT_LEFT = 1;

    /**
     This constant indicates that text should be aligned to the reading
     direction.
     */
    public static final int ALIGNMENT_RIGHT = 2;

    /**
     This constant indicates text should be displayed centered.
     */
    public static final int ALIGNMENT_CENTER = 3;

    /**
     * Creates a text component.
     */
    protected LWCommonText()
    {
        this(_DEFAULT_COLUMNS);
    }

    /**
     * Creates a text component.
     * @param columns The number of columns to use to calculate
     * the preferred width.
     */

    protected LWCommonText(int columns)
    {
        _init(columns);

        _imeMgr = new InputMethodManager(this);
    }

    /**
     * Marks the layout of this text as invalid.
     * This method should not be public, but it needs to be accessed by
     * peer.
     */
    synchronized public void invalidateTextLayout()
    {
        _validTextLayout = false;
    }

    /**
     * Marks the layout of this text as valid.
     * This method should not be public, but it needs to be accessed by
     * peer.
     */
    synchronized public void validateTextLayout()
    {
        _validTextLayout = true;
    }

    /**
     * Reports whether the layout of this text is valid.
     * This method should not be public, but it needs to be accessed by
     * peer.
     * @return True if the layout is valid, false otherwise.
     */
    public boolean isValidTextlayout()
    {
        return _validTextLayout;
    }

    //
    //  InputMethodSupport
    //

    // override getInputMethodRequests() in Component
    public InputMethodRequests getInputMethodRequests()
    {
        return _imeMgr.getInputMethodRequests();
    }

    //
    // Package private methods
    //

    InputMethodManager getInputMethodManager()
    {
        return _imeMgr;
    }


    //
    // Public API methods of LWCommonText
    //

    /**
     * Sets the number of columns used to calculate the preferred width.
     * @param columns The number of columns to use.
     */
    public void setColumns(int columns)
    {
        if (columns < 0)
            throw new IllegalArgumentException("columns less than zero.");

        if (_columns != columns)
        {
            _columns = columns;
            invalidate();
        }
    }

    /**
     * Retreives the number of columns used to calculate the preferred
     * width.
     * @return The number of columns.
     */
    public int getColumns()
    {
        return _columns;
    }

    /**
     * Sets the maximum number of characters that this text component
     * will hold.
     * <p>
     * When the length of the text reaches the specified limit,
     * any entering text will be ignored.
     * <p>
     * @param maximumChars The new maximum number of characters
     * <p>
     * If the new maximum is less that the current text length, the text
     * will be truncated.
     * @exception IllegalArgumentException
     *  If maximumChars is less than zero.
     */
    public void setMaximumChars(int maximumChars)
    {

        if (maximumChars < 0)
        {
            throw new IllegalArgumentException("maximumChars must be >= 0");
        }

        if (_maximumChars != maximumChars)
        {

            _maximumChars = maximumChars;

            // Trim the buffer to the new length:
            if (maximumChars < getTextLength())
            {
                __setTextWithoutCommit(getText().substring(0, maximumChars));
            }
        }
    }

    /**
     * Retrieves the maximum number of characters this text component
     * will hold.
     * <p>
     * When the length of the text reaches the specified limit,
     * any entering text will be ignored.
     * @return The maximum number of characters
     */
    public int getMaximumChars()
    {
        return _maximumChars;
    }


    /**
     * Sets the value StringFilter used to filter out
     * <a target="_blank" href="http://download.oracle.com/javase/7/docs/api/java/lang/String.html">String</a>
     * objects that are about
     * to be put into the buffer of this text component.
     * <p>
     * @param filter The new value StringFilter
     */
    public void setValueStringFilter(StringFilter filter)
    {
        // Handle null input:
        if (filter == null)
        {
            filter = IdentityStringFilter.getStringFilter();
        }

        if (_valueFilter != filter)
        {

            _valueFilter = filter;

            // Revalidate the buffer:
            __setTextWithoutCommit(getText());
        }
    }

    /**
     * Retreives the value StringFilter used to filter out strings that are
     * about to be put into the buffer of this text component.
     * @return The StringFilter used to validate Strings that are about
     *     to be put into the buffer.
     */
    public StringFilter getValueStringFilter()
    {
        return _valueFilter;
    }

    //
    // The public methods that the peer will need to access
    //

    /**
     * Returns the minimum size of this component.
     * @return Dimension The minimum size of this component.
     * @see #preferredSize()
     * @see LayoutManager
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    /**
     * returns true because the LWCommonText class supports horizontal scrolling
     * @see oracle.ewt.scrolling.Scrollable
     * @see #attachHAdjustable(Adjustable)
     * @see #detachAdjustable(Adjustable)
     */
    public boolean isHScrollable()
    {
        return true;
    }

    /**
     * returns the Adjustable component (Scrollbar, etc) that we are using to
     * manipulate the position of the canvas in the horizontal position.
     * @return the Adjustable that we are using as the horizontal scroller.
     */
    public Adjustable getHAdjustable()
    {
        return _hAdjustable;
    }

    /**
     * attaches an Adjustable as the horizontal adjustable for this component.
     * This can be done only once, until it is detached again.
     * @see #detachAdjustable(Adjustable)
     * @see oracle.ewt.scrolling.Scrollable
     * @see #isHScrollable()
     */
    public void attachHAdjustable(Adjustable adjustable)
        throws ScrollableException
    {
        if (isHScrollable() && _hAdjustable == null)
            _hAdjustable = adjustable;
        else
            throw new ScrollableException();
    }

    /**
     * detaches an Adjustable from this component.
     * If the Adjustable is not the horizontal one, the request is passed
     * on to the superclass.
     * @see #attachHAdjustable(Adjustable)
     * @see oracle.ewt.scrolling.Scrollable
     * @see #isHScrollable()
     */
    public void detachAdjustable(Adjustable adjustable)
        throws ScrollableException
    {
        if (adjustable == _hAdjustable)
        {
            _hAdjustable = null;
        }
        else
        {
            //it is possible that the programmer attempted to remove the
            //horizontal scroll bar.
            super.detachAdjustable(adjustable);
        }
    }

    //
    // Overridden DnD methods
    //

    public boolean isOKToPaste(Transferable transferable)
    {
        if (super.isOKToPaste(transferable))
        {
            try
            {
                String pasteText = getPasteString(transferable);
                //Now we need to compare it's length to the total
                //number of characters available.
                int availableChars = getMaximumChars() - getTextLength() +
                                     (getSelectionEnd() - getSelectionStart());
                if (pasteText.length() <= availableChars)
                {
                    return true;
                }
            }
            catch (UnsupportedFlavorException e)
            {
                return false;
            }
            catch (IOException e)
            {
                return false;
            }
        }
        return false;
    }

    //
    //package or protected access methods
    //

    //
    // Overrides from TextComponent
    //

    /**
     * @return @{inheritdoc}
     */
    protected int getRepaintFlags()
    {
        return super.getRepaintFlags()
               | 0x800
               | 0x4000;
    }

    /**
     * This method handles the keyboard mappings of the text component.
     * <p>
     * The physical keys and their interpretation are as follows:
     * <ul>
     * <li>
     * Virtual Keyboard mappings:
     *   [Left] [Right] [Delete] [BackSpace]
     * <li>
     * Control boosters
     *   <ul>
     *   <li>[Left] and [Right] allow the cursor to leap by words
     *   </ul>
     * <li>
     * Control-Shift:
     *   <ul>
     *   <li>Toggles the reading direction when BIDI is enabled.
     *   </ul>
     * </ul>
     * Other typed characters are inserted into the buffer.
     *
     */
    protected void processKeyEvent(KeyEvent e_)
    {
        super.processKeyEvent(e_);
        int modifiers = InputEventUtils.getMods(e_);

        if (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ==
            InputEvent.META_MASK)
        {
            if ((modifiers & InputEvent.META_MASK) != 0)
            {
                return;
            }
        }
        else  // !WSF
        {
            if ((modifiers & InputEvent.ALT_MASK) != 0 && (modifiers & InputEvent.CTRL_MASK) == 0)
            {
                return;
            }
        }

        if (e_.isConsumed())
        { //already handled
            return;
        }

        int keyID = e_.getID();
        //These are standard boolean semantics.
        final boolean keyPressed = keyID == KeyEvent.KEY_PRESSED;
        final boolean keyTyped = keyID == KeyEvent.KEY_TYPED;
        final boolean keyReleased = keyID == KeyEvent.KEY_RELEASED;
        boolean handled = false;

        final int keyCode = e_.getKeyCode();
        switch (keyCode)
        {
        case KeyEvent.VK_BACK_SPACE:
        case KeyEvent.VK_DELETE:
            if (keyPressed)
            {
                if (deleteText(keyCode == KeyEvent.VK_BACK_SPACE))
                {
                    processEvent(new TextEvent(this,
                                               TextEvent.TEXT_VALUE_CHANGED));
                }
            }
            handled = true;
            break;
        case KeyEvent.VK_LEFT:
        case KeyEvent.VK_RIGHT:
            if (keyPressed)
            {
                int delta = keyCode == KeyEvent.VK_LEFT ? -1 : 1;
                // 2 is the right-to-left reading direction
                if (getActualReadingDirection() == 2)
                {
                    delta = -delta;
                }

                _moveCursorXRelative(delta, e_.isShiftDown(), e_.isControlDown());
            }
            handled = true;
            break;
        }

        /*
        * At this point, we have taken care of all non-regular key management.
        * Now, we translate via Locale rules.
        * If the key passes the translation, we edit the text.
        */
        char ch = e_.getKeyChar();
        //Translate the current character in accordance with Locale rules
        ch = translateKeyChar(ch);

        if (ch != StringUtils.CHAR_UNDEFINED)
        {
            //This key is good. Edit the text.
            int selectionStart = getSelectionStart();
            int selectionEnd = getSelectionEnd();
            int diff = getTextLength() + 1 + (selectionStart - selectionEnd);
            int max = getMaximumChars();

            if (keyTyped && isEditable() && max >= diff)
            {
                Rectangle rep = replaceRangeDamage(String.valueOf(ch),
                                                   selectionStart,
                                                   selectionEnd, true);
                if (rep != null)
                {
                    paintText(rep, true);
                }
                deliverTextChangedIfNecessary(rep);
            }
            else if (keyTyped)
            {
                //the text is not editable or the maximum number of
                //characters has been reached.
                Toolkit.getDefaultToolkit().beep();
            }
            if (keyTyped || ((!e_.isControlDown() || e_.isAltDown())
                             && !LocaleUtils.isDeadKey(e_)))
            {
                handled = true;
            }
        }

        //Check Control-Shift Booster:
        if ((keyCode == KeyEvent.VK_SHIFT && e_.isControlDown()) ||
            (keyCode == KeyEvent.VK_CONTROL && e_.isShiftDown()))
        {
            if (keyReleased)
            {
                _toggleDirection();
            }
            handled = true;
        }

        if (handled)
        {
            //We have handled the key. Do not allow the peer to process it.
            e_.consume();
        }
    }

    // Overridden to add the columns, value filter, maximum number of characters and alignment
    protected String paramString()
    {

        String params = super.paramString() + ", " + getColumns() + " columns";

        StringFilter valueFilter = getValueStringFilter();
        if (valueFilter != null &&
            valueFilter != this &&
            valueFilter != IdentityStringFilter.getStringFilter())
        {
            params += ", " + valueFilter.toString();
        }

        int maxCharacters = getMaximumChars();
        if (maxCharacters != Integer.MAX_VALUE)
        {
            params += ", " + maxCharacters + " characters max";
        }

        int alignment = getActualAlignment();
        if (alignment != ALIGNMENT_LEFT)
        {
            String s = (alignment == ALIGNMENT_RIGHT) ? "right" : "center";
            params += ", " + s + " aligned";
        }

        return params;
    }


    // Used by DnD
    abstract TextPosition canvasToPosition(int x_, int y_);

    void setDropPosition(TextPosition pos_)
    {
        TextPosition cachedDragPosition = _dropPos;
        _dropPos = pos_;
        Rectangle dragSelectionRect = null;
        //Modify the selection highlighting.
        if (pos_ != null)
        {
            Point dragPosition = scrollSelectionIntoView(pos_);
            if (dragPosition != null)
            {
                setCanvasOrigin(dragPosition.x, dragPosition.y);
            }
            //Figure out how much we need to redraw.
            //We only need to redraw from the old selection cursor
            //to the new one.
            if (cachedDragPosition != null)
            {
                //Make sure we're not in a no-op situation:
                if (cachedDragPosition.getIndex() != pos_.getIndex())
                {
                    dragSelectionRect = getSelectionBounds(cachedDragPosition,
                                                           pos_);
                }
            }
            else
            {
                dragSelectionRect = getSelectionBounds(pos_, pos_);
            }
        }
        else
        {
            //Scroll the selection start back into view.
            TextPosition pos = getSelectionStartPos();
            if (pos != null)
            {
                Point selectionRevealPos = scrollSelectionIntoView(pos);
                if (selectionRevealPos != null)
                {
                    setCanvasOrigin(selectionRevealPos.x, selectionRevealPos.y);
                }
            }
            if (cachedDragPosition != null)
            {
                dragSelectionRect = getSelectionBounds(cachedDragPosition,
                                                       cachedDragPosition);
            }
        }
        if (dragSelectionRect != null)
        {
            repaintCanvas(dragSelectionRect.x, dragSelectionRect.y,
                          dragSelectionRect.width, dragSelectionRect.height);
        }
    }

    TextPosition getDropPosition()
    {
        return _dropPos;
    }

    //
    // Methods that are implemented by subclasses
    //

    abstract boolean _isBIDIEnabled();

    abstract int findWordBoundary(int index, boolean forward);

    //
    // EDITING CONTROL METHODS
    //

    /**
     * A useful utility method that translates a character into one that
     *     is printable in our controlled environment.
     * @param char_ the character to translate.
     * @return the character if it is printable in our environment,
     *     StringUtils.CHAR_UNDEFINED if not.
     */
    char translateKeyChar(char char_)
    {
        switch (char_)
        {
        //The following cases drop through to StringUtils.CHAR_UNDEFINED
        //because they represent the control characters for copy, paste
        //and cut that we should not allow the peer to execute.
        case '\u0003':
        case '\u0016':
        case '\u0018':
            return StringUtils.CHAR_UNDEFINED;
        case '\b':
        case '\u007f':
            //Both Backspace and Delete are handled separately:
            //This is a safety in case we somehow got here.
            return isEditable() ? StringUtils.CHAR_UNDEFINED : char_;
        default:
            // newlines pass, other control characters are dropped
            if (char_ != '\n' && Character.isISOControl(char_))
            {
                return StringUtils.CHAR_UNDEFINED;
            }
            return char_;
        }
    }

    /**
     * A utility method that finds the beginning of the previous word,
     * where a word is a run of letters or digits.
     * @param buffer_ The buffer to search.
     * @param end_ The index to start searching at.
     *     If end_ is at the start of a word, the preceding
     *     word is returned.
     */
    static int findWordStart(char[] buffer_, int end_)
    {
        int textLength = buffer_.length;

        // If you start before the buffer or at the first character,
        // there is no word to find. Return the beginning of the buffer:
        if (end_ <= 0 || textLength == 0)
        {
            return 0;
        }

        // We are guaranteed to be in bounds at least one char.
        // If you start out of bounds, though, its safe enough just to start
        // at the end of the array
        if (end_ > textLength)
        {
            end_ = textLength;
        }
        //We need to look at the position at the last character
        end_--;

        //Back up until you find the first character that is not a letter
        //or digit:
        while (end_ >= 0
               && Character.isLetterOrDigit(buffer_[end_]))
        {
            end_--;
        }
        //Advance by one:
        return end_ + 1;
    }

    /**
     * A utility method that finds the end of the current word, including
     * the whitespace that follows it.
     * @param buffer_ The buffer to search.
     * @param end_ The index to start searching at.
     *     If you end at the end of a word
     *     the following word is returned.
     */
    static int findWordEnd(char[] buffer_, int end_)
    {
        //useful back door for dealing with start words:
        if (end_ < 0)
        {
            return 0;
        }

        int textLength = buffer_.length;
        //Useful back door for dealing with end words:
        if (end_ >= textLength)
        {
            return textLength;
        }
        //Find the first result:
        while (end_ < textLength &&
               Character.isLetterOrDigit(buffer_[end_]))
        {
            end_++;
        }
        //Skip the following whitespace
        while (end_ < textLength &&
               Character.isWhitespace(buffer_[end_]))
        {
            end_++;
        }
        return end_;
    }

    /**
     * A function that makes a selection based on the current cursor position.
     * This function is called while in a drag cycle to handle selection
     * growing and shrinking across the cursor position.
     */
    synchronized void growSelection(TextPosition pos_)
    {
        TextPosition anchor;
        if (isSelectionAnchoredAtStart())
        {
            anchor = getSelectionStartPos();
        }
        else
        {
            anchor = getSelectionEndPos();
        }

        if (anchor.getIndex() > pos_.getIndex())
        {
            select(pos_, anchor, pos_);
            //the anchor is now the selection end:
            if (anchor != pos_)
            {
                setSelectionAnchoredAtStart(false);
            }
        }
        else
        {
            select(anchor, pos_, pos_);
        }
    }
    /**
     * Delete a selection if there is one, otherwise delete a character
     * backwards (if request_ is true) or forwards (if request_ is false).
     *
     * @param request_ true if a character should be deleted
     *               backward, false if forward.
     *
     * @return  TRUE if the document was modified or FALSE if not
     */
    boolean deleteText(boolean request_)
    {
        //The area to repaint once the text has been removed.
        Rectangle repaintArea = null;

        synchronized (this)
        {
            int textLength = getTextLength();
            if (textLength == 0 || !isEditable())
            {
                return false;
            }

            int start = getSelectionStart();
            int end = getSelectionEnd();
            int startVal = start;
            int endVal = end;
            if (start == end)
            {
                //Nothing is highlighted:
                if ((request_ && start != 0)
                    || (!request_ && end != textLength))
                {
                    //If possible, delete the character to
                    //the left or right of the cursor,
                    //depending on the value of request_:
                    if (request_)
                    {
                        startVal--;
                    }
                    else
                    {
                        endVal++;
                    }
                }
                else
                {
                    return false;
                }
            }

            repaintArea = replaceRangeDamage(null, startVal, endVal, false);

        } // synchronized
        if (repaintArea != null)
        {
            paintText(repaintArea, true);
        }
        return true;
    }

    //
    // Utility Methods
    //

    /**
     * Used to get the shade of gray that is appropriate for visually
     *     describing a special kind of TextField that is disabled.
     */
    Color __getDisabledTextColor()
    {
        UIDefaults uidefaults = getUIDefaults();
        Color inactiveText = uidefaults.getColor(LookAndFeel.TEXT_INACTIVE_TEXT);
        if (getFill() != getUI().getDefaultFill(this))
        {
            //Compare the luminance of the background with the inactive text.
            int red = ColorUtils.getApproximateLuminance(getBackground()) -
                      ColorUtils.getApproximateLuminance(inactiveText);
            boolean close = false;
            if (red <= 20)
            {
                close = true;
                red = -red;
            }
            if (red < 100)
            {
                //too little contrast - use the constants.
                inactiveText =
                    uidefaults.getColor(close
                                        ? LookAndFeel.NORMAL_INTENSITY
                                        : LookAndFeel.VERY_DARK_INTENSITY);
            }
        }
        return inactiveText;
    }

    /**
     * Used to validate that 'replace' is a valid string that can exist
     *     in the range specified. This method is the final StringFilter
     *     in the chain
     * @param replace_ The string to validate.
     * @param start_ The starting index.
     * @param end_ The ending index.
     * @return The filtered string, truncated to fit the maximum number
     *     of characters
     */
    String replaceRangeFilter(String replace_, int start_, int end_)
    {
        // First filter th outgoing string with the value filter:
        String filtered = getValueStringFilter().convertString(replace_);

        // Now check that there's room for the new string
        // Must allow as many characters as the replacementLength
        // Remove the difference between the selectionLength (end_-start_)
        int max = getMaximumChars();
        int textLength = getTextLength();
        if (textLength +
            filtered.length() -
            (end_ - start_) > max)
        {
            filtered = filtered.substring(0,
                                          max - (textLength - (end_ - start_)));
        }
        return filtered;
    }

    /** @hidden internal use only */
    void __endComposition()
    {
        _imeMgr.endComposition();
    }

    //
    //Private methods
    //

    /**
     * A private method to toggle our reading direction.
     */
    private void _toggleDirection()
    {
        if (_isBIDIEnabled())
        {
            // 2 is right-to-left, 1 is left-to-right
            if (getActualReadingDirection() == 2)
            {
                setReadingDirection(1);
            }
            else
            {
                setReadingDirection(2);
            }
        }
    }

    private void _init(int columns)
    {
        if (columns < 0)
        {
            throw new IllegalArgumentException("columns must be >= 0");
        }
        _columns = columns;
        enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
    }

    //
    //Cursor movement algorithms
    //

    /**
     * A method that asks the peer to move us to a new cursor position.
     * @param pos_ the position to move to
     * @param extend_ true if we should grow the selection,
     */
    void _moveCursorAbsolute(TextPosition pos_, boolean extend_)
    {
        if (extend_)
        {
            growSelection(pos_);
        }
        else
        {
            //I will be the new cursor position
            setCaretPosition(pos_);
        }
    }

    /**
     * A method that asks the peer to move us to a cursor position starting
     *     relative to the current cursor position.
     * @param delta_ The relative distance to move the cursor.
     * @param extend_ true if the cursor should be 'grown' instead of moved.
     * @param wordwise_ true indicates that we should move by a word-based
     *     chunk of characters instead of one character at a time.
     */
    private void _moveCursorXRelative(int delta_, boolean extend_, boolean wordwise_)
    {
        TextPosition currentPos = isSelectionAnchoredAtStart()
            ? getSelectionEndPos()
            : getSelectionStartPos();
        int newPos;

        if (!wordwise_)
        {
            newPos = currentPos.getIndex() + delta_;
        }
        else
        {
            newPos = findWordBoundary(currentPos.getIndex(), delta_ > 0);
        }

        // Verify that we are in bounds:
        if (newPos < 0)
        {
            newPos = 0;
        }
        int textLength = getTextLength();
        if (newPos > textLength)
        {
            newPos = textLength;
        }
        TextPosition pos = getPosition(newPos);
        _moveCursorAbsolute(pos, extend_);
    }

    private int _columns;
    private Adjustable _hAdjustable;
    private TextPosition _dropPos;
    private StringFilter _valueFilter =
        IdentityStringFilter.getStringFilter();
    private int _maximumChars = Integer.MAX_VALUE;

    // Whether the text layout is currently valid.
    private transient boolean _validTextLayout = false;

    private static final int _DEFAULT_COLUMNS = 20;

    private InputMethodManager _imeMgr;

}
