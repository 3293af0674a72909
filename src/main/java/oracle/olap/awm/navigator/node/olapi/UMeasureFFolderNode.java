/*
 * Lists a workspace's measure folders as UMeasureFNode children, sorted by AwmComparator, and
 * creates new measure folders from this node. The WorkspaceDO passed to the constructor is the
 * node's data object. getChildren and getNewDataObject both cast it back to WorkspaceDO, so it
 * must stay of that type.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.util.Collections;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Navigator folder of the measure folders of an 11g workspace (WorkspaceDO.getMeasureFolderDOs),
 * as ModelerMeasureFFolderNode is of a 10g one; new measure folders are created from it.
 */
public class UMeasureFFolderNode extends BaseNode
{
  /**
   * Only UMeasureFNode is registered as a child kind, matching the nodes that getChildren builds.
   */
  public static final NodeInfo NODE_INFO =
    new NodeInfo(UMeasureFFolderNode.class, null, new NodeInfo[] { UMeasureFNode.NODE_INFO });

  public UMeasureFFolderNode(WorkspaceDO wdo)
  {
    super("measureFolder.gif", true);
    setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASUREF_FOLDER.LABEL"));
    setDataObject(wdo);
    setDatabaseDO(wdo.getDatabaseDO());
  }

  public boolean isFolder()
  {
    return true;
  }

  public Vector getChildren()
  {
    Vector children = new Vector();
    // The children are rebuilt from getMeasureFolderDOs on every call.
    for (UMeasureFolderDO folder : ((WorkspaceDO)getDataObject()).getMeasureFolderDOs())
      children.add(new UMeasureFNode(folder));
    Collections.sort(children, new AwmComparator());
    return children;
  }

  public Class[] getCreateDataObjectTypes()
  {
    return new Class[] { UMeasureFolderDO.class };
  }

  public String[] getObjectMenuString()
  {
    // One menu string is returned, matching the single type that getCreateDataObjectTypes offers.
    return new String[] { ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_MEASUREFOLDERFOLDER.LABEL") };
  }

  public boolean isAddCreateMenuPrefix()
  {
    return false;
  }

  public DataObject getNewDataObject(String type) throws Exception
  {
    // The new folder gets this workspace and null for its other two constructor arguments.
    return new UMeasureFolderDO((WorkspaceDO)getDataObject(), null, null);
  }
}
