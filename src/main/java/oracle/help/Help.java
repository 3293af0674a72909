package oracle.help;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.View;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.htmlBrowser.ICEBrowser;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.NavigatorTabPanel;
import oracle.help.topicDisplay.TopicDisplayException;

/**
 * A help system: the books added to it, a navigator window holding one navigator for each type
 * of view the books have, and topic windows showing pages in the ICEBrowser. A topic activated
 * in a navigator is shown in a topic window.
 */
public class Help implements NavigatorListener
{
  public Help()
  {
    // Neither stand-alone nor docked.
    this(false, false);
  }

  /**
   * @param standAlone whether the program ends when the last help window is closed
   * @param docked     whether topics are shown docked in the navigator window at first
   */
  public Help(boolean standAlone, boolean docked)
  {
    _library = new Library();
    _navigators = new Hashtable();
    _navigatorPanel = new DefaultNavigatorPanel();
    _tabPanel = new NavigatorTabPanel();
    // A missing Generic bundle or title key throws MissingResourceException out of the
    // constructor.
    _navigatorPanel.addNavigatorTabPanel(_tabPanel,
      ResourceBundle.getBundle(_GENERIC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale())
                    .getString("defaultNavigatorWindow.title"));
    // Lets topics activated in the navigators reach topicActivated.
    _navigatorPanel.addNavigatorWindowListener(this);
    // Made last, once the navigator panel is complete. Topic windows use ICEBrowser.
    _manager = new DefaultWindowManager(ICEBrowser.class, _navigatorPanel, _library,
                                        standAlone, docked);
  }

  /**
   * The encoding of help files that declare none.
   */
  public void setHelpEncoding(String encoding)
  {
    // A static setting that applies to every Help in the program, not just this one.
    StaticLocaleContext.setEncoding(encoding);
  }

  /**
   * Adds the book to the library, and each of its views to the navigator of the view's type,
   * which is created on first need. A type whose navigator class cannot be created is skipped.
   */
  public void addBook(Book book)
  {
    _library.addBook(book);
    View[] views = book.getAllViews();
    // A book without views is only added to the library.
    for (int i = 0; views != null && i < views.length; i++)
    {
      String type = views[i].getType();
      Navigator navigator = (Navigator)_navigators.get(type);
      if (navigator == null)
      {
        try
        {
          // A view's type is the class name of its navigator, so that class needs a public
          // no-argument constructor.
          navigator = (Navigator)Class.forName(type).newInstance();
        }
        catch (Exception e)
        {
          System.err.println("Could not create navigator " + type + ": " + e);
          // A type that failed is not remembered, so each later view of that type tries again and
          // prints again.
          continue;
        }
        // Cached by type, so later views of the same type go to this navigator and its tab.
        _navigators.put(type, navigator);
        navigator.addView(views[i]);
        _tabPanel.addNavigator(navigator);
      }
      else
        navigator.addView(views[i]);
    }
  }

  public Library getLibrary()
  {
    return _library;
  }

  public WindowManager getWindowManager()
  {
    return _manager;
  }

  public void showNavigatorWindow()
  {
    _manager.showNavigatorWindow();
  }

  /**
   * Shows the topic of the map ID in the active topic window. Without a book, the first book of
   * the library that maps the ID is used; an ID that no book maps is reported and shows nothing.
   */
  public void showTopic(Book book, String topicID)
  {
    Book source = book;
    if (source == null)
    {
      Book[] books = _library.getBooks();
      // Stops at the first book that maps the ID, so library order decides between books.
      for (int i = 0; books != null && i < books.length && source == null; i++)
      {
        if (books[i].mapIDToURL(topicID) != null)
          source = books[i];
      }
    }
    try
    {
      // A book that was passed in is used without checking that it maps the ID.
      if (source == null)
        throw new TopicDisplayException("No help topic " + topicID);
      SimpleTopic topic = new SimpleTopic(topicID, new IndirectTarget(source, topicID));
      // Always the active topic window, at the default location and size.
      _manager.displayTopic(topic, false, null, null);
    }
    catch (TopicDisplayException e)
    {
      System.err.println(e.getMessage());
    }
  }

  /**
   * Help for a component that names no topic: the navigator window.
   */
  public void showHelp(Component component)
  {
    // The component is not used.
    showNavigatorWindow();
  }

  /**
   * Selecting a topic shows nothing; only activation does.
   */
  public void topicSelected(NavigatorEvent event)
  {
  }

  /**
   * Shows the topic, in a new topic window when the navigator asks for one.
   */
  public void topicActivated(NavigatorEvent event)
  {
    // Events without a topic are ignored.
    if (event.getTopic() == null)
      return;
    try
    {
      _manager.displayTopic(event.getTopic(),
                            event.getWindowChoice() == NavigatorEvent.NEW_WINDOW, null, null);
    }
    catch (TopicDisplayException e)
    {
      System.err.println(e.getMessage());
    }
  }

  public void dispose()
  {
    _manager.dispose();
  }

  /**
   * Registers a window help is asked from, such as a modal dialog: while one is registered, the
   * help windows that are shown stay usable over it.
   */
  public static void registerClientWindow(Window window)
  {
    // The list is static and shared by all Help instances; every access locks it.
    synchronized (_clientWindows)
    {
      _clientWindows.add(window);
    }
  }

  public static void unregisterClientWindow(Window window)
  {
    synchronized (_clientWindows)
    {
      // Removes one entry, so a window registered twice stays registered until it is unregistered
      // twice.
      _clientWindows.remove(window);
    }
  }

  /**
   * Lets a help window about to be shown be used over the registered client windows.
   */
  static void prepareForClientWindows(Window helpWindow)
  {
    synchronized (_clientWindows)
    {
      // Only applied when some window is registered. A window shown while none is registered keeps
      // its default modal exclusion.
      if (!_clientWindows.isEmpty())
        helpWindow.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
    }
  }

  private static final List<Window> _clientWindows = new ArrayList<Window>();

  private Library               _library;
  /**
   * Keys are view type names; values are the Navigator made for that type.
   */
  private Hashtable             _navigators;
  private DefaultNavigatorPanel _navigatorPanel;
  private NavigatorTabPanel     _tabPanel;
  private DefaultWindowManager  _manager;

  private static final String _GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
