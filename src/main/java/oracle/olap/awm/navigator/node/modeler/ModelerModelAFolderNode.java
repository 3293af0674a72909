/*
 * Lists a dimension's models as child nodes, each a ModelADO wrapped in a ModelerModelANode.
 * getChildren reads the Dimension held as the base object of this node's ModelDO and orders a copy
 * of its models. This folder overrides neither getCreateDataObjectTypes nor getNewDataObject.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.ModelADO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Folder node listing a dimension's models, sorted by AwmComparator. Its model object's base
 * object is the Dimension itself.
 */
public class ModelerModelAFolderNode extends ModelNode
{
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerModelAFolderNode.class, null, ModelerModelANode.NODE_INFO);

    public ModelerModelAFolderNode(ModelDO modeldo, String label)
    {
        super(modeldo, label);
        setIconFile("modelFolder.gif");
    }

    /**
     * The folder can be neither refreshed nor deleted on its own.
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
        // Sorting the copy leaves the dimension's list untouched; no models means no children.
        Vector items = new Vector(dimension.getModels());
        Collections.sort(items, new AwmComparator());
        Vector nodes = new Vector();
        for (Enumeration e = items.elements(); e.hasMoreElements(); )
        {
            // The workspace data object goes to both the ModelADO and the node.
            ModelADO itemDO = new ModelADO((BaseObject)e.nextElement());
            itemDO.setWorkspaceDO(getWorkspaceDO());
            ModelerModelANode node = new ModelerModelANode(itemDO, false);
            node.setWorkspaceDO(getWorkspaceDO());
            nodes.addElement(node);
        }
        return nodes;
    }
}
