package oracle.olap.awm.ui;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field that takes only the characters of its filter mode, up to a maximum length:
 * mode 1 takes the characters of a database object's name (letters, digits, '_', '$' and '#'),
 * mode 2 only digits, and mode 0, the default, any character. A maximum length of 0 or less
 * sets no limit. Text that breaks the rules is refused whole, typed or pasted.
 */
public class RestrictedTextField extends JTextField
{
  public static final int FILTER_NONE = 0;
  public static final int FILTER_NAME = 1;
  public static final int FILTER_DIGITS = 2;

  public RestrictedTextField()
  {
    this(0);
  }

  public RestrictedTextField(int columns)
  {
    super(columns);
    ((AbstractDocument)getDocument()).setDocumentFilter(new Filter());
  }

  public void setFilterMode(int filterMode)
  {
    // Changing the mode or the maximum doesn't recheck text already in the field.
    m_filterMode = filterMode;
  }

  public void setMaximumLength(int maximumLength)
  {
    m_maximumLength = maximumLength;
  }

  /** Whether the text may stand in the field, in place of the given number of characters. */
  boolean accepts(String text, int replacedLength)
  {
    // Null text adds nothing. Accepting it lets a replace with null still remove the replaced
    // range.
    if (text == null)
      return true;
    // The length after the change counts. Example: 8 characters, maximum 10, 3 selected and 4
    // pasted gives 8 - 3 + 4 = 9, which is accepted.
    if (m_maximumLength > 0 &&
        getDocument().getLength() - replacedLength + text.length() > m_maximumLength)
      return false;
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (m_filterMode == FILTER_DIGITS && !Character.isDigit(c))
        return false;
      // isLetterOrDigit and isDigit accept any Unicode letter or digit, not only ASCII.
      if (m_filterMode == FILTER_NAME && !Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#')
        return false;
    }
    return true;
  }

  private class Filter extends DocumentFilter
  {
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
      throws BadLocationException
    {
      if (accepts(text, 0))
        super.insertString(fb, offset, text, attr);
    }

    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
      throws BadLocationException
    {
      if (accepts(text, length))
        super.replace(fb, offset, length, text, attrs);
    }
  }

  private int m_filterMode = FILTER_NONE;
  private int m_maximumLength = 0;
}
