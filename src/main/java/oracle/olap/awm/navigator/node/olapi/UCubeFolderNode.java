/*
 * Shows a workspace's cubes as one folder in the navigator tree. It builds one child node per cube
 * of the WorkspaceDO it holds, passes its hide flags down to each child and sorts them. Its popup
 * menu offers an import-from-table item and, where the build helper allows, a build item. Clicks
 * come back to actionPerformed through the action command strings set on those items. The show
 * flags must be set before getChildren runs, because children are rebuilt on every call and read
 * the flags only then.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

public class UCubeFolderNode extends BaseNode {
    /**
     * UCubeNode is the only child node type declared for this folder.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(UCubeFolderNode.class, null, new NodeInfo[] { UCubeNode.NODE_INFO });

    public UCubeFolderNode(WorkspaceDO wdo) {
        // Children are expandable unless the two-argument constructor says otherwise.
        this(wdo, true);
    }

    public UCubeFolderNode(WorkspaceDO wdo, boolean childNodeExpandable) {
        super("", true);

        setIconFile(ICON_FILENAME);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.CUBE_FOLDER.LABEL"));
        // The data object must be a WorkspaceDO, since every later method casts it to that type.
        setDataObject(wdo);

        m_childNodeExpandable = childNodeExpandable;
    }

    public boolean addSeparator() {
        return false;
    }

    public boolean canPaste() {
        return true;
    }

    public boolean isFolder() {
        return true;
    }

    /**
     * Each call makes new UCubeNode objects, so a flag changed after this call does not reach
     * nodes already returned.
     */
    public Vector getChildren() {
        Vector children = new Vector();
        WorkspaceDO wdo = (WorkspaceDO)getDataObject();

        for (UCubeDO ucdo : wdo.getCubeDOs()){
            UCubeNode ucNode = new UCubeNode(ucdo, m_childNodeExpandable);
            // Flags are pushed only when false, so a child keeps its own default for any flag left
            // true; for example, after showMappingNode(false) every child gets
            // setShowMappingNode(false).
            if (!m_showMappingNode)
                ucNode.setShowMappingNode(false);
            if (!m_showCalculatedMeasureNode)
                ucNode.setShowCalculatedMeasureNode(false);
            if (!m_showDataSecurityNode)
                ucNode.setShowDataSecurityNode(false);
            if (!m_showViewCubeFolderNode)
                ucNode.setShowViewCubeFolderNode(false);
            if (!m_showCubeScriptFolderNode)
                ucNode.setShowCubeScriptFolderNode(false);
            children.addElement(ucNode);
        }

        // Children are ordered by AwmComparator, not by the workspace's own cube order.
        Collections.sort(children, new AwmComparator());
        return children;
    }

    public Class[] getCreateDataObjectTypes() {
        return new Class[] { UCubeDO.class };
    }

    public DataObject getNewDataObject(String type) throws Exception {
        WorkspaceDO wdo = (WorkspaceDO)getDataObject();
        // The type argument is ignored; the new cube always belongs to this folder's workspace.
        UCubeDO ucdo = new UCubeDO(wdo, null);
        return ucdo;
    }

    //Callback for the Popup Menu Items
    public void actionPerformed(ActionEvent e) {
        // The base class handles its own actions first; the two checks below are independent, so
        // neither stops the other.
        super.actionPerformed(e);
        WorkspaceDO wdo = (WorkspaceDO)getDataObject();
        // A prefix match, so any command that begins with the build command starts the build
        // wizard.
        if (e.getActionCommand().startsWith(ACTION_BUILD_WIZARD)) {
            UBuildWizardHelper.runBuild(this);
        }
        // This string must match the command set on the import item in getPopupMenu.
        if(e.getActionCommand().equals("action_import_from_table")){
            TemplateFactory.doTemplateProcessing(
                CubeCatalogDialog.Mode.IMPORT,
                getDataObject(),
                wdo,
                null,
                ObjectType.CUBE);
        }
    }

    //Builds the popup menu with the import and build items
    public JPopupMenu getPopupMenu(InputEvent e) {
        // In read-only mode both items are still shown but disabled.
        boolean readOnly = isReadOnlyMode();
        JPopupMenu menu = new JPopupMenu();
        JMenuItem menuItem = null;

        //Import from table
        menuItem = menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE", DataObjectUtils.getObjectTypeDisplayName(UCubeDO.class))));
        menuItem.setActionCommand("action_import_from_table");
        menuItem.addActionListener(this);
        menuItem.setEnabled(!readOnly);

        // Add Build Menu item if this folder is a valid type
        if(UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this)
            || UBuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this)) {
            String objectType = ""; //No object type is shown in the label
            // MessageFormat puts the empty string into any {0} slot in the label.
            String nodeString = MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE.LABEL"), objectType);
            menuItem = menu.add(new JMenuItem(nodeString));
            menuItem.setActionCommand(ACTION_BUILD_WIZARD);
            menuItem.addActionListener(this);
            menuItem.setEnabled(!readOnly);
            WorkspaceDO wdo = (WorkspaceDO)getDataObject();
            // disable building cube if this workspace does not have any cube
            if (wdo.getCubeDOs().size() == 0){
                menuItem.setEnabled(false);
            }
        }

        return menu;
    }

    //Sets boolean for mapping node creation(hide/show)
    public void showMappingNode(boolean show) {
        m_showMappingNode = show;
    }

    //Sets boolean for calculatedMeasure node creation(hide/show)
    public void showCalculatedMeasureNode(boolean show) {
        m_showCalculatedMeasureNode = show;
    }

    //Sets boolean for data security node creation(hide/show)
    public void showDataSecurityNode(boolean show) {
        m_showDataSecurityNode = show;
    }

    //Sets boolean for view cube folder node creation(hide/show)
    public void showViewCubeFolderNode(boolean show) {
        m_showViewCubeFolderNode = show;
    }

    //Sets boolean for cube script folder node creation(hide/show)
    public void showCubeScriptFolderNode(boolean show) {
        m_showCubeScriptFolderNode = show;
    }
    public String getPluginType() {
        return "CUBE_FOLDER";
    }

    /**
     * All flags start true, so children show every sub-node unless a setter turns it off.
     */
    private boolean m_childNodeExpandable = true;
    private boolean m_showCalculatedMeasureNode = true;
    private boolean m_showMappingNode = true;
    private boolean m_showDataSecurityNode = true;
    private boolean m_showViewCubeFolderNode = true;
    private boolean m_showCubeScriptFolderNode = true;

    private static final String ICON_FILENAME = "cubeFolder.gif";
    /**
     * The same constant is set on the build item and matched in actionPerformed.
     */
    private static final String ACTION_BUILD_WIZARD  = "action_build_wizard";  // Action for Build Menu Item
}
