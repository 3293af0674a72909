package oracle.sysman.emSDK.client.appContainer;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.help.Help;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The help of the applications of a process: help sets registered by name, loaded into one help
 * system when help is first needed, and shown by topic, contents or search.
 */
public class EMACHelp implements oracle.ewt.help.HelpProvider
{
  /**
   * Keyed by checkpoint name; a later addBook with the same name replaces the entry.
   */
  private final Hashtable m_books = new Hashtable();
  private Help m_help;

  private static class BookEntry
  {
    Class baseClass;
    String location;
    String title;
    boolean visible = true;
    /**
     * null until loaded, and cleared again when the help window is hidden.
     */
    Book book;
  }

  /** A help set found beside baseClass at helpBookPath. */
  public synchronized void addBook(Class baseClass, String ckpointName, String helpBookPath,
                                   String resourceBundleName)
  {
    BookEntry e = new BookEntry();
    e.baseClass = baseClass;
    e.location = helpBookPath;
    // The resource bundle name is kept as the title.
    e.title = resourceBundleName;
    m_books.put(ckpointName, e);
  }

  /** A help set at the path or URL helpBookPath. */
  public synchronized void addBook(String ckpointName, String helpBookPath,
                                   String helpCkpointIndicator, String helpBookName)
  {
    BookEntry e = new BookEntry();
    e.location = helpBookPath;
    e.title = helpBookName;
    m_books.put(ckpointName, e);
  }

  /** Each row is {name, path beside baseClass, title}. */
  public void addBooks(Class baseClass, Object[][] ckpointBookList)
  {
    // Rows need at least two elements; a row without a third gets a null title.
    for (int i = 0; i < ckpointBookList.length; i++)
      addBook(baseClass, (String)ckpointBookList[i][0], (String)ckpointBookList[i][1],
              ckpointBookList[i].length > 2 ? (String)ckpointBookList[i][2] : null);
  }

  public synchronized void removeAllBooks()
  {
    m_books.clear();
    // Disposed so that a new help system is made at the next use.
    if (m_help != null)
      m_help.dispose();
    m_help = null;
  }

  public synchronized void setVisible(String bookName, boolean visible)
  {
    BookEntry e = (BookEntry)m_books.get(bookName);
    if (e != null)
      e.visible = visible;
  }

  /** Loads the visible books not loaded yet; true when any book is loaded. */
  public synchronized boolean loadHelp()
  {
    boolean any = false;
    // A book that failed to load stays null and is tried again at the next call.
    for (Enumeration en = m_books.elements(); en.hasMoreElements();)
    {
      BookEntry e = (BookEntry)en.nextElement();
      if (e.book == null && e.visible)
      {
        try
        {
          // A ':' after index 1 marks a URL, e.g. a scheme of four letters puts it at 4; "C:" puts
          // it at 1 and a drive path is read as a file.
          if (e.baseClass != null)
            e.book = new HelpSet(e.baseClass, e.location);
          else if (e.location.indexOf(':') > 1)
            e.book = new HelpSet(new URL(e.location));
          else
            e.book = new HelpSet(new File(e.location).toURI().toURL());
          getHelp().addBook(e.book);
        }
        catch (Exception ex)
        {
          // The failure is traced and the book skipped; the other books still load.
          VxxtTRACE.out(ex);
        }
      }
      // Also counts books loaded in earlier calls.
      any |= e.book != null;
    }
    return any;
  }

  public void showContents()
  {
    if (loadHelp())
      getHelp().showNavigatorWindow();
  }

  public void showSearch()
  {
    // Search opens the same navigator as contents.
    showContents();
  }

  public boolean showTopic(String bookName, String helpTopic)
  {
    // Loads first so that a book added since the last load can be found.
    loadHelp();
    BookEntry e = (BookEntry)m_books.get(bookName);
    // false for an unknown name, or a book that is hidden or failed to load.
    if (e == null || e.book == null)
      return false;
    getHelp().showTopic(e.book, helpTopic);
    return true;
  }

  public void setVisible(boolean show)
  {
    if (show)
      showContents();
    else if (m_help != null)
    {
      // The disposed help system takes its books with it, so each book is loaded again next time.
      m_help.dispose();
      m_help = null;
      for (Enumeration en = m_books.elements(); en.hasMoreElements();)
        ((BookEntry)en.nextElement()).book = null;
    }
  }

  /** Help loads in the caller's thread, so there is no progress to show. */
  public void showProgressDialog(boolean show)
  {
  }

  public void showHelp(Object helpBook, String helpTopic, Component comp)
  {
    // A Book is shown directly; any other object is taken as a registered book name.
    if (helpBook instanceof Book)
      getHelp().showTopic((Book)helpBook, helpTopic);
    else if (helpBook != null)
      showTopic(helpBook.toString(), helpTopic);
  }

  private synchronized Help getHelp()
  {
    // Made on first need; removeAllBooks and setVisible(false) drop it.
    if (m_help == null)
      m_help = new Help();
    return m_help;
  }
}
