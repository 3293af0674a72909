package oracle.olap.awm.navigator.node.olapcatalog;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.navigator.node.aw.AwNode;

/**
 * A workspace that owns cubes of the OLAP catalog, shown under its schema. The frame's refresh and
 * modify wizards act on the selected one.
 */
public class AWorkspaceNode extends AwNode
{
  private static final String ICON_FILENAME = "workspace.gif";

  public AWorkspaceNode(WorkspaceDO wsDO)
  {
    // Defaults to a workspace that does not come from the OLAP catalog.
    this(wsDO, false);
  }

  /**
   * @param fromOlapCatalog true when the workspace's source is the OLAP catalog ("OC").
   */
  public AWorkspaceNode(WorkspaceDO wsDO, boolean fromOlapCatalog)
  {
    super(ICON_FILENAME, false);
    m_fromOlapCatalog = fromOlapCatalog;
    // The same WorkspaceDO serves as both the data object and the workspace, and its name becomes
    // the label.
    setDataObject(wsDO);
    setWorkspaceDO(wsDO);
    setLabel(wsDO.getName());
  }

  public boolean isFromOlapCatalog()
  {
    return m_fromOlapCatalog;
  }

  private final boolean m_fromOlapCatalog;
}
