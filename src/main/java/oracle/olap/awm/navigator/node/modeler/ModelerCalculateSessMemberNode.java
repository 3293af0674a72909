package oracle.olap.awm.navigator.node.modeler;

import java.util.Vector;

import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;

// このオブジェクトは、セッション計算メンバーを表しています。
public class ModelerCalculateSessMemberNode extends ModelNode
{
   /**
    * NODE_INFO and getCreateDataObjectTypes both name ModelDO.
    */
   public static final NodeInfo NODE_INFO = new NodeInfo(ModelerCalculateSessMemberNode.class, ModelDO.class);

   private static final String ATTRIBUTE_ICON = "program.gif";

   private String m_nodeName = "";

   public ModelerCalculateSessMemberNode( ModelDO dobj, String nodeName)
   {
      super(dobj, nodeName);
   }

   // Constructor
   //
   public ModelerCalculateSessMemberNode(ModelDO dobj, boolean canExpand)
   {
      super(dobj, canExpand);
      setIconFile(ATTRIBUTE_ICON);
      setLabel(dobj.getName());

   }

   // Constructor
   // Parameter: dobj: DataObject
   // OUtputs:  Hold some information and pass it to super class.
   public ModelerCalculateSessMemberNode(ModelDO dobj)
   {
      super(dobj);
   }

   // Method ModelerCalculateSessMemberNode.getCreateDataObjectTypes()
   // Paremter: No.
   // OUtputs: A new class -- ModelDO class
   public Class[] getCreateDataObjectTypes()
   {
      return new Class[] { ModelDO.class };
   }

   // Method ModelerCalculateSessMember.canDelete()
   // Paremter: Nothing
   // Outputs: return  True
   public boolean canDelete()
   {
      return true;
   } //end of canDelete

   // Method ModelerCalculateSessMember.canRefresh()
   // Paremter: Nothing
   // Outputs: return  True
   public boolean canRefresh()
   {
      return true;
   }

   // Method ModelerCalculateSessMemberNode.getChildren()
   // Paremter:
   // Outputs:  Vector
   public Vector getChildren()
   {
      // A session calc member node never has children.
      return new Vector();
   }

   // Method ModelerCalculateSessMemberNode.getObjectMenuString()
   // Paremter:
   // Outputs:  String
   public String[] getObjectMenuString()
   {
      DataObject dobj = getDataObject();
      // The default label is "Model". A non-empty m_nodeName loses its last character, e.g.
      // "Members" becomes "Member". m_nodeName starts as "" here, so a ModelDO takes
      // fgetObjectMenuString.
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

   // Creates an attribute on the dimension owning this node's model object.
   public DataObject getNewDataObject(String q) throws Exception
   {
      Logger.logDebug("ModelerCalculateSessMemberNode.getNewDataObject", "("+q+")");

      ModelDO d = new ModelDO();
      d.setWorkspaceDO(getWorkspaceDO());
      getWorkspaceDO().getModelAW();

      // The owner of the model object's base object must be a Dimension, or this cast fails. The
      // attribute is created there and returned as a ModelDO.
      d.createAttribute( (Dimension)getModelDO().getBaseObject().getOwner() );
      return d;
   }
}
