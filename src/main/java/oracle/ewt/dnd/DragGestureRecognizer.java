/*
 * Wraps the drag source's default AWT recognizer for a component. It forwards the component and
 * source actions to that recognizer and turns each recognized gesture into an EWT DragGestureEvent
 * for the listener.
 */
package oracle.ewt.dnd;

import java.awt.Component;

/**
 * Recognizes the platform's drag gesture on a component; it stands on the
 * AWT recognizer.
 */
public class DragGestureRecognizer
{
  DragGestureRecognizer(java.awt.dnd.DragSource source, Component component,
                        int actions, final DragGestureListener listener)
  {
    // Created once and kept, so the setters below change this recognizer instead of replacing it;
    // with a null listener, gestures are recognized but ignored.
    _recognizer = source.createDefaultDragGestureRecognizer(
      component, actions, new java.awt.dnd.DragGestureListener()
      {
        public void dragGestureRecognized(java.awt.dnd.DragGestureEvent e)
        {
          if (listener != null)
            listener.dragGestureRecognized(new DragGestureEvent(e));
        }
      });
  }

  public void setComponent(Component component)
  {
    _recognizer.setComponent(component);
  }

  public Component getComponent()
  {
    return _recognizer.getComponent();
  }

  public void setSourceActions(int actions)
  {
    _recognizer.setSourceActions(actions);
  }

  public int getSourceActions()
  {
    return _recognizer.getSourceActions();
  }

  private final java.awt.dnd.DragGestureRecognizer _recognizer;
}
