package oracle.ewt.dnd;

import java.awt.Component;

/**
 * Starts drags from components; it stands on the AWT drag source.
 */
public class DragSource
{
  private DragSource(java.awt.dnd.DragSource source)
  {
    _source = source;
  }

  /**
   * The AWT default drag source is wrapped once, lazily. The class lock keeps two threads from
   * each making a wrapper.
   */
  public static DragSource getDefaultDragSource()
  {
    synchronized (DragSource.class)
    {
      if (_sDefault == null)
        _sDefault = new DragSource(java.awt.dnd.DragSource.getDefaultDragSource());
      return _sDefault;
    }
  }

  /**
   * A recognizer of the platform's drag gesture on the component, for the
   * actions, that tells the listener.
   */
  public DragGestureRecognizer createDefaultDragGestureRecognizer(
    Component component, int actions, DragGestureListener listener)
  {
    // Every call makes a new recognizer; recognizers are never cached or shared.
    return new DragGestureRecognizer(_source, component, actions, listener);
  }

  private final java.awt.dnd.DragSource _source;
  private static DragSource _sDefault;
}
