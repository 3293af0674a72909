package oracle.ewt.lwAWT;

import java.awt.Component;

/**
 * A window that remembers the last component of it that had the focus.
 */
public interface FocusRoot
{
  /**
   * Records comp as the last component of this window to have had the focus.
   */
  public void setRootFocusOwner(Component comp);
  public Component getRootFocusOwner();
}
