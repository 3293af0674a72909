/*
 * Wraps a java.awt.dnd.DragGestureEvent so listeners of this package see their own event types.
 * The getters hand on to the wrapped event, and startDrag does too after wrapping the caller's
 * DragSourceListener. The adapter built by _adapt turns each platform drag-source callback into
 * this package's matching event, each with its own DragSourceContext around the platform context,
 * and calls the same-named method of the caller's listener. The event's source is the recognizer,
 * not the component.
 */
package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.util.EventObject;

/**
 * The user began to drag from a component; startDrag starts the drag of
 * some data.  The source is the DragGestureRecognizer.
 */
public class DragGestureEvent extends EventObject
{
  /**
   * Package-private: DragGestureRecognizer builds one for each gesture the platform reports.
   */
  DragGestureEvent(DragGestureRecognizer recognizer,
                   java.awt.dnd.DragGestureEvent event)
  {
    super(recognizer);
    _event = event;
  }

  public Component getComponent()
  {
    return _event.getComponent();
  }

  /** Where the drag began, in the component. */
  public Point getDragOrigin()
  {
    return _event.getDragOrigin();
  }

  public InputEvent getTriggerEvent()
  {
    return _event.getTriggerEvent();
  }

  /** The input events of the gesture. */
  public Object[] toArray()
  {
    return _event.toArray();
  }

  public int getDragAction()
  {
    return _event.getDragAction();
  }

  public void startDrag(Cursor cursor, Transferable transferable,
                        DragSourceListener listener)
  {
    _event.startDrag(cursor, transferable, _adapt(listener));
  }

  /**
   * Starts the drag showing an image at the offset from the cursor, where
   * the platform can.
   */
  public void startDrag(Cursor cursor, Image image, Point offset,
                        Transferable transferable,
                        DragSourceListener listener)
  {
    // Without an image, or where the platform can't show drag images, the drag starts with the
    // cursor alone, so callers need no check of their own.
    if (image != null && java.awt.dnd.DragSource.isDragImageSupported())
      _event.startDrag(cursor, image, offset, transferable, _adapt(listener));
    else
      _event.startDrag(cursor, transferable, _adapt(listener));
  }

  private static java.awt.dnd.DragSourceListener _adapt(
    final DragSourceListener listener)
  {
    // No adapter is made for a null listener, and null is passed to the platform startDrag as
    // given.
    if (listener == null)
      return null;

    return new java.awt.dnd.DragSourceListener()
    {
      public void dragEnter(java.awt.dnd.DragSourceDragEvent e)
      {
        listener.dragEnter(new DragSourceDragEvent(_context(e), e));
      }

      public void dragOver(java.awt.dnd.DragSourceDragEvent e)
      {
        listener.dragOver(new DragSourceDragEvent(_context(e), e));
      }

      public void dropActionChanged(java.awt.dnd.DragSourceDragEvent e)
      {
        listener.dropActionChanged(new DragSourceDragEvent(_context(e), e));
      }

      public void dragExit(java.awt.dnd.DragSourceEvent e)
      {
        listener.dragExit(new DragSourceEvent(_context(e), e));
      }

      public void dragDropEnd(java.awt.dnd.DragSourceDropEvent e)
      {
        listener.dragDropEnd(new DragSourceDropEvent(_context(e), e));
      }
    };
  }

  /**
   * Each callback gets a new wrapper around the platform context, so wrappers from two callbacks
   * are different objects.
   */
  private static DragSourceContext _context(java.awt.dnd.DragSourceEvent e)
  {
    return new DragSourceContext(e.getDragSourceContext());
  }

  private final java.awt.dnd.DragGestureEvent _event;
}
