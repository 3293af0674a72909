/*
 * Represents a language as a node in the modeler navigator, with nothing to create or delete. Its
 * menu label comes from the data object's type, either a ModelDO's menu string or a trimmed node
 * name.
 */
package oracle.olap.awm.navigator.node.modeler;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

public class ModelerLanguageNode extends ModelNode
{
  public static final NodeInfo NODE_INFO =
    new NodeInfo(ModelerLanguageNode.class, ModelerLanguageNode.class);

  private static final String LANGUAGE_ICON = "language.gif";

  public ModelerLanguageNode( ModelDO mdo, String name )
  {
    super( mdo, name );
    setIconFile( LANGUAGE_ICON );
    // Only the name-based constructor marks the node as not expandable.
    setExpandable( Boolean.FALSE );
  }

  public ModelerLanguageNode( ModelDO mdo )
  {
    super( mdo );
    setIconFile( LANGUAGE_ICON );
  }

  // When getting new data object
  public Class[] getCreateDataObjectTypes()
  {
    // Returns null because no data object can be created from this node.
    return null;
  }

  public boolean canDelete(){   return false;   }

  public boolean canRefresh()  {    return true;   }

  public String[] getObjectMenuString()
  {
    DataObject obj = this.getDataObject();
    String[] popupLabel = new String[1];
    popupLabel[0] = "Model";
    // For a ModelDO, the empty m_nodeName selects fgetObjectMenuString; other data objects keep
    // "Model" unless they are a WorkspaceDO.
    if (obj instanceof ModelDO)
    {
      ModelDO mDO = (ModelDO)getDataObject();
      if (m_nodeName.length() > 0)
        popupLabel[0] = m_nodeName.substring(0,m_nodeName.length() - 1);
      else
        popupLabel[0] = mDO.fgetObjectMenuString();
    }else if (obj instanceof WorkspaceDO){
      popupLabel[0] = m_nodeName.substring(0,m_nodeName.length() - 1);
    }
    return popupLabel;
  }


  private String m_nodeName = "";
}
