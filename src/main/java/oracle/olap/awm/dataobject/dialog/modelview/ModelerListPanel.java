package oracle.olap.awm.dataobject.dialog.modelview;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.modeler.ModelerBuildJobHistoryFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerBuildJobRunningFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerBuildJobScheduledFolderNode;

/**
 * The right pane of a folder of maintenance jobs (past, running or scheduled): the list of its
 * jobs, by name. Such a folder has no property viewer of its own.
 */
public class ModelerListPanel extends JPanel
{
  /**
   * Whether the node is shown by a list panel: a folder of maintenance jobs.
   */
  public static boolean isDataObjectSupported(BaseNode node, DataObject dataObject)
  {
    // Decided by the node alone; the data object is not used.
    return node instanceof ModelerBuildJobHistoryFolderNode || node instanceof ModelerBuildJobRunningFolderNode
        || node instanceof ModelerBuildJobScheduledFolderNode;
  }

  public ModelerListPanel(BaseNode node, DataObject dataObject)
  {
    setLayout(new BorderLayout(5, 5));
    add(new JLabel(node.getLabel()), BorderLayout.NORTH);
    Vector names = new Vector();
    // The names are read once. Jobs added to or removed from the folder later are not shown, and
    // every child must be a BaseNode.
    for (Iterator it = node.getChildren().iterator(); it.hasNext(); )
      names.add(((BaseNode)it.next()).getLabel());
    add(new JScrollPane(new JList(names)), BorderLayout.CENTER);
  }
}
