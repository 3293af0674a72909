package oracle.help.topicDisplay.print;

import java.net.URL;
import java.util.ArrayList;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;

/**
 * Prints topics with a browser, in one print job. Topics whose target does not resolve are left
 * out.
 */
public class TopicPrintJob
{
  public TopicPrintJob(HTMLBrowser browser)
  {
    _browser = browser;
  }

  public void printTopic(Topic topic)
  {
    // A null topic gives no URLs, so nothing is printed.
    printTopics(new Topic[] {topic});
  }

  public void printTopics(Topic[] topics)
  {
    URL[] urls = getURLs(topics);
    // The browser is not called when no topic resolves, so no empty print job starts.
    if (urls.length > 0)
      _browser.printURLs(urls);
  }

  /**
   * The URLs of the topics that have a resolvable target, in order.
   */
  public static URL[] getURLs(Topic[] topics)
  {
    ArrayList urls = new ArrayList();
    // A null array counts as empty, and null entries are skipped.
    for (int i = 0; topics != null && i < topics.length; i++)
    {
      if (topics[i] != null && topics[i].getTarget() != null)
      {
        URL url = topics[i].getTarget().getURL();
        if (url != null)
          urls.add(url);
      }
    }
    // For three topics where the middle one has no target, this returns two URLs in their original
    // order.
    return (URL[])urls.toArray(new URL[urls.size()]);
  }

  private HTMLBrowser _browser;
}
