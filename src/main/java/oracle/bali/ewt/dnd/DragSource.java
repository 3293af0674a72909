package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.awt.Cursor;

/**
 * Where drags start: it makes the DragGestureRecognizers of components.
 * It stands on java.awt.dnd.DragSource, whose drag cursors it offers.
 */
public class DragSource
{
  /**
   * The platform's own drag cursors.
   */
  public static final Cursor DefaultCopyDrop =
    java.awt.dnd.DragSource.DefaultCopyDrop;
  public static final Cursor DefaultMoveDrop =
    java.awt.dnd.DragSource.DefaultMoveDrop;
  public static final Cursor DefaultLinkDrop =
    java.awt.dnd.DragSource.DefaultLinkDrop;
  public static final Cursor DefaultCopyNoDrop =
    java.awt.dnd.DragSource.DefaultCopyNoDrop;
  public static final Cursor DefaultMoveNoDrop =
    java.awt.dnd.DragSource.DefaultMoveNoDrop;
  public static final Cursor DefaultLinkNoDrop =
    java.awt.dnd.DragSource.DefaultLinkNoDrop;

  public DragSource()
  {
  }

  public static DragSource getDefaultDragSource()
  {
    // Made on the first call and returned from then on.
    if (_sDefault == null)
      _sDefault = new DragSource();
    return _sDefault;
  }

  /**
   * Makes a recognizer telling the listener when the user drags from the
   * component with one of the actions (java.awt.dnd.DnDConstants).
   */
  public DragGestureRecognizer createDefaultDragGestureRecognizer(
    Component component, int actions, DragGestureListener listener)
  {
    // Every call makes a new recognizer.
    return new DragGestureRecognizer(_getAWTSource(), component, actions,
                                     listener);
  }

  /**
   * The platform drag source; none where there is no display (a headless
   * run), so no drag ever starts.
   */
  private java.awt.dnd.DragSource _getAWTSource()
  {
    // The AWT default drag source throws HeadlessException without a display, so it is only asked
    // for when there is one; while headless it stays null and is checked again on each call.
    if (_awtSource == null && !java.awt.GraphicsEnvironment.isHeadless())
      _awtSource = java.awt.dnd.DragSource.getDefaultDragSource();
    return _awtSource;
  }

  private java.awt.dnd.DragSource _awtSource;
  private static DragSource _sDefault;
}
