/*
 * Builds a dialog panel that wraps a workspace object selection panel and adds a checkbox for
 * whether cube dimensions are included. The constructor creates the inner panel from the workspace
 * list and display mode, borrows its DTree, and then lays out the components. The tree can be
 * rebuilt: the root is replaced, then one folder per workspace is filled with cube, cube script
 * and dimension nodes as the display mode allows. Labels come from the object display preference,
 * nodes with a duplicate label (ignoring case) are skipped, and position helpers pick an index for
 * each insert.
 */
package oracle.olap.awm.dataobject.dialog.olapi.mntscript;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.SimpleTreeNode;

/**
 * Dialog panel whose tree is the DTree owned by the embedded UWorkspaceObjectSelectionPanel, so
 * changes made here to the tree show in that panel.
 */
public class UWorkspaceObjectSelectionDialogPanel extends ThreadedDialogPanel
{
    private static final String CUBE_ICON_FILENAME = "cube.gif";
    private static final String MEASURE_ICON_FILENAME = "measure.gif";
    private static final String DERIVED_MEASURE_ICON_FILENAME = "derivedMeasure.gif";
    private static final String MEASURE_FOLDER_ICON_FILENAME = "measureFolder.gif";
    private static final String FOLDER_ICON_FILENAME = "folder.gif";

    /**
     * Convenience form that allows multiple selection by passing true for allowMultiple.
     */
    public UWorkspaceObjectSelectionDialogPanel( UWorkspaceObjectSelectionDialog selectionDialog,
                                                 String aWindowTitle,
                                                 List<WorkspaceDO> workspaceDOs,
                                                 WorkspaceDO defaultWorkspaceSelection,
                                                 String objDisplayMode )
    {
        this( selectionDialog, aWindowTitle, workspaceDOs, defaultWorkspaceSelection,
              objDisplayMode, true );
    }

    /**
     * The field initializers, including the icons, run after super returns and before this body,
     * so they are set before jbInit builds the layout.
     */
    public UWorkspaceObjectSelectionDialogPanel( UWorkspaceObjectSelectionDialog _selectionDialog,
                                                 String _windowTitle,
                                                 List<WorkspaceDO> _workspaceDOs,
                                                 WorkspaceDO _defaultWorkspaceSelection,
                                                 String _objDisplayMode, boolean allowMultiple )
    {
        super(_selectionDialog, _windowTitle );

        m_objDisplayMode = _objDisplayMode;
        m_selectionDialog = _selectionDialog;
        m_workspaceDOs = _workspaceDOs;
        m_defaultWorkspaceSelection = _defaultWorkspaceSelection;

        // The null arguments leave those options of the inner panel unset, and allowMultiple is
        // passed on unchanged.
        m_workspaceObjectSelectionPanel = new UWorkspaceObjectSelectionPanel( m_workspaceDOs, 
                                                                              m_defaultWorkspaceSelection,
                                                                              null,
                                                                              m_objDisplayMode, allowMultiple,
                                                                              null );

        // m_tree has to be taken from the inner panel before any tree method here is used, because
        // applyFilter and initializeDTree work only through m_tree.
        m_tree = m_workspaceObjectSelectionPanel.getDTree();

        // jbInit adds m_workspaceObjectSelectionPanel, so it must run after that panel has been
        // created above.
        jbInit();
    }

    public UWorkspaceObjectSelectionDialog getSelectionDialog()
    {
        return m_selectionDialog;
    }

    /**
     * Returns the field text in upper case, for example "sales" becomes "SALES".
     */
    public String getFilter()
    {
        return ( m_filterTextField.getText().toUpperCase() );
    }

    public DTree getDTree()
    {
        return ( m_tree );
    }

    /**
     * In DIMENSIONS mode jbInit never replaces the field's initial unchecked JCheckBox, so this
     * returns false. In the other modes it returns the user's choice, which starts as true.
     */
    public boolean addCubeDimensions()
    {
        return ( ( addCubeDimensions ).isSelected());
    }

    /**
     * Lays out the selection panel and, unless the mode is DIMENSIONS, the add-dimensions checkbox
     * beneath it.
     */
    private void jbInit()
    {
        setLayout( new GridBagLayout() );

        JPanel filterPanel = new JPanel();
        filterPanel.setLayout( new GridBagLayout() );

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        // With RELATIVE as gridy, each add goes in the row below the previous component.
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 10, 10, 10, 10 );
        gbc.insets = new Insets( 5, 5, 5, 5 );

        // weighty 1.0 makes the selection panel take all extra vertical space when the dialog is
        // resized.
        gbc.weighty = 1.0;
        gbc.gridwidth = 3;

        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        add( m_workspaceObjectSelectionPanel, gbc );

        // The checkbox gets weighty 0 and only horizontal fill, so it keeps its preferred height
        // below the growing tree.
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // Mode strings are compared ignoring case, so "dimensions" also hides the checkbox.
        if ( !( m_objDisplayMode.equalsIgnoreCase( "DIMENSIONS" ) ) )
        {
            String addCubeDimensionsStr = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.ADD_DIMENSIONS");
            // The resource string carries a mnemonic marker. It is stripped from the visible
            // label, and its position and key code are applied separately.
            addCubeDimensions = new JCheckBox(StringUtils.stripMnemonic(addCubeDimensionsStr));
            int mnemonicIndex = StringUtils.getMnemonicIndex(addCubeDimensionsStr);
            ( addCubeDimensions ).setDisplayedMnemonicIndex(mnemonicIndex);
            ( addCubeDimensions ).setMnemonic(StringUtils.getMnemonicKeyCode(addCubeDimensionsStr));
            // Added with the same constraints as the panel except for weight and fill, so it sits
            // in the next row.
            add( addCubeDimensions, gbc );
            ( addCubeDimensions ).setSelected( true );
        }
    }

    /**
     * Records the filter, then rebuilds the whole tree instead of pruning nodes in place.
     */
    private void applyFilter( String filterValue )
    {
        m_filterValue = filterValue;

        // A fresh empty root drops every node of the old tree before initializeDTree adds new
        // ones.
        DTreeSimpleRoot root = new DTreeSimpleRoot();
        m_tree.setRoot( root );

        initializeDTree( m_workspaceDOs );
        // Makes the DTree repaint with the new root structure.
        m_tree.updateUI();
    }

    /**
     * Works on whatever root m_tree holds now and casts it to DTreeSimpleRoot, so a root of
     * another type fails here. The nesting is workspaces folder, workspace, then cubes folder
     * (cube, cube scripts folder, script) and dimensions folder (dimension).
     */
    private void initializeDTree( List<WorkspaceDO> workspaceDOs )
    {
        DTreeSimpleRoot root = (DTreeSimpleRoot) m_tree.getRoot();

        SimpleTreeNode item = null;
        SimpleTreeNode workspacesFolderNode = null;
        SimpleTreeNode workspaceNode = null;
        SimpleTreeNode cubesFolderNode = null;
        SimpleTreeNode cubeNode = null;
        SimpleTreeNode measureFolderNode = null;
        SimpleTreeNode cubeScriptFolderNode = null;
        SimpleTreeNode measureNode = null;
        SimpleTreeNode calcmeasureNode = null;
        SimpleTreeNode cubeScriptNode = null;
        List<UDimensionDO> dimensionDOs = new ArrayList<UDimensionDO>();
        List<UCubeScriptDO> cubeScriptDOs = new ArrayList<UCubeScriptDO>();
        String text = null;
        String displayName = null;

        String analyticWorkspacesStr = ResourceUtils.getString( "NAVIGATOR.ANALYTIC.WORKSPACES" );
        workspacesFolderNode = new SimpleTreeNode( null, analyticWorkspacesStr,
                                                   folderIcon );

        // Starts at 0, so the pre-increment below inserts the workspaces folder at index 1.
        int placeToInserttree = 0;

        root.addItem( workspacesFolderNode, ++placeToInserttree );

        for ( WorkspaceDO workspaceDO : workspaceDOs )
        {
            text = ( workspaceDO ).getName();
            workspaceNode = new SimpleTreeNode( null, text, folderIcon );

            // Duplicate workspace names (ignoring case) add no second node under the workspaces
            // folder.
            if ( !( isAlreadyPresentInTree( workspacesFolderNode, text ) ) )
            {
                // Workspace nodes hold a null object, so the helper returns -1 for an empty folder
                // and 0 otherwise. After the increment the first workspace goes at 0 and each
                // later one at 1, so with A, B, C the order is A, C, B.
                placeToInserttree = getPlaceToInsertNewCube( workspacesFolderNode );
                ++placeToInserttree;
                workspacesFolderNode.addItem( workspaceNode, placeToInserttree );
            }

            // Cube objects are read before the dimension query so they are available even if that
            // query fails.
            List cubeDOs = ( workspaceDO ).getCubeDOs();
            try
            {
                // If this throws, the error is shown and dimensionDOs keeps the previous
                // workspace's list, or the initial empty list for the first workspace.
                dimensionDOs = ( workspaceDO ).getDimensionDOs();
            }
            catch ( SQLException exception )
            {
                MiscUtils.showError( exception );
            }

            // The cube branch runs for every mode except DIMENSIONS.
            if ( !( m_objDisplayMode.equalsIgnoreCase( "DIMENSIONS" ) ) )
            {
                text = ResourceUtils.getString( "BUILD_WIZARD.PAGE.SELECT_OBJECTS.CUBES_FOLDER" );
                cubesFolderNode = new SimpleTreeNode( null, text, folderIcon );

                if ( !( isAlreadyPresentInTree( workspaceNode, text ) ) )
                {
                    placeToInserttree = getPlaceToInsertNewCube( workspaceNode );
                    ++placeToInserttree;
                    workspaceNode.addItem( cubesFolderNode, placeToInserttree );
                }

                // Raw list cast to UCubeDO, so every element must be a UCubeDO or the loop throws
                // ClassCastException.
                for ( UCubeDO cubeDO : ( List<UCubeDO> ) cubeDOs )
                {
                    // The cube is labeled by the display preference but stored as the node object,
                    // so later position checks can find it with instanceof UCubeDO.
                    displayName = getDisplayName( (UModelDO) cubeDO );
                    cubeNode = new SimpleTreeNode( cubeDO, displayName, cubeIcon );

                    if ( !( isAlreadyPresentInTree( cubesFolderNode, displayName ) ) )
                    {
                        placeToInserttree = getPlaceToInsertNewCube( cubesFolderNode );
                        ++placeToInserttree;
                        cubesFolderNode.addItem( cubeNode, placeToInserttree );
                    }

                    measureFolderNode = null;
                    text = ResourceUtils.getString( "NAVIGATOR.NODE.MODELER.CUBE_SCRIPTS_FOLDER.LABEL" );
                    cubeScriptFolderNode = null;

                    // Reuses a cube scripts folder already under this cube with the same label,
                    // otherwise creates and appends one. Either way cubeScriptFolderNode is
                    // non-null for the expand call below.
                    if ( isAlreadyPresentInTree( cubeNode, text ) == false )
                    {
                        cubeScriptFolderNode = new SimpleTreeNode( null, text, folderIcon );
                        cubeNode.addItem( cubeScriptFolderNode );
                    }
                    else
                    {
                        cubeScriptFolderNode = getNodeItem( cubeNode, text );
                    }

                    try
                    {
                        cubeScriptDOs = new ArrayList<UCubeScriptDO>();
                        // The empty list made just before is replaced by the cube's own script
                        // list.
                        cubeScriptDOs = ( cubeDO ).getCubeScriptDOs();

                        for ( UCubeScriptDO cubeScriptDO : cubeScriptDOs )
                        {
                            displayName = getDisplayName( (UModelDO) cubeScriptDO );

                            if ( !( isAlreadyPresentInTree( cubeScriptFolderNode, displayName ) ) )
                            {
                                // Position works as for cubes: -1 for an empty folder becomes
                                // index 0, and otherwise the slot after the last UCubeScriptDO
                                // child.
                                placeToInserttree = getPlaceToInsertNewCubeScript( cubeScriptFolderNode );
                                ++placeToInserttree;
                                cubeScriptFolderNode.addItem( new SimpleTreeNode( cubeScriptDO, displayName, cubeScriptIcon ), placeToInserttree );
                            }
                        }
                    }
                    catch ( CloneNotSupportedException exception )
                    {
                        MiscUtils.showError( exception );
                    }

                    // Scripts folder and cube are expanded even when the cube has no scripts.
                    cubeScriptFolderNode.setExpanded( true );
                    cubeNode.setExpanded( true );
                }

                // The cubes folder is expanded only when it got children, which keeps empty
                // folders collapsed.
                if ( ( cubesFolderNode ).getItemCount() > 0 )
                {
                    ( cubesFolderNode ).setExpanded( true );
                }
            }

            // The dimension branch runs for every mode except CUBES_AND_CUBESCRIPTS, so the
            // default "ALL" shows both branches.
            if ( !( m_objDisplayMode.equalsIgnoreCase( "CUBES_AND_CUBESCRIPTS" ) ) )
            {
                text = ResourceUtils.getString( "BUILD_WIZARD.PAGE.SELECT_OBJECTS.DIMENSIONS_FOLDER" );
                SimpleTreeNode dimFolderNode = new SimpleTreeNode( null, text,
                                                                   folderIcon );

                if ( !( isAlreadyPresentInTree( workspaceNode, text ) ) )
                {
                    placeToInserttree = getPlaceToInsertNewDimension( workspaceNode );
                    ++placeToInserttree;
                    workspaceNode.addItem( dimFolderNode, placeToInserttree );
                }

                // Each dimension's label uses the same display preference as cubes, and duplicates
                // by label are skipped.
                for ( UDimensionDO dimensionDO : dimensionDOs )
                {
                    displayName = getDisplayName( (UModelDO) dimensionDO );
                    SimpleTreeNode dimNode = new SimpleTreeNode( dimensionDO, displayName, dimIcon );

                    if ( !( isAlreadyPresentInTree( dimFolderNode,
                                                    displayName ) ) )
                    {
                        placeToInserttree = getPlaceToInsertNewDimension( dimFolderNode );
                        ++placeToInserttree;
                        dimFolderNode.addItem( dimNode, placeToInserttree );
                    }
                }

                if ( ( dimFolderNode ).getItemCount() > 0 )
                {
                    ( dimFolderNode ).setExpanded( true );
                }
            }
        }

        // Expanding the workspaces folder and then the root opens the top levels so the expanded
        // cube and dimension folders are visible.
        if ( ( workspacesFolderNode ).getItemCount() > 0 )
        {
            ( workspacesFolderNode ).setExpanded( true );
        }

        if ( root.getItemCount() > 0 )
        {
            root.setExpanded( true );
        }
    }

    /**
     *
     * @param parentNode
     * @param selectionCube
     */
    private boolean isAlreadyPresentInTree( DTreeSimpleParent parentNode,
                                            String selectionCube )
    {

        // A null parent or null label counts as not present, so the caller goes on to insert.
        if ( parentNode == null )
        {
            return ( false );
        }

        if ( selectionCube == null )
        {
            return ( false );
        }

        DTreeItem item = null;

        // Only direct children are scanned, and each label is compared ignoring case. A child with
        // a null label would throw here.
        int countChildNodes = parentNode.getItemCount();

        for ( int i = 0; i < countChildNodes; i++ )
        {
            item = parentNode.getItem( i );

            String label = item.getLabel();

            if ( label.equalsIgnoreCase( selectionCube ) )
            {
                return ( true );
            }
        }

        return ( false );
    }

    /**
     * Index of the last cube child of the node, 0 if there is none, -1 if the node is empty.
     */
    private int getPlaceToInsertNewCube( SimpleTreeNode rootNode )
    {
        DTreeItem item = null;
        int sortedInsert = 0;
        int countChildNodes = rootNode.getItemCount();

        // Empty-node case. The caller's increment turns -1 into insert position 0.
        if ( countChildNodes == 0 )
        {
            return ( -1 );
        }

        for ( int i = 0; i < countChildNodes; i++ )
        {
            item = rootNode.getItem( i );
            // Children are cast to SimpleTreeNode, so every child of rootNode must be one. With
            // children [folder, cube, cube] the result is 2 and the caller inserts at 3.
            Object userObj = ( ( (SimpleTreeNode) item ).getObject() );

            if ( userObj instanceof UCubeDO )
            {
                sortedInsert = i;
            }
        }

        return ( sortedInsert );
    }

    /**
     * Index of the last dimension child of the node, 0 if there is none, -1 if the node is empty.
     */
    private int getPlaceToInsertNewDimension( SimpleTreeNode rootNode )
    {
        DTreeItem item = null;
        int sortedInsert = 0;
        int countChildNodes = rootNode.getItemCount();

        // Same scheme as for cubes, but matching UDimensionDO. With [dim, dim, other] the result
        // is 1, so the new dimension goes at 2, after the last dimension.
        if ( countChildNodes == 0 )
        {
            return ( -1 );
        }

        for ( int i = 0; i < countChildNodes; i++ )
        {
            item = rootNode.getItem( i );
            Object userObj = ( ( (SimpleTreeNode) item ).getObject() );

            if ( userObj instanceof UDimensionDO )
            {
                sortedInsert = i;
            }
        }

        return ( sortedInsert );
    }

    /**
     * Index of the last cube script child of the node, 0 if there is none, -1 if the node is empty.
     */
    private int getPlaceToInsertNewCubeScript( SimpleTreeNode rootNode )
    {
        DTreeItem item = null;
        int sortedInsert = 0;
        int countChildNodes = rootNode.getItemCount();

        // Same scheme, matching UCubeScriptDO objects.
        if ( countChildNodes == 0 )
        {
            return ( -1 );
        }

        for ( int i = 0; i < countChildNodes; i++ )
        {
            item = rootNode.getItem( i );
            Object userObj = ( ( (SimpleTreeNode) item ).getObject() );

            if ( userObj instanceof UCubeScriptDO )
            {
                sortedInsert = i;
            }
        }

        return ( sortedInsert );
    }

    /**
     * identify where to place new folders
     */
    private int getPlaceOfFolderNode( DTreeSimpleRoot rootNode,
                                      String nodeType )
    {
        // Returns the index of the last root child whose label is the same String object as
        // nodeType, using identity rather than equals, 0 when none matches, and -1 when the root
        // is empty.
        DTreeItem item = null;
        int sortedInsert = 0;
        int countChildNodes = rootNode.getItemCount();

        if ( countChildNodes == 0 )
        {
            return ( -1 );
        }

        for ( int i = 0; i < countChildNodes; i++ )
        {
            item = rootNode.getItem( i );
            String label = ( ( (SimpleTreeNode) item ).getLabel() );

            if ( label == nodeType )
            {
                sortedInsert = i;
            }
        }

        return ( sortedInsert );
    }

    /**
     * Child of the node whose label matches, ignoring case, or null.
     */
    private SimpleTreeNode getNodeItem( SimpleTreeNode node, String nodeType )
    {
        // A null node or null label returns null without scanning.
        if ( node == null )
        {
            return ( null );
        }

        DTreeItem item = null;
        int countChildNodes = 0;

        if ( nodeType != null )
        {
            countChildNodes = node.getItemCount();

            for ( int i = 0; i < countChildNodes; i++ )
            {
                item = node.getItem( i );

                String label = ( ( item ).getLabel() );

                // The first match in child order wins, and it is cast to SimpleTreeNode.
                if ( label.equalsIgnoreCase( nodeType ) )
                {
                    return ( (SimpleTreeNode) item );
                }
            }
        }

        return ( null );
    }

    /**
     * Child of the root whose label matches, ignoring case, or null.
     */
    private SimpleTreeNode getNodeItem( DTreeSimpleRoot rootNode,
                                        String nodeType )
    {

        // Root-level version of the lookup above, with the same null handling and first-match
        // rule.
        if ( rootNode == null )
        {
            return ( null );
        }

        DTreeItem item = null;
        int countChildNodes = 0;

        if ( nodeType != null )
        {
            countChildNodes = rootNode.getItemCount();

            for ( int i = 0; i < countChildNodes; i++ )
            {
                item = rootNode.getItem( i );

                String label = ( item ).getLabel();

                if ( label.equalsIgnoreCase( nodeType ) )
                {
                    return ( (SimpleTreeNode) item );
                }
            }
        }

        return ( null );
    }

    /**
     * Label for the object according to the display preference, falling back to its name.
     */
    private String getDisplayName( UModelDO object )
    {
        // The preference is read on every call, so a change takes effect at the next tree rebuild.
        String objDisplayStyle = PreferencesManager.getInstance()
            .getPreference( "awm.object.display" );
        String displayName = ( object ).getName();

        // The three checks are independent. The name is the start value, and a style that matches
        // none of them keeps it.
        if ( objDisplayStyle.equalsIgnoreCase( "longdesc" ) )
        {
            displayName = ( object ).getLongName();
        }

        if ( objDisplayStyle.equalsIgnoreCase( "shortdesc" ) )
        {
            displayName = ( object ).getShortName();
        }

        if ( objDisplayStyle.equalsIgnoreCase( "description" ) )
        {
            displayName = ( object ).getPluralName();
        }

        // An empty or all-blank chosen name falls back to the object name. For example, style
        // "shortdesc" with short name "  " yields getName().
        if ( displayName == null || displayName.trim().length() == 0 )
        {
            displayName = ( object ).getName();
        }

        return ( displayName );
    }

    /**
     * Icons are loaded once per panel instance and shared by every node created in
     * initializeDTree.
     */
    private ImageIcon cubeIcon = MiscUtils.getIcon( CUBE_ICON_FILENAME );
    private ImageIcon measureIcon = MiscUtils.getIcon( MEASURE_ICON_FILENAME );
    private ImageIcon calcmeasureIcon = MiscUtils.getIcon( DERIVED_MEASURE_ICON_FILENAME );
    private ImageIcon measureFolderIcon = MiscUtils.getIcon( MEASURE_FOLDER_ICON_FILENAME );
    private static final String CALC_PLAN_ICON = "calculationPlan.gif";
    private ImageIcon cubeScriptIcon = MiscUtils.getIcon( CALC_PLAN_ICON );
    private ImageIcon folderIcon = MiscUtils.getIcon( FOLDER_ICON_FILENAME );
    private static final String DIMENSION_ICON = "dimension.gif";
    private ImageIcon dimIcon = MiscUtils.getIcon( DIMENSION_ICON );
    private UWorkspaceObjectSelectionDialog m_selectionDialog;
    /**
     * Starts as "ALL", but the constructors always overwrite it with the caller's mode.
     */
    private String m_objDisplayMode = "ALL";

    private JTextField m_filterTextField;

    /**
     * Set in the constructor from the inner panel and used by every tree method here.
     */
    private DTree m_tree = null;

    private List<WorkspaceDO> m_workspaceDOs = new ArrayList<WorkspaceDO>();
    private WorkspaceDO m_defaultWorkspaceSelection = null;

    private UWorkspaceObjectSelectionPanel m_workspaceObjectSelectionPanel = null;

    /**
     * Holds the last value passed to applyFilter.
     */
    private String m_filterValue = new String();

    /**
     * The initial instance is replaced in jbInit except in DIMENSIONS mode.
     */
    private JCheckBox addCubeDimensions = new JCheckBox();

}
