package oracle.ewt.lwAWT.lwWindow;

/**
 * The kind of a lightweight window, which sets what the user may do with
 * it: a frame may be moved, resized, minimized, maximized and closed; a
 * dialog may be moved and closed; a palette may be moved, resized and
 * closed.
 */
public class WindowType
{
  public static final WindowType FRAME =
    new WindowType("frame", true, true, true, true, true);

  /**
   * The arguments run movable, resizable, minimizable, maximizable, closable; a dialog is only
   * movable and closable.
   */
  public static final WindowType DIALOG =
    new WindowType("dialog", true, false, false, false, true);

  public static final WindowType PALETTE =
    new WindowType("palette", true, true, false, false, true);

  /**
   * Protected so subclasses can add types; the flags are final, so a type never changes once made.
   */
  protected WindowType(String name, boolean movable, boolean resizable,
                       boolean minimizable, boolean maximizable,
                       boolean closable)
  {
    _name = name;
    _movable = movable;
    _resizable = resizable;
    _minimizable = minimizable;
    _maximizable = maximizable;
    _closable = closable;
  }

  /**
   * Gives the window what this type allows.
   */
  public void setDefaults(LWWindow window)
  {
    // Sets all five flags, overwriting what the window had; set single flags after this call if
    // they should differ from the type.
    window.setMovable(_movable);
    window.setResizable(_resizable);
    window.setMinimizable(_minimizable);
    window.setMaximizable(_maximizable);
    window.setClosable(_closable);
  }

  public String toString()
  {
    return _name;
  }

  private final String _name;
  private final boolean _movable;
  private final boolean _resizable;
  private final boolean _minimizable;
  private final boolean _maximizable;
  private final boolean _closable;
}
