/*
 * Replacement for the outside HTML viewer's class ice.storm.HistoryManager (not served by any
 * registry): the back and forward history of each viewport of a StormBase.
 */
package ice.storm;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class HistoryManager
{
  HistoryManager(StormBase storm)
  {
    _storm = storm;
  }

  public boolean canGoBack(String viewportName)
  {
    return _history(viewportName).index > 0;
  }

  public boolean canGoForward(String viewportName)
  {
    History h = _history(viewportName);
    return h.index < h.urls.size() - 1;
  }

  /**
   * Does nothing when there is nothing to go back to.
   */
  public void goBack(String viewportName)
  {
    if (canGoBack(viewportName))
      _go(viewportName, -1);
  }

  public void goForward(String viewportName)
  {
    if (canGoForward(viewportName))
      _go(viewportName, 1);
  }

  /**
   * A page shown by following a link or a request; later pages of the history are dropped.
   */
  void add(String viewportName, URL url)
  {
    History h = _history(viewportName);
    if (h.index >= 0 && url.equals(h.urls.get(h.index)))
      return;
    while (h.urls.size() > h.index + 1)
      h.urls.remove(h.urls.size() - 1);
    h.urls.add(url);
    h.index++;
  }

  private void _go(String viewportName, int step)
  {
    History h = _history(viewportName);
    h.index += step;
    Viewport viewport = _storm.findViewportByName(viewportName);
    if (viewport != null)
      viewport.load((URL)h.urls.get(h.index), null, false);
  }

  private History _history(String viewportName)
  {
    History h = (History)_histories.get(viewportName);
    if (h == null)
    {
      h = new History();
      _histories.put(viewportName, h);
    }
    return h;
  }

  private static class History
  {
    ArrayList urls = new ArrayList();
    int       index = -1;
  }

  private StormBase _storm;
  private HashMap   _histories = new HashMap();
}
