/*
 * Exposes a lightweight text component to accessibility clients as editable-aware text, reading
 * its text, length and selection live from the component on each call. Character, word and
 * sentence queries fetch the current text and, for words and sentences, walk a locale-specific
 * BreakIterator over it. Out-of-range indices yield null rather than throwing. Subclasses supply
 * the geometry: character bounds and the index at a point.
 */
package oracle.bali.kodiak;

import java.awt.Point;
import java.awt.Rectangle;
import java.text.BreakIterator;

import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleText;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

import oracle.ewt.access.AccessibleLWComponent;

/**
 * AccessibleLWTextComponent is an implementation of
 * javax.accessibility.AccessibleText for use with lightweight
 * text components.
 */
abstract class AccessibleLWTextComponent 
  extends     AccessibleLWComponent 
  implements  AccessibleText
{
    public AccessibleLWTextComponent(LWTextComponent component)
    {
      super(component);
    }

    /**
     * Any part other than WORD gets a sentence iterator; the callers only pass WORD or SENTENCE
     * here.
     */
    private BreakIterator _getIterator(int part)
    {
      if (part == AccessibleText.WORD)
        return BreakIterator.getWordInstance(getLocale());
      else
        return BreakIterator.getSentenceInstance(getLocale());
    }

    private LWTextComponent _getLWTextComponent()
    {
      return (LWTextComponent)getComponent();
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TEXT;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet state = super.getAccessibleStateSet();

      // EDITABLE is added on each call, so the state set follows the component's current
      // editability.
      if (_getLWTextComponent().isEditable())
        state.add(AccessibleState.EDITABLE);

      return state;
    }

    public AccessibleText getAccessibleText()
    {
      return this;
    }

    public String getAfterIndex(int part, int index)
    {
      String result = null;

      if (part == AccessibleText.CHARACTER)
      {
        // The next character is the one at index + 1; getAtIndex returns null once that passes the
        // end of the text.
        return getAtIndex(part, index + 1);
      }
      else if ((part == AccessibleText.SENTENCE) ||
               (part == AccessibleText.WORD))
      {
        String text = _getLWTextComponent().getText();
        if ((index >= 0) && (index < text.length()))
        {
          BreakIterator iter = _getIterator(part);
          iter.setText(text);

          // following(index) is the start of the next word or sentence; e.g. in "ab cd" with index
          // 1, word boundaries are 0, 2, 3, 5, so start is 2 and end is 3, giving " ".
          int start = iter.following(index);
          if ((start != BreakIterator.DONE) &&
              (start < text.length()))
          {
            int end = iter.following(start);
            if ((end != BreakIterator.DONE) &&
                (end <= text.length()))
              result = text.substring(start, end);
          }
        }
      }
      return result;
    }

    public String getAtIndex(int part, int index)
    {
      String result = null;

      String text = _getLWTextComponent().getText();

      if ((index >= 0) && (index < text.length()))
      {
        switch (part)
        {
          case AccessibleText.CHARACTER:
            return text.substring(index, index+1);

          case AccessibleText.SENTENCE:
          case AccessibleText.WORD:
          {
            BreakIterator iter = _getIterator(part);
            iter.setText(text);

            // following then previous lands on the boundary at or before index; in "ab cd" with
            // index 1 this gives 2 then 0, so "ab" is returned.
            int end = iter.following(index);
            result = text.substring(iter.previous(), end);
            break;
          }
        }
      }

      return result;
    }

    public String getBeforeIndex(int part, int index)
    {
      String result = null;
        
      if (part == AccessibleText.CHARACTER)
      {
        return getAtIndex(part, index - 1);
      }
      else if ((part == AccessibleText.SENTENCE) ||
               (part == AccessibleText.WORD))
      {
        String text = _getLWTextComponent().getText();
        if ((index >= 0) && (index < text.length()))
        {
          BreakIterator iter = _getIterator(part);
          iter.setText(text);

          // Two previous() calls step back from the part containing index to the one before it; in
          // "ab cd" with index 4 they give 3 then 2, returning " ".
          iter.following(index);
          int end = iter.previous(); // begin of the part at index

          int begin = iter.previous();

          // Inside the first part the second previous() returns DONE, so the result stays null.
          if (begin != BreakIterator.DONE)
            result = text.substring(begin, end);
        }
      }
      return result;
    }

    public int getCaretPosition()
    {
      // The caret is taken to be the selection start.
      return getSelectionStart();
    }

    public int getCharCount()
    {
      return _getLWTextComponent().getTextLength(); 
    }

    public AttributeSet getCharacterAttribute(int index)
    {
      // No styling is reported: every character gets the empty attribute set.
      return SimpleAttributeSet.EMPTY;
    }

    /**
     * Returns the bounds of the character at the given index.
     */
    abstract public Rectangle getCharacterBounds(int index);

    /**
     * Returns the index of the character at the given point.
     */
    abstract public int getIndexAtPoint (Point ppt);

    public String getSelectedText()
    {
      return _getLWTextComponent().getSelectedText();
    }

    public int getSelectionEnd()
    {
      return _getLWTextComponent().getSelectionEnd();
    }

    public int getSelectionStart()
    {
      return _getLWTextComponent().getSelectionStart();
    }
}
