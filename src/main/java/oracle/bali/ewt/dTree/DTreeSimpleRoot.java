package oracle.bali.ewt.dTree;

/**
 * The top item of a DTree that holds the tree's items; it has no label or
 * icon, and the tree does not show it unless told to.
 */
public class DTreeSimpleRoot extends DTreeSimpleParent
  implements DTreeRootItem
{
  public DTreeSimpleRoot()
  {
    // No label or icon, so toString gives Object's text.
    super(null, null);
  }
}
