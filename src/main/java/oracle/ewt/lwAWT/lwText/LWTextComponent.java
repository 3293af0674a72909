package oracle.ewt.lwAWT.lwText;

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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.text.BreakIterator;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleText;
import javax.swing.text.AttributeSet;

import oracle.ewt.EwtComponent;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.plaf.TextUI;
import oracle.ewt.util.ClipboardProxy;

/**
 * The base of the text components: it keeps the selection as a pair of
 * text positions, replaces ranges of the text, and handles the clipboard,
 * text events and the focus-dependent drawing of the selection.  What the
 * text is, how positions are laid out and how they are shown is left to
 * the subclasses.
 */
public abstract class LWTextComponent extends EwtComponent
{
    protected LWTextComponent()
    {
        enableEvents(AWTEvent.FOCUS_EVENT_MASK |
                     AWTEvent.KEY_EVENT_MASK |
                     AWTEvent.MOUSE_EVENT_MASK |
                     AWTEvent.TEXT_EVENT_MASK);

        // The selection starts as an insertion point at offset 0.
        _selectionStart = _selectionEnd = getPosition(0);
    }

    //
    // Abstract methods of the subclasses
    //

    /**
     * Returns the text contained in this text component.
     */
    public abstract String getText();

    /**
     * A text component takes the keyboard focus, so that it can be typed into.
     */
    public boolean isFocusTraversable()
    {
        return true;
    }

    abstract TextPosition getPosition(int index);

    abstract Rectangle getSelectionBounds(TextPosition start, TextPosition end);

    /**
     * Replaces the characters from start to end with the string, and returns
     * the canvas area to repaint, or null.
     */
    abstract Rectangle replaceRangeValue(String str, int start, int end);

    /**
     * Returns the canvas origin that brings the position into view, or null
     * if it is in view already.
     */
    abstract Point scrollSelectionIntoView(TextPosition pos);

    //
    // Text
    //

    public int getTextLength()
    {
        String text = getText();
        return (text == null) ? 0 : text.length();
    }

    /**
     * Sets the text of this component.  The caret goes to the start.
     */
    public void setText(String text)
    {
        // Any pending input method composition is ended first; __setTextWithoutCommit skips this
        // step.
        __endComposition();
        __setTextWithoutCommit(text);
    }

    /**
     * Replaces the whole text without ending an input method composition.
     */
    void __setTextWithoutCommit(String text)
    {
        Rectangle damage;
        synchronized (this)
        {
            // False moves the caret to 0, the start of the replaced range.
            damage = replaceRangeDamage(text, 0, getTextLength(), false);
        }
        // The whole interior is repainted, since all of the text may have changed.
        repaintInterior();
        deliverTextChangedIfNecessary(damage);
    }

    /**
     * Appends the text to the end of this component's text.
     */
    public void append(String text)
    {
        int end = getTextLength();
        replaceRange(text, end, end);
    }

    /**
     * Replaces the text between start and end with str.
     */
    public void replaceRange(String str, int start, int end)
    {
        Rectangle damage = replaceRangeDamage(str, start, end, true);
        if (damage != null)
        {
            repaintCanvas(damage.x, damage.y, damage.width, damage.height);
        }
        deliverTextChangedIfNecessary(damage);
    }

    /**
     * Replaces a range of the text and moves the caret after the new text
     * (or to start when keepInsertionPoint is false).
     * @return the area to repaint, or null when nothing changed.
     */
    Rectangle replaceRangeDamage(String str, int start, int end,
                                 boolean keepInsertionPoint)
    {
        Rectangle damage;
        Point origin;

        synchronized (this)
        {
            // A null string means delete; deletions are never passed through replaceRangeFilter.
            str = (str == null) ? "" : replaceRangeFilter(str, start, end);
            int strLength = str.length();

            // When nothing is inserted and nothing is removed, or the replacement is refused, the
            // result is null and no text event follows.
            if ((strLength == 0 && start == end) || !__isOKToReplace(str, start, end))
            {
                return null;
            }

            // The old highlight is measured before the value changes, while its positions still
            // describe the old text.
            Rectangle oldSelectionBounds = getSelectionBounds();
            Rectangle valueDamage = replaceRangeValue(str, start, end);

            // Replacing 2..5 with "abc" puts the caret at 5 when keeping the insertion point and
            // at 2 otherwise.
            TextPosition caret = getPosition(keepInsertionPoint
                                             ? start + strLength
                                             : start);
            changeSelection(caret, caret);
            origin = scrollSelectionIntoView(caret);

            // The repaint area covers the old highlight, the new caret and the changed text.
            damage = _union(_union(oldSelectionBounds, getSelectionBounds()),
                            valueDamage);
        }

        if (origin != null)
        {
            // The scroll happens after the lock is released.
            setCanvasOrigin(origin.x, origin.y);
        }
        return damage;
    }

    /**
     * Filters a string about to replace a range of the text.
     */
    String replaceRangeFilter(String str, int start, int end)
    {
        return str;
    }

    /**
     * Tells whether the text between start and end may be replaced by str.
     */
    boolean __isOKToReplace(String str, int start, int end)
    {
        return true;
    }

    /**
     * Ends an input method composition; there is none here.
     */
    void __endComposition()
    {
    }

    //
    // Selection
    //

    public final int getSelectionStart()
    {
        TextPosition pos = _selectionStart;
        // A missing position reads as 0.
        return (pos != null) ? pos.getIndex() : 0;
    }

    public final int getSelectionEnd()
    {
        TextPosition pos = _selectionEnd;
        return (pos != null) ? pos.getIndex() : 0;
    }

    protected TextPosition getSelectionStartPos()
    {
        return _selectionStart;
    }

    protected TextPosition getSelectionEndPos()
    {
        return _selectionEnd;
    }

    public String getSelectedText()
    {
        synchronized (this)
        {
            String text = getText();
            if (text == null)
                return null;
            // The text and the selection are read under one lock; changeSelection keeps start at
            // or before end.
            return text.substring(getSelectionStart(), getSelectionEnd());
        }
    }

    protected boolean isSelectionAnchoredAtStart()
    {
        return _isSelectionAnchoredAtStart;
    }

    protected void setSelectionAnchoredAtStart(boolean anchoredAtStart)
    {
        _isSelectionAnchoredAtStart = anchoredAtStart;
    }

    /**
     * Selects the text from start to end.
     */
    public void select(int start, int end)
    {
        int length = getTextLength();
        // Both ends are clamped into the text, so select(-3, 15) on 10 characters selects 0..10.
        start = Math.max(0, Math.min(start, length));
        end = Math.max(0, Math.min(end, length));
        select(getPosition(start), getPosition(end), getPosition(start));
    }

    public final synchronized void selectAll()
    {
        select(0, getTextLength());
    }

    public final void setCaretPosition(TextPosition pos)
    {
        select(pos, pos, pos);
    }

    /** Puts the caret before the character at index (kept within the text). */
    public final void setCaretPosition(int index)
    {
        select(index, index);
    }

    /**
     * Selects from start to end and scrolls the caret into view.
     */
    protected void select(TextPosition start, TextPosition end,
                          TextPosition caret)
    {
        TextPosition oldStart = getSelectionStartPos();
        TextPosition oldEnd = getSelectionEndPos();

        // A selection with the same indexes does nothing: no repaint, no scroll and no caret
        // event.
        if (oldStart != null && oldEnd != null &&
            oldStart.getIndex() == start.getIndex() &&
            oldEnd.getIndex() == end.getIndex())
        {
            return;
        }

        if (changeSelection(start, end))
        {
            Rectangle damage = getChangedSelectionBounds(oldStart, oldEnd);
            if (damage != null)
            {
                paintText(damage, true);
            }

            Point origin = scrollSelectionIntoView(caret);
            if (origin != null)
            {
                setCanvasOrigin(origin.x, origin.y);
            }
            _fireCaret();
        }
    }

    /**
     * Stores a new selection; a reversed pair collapses to an insertion
     * point at end.
     * @return whether the selection changed.
     */
    boolean changeSelection(TextPosition start, TextPosition end)
    {
        if (start != null && end != null)
        {
            // Giving equal indexes one shared object lets the identity check below see them as a
            // caret.
            if (start.getIndex() > end.getIndex())
                start = end;
            else if (start.getIndex() == end.getIndex())
                end = start;
        }

        // This compares by identity, so new position objects at the same indexes still count as a
        // change.
        if (_selectionStart == start && _selectionEnd == end)
            return false;

        synchronized (this)
        {
            _selectionStart = start;
            _selectionEnd = end;
            // Every change re-anchors at the start, so the caret is reported at the selection end.
            setSelectionAnchoredAtStart(true);
        }
        return true;
    }

    final synchronized Rectangle getSelectionBounds()
    {
        if (_selectionStart == null || _selectionEnd == null)
            return null;
        return getSelectionBounds(_selectionStart, _selectionEnd);
    }

    /**
     * The area covering both the old selection and the current one.
     */
    Rectangle getChangedSelectionBounds(TextPosition oldStart,
                                        TextPosition oldEnd)
    {
        Rectangle old = (oldStart != null && oldEnd != null)
                        ? getSelectionBounds(oldStart, oldEnd)
                        : null;
        return _union(old, getSelectionBounds());
    }

    //
    // Painting
    //

    /**
     * Paints the damaged canvas area at once, with or without the selection.
     */
    void paintText(Rectangle damage, boolean selected)
    {
        // The flag keeps this value after the paint, until the next call.
        _isOKToDrawSelection = selected;
        if (damage != null)
        {
            paintImmediateCanvas(damage.x, damage.y, damage.width, damage.height);
        }
    }

    protected Object getPaintData(Object key)
    {
        if (key == TextUI.TEXT_IS_EDITABLE_KEY)
            return isEditable() ? Boolean.TRUE : Boolean.FALSE;
        return super.getPaintData(key);
    }

    //
    // Editing and the clipboard
    //

    public boolean isEditable()
    {
        return _isEditable;
    }

    public void setEditable(boolean editable)
    {
        if (_isEditable != editable)
        {
            _isEditable = editable;
            // Input methods are on only while the component is both enabled and editable;
            // setEnabled applies the same rule.
            enableInputMethods(isEnabled() && editable);
            AccessibleContext ac = accessAccessibleContext();
            if (ac != null)
            {
                ac.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                      editable ? null : AccessibleState.EDITABLE,
                                      editable ? AccessibleState.EDITABLE : null);
            }
            repaintInterior();
        }
    }

    public void setEnabled(boolean enabled)
    {
        if (enabled != isEnabled())
        {
            super.setEnabled(enabled);
            enableInputMethods(enabled && isEditable());
            repaintInterior();
        }
    }

    public void setFont(Font font)
    {
        // This compares by identity, so an equal but distinct font still repaints.
        if (font != getFont())
        {
            super.setFont(font);
            repaint();
        }
    }

    public void copy()
    {
        __copySelectedText();
    }

    /**
     * Puts the selected text on the system clipboard.
     */
    void __copySelectedText()
    {
        String selection = getSelectedText();
        // An empty selection leaves the clipboard as it is.
        if (selection == null || selection.length() == 0)
            return;
        StringSelection data = new StringSelection(selection);
        // The selection is also its own clipboard owner.
        ClipboardProxy.getSystemClipboard().setContents(data, data);
    }

    public void cut()
    {
        // Copying works even when the component is not editable; only the removal needs
        // editability.
        copy();
        if (isEditable())
        {
            Rectangle damage;
            synchronized (this)
            {
                damage = replaceRangeDamage(null, getSelectionStart(),
                                            getSelectionEnd(), true);
            }
            paintText(damage, true);
            deliverTextChangedIfNecessary(damage);
        }
    }

    /**
     * Removes the selected text, without copying it to the clipboard.
     */
    public void clear()
    {
        if (!isEditable())
            return;
        Rectangle damage;
        synchronized (this)
        {
            damage = replaceRangeDamage(null, getSelectionStart(),
                                        getSelectionEnd(), true);
        }
        paintText(damage, true);
        deliverTextChangedIfNecessary(damage);
    }

    public void paste()
    {
        Transferable contents =
            ClipboardProxy.getSystemClipboard().getContents(this);
        // isOKToPaste also refuses when the component is not editable.
        if (contents == null || !isOKToPaste(contents))
            return;
        try
        {
            Rectangle damage;
            String text = getPasteString(contents);
            synchronized (this)
            {
                damage = replaceRangeDamage(text, getSelectionStart(),
                                            getSelectionEnd(), true);
            }
            paintText(damage, true);
            deliverTextChangedIfNecessary(damage);
        }
        catch (UnsupportedFlavorException e)
        {
            // isOKToPaste checked the flavors
        }
        catch (IOException e)
        {
            // the clipboard data went away
        }
    }

    public boolean isOKToPaste(Transferable contents)
    {
        if (!isEditable() || contents == null)
            return false;
        return contents.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    /**
     * The text of the transferable.
     */
    String getPasteString(Transferable contents)
        throws UnsupportedFlavorException, IOException
    {
        return (String) contents.getTransferData(DataFlavor.stringFlavor);
    }

    //
    // Events
    //

    public void addTextListener(TextListener l)
    {
        _textListener = AWTEventMulticaster.add(_textListener, l);
    }

    public void removeTextListener(TextListener l)
    {
        _textListener = AWTEventMulticaster.remove(_textListener, l);
    }

    /**
     * Fires a text event when there was damage, that is when the text changed.
     */
    protected void deliverTextChangedIfNecessary(Rectangle damage)
    {
        if (damage != null)
        {
            processEvent(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
            AccessibleContext ac = accessAccessibleContext();
            if (ac != null)
            {
                // Old and new values differ, so PropertyChangeSupport does not drop the event as a
                // no-change.
                ac.firePropertyChange(AccessibleContext.ACCESSIBLE_TEXT_PROPERTY,
                                      Boolean.FALSE, Boolean.TRUE);
            }
        }
    }

    protected void processEventImpl(AWTEvent e)
    {
        if (e instanceof TextEvent)
            processTextEvent((TextEvent) e);
        else
            super.processEventImpl(e);
    }

    protected void processTextEvent(TextEvent e)
    {
        // The listener is read once, so a concurrent add or remove cannot change it between the
        // check and the call.
        TextListener listener = _textListener;
        if (listener != null)
            listener.textValueChanged(e);
    }

    /**
     * Repaints the selection as the focus comes and goes.
     */
    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);
        // How the selection is drawn depends on focus, so it is repainted on every focus change.
        Rectangle damage = getSelectionBounds();
        if (damage != null)
            repaintCanvas(damage.x, damage.y, damage.width, damage.height);
    }

    protected String paramString()
    {
        String text = getText();
        // Only the first 40 characters are shown.
        if (text != null && text.length() > 40)
            text = text.substring(0, 40);
        String s = super.paramString() + ", text = " + text;
        if (isEditable())
            s += ", editable";
        return s + ", selection = " + getSelectionStart() + " - " + getSelectionEnd();
    }

    private void _fireCaret()
    {
        AccessibleContext ac = accessAccessibleContext();
        if (ac != null)
        {
            // Anchored at the start, the caret is the selection end; otherwise it is the start.
            int caret = isSelectionAnchoredAtStart() ? getSelectionEnd()
                                                     : getSelectionStart();
            // An old value of -1 makes every caret move fire, even back to the same index.
            ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CARET_PROPERTY,
                                  Integer.valueOf(-1), Integer.valueOf(caret));
        }
    }

    private static Rectangle _union(Rectangle u, Rectangle v)
    {
        // A null on either side yields the other, so two nulls give null.
        if (u == null)
            return v;
        if (v == null)
            return u;
        return u.union(v);
    }

    /**
     * The accessible context of a text component: its text, caret and
     * selection.  Subclasses give the geometry.
     */
    protected static class AccessibleLWTextComponent
        extends AccessibleLWComponent implements AccessibleText
    {
        public AccessibleLWTextComponent(LWTextComponent textComponent)
        {
            super(textComponent);
            _textComp = textComponent;
        }

        public AccessibleRole getAccessibleRole()
        {
            return AccessibleRole.TEXT;
        }

        public AccessibleStateSet getAccessibleStateSet()
        {
            AccessibleStateSet states = super.getAccessibleStateSet();
            if (_textComp.isEditable())
                states.add(AccessibleState.EDITABLE);
            return states;
        }

        public AccessibleText getAccessibleText()
        {
            return this;
        }

        /**
         * The text as the user sees it.
         */
        protected String getActualText()
        {
            return _textComp.getText();
        }

        public int getIndexAtPoint(Point p)
        {
            return -1;
        }

        public Rectangle getCharacterBounds(int i)
        {
            return new Rectangle();
        }

        public int getCharCount()
        {
            String text = getActualText();
            return (text == null) ? 0 : text.length();
        }

        public int getCaretPosition()
        {
            return _textComp.isSelectionAnchoredAtStart()
                   ? getSelectionEnd() : getSelectionStart();
        }

        public String getAtIndex(int part, int index)
        {
            return _part(part, index, 0);
        }

        public String getAfterIndex(int part, int index)
        {
            return _part(part, index, 1);
        }

        public String getBeforeIndex(int part, int index)
        {
            return _part(part, index, -1);
        }

        public AttributeSet getCharacterAttribute(int i)
        {
            return null;
        }

        public int getSelectionStart()
        {
            return _textComp.getSelectionStart();
        }

        public int getSelectionEnd()
        {
            return _textComp.getSelectionEnd();
        }

        public String getSelectedText()
        {
            String text = getActualText();
            int start = getSelectionStart();
            int end = getSelectionEnd();
            if (text == null || start == end)
                return null;
            return text.substring(start, end);
        }

        /**
         * The character, word or sentence at, after (direction 1) or before
         * (direction -1) the index.
         */
        private String _part(int part, int index, int direction)
        {
            String text = getActualText();
            // An index outside the text gives null in every direction.
            if (text == null || index < 0 || index >= text.length())
                return null;
            if (part == CHARACTER)
            {
                // For "abc" at index 1, direction -1 gives "a" and direction 1 gives "c".
                int i = index + direction;
                if (i < 0 || i >= text.length())
                    return null;
                return text.substring(i, i + 1);
            }
            BreakIterator it = (part == WORD)
                               ? BreakIterator.getWordInstance(_textComp.getLocale())
                               : BreakIterator.getSentenceInstance(_textComp.getLocale());
            it.setText(text);
            // This finds the boundaries around the index. In "hi there" at index 4, the boundaries
            // are 0, 2, 3 and 8, so the part is 3..8, "there". After it nothing follows (null);
            // before it comes 2..3, " ".
            int end = it.following(index);
            int start = it.previous();
            if (direction > 0)
            {
                start = end;
                end = it.following(start);
            }
            else if (direction < 0)
            {
                end = start;
                // A part ending at 0 has nothing before it.
                start = (end <= 0) ? BreakIterator.DONE : it.preceding(end);
            }
            if (start == BreakIterator.DONE || end == BreakIterator.DONE)
                return null;
            return text.substring(start, end);
        }

        private final LWTextComponent _textComp;
    }

    transient boolean _isOKToDrawSelection = true;

    private TextPosition _selectionStart;
    private TextPosition _selectionEnd;
    private transient boolean _isSelectionAnchoredAtStart = true;
    private boolean _isEditable = true;
    private TextListener _textListener;
}
