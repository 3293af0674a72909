/*
 * Shows one maintenance script as a leaf node that can be deleted and refreshed, with a popup item
 * to run it. getPopupMenu tags the item with ACTION_RUN_SCRIPT and registers this node as its
 * listener. actionPerformed hands the event to the base class first, then starts the build wizard
 * for this node when the command matches.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;

/**
 * This node represents a maintenance script (<CODE>UMntScriptDO</CODE>) in the tree.
 */
public class UMntScriptNode extends UModelNode {
    public static final NodeInfo NODE_INFO =
	new NodeInfo(UMntScriptNode.class, UMntScriptDO.class);

    private static final String ICON_FILENAME = "calculationPlan.gif"; // NOI18N

    public UMntScriptNode(UMntScriptDO scriptDO) {
	super(scriptDO, ICON_FILENAME, false);
    }

    public boolean canDelete() {
	return true;
    }

    public boolean canRefresh() {
	return true;
    }

    public String getPluginType() {
	return "MAINTENANCE_SCRIPT";
    }

    /** Runs the script through the maintenance wizard, which builds its steps in order. */
    public JPopupMenu getPopupMenu(InputEvent event) {
	JPopupMenu popup = new JPopupMenu();
	// The item's label includes the script's name.
	JMenuItem item = popup.add(new JMenuItem(
	    ResourceUtils.getString("NAVIGATOR.OLAPI.MNTSCRIPT.RUN_MNT_SCRIPT", getDataObject().getName())));
	item.setActionCommand(ACTION_RUN_SCRIPT);
	item.addActionListener(this);
	// Running the script is disabled in read-only mode.
	item.setEnabled(!isReadOnlyMode());
	return popup;
    }

    public void actionPerformed(ActionEvent ae) {
	super.actionPerformed(ae);
	if (ACTION_RUN_SCRIPT.equals(ae.getActionCommand()))
	    UBuildWizardHelper.runBuild(this);
    }

    /**
     * Must stay equal to the command that actionPerformed compares.
     */
    private static final String ACTION_RUN_SCRIPT = "RUN_MNT_SCRIPT";
}
