/*
 * Drives a BrowserTopicDisplay over an ICEBrowser and a Library that holds the test helpset, and
 * records each TopicDisplayEvent it sends. Each test calls _settle after displayTopic or
 * protocolReceived so that work queued on the Swing event thread has run before the current URL is
 * read, and goBack itself runs on that thread. The listener also copies canGoBack when a page
 * event arrives, so a test can check the history as listeners saw it.
 */
package oracle.help.topicDisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.help.HelpTestFiles;
import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.htmlBrowser.ICEBrowser;
import oracle.help.htmlBrowser.ProtocolEvent;
import oracle.help.library.Library;
import oracle.help.library.helpset.HelpSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrowserTopicDisplayTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private HelpSet _helpSet;
  private BrowserTopicDisplay _display;
  /**
   * Events in the order the display sent them; the tests read them by index.
   */
  private List _events = new ArrayList();
  private boolean _canGoBackWhenShown;

  @Before
  public void setUp() throws Exception
  {
    _helpSet = HelpTestFiles.helpSet(folder.getRoot());
    Library library = new Library();
    library.addBook(_helpSet);
    _display = new BrowserTopicDisplay(new ICEBrowser(), library);
    _display.addDisplayListener(new TopicDisplayListener()
      {
        public void topicDisplayChanged(TopicDisplayEvent e)
        {
          _events.add(e);
          // The topic window enables its Back button from this state when it hears of a page.
          if (e.getChangeType() == 0)
            _canGoBackWhenShown = _display.canGoBack();
        }
      });
  }

  private static void _settle() throws Exception
  {
    // invokeAndWait returns only after the events queued ahead of it have run, so an empty
    // Runnable waits out the display's queued work.
    SwingUtilities.invokeAndWait(new Runnable() {public void run() {}});
  }

  /** The topic job: a topic named by a map ID is shown, with the window type of its page. */
  @Test
  public void showsATopicAndReportsItsWindowType() throws Exception
  {
    _display.displayTopic(new SimpleTopic("Intro", new IndirectTarget(_helpSet, "intro")));
    _settle();
    assertEquals(_helpSet.mapIDToURL("intro"), _display.getCurrentURL());
    assertEquals("Introduction", _display.getCurrentPageTitle());
    // The window-type event comes first and carries the type mapped for intro, and the page event
    // follows it.
    TopicDisplayEvent typeEvent = (TopicDisplayEvent)_events.get(0);
    assertEquals(1, typeEvent.getChangeType());
    assertEquals("small", typeEvent.getWindowType().getName());
    assertEquals(0, ((TopicDisplayEvent)_events.get(1)).getChangeType());
    assertFalse(_display.canGoBack());
  }

  @Test
  public void followsTopicIDAndSingleTopicLinksAndKeepsHistory() throws Exception
  {
    _display.displayTopic(new SimpleTopic("Intro", new IndirectTarget(_helpSet, "intro")));
    _settle();
    _display.protocolReceived(new ProtocolEvent(this, 2002, "cubes", null));
    _settle();
    assertEquals(_helpSet.mapIDToURL("cubes"), _display.getCurrentURL());
    // This value was read inside the listener, so the history already held intro when the page
    // event for cubes went out.
    assertTrue(_canGoBackWhenShown);
    SwingUtilities.invokeAndWait(new Runnable() {public void run() {_display.goBack();}});
    assertEquals(_helpSet.mapIDToURL("intro"), _display.getCurrentURL());
    // The link "olap" has a single topic, which is shown without asking.
    _display.protocolReceived(new ProtocolEvent(this, 2000, "olap", null));
    _settle();
    assertEquals(_helpSet.mapIDToURL("cubes"), _display.getCurrentURL());
  }

  @Test
  public void aTopicWhoseIDIsNotMappedCannotBeShown() throws Exception
  {
    try
    {
      // An unmapped ID fails inside displayTopic itself, with the topic's label in the message, so
      // no _settle is needed.
      _display.displayTopic(new SimpleTopic("Gone", new IndirectTarget(_helpSet, "gone")));
      fail();
    }
    catch (TopicDisplayException e)
    {
      assertTrue(e.getMessage().indexOf("Gone") >= 0);
    }
  }
}
