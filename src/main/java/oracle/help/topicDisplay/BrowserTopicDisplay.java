/*
 * Adapts an HTMLBrowser to the TopicDisplay interface and passes most calls straight on to the
 * browser. It registers with the browser for page and protocol events. Page changes become
 * TopicDisplayEvents sent to its own listeners. Protocol events are routed by ID to a chooser for
 * associative links, to an HTML popup, or to a map-ID lookup in the library. The constructor
 * registers and dispose unregisters, so dispose is the last call a display should receive.
 */
package oracle.help.topicDisplay;

import java.awt.Point;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.JPanel;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.AssociativeLink;
import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.htmlBrowser.ProtocolEvent;
import oracle.help.htmlBrowser.ProtocolListener;
import oracle.help.htmlBrowser.URLEvent;
import oracle.help.htmlBrowser.URLListener;
import oracle.help.library.Library;
import oracle.help.topicDisplay.popup.ALinkPopup;
import oracle.help.topicDisplay.popup.HTMLPopupWindow;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * Shows topics in an HTMLBrowser. It follows the help system's own links that the browser passes
 * on: alink: (the topics of an associative link of the library, chosen from a list when there are
 * several), popup: (a page in a popup over the browser) and topicid: (a map ID of the library).
 */
public class BrowserTopicDisplay implements TopicDisplay, URLListener, ProtocolListener
{
  public BrowserTopicDisplay(HTMLBrowser browser, Library library)
  {
    _browser = browser;
    // This may be null; every use of _library checks first, then either does nothing or passes
    // null on.
    _library = library;
    _browser.addURLListener(this);
    _browser.addProtocolListener(this);
  }

  public HTMLBrowser getBrowser()
  {
    return _browser;
  }

  public void displayTopic(Topic topic) throws TopicDisplayException
  {
    URL url = null;
    // A topic with no target or no URL raises an error here instead of showing a blank page; the
    // message names the label, or null when there is no topic.
    if (topic != null && topic.getTarget() != null)
      url = topic.getTarget().getURL();
    if (url == null)
      throw new TopicDisplayException("Cannot find the page of topic " +
                                      ((topic == null) ? null : topic.getLabel()));
    _browser.setURL(url);
  }

  /**
   * Shows the page, as when a link to it is followed.
   */
  public void setBrowserURL(URL url)
  {
    _browser.setURL(url);
  }

  public void clear()
  {
    _browser.clear();
  }

  public URL getCurrentURL()
  {
    return _browser.getURL();
  }

  public String getCurrentPageTitle()
  {
    return _browser.getCurrentPageTitle();
  }

  public JPanel getDisplayContainer()
  {
    return _browser.getHTMLContainer();
  }

  public TopicPrintJob getTopicPrintJob()
  {
    // The result is null when the browser cannot print, so callers have to check for it.
    return _browser.isPrintingSupported() ? new TopicPrintJob(_browser) : null;
  }

  public void addDisplayListener(TopicDisplayListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeDisplayListener(TopicDisplayListener listener)
  {
    _listeners.removeListener(listener);
  }

  public boolean canGoBack()
  {
    return _browser.canGoBack();
  }

  public void goBack()
  {
    _browser.goBack();
  }

  public boolean canGoForward()
  {
    return _browser.canGoForward();
  }

  public void goForward()
  {
    _browser.goForward();
  }

  public void runFindDialog()
  {
    _browser.runFindDialog();
  }

  public String getSelectedText()
  {
    return _browser.getSelectedText();
  }

  public void selectAll()
  {
    _browser.selectAll();
  }

  public void increaseFontSize()
  {
    _browser.increaseFontSize();
  }

  public void decreaseFontSize()
  {
    _browser.decreaseFontSize();
  }

  public void dispose()
  {
    // This undoes the two registrations made by the constructor before the browser itself is
    // disposed.
    _browser.removeURLListener(this);
    _browser.removeProtocolListener(this);
    _browser.dispose();
  }

  /**
   * A new page: the listeners hear first of its window type, from the library's maps, then of
   * the page.
   */
  public void urlChanged(URLEvent event)
  {
    URL url = event.getURL();
    // Without a library the window type is null, but the event is still sent, and it always comes
    // before URL_CHANGED for the same page.
    _fire(new TopicDisplayEvent(this, TopicDisplayEvent.WINDOW_TYPE_CHANGED, url,
                                (_library == null) ? null : _library.mapURLToWindowType(url)));
    _fire(new TopicDisplayEvent(this, TopicDisplayEvent.URL_CHANGED, url, null));
  }

  public void anchorChanged(URLEvent event)
  {
    _fire(new TopicDisplayEvent(this, TopicDisplayEvent.ANCHOR_CHANGED, event.getURL(), null));
  }

  public void protocolReceived(ProtocolEvent event)
  {
    String data = event.getData();
    // Every branch needs the event's data, so an event without data is dropped.
    if (data == null)
      return;
    switch (event.getID())
    {
      case 2000:
        _showAssociativeLink(data, event.getLocation());
        break;
      case 2001:
        _showPopup(data, event.getLocation());
        break;
      case 2002:
        // An unknown map ID, or having no library, leaves the current page unchanged.
        URL url = (_library == null) ? null : _library.mapIDToURL(data);
        if (url != null)
          _browser.setURL(url);
        break;
      default:
        // custom: links go to the CustomProtocolRegistry
        break;
    }
  }

  /**
   * One topic is shown at once; several are offered in a list, and none gives an empty list.
   */
  private void _showAssociativeLink(String name, Point location)
  {
    AssociativeLink link = (_library == null) ? null : _library.getAssociativeLink(name);
    Topic[] topics = (link == null) ? null : link.getTopics();
    Topic topic = null;
    // When the link has exactly one topic, no list is shown. When there is no link, or there are
    // no topics or several, the popup is shown and its selection is read after setVisible returns.
    // If nothing is selected, nothing is shown.
    if (topics != null && topics.length == 1)
      topic = topics[0];
    else
    {
      ALinkPopup popup = new ALinkPopup(link, location, getDisplayContainer());
      popup.setVisible(true);
      topic = popup.getSelectedTopic();
      popup.dispose();
    }
    if (topic != null)
    {
      try
      {
        displayTopic(topic);
      }
      catch (TopicDisplayException e)
      {
        // A topic without a page is only reported here, because this runs from a browser event and
        // there is no caller to throw to.
        System.err.println(e.getMessage());
      }
    }
  }

  private void _showPopup(String location, Point point)
  {
    try
    {
      URL base = _browser.getURL();
      // A relative location is resolved against the page shown; for example, pop.html from
      // docs/page.html gives docs/pop.html. With no page shown yet, the location has to be
      // absolute to parse.
      URL url = (base == null) ? new URL(location) : new URL(base, location);
      new HTMLPopupWindow(this, _browser.getClass(), url, point, getDisplayContainer());
    }
    catch (MalformedURLException e)
    {
      System.err.println("Bad popup location " + location);
    }
  }

  private void _fire(TopicDisplayEvent event)
  {
    Enumeration listeners = _listeners.getListeners();
    // Each listener receives the same event object, one after another, on the calling thread.
    while (listeners != null && listeners.hasMoreElements())
      ((TopicDisplayListener)listeners.nextElement()).topicDisplayChanged(event);
  }

  private HTMLBrowser     _browser;
  private Library         _library;
  private ListenerManager _listeners = new ListenerManager();
}
