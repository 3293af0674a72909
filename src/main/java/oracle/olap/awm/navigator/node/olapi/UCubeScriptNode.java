/*
 * Navigator tree node for a single UCubeScriptDO: it sets the icon and label, offers a popup item
 * that builds the script, and lets the script be deleted only when it is not a system default. The
 * popup item routes its command back to actionPerformed. That method checks the cube's
 * materialized-view option first, then the script's own validity, and only then calls
 * UBuildWizardHelper.runBuild. getNewDataObject and setPluginParams read the workspace and cube
 * from the node's data object, so that object must be a UCubeScriptDO.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;

/**
 * The node that represents a calculation plan.
 */

public class UCubeScriptNode extends BaseNode {
    /**
     * Registers this node class against UCubeScriptDO, so a node of this type is chosen for
     * calculation plan data objects.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(UCubeScriptNode.class,
	UCubeScriptDO.class);

    private static final String CALC_PLAN_ICON = "calculationPlan.gif"; // NOI18N
    private static final String ACTION_BUILD_CALC = "action_build_calc"; // NOI18N

    /**
     * The label is taken as given rather than from the data object's name, and the node never has
     * children.
     */
    public UCubeScriptNode(UCubeScriptDO dataObject, String label) {
	super("", false); // NOI18N
	setLabel(label);
	setIconFile(CALC_PLAN_ICON);
	setDataObject(dataObject);
    }

    /**
     * Creates the node for the specified calculation plan.
     * @param dataObject the calculation plan data object
     * @param hasChildren
     * if <CODE>true</CODE> the node is able to have
     * children.
     */
    public UCubeScriptNode(UCubeScriptDO dataObject, boolean hasChildren) {
	// dataObject must be non-null because the label is read from dataObject.getName(); a null here
	// throws a NullPointerException.
	super("", hasChildren);  // NOI18N
	setDataObject(dataObject);
	setIconFile(CALC_PLAN_ICON);
	setLabel(dataObject.getName());
    }

    public UCubeScriptNode(UCubeScriptDO dataObject) {
	super("", false);  // NOI18N
	setDataObject(dataObject);

	setIconFile(CALC_PLAN_ICON);

	setLabel(dataObject.getName());
    }

  /**
   * Returns an array of data object classes this class of node
   * can create.
   *
   * @return the array of data object classes
   */
    public Class[] getCreateDataObjectTypes() {
	return new Class[] { UCubeScriptDO.class };
    }

    public boolean canDelete() {
	return true;
    }

    public boolean canRefresh() {
	return true;
    }

    /**
     * The resource key is "DISPLAY_TYPE." plus the upper-cased class name, giving
     * "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCUBESCRIPTDO"; Locale.US keeps that key the
     * same under any default locale.
     */
    public String[] getObjectMenuString() {
	return new String[]{
	    ResourceUtils.getString("DISPLAY_TYPE." +
                                    UCubeScriptDO.class.getName().toUpperCase(Locale.US))
	};
    }

    /**
     * Returns a new menu on each call; it stays empty unless the build helper accepts this node as
     * a place a build can be launched from.
     */
    public JPopupMenu getPopupMenu(InputEvent event) {
	boolean isReadOnlyMode = isReadOnlyMode();
	JPopupMenu popup = null;
	JMenuItem item = null;
	if (popup == null) {
	    popup = new JPopupMenu();
	}

	if (UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) ||
	    UBuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this)) {
	    // The item label is the resource pattern with the script name substituted as argument {0}.
	    item = popup.add(
		     new JMenuItem(
			 MessageFormat.format(ResourceUtils.getString("NAVIGATOR.OLAPI.CUBESCRIPT.RUN_CUBE_SCRIPT_NEW"),
				    new Object[] {getDataObject().getName()} )));
	    item.setActionCommand(ACTION_BUILD_CALC);
	    item.addActionListener(this);
	    // In read-only mode the item is still shown but disabled.
	    item.setEnabled(!isReadOnlyMode);
	}
	return popup;
    }

    public void actionPerformed(ActionEvent ae) {
	// The base handler runs first, so commands it knows still work before the build command is
	// checked.
	super.actionPerformed(ae);
	if (ae.getActionCommand().startsWith(ACTION_BUILD_CALC)) {
	    UCubeScriptDO dataObject = (UCubeScriptDO)getDataObject();
	    UCubeDO cubeDO = dataObject.getCubeDO();
	    // The two checks run in order: an incompatible cube reports its materialized-view option,
	    // and only a compatible cube goes on to the validity check.
	    if (!cubeDO.getUCubeMVDO().isCubeScriptCompatible()) {
		String errMsg = "";
		String mvOption = cubeDO.getUCubeMVDO().getMVOption();
		// The FAST_REFRESH options select ERROR_MSG and the REWRITE options select ERROR_MSG1;
		// since the option lists do not overlap, at most one assignment happens, and an option in
		// neither list leaves errMsg as initialised while the dialog is still shown.
		if (mvOption.equalsIgnoreCase("FAST_REFRESH") ||
		    mvOption.equalsIgnoreCase("FAST_REFRESH_READY")){
		    errMsg = MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG"),
						  new Object[] {cubeDO.getName()});
		} if (mvOption.equalsIgnoreCase("REWRITE") ||
		      mvOption.equalsIgnoreCase("REWRITE_READY") ||
		      mvOption.equalsIgnoreCase("REWRITE_WITH_ATTRIBUTES") ||
		      mvOption.equalsIgnoreCase("REWRITE_WITH_REL_REFRESH")){
		    errMsg = MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG1"),
						  new Object[] {cubeDO.getName()});
		}
		MiscUtils.showErrorMessage(errMsg, ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_TITLE"),AwmFrame.getInstance());
	    } else if(!dataObject.isValid()) {
		String errMsg = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG2");
		MiscUtils.showErrorMessage(errMsg, ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_TITLE"),AwmFrame.getInstance());
	    } else {
		// Reached only when the cube is compatible and the script is valid.
		UBuildWizardHelper.runBuild(this);
	    }
	}
    }

    /**
     * A deletable script gets the base dependency message; otherwise the text is wrapped in html
     * tags so the JLabel renders it as HTML.
     */
    protected JComponent getDependencyMessage() {
       if (this.isDeletable()) {
           return super.getDependencyMessage();
       } else {
           return new JLabel("<html>"+ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_CUBE_SCRIPT.ERROR_MSG", getDataObject().getName()) + "</html>");
       }


    }

    /**
     * A system-default script is never deletable, even when the base class would allow it.
     */
    public boolean isDeletable(){
	UCubeScriptDO cubeScriptDO = (UCubeScriptDO)getDataObject();
	return (super.isDeletable() && !cubeScriptDO.isSystemDefault());
    }

    /**
     * Deletion is re-checked here, so a non-deletable script shows an error dialog instead of
     * being removed.
     */
    public void doDeleteAction() {
	if (this.isDeletable()) {
	    super.doDeleteAction();
	} else {
	    MiscUtils.showErrorMessage(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_CUBE_SCRIPT.ERROR_MSG"), ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_CUBE_SCRIPT.ERROR_TITLE"), AwmFrame.getInstance());
	}
    }

    /**
     * Gets a new DataObject of the specified class.
     *
     * @param type class of DataObject to create
     *
     * @return the new DataObject instance
     */
    public DataObject getNewDataObject(String type) throws Exception {
	Logger.logDebug("UCubeScriptNode.getNewDataObject",
			"("+type+")");
	UCubeScriptDO dataObject = (UCubeScriptDO)getDataObject();
	// The new script belongs to the same workspace and cube as this node's script; the requested
	// type is only logged.
	return new UCubeScriptDO(dataObject.getWorkspaceDO(),
				  dataObject.getCubeDO(), null);
    }

  /**
   * This method gets a String object with plugin type.
   * to open the plugin..
   *
   * @return the String Representing object type of the object
   */
    public String getPluginType() {
	return "CUBE_SCRIPT";
    }

    /**
     * Sets parameters to pass to the plug-in
     *
     * @param params table of parameters
     */
    public void setPluginParams(Map params) {
	super.setPluginParams(params);
	// The base parameters are added first, then CUBE is set to the cube object of the script's
	// cube.
	params.put("CUBE",
		   ((UCubeScriptDO)getDataObject()).getCubeDO().getCube());
    }
}
