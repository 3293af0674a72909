/*
 * Builds the wizard page where the user picks which dimensions, cubes and measures to build, using
 * a shuttle whose left side is a navigator showing the workspace's build model tree and whose
 * right side is a DTree holding the chosen items. Construction runs jbInit, which lays out the
 * heading, shuttle, add-dimensions checkbox and label row, then calls initialiseShuttle to fill
 * the left tree through installTree and to wire both pickers. installTree records a mode in
 * mode_launched. getObjectsSelectedToBeBuilt later reads that mode to decide which folders of the
 * right tree to walk. Each walk finds its folder by a case-insensitive match against localized
 * resource text and appends matching data objects to one shared Vector.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeMultipleSelectionManager;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.ModelHelper;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.NavigatorManager;
import oracle.olap.awm.navigator.RootNodeModel;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.navigator.node.olapi.UCubeFolderNode;
import oracle.olap.awm.navigator.node.olapi.UCubeNode;
import oracle.olap.awm.navigator.node.olapi.UCubeScriptNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionFolderNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionNode;
import oracle.olap.awm.navigator.node.olapi.UMeasureFolderNode;
import oracle.olap.awm.navigator.node.olapi.UMeasureNode;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.AwmDTree;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class UBuildPageSelectPanel extends WizardPanel
{
    /**
     * Supplies the launch node, the node whose type picks the tree mode, and the add-dimensions
     * flag; jbInit dereferences it, so it must be set before jbInit runs.
     */
    UBuildWizard m_buildWizard = null;
    Vector m_cubesInAW = new Vector();
    public UBuildPageSelectPanel(WorkspaceDO contextDO)
    {
        super("wizard_aw_create_select_objects");
        m_contextDO = contextDO;
        jbInit();
    }
    /**
     * Every argument is stored before jbInit because jbInit reads m_contextDO and m_buildWizard,
     * and initialiseNavigator1, reached through it, reads m_dObject to prefill the right tree.
     */
    public UBuildPageSelectPanel(WorkspaceDO contextDO , UModelDO dObject , Vector cubesInAW , UBuildWizard buildWizard)
    {
        super("wizard_aw_create_select_objects");
        m_contextDO = contextDO;
        m_dObject = dObject;
        m_cubesInAW = cubesInAW;
        m_buildWizard = buildWizard;
        
        jbInit();
    }
    /**
     * this tree is added to the Shuttle component as the selection side.
     */
    private DTree tree = new AwmDTree(); 
    private SimpleTreeNode dimParent = null ;
    private SimpleTreeNode cubeParent = null;
    private SimpleTreeNode calcPlanParent = null; 
    /**
     * Mode codes passed to installTree and stored in mode_launched; getObjectsSelectedToBeBuilt
     * dispatches on them, and WORKSPACE being 0 makes it the mode when no installTree branch runs.
     */
    private final static int WORKSPACE = 0;
    private final static int DIM       = 1;
    private final static int CUBE      = 2;
    private final static int MEASURES  = 3;
    private final static int CALC_PLAN = 4;
    private final static int CUBE_SCRIPT  = 5;
    private final static String DIM_ICON_FILENAME       = "dimensionFolder.gif";
    private final static String CUBE_ICON_FILENAME      = "cubeFolder.gif";
    private final static String CALC_PLAN_ICON_FILENAME = "calculationPlanFolder.gif";
    /**
     * Workspace whose qualified name fills the heading and whose model the left navigator shows.
     */
    private WorkspaceDO m_contextDO = null;

    private Shuttle shuttle1 = new Shuttle();
    private CheckedList selectedList = null;
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanel1 = new JPanel();
    private JLabel jLabel1 = new JLabel();
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    /**
     * Left-hand source tree of the shuttle; installTree fills it and initialiseNavigator hands it
     * to the from picker.
     */
    private Navigator navigator = new Navigator();
    private DefaultListModel m_selectedObjectListModel;
    private DefaultListModel m_allObjectListModel;
    private JList m_selectedObjectList;
    private JList m_allObjectList;
    private ListPicker m_toListPicker;
    private ListPicker m_fromListPicker;
    private JLabel toLabel = new JLabel();
    private JLabel fromLabel = new JLabel();
    private Navigator navigator1 = new Navigator();
    private Navigator navigator2 = new Navigator();
    private JCheckBox addCubeDimensions = new JCheckBox();


    /**
     * Initialize Panel
     */
    private void jbInit()
    {
        setLayout(new GridBagLayout());
        jPanel1.setLayout(new GridBagLayout()); 
        GridBagConstraints gbc = new GridBagConstraints();
        
        // Row 0 of jPanel1 holds jLabel1 on the left with 15 pixels of right inset, then a filler
        // panel with weightx 1 that takes the spare width so the label stays left-aligned.
        gbc.gridx = GridBagConstraints.RELATIVE; 
        gbc.gridy = 0; 
        gbc.gridwidth = 1; 
        gbc.gridheight = 1; 
        gbc.weightx = 0.0; 
        gbc.weighty = 0.0; 
        gbc.fill = GridBagConstraints.NONE; 
        gbc.anchor = GridBagConstraints.WEST; 
        gbc.insets = new Insets(0, 0, 0, 15); 
        jPanel1.add(jLabel1, gbc);
        
        gbc.insets = new Insets(0, 0, 0, 0); 
        gbc.weightx = 1.0; 
        gbc.fill = GridBagConstraints.HORIZONTAL; 
        jPanel1.add(new JPanel(), gbc);

        // From here the outer panel is a single column, and gridy RELATIVE puts each added
        // component on the next row in the order it is added.
        gbc.gridx = 0; 
        gbc.gridy = GridBagConstraints.RELATIVE; 
        gbc.gridwidth = 1; 
        gbc.gridheight = 1; 
        gbc.weightx = 1.0; 
        gbc.weighty = 1.0; 
        gbc.fill = GridBagConstraints.BOTH; 
        this.add(multiLineLabel1, gbc); 

        // With weighty 1 for the heading and 7 for the shuttle, extra height splits 1:7, so 80
        // spare pixels give 10 to the heading and 70 to the shuttle; later rows have weight 0 and
        // keep their preferred height.
        gbc.weighty = 7; 
        gbc.fill = GridBagConstraints.BOTH; 
        this.add(shuttle1, gbc);
        
        gbc.weighty = 0.0; 
        gbc.fill = GridBagConstraints.HORIZONTAL; 
        
        String addDimensionsStr = ResourceUtils.getString( "BUILD_WIZARD.PAGE.SELECT_OBJECTS.ADD_DIMENSIONS" ); 
        // This local checkbox, not the field of the same name, is the one placed on the panel and
        // enabled at the end of jbInit. Its text, displayed mnemonic and mnemonic key all come
        // from one resource string.
        JCheckBox addCubeDimensions = new JCheckBox(StringUtils.stripMnemonic(addDimensionsStr));
        addCubeDimensions.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(addDimensionsStr));
        addCubeDimensions.setMnemonic(StringUtils.getMnemonicKeyCode(addDimensionsStr)); 
        this.add( addCubeDimensions, gbc ); 
        addCubeDimensions.setSelected(m_buildWizard.getAddDimensionsOfCube());
        // The listener flips the wizard's flag instead of reading the checkbox, so the flag
        // matches the box because the box starts from getAddDimensionsOfCube and each click
        // toggles both once.
        addCubeDimensions.addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                boolean state = m_buildWizard.getAddDimensionsOfCube();
                m_buildWizard.setAddDimensionsOfCube(!state);            
            }
        } );
        
        gbc.weighty = 0.0; 
        gbc.fill = GridBagConstraints.HORIZONTAL; 
        this.add(jPanel1, gbc);
    
        // The heading defaults to the workspace text. A dimension or dimension-folder launch node
        // switches it to the dimension text, and a cube, cube-folder, measure or measure-folder
        // node switches it to the cube text. All three take the workspace's qualified name as
        // argument.
        String objectName = m_contextDO.getQualifiedName();
        String topLabelStr = ResourceUtils.getString( "BUILD_WIZARD.PAGE.SELECT_OBJECTS.TOP_LABEL",objectName );
        BaseNode launchNode = m_buildWizard.getLaunchNode();
        if(launchNode instanceof UDimensionFolderNode || launchNode instanceof UDimensionNode)
            topLabelStr = ResourceUtils.getString( "BUILD_WIZARD.PAGE.SELECT_OBJECTS.DIMENSION.TOP_LABEL",objectName );                        
        if(launchNode instanceof UCubeFolderNode || launchNode instanceof UCubeNode || launchNode instanceof UMeasureFolderNode || launchNode instanceof UMeasureNode)
            topLabelStr = ResourceUtils.getString( "BUILD_WIZARD.PAGE.SELECT_OBJECTS.CUBE.TOP_LABEL",objectName );                        

        multiLineLabel1.setText(topLabelStr); 
        multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper()); 

        initialiseShuttle();
        addCubeDimensions.setEnabled(true);        
        // end of initialize panel
    }

    /**
     * Initialize Shuttle here
     */
    private void initialiseShuttle()
    {
        // Workspace, dimension, cube and measure nodes and the three folder types load the
        // workspace tree, and a cube script node loads CUBE_SCRIPT mode. A node of any other type
        // calls no installTree, so mode_launched keeps its initial WORKSPACE value and the left
        // navigator stays unfilled.
        if(m_buildWizard.getNode() instanceof WorkspaceNode || m_buildWizard.getNode() instanceof UDimensionNode || m_buildWizard.getNode() instanceof UCubeNode || m_buildWizard.getNode() instanceof UMeasureNode ){
            installTree(WORKSPACE);
        }
        if(m_buildWizard.getNode() instanceof UDimensionFolderNode) {
            installTree(WORKSPACE);
        }
        if(m_buildWizard.getNode() instanceof UCubeFolderNode) {
            installTree(WORKSPACE);
        }
        if(m_buildWizard.getNode() instanceof UMeasureFolderNode )   {
            installTree(WORKSPACE);
        }
        if(m_buildWizard.getNode() instanceof UCubeScriptNode ){
            installTree(CUBE_SCRIPT);
        }

        // The left picker is set up first, then the right tree, whose root must exist before any
        // selection walk casts it to DTreeSimpleRoot.
        initialiseNavigator();
        initialiseNavigator1();

        // selectedList is what getSelectedList returns; it is created as a plain list with its
        // checkboxes hidden.
        selectedList = new CheckedList();
        selectedList.setDrawCheckboxes(false);
        new MetadataListPicker(selectedList);
        shuttle1.setButtonsShown( 0xf );

        // set headers using mnemonics
        // to remove
        String str = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.SELECTED_LABEL");
        // The selected header goes in the ToHeader slot and labels the right tree, and the
        // available header goes in the FromHeader slot and labels the navigator. Each one strips
        // the mnemonic marker from its resource text and takes its mnemonic index and key from
        // that same text.
        toLabel = new JLabel(StringUtils.stripMnemonic(str));
        int iMnemonic = StringUtils.getMnemonicIndex(str);
        toLabel.setDisplayedMnemonicIndex(iMnemonic);
        toLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));

        // to add
        str = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.AVAILABLE_LABEL");
        fromLabel = new JLabel(StringUtils.stripMnemonic(str));
        iMnemonic = StringUtils.getMnemonicIndex(str);
        fromLabel.setDisplayedMnemonicIndex(iMnemonic);
        fromLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        fromLabel.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
        fromLabel.setLabelFor(navigator);
        shuttle1.add(fromLabel,"FromHeader");

        toLabel.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
        toLabel.setLabelFor(tree);
        shuttle1.add(toLabel,"ToHeader");
    }

    private void initialiseNavigator()
    {
        // Popup menus are turned off for nodes in the left navigator before the picker wraps it in
        // a scroll pane and becomes the shuttle's from side.
        navigator.setProperty("BASE_NODE.NO_POPUP_MENUS","Y");
        EWTScrollPane leftScrollPane = new EWTScrollPane();
        leftScrollPane.getViewport().add(navigator);
        UMetadataDTreePicker metaPicker = new UMetadataDTreePicker(navigator,leftScrollPane);
        shuttle1.setFromPicker(metaPicker);
        shuttle1.updateUI();
    }
    
    // setup right pane tree
    private void initialiseNavigator1()
    {
        navigator1.setProperty("BASE_NODE.NO_POPUP_MENUS","Y");
        EWTScrollPane leftScrollPane = new EWTScrollPane();
        leftScrollPane.getViewport().add(tree);
        // tree gets a fresh empty DTreeSimpleRoot, which the selection walks later cast to, and
        // multiple selection so several items can be chosen together.
        DTreeSimpleRoot roo1t= new DTreeSimpleRoot();
        tree.setRoot(roo1t);
        tree.setSelectionManager(new DTreeMultipleSelectionManager()); 

        // The selector receives the wizard and, when a launch object was passed in, starts with
        // that object already on the right side. It then becomes the shuttle's to side.
        UMetadataDTreeSelector sPicker = new UMetadataDTreeSelector(tree,leftScrollPane);
        sPicker.setWizard(m_buildWizard);
        if(m_dObject != null)
            sPicker.addObjectItems(m_dObject);
    	shuttle1.setToPicker(sPicker);
        shuttle1.updateUI();        
    }
    
    /*
     *  Install Model View Tree With Right Pane as Selection.
     */
    private void installTree(int launch)
    {
        // The three folder icons are requested from MiscUtils, and the results are not kept.
        MiscUtils.getIcon(DIM_ICON_FILENAME); 
        MiscUtils.getIcon(CUBE_ICON_FILENAME);
        MiscUtils.getIcon(CALC_PLAN_ICON_FILENAME);

        // WORKSPACE and CUBE_SCRIPT load the same whole-workspace build tree and differ only in
        // the mode they record, which changes what getObjectsSelectedToBeBuilt returns. Each
        // branch resets the navigator to its root model before filling it.
        if( launch == WORKSPACE)
        {
            new ModelHelper();
            navigator.reset(RootNodeModel.OLAP_MODELER_BUILD_AW);
            NavigatorManager.showModelViewBuildTree(navigator, RootNodeModel.OLAP_MODELER_BUILD_AW , true , m_contextDO);
            mode_launched = WORKSPACE;
        }
        if( launch == DIM)
        {
            navigator.reset(RootNodeModel.OLAP_MODELER_BUILD_DIMENSION);
            NavigatorManager.showModelViewBuildTree(navigator, RootNodeModel.OLAP_MODELER_BUILD_DIMENSION , true , m_contextDO);
            mode_launched = DIM;
        }
        if( launch == CUBE) 
        {
            navigator.reset(RootNodeModel.OLAP_MODELER_BUILD_CUBE);
            NavigatorManager.showModelViewBuildTree(navigator, RootNodeModel.OLAP_MODELER_BUILD_CUBE , true , m_contextDO);
            mode_launched = CUBE;
        }
        // MEASURES fills the tree only when the wizard's node is a measure folder, showing the
        // cube that is that folder's data object. For any other node the navigator is only reset,
        // but the mode is still recorded.
        if( launch == MEASURES) 
        {
            navigator.reset(RootNodeModel.OLAP_MODELER_BUILD_MEASURE);
            BaseNode node = m_buildWizard.getNode(); 
            if(node instanceof UMeasureFolderNode )
            {
            	UCubeDO cube = (UCubeDO)((UMeasureFolderNode)node).getDataObject();
            	NavigatorManager.showModelViewMeasureFolderBuildTree( navigator,  RootNodeModel.OLAP_MODELER_BUILD_MEASURE, true , cube );
            }
            mode_launched = MEASURES;
        }
        if( launch == CUBE_SCRIPT) 
        {
            new ModelHelper();
            navigator.reset(RootNodeModel.OLAP_MODELER_BUILD_AW);
            NavigatorManager.showModelViewBuildTree(navigator, RootNodeModel.OLAP_MODELER_BUILD_AW , true , m_contextDO);
            mode_launched = CUBE_SCRIPT;
        }
    }    
    //---------------------public methods--------------------------------------------------------------------

    public CheckedList getSelectedList() { return selectedList;  }
    /*
     * depending on the context in which Build Wizard is launched, create a vector of objects which 
     * need to be built by returning a vector of selected object 
    */
    public Vector  getObjectsSelectedToBeBuilt()
    {
        // Each call starts a new Vector, which the helper for the current mode appends to and
        // returns.
        Vector list = new Vector();
        if (mode_launched == WORKSPACE)
        {
            return getWorkspaceSelectedObject(list);
        }    
        if (mode_launched == DIM)
        {
            return getDimensionSelectedObject(list);
        }    
        if (mode_launched == CUBE)
        {
            return getCubeSelectedObject(list);
        }    
        if (mode_launched == MEASURES)
        {
            return getMeasureSelectedObject(list);
        }    
        if (mode_launched == CALC_PLAN)
        {
            return getCalcPlanSelectedObject(list);
        }    
        // A cube script launch yields the right-side dimensions followed by m_dObject. For
        // example, with TIME and PRODUCT chosen the result is TIME, PRODUCT, then m_dObject.
        if(mode_launched == CUBE_SCRIPT)
        {
            list = getDimensionSelectedObject(list);
            list.add(m_dObject);
        }
    	// Reached only in CUBE_SCRIPT mode, or when no branch matches, in which case the list is
    	// still empty.
    	return list;
    }
    
    // user has launched build heirarchy from work space node and selected one or more dimensions or cubes from Desigtn tree panel
    
    public Vector  getWorkspaceSelectedObject(Vector list )
    {    	
        // Dimensions are appended before cubes, so every chosen dimension comes before every cube
        // or measure in the result; the argument itself is filled and returned.
        Vector objList = list;
        // add selected dimensions to vector
        objList = getDimensionSelectedObject(objList);  
        // add selected cubes to vector
        objList = getCubeSelectedObject(objList);
    	return objList;
    }

    // user has launched build heirarchy from dimension and selected one or more dimensions from Design tree panel
    private Vector  getDimensionSelectedObject(Vector list)
    {
    	
    	// unable to fetch the selected dimension
    	DTreeSimpleRoot parent = (DTreeSimpleRoot) tree.getRoot();
    	if ( parent == null)
    		return list;
    	
    	// The dimensions folder is the top-level item whose label equals this localized text,
    	// ignoring case. If the root is missing, no label matches or the folder is empty, the list
    	// comes back unchanged.
    	String dimNodeName = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.DIMENSIONS_FOLDER");
        String dimFolderLabel = null;
        if (!isAlreadyPresentInTree(parent,dimNodeName ))
            return list;
        SimpleTreeNode  dimFolder = getNodeItem(parent, dimNodeName);
        if(dimFolder  == null)
            return list;
        int childCount = dimFolder.getItemCount();
        if (childCount <= 0)
            return list;
        Vector objList = list;
        // Only direct children whose object is a UDimensionDO are added, and children with a null
        // object are skipped.
        for (int i=0;i < childCount;i++)
        {
            SimpleTreeNode itemNode = (SimpleTreeNode) dimFolder.getItem(i);
            UModelDO uObj = (UModelDO)itemNode.getObject();
            if (uObj == null)
                continue;
            if(uObj instanceof UDimensionDO )
                objList.add(uObj);
        }
    	return objList;
    }
    // user has launched build heirarchy from Calculate and selected one or more calculate from Design tree panel
    private Vector  getCalcPlanSelectedObject(Vector list )
    {
    	// unable to fetch the selected calculation plan
    	DTreeSimpleRoot parent = (DTreeSimpleRoot) tree.getRoot();
    	if ( parent == null)
    		return list;
    	String dimNodeName = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.CALC_FOLDER");
        String dimFolderLabel = null;
        if (!isAlreadyPresentInTree(parent,dimNodeName ))
            return list;
        SimpleTreeNode  dimFolder = getNodeItem(parent, dimNodeName);
        if(dimFolder  == null)
            return list;
        int childCount = dimFolder.getItemCount();
        if (childCount <= 0) 
            return list;
        Vector objList = list;
        for (int i=0;i < childCount;i++) 
        {
            SimpleTreeNode itemNode = (SimpleTreeNode) dimFolder.getItem(i);
            UModelDO uObj = (UModelDO)itemNode.getObject();               
        }
    	return objList;    	
    }
 
    /**
     * Returns the first direct child whose label equals name, ignoring case, cast to
     * SimpleTreeNode. A null parent, a null name or no match gives null.
     */
    private SimpleTreeNode getNodeItem(SimpleTreeNode parent , String name){
        if (parent == null )
            return null;
        if(name != null){
            int itemCount = parent.getItemCount();
            for (int i=0;i< itemCount;i++){
                DTreeItem item = parent.getItem(i);
                String label = item.getLabel();
                if(label.equalsIgnoreCase(name)){
                    return (SimpleTreeNode)item;
                }
            }    
        } 
        return null;
    }
    /**
     * Performs the same search as the overload above, applied to the tree's root.
     */
    private SimpleTreeNode getNodeItem(DTreeSimpleRoot parent , String name){
        if (parent == null )
            return null;
        if(name != null){
            int itemCount = parent.getItemCount();
            for (int i=0;i< itemCount;i++){
                DTreeItem item = parent.getItem(i);
                String label = item.getLabel();
                if(label.equalsIgnoreCase(name)){
                    return (SimpleTreeNode)item;
                }
            }    
        } 
        return null;
    }
    /**
     * Performs the same case-insensitive label scan as getNodeItem but only reports whether a
     * match exists. As a DTreeSimpleParent parameter it serves both the root and the cube nodes
     * checked in getCubeSelectedObject.
     */
    private boolean isAlreadyPresentInTree(DTreeSimpleParent parent,String str)
    {
        if (parent == null )
            return false;
        if(str != null){
            int itemCount = parent.getItemCount();
            for (int i=0;i<itemCount;i++){
                DTreeItem item = parent.getItem(i);
                String label = item.getLabel();
                if(label.equalsIgnoreCase(str)){
                    return true;
                }
            }    
        } return false;        
    }
    /**
     * Walks the cubes folder of the right tree. A cube whose node has no measures folder, or an
     * empty one, is added whole; otherwise only the UMeasureDO children of that folder are added,
     * without the cube. For example, cube SALES with AMOUNT and UNITS under its measures folder
     * adds AMOUNT and UNITS, while cube COST with no measures folder adds COST.
     */
    private Vector getCubeSelectedObject(Vector list)
    {
    	// unable to fetch the selected cubes
    	DTreeSimpleRoot parent = (DTreeSimpleRoot) tree.getRoot();
    	Vector objList = list;
    	if ( parent == null)
    	    return objList;

        // The folder lookup works as in getDimensionSelectedObject, using the cubes folder text; a
        // missing root, a missing folder or an empty folder returns the list unchanged.
        String cubeNodeName = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.CUBES_FOLDER");
        String cubeFolderLabel = null;
        if (!isAlreadyPresentInTree(parent,cubeNodeName ))
            return objList;
        SimpleTreeNode  cubeFolder = getNodeItem(parent, cubeNodeName);
        if(cubeFolder  == null)
            return objList;
        int childCount = cubeFolder.getItemCount();
        if (childCount <= 0)
            return objList;
        for (int i=0;i < childCount;i++)
        {
            SimpleTreeNode itemNode = (SimpleTreeNode) cubeFolder.getItem(i);
            UModelDO  uObj= (UModelDO)itemNode.getObject();
            if (uObj == null)
                continue;
            if(uObj instanceof UCubeDO )  
            {
                // add selected cube to list if measure is not present in tree 
                String measureNodeName = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_FOLDER");
                String measureFolderLabel = null;
                if (!isAlreadyPresentInTree(itemNode,measureNodeName ))
                {
                    objList.add(uObj);
                }
                else
                {
                    SimpleTreeNode  measureFolder = getNodeItem(itemNode, measureNodeName);
                    int measureChildCount = measureFolder.getItemCount();
                    if (measureFolder.getItemCount() == 0)
                    {
                        objList.add(uObj);
                    }
                    else
                    {
                        for (int j=0;j < measureChildCount;j++)
                        {
                            SimpleTreeNode measureNode = (SimpleTreeNode) measureFolder.getItem(j);
                            UModelDO  uInput= (UModelDO)measureNode.getObject();
                            if (measureNode == null || !(measureNode.getObject()instanceof UMeasureDO) )
                                continue;
                            objList.add(uInput);
                        }
                    }  
                }
            }
        }
    	return objList;        
    }
    private Vector getMeasureSelectedObject(SimpleTreeNode parent,Vector list)
    {
        if (parent == null )
            return list;
        Vector objList = list;
        String measureNodeName = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.MEASURE_FOLDER");
        String measureFolderLabel = null;
        if (!isAlreadyPresentInTree(parent,measureNodeName ))
            return objList;
        SimpleTreeNode  measureFolder = getNodeItem(parent, measureNodeName);
        if(measureFolder  == null)
            return objList;
        int childCount = measureFolder.getItemCount();
        if (childCount <= 0)
            return objList;
        for (int i=0;i < childCount;i++)
        {
            SimpleTreeNode itemNode = (SimpleTreeNode) measureFolder.getItem(i);
            UModelDO uObj = (UModelDO)itemNode.getObject();
            if (uObj == null)
                continue;
            if(uObj instanceof UMeasureDO )
                objList.add(uObj);
        }
    	return objList;
    }
    /**
     * In MEASURES mode every top-level item of the right tree is treated as a cube node, and each
     * of its direct children whose object is a UMeasureDO is added. Unlike the cube walk there is
     * no folder lookup, and cubes themselves are never added.
     */
    private Vector getMeasureSelectedObject(Vector list)
    {
    	// unable to fetch the selected cube
    	DTreeSimpleRoot parent = (DTreeSimpleRoot) tree.getRoot();
    	Vector objList = list;
    	if ( parent != null)
    	{
    	    int rootChildCount = parent.getItemCount();
    	    for (int j=0;j < rootChildCount;j++)
    	    {
    	        SimpleTreeNode cube = (SimpleTreeNode) parent.getItem(j);
    	        UModelDO cubeObj = (UModelDO)cube.getObject();
    	        // iterate all cube children and collect each measure
    	        int childCount = cube.getItemCount(); 
    	        for (int i=0;i < childCount;i++)
    	        {
    	            SimpleTreeNode measureNode = (SimpleTreeNode) cube.getItem(i);
                    UModelDO  uInput= (UModelDO)measureNode.getObject();
                    if(uInput ==null || !(uInput instanceof UMeasureDO) )
                        continue;
                    objList.add(uInput);
                }
    	    }  
    	}
    	return objList;        
    }
   
    
    /**
     * Object the wizard was launched with, or null; it prefills the right tree and is appended to
     * the result in CUBE_SCRIPT mode.
     */
    private UModelDO m_dObject = null;

    private static final int DIMENSION_INDEX_IN_TREE = 0;
    private static final int CUBE_INDEX_IN_TREE = 1;
    private static final int CALCPLAN_INDEX_IN_TREE = 2;
    private static final int FIRST_INDEX_IN_TREE = 0;
    /**
     * Mode recorded by installTree; it starts at 0, which is WORKSPACE.
     */
    private int mode_launched = 0;
}
