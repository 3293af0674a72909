/*
 * Lists the build jobs that are running as a navigator folder: each call to getChildren queries
 * BuildJobBO for the running jobs of the folder's data object and builds a new
 * ModelerBuildJobHistoryNode for each. The constructor hands a null ModelDO to ModelNode and then
 * sets the given workspace data object, a fixed label and an icon. Refresh, delete and child
 * creation are all turned off for the folder.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.businessobject.BuildJobBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.BuildJobRunningDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 *  A node for the modeler that represents the running build jobs.
 */
public class ModelerBuildJobRunningFolderNode extends ModelNode
{

  /**
   * The node type information for the ModelerBuildJobRunningFolderNode.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(
                                                ModelerBuildJobRunningFolderNode.class, 
                                                null,
                                                new NodeInfo[] {ModelerBuildJobHistoryNode.NODE_INFO});

   /**
   * Constructor.
   */
  public ModelerBuildJobRunningFolderNode(DataObject workSpaceDO)
  {
    // A null ModelDO leaves the data object null and the label unset in ModelNode; both are filled
    // in on the next lines.
    super((ModelDO)null);
    setDataObject(workSpaceDO);
    setLabel(ResourceUtils.getString("NAVIGATOR.MODELER.NODE.BUILDS.RUNNING.FOLDER"));
    setIconFile(ICON_FILENAME);
  }
  
  public boolean canRefresh() {
    return false;
  }

  /**
   * Cannot delete this node.
   */
  public boolean canDelete() {
    return false;
  }
  
  
  public Vector getChildren() {
    ArrayList list = null; 
    Vector   children = new Vector();
    
    try {    
      // The folder's data object, set in the constructor, selects whose running jobs are read.
      list = BuildJobBO.getJobRunning(getDataObject());
      for(Iterator it= list.iterator(); it.hasNext();) {
        BuildJobRunningDO buildDO = (BuildJobRunningDO)(it.next());
        // Running jobs use the same node class as history entries; its constructor labels the node
        // with the BuildJobRunningDO's qualified name.
        ModelerBuildJobHistoryNode node = new ModelerBuildJobHistoryNode(buildDO);
        children.add(node);       
      }
    }
    catch (SQLException e) {
      // On a SQL failure the error is logged and shown to the user, and whatever children were
      // built are still returned.
      Logger.logError("ModelerBuildJobRunningFolderNode.getChildren", e);
      MiscUtils.showError(e);
    }
    
    return children;
  }
  
  /**
   * Get data objects types supported as creatable children of the node.
   */
  public Class[] getCreateDataObjectTypes()
  {
    // A null result is read as no creatable types, so the popup menu stays empty.
    return null;
  }

  private static final String ICON_FILENAME = "dimensionFolder.gif";
  private boolean m_childNodeExpandable = true;
}
