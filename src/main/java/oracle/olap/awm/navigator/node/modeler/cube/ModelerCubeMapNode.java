package oracle.olap.awm.navigator.node.modeler.cube;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;

public class ModelerCubeMapNode extends ModelNode
{
  @Override
  public boolean canRefresh()
  {
    return true;
  }
  public ModelerCubeMapNode(ModelDO mdo, String label)
  {
    super(mdo,false);
    setIconFile(CUBE_MAP_ICON );
    setLabel(label);
    
  }
   /**
    * Ties this node class to CubeMapDO data objects.
    */
   public static final NodeInfo NODE_INFO = new NodeInfo(ModelerCubeMapNode.class, CubeMapDO.class);
   /**Disable Delete option **/
  @Override
  public boolean canDelete()
  {
   return false;
  }
  
   /**
   * Returns a string array which is used to construct  menu
   * for this node
   *
   * @return an array of strings which are used to create context menu
   */
  @Override
  public String[] getObjectMenuString()
  {
    DataObject childDO = getDataObject();
    String[] retValue = new String[1];

    // This default label is kept when the node's data object is not a ModelDO.
    retValue[0] = "Model";  //NOI18N
    if (childDO instanceof ModelDO)
    {
      ModelDO mdo = (ModelDO) getDataObject();
      // For a non-empty node name, the label drops its last character. An empty name falls back to
      // the ModelDO's own menu string.
      if (m_nodeName.length() > 0)
        retValue[0] = m_nodeName.substring(0, m_nodeName.length() - 1);
      else
        retValue[0] = mdo.fgetObjectMenuString();
    }

    return retValue;
  }

  /**
   * Returns null; this node creates no data objects.
   */
  @Override
  public Class[] getCreateDataObjectTypes()
  {
    // Null means this node offers no data object types to create.
    return null;
  }
  
    private final static String CUBE_MAP_ICON = "cubeMap.gif";    //NOI18N
    private String m_nodeName = "";
}
