package oracle.help.navigator.favoritesNavigator;

import oracle.bali.ewt.dTree.DTreeDeferredChild;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.help.common.TopicTreeNode;
import oracle.help.java.tree.TopicTreeModel;

/**
 * FavoriteItemFactory creates FavoriteBranchItems or FavoriteLeafItems 
 * based on TopicTreeNode data.
 *
 */
public class FavoriteItemFactory implements DTreeItemFactory {
  
    private FavoritesModel _model;
    
    /**
     * construct an instance of FavoriteItemFactory.  
     * This is used to provide a factory for dTree model
     * @param model (required) 
     */
    public FavoriteItemFactory(FavoritesModel model) { 
        _model = model;
    }

    /**
     * Creates a DTreeItem based on a data node and its parent
     * @param parent required
     * @param nodeIndex index
     * @return a DTreeItem
     */
    public DTreeItem createItem(DTreeDeferringParent parent, int nodeIndex) {
        // The model's node at nodeIndex; with no node there, no item is created.
        TopicTreeNode node = (TopicTreeNode)parent.getModel().getData(nodeIndex);
    
        if (node == null)
            return null;

        DTreeDeferredChild item = null;
        
        // A branch gets its own TopicTreeModel over the node and this factory, so its children are
        // also built here with the same favorites model.
        if (node.isBranch()) {
            item = new FavoriteBranchItem(new TopicTreeModel(node), this, _model);
        } else {
            item = new FavoriteLeafItem(_model);
        }

        // Links the node back to the tree item shown for it.
        node.setClientData(item);

        return (item);
    }
}
