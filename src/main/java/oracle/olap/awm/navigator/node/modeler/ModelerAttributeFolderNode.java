/*
 * Lists the attributes of one dimension as child nodes and creates new attributes in that
 * dimension. getChildren reads the Dimension held as the base object of this node's ModelDO,
 * orders its attributes and wraps each in an AttributeDO and a ModelerAttributeNode.
 * getNewDataObject uses the same Dimension as the target of a new attribute, and both the data
 * objects and the nodes get this folder's workspace data object.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.AttributeDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Folder node listing a dimension's attributes, sorted by AwmComparator. Its model object's base
 * object is the Dimension itself.
 */
public class ModelerAttributeFolderNode extends ModelNode
{
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerAttributeFolderNode.class, null, ModelerAttributeNode.NODE_INFO);

    public ModelerAttributeFolderNode(ModelDO modeldo, String label)
    {
        super(modeldo, label);
        setIconFile("attributeFolder.gif");
    }

    /**
     * The folder has no refresh or delete of its own; it only mirrors the dimension's attributes.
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
        Dimension dimension = (Dimension)((ModelDO)getDataObject()).getBaseObject();
        // Copying into a new Vector lets the sort reorder the copy without touching the
        // dimension's own collection; a dimension with no attributes yields an empty child list.
        Vector items = new Vector(dimension.getAttributes());
        Collections.sort(items, new AwmComparator());
        Vector nodes = new Vector();
        for (Enumeration e = items.elements(); e.hasMoreElements(); )
        {
            // Fresh data objects and nodes are built on every call, so children from an earlier
            // call are not reused.
            AttributeDO itemDO = new AttributeDO((BaseObject)e.nextElement());
            itemDO.setWorkspaceDO(getWorkspaceDO());
            ModelerAttributeNode node = new ModelerAttributeNode(itemDO, false);
            node.setWorkspaceDO(getWorkspaceDO());
            nodes.addElement(node);
        }
        return nodes;
    }

    public Class[] getCreateDataObjectTypes()
    {
        // AttributeDO is the only type this folder offers to create.
        return new Class[] { AttributeDO.class };
    }

    /**
     * The new attribute is created in the dimension that is this folder's base object.
     */
    public DataObject getNewDataObject(String name) throws Exception
    {
        AttributeDO newDO = new AttributeDO();
        newDO.setWorkspaceDO(getWorkspaceDO());
        getWorkspaceDO().getModelAW();
        newDO.createAttribute((Dimension)getModelDO().getBaseObject());
        return newDO;
    }
}
