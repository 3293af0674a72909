package oracle.olap.ExpressWorksheet;

import java.awt.Color;

import oracle.ewt.lwAWT.lwText.LWTextArea;

/**
 * The worksheet's command editor, where OLAP DML (SPL) or SQL commands are typed. It takes the
 * edit manager's colour coding: with it on, the commands show in the code colour.
 * F1 help looks up the word at the cursor (getHelpTopic) in the OLAP DML book.
 */
public class SPLCodeEditor extends LWTextArea
{
  private static final Color CODE_COLOR = new Color(0, 0, 160);

  private final XCAEditManager m_manager;

  public SPLCodeEditor(XCAEditManager manager)
  {
    m_manager = manager;
    updateFromManager();
  }

  /** Inserts the text at the cursor, leaving the cursor after it. */
  public void insertTextAtCursor(String text)
  {
    int at = getSelectionEnd();
    replaceRange(text, at, at);
    select(at + text.length(), at + text.length());
  }

  /**
   * The word at the cursor (letters, digits, '_' and '.'), as the help topic of the command
   * typed; "" when the cursor is not on a word.
   */
  public String getHelpTopic()
  {
    String text = getText();
    int start = Math.min(getSelectionStart(), text.length());
    int end = start;
    while (start > 0 && isWordChar(text.charAt(start - 1)))
      start--;
    while (end < text.length() && isWordChar(text.charAt(end)))
      end++;
    return text.substring(start, end);
  }

  private static boolean isWordChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == '.';
  }

  /** Takes up the edit manager's colour coding (after a connect). */
  public void updateFromManager()
  {
    if (m_manager != null)
      setForeground(m_manager.getColorCoding() ? CODE_COLOR : null);
  }
}
