/*
 * Edits a color as text in a field that accepts at most 7 characters: hex digits, plus a '#' that
 * may only be the first character and must be present once the text reaches 7 characters. Typed
 * characters and pasted text both go through _validateString, which builds the text that would
 * result and vetoes it if that text breaks those rules. Every text change fires a "color" property
 * change carrying the color parsed from the current text. Losing focus with anything but 7
 * characters rewrites the field from the parsed color.
 */
package oracle.ewt.color;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.graphics.ColorUtils;
import oracle.ewt.lwAWT.lwText.LWTextField;

class HexEditor extends LWTextField
{
  /**
   * Replaces the whole text with ColorUtils' text form of the color.
   */
  public void setColor(Color color)
  {
    setText(ColorUtils.colorToHTML(color));
  }

  private static int _convertHexToInt(String in)
  {
    String first = in.substring(0,1);
    String second = in.substring(1,2);

    int firstInt = _getIntDigit(first);
    int secondInt = _getIntDigit(second);

    return firstInt * 16 + secondInt;
  }

  private static String _convertIntToHex(int in)
  {
    int outBy = in % 256; // need byte

    int first = outBy / 16;
    int second = outBy % 16;

    String firstStr = _getHexDigit(first);
    String secondStr = _getHexDigit(second);

    return firstStr+ secondStr;
  }

  private static String _getHexDigit(int in)
  {
    switch(in)
    {
      case 10:
        return "A";
      case 11:
        return "B";
      case 12:
        return "C";
      case 13:
        return "D";
      case 14:
        return "E";
      case 15:
        return "F";
      default:
        return IntegerUtils.getString(in);
    }
  }

  private static int _getIntDigit(String in)
  {
    if ("A".equals(in) || "a".equals(in))
      return 10;

    if ("B".equals(in) || "b".equals(in))
      return 11;

    if ("C".equals(in) || "c".equals(in))
      return 12;

    if ("D".equals(in) || "d".equals(in))
      return 13;

    if ("E".equals(in) || "e".equals(in))
      return 14;

    if ("F".equals(in) || "f".equals(in))
      return 15;

    try {
      return (Integer.valueOf(in)).intValue();
    }
    catch (NumberFormatException e)
    {
    }

    return 0;
  }

  /**
   * Returns whether inserting in at position keeps the field valid: it drops a selection starting
   * at position, checks each character at its final position, then builds the whole result to
   * check its length and '#'. Example: with "#12345" and no selection, typing 'a' at 6 gives
   * "#12345a", 7 characters with a '#', so true; typing '7' next gives 8 characters, so false.
   */
  private boolean _validateString(String in, int position)
  {
    String text = getText();

    // the selected text is replaced by the inserted text
    int selStart = getSelectionStart();
    int selEnd = getSelectionEnd();
    // The selection is removed before hashIndex is found, so replacing a selected leading '#' lets
    // a digit go to position 0.
    if (selStart == position && selEnd > selStart && selEnd <= text.length())
    {
      text = text.substring(0, selStart) + text.substring(selEnd);
    }

    int len = text.length();
    int hashIndex = text.indexOf(HexEditor._HASH);

    // new String to hold the text we expect
    String val = null;

    int pos = 0;

    for(int i = 0; i < in.length(); i++)
    {
      pos = position + i;
      char c = in.charAt(i);

      // we want only hex 0-9, a-f, or A-F

      if (c >= '0' && c <= '9')
      { // 0-9
        // we allow anything except when it would be in the zeroth position
        //  and the hashIndex is > -1
        if (pos == 0 && hashIndex >= 0)
        {
          // A digit may not go in front of an existing '#', e.g. typing '3' at position 0 of
          // "#123".
          return false;
        }
      }
      else if (c == HexEditor._HASH)
      {
        // only allowed in pos 0
        if (pos != 0)
        {
          // A '#' anywhere after the first character is refused, including one inside pasted text.
          return false;
        }
      }
      else if (c >= 'a' && c <= 'f')
      { // a-f
        if (pos == 0 && hashIndex >= 0)
        {
          return false;
        }
      }
      else if ( c >= 'A' && c <= 'F')
      { // A-F
        if (pos == 0 && hashIndex >= 0)
        {
          return false;
        }
      }
      else
      {
        // One character outside 0-9, a-f, A-F and '#' vetoes the whole insertion.
        return false;
      }
    }

    // assemble the String we expect to have
    if (position == 0)
    {
      // in + text
      val = in + text;
    }
    else if (position >= len)
    {
      // text + in
      val = text + in;
    }
    else
    {
      // in inserted at position
      String beg = text.substring(0, position);
      String end = text.substring(position, len);

      val = beg + in + end;
    }



    int valLen = val.length();

    // too long?
    if (valLen > 7)
    {
      return false;
    }

    // full length -- need # mark somewhere
    if (valLen == 7 &&
        val.indexOf(HexEditor._HASH) == -1)
    {
      // Six digits with no '#' can exist, but any 7-character result without a '#' is refused.
      return false;
    }


    return true;
  }


  protected void processTextEvent(TextEvent e)
  {
    super.processTextEvent(e);

    // The old value is null, so PropertyChangeSupport never drops the event as unchanged.
    firePropertyChange(HexEditor.PROPERTY_COLOR,
                       null,
                       getColor());
  }

  protected void processKeyEvent(KeyEvent e)
  {
    // Only KEY_TYPED events carry the character to insert; other key events pass straight through.
    if (e.getID() != KeyEvent.KEY_TYPED)
    {
      super.processKeyEvent(e);
      return;
    }

    boolean doConsume = false;

    // based on the position, inspect the typed char,
    //  if it vetos, consume the event

    int pos = getSelectionStart();

    // The typed character is checked as a one-character insertion at the selection start, where it
    // will land.
    String val = String.valueOf(e.getKeyChar());

    if (!_validateString(val, pos))
    {
      doConsume = true;
    }

    // consume if false was returned from check
    if (doConsume)
    {
      e.consume();
    }

    super.processKeyEvent(e);
  }

  protected void processFocusEvent(FocusEvent e)
  {
    // handle focus lost
    super.processFocusEvent(e);
    if (e.getID() == FocusEvent.FOCUS_LOST)
    {
      // check the length of the string -restore if bogus
      String text = getText();
      int len = (text == null) ? 0 : text.length();

      // A partial entry such as "#12" is replaced by the text of whatever color getColor parses
      // from it.
      if (len != 7)
      {
        // reset the color
        setColor(getColor());
      }
    }
  }

  public Color getColor()
  {
    String text = getText();

    if (text == null)
    {
      return null;
    }

    return ColorUtils.htmlToColor(text);
  }

  //
  // PropertyChangeListener handling
  //

  public void addPropertyChangeListener(PropertyChangeListener pcl)
  {
    // The support is created lazily, so removing or firing before any listener has been added does
    // nothing.
    if (_propertyChangeSupport == null)
    {
      _propertyChangeSupport = new PropertyChangeSupport(this);
    }

    _propertyChangeSupport.addPropertyChangeListener(pcl);
  }

  public void removePropertyChangeListener(PropertyChangeListener pcl)
  {
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.removePropertyChangeListener(pcl);
    }
  }

  protected void firePropertyChange(String propertyName,
                                 Object oldValue, Object newValue)
  {
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.firePropertyChange(propertyName,
                                                oldValue,
                                                newValue);
    }
  }

  //
  // private vars
  //

  private PropertyChangeSupport _propertyChangeSupport;

  private static final char _HASH = '#';

  //
  // public constants
  //

  public static final String PROPERTY_COLOR = "color";

  //
  // Construction
  //

  public HexEditor()
  {
    setColumns(7);

    // With this mask, processFocusEvent runs on focus loss even with no focus listener added.
    enableEvents(AWTEvent.FOCUS_EVENT_MASK);
  }


  public boolean isOKToPaste(Transferable contents)
  {
    if (!super.isOKToPaste(contents))
    {
      return false;
    }

    String pasteText = null;

    // obtain the text
    try
    {
      // Content that cannot supply the string flavor, or fails while reading it, is refused.
      pasteText = (String)contents.getTransferData(DataFlavor.stringFlavor);
    }
    catch (UnsupportedFlavorException e)
    {

      return false;
    }
    catch (IOException e)
    {
      return false;
    }

    if (pasteText == null)
    {
      return false;
    }

    // we run the text through final validation after it comes in to see if
    //  it qualifies
    return _validateString(pasteText, getSelectionStart());
  }
}
