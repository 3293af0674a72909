/*
 * Builds and runs the general page of a script dialog. The page holds an ordered grid of build
 * items (cubes, cube scripts, dimensions) and of command steps that each belong to one cube, with
 * an Add popup menu and Edit and Delete buttons. initialiseFieldsFast must run first: it stores
 * the script data object and fills the grid, and the action handlers and validation then read and
 * change that object. New items come from a workspace-object selection dialog; new and edited
 * steps go through property dialogs in newSolve and editSolve. validateFields requires at least
 * one item and a single workspace, and populateDataObject then writes the grid back into the data
 * object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.mntscript;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.button.PopupButton;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UAggregateStepDO;
import oracle.olap.awm.dataobject.olapi.UAllocateStepDO;
import oracle.olap.awm.dataobject.olapi.UAnalyzeStepDO;
import oracle.olap.awm.dataobject.olapi.UClearDataStepDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.dataobject.olapi.UModelStepDO;
import oracle.olap.awm.dataobject.olapi.UOLAPDMLStepDO;
import oracle.olap.awm.dataobject.olapi.UPLSQLStepDO;
import oracle.olap.awm.dataobject.olapi.USolveDO;
import oracle.olap.awm.ui.SpreadTableUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This is the General Panel of the manage OLAP script dialog box.
 * Besides the general fields it shows a grid of the script's build items
 * and commands, with buttons to add, edit and delete them.
 */
public class UMntScriptGeneralPanel
    extends UGeneralPanel
    implements ActionListener
{
    /**
     * Icon for the Add popup button, which shows that the button opens a menu.
     */
    private static final String DOWN_ARROW_ICON = "downArrow.gif" ;
    private static final String UP_ARROW_ICON   = "upArrow.gif" ;

    /**
     * Add button. No action listener is registered on it; the items of its popup menu carry the
     * actions.
     */
    private PopupButton m_newStepPopupButton ;
    /**
     * initialiseFieldsFast disables this button, and enableEditStepButton turns it back on or off.
     */
    private JButton m_editStepButton ;
    /**
     * initialiseFieldsFast disables this button, and enableDeleteStepButton turns it back on or
     * off.
     */
    private JButton m_deleteStepButton ;

    /**
     * Top-level Add menu items. actionPerformed tells them apart by comparing the event source by
     * identity, so each item must be registered with this panel as its listener.
     */
    private JMenuItem m_addCubesAndScripts ;
    private JMenuItem m_addDimensions ;
    /**
     * Submenu of command items. Each command is built for one cube that the user picks.
     */
    private JMenu m_addCommand ;
    private JPopupMenu m_addCommandPopup ;
    /**
     * Command menu items. Each one leads to a step object created for the chosen cube.
     */
    private JMenuItem m_newLoadStep ;
    private JMenuItem m_newAggStep;
    private JMenuItem m_newAllocStep;
    private JMenuItem m_newForecastStep;
    /**
     * Created only when the hidden-feature flag is on. Otherwise it stays null, and the source
     * comparisons against it in actionPerformed never match.
     */
    private JMenuItem m_newModelStep ;
    private JMenuItem m_newClearStep ;
    private JMenuItem m_newOLAPDMLStep ;
    private JMenuItem m_newPLSQLStep ;
    private JMenuItem m_newAnalyzeStep ;

    /**
     * Grid of the script's items. actionPerformed and editSolve read its m_table and m_tableModel
     * fields directly to get the selected row and the row count.
     */
    private UMntScriptCommOrderGridPanel m_mntScriptSolveOrderGridPanel ;
    /**
     * Set only by initialiseFieldsFast. actionPerformed and validateFields dereference it, so that
     * method must run before either of them.
     */
    private UMntScriptDO m_mntScriptDO ;


    /**
     * Constructor
     * @param host PropertyViewer which owns this panel.
     */
    public UMntScriptGeneralPanel(PropertyViewer host)
    {
        // The base constructor must run first, because jbInitAdd lays out components with the base
        // class's constraints object c and its inset helpers.
        super(host) ;
        jbInitAdd();
    }


    /**
     * Initialises the UI elements of the panel with values from the
     * data object.
     *
     * @param dataObject The data object from which to initialise the
     *                   fields.
     */
    public void initialiseFieldsFast(DataObject dataObject)
    {
        // The base class fills its general fields first; this panel then adds the grid contents.
        super.initialiseFieldsFast(dataObject) ;
        UMntScriptDO umsdo = (UMntScriptDO)dataObject ;
        // Kept so that the action handlers and validation can reach the script later.
        m_mntScriptDO = umsdo ;
        // The grid builds its rows from the items in the data object.
        m_mntScriptSolveOrderGridPanel.initialiseFieldsFast(umsdo) ;
        //there is nothing selected so disable the EDIT and DELETE buttons
        //by default.
        m_editStepButton.setEnabled(false) ;
        m_deleteStepButton.setEnabled(false) ;
        setFocus() ;

    }

    /**
     * Validates the data before it is written back to the data object. If
     * a field fails validation, a ValidationError object is
     * constructed and returned by this function.
     *
     * @param dataObject  The data object whose values must be validated.
     * @return            ValidationError object describing error. Null if
     *                    validation succeeded.
     */
    public ValidationError validateFields(DataObject dataObject)
    {
        // Base-class checks run first, and any error they find is returned unchanged.
        ValidationError e = super.validateFields(dataObject) ;
        //if base class has already detected error return the ValidationError
        //object - no need to check further.
        if( e != null )
        {
            return e ;
        }

        UMntScriptDO umsdo = (UMntScriptDO)dataObject ;
        // keyMessage stays null while every check passes. Each later check tests it first, so only
        // the first failure is reported.
        String keyMessage = null ;
        UMntScriptCommOrderGridPanel focusedPanel = null ;

        //if the grid has no items display an error.
        if( keyMessage == null && umsdo.getBuildItemDOList().size() == 0 )
        {
            // A script with zero build items is rejected, and the grid is named as the component
            // to focus.
            keyMessage = "MODELER.CUBE.CUBESCRIPT.ERROR.NOSTEPS" ;
            focusedPanel = m_mntScriptSolveOrderGridPanel ;
        }

        //If any of the items in the grid are from cubes in different
        //workspaces then we cannot add the cubes to the same olap script,
        //so display an error.
        if( keyMessage == null && umsdo.getBuildItemDOList().size() > 0 )
        {
            // The first item's workspace name becomes the reference, and each later item's name is
            // compared with it, ignoring case. For example, items in SALES, sales and HR pass the
            // first two comparisons and fail at HR.
            List list = m_mntScriptDO.getBuildItemDOList() ;
            Iterator listIt = list.iterator() ;
            String currentWorkspaceName = "" ;
            while( listIt.hasNext() )
            {
                UModelDO buildItemDO = (UModelDO)listIt.next() ;
                String name = buildItemDO.getWorkspaceDO().getName() ;
                if( currentWorkspaceName.equalsIgnoreCase("") )
                {
                    currentWorkspaceName = name ;
                }
                else if( currentWorkspaceName.equalsIgnoreCase(name) )
                {
                    continue ;
                }
                else
                {
                    // The loop stops at the first mismatch, so only one error is built.
                    keyMessage = "MODELER.MNT.SCRIPT.ERROR.MORE_THAN_ONE_WORKSPACE" ;
                    focusedPanel = m_mntScriptSolveOrderGridPanel ;
                    break ;
                }
            }
        }

        if( keyMessage != null )
        {
            // The error carries the resource key, this panel and the grid panel to focus.
            e = new ValidationError(keyMessage, null, this,
                                    focusedPanel, null);
        }

        return e ;
    }

    /**
     * Saves the values of this panel into the data object.
     *
     * @param dataObject The object to be filled in.
     */
    public void populateDataObject(DataObject dataObject)
    {
        // The base class writes its fields first; the grid then writes its items into the same
        // data object.
        super.populateDataObject(dataObject) ;
        UMntScriptDO umsdo = (UMntScriptDO)dataObject ;
        m_mntScriptSolveOrderGridPanel.populateDataObject(umsdo) ;

        // Only in edit mode is the script flagged for a deferred alter; a newly created script is
        // not flagged.
        if( isEdit() == true )
        {
            umsdo.setDeferredAlter(true) ;
        }
    }



    /**
     * Controls which fields on this panel are disabled or enabled.
     */
    public void enableFields()
    {

        if( isCreate() )
        {

        }
    }

    /**
     * Handles actions of the add menu items and the edit and delete
     * step buttons; other actions go to the base class.
     */
    public void actionPerformed(ActionEvent e)
    {
        int i = 0 ;
        //get the selected list row of m_mntScriptSolveOrderGridPanel
        WorkspaceDO theWorkspaceDO = m_mntScriptDO.getWorkspaceDO() ;
        int selectedRow = SpreadTableUtils.getTableSelectedRow(
                                           m_mntScriptSolveOrderGridPanel.m_table);

        // The name is synced from the grid: it takes the first row's workspace name when rows
        // exist and is cleared otherwise. This runs before the branches, so the Add branch sees
        // the current grid state.
        if(m_mntScriptSolveOrderGridPanel.m_tableModel.getRowCount() > 0)
        {
            theWorkspaceDO.setName(m_mntScriptSolveOrderGridPanel.getModelDO(0).
                                    getWorkspaceDO().getName()) ;
        }
        else
        {
            theWorkspaceDO.setName("") ;
        }

        //if the delete button is pressed then remove the row from the grid
        //and rebuild the edit list from the remaining rows.
        if( e.getSource() == m_deleteStepButton )
        {
            // Removes the selected row. For example, with rows A, B, C and row 1 selected, the
            // grid keeps A and C.
            m_mntScriptSolveOrderGridPanel.m_tableModel.removeRows(selectedRow, 1) ;
            // The edit list is rebuilt from all remaining rows in grid order, whether or not the
            // dialog is in edit mode. With the example above it becomes [A, C].
            m_mntScriptDO.getEditBuildItemDOList().clear() ;
            for( i = 0 ; i < m_mntScriptSolveOrderGridPanel.m_tableModel.getRowCount() ; ++i )
            {
                UModelDO buildItemDO = m_mntScriptSolveOrderGridPanel.getModelDO(i) ;
                m_mntScriptDO.getEditBuildItemDOList().add(buildItemDO) ;
            }
            // The grid is refilled from the data object so that the rows shown match its item
            // list.
            m_mntScriptSolveOrderGridPanel.initialiseFieldsFast(m_mntScriptDO);

            //Indicate that a validation is required.
            fieldValueChanged() ;
        }
        else if( e.getSource() == m_editStepButton )
        {
            editSolve() ;
        }
        else if( e.getSource() == m_addCubesAndScripts ||
                 e.getSource() == m_addDimensions ||
                 e.getSource() == m_newClearStep ||
                 e.getSource() == m_newLoadStep ||
                 e.getSource() == m_newAggStep ||
                 e.getSource() == m_newAnalyzeStep ||
                 e.getSource() == m_newPLSQLStep ||
                 e.getSource() == m_newOLAPDMLStep ||
                 e.getSource() == m_newModelStep )
        {
            // Workspaces offered by the selection dialog. If the lookup throws, this stays the
            // empty list created here.
            List list = new ArrayList() ;

            String title = new String() ;
            String selectionType = new String() ;
            String helpId = null ;
            // Cubes and scripts, and dimensions, allow several picks; commands switch this to a
            // single cube.
            boolean multiple = true ;
            boolean commandCube = false ;
            // With an empty grid, every workspace owned by the schema is offered, looked up with
            // the upper-cased username. Once the grid has an item, only the script's workspace is
            // offered, which keeps new items in the single workspace that validateFields requires.
            // On an SQL failure the error is shown and the dialog still opens.
            try
            {
                Connection connection = m_mntScriptDO.getConnection() ;
                String username = m_mntScriptDO.getUsername() ;
                username = username.toUpperCase() ;
                SchemaDO sdo = m_mntScriptDO.getSchemaDO() ;
                String name = theWorkspaceDO.getName() ;
                if( name.length() == 0 )
                {
                    list = WorkspaceBO.getWorkspacesOwnedBySchema(connection, sdo, username) ;
                }
                else
                {
                    list.add(theWorkspaceDO) ;
                }
            }
            catch( SQLException e1 )
            {
                /*
                 * shows the SQL Exceptions of OLAPI in
                 * the common error message dialog in AWM
                 */
                MiscUtils.showError(e1);
            }
            // The three source groups are disjoint, so exactly one of these blocks sets the title,
            // the selection type and the help id.
            if( e.getSource() == m_addDimensions )
            {
                title = ResourceUtils
                        .getString("MODELER.MNT.SCRIPT.ADD.DIMENSIONS.TITLE") ;
                selectionType = "DIMENSIONS" ;
                helpId = "awmmod_cs_dlg_add_dimensions" ;

            }
            if( e.getSource() == m_addCubesAndScripts )
            {

                title = ResourceUtils
                        .getString("MODELER.MNT.SCRIPT.ADD.CUBES.AND.CUBESCRIPTS.TITLE") ;
                selectionType = "CUBES_AND_CUBESCRIPTS" ;
                helpId = "awmmod_cs_dlg_add_cubes_etc" ;
            }
            if( e.getSource() == m_newClearStep
                || e.getSource() == m_newLoadStep
                || e.getSource() == m_newAggStep
                || e.getSource() == m_newAnalyzeStep
                || e.getSource() == m_newPLSQLStep
                || e.getSource() == m_newOLAPDMLStep
                || e.getSource() == m_newModelStep)
            {

                // Commands select one cube, and commandCube routes the picked cube to step
                // creation instead of adding it as an item.
                title = ResourceUtils.getString("MODELER.MNT.SCRIPT.ADD.COMMAND");
                selectionType = "CUBES";
                multiple = false;
                commandCube = true;
                helpId = "awmmod_cs_dlg_add_command";
            }

            // The dialog lists objects of the chosen selection type from the workspaces gathered
            // above.
            UWorkspaceObjectSelectionDialog dialog = new UWorkspaceObjectSelectionDialog(
                                            AwmFrame.getInstance(), title, helpId,
                                            list, null, selectionType,
                                            multiple);

            //detach the AwmFrame as a NavigatorListener while the dialog is open.
            AwmFrame.getInstance().getNavigator()
                            .removeNavigatorListener(AwmFrame.getInstance());

            // Only an OK result adds anything. Each selected object is then handled in turn, so a
            // rejected object does not stop the others.
            if( dialog.runDialog() )
            {
                Iterator iterator = dialog.getSelectedItemDOs().iterator() ;
                while( iterator.hasNext() )
                {
                    UModelDO buildableObject = (UModelDO)iterator.next() ;
                    // A cube script is checked against its cube before it is added.
                    if( buildableObject instanceof UCubeScriptDO )
                    {

                        UCubeScriptDO ucdo = (UCubeScriptDO)buildableObject ;

                        UCubeDO cb = ucdo.getCubeDO() ;

                        // A cube whose materialized view is not compatible with cube scripts is
                        // rejected. The message depends on the view option: one text for the
                        // fast-refresh options and another for the rewrite options.
                        if( !cb.getUCubeMVDO().isCubeScriptCompatible() )
                        {
                            String messageText = "" ;
                            String mvOptionValue = "" ;

                            mvOptionValue = cb.getUCubeMVDO().getMVOption() ;
                            if( mvOptionValue
                                    .equalsIgnoreCase("FAST_REFRESH")
                                || mvOptionValue
                                        .equalsIgnoreCase("FAST_REFRESH_READY") )
                            {
                                messageText = MessageFormat
                                        .format(
                                                ResourceUtils
                                                        .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG"),
                                                cb.getName()) ;
                            }
                            if( mvOptionValue
                                    .equalsIgnoreCase("REWRITE")
                                || mvOptionValue
                                        .equalsIgnoreCase("REWRITE_READY") || mvOptionValue
                                        .equalsIgnoreCase("REWRITE_WITH_ATTRIBUTES") || mvOptionValue
                                        .equalsIgnoreCase("REWRITE_WITH_REL_REFRESH") )
                            {
                                messageText = MessageFormat
                                        .format(
                                                ResourceUtils
                                                        .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG1"),
                                                cb.getName()) ;
                            }
                            MiscUtils
                                    .showErrorMessage(
                                            messageText,
                                            ResourceUtils
                                                    .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_TITLE"),
                                            AwmFrame.getInstance()) ;
                        }
                        else if( !ucdo.isValid() )
                        {
                            // A cube script whose own validity check fails is rejected with a
                            // fixed message.
                            MiscUtils
                                    .showErrorMessage(
                                            ResourceUtils
                                                    .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG2"),
                                            ResourceUtils
                                                    .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_TITLE"),
                                            AwmFrame.getInstance()) ;
                        }
                        else
                        {
                            // An accepted script goes into the grid. In edit mode it is also
                            // recorded in the edit list, which delete later rebuilds from the
                            // grid.
                            m_mntScriptSolveOrderGridPanel
                                    .addModelDO(buildableObject) ;

                            if( isEdit() )
                            {
                                m_mntScriptDO
                                        .addEditBuildItemDO(buildableObject) ;
                            }
                            //Indicate that a validation is required.
                            fieldValueChanged() ;
                        }
                    }
                    else if( buildableObject instanceof UCubeDO
                             && commandCube )
                    {
                        // A cube picked for a command goes through the same view-compatibility
                        // check before any step is built.
                        UCubeDO cb = (UCubeDO)buildableObject ;
                        String messageText = null ;

                        if( !cb.getUCubeMVDO().isCubeScriptCompatible() )
                        {
                            messageText = "" ;
                            String mvOptionValue = "" ;

                            mvOptionValue = cb.getUCubeMVDO().getMVOption() ;
                            if( mvOptionValue
                                    .equalsIgnoreCase("FAST_REFRESH")
                                || mvOptionValue
                                        .equalsIgnoreCase("FAST_REFRESH_READY") )
                            {
                                messageText = MessageFormat
                                        .format(
                                                ResourceUtils
                                                        .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG"),
                                                cb.getName()) ;
                            }
                            if( mvOptionValue
                                    .equalsIgnoreCase("REWRITE")
                                || mvOptionValue
                                        .equalsIgnoreCase("REWRITE_READY") || mvOptionValue
                                        .equalsIgnoreCase("REWRITE_WITH_ATTRIBUTES") || mvOptionValue
                                        .equalsIgnoreCase("REWRITE_WITH_REL_REFRESH") )
                            {
                                messageText = MessageFormat
                                        .format(
                                                ResourceUtils
                                                        .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_MSG1"),
                                                cb.getName()) ;
                            }
                            MiscUtils
                                    .showErrorMessage(
                                            messageText,
                                            ResourceUtils
                                                    .getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE_SCRIPT.ERROR_TITLE"),
                                            AwmFrame.getInstance()) ;
                        }
                        else
                        {
                            // The menu item that raised the event decides the step type. Each step
                            // is built on the cube's workspace and the cube; every type except
                            // analyze then goes through newSolve's dialog.
                            if( e.getSource() == m_newClearStep )
                            {
                                UClearDataStepDO uclearDO = new UClearDataStepDO(
                                                                       cb.getWorkspaceDO(), cb) ;
                                title = ResourceUtils.getString("CLEAR_NEW_STEP_TITLE");
                                newSolve(uclearDO, title) ;
                            }
                            else if( e.getSource() == m_newLoadStep )
                            {
                                ULoadStepDO uloadDO = new ULoadStepDO(
                                                                cb.getWorkspaceDO(), cb) ;
                                title = ResourceUtils.getString("LOAD_NEW_STEP_TITLE");
                                newSolve(uloadDO, title) ;
                            }
                            else if( e.getSource() == m_newAggStep )
                            {
                                // An aggregate step also receives the cube's consistent solve
                                // specification.
                                UAggregateStepDO uaggregateDO = new UAggregateStepDO(
                                                                      cb.getWorkspaceDO(),
                                                                      cb,cb.getCube().getConsistentSolveSpecification());
                                title = ResourceUtils.getString("AGGREGATE_NEW_STEP_TITLE");
                                newSolve(uaggregateDO, title) ;
                            }
                            else if( e.getSource() == m_newAnalyzeStep )
                            {
                                // An analyze step has no dialog. It is named at once from the
                                // command label, the analyze display type and the cube name, and
                                // then added like any other item.
                                UAnalyzeStepDO uanalyzeDO = new UAnalyzeStepDO(
                                                                      cb.getWorkspaceDO(),
                                                                      cb);
                                String name =  ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                                					ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UANALYZESTEPDO"),
                                    			    cb.getName());
                                uanalyzeDO.setName(name);
                                uanalyzeDO.setPluralName(name);
                                m_mntScriptSolveOrderGridPanel
                                        .addModelDO(uanalyzeDO) ;

                                if( isEdit() )
                                {
                                    m_mntScriptDO
                                            .addEditBuildItemDO(uanalyzeDO) ;

                                }
                                //Indicate that a validation is required.
                                fieldValueChanged() ;

                            }
                            else if( e.getSource() == m_newPLSQLStep )
                            {
                                UPLSQLStepDO ucustomStepDO = new UPLSQLStepDO(
                                                                      cb.getWorkspaceDO(),
                                                                      cb);
                                title = ResourceUtils.getString("PLSQL_NEW_STEP_TITLE");
                                newSolve(ucustomStepDO, title) ;

                            }
                            else if( e.getSource() == m_newOLAPDMLStep )
                            {
                                UOLAPDMLStepDO uolapdmlStepDO = new UOLAPDMLStepDO(
                                                                      cb.getWorkspaceDO(),
                                                                      cb);
                                title = ResourceUtils.getString("OLAPDML_NEW_STEP_TITLE");
                                newSolve(uolapdmlStepDO, title) ;

                            }
                            else if( e.getSource() == m_newModelStep )
                            {
                                // Counts the cube's dimensions that have at least one calc model.
                                int dimensionCalcModels = 0 ;

                                List dimensionsList = cb.getDimensionDOs();
                                List cmList = new ArrayList();

                                for (Iterator iter = dimensionsList.iterator(); iter.hasNext();)
                                {
                                    UDimensionPreSummarizationDO pDO = (UDimensionPreSummarizationDO) iter.next();

                                    try
                                    {
                                        cmList = pDO.getCalcModelDOs() ;
                                    }
                                    catch (CloneNotSupportedException e1)
                                    {
                                        //do Nothing
                                    }
                                    if( cmList.size() > 0 )
                                    {
                                         dimensionCalcModels ++;
                                    }

                                }// end of for
                                // For example, a cube with three dimensions where only one has
                                // calc models gives a count of 1, and the dialog opens. A count of
                                // 0 shows a message and creates no step.
                                if ( dimensionCalcModels > 0 )
                                {
                                    UModelStepDO umodelStepDO = new UModelStepDO(
                                                                          cb.getWorkspaceDO(),
                                                                          cb);
                                    title = ResourceUtils.getString("MODEL_COMMAND_NEW_STEP_TITLE");
                                    newSolve(umodelStepDO, title) ;
                                }
                                else
                                {
                                    MiscUtils.showMessage(ResourceUtils.getString(
                                                            "MODEL_COMMAND_NEW_STEP_ERROR_MESSAGE"),
                                                             ResourceUtils.getString(
                                                            "MODEL_COMMAND_NEW_STEP_ERROR_TITLE"));

                                }
                            }
                        }
                    }
                    else
                    {
                        // Other objects, such as dimensions or cubes picked under Add Cubes, are
                        // added directly without any check.
                        m_mntScriptSolveOrderGridPanel
                                .addModelDO(buildableObject) ;

                        if( isEdit() )
                        {
                            m_mntScriptDO.addEditBuildItemDO(buildableObject) ;
                        }
                        //Indicate that a validation is required.
                        fieldValueChanged() ;

                    }
                }
            }




            // Runs after both OK and cancel. It disposes the selection dialog and reattaches the
            // frame as a navigator listener.
            dialog.dispose() ;
            //Restore the AwmFrame as a NavigatorListener.
            AwmFrame.getInstance().getNavigator().
                        addNavigatorListener(AwmFrame.getInstance());
        }

        else
        {
            // Actions that come from none of this panel's controls go to the base class.
            super.actionPerformed(e) ;
        }
    }

    /**
     * Enables or disables the edit step button depending on the provided value
     *
     * @param enable
     */
    public void enableEditStepButton(boolean enable)
    {
        // initialiseFieldsFast sets this to false, because no row is selected after loading.
        m_editStepButton.setEnabled(enable) ;
    }

    /**
     * Enables or disables the delete step button depending on the provided
     * value
     *
     * @param enable
     */
    public void enableDeleteStepButton(boolean enable)
    {
        // initialiseFieldsFast sets this to false, because no row is selected after loading.
        m_deleteStepButton.setEnabled(enable) ;
    }

    protected boolean getUIAdded()
    {
        return true ;
    }

    /**
     * Shows the create dialog for a new step and, if confirmed, names it
     * and adds it to the grid.
     */
    private void newSolve(USolveDO newDO, String title)
    {
        // A final copy so that the anonymous window listener below can use it.
        final USolveDO newModelDO = newDO ;
        // The viewer is chosen by the step's class. The mode passed is 1 here and 3 in editSolve.
        PropertyViewer dataObjectDialog = PropertyViewerFactory.getInstance()
                                                       .create( newModelDO.getClass(),
                                                       		    1);

        // The host wraps the viewer in a dialog. Its third argument is false here and true in
        // editSolve.
        CreateDialogHost host = new CreateDialogHost(AwmFrame.getInstance(),
                                                     dataObjectDialog, false) ;


        host.setOKButtonText(ResourceUtils.getString("OK.BUTTON")) ;
        // Same size and title handling as the edit dialog in editSolve.
        host.setPreferredSize(795, 530) ;
        host.setTitle(title);

        // The viewer is loaded with the step only after the window opens, and it is cleaned up if
        // the window is closed.
        host.addWindowListener(new WindowAdapter()
        {

            public void windowOpened(WindowEvent e)
            {
                dataObjectDialog.initialise(newModelDO) ;

            }

            public void windowClosing(WindowEvent e)
            {
                dataObjectDialog.cleanup() ;
            }
        }) ;

        //detach the AwmFrame as a NavigatorListener while the dialog is open.
        AwmFrame.getInstance().getNavigator()
                        .removeNavigatorListener(AwmFrame.getInstance());


        // On OK the step is named and added. On cancel it is dropped and nothing in the script
        // changes.
        if( host.runDialog() )
        {
            // The name is the command label filled with the type's display name and the owner
            // cube's name. Each step type that actionPerformed hands to newSolve has a branch
            // here.
            String stepName = "";
            if( newModelDO instanceof UAggregateStepDO )
            {
            	stepName = ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
            				                       ResourceUtils.getString("MODELER.CALC.PANEL.AGGREGATION"),
            				                       newModelDO.getOwnerCubeDO().getName());

            }
            else if( newModelDO instanceof UClearDataStepDO )
            {

            	stepName = ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
			                       ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCLEARDATASTEPDO"),
			                       newModelDO.getOwnerCubeDO().getName());
            }
            else if( newModelDO instanceof ULoadStepDO )
            {
            	stepName = ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
			                       ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.ULOADSTEPDO"),
			                       newModelDO.getOwnerCubeDO().getName());
            }
            else if( newModelDO instanceof UOLAPDMLStepDO )
            {

            	stepName = ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
			                       ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UOLAPDMLSTEPDO"),
			                       newModelDO.getOwnerCubeDO().getName());
            }
            else if( newModelDO instanceof UPLSQLStepDO )
            {

            	stepName = ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
			                       ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UPLSQLSTEPDO"),
			                       newModelDO.getOwnerCubeDO().getName());

            }
            else if( newModelDO instanceof UModelStepDO )
            {
            	stepName = ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
			                       ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UMODELSTEPDO"),
			                       newModelDO.getOwnerCubeDO().getName());
            }

            // The same text is used as both the name and the plural name, as in the analyze branch
            // of actionPerformed.
            newModelDO.setName(stepName);
            newModelDO.setPluralName(stepName);
            // The step is added to the grid, and also to the edit list in edit mode, as in
            // actionPerformed.
            m_mntScriptSolveOrderGridPanel.addModelDO(newModelDO) ;

            if( isEdit() )
            {
                m_mntScriptDO.addEditBuildItemDO(newModelDO) ;
            }

            //Indicate that a validation is required.
            fieldValueChanged() ;

        }


        // Runs for both outcomes: the host is disposed and the viewer cleaned up before the frame
        // is reattached as a navigator listener.
        host.dispose() ;
        host.getPropertyViewer().cleanup();

        //Restore the AwmFrame as a NavigatorListener.
        AwmFrame.getInstance().getNavigator()
                        .addNavigatorListener(AwmFrame.getInstance());


    }

    /**
     * Shows the edit dialog for the step selected in the grid.
     */
    private void editSolve()
    {
        // These flags record which step type matched, so the OK branch below can cast to it and
        // set its edit state.
        boolean allocate = false ;
        boolean forecast = false ;
        boolean aggregate = false ;
        boolean load = false ;
        boolean clear = false ;
        boolean olapdml = false ;
        boolean plsql = false ;
        boolean analyze = false ;
        boolean model = false ;

        USolveDO solveDO = null ;

        String title = "" ;
        // A negative index means no row is selected, and the method returns without opening a
        // dialog.
        int index = SpreadTableUtils
                    .getTableSelectedRow(m_mntScriptSolveOrderGridPanel.m_table) ;
        if (index <0) return ;

        // The selected row must hold a USolveDO for this cast to succeed.
        solveDO = (USolveDO)m_mntScriptSolveOrderGridPanel.getModelDO(index) ;

        // Each check sets the title for its own step type, and the matching flag is used after the
        // dialog closes.
        if( solveDO instanceof UAggregateStepDO )
        {
            title = ResourceUtils.getString("AGGREGATE_EDIT_STEP_TITLE") ;
            aggregate = true ;
        }
        if( solveDO instanceof UAllocateStepDO )
        {
            title = ResourceUtils.getString("ALLOCATE_EDIT_STEP_TITLE") ;
            allocate = true ;
        }
        if( solveDO instanceof UForecastStepDO )
        {
            title = ResourceUtils.getString("FORECAST_EDIT_STEP_TITLE") ;
            forecast = true ;
        }
        if( solveDO instanceof ULoadStepDO )
        {
            title = ResourceUtils.getString("LOAD_EDIT_STEP_TITLE") ;
            load = true ;
        }
        if( solveDO instanceof UClearDataStepDO )
        {
            title = ResourceUtils.getString("CLEAR_EDIT_STEP_TITLE") ;
            clear = true ;
        }
        if( solveDO instanceof UOLAPDMLStepDO )
        {
            title = ResourceUtils.getString("OLAPDML_EDIT_STEP_TITLE");
            olapdml = true ;
        }
        if( solveDO instanceof UPLSQLStepDO )
        {
            title = ResourceUtils.getString("PLSQL_EDIT_STEP_TITLE") ;
            plsql = true ;
        }
        if( solveDO instanceof UAnalyzeStepDO )
        {
            title = ResourceUtils.getString("ANALYZE_EDIT_STEP_TITLE") ;
            analyze = true ;
        }
        if( solveDO instanceof UModelStepDO )
        {
            title = ResourceUtils.getString("MODEL_COMMAND_EDIT_STEP_TITLE") ;
            model = true ;
        }

        // A forecast step in a workspace that does not support FORECAST is not opened.
        if (!solveDO.getWorkspaceDO().isSupported("FORECAST")  && solveDO instanceof UForecastStepDO)
                    return;


        // A final copy so that the anonymous window listener below can use it.
        final USolveDO newModelDO = solveDO ;

        // The viewer is created for the step's class with mode 3; newSolve passes 1.
        PropertyViewer dataObjectDialog = PropertyViewerFactory.getInstance()
                                                       .create( newModelDO.getClass(),
                                                       		    3) ;
        CreateDialogHost host;
        // Unlike newSolve, the host gets true as its third argument and keeps its default OK
        // button text.
        host = new CreateDialogHost(AwmFrame.getInstance(), dataObjectDialog, true);
        host.setPreferredSize(795, 530) ;
        host.setTitle(title);
        host.addWindowListener(new WindowAdapter()
        {

            // The step shown in the grid is loaded into the viewer once the window opens.
            public void windowOpened(WindowEvent e)
            {
                dataObjectDialog.initialise(newModelDO) ;

            }

            public void windowClosing(WindowEvent e)
            {
                dataObjectDialog.cleanup() ;
            }
        }) ;

        // Only an OK result marks the page as changed and sets the step's edit state.
        boolean OK = host.runDialog();
        {
            if( OK )
            {
                // Tells the dialog that a validation is needed before the edit flag is set.
                fieldValueChanged() ;

                if( allocate )
                {
                    ( (UAllocateStepDO)newModelDO ).setEditState(true) ;
                }
                else if( forecast )
                {
                    ( (UForecastStepDO)newModelDO ).setEditState(true) ;
                }
                else if( aggregate )
                {
                    ( (UAggregateStepDO)newModelDO ).setEditState(true) ;
                }
                else if (load)
                {
                    ( (ULoadStepDO) newModelDO).setEditState(true);
                }
                else if (clear)
                {
                    ( (UClearDataStepDO) newModelDO).setEditState(true);

                }
                else if (olapdml)
                {
                    ((UOLAPDMLStepDO) newModelDO).setEditState(true);

                }
                else if (plsql)
                {
                    ((UPLSQLStepDO) newModelDO).setEditState(true);
                }
                else if( analyze )
                {
                    ( (UAnalyzeStepDO)newModelDO ).setEditState(true) ;
                }
                else if( forecast )
                {
                    ( (UForecastStepDO)newModelDO ).setEditState(true) ;
                }
                else if( model )
                {
                    ( (UModelStepDO)newModelDO ).setEditState(true) ;
                }
            }
        }
        // Runs for both outcomes. Unlike newSolve, this method does not detach or reattach the
        // navigator listener.
        host.getPropertyViewer().cleanup();
        host.dispose() ;
    }

    /**
     * Initialise and layout the UI components on this panel.
     */
    private void jbInitAdd()
    {
        // the layout constraints are shared with the base panel
        GridBagConstraints gridBagConstraints = c ;
        // Create the grid panel
        m_mntScriptSolveOrderGridPanel = new UMntScriptCommOrderGridPanel(this);

        //creates and displays a NEW button that presents a new dropdown menu
        // of options.
        String newStr = ResourceUtils.getString("MODELER.MNT.SCRIPT.ADD") ;
        // The label text comes from the same resource string as the mnemonic: the mnemonic marker
        // is stripped for display, and its index and key code are read from the unstripped text.
        m_newStepPopupButton = new PopupButton(StringUtils
                .stripMnemonic(newStr), MiscUtils.getIcon(DOWN_ARROW_ICON)) ;
        int index = StringUtils.getMnemonicIndex(newStr) ;
        m_newStepPopupButton.setDisplayedMnemonicIndex(index) ;
        m_newStepPopupButton.setMnemonic(StringUtils.getMnemonicKeyCode(newStr)) ;
        m_newStepPopupButton.setDelay(5) ;

        // The top-level menu holds Add Cubes and Cube Scripts, Add Dimensions and the command
        // submenu.
        JPopupMenu popupMenu = new JPopupMenu() ;
        m_addCubesAndScripts = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.ADD.CUBES.AND.CUBESCRIPTS"));
        popupMenu.add(m_addCubesAndScripts) ;
        // Each item registers this panel as its listener so that actionPerformed receives the
        // event.
        m_addCubesAndScripts.addActionListener(this) ;
        m_addDimensions = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.ADD.DIMENSIONS"));
        popupMenu.add(m_addDimensions);
        m_addDimensions.addActionListener(this) ;

        // The command submenu holds clear, load and aggregate, then the model item when the
        // hidden-feature flag is on, then analyze, OLAP DML and PL/SQL.
        m_addCommand = new JMenu(ResourceUtils.getString("MODELER.MNT.SCRIPT.ADD.COMMAND"));
        m_addCommandPopup = new JPopupMenu();

        m_newClearStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.CLEAR.COMMAND"));
        m_addCommand.add(m_newClearStep);
        m_newClearStep.addActionListener(this);

        m_newLoadStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.LOAD.COMMAND"));
        m_addCommand.add(m_newLoadStep);
        m_newLoadStep.addActionListener(this);

        m_newAggStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.AGGREGATE.COMMAND"));
        m_addCommand.add(m_newAggStep);
        m_newAggStep.addActionListener(this);

        m_newAllocStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.ALLOCATE.COMMAND"));
        m_newAllocStep.addActionListener(this);

        m_newForecastStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.FORECAST.COMMAND"));
        m_newForecastStep.addActionListener(this);

        // The model command is offered only when the hidden-feature flag is set.
        if(AwmFrame.showHiddenFeature() == true)
        {
            m_newModelStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.MODEL.COMMAND"));
            m_addCommand.add(m_newModelStep);
            m_newModelStep.addActionListener(this);
        }
        m_newAnalyzeStep  = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.ANALYZE.COMMAND"));

        m_addCommand.add(m_newAnalyzeStep);
        m_newAnalyzeStep.addActionListener(this);

        m_newOLAPDMLStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.OLAPDML.COMMAND"));
        m_addCommand.add(m_newOLAPDMLStep);
        m_newOLAPDMLStep.addActionListener(this);

        m_newPLSQLStep = new JMenuItem(ResourceUtils.getString("MODELER.MNT.SCRIPT.NEW.PLSQL.COMMAND"));
        m_addCommand.add(m_newPLSQLStep);
        m_newPLSQLStep.addActionListener(this);

        m_addCommand.add(m_addCommandPopup);

        popupMenu.add(m_addCommand);
        // The menu opens from the Add button instead of through an action listener.
        m_newStepPopupButton.setPopupMenu(popupMenu);


        //creates and displays the Edit button
        String editStr = ResourceUtils.getString("MODELER.CALC.EDIT.STEP") ;
        // The Edit and Delete buttons use the same strip-and-mnemonic pattern as the Add button,
        // and both send their actions to this panel.
        m_editStepButton = new JButton(StringUtils.stripMnemonic(editStr)) ;
        index = StringUtils.getMnemonicIndex(editStr) ;
        m_editStepButton.setDisplayedMnemonicIndex(index) ;
        m_editStepButton.setMnemonic(StringUtils.getMnemonicKeyCode(editStr)) ;
        m_editStepButton.addActionListener(this) ;

        //creates and displays the Delete button
        String delStr = ResourceUtils.getString("MODELER.CALC.DELETE.STEP") ;
        m_deleteStepButton = new JButton(StringUtils.stripMnemonic(delStr)) ;
        index = StringUtils.getMnemonicIndex(delStr) ;
        m_deleteStepButton.setDisplayedMnemonicIndex(index) ;
        m_deleteStepButton.setMnemonic(StringUtils.getMnemonicKeyCode(delStr)) ;
        m_deleteStepButton.addActionListener(this) ;

        // The buttons appear in Add, Edit, Delete order below the grid.
        ButtonBar buttonbar = new ButtonBar() ;
        buttonbar.add(m_newStepPopupButton) ;
        buttonbar.add(m_editStepButton) ;
        buttonbar.add(m_deleteStepButton) ;

        // The description text shown above the grid.
        MultiLineLabel panelDescriptionLabel = new MultiLineLabel(
                ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.LABEL"));
        String sequenceHeaderStr = ResourceUtils
                .getString("MODELER.MNT.SCRIPT.PANEL.GRID.HEADER.LABEL");
        JLabel headerLabel = new JLabel(StringUtils
                .stripMnemonic(sequenceHeaderStr));
        headerLabel.setDisplayedMnemonicIndex(StringUtils
                .getMnemonicIndex(sequenceHeaderStr));
        headerLabel.setDisplayedMnemonic(StringUtils
                .getMnemonicKeyCode(sequenceHeaderStr));
        // The header's mnemonic moves focus to the grid panel.
        headerLabel.setLabelFor(m_mntScriptSolveOrderGridPanel);

        //create a sub panel that holds the labels, the grid and the buttons
        JPanel sequenceTab = new JPanel() ;
        // The sub panel stacks its rows with its own grid-bag layout.
        sequenceTab.setLayout(new GridBagLayout()) ;

        // The sub panel fills this panel and takes all spare space. Because c is the base class's
        // constraints object, the values set here stay in it after this method returns.
        gridBagConstraints.gridx = 0 ;
        gridBagConstraints.gridy = GridBagConstraints.RELATIVE ;
        gridBagConstraints.weightx = 1 ;
        gridBagConstraints.weighty = 1 ;
        gridBagConstraints.gridwidth = 2 ;
        gridBagConstraints.fill = GridBagConstraints.BOTH ;
        gridBagConstraints.insets = getPanelInsets();
        this.add(sequenceTab, gridBagConstraints) ;

        gridBagConstraints.gridy = 0 ;
        gridBagConstraints.gridx = 0 ;
        gridBagConstraints.weighty = 0.0 ;
        gridBagConstraints.gridwidth = 1 ;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL ;
        gridBagConstraints.anchor = GridBagConstraints.WEST ;
        gridBagConstraints.weightx = getLabelWeightX() ;
        gridBagConstraints.insets = getLabelInsets();

        // Add the description label to the sub panel.
        gridBagConstraints.gridx = 0 ;
        // A RELATIVE gridy stacks each added component on the next row, and each row spans two
        // columns.
        gridBagConstraints.gridy = GridBagConstraints.RELATIVE ;
        gridBagConstraints.weightx = 1.0 ;
        gridBagConstraints.weighty = 0.0 ;
        gridBagConstraints.gridwidth = 2 ;
        gridBagConstraints.gridheight = 1 ;
        gridBagConstraints.fill = GridBagConstraints.BOTH ;
        gridBagConstraints.insets = getLabelInsets();
        sequenceTab.add(panelDescriptionLabel, gridBagConstraints) ;

        gridBagConstraints.weightx = 1.0 ;
        gridBagConstraints.weighty = 0.0 ;
        gridBagConstraints.gridwidth = 2 ;
        gridBagConstraints.gridheight = 1 ;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL ;
        gridBagConstraints.insets = getLabelInsets();
        sequenceTab.add(headerLabel, gridBagConstraints) ;

        // Only the grid has vertical weight, so it takes any extra height while the labels and the
        // button bar keep their preferred heights.
        gridBagConstraints.weighty = 1.0 ;
        gridBagConstraints.weightx = 1.0 ;
        gridBagConstraints.gridwidth = 2 ;
        gridBagConstraints.fill = GridBagConstraints.BOTH ;
        sequenceTab.add(m_mntScriptSolveOrderGridPanel, gridBagConstraints) ;

        // add the button bar to the sub panel
        gridBagConstraints.weighty = 0.0 ;
        gridBagConstraints.gridwidth = 2 ;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL ;
        // The button bar is anchored to the bottom of its row, under the grid.
        gridBagConstraints.anchor = GridBagConstraints.SOUTH ;
        sequenceTab.add(buttonbar, gridBagConstraints) ;

    }

}
