package oracle.olap.awm.navigator.node.modeler;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Folder node listing a dimension's hierarchies, sorted by AwmComparator. Its model object's base
 * object is the Dimension itself.
 */
public class ModelerHierFolderNode extends ModelNode
{
    /**
     * Declares ModelerHierNode as the single child type of this folder.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerHierFolderNode.class, null, ModelerHierNode.NODE_INFO);

    public ModelerHierFolderNode(ModelDO modeldo, String label)
    {
        super(modeldo, label);
        setIconFile("hierarchyFolder.gif");
    }

    /**
     * The folder can be neither refreshed nor deleted.
     */
    public boolean canRefresh()
    {
        return false;
    }

    public boolean canDelete()
    {
        return false;
    }

    public Vector getChildren()
    {
        // The folder must wrap a ModelDO whose base object is a Dimension, or these casts throw
        // ClassCastException.
        Dimension dimension = (Dimension)((ModelDO)getDataObject()).getBaseObject();
        // The hierarchies are copied into a new Vector, so sorting never reorders the dimension's
        // own collection.
        Vector items = new Vector(dimension.getHierarchies());
        Collections.sort(items, new AwmComparator());
        Vector nodes = new Vector();
        for (Enumeration e = items.elements(); e.hasMoreElements(); )
        {
            HierarchyDO itemDO = new HierarchyDO((BaseObject)e.nextElement());
            // The data object and its node both get this folder's workspace, so every child shares
            // it.
            itemDO.setWorkspaceDO(getWorkspaceDO());
            ModelerHierNode node = new ModelerHierNode(itemDO, false);
            node.setWorkspaceDO(getWorkspaceDO());
            nodes.addElement(node);
        }
        return nodes;
    }

    public Class[] getCreateDataObjectTypes()
    {
        return new Class[] { HierarchyDO.class };
    }

    /**
     * The create item names the hierarchy's display type, not the folder's label less its last letter.
     */
    public String[] getObjectMenuString()
    {
        return new String[] { DataObjectUtils.getObjectTypeDisplayName(HierarchyDO.class) };
    }

    /**
     * The new hierarchy is created in the dimension that is this folder's base object.
     */
    public DataObject getNewDataObject(String name) throws Exception
    {
        HierarchyDO newDO = new HierarchyDO();
        newDO.setWorkspaceDO(getWorkspaceDO());
        getWorkspaceDO().getModelAW();
        // The cast assumes the same Dimension base object that getChildren lists from.
        newDO.createHierarchy((Dimension)getModelDO().getBaseObject());
        return newDO;
    }
}
