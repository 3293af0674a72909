package oracle.olap.awm.navigator.node.modeler;

import oracle.olap.awm.dataobject.modeler.BuildJobHistoryDO;
import oracle.olap.awm.dataobject.modeler.BuildJobRunningDO;
import oracle.olap.awm.dataobject.modeler.BuildJobScheduleDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 *  A node for the modeler that represents a single build job.
 */
public class ModelerBuildJobHistoryNode extends ModelNode
{

  /**
   * The node type information for the ModelerBuildJobHistoryNode.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(
                                                ModelerBuildJobHistoryNode.class, BuildJobHistoryDO.class);

   /**
   * Constructor.
   */
  public ModelerBuildJobHistoryNode(ModelDO modelDO)
  {
    // One class serves history, running and scheduled jobs. The label starts as the plain name and
    // is replaced by the qualified name of whichever job type the object is. The icon chosen by
    // the superclass is overridden.
    super(modelDO, false);
    setDataObject(modelDO);
    setIconFile(ICON_FILENAME);
    setLabel(modelDO.getName());    
    
    if (modelDO instanceof BuildJobHistoryDO)
      setLabel(((BuildJobHistoryDO)modelDO).getQualifiedName());
      
    if (modelDO instanceof BuildJobScheduleDO)
      setLabel(((BuildJobScheduleDO)modelDO).getQualifiedName());
      
    if (modelDO instanceof BuildJobRunningDO)
      setLabel(((BuildJobRunningDO)modelDO).getQualifiedName());
  }
  
  public boolean canRefresh() {
    return true;
  }
  
  public Class[] getCreateDataObjectTypes()
  {
    // No creatable types, so no build items appear in the popup menu.
    return null;
  }

  /**
   * The name of the object this node represents, if it's one of the special
   * ones per object.
   */
  private String m_nodeName = "";
  private static final String ICON_FILENAME = "level.gif";
}
