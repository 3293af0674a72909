package oracle.olap.awm.codeeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.bali.kodiak.KeywordSet;
import oracle.bali.kodiak.lang.Language;
import oracle.bali.kodiak.lang.NullLanguage;
import oracle.ewt.event.KeyStroke;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.ui.dialog.ThreadedDialog;

/**
 * The editor of OLAP DML programs, formulas and expressions: the code editor with the search and
 * replace its Search and Replace dialogs call, which remember the last texts searched for and
 * put in. Ctrl+F opens the Search dialog on the editor, Ctrl+H the Replace dialog.
 */
public class CodeEditor extends oracle.bali.kodiak.CodeEditor
{
  /** find: search from the start of the text. */
  public static final int FROM_START = 0;
  /** find: search from the cursor. */
  public static final int FROM_CURSOR = 2;
  /** find: search on from the end of the current selection. */
  public static final int FROM_SELECTION = 3;

  public CodeEditor()
  {
    super();
    // Both constructors register the keys, so Ctrl+F and Ctrl+H work whichever one built the
    // editor.
    registerSearchKeys();
  }

  public CodeEditor(String text, Language language)
  {
    super(text, language);
    registerSearchKeys();
  }

  private void registerSearchKeys()
  {
    registerKeyboardAction(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // A new dialog on each keystroke, owned by the main frame.
        runDialog(new SearchDialog(AwmFrame.getInstance(), CodeEditor.this));
      }
    }, new KeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
    registerKeyboardAction(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        runDialog(new ReplaceDialog(AwmFrame.getInstance(), CodeEditor.this));
      }
    }, new KeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
  }

  private static void runDialog(ThreadedDialog dialog)
  {
    // Disposed once runDialog returns, so no dialog outlives its use.
    dialog.runDialog();
    dialog.dispose();
  }

  /**
   * Uses the rules of OLAP DML, the language the connection's workspaces run: comments run from a
   * double quote to the end of the line, text literals stand in single quotes.
   */
  public void setLanguage(Connection connection) throws SQLException
  {
    setLanguage(OLAP_DML);
    // Set after the language, so the flag turns true only once an editor holds it.
    s_languageLoaded = true;
  }

  /**
   * Whether an editor has loaded the OLAP DML language yet; panels skip their slow
   * initialisation, which loads it, once it has.
   */
  public static boolean isLanguageLoaded()
  {
    return s_languageLoaded;
  }

  /**
   * Static: once any editor has loaded the language it is true for all editors, and nothing here
   * sets it back.
   */
  private static boolean s_languageLoaded;

  /**
   * Drops the language's keyword highlighting: the text stays, as plain text.
   */
  public void removeAllKeywordSets()
  {
    setLanguage(NullLanguage.getLanguage());
  }

  /**
   * Shows the text of the named object, with the cursor at its start.
   */
  public void setInitialText(String text, String name)
  {
    m_name = name;
    // Null is shown as empty text.
    setText(text == null ? "" : text);
    // Offset 0 is row 0, column 0.
    setCaretPosition(positionOf(0));
  }

  /**
   * @return the name given to setInitialText.
   */
  public String getObjectName()
  {
    return m_name;
  }

  /**
   * Selects the next occurrence of the text.
   *
   * @param mode FROM_START, FROM_CURSOR or FROM_SELECTION
   * @return whether it was found
   */
  public boolean find(String text, boolean caseSensitive, int mode)
  {
    // Remembered even when empty or not found, so the dialogs show what was last asked for.
    m_lastSearchText = text;
    m_lastSearchCaseSensitive = caseSensitive;
    // An empty text never matches.
    if (text == null || text.length() == 0)
      return false;
    String all = getText();
    int from;
    // FROM_CURSOR and any other value start at the selection start, so the selected text is found
    // again; FROM_SELECTION starts past it to reach the next occurrence.
    if (mode == FROM_START)
      from = 0;
    else if (mode == FROM_SELECTION)
      from = getSelectionEnd();
    else
      from = getSelectionStart();
    int index = caseSensitive ? all.indexOf(text, from)
                              : all.toLowerCase().indexOf(text.toLowerCase(), from);
    if (index < 0)
      return false;
    // Offsets are turned into row and column positions for select.
    select(positionOf(index), positionOf(index + text.length()));
    return true;
  }

  /**
   * Replaces the selection with the replacement when the selection is the searched text.
   */
  public void replaceSelection(String searchText, String replaceText, boolean caseSensitive)
  {
    m_lastReplaceText = replaceText;
    // Replaces only when the selection equals the searched text; otherwise nothing changes.
    String selected = getText().substring(getSelectionStart(), getSelectionEnd());
    boolean match = caseSensitive ? selected.equals(searchText) : selected.equalsIgnoreCase(searchText);
    if (match)
    {
      int start = getSelectionStart();
      replaceRange(replaceText, positionOf(start), positionOf(getSelectionEnd()));
      // The inserted text is left selected, so a following find from the selection continues after
      // it.
      select(positionOf(start), positionOf(start + replaceText.length()));
    }
  }

  public String getLastSearchText()
  {
    return m_lastSearchText;
  }

  public String getLastReplaceText()
  {
    return m_lastReplaceText;
  }

  public boolean getLastSearchCaseSensitive()
  {
    return m_lastSearchCaseSensitive;
  }

  /**
   * Counts only '\n' as a line break. For "ab\ncd", offset 4 is row 1, column 1. Past the end of
   * the text, counting stops at the last character.
   */
  private Position positionOf(int index)
  {
    String text = getText();
    int row = 0;
    int rowStart = 0;
    for (int i = 0; i < index && i < text.length(); i++)
    {
      if (text.charAt(i) == '\n')
      {
        row++;
        rowStart = i + 1;
      }
    }
    return getPosition(index - rowStart, row);
  }

  /**
   * No keyword sets: only comments and quotes are recognised, without regard to case.
   */
  private static final Language OLAP_DML = new Language()
  {
    public KeywordSet[] getKeywordSets()
    {
      return null;
    }

    public String[][] getMultiLineComments()
    {
      return null;
    }

    public String[][] getQuotes()
    {
      return new String[][] { { "'", "'" } };
    }

    public String[] getSingleLineComments()
    {
      // A double quote starts a comment that runs to the end of the line.
      return new String[] { "\"" };
    }

    public boolean isCaseSensitive()
    {
      return false;
    }
  };

  private String m_name;
  /**
   * Empty rather than null before the first search, so the dialogs can show them directly.
   */
  private String m_lastSearchText = "";
  private String m_lastReplaceText = "";
  private boolean m_lastSearchCaseSensitive;
}
