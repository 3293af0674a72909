package oracle.olap.awm.navigator.node;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.olap.awm.navigator.node.olapi.UMeasureFNode;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Confirmation dialog for deleting several nodes. It lists their names and shows per-object
 * dependency labels or checkboxes, and doDeletion starts the DeleteThread with the choices made.
 */
public class MultipleDeleteDialog {
  private final Dimension dependenciesDimension = new Dimension(550, 200);

  private final Dimension dependenciesDimensionSmall = new Dimension(550, 100);

  private BaseNode[] selection;

  private JCheckBox[] deleteDependencies;

  private Component mainFrame;

  public MultipleDeleteDialog(BaseNode[] selection, Component mainFrame) {
    // Children are removed before the checkbox array is sized, so deleteDependencies[i] always
    // belongs to selection[i].
    this.selection = removeChildren(selection);
    deleteDependencies = new JCheckBox[this.selection.length];
    this.mainFrame = mainFrame;
  }

  /**
   * display the confirm dialog and get the user response(YES, NO, SELECT 
   * ALL, DESELECT ALL)
   */
  public boolean showDeleteConfirmMsgDialog() {

    // An empty selection returns false without showing a dialog.
    if (selection.length == 0) {
      return false;
    }
    boolean flag = false;
    boolean separator = false;

    JPanel contentPanel = new JPanel();
    StringBuilder objectNames = new StringBuilder();

    JPanel dependentModelsPanel = new JPanel(); // create panel to hold dependencies

    contentPanel.setPreferredSize(dependenciesDimension);

    // set the scrollPanel
    dependentModelsPanel.setPreferredSize(new Dimension(new Dimension(450, 100)));
    JScrollPane dependentModelsScrollPane = new JScrollPane(
        dependentModelsPanel);

    dependentModelsPanel.setLayout(new BoxLayout(dependentModelsPanel,
        BoxLayout.Y_AXIS));

    // add the scroll pane where the dependencies will be shown.
    contentPanel.setLayout(new BorderLayout());
    contentPanel.add(dependentModelsScrollPane, BorderLayout.CENTER);

    //"Do you want to delete the following object(s)"
    JLabel deleteMsg = null;

    BaseNode cc = null;
    JComponent depCheckBoxGroup = null;
    // create the dialog msg
    for (int i = 0; i < selection.length; i++) {
      cc = null;
      depCheckBoxGroup = null;
      // Nodes that accept references get the whole selection, so their dependency message can take
      // the other objects being deleted into account.
      if (selection[i].acceptReferences()) { // check if the UObject has reference
        depCheckBoxGroup = selection[i]
            .getDependencyMessage(Arrays.asList(selection));
      } else {
        depCheckBoxGroup = selection[i].getDependencyMessage();
      }

      if (separator) {
        objectNames.append(", ");
      } else {
        separator = true;
      }
      objectNames.append(selection[i].getDataObject().getName());

      if (depCheckBoxGroup != null) {
        // Labels are inserted at the top (label at 0, strut at 1), above the checkbox header. A
        // later label goes above earlier ones.
        if (depCheckBoxGroup instanceof JLabel) {
          dependentModelsPanel.add(depCheckBoxGroup, 0);
          dependentModelsPanel.add(Box.createVerticalStrut(5), 1);
        } else {
          // The checkbox is stored at the node's own index. Nodes without one leave a null entry,
          // which doDeletion reads as false.
          if (depCheckBoxGroup instanceof JCheckBox) {
            if (!flag) { // add a "Select dependents to delete" msg into scrollpane
              // The header is added once, before the first checkbox. flag also decides whether
              // Select All and Deselect All buttons are offered.
              dependentModelsPanel.add(new JLabel("<html><b>"
                  + ResourceUtils.getString(
                      "PROPERTY_VIEWER.CUBE.PROGRAM.DELETE", "")
                  + "</b></html>"));
              dependentModelsPanel.add(Box.createVerticalStrut(5));
              flag = true;
            }
            // add checkbox to JCheckBox[]
            deleteDependencies[i] = (JCheckBox) depCheckBoxGroup;
            dependentModelsPanel.add(depCheckBoxGroup);
            dependentModelsPanel.add(Box.createVerticalStrut(5));
          }
        }
      }
    } // end for loop : creating dialog msg

    // create the confirmation message
    deleteMsg = new JLabel(
        "<html>"
            + ResourceUtils.getString(
                "NAVIGATOR.DELETE_OBJECTS_CONFIRMATION.TEXT", objectNames
                    .toString()) + "<br> <br></html>");
    contentPanel.add(deleteMsg, BorderLayout.NORTH);

    // comps is taken before the scroll pane may be dropped; with no dependency rows, the dialog
    // shrinks to the 100 px tall size.
    Component[] comps = dependentModelsPanel.getComponents();
    if (comps.length == 0) { // no dependencies, adjust the dialog size
      contentPanel.remove(dependentModelsScrollPane);
      contentPanel.setPreferredSize(dependenciesDimensionSmall);
    }

    JOptionPane pane = null; // create the JOptionPane
    MultipleDeleteDialogListener buttonListener = new MultipleDeleteDialogListener(
        comps);
    pane = new JOptionPane(contentPanel, JOptionPane.WARNING_MESSAGE,
        JOptionPane.YES_NO_OPTION, null, buttonsForDeleteMany(buttonListener,
            flag));

    // The listener needs the pane so its buttons can set the pane's value and close it.
    buttonListener.setPopup(pane);

    // create the dialog
    JDialog confirmDeleteDialog = pane.createDialog(mainFrame, ResourceUtils
        .getString("NAVIGATOR.DELETE_CONFIRMATION.TITLE", ResourceUtils
            .getString("NAVIGATOR.POPUP_MENU.DELETE_OBJECTS.GENERIC_NAME")));

    // adjust the scroll bar
    int height = this.calculateHeight((int) dependentModelsPanel.getSize()
        .getWidth(), comps);
    // The panel height is computed from its current width. Each component counts its height times
    // the number of lines it wraps to: 20 px high and 900 px wide at a width of 450 gives 40.
    dependentModelsPanel.setPreferredSize(new Dimension(450, height));
    // The view position is set to the computed height, moving the viewport toward the end of the
    // list.
    dependentModelsScrollPane.getViewport().setViewPosition(
        new Point(0, height));

    // display the dialog
    confirmDeleteDialog.setVisible(true);

    // see what the user selected
    boolean selectedObjectsToDelete = false;
    Object selectedValue = pane.getValue();

    // Only an Integer equal to 0 (JOptionPane.YES_OPTION) counts as confirmation. Any other value,
    // including closing the dialog, returns false.
    if (selectedValue instanceof Integer) {
      selectedObjectsToDelete = ((Integer) selectedValue).intValue() == 0;
    }

    return selectedObjectsToDelete;
  }

  /**
   * calculates the appropriate height of the scroll pane, for the msg
   * to be displayed
   *
   * @param maxWidth the parent elementes's reported size
   * such as it's own width and extra spacing explicitly defined from the
   * parent
   * @param comps the children elements jbuts or jlabels to be displayed
   *
   * @return the height the height for the scroll pane
   */
  private int calculateHeight(int maxWidth, Component[] comps) {
    // Components reporting zero width count their height once, without wrapping.
    int height = 0;

    Dimension size = null;

    for (int i = 0; i < comps.length; i++) {
      size = comps[i].getPreferredSize();

      if (size.getWidth() == 0) {
        height += size.getHeight();
      } else {
        height += size.getHeight()
            * Math.ceil(size.getWidth() / (double) maxWidth);
      }
    }

    return height;
  }

  /**
   * Turns the checkbox states into booleans indexed like selection and starts the deletion thread.
   */
  public void doDeletion() {
    //build the dependencies and start the appropriate state for Delete multiple objects
    boolean[] doDeleteDependencies = new boolean[deleteDependencies.length];

    // For objects that have dependencies, check if we should delete them too
    for (int x = 0; x < deleteDependencies.length; x++) {
      if (deleteDependencies[x] != null) {
        doDeleteDependencies[x] = deleteDependencies[x].isSelected();
      } else {
        doDeleteDependencies[x] = false;
      }
    }
    // start the thread
    (new DeleteThread(selection, doDeleteDependencies)).start();
  }

  /**
   * Creates the array of Object representing the options for multiple objects
   * deletion:
   *    YES, NO, SELECT ALL, DESELECT ALL
   *
   * @return An array of objects holding the buttons
   */
  private Object[] buttonsForDeleteMany(
      MultipleDeleteDialogListener buttonListener, boolean showSelectOptions) {
    JButton yesOption = new JButton(ResourceUtils
        .getString("NAVIGATOR.POPUP_MENU.DELETE_OBJECTS.YES"));// "Yes"
    JButton noOption = new JButton(ResourceUtils
        .getString("NAVIGATOR.POPUP_MENU.DELETE_OBJECTS.NO"));// "No"
    JButton selectAllOption = new JButton(ResourceUtils
        .getString("NAVIGATOR.POPUP_MENU.DELETE_OBJECTS.SELECTALL")); //"Select All"
    JButton deselectAllOption = new JButton(ResourceUtils
        .getString("NAVIGATOR.POPUP_MENU.DELETE_OBJECTS.DESELECTALL"));//"Deselect All"
    // The select buttons come first and are shown only when a dependency checkbox exists.
    // Otherwise only Yes and No are offered.
    Object[] buttons = new Object[] { selectAllOption, deselectAllOption,
        yesOption, noOption };
    if (!showSelectOptions) {
      buttons = new Object[] { yesOption, noOption };
    }
    // The action commands carry the JOptionPane option values as strings, so the listener can tell
    // Yes from No.
    yesOption.setActionCommand(String.valueOf(JOptionPane.YES_OPTION));
    noOption.setActionCommand(String.valueOf(JOptionPane.NO_OPTION));
    selectAllOption.setActionCommand("SELECT_ALL");
    deselectAllOption.setActionCommand("DESELECT_ALL");
    yesOption.addActionListener(buttonListener);
    noOption.addActionListener(buttonListener);
    selectAllOption.addActionListener(buttonListener);
    deselectAllOption.addActionListener(buttonListener);
    return buttons;
  }

  /**
   * Removes trees nodes who's parents are in the selection list
   * @param nodes all selected nodes
   * @return the shortened list
   */
  private BaseNode[] removeChildren(BaseNode[] nodes) {
    ArrayList removeString = new ArrayList();
    for (int i = 0; i < nodes.length; i++) {
      boolean shouldAdd = true; // should we add the node to the removeString list
      BaseNode item = null;

      // Nodes that cannot be deleted, are not plugin-deletable and are not workspaces are dropped
      // entirely. The rest are kept only if no selected deletable ancestor covers them.
      if (nodes[i].canDelete() || nodes[i].canDeleteByPlugin()
          || nodes[i] instanceof WorkspaceNode) {
        BaseNode p = (BaseNode) nodes[i].getParent();
        // The ancestor walk stops at the first SchemaNode or UMeasureFNode, so nodes above that
        // point are never checked.
        while ((!(p instanceof SchemaNode)) && !(p instanceof UMeasureFNode)
            && shouldAdd) {
          if (p.canDelete() || p.canDeleteByPlugin()
              || p instanceof WorkspaceNode) {
            for (int k = 0; k < nodes.length; k++) {
              // Matching is by identity against the original selection, including nodes that this
              // filter itself drops.
              if (p == nodes[k]) {
                shouldAdd = false;
                break;
              }
            }
          }
          p = (BaseNode) p.getParent();
        }
        if (shouldAdd) {
          removeString.add(nodes[i]);
        }
      }
    }
    return (BaseNode[]) removeString.toArray(new BaseNode[removeString.size()]);
  }
}
