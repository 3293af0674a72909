/*
 * A navigator tree node that wraps one cube data object. It builds the cube's child nodes, offers
 * a popup menu and runs the chosen action, and handles deletion together with the cube's
 * calculation programs. getChildren reads the show flags on each call to decide which folders
 * appear, and appends nodes from plugin query files. getPopupMenu registers this node as the
 * listener on every menu item, so actionPerformed receives each command string and dispatches on
 * its prefix. On delete, showDeleteConfirmMsg asks getDependencyMessage for a checkbox that lists
 * the cube's programs, and calls doDeleteDependencies only when the user ticks it and confirms.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.query.QueryXML;
import oracle.olap.awm.navigator.RootNodeModel;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.PluginNode;
import oracle.olap.awm.plugin.AWMPluginInit;
import oracle.olap.awm.querydialog.QueryDialog;
import oracle.olap.awm.security.ObjectSecurityDialog;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;
import oracle.olapi.data.source.BuildProperties;
import oracle.olapi.data.source.BuildResult;
import oracle.olapi.syntax.AnalyzeCommand;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.BuildSpecification;

/**
 * Navigator node for a dimensional model cube.
 */
public class UCubeNode extends UModelNode
{
    /**
     * Describes this node type to the navigator: the node class, the data object class it wraps,
     * and the node types declared as its children.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(
        UCubeNode.class,
        oracle.olap.awm.dataobject.olapi.UCubeDO.class,
        new NodeInfo[]
        {
            UMeasureFolderNode.NODE_INFO,
            UDerivedMeasureFolderNode.NODE_INFO,
            UCubeScriptFolderNode.NODE_INFO,
            UDataSecurityNode.NODE_INFO
        }
    );

    /**
     * These are the action command strings that getPopupMenu sets and actionPerformed tests with
     * startsWith, so a data viewer command with a ".language" suffix still matches
     * ACTION_DATA_VIEWER.
     */
    private static final String ACTION_DATA_VIEWER = "data_viewer";
    private static final String ACTION_SECURITY    = "action_security";
    private static final String ACTION_ANALYZE     = "analyze";
    /**
     * This is not a menu command; it is passed to ObjectSecurityDialog as the kind of object whose
     * privileges are edited.
     */
    private static final String CUBE_SECURITY      = "cube";
    private static final String ACTION_BUILD_CUBE  = "build";

    /**
     * Each flag defaults to true and is read afresh by getChildren, so a setter must run before
     * the children are built to change what the tree shows.
     */
    private boolean             m_showMappingNode           = true;
    private boolean             m_showMeasureNode           = true;
    private boolean             m_showCalculateMeasureNode  = true;
    private boolean             m_showDataSecurityNode      = true;
    private boolean             m_showViewCubeFolderNode    = true;
    private boolean             m_showCubeScriptFolderNode  = true;

    public UCubeNode(UCubeDO ucdo)
    {
        // Delegates with the popup menu enabled.
        this(ucdo, true);
    }

    public UCubeNode(UCubeDO ucdo, boolean showPopup)
    {
        // CUBE_ICON is a compile-time constant, so it can be used in this super call even though
        // it is declared near the end of the class.
        super(ucdo, CUBE_ICON, showPopup);
    }

    public boolean canCopy()
    {
        return true;
    }

    public boolean canDelete()
    {
        return true;
    }

    public boolean canPaste()
    {
        return true;
    }

    public Class[] getCreateDataObjectTypes()
    {
        return new Class[]{UCubeDO.class};
    }

    /**
     * The name argument is not used; the new cube is created in the same workspace as this node's
     * cube, with null as its second constructor argument.
     */
    public DataObject getNewDataObject(String name)
        throws Exception
    {
        UCubeDO parentDO = (UCubeDO) getDataObject();
        return new UCubeDO(parentDO.getWorkspaceDO(), null);
    }

    /**
     * Children come in a fixed order: the measures folder, which is always added, then the derived
     * measures, mapping, view, script and data security nodes, each only if its flag is set, and
     * finally any plugin nodes.
     */
    public Vector getChildren()
    {
        UCubeDO cubeDO = (UCubeDO) getDataObject();

        Vector list = new Vector();

        list.add(new UMeasureFolderNode(getDataObject()));
        if(getShowCalculatedMeasureNode())
            list.add(new UDerivedMeasureFolderNode(getDataObject()));

        if(getShowMappingNode())
        {
            UCubeMapDO cubeMapDO = cubeDO.getCubeMapDO();
            list.addElement(new UCubeMapNode(cubeMapDO));
        }

        if(getShowViewCubeFolderNode())
            list.addElement(new UViewCubeFolderNode(getDataObject()));

        if(getShowCubeScriptFolderNode())
            list.addElement(new UCubeScriptFolderNode(getDataObject()));

        // The data security node is always added in one of four modes. Without the OLAP_XS_ADMIN
        // role, or with the role but without ownership, it is not authorized and is built with
        // false. An owner whose workspace supports DATA_SECURITY gets an authorized, supported
        // node built with true. An owner without that support gets an authorized but unsupported
        // node built with false.
        if(getShowDataSecurityNode())
        {
            UDataSecurityDO dataSecurityDO = new UDataSecurityDO(cubeDO.getWorkspaceDO(),cubeDO);
            try
            {
                if (UserBO.isRoleAvailableToCurrentUser(getDataObject().getConnection(),
                                                        "OLAP_XS_ADMIN"))
                {
                    if (dataSecurityDO.isObjectOwner())
                    {
                        if(cubeDO.getWorkspaceDO().isSupported("DATA_SECURITY"))
                        {
                            dataSecurityDO.setIsAuthorized(true);
                            dataSecurityDO.setIsSupported(true);
                            list.addElement(new UDataSecurityNode(dataSecurityDO, true));
                        }
                        else
                        {
                            dataSecurityDO.setIsAuthorized(true);
                            dataSecurityDO.setIsSupported(false);
                            list.addElement(new UDataSecurityNode(dataSecurityDO, false));
                        }
                    }
                    else
                    {
                        // not the owner of the object, go in read-only mode
                        dataSecurityDO.setIsAuthorized(false);
                        list.addElement(new UDataSecurityNode(dataSecurityDO, false));
                    }
                }
                else
                {
                    dataSecurityDO.setIsAuthorized(false);
                    list.addElement(new UDataSecurityNode(dataSecurityDO, false));
                }
            }
            catch (SQLException sqle)
            {
                // If the role or owner check throws, the error is shown and no security node is
                // added, but the plugin nodes below are still gathered.
                sqle.fillInStackTrace();
                MiscUtils.showError(sqle);
            }
        }

        //======== plugin call ========//
        try
        {
            // Plugin nodes are skipped in the build tree. Any exception is logged and printed, and
            // the children gathered so far, including plugin nodes from earlier query files, are
            // still returned.
            if (getTreeType() != RootNodeModel.OLAP_MODELER_BUILD_AW)
            {
                String cubeXmlFile = "cube.xml";
                QueryXML[] xmls = AWMPluginInit.getInstance().getQueryXMLs();

                for (QueryXML xml : xmls)
                {
                    // A fresh parameter map is made for each query file, but only files whose path
                    // ends with "cube.xml" are used; their nodes receive the workspace and cube
                    // names as aw_name and cube_name.
                    Map<String, String> parms = new HashMap<String, String>();
                    parms.put("aw_name", cubeDO.getWorkspaceDO().getName());
                    parms.put("cube_name", cubeDO.getName());
                    if (xml.getFile().endsWith(cubeXmlFile)) {
                        PluginNode node = new PluginNode(cubeDO.getWorkspaceDO(), xml, parms);
                        list.addAll(node.getChildren());
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.logError("UCubeNode.getChildren", e);
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds a new menu on each call. In read-only mode every item is disabled except export to
     * table, which never calls setEnabled and so keeps Swing's default enabled state.
     */
    public JPopupMenu getPopupMenu(final InputEvent e)
    {
        boolean isReadOnlyMode = this.isReadOnlyMode();

        UCubeDO cubeDO = (UCubeDO)getDataObject();
        WorkspaceDO workspaceDO = cubeDO.getWorkspaceDO();

        // menu is null at this point, so the test always creates a new menu.
        JPopupMenu menu = null;
        if (menu == null)
            menu = new JPopupMenu();

        JMenuItem menuItem = null;

        // import from table

        menuItem = menu.add(new JMenuItem(ResourceUtils.getString(
                "NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE",
                DataObjectUtils.getObjectTypeDisplayName(UCubeDO.class))));
        menuItem.setActionCommand("action_import_from_table");
        menuItem.addActionListener(this);
        menuItem.setEnabled(!isReadOnlyMode);

        // build

        if (UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) || UBuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this))
        {
            // The build item is added only when the helper reports that a build can be started
            // from this node. Its enabled test repeats that check, so inside this branch it comes
            // down to not being read-only.
            menuItem =
                    menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE.LABEL",
                                                                   ((UCubeDO)getDataObject()).getName())));
            menuItem.setActionCommand(ACTION_BUILD_CUBE);
            menuItem.addActionListener(this);
            menuItem.setEnabled(!isReadOnlyMode &&
                                (UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) ||
                                        UBuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this)));
        }

        // analyze

        menuItem = menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.ANALYZE", cubeDO.getName())));
        menuItem.setActionCommand(ACTION_ANALYZE);
        menuItem.addActionListener(this);
        menuItem.setEnabled(!isReadOnlyMode);

        menu.addSeparator();

        // security

        menuItem = menu.add(new JMenuItem(ResourceUtils.getString(
                "NAVIGATOR.OLAPI.CUBE.MENU.SET_OBJECT_SECURITY_NEW",
                 cubeDO.getName())));
        menuItem.setActionCommand(ACTION_SECURITY);
        menuItem.addActionListener(this);
        menuItem.setEnabled(!isReadOnlyMode);

        menu.addSeparator();

        // export to table

        menuItem = menu.add(new JMenuItem(ResourceUtils.getString(
                "NAVIGATOR.POPUP_MENU.EXPORT_TO_TABLE",
                DataObjectUtils.getObjectTypeDisplayName(UCubeDO.class),
                this.getDataObject().getName())));
        menuItem.setActionCommand("action_export_to_table");
        menuItem.addActionListener(this);

        menu.addSeparator();

        // data viewer
        if (cubeDO.getWorkspaceDO().getULanguages().size() > 1)
        {
            // A workspace with more than one language gets a submenu with one entry per language,
            // labelled through the all-languages lookup. Otherwise a single item with the bare
            // command is added.
            JMenu dataViewer = new JMenu(ResourceUtils.getString(
                    "NAVIGATOR.MODELER.CUBE.DATA.VIEWER", cubeDO.getName()));

            menu.add(dataViewer);
            Lookup lookup = workspaceDO.getAllLanguagesLookup();

            for (String language : cubeDO.getWorkspaceDO()
                    .getULanguages())
            {
                menuItem =
                        dataViewer.add(new JMenuItem(ResourceUtils.getString(
                                "NAVIGATOR.MODELER.CUBE.DATA.VIEWER.LANGUAGE",
                                cubeDO.getName(), lookup.getValue(language))));
                // For a language code FR the command becomes "data_viewer.FR", and actionPerformed
                // takes the second dot-separated token back out as the language.
                menuItem.setActionCommand(ACTION_DATA_VIEWER + "." + language);
                menuItem.addActionListener(this);
                // Each viewer entry starts disabled and is enabled only when the cube has at least
                // one measure or derived measure, since otherwise there is no data to show.
                menuItem.setEnabled(false);

                if (cubeDO.getMeasureDOs().size() > 0
                        || cubeDO.getDerivedMeasureDOs().size() > 0)
                {
                    menuItem.setEnabled(true);
                }
            }

        } else
        {
            menuItem = menu.add(new JMenuItem(ResourceUtils.getString(
                    "NAVIGATOR.MODELER.CUBE.DATA.VIEWER", cubeDO.getName())));
            menuItem.setActionCommand(ACTION_DATA_VIEWER);
            menuItem.addActionListener(this);
            menuItem.setEnabled(false);

            if (cubeDO.getMeasureDOs().size() > 0
                    || cubeDO.getDerivedMeasureDOs().size() > 0)
            {
                menuItem.setEnabled(true);
            }
        }

        return menu;
    }

    /**
     * super runs first so the base node can handle its shared commands. The tests that follow are
     * separate ifs on the command prefix, and a command that matches none of them does nothing
     * here.
     */
    public void actionPerformed(ActionEvent ae)
    {
        super.actionPerformed(ae);

        final UCubeDO     cubeDO  = (UCubeDO) getDataObject();
        if(ae.getActionCommand().startsWith(ACTION_SECURITY))
        {
            // The dialog runs modally. When the user confirms, ProcessOKButton applies the
            // privilege changes; the dialog is disposed either way.
            ObjectSecurityDialog osd = new ObjectSecurityDialog(
                AwmFrame.getInstance(),
                ResourceUtils.getString("MODELER.OLAPI.SECURITY.SET_CUBE_SECURITY.DLG.TITLE_NEW",cubeDO.getName()),
                getDataObject().getConnection(),
                cubeDO,
                cubeDO.getWorkspaceDO(),
                CUBE_SECURITY);

            osd.setMinimumSize(new Dimension(500,625));
            if (osd.runDialog())
            {
                Logger.logDebug("actionPerformed", "Privilege Dialog confirmed");
                osd.ProcessOKButton();
            }
            else
            {
                Logger.logDebug("actionPerformed", "Privilege Dialog cancelled");
            }
            osd.dispose();
        }

        // The build goes ahead only if every check passes, and each failing check shows its own
        // message. A cube with unmapped items and materialized views on is refused. Otherwise the
        // cube needs at least one stored measure. Its scripts are then checked: with zero scripts
        // it passes, with one default script that script must be valid, and with several scripts
        // at least one must be valid.
        if (ae.getActionCommand().startsWith(ACTION_BUILD_CUBE))
        {
            String strTitle = ResourceUtils.getString("NAVIGATOR.ERROR.MAINTAIN.CUBE.TITLE");
            String strErrMsg = "";

            // check if all the measures are mapped
            UCubeMapDO mapDO = new UCubeMapDO(cubeDO);
            // The cube counts as mapped correctly when the map's unmapped list is empty. Unmapped
            // items block the build only when materialized views are on; otherwise the check falls
            // through to the measure test.
            boolean bMappedCorrectly = mapDO.getUnmapped().size() == 0;
            boolean bCanBuidQ = true;

            if(!bMappedCorrectly && cubeDO.isMVOn())
            {
                bCanBuidQ = false;
                strErrMsg = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.MATERIALIZED_VIEW.CHECK_LIST.CUBE_MUST_BE_MAPPED");
               MiscUtils.showMessage(strErrMsg, strTitle);
            }
            else
            {
                //at least one measure must be present in the cube
                boolean bCubeHasMeasures = cubeDO.getMeasureDOs().size() > 0;
                if(!bCubeHasMeasures)
                {
                    bCanBuidQ = false;
                    strErrMsg = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.MATERIALIZED_VIEW.CHECK_LIST.CUBE_MUST_HAVE_MEASURE");
                    //need to show error message and exit
                    MiscUtils.showMessage(strErrMsg, strTitle);
                }
                else //now, we are sure that there is at least one measure
                {
                    //check if there is cube scripts for this cube and if any, at least one must be validated successfully to be allowed to build the cube

                    boolean b = false;
                    java.util.List<UCubeScriptDO> al = new ArrayList<UCubeScriptDO>() ;
                    try {
                        // If reading the scripts throws CloneNotSupportedException, the error is
                        // shown but bCanBuidQ stays true, so runBuild is still called.
                        UCubeScriptDO defaultDO =  cubeDO.getDefaultCubeScriptDO();
                        java.util.List<UCubeScriptDO> cubeScriptDOs = cubeDO.getCubeScriptDOs();

                        //if there is only one, it will be the default. Then, it must be validated successfully
                        if(defaultDO != null && cubeScriptDOs.size() == 1)
                        {
                            b = defaultDO.isValid();
                            if(!b)
                            { //show error message
                                bCanBuidQ = false;
                               strErrMsg = defaultDO.getErrors();
                               MiscUtils.showMessage(strErrMsg, strTitle);
                            }
                        }
                        //if there are more than one, then, we need at least one that is valid
                        else if(cubeScriptDOs.size() > 1)
                        {
                            // nBad counts the invalid scripts. For example, with three scripts all
                            // invalid, nBad reaches 3 and the build is refused; with two of three
                            // invalid, the build is allowed.
                            int nBad = 0;
                            for(UCubeScriptDO ucsdo: cubeScriptDOs)
                            {
                                b = ucsdo.isValid();
                                if(!b)
                                {
                                    nBad++;
                                }
                            }
                            if(cubeScriptDOs.size() == nBad)
                            { //show error message
                                bCanBuidQ = false;
                                strErrMsg = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE.ERROR1", cubeDO.getName());
                               MiscUtils.showMessage(strErrMsg, strTitle);
                            }
                        }
                    } catch (CloneNotSupportedException e) {
                        MiscUtils.showError(e);
                    }
                }
            }
            // The build is started only when no check above cleared bCanBuidQ.
            if (bCanBuidQ)
                UBuildWizardHelper.runBuild(this);
        }

        // =========================================================
        // data viewer

        if (ae.getActionCommand().startsWith(ACTION_DATA_VIEWER))
        {
            // A bare "data_viewer" command gives one token, so language stays empty.
            // "data_viewer.FR" gives two tokens: the first is skipped and "FR" is used.
            StringTokenizer st = new StringTokenizer(ae.getActionCommand(),
                                                     ".");
            String language = "";
            if (st.countTokens() > 1)
            {
                st.nextToken();
                language = st.nextToken();
            }
            UBiBeanUtil ubiBeanUtil =
                new UBiBeanUtil(cubeDO.getWorkspaceDO());
            try
            {
                ubiBeanUtil.showData(cubeDO, language);

            }
            catch (Exception e)
            {
                MiscUtils.showError(e);
            }
        }
        // Analyzes the cube after a confirmation, where a response of 0 proceeds and any other
        // response returns. The build holds a single BuildItem for this cube whose specification
        // contains only AnalyzeCommand.
        if (ae.getActionCommand().startsWith(ACTION_ANALYZE))
        {
            // analyze
            int resp = MiscUtils.showConfirmMessage(ResourceUtils.getString(
                    "ANALYZE.DIALOG.PROCEED.MSG", cubeDO.getName()),
                    ResourceUtils.getString(
                    "ANALYZE.DIALOG.PROCEED.CUBE.TITLE", cubeDO.getName()));
            if (resp != 0)
                return;

            String           status   =  ResourceUtils.getString(
                                           "ANALYZE.DIALOG.PROCEED.CUBE.TITLE", cubeDO.getName());
            String           monTitle =  ResourceUtils.getString(
                                                "NAVIGATOR.MODELER.CUBE.ANALYZE", cubeDO.getName());

            BuildProperties params = new BuildProperties();
            BuildResult buildResult = new BuildResult();

            List analyze = new ArrayList();
            analyze.add(AnalyzeCommand.INSTANCE);
            List list = new ArrayList();
            list.add(new BuildItem(cubeDO.getCube(), new BuildSpecification("", analyze)));

            BuildProcess process = new BuildProcess(list);

            new BusyBarDialog(AwmFrame.getInstance(), status,
                              monTitle);
            try
            {
                // The busy bar flags are set on the data object before build runs.
                cubeDO.setBusyBarStart(true, status, monTitle);
                cubeDO.setBusyBarStop(true);

                // build fills buildResult, whose build ID the finally block uses to find the log
                // rows.
                cubeDO.build(process, params, buildResult);
            }
            catch (Exception e)
            {
                Logger.logError(ResourceUtils.getString("ANALYZE.ERROR.CUBE.MSG",cubeDO.getName()),e);
                MiscUtils.showError(ResourceUtils.getString("ANALYZE.ERROR.CUBE.MSG",cubeDO.getName()),e);
            }
            finally
            {
               // Runs even when the analyze fails. It reads the cube_build_log table in the
               // database schema, filtered by the build ID from buildResult, and shows the rows in
               // a query dialog.
               String sql = "select * from "+
               cubeDO.getDatabaseDO().getSchema().getID() +".cube_build_log where build_id = " + new Integer(buildResult.getBuildID()).toString();
               QueryDialog.show(cubeDO.getConnection(),AwmFrame.getInstance(),ResourceUtils.getString("ANALYZE.RESULTS.TITLE"),sql);
            }
        }

        // The export command is matched by prefix and the import command by exact equality. The
        // mode defaults to EXPORT and is switched to IMPORT only for the import command.
        if (ae.getActionCommand().startsWith("action_export_to_table") ||
            ae.getActionCommand().equals("action_import_from_table"))
        {
            CubeCatalogDialog.Mode mode = CubeCatalogDialog.Mode.EXPORT;
            if (ae.getActionCommand().equals("action_import_from_table")) {
                mode = CubeCatalogDialog.Mode.IMPORT;
            }
            TemplateFactory.doTemplateProcessing(mode, getDataObject(),
                    cubeDO.getWorkspaceDO(), cubeDO.getName(),
                    ObjectType.CUBE);
        }
    }

    public boolean hasProgramCalc()
        throws SQLException, java.io.IOException
    {
        UCubeDO cubeDO = (UCubeDO) getDataObject();
        // Delegates to the data object; SQL and IO exceptions propagate to the caller.
        if(cubeDO.hasProgramCalc())
            return true;

        return false;
    }

    /**
     * The getter and setter pairs below hold the flags that getChildren reads.
     */
    public boolean getShowMappingNode()
    {
        return m_showMappingNode;
    }

    public void setShowMappingNode(boolean b)
    {
        m_showMappingNode = b;
    }

    public boolean getShowMeasureNode()
    {
        return m_showMeasureNode;
    }

    public void setShowMeasureNode(boolean b)
    {
        m_showMeasureNode = b;
    }

    public boolean getShowCalculatedMeasureNode()
    {
        return m_showCalculateMeasureNode;
    }

    public void setShowCalculatedMeasureNode(boolean b)
    {
        m_showCalculateMeasureNode = b;
    }

    public boolean getShowDataSecurityNode()
    {
        return m_showDataSecurityNode;
    }

    public void setShowDataSecurityNode(boolean b)
    {
        m_showDataSecurityNode = b;
    }

    public boolean getShowViewCubeFolderNode()
    {
        return m_showViewCubeFolderNode;
    }

    public void setShowViewCubeFolderNode(boolean b)
    {
        m_showViewCubeFolderNode = b;
    }

    public boolean getShowCubeScriptFolderNode()
    {
        return m_showCubeScriptFolderNode;
    }

    public void setShowCubeScriptFolderNode(boolean b)
    {
        m_showCubeScriptFolderNode = b;
    }

    public String getPluginType()
    {
        // The type key this node reports as its plugin type.
        return "CUBE";
    }


    public boolean addSeparator()
    {
        return false;
    }

    private static final String CUBE_ICON = "cube.gif";
    public static int nBuildID;

    /**
     * Returns false and shows a message naming the cube when materialized views are on; otherwise
     * returns true without any UI. Calling it therefore may open a dialog.
     */
    public static boolean IsModelEditable(UCubeDO ucdo)
    {

        // a cube with materialized views enabled is not editable here

        boolean bEditableQ =true;

        if (ucdo.isMVOn())
        {
            bEditableQ = false;
            String strTitle = ResourceUtils.getString("CUBE.NOT.EDITABLE.TITLE");
            String strErrMsg = ResourceUtils.getString("CUBE.NOT.EDITABLE.MSG", ucdo.getName());
           MiscUtils.showMessage(strErrMsg, strTitle,AwmFrame.getInstance());
        }
        return bEditableQ;
    }

    /**
     * When the cube has calculation programs, returns a checkbox whose label and action command
     * both carry the program names joined by commas. Any exception is swallowed, and the caller
     * falls back to the message from the superclass.
     */
    @Override
    public JComponent getDependencyMessage()
    {
        UCubeDO cube = (UCubeDO)this.getDataObject();

        try
        {
            List<String> programNameList = cube.getCalcProgramNameList();
            if (programNameList.size() > 0)
            {
                // For example, programs P1 and P2 build "P1,P2,". The list is non-empty here, so
                // the buffer always ends in a comma, and the delete removes it to give "P1,P2".
                StringBuffer sb = new StringBuffer();
                for (String name: programNameList)
                    sb.append(name + ",");

                // delete the last comma
                sb.delete((sb.length()-1), sb.length());

                String strNames  = sb.toString();
                String msg = ResourceUtils.getString(
                        "PROPERTY_VIEWER.CUBE.PROGRAM.DELETE", strNames);

                JCheckBox dpCheckBox = new JCheckBox(msg);
                dpCheckBox.setActionCommand(strNames);
                return dpCheckBox;
            }
        }
        catch (Exception e)
        {
        }

        return super.getDependencyMessage();
    }

    @Override
    public void doDeleteDependencies()
            throws SQLException, IOException
    {
            // Reads the program list again instead of using the checkbox text. Each program is
            // deleted with the SPL command "DELETE <workspace>!<program>", for example "DELETE
            // SALES!CALC1".
            UCubeDO cube = (UCubeDO)this.getDataObject();
            String workspace = cube.getWorkspaceDO().getName();

            List<String> programList = cube.getCalcProgramNameList();

            // A failure throws out of the loop, so the programs deleted before it stay deleted and
            // the rest are left in place.
            for (String programName: programList)
            {
                String prog = workspace + "!" + programName;
                DatabaseUtils.ExecuteSPL(getConnection(), "DELETE " + prog);
            }
    }

    /**
     * Dependent programs are deleted only when the checkbox is ticked and the user confirms. Any
     * other exception here, such as a failed cast, leads to the plain confirmation dialog; a
     * failure in doDeleteDependencies is shown to the user.
     */
    @Override
    public boolean showDeleteConfirmMsg()
    {
        UCubeDO cube = (UCubeDO)this.getDataObject();

        try
        {
            JCheckBox dpCheckBox = (JCheckBox)getDependencyMessage();
            // A null dependency component means there are no programs, so the plain confirmation
            // runs with null as its component.
            if (dpCheckBox == null)
                return (super.showDeleteConfirmMsg(dpCheckBox));

            // The panel puts the delete message above and the program checkbox below, so the user
            // sees both in one confirmation.
            JPanel deletePanel = new JPanel();
            deletePanel.setLayout(new BorderLayout());
            String msg = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.DELETE.MSG",cube.getName());
            deletePanel.add(new JLabel(msg),BorderLayout.NORTH);
            deletePanel.add(dpCheckBox, BorderLayout.SOUTH);

            boolean ok = super.showDeleteConfirmMsg(deletePanel);

            // Programs are deleted only when the checkbox is ticked and the user confirms. The
            // returned ok does not reflect whether deleting the programs failed.
            if (dpCheckBox.isSelected() && ok)
            {
                try
                {
                    doDeleteDependencies();
                }
                catch (Exception e)
                {
                    Logger.logError("UCubeNode.showDeleteConfirmMsg", e);
                    MiscUtils.showError(e);
                }
            }

            return ok;
        }
        catch(Exception e)
        {
            return (super.showDeleteConfirmMsg());
        }
    }


    public DataObject getExportObject()
    {
        // The exported object is the cube's own data object.
        return getDataObject();
    }
}
