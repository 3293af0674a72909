/*
 * Drives ModelAdapter against a proxy DataDirector that logs each call in _calls and keeps the
 * listener the model registers on it. The tests check three things. Director events pass through
 * the model to its ModelListeners. A page change reaches the director as changeEdgeCurrentHPos.
 * Setting no director removes the listener and makes gestures return false.
 */
package oracle.dss.dataView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.WaitDataAvailableEvent;

import org.junit.Test;

public class ModelAdapterTest
{
  /**
   * Each entry holds the method name, then the raw argument array, in call order; the tests read
   * the last entry.
   */
  private final List<Object[]> _calls = new ArrayList<Object[]>();
  /**
   * Set when the model calls addDataDirectorListener; the tests fire director events through it.
   */
  private DataDirectorListener _listener;

  // A data director that records the calls it gets and accepts every change.
  private DataDirector director()
  {
    return (DataDirector)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {DataDirector.class}, (proxy, method, args) -> {
        if (method.getName().equals("addDataDirectorListener"))
          _listener = (DataDirectorListener)args[0];
        _calls.add(new Object[] {method.getName(), args});
        // Boolean methods answer true, so every change is accepted; all other methods return null.
        return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
      });
  }

  private static ModelAdapter model()
  {
    return new ModelAdapter() {
      // The anonymous subclass overrides setSupportedDataLayerFlags with an empty body, so no
      // data-layer flags are set.
      protected void setSupportedDataLayerFlags() {}
    };
  }

  // The view hears of new data through the model, which listens to its data director.
  @Test
  public void directorEventsReachTheViewAndAPageChangeGoesToThePageEdge() throws Exception
  {
    ModelAdapter model = model();
    final List<Object> heard = new ArrayList<Object>();
    model.addModelListener(new ModelListener() {
      public void modelDataChanged(DataChangedEvent e) { heard.add(e); }
      public void modelDataAvailable(DataAvailableEvent e) { heard.add(e); }
      public void modelWaitDataAvailable(WaitDataAvailableEvent e) { heard.add(e); }
    });
    model.setDataDirector(director());
    DataAvailableEvent event = new DataAvailableEvent(this, null);
    // The event is fired on the listener the model registered, so it reaches the model listener
    // only by way of the model.
    _listener.viewDataAvailable(event);
    assertEquals(1, heard.size());
    assertSame(event, heard.get(0));

    int[] hPos = {1, 3};
    assertTrue(model.pageChangeHappened(null, hPos, 1));
    Object[] call = _calls.get(_calls.size() - 1);
    // The last recorded call passes edge 2 and the very position array given to
    // pageChangeHappened.
    assertEquals("changeEdgeCurrentHPos", call[0]);
    assertEquals(2, ((Object[])call[1])[0]);
    assertArrayEquals(hPos, (int[])((Object[])call[1])[1]);
  }

  // A new director replaces the old one as the source of events; without one, gestures change nothing.
  @Test
  public void replacedDirectorIsNoLongerHeardAndNoDirectorRefusesGestures() throws Exception
  {
    ModelAdapter model = model();
    DataDirector first = director();
    model.setDataDirector(first);
    // Replacing the director with null makes the model remove its listener from the first
    // director.
    model.setDataDirector(null);
    assertEquals("removeDataDirectorListener", _calls.get(_calls.size() - 1)[0]);
    // With no director, both drill and page gestures return false.
    assertFalse(model.drillGestureHappened((DataviewCommon)null, 0, 0, 0, 0));
    assertFalse(model.pageChangeHappened(null, new int[] {0}, 0));
  }
}
