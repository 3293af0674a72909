package oracle.sysman.vtx;

/**
 * A Frame or Dialog that pseudo-modal children may block, through its proxy.
 */
public interface VtxPseudoModalParent
{
  /**
   * This proxy enables and disables this window for its children.
   */
  public VtxPseudoModalProxy getPseudoModalProxy();
}
