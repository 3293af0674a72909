package oracle.olap.awm.navigator.node.modeler;

import java.util.Vector;

import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.modeler.PermCalcMemberDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;

// このオブジェクトは、永続計算メンバーを表しています。

public class ModelerCalculatePermMemberNode extends ModelNode
{
   /**
    * NODE_INFO names PermCalcMemberDO, while the constructors take a ModelDO.
    */
   public static final NodeInfo NODE_INFO = new NodeInfo(ModelerCalculatePermMemberNode.class, PermCalcMemberDO.class);

   private static final String ATTRIBUTE_ICON = "program.gif";

   private String m_nodeName = "";

   public ModelerCalculatePermMemberNode( ModelDO dobj, String nodeName)
   {
     super(dobj, nodeName);
   }

   // Constructor
   //
   public ModelerCalculatePermMemberNode(ModelDO dobj, boolean canExpand)
   {
      super(dobj, canExpand);
      setIconFile(ATTRIBUTE_ICON);
      setLabel(dobj.getName());
   }

   // Constructor
   // Parameter: dobj: DataObject
   // OUtputs:  Hold some information and pass it to super class.
   public ModelerCalculatePermMemberNode(ModelDO dobj)
   {
      super(dobj);
   }

   // Method ModelerCalculatePermMember.getCreateDataObjectTypes()
   // Paremter: No.
   // OUtputs: A new class -- PermCalcMemberDO class
   public Class[] getCreateDataObjectTypes()
   {
      return new Class[] { PermCalcMemberDO.class };
   }

   // Method ModelerCalculatePermMemberNode.canDelete()
   // Paremter: Nothing
   // Outputs: return  True
   public boolean canDelete()
   {
      return true;
   }

   // Method ModelerCalculatePermMemberNode.canRefresh()
   // Paremter: Nothing
   // Outputs: return  True
   public boolean canRefresh()
   {
      return true;
   }

   // Method ModelerCalculatePermMemberNode.getChildren()
   // Paremter:
   // Outputs: vector
   public Vector getChildren()
   {
      // A permanent calc member node never has children.
      return new Vector();
   }

   // Method ModelerCalculatePermMemberNode.getObjectMenuString()
   // Paremter:
   // Outputs: String
   public String[] getObjectMenuString()
   {
      DataObject dobj = getDataObject();
      // The default label is "Model". A non-empty m_nodeName loses its last character, e.g.
      // "Members" becomes "Member". m_nodeName starts as "" and is not set in this class, so a
      // ModelDO takes fgetObjectMenuString.
      String  s[] = new String[1];
      s[0] = "Model";
      if (dobj instanceof ModelDO ) {
         ModelDO odobj = (ModelDO)getDataObject();
         if( m_nodeName.length() > 0 )
         {
            s[0] = m_nodeName.substring( 0, m_nodeName.length() - 1 );

         }
         else
         {
            s[0] = odobj.fgetObjectMenuString() ;
         }
      }
      else if ( dobj instanceof WorkspaceDO )
      {
         s[0] = m_nodeName.substring( 0, m_nodeName.length() - 1 );
      }
      return ( s );
   }

   // Creates a permanent calculated member on the dimension owning this node's model object.
   public DataObject getNewDataObject(String q) throws Exception
   {
      Logger.logDebug("ModelerCalculatePermMemberNode.getNewDataObject", "("+q+")");

      PermCalcMemberDO pcd = new PermCalcMemberDO();
      pcd.setWorkspaceDO(getWorkspaceDO());
      getWorkspaceDO().getModelAW();
      // The owner of the model object's base object must be a Dimension, or this cast fails. The
      // member is created on that dimension.
      pcd.createPermanentCalcMember( (Dimension)getModelDO().getBaseObject().getOwner() );
      return pcd;
   }
}
