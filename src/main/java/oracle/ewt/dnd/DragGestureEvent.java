/*
 * Wraps an AWT drag gesture event so EWT code can start a drag and follow it through EWT listener
 * and event types. The queries pass straight to the AWT event. startDrag gives AWT a listener that
 * turns each AWT drag source callback into the matching EWT event for the given listener.
 */
package oracle.ewt.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.util.EventObject;

/**
 * The user started to drag from a component; startDrag begins the drag.
 */
public class DragGestureEvent extends EventObject
{
  DragGestureEvent(java.awt.dnd.DragGestureEvent event)
  {
    // The source comes from the AWT event, so getSource returns what AWT reported.
    super(event.getSource());
    _event = event;
  }

  public Component getComponent()
  {
    return _event.getComponent();
  }

  public Point getDragOrigin()
  {
    return _event.getDragOrigin();
  }

  public int getDragAction()
  {
    return _event.getDragAction();
  }

  /**
   * Starts the drag of the transferable; the listener follows it.
   */
  public void startDrag(Cursor dragCursor, Transferable transferable,
                        final DragSourceListener listener)
  {
    // Each callback builds a new EWT wrapper around the AWT event; with a null listener the drag
    // still runs, but no one is notified.
    _event.startDrag(dragCursor, transferable,
                     new java.awt.dnd.DragSourceListener()
    {
      public void dragEnter(java.awt.dnd.DragSourceDragEvent e)
      {
        if (listener != null)
          listener.dragEnter(new DragSourceDragEvent(e));
      }

      public void dragOver(java.awt.dnd.DragSourceDragEvent e)
      {
        if (listener != null)
          listener.dragOver(new DragSourceDragEvent(e));
      }

      public void dropActionChanged(java.awt.dnd.DragSourceDragEvent e)
      {
        if (listener != null)
          listener.dropActionChanged(new DragSourceDragEvent(e));
      }

      public void dragExit(java.awt.dnd.DragSourceEvent e)
      {
        if (listener != null)
          listener.dragExit(new DragSourceEvent(e));
      }

      public void dragDropEnd(java.awt.dnd.DragSourceDropEvent e)
      {
        if (listener != null)
          listener.dragDropEnd(new DragSourceDropEvent(e));
      }
    });
  }

  private final java.awt.dnd.DragGestureEvent _event;
}
