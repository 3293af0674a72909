/*
 * Provides an abstract lightweight text component that keeps its selection as a pair of
 * TextPosition objects and leaves the text storage, geometry and scrolling to subclasses. Edits
 * made through clear, cut, paste, setText and replaceRange all go through replaceRangeDamage. Each
 * one snapshots the old selection, applies the change under the component lock and repaints the
 * damage it gets back. It then fires selection property changes and accessibility events.
 * Selection changes go from select through selectImpl to changeSelection, which normalizes the
 * ends and schedules or cancels the shared CursorIdler. addNotify and removeNotify keep that
 * idler's reference count paired.
 */
package oracle.bali.kodiak;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;

import oracle.bali.share.sort.Comparator;
import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.plaf.TextUI;
import oracle.ewt.util.ClipboardProxy;

public abstract class LWTextComponent extends EwtComponent
{
    /**
     * Selection ends; after changeSelection the start index is never greater than the end index,
     * and a caret is stored as one object in both fields. Both are null only briefly inside
     * replaceRangeDamage.
     */
    private TextPosition _selectionStart;
    private TextPosition _selectionEnd;
    /**
     * Chooses which end is the caret: when true, _getCaret reports the end index.
     */
    private transient boolean _isSelectionAnchoredAtStart = true;
    private boolean _isEditable = true;
    private boolean _isFocusable = true;
    /**
     * Set by paintText just before a repaint and read through isOKToDrawSelection, so painting
     * knows whether to draw the selection highlight.
     */
    transient boolean _isOKToDrawSelection = true;
    /**
     * AWTEventMulticaster chain; null when no listener is registered.
     */
    private TextListener _textListener;
    /**
     * Created lazily by addPropertyChangeListener, so firePropertyChange does nothing until a
     * listener exists.
     */
    private PropertyChangeSupport _propertySupport;

    public static final String PROPERTY_SELECTION_START = "selectionStart";
    public static final String PROPERTY_SELECTION_END = "selectionEnd";

     protected LWTextComponent ()
    {
        // Enabling these masks makes the process*Event methods run even when no listeners are
        // registered; the focus and mouse handling below depends on it.
        enableEvents (AWTEvent.FOCUS_EVENT_MASK |
                      AWTEvent.KEY_EVENT_MASK |
                      AWTEvent.MOUSE_EVENT_MASK |
                      AWTEvent.TEXT_EVENT_MASK);

        // Initialize the selection to: empty, an insertion point
        // at offset 0:
        _selectionStart = _selectionEnd = getPosition (0);

        // This class's override does nothing; a subclass override still runs here during
        // construction.
        enableInputMethods(true);
    }

    /**
     * Signals assistive technology that the text changed. The old and new values differ, so the
     * event is never suppressed as a no-op.
     */
    private void _fireAccessibleText ()
    {
        AccessibleContext accessibleContext = accessAccessibleContext();
        if (accessibleContext != null) {
            accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_TEXT_PROPERTY,
                                                   Boolean.FALSE, Boolean.TRUE);
        }
    }

    /**
     * Callers capture the old positions before editing. PropertyChangeSupport drops an event whose
     * old and new values are equal and non-null, so unchanged ends produce no property event. The
     * accessibility caret event passes -1 as the old value, so it always differs from the new
     * caret.
     */
    private void _fireSelectionChanges (TextPosition oldSelectionStart,
                                        TextPosition oldSelectionEnd)
    {
        firePropertyChange (PROPERTY_SELECTION_START,
                            oldSelectionStart,
                            getSelectionStartPos());
        firePropertyChange (PROPERTY_SELECTION_END,
                            oldSelectionEnd,
                            getSelectionEndPos());

        AccessibleContext accessibleContext = accessAccessibleContext();
        if (accessibleContext != null) {
            String caretProperty = AccessibleContext.ACCESSIBLE_CARET_PROPERTY;
            int newCaret = _getCaret();
            accessibleContext.firePropertyChange (caretProperty, new Integer(-1), new Integer(newCaret));

            String selectionProperty = AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY;
            accessibleContext.firePropertyChange (selectionProperty, Boolean.FALSE, Boolean.TRUE);
        }
    }

    /**
     * When anchored at start, the caret is the end: a selection of 2 to 6 reports caret 6.
     */
    private int _getCaret ()
    {
        return isSelectionAnchoredAtStart() ? getSelectionEnd() : getSelectionStart();
    }

    /**
     * Treats null as an empty area, so a union with null returns the other rectangle unchanged,
     * and two nulls give null (no damage).
     */
    private static Rectangle _unionRectangles (Rectangle u,
                                               Rectangle v)
    {
        if ((u == null) && (v == null)) {
            return null;
        } else if (u == null) {
            return v;
        } else if (v == null) {
            return u;
        } else {
            return u.union (v);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void addNotify()
    {
        // Takes a reference on the shared idler before peering; removeNotify releases it, so the
        // two calls must stay paired.
        CursorIdler.getCursorIdler().addRef();
        super.addNotify();

        // If this component already holds focus, it becomes the idler's target at once instead of
        // waiting for a focus event.
        if (hasGlobalFocus())
        {
            CursorIdler.getCursorIdler().setIdlee(this);
        }
    }

    public void addPropertyChangeListener (PropertyChangeListener l)
    {
        if (_propertySupport == null) {
            _propertySupport = new PropertyChangeSupport (this);
        }
        _propertySupport.addPropertyChangeListener (l);
    }

    /**
     * Add a text listener.
     *
     * @param l The listener to add.
     * @see removeTextListener
     */

    public void addTextListener(TextListener l)
    {
        // The multicaster returns the new chain head, which must be stored back; adding to a null
        // chain yields l itself.
        _textListener = AWTEventMulticaster.add(_textListener, l);
    }

    /**
     * Append the specified text to this component.
     *
     * @param text The text to append to the end of the
     *             component's existing text.
     */
    public void append(String text)
    {
        // Both ends are the same object, so replaceRangeDamage treats this as an insertion and
        // skips it when text is empty.
        TextPosition end = getPosition (getTextLength());
        replaceRange(text, end, end);
    }

    /**
     * Returns true only when the stored pair changes. Callers rely on this to skip repaint and
     * scrolling.
     */
    boolean changeSelection (TextPosition selectionStart,
                             TextPosition selectionEnd)
    {
        if ((selectionStart != null) && (selectionEnd != null)) {
            Comparator positionComparator = getPositionComparator();

            // A reversed pair collapses to a caret at the end: start 7, end 3 gives 4 > 0, so both
            // become position 3.
            if (positionComparator.compare (selectionStart, selectionEnd) > 0) {
               selectionStart = selectionEnd;
            } else if (selectionStart.equals (selectionEnd)) {
               // Equal but distinct positions are merged into one object, because later checks
               // compare by identity (start == end).
               selectionEnd = selectionStart;
            }
        }

        // Identity comparison: a fresh but equal pair of positions counts as a change.
        if ((_selectionStart == selectionStart) && (_selectionEnd == selectionEnd)) {
            return false;
        }

        CursorIdler cursorIdler = CursorIdler.getCursorIdler();
        // Only a collapsed, non-null selection is a caret that the idler should service; a ranged
        // or cleared selection cancels it.
        if ((selectionStart == selectionEnd) && (selectionStart != null)) {
            cursorIdler.schedule(this);
        } else {
            cursorIdler.cancel(this);
        }

        synchronized (this) {
            _selectionStart = selectionStart;
            _selectionEnd = selectionEnd;
            // Every change resets the anchor, so a subclass wanting the caret at the start must
            // set it again afterwards.
            setSelectionAnchoredAtStart (true);
        }
        
        return true;
    }

    /**
     * Removes all of the text from the text component.
     */

    public void clear()
    {
        // Removes only the current selection range, leaving the caret where it started. Nothing
        // happens when the component is not editable.
        Rectangle clearDamage = null;

        if (!isEditable())
            return;

        // Old positions are captured before the edit so the property events can report them.
        TextPosition selectionStart = getSelectionStartPos();
        TextPosition selectionEnd = getSelectionEndPos();

        synchronized (this) {
            clearDamage = replaceRangeDamage(null, getSelectionStartPos(), getSelectionEndPos(), true);
        }

        // Null damage (an empty selection, so nothing removed) paints nothing and delivers no
        // TextEvent.
        paintText(clearDamage, true);
        deliverTextChangedIfNecessary(clearDamage);
        _fireSelectionChanges (selectionStart, selectionEnd);
    }

    /**
     * Copies the selection to the system clipboard.
     */
    public void copy()
    {
        String selection = getSelectedText();

        // Nothing is placed on the clipboard for an empty selection, so the previous contents
        // stay.
        if (selection.length() == 0)
            return;

        // StringSelection serves as both the contents and the clipboard owner.
        StringSelection data = new StringSelection(new String(selection));

        ClipboardProxy.getSystemClipboard()
           .setContents(data, data);
    }

    /**
     *  Cut the selection out into the clipboard.
     */

    public void cut()
    {
        Rectangle cutDamage = null;

        TextPosition selectionStart = getSelectionStartPos();
        TextPosition selectionEnd = getSelectionEndPos();

        synchronized (this) {
            // The copy always happens; the removal only when editable. A read-only component
            // therefore behaves like copy. Its damage stays null, so no repaint or TextEvent
            // follows.
            copy();

            if (isEditable()) {
                cutDamage = replaceRangeDamage(null, getSelectionStartPos(), getSelectionEndPos(), true);
            }
        }

        paintText(cutDamage, true);
        deliverTextChangedIfNecessary(cutDamage);
        _fireSelectionChanges (selectionStart, selectionEnd);
    }

    /**
     * A non-null damage rectangle is the signal that text changed. processEvent routes the event
     * through processEventImpl to processTextEvent and the listeners.
     */
    protected void deliverTextChangedIfNecessary(Rectangle textChangedDamage)
    {
        if (textChangedDamage != null)
        {
            processEvent(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
            _fireAccessibleText();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void enableInputMethods(boolean enable)
    {
        // Intentionally does nothing.
    }

    /**
     * Repaints the selection area with the highlight flag off; paintSelection is its counterpart
     * with the flag on.
     */
    void eraseSelection()
    {
        Rectangle damage = getSelectionBounds();
        paintText(damage, false);
    }

    protected void firePropertyChange (String propertyName,
                                       Object oldValue,
                                       Object newValue)
    {
        if (_propertySupport != null) {
            _propertySupport.firePropertyChange (propertyName, oldValue, newValue);
        }
    }

    /**
     * Covers both the old and the new selection areas, so both the removed highlight and the added
     * one get repainted.
     */
    Rectangle getChangedSelectionBounds (TextPosition selectionStart,
                                         TextPosition selectionEnd)
    {
        Rectangle changedBounds = getSelectionBounds(selectionStart, selectionEnd);
        changedBounds = _unionRectangles (changedBounds, getSelectionBounds());
        return changedBounds;
    }

    /**
     * {@inheritDoc}
     */
    protected Object getPaintData(Object key)
    {
        // Identity comparison with the key constant tells the UI whether to draw the component as
        // editable.
        if (key == TextUI.TEXT_IS_EDITABLE_KEY)
        {
            return isEditable() ? Boolean.TRUE : Boolean.FALSE;
        }

        return super.getPaintData(key);
    }

    /**
     * Prefers stringFlavor. Otherwise it reads the plainTextFlavor stream in 1024-byte chunks and
     * decodes it with the 8859_1 charset. When neither flavor is offered it throws
     * UnsupportedFlavorException.
     */
    static String getPasteString(Transferable data)
      throws UnsupportedFlavorException, java.io.IOException
    {
        if (data.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            return (String) data.getTransferData(DataFlavor.stringFlavor);
        }

        else if (data.isDataFlavorSupported(DataFlavor.plainTextFlavor))
        {
            java.io.InputStream in = (java.io.InputStream) data.getTransferData(DataFlavor.plainTextFlavor);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
            in.close();
            byte[] bytes = out.toByteArray();

            try
            {
                return new String(bytes, 0, bytes.length, "8859_1");
            }

            // should never happen
            catch(java.io.UnsupportedEncodingException exception)
            {
                return null;
            }
        }

        throw new UnsupportedFlavorException(DataFlavor.stringFlavor);
    }

    protected abstract TextPosition getPosition (int index);

    /**
     * Creates one comparator on first use and shares it through a static field across all
     * instances. It orders positions by index difference: indexes 3 and 8 give -5, so 3 sorts
     * first.
     */
    protected Comparator getPositionComparator()
    {
        if (_sPositionComparator == null) {
            _sPositionComparator = new Comparator() {
                    public int compare (Object x, Object y)
                    {
                        TextPosition tx = (TextPosition) x;
                        TextPosition ty = (TextPosition) y;
                        return (tx.getIndex() - ty.getIndex());
                    }
                };
        }
        return _sPositionComparator;
    }

    protected TextPosition getRelativePosition (TextPosition base,
                                                int counts)
    {
        // A zero offset returns the same object, keeping identity-based checks such as start ==
        // end valid.
        if (counts == 0) {
            return base;
        } else {
            // Example: base index 4 with counts -1 asks getPosition for index 3.
            return getPosition (base.getIndex() + counts);
        }
    }

    /**
     * Returns the selected text contained in this text component.
     */

    public String getSelectedText()
    {
        String selectedText = null;

        // Text and selection indexes are read under one lock so the substring bounds match the
        // text they index. The result is null when getText returns null.
        synchronized (this) {
            String text = getText();

            if (text != null)
            {
                selectedText = text.substring(getSelectionStart(), getSelectionEnd());
            }
        }

        return selectedText;
    }

    final synchronized Rectangle getSelectionBounds()
    {
        return getSelectionBounds (getSelectionStartPos(), getSelectionEndPos());
    }

    protected abstract Rectangle getSelectionBounds (TextPosition selectionStart, TextPosition selectionEnd);

    /**
      * Returns the selection end index.
      */

    public final int getSelectionEnd()
    {
        TextPosition pos = _selectionEnd;
        // A null selection reads as index 0, which also covers the brief null state inside
        // replaceRangeDamage.
        return (pos != null) ? pos.getIndex() : 0;
    }

    protected TextPosition getSelectionEndPos()
    {
         return _selectionEnd;
    }

    /**
      * Gets the selection start index.
      */

    public final int getSelectionStart()
    {
        TextPosition pos = _selectionStart;
        return (pos != null) ? pos.getIndex() : 0;
    }

    protected TextPosition getSelectionStartPos()
    {
        return _selectionStart;
    }

    /**
     * Returns the text contained in this text component.
     *
     * @return The text.
     */

    public abstract String getText();

    public int getTextLength()
    {
        String text = getText();
        // A null text counts as length 0.
        return (text == null) ? 0 : text.length();
    }

    /**
      * Inserts text into this text component at a given position.
      */

    public void insert (String text, TextPosition position)
    {
        replaceRange(text, position, position);
    }

    /**
      * Returns a boolean indicating whether or not
      * this text component is editable.
      */

    public boolean isEditable()
    {
        return _isEditable;
    }

    public boolean isFocusTraversable()
    {
        return _isFocusable;
    }

    public boolean isFocusable()
    {
        return _isFocusable;
    }

    boolean isOKToDrawSelection()
    {
        return _isOKToDrawSelection;
    }

    public boolean isOKToPaste(Transferable contents)
    {
        // A paste needs an editable component and contents offering one of the two flavors
        // getPasteString can decode.
        if (!isEditable() || (contents == null))
            return false;

        if (contents.isDataFlavorSupported(DataFlavor.stringFlavor) ||
            contents.isDataFlavorSupported(DataFlavor.plainTextFlavor))
        {
           return true;
        }

        return false;
    }

    protected boolean isSelectionAnchoredAtStart()
    {
        return _isSelectionAnchoredAtStart;
    }

    void paintSelection()
    {
        Rectangle damage = getSelectionBounds();
        paintText(damage, true);
    }

    /**
     * Sets the highlight flag even when damage is null. Any later repaint therefore draws the
     * selection according to this last call.
     */
    protected void paintText (Rectangle damage, boolean selected)
    {
        // Update global flag (for painting)
        _isOKToDrawSelection = selected;

        // Schedule the component to be painted
        if (damage != null) {
            // Paints the area right away rather than queuing a repaint.
            paintImmediateCanvas (damage.x, damage.y,
                                  damage.width, damage.height);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected String paramString()
    {
        String paramString = super.paramString();

        String text = getText();
        // Text is cut to its first 40 characters to keep the debug string short.
        if ((text != null) && (text.length() > 40)) {
            text = text.substring (0, 40);
        }
        paramString = paramString + ", text = " + text;

        if (isEditable())
            paramString = paramString + ", editable";

        paramString
            = paramString
            + ", selection = "
            + getSelectionStart()
            + " - "
            + getSelectionEnd();

        return paramString;
    }

    /**
      * Paste the contents of the clipboard into this text component,
      * replacing the current selection.
      */

    public void paste()
    {
        Rectangle pasteDamage = null;

        // The clipboard is read once; isOKToPaste also checks editability.
        Transferable contents = ClipboardProxy.getSystemClipboard().getContents(this);

        if (contents == null || !isOKToPaste(contents))
            return;

        try
        {
            TextPosition selectionStart = getSelectionStartPos();
            TextPosition selectionEnd = getSelectionEndPos();

            synchronized (this) {
                // getPasteString runs inside the lock, so its exceptions leave the lock and skip
                // the repaint and events below.
                pasteDamage = replaceRangeDamage(getPasteString(contents),
                                                getSelectionStartPos(),
                                                getSelectionEndPos(), true);
            }

            paintText(pasteDamage, true);
            deliverTextChangedIfNecessary(pasteDamage);
            _fireSelectionChanges (selectionStart, selectionEnd);
        }

        catch(UnsupportedFlavorException exception)
        {
            // should never happen?
        }

        catch(java.io.IOException exception)
        {
            // should never happen?
        }
    }

    /**
      * Processes events occurring on this component.
      */
    protected void processEventImpl(AWTEvent e)
    {
        // TextEvents go to this component's own listeners; every other event type keeps the
        // superclass dispatch.
        if (e instanceof TextEvent)
        {
            processTextEvent((TextEvent) e);
        }
        else
        {
            super.processEventImpl(e);
        }
    }

    /**
      * Processes focus events occurring on this component by
      * dispatching them to any registered FocusListener objects.
      * This method is not called unless focus events are enabled
      * for this component, or a focus listener has been added.
      */
    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);

        switch(e.getID())
        {
          // Gaining and losing focus are handled the same way. The idler follows whichever text
          // component now holds focus, or is cleared when the focused component is not one. The
          // selection is then repainted with the highlight flag on.
          case FocusEvent.FOCUS_GAINED:
          case FocusEvent.FOCUS_LOST:

            LWTextComponent textComponent = null;
            LWComponent focusedComponent = LWComponent.getFocusedComponent();
            if (focusedComponent instanceof LWTextComponent) {
                textComponent = (LWTextComponent) focusedComponent;
            }

            CursorIdler.getCursorIdler().setIdlee(textComponent);

            paintSelection();
        }
    }

    /**
      * Processes key events occurring on this component.
      * This method is not called unless key events are enabled
      * for this component, or a key listener has been added.
      */
    protected void processKeyEvent(KeyEvent e)
    {
        super.processKeyEvent(e);

        if (e.isConsumed())
        {
            return;
        }
    }

    /**
      * Processes mouse events occurring on this component.
      * This method is not called unless mouse events are enabled
      * for this component, or a mouse listener has been added.
      */
    protected void processMouseEvent(MouseEvent e)
    {
        super.processMouseEvent(e);

        if (e.isConsumed())
        {
            return;
        }

        // Events reaching a disabled component are consumed after the superclass has dispatched
        // them.
        if (!isEnabled()) {
            e.consume();
            return;
        }
    }

    /**
      * Processes text events occurring on this component by
      * dispatching them to any registered
      * {@link TextListener} objects.
      *
      * @param e the text event
      */

    protected void processTextEvent(TextEvent e)
    {
        if (_textListener != null)
        {
            _textListener.textValueChanged(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void removeNotify()
    {
        CursorIdler cursorIdler = CursorIdler.getCursorIdler();
        // Cancels this component's pending caret work before dropping the reference taken in
        // addNotify.
        cursorIdler.cancel(this);
        cursorIdler.release();

        super.removeNotify();
    }

    public void removePropertyChangeListener (PropertyChangeListener l)
    {
        if (_propertySupport != null) {
            _propertySupport.removePropertyChangeListener (l);
        }
    }

    /**
     * Remove a text listener.
     *
     * @param l The listener to remove.
     * @see addTextListener
     */

    public void removeTextListener(TextListener l)
    {
        _textListener = AWTEventMulticaster.remove(_textListener, l);
    }

    /**
      * Replaces the text between the positions start and end.
      *
      * @param str The text to be substituted for the characters
      *        between <code>start</code> and <code>end</code>.
      *        This string is not parsed for special characters.
      * @param start The start position.
      * @param end The end position.
      */

    public final void replaceRange
        (String str,
         TextPosition start,
         TextPosition end)
    {
        // Applies the change whether or not the component is editable. It queues a repaint instead
        // of painting immediately. No TextEvent is delivered here, only the accessibility text
        // event.
        TextPosition selectionStart = getSelectionStartPos();
        TextPosition selectionEnd = getSelectionEndPos();

        Rectangle replaceDamage = replaceRangeDamage(str, start, end, true);

        if (replaceDamage != null) {
            repaintCanvas(replaceDamage.x, replaceDamage.y,
                        replaceDamage.width, replaceDamage.height);
        }

        _fireSelectionChanges (selectionStart, selectionEnd);
        _fireAccessibleText();
    }

    /**
     * Returns the union of the old selection area, the new selection area and the subclass's value
     * damage, or null when nothing was replaced. With keepInsertionPoint the caret ends after the
     * new text: start 5, end 8 and str "ab" give getPosition(7). Otherwise the caret stays at
     * start.
     */
    protected Rectangle replaceRangeDamage (String str,
                                            TextPosition start,
                                            TextPosition end,
                                            boolean keepInsertionPoint)
    {
        Rectangle currentDamage = null;
        Point currentOrigin = null;

        // A null start means the beginning of the text; a null end collapses the range to an
        // insertion at start.
        if (start == null) {
            start = getPosition (0);
        }

        if (end == null) {
            end = start;
        }

        synchronized (this)
        {
            // A null string means deletion and bypasses the filter.
            if (str == null) {
                str = "";
            } else {
                str = replaceRangeFilter(str, start, end);
            }

            int strLength = str.length();

            // Only an identical start and end object counts as an empty range here.
            if (strLength == 0 && start == end) {
                // Nothing to replace, don't try to do anything (to avoid unnecessary events):
                return currentDamage;
            }

            // The old bounds must be read before the selection is cleared, so the old highlight is
            // included in the damage.
            Rectangle oldSelectionBounds = getSelectionBounds();
            // Clearing the selection also cancels the idler until the new caret is set below.
            changeSelection(null, null);

            Rectangle valueDamage = replaceRangeValue (str, start, end);

            // Update the selection:
            TextPosition caret;

            if (keepInsertionPoint) {
                caret = getRelativePosition (start, strLength);
            } else {
                caret = start;
            }
            changeSelection (caret, caret);

            // Update the view:
            currentOrigin = scrollSelectionIntoView (caret);

            // Compute damage:
            currentDamage = _unionRectangles (oldSelectionBounds, getSelectionBounds());
            currentDamage = _unionRectangles (currentDamage, valueDamage);
        }

        if (currentOrigin != null)
        {
            // The canvas origin is moved outside the lock.
            setCanvasOrigin (currentOrigin.x, currentOrigin.y);
        }

        return currentDamage;
    }

    /**
     * Hook for package subclasses to alter inserted text; this version returns it unchanged. It
     * runs inside the lock, before the length used for the caret is taken.
     */
    String replaceRangeFilter (String str,
        TextPosition start, TextPosition end)
    {
        return str;
    }

    protected abstract Rectangle replaceRangeValue (String str,
                                                     TextPosition start,
                                                     TextPosition end);

    /**
     * {@inheritDoc}
     */
    public void requestFocus()
    {
        // A component marked unfocusable ignores focus requests entirely.
        if (isFocusable())
        {
            super.requestFocus();
        }
    }

    protected abstract Point scrollSelectionIntoView (TextPosition caret);

    /**
      * Selects the text from <code>selectionStart</code> up to
      * <code>selectionEnd</code>.
      */

    public final void select(TextPosition selectionStart,
                          TextPosition selectionEnd)
    {
        // The scroll target is the selection start.
        select (selectionStart, selectionEnd, selectionStart);
    }

    protected void select (TextPosition selectionStart,
                           TextPosition selectionEnd,
                           TextPosition caret)
    {
        // Old positions are captured before selectImpl so _fireSelectionChanges reports them, even
        // though selectImpl returns early when nothing changes.
        TextPosition oldSelectionStart = getSelectionStartPos();
        TextPosition oldSelectionEnd = getSelectionEndPos();

        selectImpl(selectionStart, selectionEnd, caret);

        _fireSelectionChanges (oldSelectionStart, oldSelectionEnd);
    }

    /**
     * Selects all of the text in this text component.
     */
    public final synchronized void selectAll()
    {
        // Selects index 0 through the current text length.
        select(getPosition (0),
               getPosition (getTextLength()));
    }

    synchronized void selectImpl (TextPosition selectionStart,
                                  TextPosition selectionEnd,
                                  TextPosition caret)
    {
        TextPosition oldSelectionStart = getSelectionStartPos();
        TextPosition oldSelectionEnd = getSelectionEndPos();

        // Compares with equals here, unlike changeSelection's identity check, so equal positions
        // skip all repaint and scrolling.
        if ((oldSelectionStart.equals (selectionStart)) &&
            (oldSelectionEnd.equals (selectionEnd)))
        {
            return;
        }

        if (changeSelection(selectionStart, selectionEnd))
        {
            // The old pair is passed so the repainted area covers both the old and the new
            // highlight.
            Rectangle selectionDamage = getChangedSelectionBounds(oldSelectionStart, oldSelectionEnd);

            if (selectionDamage != null) {
                // Paint the selection
                paintText (selectionDamage, true);
            }

            // Scroll the caret into view:
            Point origin = scrollSelectionIntoView(caret);
            if (origin != null)
            {
                setCanvasOrigin (origin.x, origin.y);
            }
        }
    }

    /**
      * Sets the caret position.
      */
    public final void setCaretPosition(TextPosition pos)
    {
        // The same object is passed twice, so the result is a caret with identical ends.
        select(pos, pos);
    }

    /**
      * Sets whether or not this text component
      * is editable.
      */
    public void setEditable(boolean b)
    {
        if ( _isEditable != b )
        {
            _isEditable = b;

            // Input methods follow enabled && editable; setEnabled applies the same rule.
            enableInputMethods(isEnabled() && b);

            AccessibleContext accessibleContext = accessAccessibleContext();
            if (accessibleContext != null) {
                // EDITABLE appears as the new state when enabling and as the old state when
                // disabling, with null on the other side.
                accessibleContext.firePropertyChange(
                          AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                          b ? null : AccessibleState.EDITABLE,
                          b ? AccessibleState.EDITABLE : null);
            }
        }
    }

    public void setEnabled (boolean flag)
    {
        if (flag != isEnabled())
        {
            super.setEnabled(flag);

            // reset enableInputMethods to take care of case
            // where text component is non-editable
            enableInputMethods(flag && isEditable());
            repaintInterior();
        }
    }

    public void setFocusable(boolean focusable)
    {
        if (_isFocusable != focusable)
        {
            _isFocusable = focusable;

            // A component made unfocusable while holding focus passes focus on.
            if (!_isFocusable && hasWindowFocus())
            {
                transferFocus();
            }
        }
    }

    public void setFont (Font newFont)
    {
        // Compares by identity, so only a different Font object triggers a repaint.
        if (newFont != getFont())
        {
            super.setFont(newFont);
            repaint();
        }
    }

    protected void setSelectionAnchoredAtStart (boolean selectionAnchoredAtStart)
    {
        _isSelectionAnchoredAtStart = selectionAnchoredAtStart;
    }

    /**
      * Sets the text of this text component to the specified text.
      * If the text is null or empty, it is considered to be "" and
      * the component will be cleared.
      */
    public void setText(String text)
    {
        // Replaces the whole text with keepInsertionPoint false, leaving the caret at index 0. The
        // whole interior is repainted, not just the damage. No TextEvent is delivered; only the
        // selection and accessibility events are fired.
        TextPosition selectionStart = getSelectionStartPos();
        TextPosition selectionEnd = getSelectionEndPos();

        synchronized (this) {
            replaceRangeDamage (text,
                getPosition (0),
                getPosition (getTextLength()),
                false);
        }

        _fireSelectionChanges (selectionStart, selectionEnd);
        repaintInterior();
        _fireAccessibleText();
    }

    /**
     * Shared by every instance; filled once by getPositionComparator.
     */
    private static Comparator _sPositionComparator;
}
