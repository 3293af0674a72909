/*
 * Lists a dimension's levels as child nodes and creates new levels in that dimension. getChildren
 * reads the Dimension held as the base object of this node's ModelDO, orders its levels and wraps
 * each in a LevelDO and a ModelerLevelNode, both given this folder's workspace data object;
 * getNewDataObject targets the same Dimension.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.LevelDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Folder node listing a dimension's levels, sorted by AwmComparator. Its model object's base
 * object is the Dimension itself.
 */
public class ModelerLevelFolderNode extends ModelNode
{
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerLevelFolderNode.class, null, ModelerLevelNode.NODE_INFO);

    public ModelerLevelFolderNode(ModelDO modeldo, String label)
    {
        super(modeldo, label);
        setIconFile("levelFolder.gif");
    }

    /**
     * Neither refresh nor delete applies to the folder itself.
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
        // The levels are copied before sorting so the dimension's collection keeps its order; a
        // dimension without levels gives an empty Vector.
        Vector items = new Vector(dimension.getLevels());
        Collections.sort(items, new AwmComparator());
        Vector nodes = new Vector();
        for (Enumeration e = items.elements(); e.hasMoreElements(); )
        {
            // Each call builds new data objects and nodes, one per level.
            LevelDO itemDO = new LevelDO((BaseObject)e.nextElement());
            itemDO.setWorkspaceDO(getWorkspaceDO());
            ModelerLevelNode node = new ModelerLevelNode(itemDO, false);
            node.setWorkspaceDO(getWorkspaceDO());
            nodes.addElement(node);
        }
        return nodes;
    }

    public Class[] getCreateDataObjectTypes()
    {
        // LevelDO is the only type this folder offers to create.
        return new Class[] { LevelDO.class };
    }

    /**
     * The new level is created in the dimension that is this folder's base object.
     */
    public DataObject getNewDataObject(String name) throws Exception
    {
        LevelDO newDO = new LevelDO();
        newDO.setWorkspaceDO(getWorkspaceDO());
        getWorkspaceDO().getModelAW();
        newDO.createLevel((Dimension)getModelDO().getBaseObject());
        return newDO;
    }
}
