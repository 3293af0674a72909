package oracle.sysman.vtx;

/**
 * A window that may be pseudo-modal: while it shows, its parent takes no input, but the parent's
 * thread is not blocked as by a modal dialog.
 */
public interface VtxPseudoModalChild
{
  public boolean isPseudoModal();

  /**
   * A child that is a Window is also released by the proxy when it is hidden or closed.
   */
  public void setPseudoModal(boolean pseudoModal);
}
