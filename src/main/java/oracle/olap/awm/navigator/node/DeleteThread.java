/*
 * Deletes navigator tree objects on a background thread, then refreshes the tree and reports any
 * failures. A single node, or a one-element selection, goes through run: it picks a sibling to
 * select afterwards, lets the node's plugin veto the delete, deletes the data object through the
 * node's connection, and refreshes the tree according to the object's kind. A larger selection
 * goes to multipleDelete, where a worker deletes every deletable node in one transaction while a
 * modal busy bar blocks this thread. Errors from that worker are gathered into one message by
 * getSummaryFromException. Both paths end in run's finally block, which unfreezes input and clears
 * the status bar.
 */
package oracle.olap.awm.navigator.node;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.node.olapi.UDerivedMeasureNode;
import oracle.olap.awm.navigator.node.olapi.UHierarchyNode;
import oracle.olap.awm.navigator.node.olapi.UViewDimFolderNode;
import oracle.olap.awm.navigator.node.olapi.UViewDimNode;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.InvalidMetadataException;
import oracle.olapi.transaction.CommitException;

public class DeleteThread extends Thread {
  private BaseNode[] selectedNodes = null;
  /**
   * Parallel to selectedNodes by index; entry i is consulted only when node i is deleted without a
   * plugin. It stays null when the single-node constructor is used.
   */
  private boolean[] deleteDependencies = null;
  private BaseNode folderNode = null;
  /**
   * The single target, or the first selected node; in multipleDelete its DatabaseDO switches
   * auto-commit and performs the one commit for the whole batch.
   */
  private BaseNode node = null;
  private Navigator navigator = null;

  /**
   * update the exception summary 
   * @param l the summary string builder
   * @param ex the exception
   * @param node the tree node current operation related to
   * @return StringBuilder the summary string builder
   */
  private StringBuilder getSummaryFromException(StringBuilder l, Exception ex,
      BaseNode node) {
    // This string is a message pattern; each branch first formats the node's label into it as a
    // header line.
    String nodeName = ResourceUtils
        .getString("NAVIGATOR.DELETE_OBJECTS_ERROR.TEXT");
    if (ex instanceof SQLException) {
      l.append(MessageFormat.format(nodeName, node.getLabel()));
      l.append(MiscUtils.getGlobalisedErrorMessageFromException((SQLException) ex));
      l.append("\n");
    } else if (ex instanceof CommitException) {
      l.append(MessageFormat.format(nodeName, node.getLabel()));
      Exception ex1 = ((CommitException) ex).getBaseException();
      // When the commit failed on invalid metadata, every error message of every invalid object id
      // is appended, one per line.
      if (ex1 != null && ex1 instanceof InvalidMetadataException) {
        InvalidMetadataException ex2 = (InvalidMetadataException) ex1;
        List l1 = ex2.getInvalidObjectIds();
        for (Iterator i = l1.iterator(); i.hasNext();) {
          String ID = (String) i.next();
          List l2 = ex2.getErrorMessages(ID);
          for (Iterator j = l2.iterator(); j.hasNext();) {
            l.append(j.next());
            l.append("\n");
          }
        }
      } else {
        // Otherwise only the text after this fixed prefix is kept, so a message without the prefix
        // adds nothing but the header and the trailing newline.
        String prefix = "The transaction is not committable: ";
        String ss1 = ex.getLocalizedMessage();
        if (ss1.startsWith(prefix)) {
          l.append(ss1, prefix.length(), ss1.length());
        }
      }
      l.append("\n");
    } else {
      l.append(MessageFormat.format(nodeName, node.getLabel()));
      l.append(ex.getLocalizedMessage());
      l.append("\n");
    }
    return l;
  }

  // single object delete constructor
  public DeleteThread(final BaseNode node) {
    super("DeleteThread");
    this.node = node;
    navigator = node.getNavigator();
  }

  // Multiple objects delete constructor
  public DeleteThread(final BaseNode[] selectedNodes,
      boolean[] deleteDependencies) {
    super("DeleteThread");
    this.selectedNodes = selectedNodes;
    this.deleteDependencies = deleteDependencies;
    // With an empty array, node and navigator stay null.
    if (this.selectedNodes.length > 0) {
      node = this.selectedNodes[0];
      navigator = node.getNavigator();
    }
  }

  /**
   * update busy bar
   * @param bb the busy bar
   * @param newText the text to show on the busy bar
   */
  private void updateBar(final BusyBarDialog bb, final String newText) {
    try {
      // invokeAndWait holds the worker until the label is set on the event thread; any failure is
      // swallowed so a bar update never stops a delete.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          bb.setTextLabel(newText);
        }
      });
    } catch (Exception ex) {}
  }

  // delete multiple objects
  private void multipleDelete() {
    AwmFrame.getInstance().updateStatusBar(
        ResourceUtils.getString("APP.STATUS.DELETING_OBJECT"));

    final BusyBarDialog bb = new BusyBarDialog(AwmFrame.getInstance(),
        ResourceUtils.getString("APP.STATUS.DELETING_OBJECT"),
        ResourceUtils.getString("APP.STATUS.DELETING_CURRENT", ""));

    final ArrayList classesToRefresh = new ArrayList();
    final StringBuilder errorMessage = new StringBuilder();

    final oracle.olap.awm.ui.SwingWorker worker = new oracle.olap.awm.ui.SwingWorker() {
      public Object construct() {
        boolean flagDeletedByPlugin = false;
        for (int i = 0; i < selectedNodes.length; i++) {
          // The first pass nulls out undeletable entries so the second pass skips them; the array
          // is the one given to the constructor, so the caller sees the change.
          if (!selectedNodes[i].isDeletable()) {
            selectedNodes[i] = null;
          }
        }
        for (int i = 0; i < selectedNodes.length; i++) {
          // Auto-commit is turned off on the first pass even if that entry is null, so every
          // deletion below joins one transaction that is committed only on the last pass.
          if (i == 0) { // don't commit all at once
            node.getDataObject().getDatabaseDO().setAutoCommitOn(
                false);
          }
          if (selectedNodes[i] != null) { // skip the null object in selectedNodes
            // Collects each distinct node class for a partial refresh afterwards.
            if (!classesToRefresh.contains(selectedNodes[i].getClass())) {
              classesToRefresh.add(selectedNodes[i].getClass());
              if (selectedNodes[i].getDataObject() instanceof UHierarchyDO) { // refresh tree node in this case
                classesToRefresh.add(UViewDimFolderNode.class);
                classesToRefresh.add(UViewDimNode.class);
              }
            }
            // On the plugin path the object delete and the dependency delete each run even if the
            // other fails, and the flag forces a full tree refresh.
            if (selectedNodes[i].canDeleteByPlugin()) {
              updateBar(
                  bb,
                  ResourceUtils.getString("APP.STATUS.DELETING_CURRENT",
                      selectedNodes[i].getDataObject().getName()));
              flagDeletedByPlugin = true;
              try {
                selectedNodes[i].doDeleteByPlugin();
              } catch (Exception ex) {
                getSummaryFromException(errorMessage, ex, selectedNodes[i]);
              }
              try {
                selectedNodes[i].doDeleteDependenciesByPlugin();
              } catch (Exception ex) {
                getSummaryFromException(errorMessage, ex, selectedNodes[i]);
              }
            } else {
              // A false result from deletePlugin skips the node without any message.
              if (selectedNodes[i].isDeletable()) {
                if (selectedNodes[i].deletePlugin()) {
                  updateBar(
                      bb,
                      ResourceUtils.getString("APP.STATUS.DELETING_CURRENT",
                          selectedNodes[i].getDataObject().getName()));

                  try {
                    // Dependencies are removed before the object itself; the flag is set only if
                    // doDeleteDependencies returned without throwing.
                    if (deleteDependencies[i]) {
                      selectedNodes[i].doDeleteDependencies();
                      flagDeletedByPlugin = true;
                    }
                  } catch (Exception ex) {
                    getSummaryFromException(errorMessage, ex, selectedNodes[i]);
                  }
                  try {
                    selectedNodes[i].getDataObject().delete(
                        selectedNodes[i].getConnection());
                  } catch (Exception ex) {
                    getSummaryFromException(errorMessage, ex, selectedNodes[i]);
                  }
                }
              }
            }
          }
          // On the last pass auto-commit is restored and the batch committed; only a SQLException
          // is caught here, and an empty selection never reaches this commit.
          if (i == selectedNodes.length - 1) {
            DataObject obj = node.getDataObject();
            try {
              obj.getDatabaseDO().setAutoCommitOn(true);
              obj.getDatabaseDO().commitOLAPI();
            } catch (SQLException ex) {
              getSummaryFromException(errorMessage, ex, node);
            }
          }
        }
        // True means something was deleted by a plugin or with dependencies, so the caller
        // refreshes the whole tree.
        return new Boolean(flagDeletedByPlugin);
      }

      // do this after the deletion done.
      public void finished() {
        // Stopping the bar releases the startModal call that blocks multipleDelete.
        bb.stop();
      }
    };
    // start the worker
    worker.start();

    // block the process until worker is done
    // open the busybar
    bb.startModal();

    // display the error here after delete is carried out
    if (errorMessage.length() > 0) {
      // Errors are shown only after the modal bar has closed, all in one dialog.
      JOptionPane.showMessageDialog(AwmFrame.getInstance(), MiscUtils
          .getMessagePanel(errorMessage.toString()), ResourceUtils
          .getString("ERROR_DIALOG.NAME"), JOptionPane.ERROR_MESSAGE);
    }
    // A null result is treated like true. For example, deleting two nodes of the same class with
    // no plugin and no dependencies leaves the flag false, so only that class is refreshed.
    if (worker.get() == null || ((Boolean) worker.get()).booleanValue()) { // something deleted by plugin or with dependencies, do full refresh
      AwmFrame.getInstance().getNavigator().refreshTree();
    } else { // refresh the changed branches
      AwmFrame.getInstance().getNavigator().refreshTree(
          null,
          (Class[]) classesToRefresh.toArray(new Class[classesToRefresh.size()]),
          null);
    }
  }

  /**
   * Invoked when this thread is started.   Performs the appropriate delete
   * operation.
   */
  public void run() {
    DataObject dataObject = null;
    try {
      // A null array means the single-node constructor was used; a one-element array also takes
      // this path, so it skips the isDeletable filter and the dependency flags.
      if (selectedNodes == null || selectedNodes.length == 1) { // single Node delete
        AwmFrame.getInstance().updateStatusBar(
            ResourceUtils.getString("APP.STATUS.DELETING_OBJECT"));
        // freeze mouse and keyboard inputs
        AwmFrame.getInstance().freezeInput(true);

        folderNode = (BaseNode) node.getParent();
        int numItems = folderNode.getItemCount();

        // Picks the sibling to select after the delete: the next item, or the previous one when
        // the deleted node is last. With 3 items, index 0 gives 1 and index 2 gives 1; with 1
        // item, dataObject stays null.
        if (numItems >= 2) {
          dataObject = null;
          BaseNode whichNode = null;
          int index = node.getIndex();
          int chosenIndex = index + 1;

          if (index == numItems - 1) {
            chosenIndex = index - 1;
          }

          whichNode = (BaseNode) node.getParent().getItem(chosenIndex);

          dataObject = whichNode.getDataObject();
        }
        // plugin may deny the delete
        if (!node.deletePlugin()) {
          // Returning here still runs the finally block, which restores input and the status bar.
          return;
        }
        Connection con = node.getConnection();
        node.getDataObject().delete(con);

        // refresh the tree
        if (node.getDataObject() instanceof WorkspaceDO) { // refresh tree if a workspace is deleted
          // A deleted workspace refreshes schema and workspace nodes and selects the chosen
          // sibling's object.
          navigator.refreshTree(null, new Class[] { SchemaNode.class,
              WorkspaceNode.class }, dataObject);
        } else if (node.getDataObject() instanceof AwDataObject) {
          // For other workspace objects, the matching objects are refreshed first and the
          // workspace transaction is ended afterwards.
          navigator.refreshDataObjects(node.getDataObject().getClass(),
              dataObject);
          ((AwDataObject) node.getDataObject()).getWorkspaceDO()
              .endTransaction();
        } else if (node.getDataObject() instanceof DatabaseDO) {
          navigator.refreshTree(); // refresh the whole tree
        } else if (node.getDataObject() instanceof UHierarchyDO) { // refresh hierarchy, view dimension and derived measure nodes
          AwmFrame.getInstance().getNavigator().refreshTree(
              null,
              new Class[] { UHierarchyNode.class, UViewDimFolderNode.class,
                  UViewDimNode.class, UDerivedMeasureNode.class }, dataObject);
        } else {
          navigator.refreshDataObjects(node.getDataObject().getClass(),
              dataObject);
        }
        // dataObject is null only when the folder held fewer than two items.
        if (dataObject == null) { // last object in a folder is deleted. Move to its parent
          navigator.setSelectedNode(folderNode);
        }
      } else { // Multiple tree nodes selected
        multipleDelete();
      }
    } catch (SQLException ex) {
      // Errors from either path are shown through node; a SQLException first has its message
      // globalised.
      String msg = MiscUtils.getGlobalisedErrorMessageFromException(ex);
      node.showError(msg, ex);
    } catch (Exception ex) {
      node.showError(ex);
    } finally {
      // free mouse and keyboard inputs
      AwmFrame.getInstance().freezeInput(false);
      // clean up the status bar after delete completes or fails
      AwmFrame.getInstance().updateStatusBar(null);
    }
  }
}
