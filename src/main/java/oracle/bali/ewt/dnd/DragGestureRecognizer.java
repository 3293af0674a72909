/*
 * Asks the platform drag source for a default recognizer on the component and gives it one inner
 * listener. That listener wraps each recognized gesture in this package's DragGestureEvent and
 * calls every registered listener. With a null platform source, no recognizer exists, so no
 * gesture is ever reported and getComponent returns null.
 */
package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.util.Vector;

/**
 * Watches a component for the mouse gesture that begins a drag, and tells
 * its DragGestureListeners; it stands on the platform's
 * java.awt.dnd.DragGestureRecognizer.
 */
public class DragGestureRecognizer
{
  DragGestureRecognizer(java.awt.dnd.DragSource source, Component component,
                        int actions, DragGestureListener listener)
  {
    if (listener != null)
      _listeners.addElement(listener);
    _recognizer = (source == null) ? null : source.createDefaultDragGestureRecognizer(
                    component, actions,
                    new java.awt.dnd.DragGestureListener()
                    {
                      public void dragGestureRecognized(
                        java.awt.dnd.DragGestureEvent e)
                      {
                        DragGestureEvent event =
                          new DragGestureEvent(DragGestureRecognizer.this, e);
                        // The listeners are copied to an array first, so one added or removed
                        // during the calls affects only later gestures.
                        Object[] l = _listeners.toArray();
                        for (int i = 0; i < l.length; i++)
                          ((DragGestureListener) l[i]).dragGestureRecognized(
                            event);
                      }
                    });
  }

  public Component getComponent()
  {
    return (_recognizer == null) ? null : _recognizer.getComponent();
  }

  public void setComponent(Component component)
  {
    // Without a platform recognizer, moving it to another component does nothing.
    if (_recognizer != null)
      _recognizer.setComponent(component);
  }

  public void addDragGestureListener(DragGestureListener listener)
  {
    _listeners.addElement(listener);
  }

  public void removeDragGestureListener(DragGestureListener listener)
  {
    _listeners.removeElement(listener);
  }

  private final Vector _listeners = new Vector();
  private final java.awt.dnd.DragGestureRecognizer _recognizer;
}
