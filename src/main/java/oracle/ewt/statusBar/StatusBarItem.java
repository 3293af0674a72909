package oracle.ewt.statusBar;

import oracle.ewt.lwAWT.LWComponent;

/**
 * An item of a status bar; it may be resizable, taking a share of the
 * bar's spare width.
 */
public class StatusBarItem extends LWComponent
{
  public StatusBarItem()
  {
    this(false);
  }

  public StatusBarItem(boolean resizable)
  {
    _resizable = resizable;
  }

  public boolean isResizable()
  {
    return _resizable;
  }

  public void setResizable(boolean resizable)
  {
    _resizable = resizable;
    // The bar shares its spare width by this flag, so its layout must be redone.
    invalidate();
  }

  private boolean _resizable;
}
