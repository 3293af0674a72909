package oracle.olap.awm.util;

import oracle.bali.ewt.dTree.DTree;

/**
 * The tree that the workspace manager's navigator and object pickers show; its callers use it
 * as the DTree it is.
 */
public class AwmDTree extends DTree
{
  public AwmDTree()
  {
    // Adds nothing to DTree; callers use its behaviour as it stands.
    super();
  }
}
