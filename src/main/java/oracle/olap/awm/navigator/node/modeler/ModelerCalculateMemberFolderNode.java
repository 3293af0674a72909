/*
 * Lists a dimension's calculated members as child nodes and creates new permanent ones in that
 * dimension. getChildren reads the Dimension held as the base object of this node's ModelDO,
 * orders the members and picks a wrapper per member: session members get a plain ModelDO and a
 * session node, all others a PermCalcMemberDO and a permanent node. Only the permanent kind is
 * offered for creation.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.SessionCalculatedMember;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.PermCalcMemberDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Folder node listing a dimension's calculated members, permanent and session ones, sorted by
 * AwmComparator. Its model object's base object is the Dimension itself.
 */
public class ModelerCalculateMemberFolderNode extends ModelNode
{
    /**
     * The two child infos match the two node classes getChildren can build.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerCalculateMemberFolderNode.class, null,
                     new NodeInfo[] { ModelerCalculatePermMemberNode.NODE_INFO, ModelerCalculateSessMemberNode.NODE_INFO });

    public ModelerCalculateMemberFolderNode(ModelDO modeldo, String label)
    {
        super(modeldo, label);
        setIconFile("calculatedMemberFolder.gif");
    }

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
        // Sorting a copy leaves the dimension's own list in its order; with no members the result
        // is empty.
        Vector items = new Vector(dimension.getCalculatedMembers());
        Collections.sort(items, new AwmComparator());
        Vector nodes = new Vector();
        for (Enumeration e = items.elements(); e.hasMoreElements(); )
        {
            BaseObject member = (BaseObject)e.nextElement();
            // The instanceof test is the only split: a SessionCalculatedMember becomes a
            // ModelerCalculateSessMemberNode and any other BaseObject a
            // ModelerCalculatePermMemberNode, so a list holding one of each yields one node of
            // each class, in sorted order.
            boolean session = member instanceof SessionCalculatedMember;
            ModelDO itemDO = session ? new ModelDO(member) : new PermCalcMemberDO(member);
            itemDO.setWorkspaceDO(getWorkspaceDO());
            ModelNode node = session ? new ModelerCalculateSessMemberNode(itemDO, false)
                                     : new ModelerCalculatePermMemberNode(itemDO, false);
            node.setWorkspaceDO(getWorkspaceDO());
            nodes.addElement(node);
        }
        return nodes;
    }

    public Class[] getCreateDataObjectTypes()
    {
        // Session members are never created here; the only type offered is the permanent one.
        return new Class[] { PermCalcMemberDO.class };
    }

    /**
     * The new permanent calculated member is created in the dimension that is this folder's base
     * object.
     */
    public DataObject getNewDataObject(String name) throws Exception
    {
        PermCalcMemberDO newDO = new PermCalcMemberDO();
        newDO.setWorkspaceDO(getWorkspaceDO());
        getWorkspaceDO().getModelAW();
        newDO.createPermanentCalcMember((Dimension)getModelDO().getBaseObject());
        return newDO;
    }
}
