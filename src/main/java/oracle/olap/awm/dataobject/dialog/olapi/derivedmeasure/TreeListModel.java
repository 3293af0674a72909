/*
 * Presents a tree model's nodes as a flat combo box list in preorder, walking a fresh preorder
 * enumeration on every call to find positions, and keeps the selected item separately from the
 * tree.
 */
package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import javax.swing.AbstractListModel;
import javax.swing.tree.TreeModel;

/**
 * Combo box model exposing the nodes of a tree model in preorder.
 */
class TreeListModel extends AbstractListModel
                    implements javax.swing.ComboBoxModel
{
    private TreeModel treeModel;
    private Object selectedObject;
  
    public TreeListModel(TreeModel treeModel)
    {
        this.treeModel = treeModel;
    }
  
    public int getSize()
    {
        // The size is counted by visiting every node, so each call costs a full walk of the tree.
        PreorderEnumeration enum1 = new PreorderEnumeration(treeModel);
        
        int size = 0;
        
        while (enum1.hasMoreElements()) {
            enum1.nextElement();
            size++;
        }
        
        return size;
    }
  
    public Object getElementAt(int index)
    {
        PreorderEnumeration enum1 = new PreorderEnumeration( treeModel );
        // Skips index nodes and returns the next one, so index 0 is the first node of the walk.
        for (int i = 0; i < index; i++) {
            enum1.nextElement();
        }
    
        return enum1.nextElement();
    }

    public void setSelectedItem( Object object ) 
    {
        // A change event with indexes -1, -1 fires only when the selection differs; setting the
        // same object, or null when nothing is selected, does nothing.
        if ((selectedObject != null && !selectedObject.equals(object)) ||
            selectedObject == null && object != null) {
            selectedObject = object;
            fireContentsChanged(this, -1, -1);
        }
    }

    public Object getSelectedItem()
    {
        return selectedObject;
    }
}
