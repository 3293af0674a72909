package oracle.bali.ewt.dTree;

/**
 * The top item of a DTree, the one that DTree.setRoot takes.
 */
public interface DTreeRootItem extends DTreeItem
{
}
