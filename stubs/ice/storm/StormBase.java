/*
 * Replacement for the outside HTML viewer's class ice.storm.StormBase (not served by any
 * registry). The real viewer's engine is not rebuilt: each viewport hands on to Swing's
 * JEditorPane, which renders the HTML. What the help system listens for is kept: the property
 * changes "location", "contentLoading", "contentRendering" and "pilotLoading" of a viewport, a
 * back and forward history, and followed links going back through renderContent, so that a
 * subclass may catch addresses before they are shown.
 */
package ice.storm;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.SwingUtilities;

public class StormBase
{
  public StormBase()
  {
  }

  public void setComponentToolkitName(String name)
  {
    _toolkitName = name;
  }

  public String getComponentToolkitName()
  {
    return _toolkitName;
  }

  /**
   * Creates the named viewport and shows it in the container.
   */
  public void setContainer(Container container, String viewportName)
  {
    Viewport viewport = new Viewport(this, viewportName);
    _viewports.put(viewportName, viewport);
    container.setLayout(new BorderLayout());
    container.add(viewport.getComponent(), BorderLayout.CENTER);
  }

  public Viewport findViewportByName(String viewportName)
  {
    return (Viewport)_viewports.get(viewportName);
  }

  public HistoryManager getHistoryManager()
  {
    return _history;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener, String viewportName)
  {
    _listeners(viewportName).add(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener, String viewportName)
  {
    _listeners(viewportName).remove(listener);
  }

  /**
   * Empties the viewport.
   */
  public void clearContent(String mimeType, String viewportName)
  {
    final Viewport viewport = findViewportByName(viewportName);
    if (viewport != null)
      _onEventThread(new Runnable()
        {
          public void run()
          {
            viewport.clear();
          }
        }, true);
  }

  /**
   * Shows the content later, on the event thread, and returns at once.
   */
  public void renderContent(ContentLoader loader, String viewportName)
  {
    _render(loader, viewportName, false);
  }

  /**
   * Shows the location, resolved against the viewport's current page.
   */
  public void renderContent(String location, String mimeType, String viewportName)
  {
    Viewport viewport = findViewportByName(viewportName);
    try
    {
      URL base = (viewport == null) ? null : viewport.getURL();
      URL url = (base == null) ? new URL(location) : new URL(base, location);
      renderContent(new ContentLoader(url, mimeType), viewportName);
    }
    catch (MalformedURLException e)
    {
      firePropertyChange(viewportName, "contentLoading", "error");
    }
  }

  /**
   * Shows the content and returns once it is shown.
   */
  public void renderContentFully(ContentLoader loader, String viewportName)
  {
    _render(loader, viewportName, true);
  }

  public void dispose()
  {
    _listeners.clear();
    _viewports.clear();
  }

  /**
   * Tells the viewport's listeners of a change; the old value is always null.
   */
  void firePropertyChange(String viewportName, String property, Object newValue)
  {
    PropertyChangeEvent event = new PropertyChangeEvent(this, property, null, newValue);
    Object[] listeners = _listeners(viewportName).toArray();
    for (int i = 0; i < listeners.length; i++)
      ((PropertyChangeListener)listeners[i]).propertyChange(event);
  }

  private void _render(final ContentLoader loader, final String viewportName, boolean wait)
  {
    final Viewport viewport = findViewportByName(viewportName);
    if (viewport == null || loader.getURL() == null)
      return;
    _onEventThread(new Runnable()
      {
        public void run()
        {
          viewport.load(loader.getURL(), loader.getMimeType(), true);
        }
      }, wait);
  }

  private static void _onEventThread(Runnable task, boolean wait)
  {
    if (SwingUtilities.isEventDispatchThread())
      task.run();
    else if (!wait)
      SwingUtilities.invokeLater(task);
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(task);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        throw new RuntimeException(e.getCause());
      }
    }
  }

  private List _listeners(String viewportName)
  {
    List list = (List)_listeners.get(viewportName);
    if (list == null)
    {
      list = new ArrayList();
      _listeners.put(viewportName, list);
    }
    return list;
  }

  private String         _toolkitName;
  private HashMap        _viewports = new HashMap();
  private HashMap        _listeners = new HashMap();
  private HistoryManager _history = new HistoryManager(this);
}
