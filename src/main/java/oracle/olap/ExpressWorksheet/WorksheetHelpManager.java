package oracle.olap.ExpressWorksheet;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import oracle.help.Help;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;

/**
 * The help of the OLAP worksheet: the OLAP DML language book (SPL, help/olaplang/en_US) and the
 * worksheet's own book (help/olapexpress/LANGUAGE), help sets lying beside HelpInfo. A book that
 * cannot be loaded is left out, and what would show it does nothing.
 */
public class WorksheetHelpManager extends Help
{
  private Book m_splBook;
  private Book m_wksBook;

  public WorksheetHelpManager()
  {
    super(false, true);
    m_splBook = load("help" + File.separator + "olaplang" + File.separator + "en_US"
                     + File.separator + "olaplang.hs");
    String lang = Locale.getDefault().getLanguage();
    if (lang.startsWith("en"))
      lang = "en_US";
    m_wksBook = load("help" + File.separator + "olapexpress" + File.separator + lang
                     + File.separator + "olaxs.hs");
  }

  private Book load(String location)
  {
    try
    {
      HelpSet book = new HelpSet(HelpInfo.class, location);
      addBook(book);
      return book;
    }
    catch (Exception e)
    {
      WksDebug.println(this, "No help book " + location + ": " + e);
      return null;
    }
  }

  /** Whether any help book loaded. */
  public boolean hasBooks()
  {
    return m_splBook != null || m_wksBook != null;
  }

  /** Whether the OLAP DML book has the topic. */
  public boolean hasSPLTopic(String topic)
  {
    return m_splBook != null && topic != null && m_splBook.mapIDToURL(topic) != null;
  }

  public void showSPLHelp(String topic)
  {
    if (m_splBook != null)
      showTopic(m_splBook, topic);
  }

  public void showSPLNavigatorWindow()
  {
    if (m_splBook != null)
      showNavigatorWindow();
  }

  public void showWKSNavigatorWindow()
  {
    if (m_wksBook != null)
      showNavigatorWindow();
  }

  /**
   * Makes F1 (and the Help key) show the topic while the focus is in the component: a topic of
   * the worksheet book when wksBook is set, else of the OLAP DML book. Without f1 the component
   * is left as it is.
   */
  public void addComponent(Component component, final String topic, final boolean wksBook,
                           boolean f1)
  {
    JComponent target = null;
    if (component instanceof JComponent)
      target = (JComponent)component;
    else if (component instanceof JDialog)
      target = ((JDialog)component).getRootPane();
    else if (component instanceof JFrame)
      target = ((JFrame)component).getRootPane();
    if (!f1 || target == null)
      return;
    ActionListener show = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          Book book = wksBook ? m_wksBook : m_splBook;
          if (book != null)
            showTopic(book, topic);
        }
      };
    target.registerKeyboardAction(show, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                                  JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    target.registerKeyboardAction(show, KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0),
                                  JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }
}
