/*
 * Builds a Swing panel holding a scrollable tree of workspaces and their model objects, and
 * reports which objects the user selected. The constructor first sorts the caller's default
 * selection into per-type lists. jbInit then lays out the scroll pane and calls initializeDTree.
 * That method walks each workspace and adds the folder and object nodes the display-mode string
 * allows. For each newly added node whose object is in the matching default list, it records a
 * one-item DTreeRange. The collected selection is pushed to the tree once at the end, and
 * getSelectedItemDOs later reads the tree's selection back as data objects.
 */
package oracle.olap.awm.dataobject.dialog.olapi.mntscript;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyVetoException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeMultipleSelectionManager;
import oracle.bali.ewt.dTree.DTreeRange;
import oracle.bali.ewt.dTree.DTreeSelection;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.bali.ewt.dTree.DTreeSingleSelectionManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UAttributeDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.AwmDTree;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.SimpleTreeNode;

/**
 * All tree content is built once, from the constructors through jbInit; no method in the class
 * rebuilds or refreshes the tree afterwards.
 */
public class UWorkspaceObjectSelectionPanel
  extends JPanel
{
  /**
   * Icon file names, resolved through MiscUtils.getIcon by the icon instance fields declared near
   * the end of the class.
   */
  private static final String WORKSPACE_ICON_FILENAME  = "workspace.gif";
  private static final String CUBE_ICON_FILENAME       = "cube.gif";
  private static final String MEASURE_ICON_FILENAME    = "measure.gif";
  private static final String DERIVED_MEASURE_ICON_FILENAME    = "derivedMeasure.gif";
  private static final String MEASURE_FOLDER_ICON_FILENAME    = "measureFolder.gif";
  private static final String FOLDER_ICON_FILENAME     = "folder.gif";
  
  
  /**
   * Builds a tree with only the workspaces folder, because m_workspaceDOs is still its initial
   * empty list. No default selection is recorded, the rename map is empty and the display mode
   * stays ALL.
   */
  public UWorkspaceObjectSelectionPanel()
  {
    m_tree = new AwmDTree();
    DTreeSimpleRoot rootNode = new DTreeSimpleRoot();
    m_tree.setRoot(rootNode);
    jbInit();
  }
  
  public UWorkspaceObjectSelectionPanel(List<WorkspaceDO> inWorkspaces, WorkspaceDO defaultWorkspaceSelection,
                                       List<DataObject> defaultObjectSelection, String objDisplayMode)
  {
    // Delegates with a null rename map; the full constructor ignores null, so the empty default
    // map stays in place.
    this(inWorkspaces, defaultWorkspaceSelection, defaultObjectSelection, objDisplayMode, null);
  }

  public UWorkspaceObjectSelectionPanel(List<WorkspaceDO> inWorkspaces, WorkspaceDO defaultWorkspaceSelection,
                                       List<DataObject> defaultObjectSelection, String objDisplayMode, Map renameMap)
  {
	  // Delegates with multiple selection turned on.
	  this(inWorkspaces, defaultWorkspaceSelection, defaultObjectSelection, objDisplayMode, true, renameMap);
  }

  public UWorkspaceObjectSelectionPanel(List<WorkspaceDO> inWorkspaces, WorkspaceDO defaultWorkspaceSelection,
          List<DataObject> defaultObjectSelection, String objDisplayMode, boolean multipleSelection, Map renameMap)
  {
    m_objDisplayMode = objDisplayMode;
    // A null map is skipped, so m_renameMap keeps its empty HashMap and the later containsKey
    // lookups in initializeDTree and getDisplayName always have a map to query.
    if (renameMap != null)
      m_renameMap = renameMap;
    m_workspaceDOs = inWorkspaces;
    m_defaultWorkspaceSelection = defaultWorkspaceSelection;

    // When no default workspace is given, the first listed workspace becomes the default, so it is
    // the one expanded when the tree opens. An empty list leaves the default null, and then no
    // workspace node is expanded.
    if (m_workspaceDOs.size() > 0 && m_defaultWorkspaceSelection == null )
      m_defaultWorkspaceSelection = (WorkspaceDO) m_workspaceDOs.get(0);
    
    m_defaultObjectSelection = defaultObjectSelection;
    m_tree = new AwmDTree();
    DTreeSimpleRoot rootNode = new DTreeSimpleRoot();
    m_tree.setRoot(rootNode);
    // The selection manager decides whether the user may pick several nodes; the default ranges
    // added later go through the same selection object either way.
    if ( multipleSelection )
    	m_tree.setSelectionManager(new DTreeMultipleSelectionManager());
    else
    	m_tree.setSelectionManager(new DTreeSingleSelectionManager());
    // Must run before jbInit. initializeDTree reads the per-type default lists while it inserts
    // nodes, so filling them afterwards would leave nothing preselected.
    initDefaultObjectSelection(defaultObjectSelection);
    jbInit();
  }

  public AwmDTree getDTree()
  {
    return m_tree;
  }
  
  /**
   * Returns the data objects behind the currently selected nodes, in the order the selection
   * reports them; an empty selection gives an empty list.
   */
  public List<DataObject> getSelectedItemDOs()
  {
	List<DataObject> selectedDOs = new ArrayList<DataObject>();
	
    DTreeItem selection[];
    Object unusedObject = null;
    selection = m_tree.getSelection().getItems();
    int i = m_tree.getSelection().getItemCount();
    for (int r = 0; r < i; r++)
    {
      // Every node this class inserts is a SimpleTreeNode. Folder nodes are built with a null
      // object and are dropped at the null check, so selecting a folder adds nothing to the
      // result.
      SimpleTreeNode item = (SimpleTreeNode)selection[r];         
      if ( item != null )
      {
        DataObject dataObj = item.getObject();
        if ( dataObj != null )    		 
          selectedDOs.add(dataObj);    		      
      }
    } 
    return selectedDOs;
  }

/**
 * Puts one scroll pane in a single GridBagLayout cell that fills both directions with weight 1.0,
 * so the tree grows with the panel. The tree is filled only after m_tree is already the viewport
 * view.
 */
private void jbInit()
  {
    this.setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;

    JScrollPane pane = new JScrollPane();
    pane.setViewportView(m_tree);
    pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    this.add(pane, gridBagConstraints);
    
    initializeDTree(m_workspaceDOs);
  }
  /**
   * Method initializes the DTree with the given list of workspaceDOs. i.e., workspaceDOs
   * should be rendered in the tree along with its child nodes like cubes, dimensions, and their 
   * child nodes. 
   * 
   * @param workspaceDOs
   */
  private void initializeDTree(List workspaceDOs)
  {
	DTreeSimpleRoot treeRootNode = (DTreeSimpleRoot)m_tree.getRoot();
    SimpleTreeNode wsNode = null;
    SimpleTreeNode cubeNode = null;
    SimpleTreeNode measNode = null;
    SimpleTreeNode calcMeasNode = null;
    SimpleTreeNode dimNode = null;
    SimpleTreeNode measureFolderNode = null;
    SimpleTreeNode cubeScriptNode = null;
    // dimensionDOs is declared outside the workspace loop, so each workspace overwrites it with
    // its own dimensions.
    List children = new ArrayList();
    SimpleTreeNode wsGroupNode = null;
    SimpleTreeNode cubesGroupNode = null;
    SimpleTreeNode dimensionsGroupNode = null;

    boolean wsExpanded = false;
    List dimensionDOs = new ArrayList();
    
    // The tree's own selection object collects one range per preselected node while the nodes are
    // inserted. It is handed back to the tree only after the whole tree is built.
    DTreeSelection selection = m_tree.getSelection();
    
	// Add the "Workspaces" folder node under the DTree root
	String displayName = ResourceUtils.getString("NAVIGATOR.ANALYTIC.WORKSPACES");
	wsGroupNode = new SimpleTreeNode(null,
			displayName, folderIcon);
	int wsGroupNodeCount = 0;
	treeRootNode.addItem(wsGroupNode, ++wsGroupNodeCount);
    
    // Traverse through all given workspaces.
    
	for (Iterator it = workspaceDOs.iterator(); it.hasNext();)
    {
      WorkspaceDO curWorkspaceDO = (WorkspaceDO) it.next();
      
      String name = curWorkspaceDO.getName();
      // isNewName records that the label came from the rename map, so the default-workspace name
      // below is mapped the same way before the two are compared.
      boolean isNewName = false;
      if (m_renameMap.containsKey(name))
      {
        name = (String) m_renameMap.get(name);
        isNewName = true;
      }
      wsNode = new SimpleTreeNode(curWorkspaceDO, name, workspaceIcon);
      
      if (m_defaultWorkspaceSelection != null)
      {
        String wsName = m_defaultWorkspaceSelection.getName();
        if (!isNewName)
        {
          if (name.equalsIgnoreCase(wsName))
          {
            wsExpanded = true;
            wsNode.setExpanded(wsExpanded);
          }
        } 
        else
        {
          // Example: with a rename map {SALES -> SALES_V2}, workspace SALES gets the label
          // SALES_V2. A default workspace named SALES is mapped to SALES_V2 too, so the
          // case-insensitive match succeeds and the node is expanded.
          if (m_renameMap.containsKey(wsName))
            wsName = (String) m_renameMap.get(wsName);
          if (name.equalsIgnoreCase(wsName))
          {
            wsExpanded = true;
            wsNode.setExpanded(wsExpanded);
          }
        }
      }

      // A workspace whose label already exists under the folder (ignoring case) is not inserted,
      // and no default selection is applied to it.
      if (!isAlreadyPresentInTree(wsGroupNode, name))
      {
        // Suppose workspaces already sit at indexes 0 and 1. The helper returns 1, the
        // pre-increment gives 2, and the new node is appended after them. The same index then
        // feeds the selection range.
        int indexToInsertNewWs = getPlaceToInsertNewWorkspace(wsGroupNode);
        wsGroupNode.addItem(wsNode, ++indexToInsertNewWs);
        if (m_defaultWorkspaceDOSelection.contains(curWorkspaceDO))
        { 
          // The range is parent, index just used, length 1, so it marks exactly the node that was
          // inserted.
          selection.addRange(new DTreeRange(wsGroupNode, indexToInsertNewWs, 1));
        }
      }

      //Get cubes for current workspace
      List cubes = curWorkspaceDO.getCubeDOs();
      
      //get dimensions for current workspace
      try
      {
        // On SQLException the error is shown and building continues with dimensionDOs unchanged.
        dimensionDOs = curWorkspaceDO.getDimensionDOs();
      } catch (SQLException e)
      {
        MiscUtils.showError(e);
      }

      // The dimensions folder appears in five modes: cubes-and-dimensions, dimensions,
      // dimensions-cubes-calc-measures, the measure-folder mode and ALL. Mode strings are matched
      // ignoring case here.
      if (m_objDisplayMode.equalsIgnoreCase(CUBES_AND_DIMENSIONS_ONLY) ||
          m_objDisplayMode.equalsIgnoreCase(DIMENSIONS_ONLY)	|| 
          m_objDisplayMode.equalsIgnoreCase(DIMENSIONS_CUBES_CALCMEAS_ONLY) || 
          m_objDisplayMode.equalsIgnoreCase(DIM_CUBE_CALC_MEAS_FOLD) || 
          m_objDisplayMode.equalsIgnoreCase(ALL))
      {
    	// ADD DIMENSIONS folder node under the corresponding workspace DTree  Root
        displayName = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.DIMENSIONS_FOLDER");
        dimensionsGroupNode = new SimpleTreeNode(null,
                displayName, folderIcon);
        if (!isAlreadyPresentInTree(wsNode, displayName))
        {
          // wsNode's children are folder nodes with null objects, so the helper returns -1 when
          // wsNode is empty (insert at 0) and 0 otherwise (insert at 1).
          int indexToInsertNewDim = getPlaceToInsertNewDimension(wsNode);
          wsNode.addItem(dimensionsGroupNode, ++indexToInsertNewDim);
        }

        //Get all dimensions in the given workspace.
        for (Iterator iter = dimensionDOs.iterator(); iter.hasNext();)
		{
          UDimensionDO curDimensionDO = (UDimensionDO) iter.next();

          displayName = getDisplayName(curDimensionDO);
          
          // These flags become true only when a level, hierarchy or attribute of this dimension is
          // preselected. They then expand that subfolder and the dimension node itself.
          boolean dimLevelExpanded = false, dimAttributeExpanded = false, 
                  dimHierarchyExpanded = false; 
          
          dimNode = new SimpleTreeNode(curDimensionDO, displayName, dimIcon);
          
          if (!isAlreadyPresentInTree(dimensionsGroupNode, displayName))
          {
            int indexToInsertNewDim = getPlaceToInsertNewDimension(dimensionsGroupNode);
            dimensionsGroupNode.addItem(dimNode, ++indexToInsertNewDim);
            if (m_defaultDimDOSelection.contains(curDimensionDO))
            {
              selection.addRange(new DTreeRange(dimensionsGroupNode, indexToInsertNewDim, 1));
            }
          }
          
          // Levels, hierarchies and attributes are shown only in ALL mode, so outside ALL the
          // three flags stay false and the dimension node stays collapsed.
          if (m_objDisplayMode.equalsIgnoreCase(ALL))
          {
        	  // ADD DIMENSIONS LEVELS Folder node
	          displayName = ResourceUtils.getString("NAVIGATOR.NODE.MODELER.LEVELS");
	          SimpleTreeNode dimLevelsNode = null;
	          // When a folder with this label already exists under the dimension node, it is
	          // reused through getNodeItem instead of adding a second folder with the same label.
	          if (!isAlreadyPresentInTree(dimNode, displayName))
	          { 
	            dimLevelsNode = new SimpleTreeNode(null,
	                    displayName, folderIcon);
	            dimNode.addItem(dimLevelsNode);
	          } 
	          else
	          {
	            dimLevelsNode = getNodeItem(dimNode, displayName);
	          }
	          
	          List dimLevels = new ArrayList();
	          
	          dimLevels = curDimensionDO.getLevelDOs();
	            
	          for (Iterator dimLevelsIter = dimLevels.iterator(); dimLevelsIter.hasNext();)
	          {
	            ULevelDO curDimLevelDO = (ULevelDO) dimLevelsIter.next();
	
	            displayName = getDisplayName(curDimLevelDO);
	
	            if (!isAlreadyPresentInTree(dimLevelsNode, displayName))
	            {
	              int indexToInsertNewDimLevel = getPlaceToInsertNewLevel(dimLevelsNode);
	              dimLevelsNode.addItem(new SimpleTreeNode(curDimLevelDO,
	                      displayName, levelIcon), ++indexToInsertNewDimLevel);
	            
	              if (m_defaultLevelDOSelection.contains(curDimLevelDO))
	              {
	                selection.addRange(new DTreeRange(dimLevelsNode, indexToInsertNewDimLevel, 1 ));
	                dimLevelExpanded = true;
	              }
	            }
	          }
	          // A levels folder opens only if one of its levels was preselected and inserted; a
	          // duplicate-labelled level never sets the flag.
	          dimLevelsNode.setExpanded(dimLevelExpanded);
	          // ADD DIMENSIONS HIERARCHIES Folder Node
	          displayName = ResourceUtils.getString("NAVIGATOR.NODE.MODELER.HIERARCHIES");
	          SimpleTreeNode dimHierarchiesNode = null;
	          
	          if (!isAlreadyPresentInTree(dimNode, displayName))
	          { 
	            dimHierarchiesNode = new SimpleTreeNode(null,
	                    displayName, folderIcon);
	            dimNode.addItem(dimHierarchiesNode);
	          } 
	          else
	          {
	            dimHierarchiesNode = getNodeItem(dimNode, displayName);
	          }
	          
	          List dimHierarchies = new ArrayList();
	          
	          dimHierarchies = curDimensionDO.getHierarchyDOs();
	            
	          for (Iterator dimHierarchiesIter = dimHierarchies.iterator(); dimHierarchiesIter.hasNext();)
	          {
	            UHierarchyDO curDimHierarchyDO = (UHierarchyDO) dimHierarchiesIter.next();
	
	            displayName = getDisplayName(curDimHierarchyDO);
	            
	            if (!isAlreadyPresentInTree(dimHierarchiesNode, displayName))
	            {
	              int indexToInsertNewDimHierarchy = getPlaceToInsertNewHierarchy(dimHierarchiesNode);
	              dimHierarchiesNode.addItem(new SimpleTreeNode(curDimHierarchyDO,
	                      displayName, hierIcon), ++indexToInsertNewDimHierarchy);
	              if (m_defaultHierDOSelection.contains(curDimHierarchyDO))
	              {
	                selection.addRange(new DTreeRange(dimHierarchiesNode, indexToInsertNewDimHierarchy, 1 ));
	                dimHierarchyExpanded = true;
	              }
	            }
	          }
	          dimHierarchiesNode.setExpanded(dimHierarchyExpanded);
	
	          // ADD DIMENSIONS ATTRIBUTES Folder node
	          displayName = ResourceUtils.getString("NAVIGATOR.NODE.MODELER.ATTRIBUTES");
	          SimpleTreeNode dimAttributeNode = null;
	          
	          if (!isAlreadyPresentInTree(dimNode, displayName))
	          { 
	            dimAttributeNode = new SimpleTreeNode(null,
	                    displayName, folderIcon);
	            dimNode.addItem(dimAttributeNode);
	          } 
	          else
	          {
	            dimAttributeNode = getNodeItem(dimNode, displayName);
	          }
	          
	          List dimAttributes = new ArrayList();
	          
	          dimAttributes = curDimensionDO.getAttributeDOs();
	            
	          for (Iterator dimAttributesIter = dimAttributes.iterator(); dimAttributesIter.hasNext();)
	          {
	            UAttributeDO curDimAttributeDO = (UAttributeDO) dimAttributesIter.next();
	
	            displayName = getDisplayName(curDimAttributeDO);
	            
	            if (!isAlreadyPresentInTree(dimAttributeNode, displayName))
	            {
	              int indexToInsertNewDimAttribute = getPlaceToInsertNewAttribute(dimAttributeNode);
	              dimAttributeNode.addItem(new SimpleTreeNode(curDimAttributeDO,
	                      displayName, attrIcon), ++indexToInsertNewDimAttribute);
	              if (m_defaultAttrDOSelection.contains(curDimAttributeDO))
	              {
	                selection.addRange(new DTreeRange(dimAttributeNode, indexToInsertNewDimAttribute, 1 ));
	                dimAttributeExpanded = true;
	              }
	            }
	          }
	          dimAttributeNode.setExpanded(dimAttributeExpanded);
          }

	          // The dimension node opens when any of its subfolders holds a preselected item.
	          dimNode.setExpanded(dimAttributeExpanded || dimHierarchyExpanded || dimLevelExpanded);
		}
        
        // The dimensions folder opens when it has children and either no default selection was
        // given at all, or at least one dimension-related default was given. Example: if only a
        // cube was preselected, the cube default list is the only non-empty one, so this folder
        // stays closed while the cubes folder opens.
        if ( dimensionsGroupNode.getItemCount() > 0 && 
            ( !m_doesDefaultObjectSelectionExist || 
                (!m_defaultLevelDOSelection.isEmpty() || 
                    !m_defaultHierDOSelection.isEmpty() ||
                    !m_defaultAttrDOSelection.isEmpty() ||
                    !m_defaultDimDOSelection.isEmpty()
                    )))
          dimensionsGroupNode.setExpanded(true);
      }

      // The cubes folder appears in six modes: cubes and cube scripts, cubes and dimensions, cubes
      // only, dimensions-cubes-calc-measures, the measure-folder mode and ALL.
      if (m_objDisplayMode.equalsIgnoreCase(CUBES_AND_DIMENSIONS_ONLY) ||
          m_objDisplayMode.equalsIgnoreCase(CUBES_AND_CUBESCRIPTS_ONLY) || 
          m_objDisplayMode.equalsIgnoreCase(CUBES_ONLY) || 
          m_objDisplayMode.equalsIgnoreCase(DIMENSIONS_CUBES_CALCMEAS_ONLY) || 
          m_objDisplayMode.equalsIgnoreCase(DIM_CUBE_CALC_MEAS_FOLD) || 
          m_objDisplayMode.equalsIgnoreCase(ALL))
      {
    	// ADD CUBES folder node under the corresponding workspace DTree  Root
        displayName = ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.CUBES_FOLDER");
        cubesGroupNode = new SimpleTreeNode(null,
                displayName, folderIcon);
        if (!isAlreadyPresentInTree(wsNode, displayName))
        {
          // If the dimensions folder was added first at index 0, the helper finds no UCubeDO child
          // and returns 0, so the cubes folder goes to index 1, below it.
          int indexToInsertNewCube = getPlaceToInsertNewCube(wsNode);
          wsNode.addItem(cubesGroupNode, ++indexToInsertNewCube);
        }
        
        //Iterate over every cube we got from the workspace
        for (Iterator iter = cubes.iterator(); iter.hasNext();)
        {
		   UCubeDO curCubeDO = (UCubeDO)iter.next();
		   displayName = getDisplayName(curCubeDO);
	
		   // Each flag opens one subfolder of the current cube. Their OR opens the cube node after
		   // all its subfolders are built.
		   boolean calcMeasExpanded = false,
	                       measuresExpanded = false,
	                       cubeScriptsExpanded = false;
	       
		   cubeNode = new SimpleTreeNode(curCubeDO, displayName, cubeIcon);
		   if (!isAlreadyPresentInTree(cubesGroupNode, displayName))
		   {
		     int indexToInsertNewCube = getPlaceToInsertNewCube(cubesGroupNode);
		     cubesGroupNode.addItem(cubeNode, ++indexToInsertNewCube);
		     if (m_defaultCubeDOSelection.contains(curCubeDO))
		     {
		        selection.addRange(new DTreeRange(cubesGroupNode, indexToInsertNewCube, 1));
		     }
		   }
		   
		   // Stored measures are listed only in ALL and the measure-folder mode.
		   if (m_objDisplayMode.equalsIgnoreCase(ALL) ||
		       m_objDisplayMode.equalsIgnoreCase(DIM_CUBE_CALC_MEAS_FOLD))
		   {
			 // ADD CUBE MEASURES Folder node
			 displayName = ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES");
			 SimpleTreeNode measuresNode = null;
	          
			 if (!isAlreadyPresentInTree(cubeNode,
			      displayName))
			 { 
			   measuresNode = new SimpleTreeNode(null,
			          displayName, folderIcon);
			   cubeNode.addItem(measuresNode);
			 } 
			 else
			 {
			   measuresNode = getNodeItem(cubeNode, displayName);
			 }
	          
			 List measures = new ArrayList();
	          
			 measures = curCubeDO.getMeasureDOs();
	            
			 for (Iterator measuresIter = measures.iterator(); measuresIter.hasNext();)
			 {
			   UMeasureDO curMeasureDO = (UMeasureDO) measuresIter.next();
	
			   displayName = getDisplayName(curMeasureDO);
			   
			   if (!isAlreadyPresentInTree(measuresNode, displayName))
			   {
			     int indexToInsertNewMeas = getPlaceToInsertNewMeas(measuresNode);
			     measuresNode.addItem(new SimpleTreeNode(curMeasureDO,
			                    displayName, measureIcon), ++indexToInsertNewMeas);
			     if (m_defaultMeasDOSelection.contains(curMeasureDO))
			     {
			       selection.addRange(new DTreeRange(measuresNode, indexToInsertNewMeas, 1 ));
			       measuresExpanded = true;
			     }
			   }
			 }
			 measuresNode.setExpanded(measuresExpanded);
		   }

		   // The measure-folder mode is tested here with case-sensitive equals, while the other
		   // two modes are matched ignoring case.
		   if (m_objDisplayMode.equalsIgnoreCase(DIMENSIONS_CUBES_CALCMEAS_ONLY) ||
		       m_objDisplayMode.equalsIgnoreCase(ALL) ||
		       m_objDisplayMode.equals(DIM_CUBE_CALC_MEAS_FOLD))
		   {
			  // ADD CALCULATED MEASURES Folder Node
			  displayName = ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALC_MEASURES");
			  SimpleTreeNode calcMeasuresNode = null;
	          
			  if (!isAlreadyPresentInTree(cubeNode, displayName))
			  { 
			    calcMeasuresNode = new SimpleTreeNode(null,
			            displayName, folderIcon);
			    cubeNode.addItem(calcMeasuresNode);
			  } 
			  else
			  {
			    calcMeasuresNode = getNodeItem(cubeNode, displayName);
			  }
	          
			  List calcMeasures = new ArrayList();
	          
			  calcMeasures = curCubeDO.getDerivedMeasureDOs();
	            
			  for (Iterator calcMeasuresIter = calcMeasures.iterator(); calcMeasuresIter.hasNext();)
			  {
			    UDerivedMeasureDO curCalcMeasureDO = (UDerivedMeasureDO) calcMeasuresIter.next();
			   
			    displayName = getDisplayName(curCalcMeasureDO);

			    if (!isAlreadyPresentInTree(calcMeasuresNode, displayName))
			    {
			      int indexToInsertNewCalcMeas = getPlaceToInsertNewCalcMeas(calcMeasuresNode);
			      calcMeasuresNode.addItem(new SimpleTreeNode(curCalcMeasureDO,
		              displayName, calcMeasIcon), ++indexToInsertNewCalcMeas);
			      
			      if (m_defaultCalcMeasDOSelection.contains(curCalcMeasureDO))
			      {
			        selection.addRange(new DTreeRange(calcMeasuresNode, indexToInsertNewCalcMeas, 1 ));
			        calcMeasExpanded  = true;
			      }
			    }
			  }
			  calcMeasuresNode.setExpanded(calcMeasExpanded);
		   }
		   
		   // Cube scripts are listed only in the cubes-and-cube-scripts mode and in ALL.
		   if (m_objDisplayMode.equalsIgnoreCase(CUBES_AND_CUBESCRIPTS_ONLY) || 
		       m_objDisplayMode.equalsIgnoreCase(ALL))
		   {
			  // ADD CUBE SCRIPTS Folder node
			  displayName = ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CUBE_SCRIPTS_FOLDER.LABEL");
			  SimpleTreeNode cubeScriptsNode = null;
	          
			  if (!isAlreadyPresentInTree(cubeNode,
			       displayName))
			  { 
			    cubeScriptsNode = new SimpleTreeNode(null,
			           displayName, folderIcon);
			    cubeNode.addItem(cubeScriptsNode);
			  } 
			  else
			  {
			    cubeScriptsNode = getNodeItem(cubeNode, displayName);
			  }
			  // getCubeScriptDOs can throw CloneNotSupportedException. The error is then shown,
			  // and the folder's expansion follows whatever scripts were handled before the
			  // failure.
			  try
			  {
				  List cubeScripts = new ArrayList();
			          
				  cubeScripts = curCubeDO.getCubeScriptDOs();
			            
				  for (Iterator cubeScriptsIter = cubeScripts.iterator(); cubeScriptsIter.hasNext();)
				  {
				    UCubeScriptDO curCubeScriptDO = (UCubeScriptDO) cubeScriptsIter.next();
				   
				    displayName = getDisplayName(curCubeScriptDO);
				    if (!isAlreadyPresentInTree(cubeScriptsNode, displayName))
				    {
				      int indexToInsertNewCubeScript = getPlaceToInsertNewCubeScript(cubeScriptsNode);
				      cubeScriptsNode.addItem(new SimpleTreeNode(curCubeScriptDO,
			                  displayName, cubeScriptIcon), ++indexToInsertNewCubeScript);
				      if (m_defaultCubeScriptDOSelection.contains(curCubeScriptDO))
				      {
				        selection.addRange(new DTreeRange(cubeScriptsNode, indexToInsertNewCubeScript, 1 ));
				        cubeScriptsExpanded = true;
				      }
				    }
				  }
			  }catch(CloneNotSupportedException cnse)
			  {
			    MiscUtils.showError(cnse);
			  }
			  cubeScriptsNode.setExpanded(cubeScriptsExpanded);
		   }
	      // The cube node opens when any of its measure, calculated-measure or cube-script
	      // subfolders holds a preselected item.
	      cubeNode.setExpanded(measuresExpanded || calcMeasExpanded || cubeScriptsExpanded);
	    }
		
        // Same rule as for the dimensions folder, using the four cube-related default lists: open
        // when there are children and either no defaults at all or a cube-related one.
        if (cubesGroupNode.getItemCount() > 0 && 
            ( !m_doesDefaultObjectSelectionExist || 
               (!m_defaultCubeScriptDOSelection.isEmpty() ||
                !m_defaultCalcMeasDOSelection.isEmpty() ||
                !m_defaultMeasDOSelection.isEmpty() ||
                !m_defaultCubeDOSelection.isEmpty()
               ) ))
          cubesGroupNode.setExpanded(true);
      }
      // Measure folders are shown in the measure-folder mode and in ALL. Both are compared with
      // case-sensitive equals, so they need the exact constant text.
      if (m_objDisplayMode.equals(DIM_CUBE_CALC_MEAS_FOLD) || 
          m_objDisplayMode.equals(ALL))
      {
	      // add nodes for measure folders.	      
	      boolean measureFolderNodeExpanded = false;
	
	      displayName = ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASUREF_FOLDER.LABEL");
	      SimpleTreeNode measFoldersNode = null;
	      
	      if (!isAlreadyPresentInTree(wsNode, displayName))
	      { 
	        measFoldersNode = new SimpleTreeNode(null,
	                displayName, folderIcon);
	        wsNode.addItem(measFoldersNode);
	      } 
	      else
	      {
	        measFoldersNode = getNodeItem(wsNode, displayName);
	      }
	      
	      List measureFolders = new ArrayList();
	
	      measureFolders = curWorkspaceDO.getMeasureFolderDOs();
	      
	      for (Iterator iter2 = measureFolders.iterator(); iter2.hasNext();)
	      {
	        UMeasureFolderDO curMForderDO = (UMeasureFolderDO)iter2.next();
	        
	        displayName =  getDisplayName(curMForderDO);
	        
	        if (!isAlreadyPresentInTree(measFoldersNode, displayName))
	        {
	          // Measure folders are not sorted into a per-type default list. They are matched
	          // against the caller's original list, which may be null, hence the null test.
	          measureFolderNode = new SimpleTreeNode(curMForderDO, displayName, measureFolderIcon);          
	          // The folder node is appended at the end, so getItemCount() - 1 in the range below
	          // is the index of the node just added.
	          measFoldersNode.addItem(measureFolderNode);
	          if ((m_defaultObjectSelection != null) && (m_defaultObjectSelection.contains(curMForderDO)))
	          {
	        	selection.addRange(new DTreeRange(measFoldersNode, measFoldersNode.getItemCount() - 1, 1 ));
	            measureFolderNodeExpanded = true;
	          }
	        }
	      }
	      measFoldersNode.setExpanded(measureFolderNodeExpanded);
      }
    }
	
	// The workspaces folder, and then the root, open whenever they have any child, whatever the
	// default selection.
	if (wsGroupNode.getItemCount() > 0)
	{
		wsGroupNode.setExpanded(true);
	}
	if (treeRootNode.getItemCount() > 0)
	{
		treeRootNode.setExpanded(true);
	}
	
    // Apply the default selection collected above
    try
    {
      // A vetoed selection change is swallowed, so the tree then shows no preselection while
      // building still completes.
      m_tree.setSelection(selection);
    } catch (PropertyVetoException e)
    {      
    }	
  }

  /**
   * Method returns boolean value specifying existence of a child node
   * whose label matches "label" (ignoring case) in the given parent node.
   * Returns false if the parent or the label is null.
   * 
   * @param parent
   * @param label
   * @return
   */
  private boolean isAlreadyPresentInTree(DTreeSimpleParent parent, String label)
  {
	DTreeSimpleParent node = parent;
    if (node == null)
      return false;
    if (label != null)
    {
      int nodeChildCount = parent.getItemCount();
      DTreeItem item = null;
      for (int i=0; i < nodeChildCount; i++)
      {
        item = parent.getItem(i);
        // Matching ignores case, so labels "Sales" and "SALES" count as the same child.
        if (item.getLabel().equalsIgnoreCase(label))
          return true;
      }
    }
    return false;
  }
  
  /**
   * Returns -1 for a node with no children, so the caller's pre-increment inserts at 0. Otherwise
   * it returns the index of the last child holding a WorkspaceDO, or 0 when none does. Example:
   * children [ws, ws, folder] give 1, and the new workspace lands at 2.
   */
  private int getPlaceToInsertNewWorkspace(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof WorkspaceDO)
      {
        ret = i;
      }
    }
    return ret;
  }

  /**
   * Same scheme keyed on UCubeDO: -1 for an empty node, else the last cube child's index, or 0
   * when there is none. With cubes at 0..2 it returns 2, and the caller inserts at 3.
   */
  private int getPlaceToInsertNewCube(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof UCubeDO)
      {
        ret = i;
      }
    }
    return ret;
  }
  
  /**
   * Same scheme keyed on UDimensionDO children. It is also called on a workspace node, where the
   * null-object folder children give 0 once any exist.
   */
  private int getPlaceToInsertNewDimension(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof UDimensionDO)
      {
        ret = i;
      }
    }
    return ret;
  }
  
  /**
   * Same scheme keyed on UCubeScriptDO children of a cube-scripts folder.
   */
  private int getPlaceToInsertNewCubeScript(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof UCubeScriptDO)
      {
        ret = i;
      }
    }
    return ret;
  }
  
  /**
   * Same scheme keyed on UMeasureDO children. It returns -1 for an empty measures folder, so the
   * first measure goes to index 0.
   */
  private int getPlaceToInsertNewMeas(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof UMeasureDO)
      {
        ret = i;
      }
    }
    return ret;
  }
  
  /**
   * Same scheme keyed on UDerivedMeasureDO children of a calculated-measures folder.
   */
  private int getPlaceToInsertNewCalcMeas(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof UDerivedMeasureDO)
      {
        ret = i;
      }
    }
    return ret;
  }
  
  /**
   * Same scheme keyed on ULevelDO children of a levels folder.
   */
  private int getPlaceToInsertNewLevel(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof ULevelDO)
      {
        ret = i;
      }
    }
    return ret;
  }

  /**
   * Same scheme keyed on UHierarchyDO children of a hierarchies folder.
   */
  private int getPlaceToInsertNewHierarchy(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof UHierarchyDO)
      {
        ret = i;
      }
    }
    return ret;
  }

  /**
   * Same scheme keyed on UAttributeDO children of an attributes folder.
   */
  private int getPlaceToInsertNewAttribute(SimpleTreeNode treeNode)
  {
	SimpleTreeNode node = treeNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getObject() instanceof UAttributeDO)
      {
        ret = i;
      }
    }
    return ret;
  }
  
  /**
   * Returns -1 for an empty root. Otherwise it returns the index of the last child whose label is
   * the same String instance as theLabel (== compares references), or 0 when none is.
   */
  private int getPlaceOfFolderNode(DTreeSimpleRoot treeRootNode, String theLabel)
  {
	DTreeSimpleRoot node = treeRootNode;
    int count = node.getItemCount();
    int ret = 0;
    if (count == 0)
      return -1;
    for (int i=0; i < count; i++)
    {
      SimpleTreeNode item = (SimpleTreeNode)node.getItem(i);
      if (item.getLabel() == theLabel)
      {
        ret = i;
      }
    }
    return ret;
  }

  /**
   * Returns the first child whose label equals theLabel ignoring case, or null for a null parent,
   * null label or no match. Callers reach it only after isAlreadyPresentInTree found such a label
   * under the same parent.
   */
  private SimpleTreeNode getNodeItem(SimpleTreeNode parentNode, String theLabel)
  		{
  		  SimpleTreeNode node = parentNode;
  		  if (node == null)
  		    return null;
  		  if (theLabel != null)
  		  {
  		    int count = parentNode.getItemCount();
  		    
  		    for (int i = 0; i < count; i++)
  		    {
  			  DTreeItem item = node.getItem(i);
  		      if ( item.getLabel().equalsIgnoreCase(theLabel))
  		      {
  		        return (SimpleTreeNode)item;
  		      }
  		    }
  		  } 
      return null;
    }

  /**
   * Root-level twin of the method above, applying the same case-insensitive first-match rule to
   * the children of a DTreeSimpleRoot.
   */
  private SimpleTreeNode getNodeItem(DTreeSimpleRoot parentNode, String theLabel)
  		{
  		  DTreeSimpleRoot node = parentNode;
  		  if (node == null)
  		    return null;
  		  if (theLabel != null)
  		  {
  		    int count = parentNode.getItemCount();
  		    
  		    for (int i = 0; i < count; i++)
  		    {
  			  DTreeItem item = node.getItem(i);
  		      if ( item.getLabel().equalsIgnoreCase(theLabel))
  		      {
  		        return (SimpleTreeNode)item;
  		      }
  		    }
  		  } 
      return null;
    }

  /**
   * A rename-map entry for the object's name wins outright. Otherwise the awm.object.display
   * preference chooses the label: "longdesc" gives the long name, "shortdesc" the short name,
   * "description" the plural name, and any other value the plain name.
   */
  private String getDisplayName(UModelDO curDO)
  {
    String displayName = "";
    if (m_renameMap.containsKey(curDO.getName()))
    {
      displayName = (String)m_renameMap.get(curDO.getName());
    } else
    {
      // The preference value is compared ignoring case, and each test overwrites displayName only
      // on a match. That leaves the plain name as the fallback.
      String useDefaultPrefs = PreferencesManager.getInstance().getPreference("awm.object.display");

      displayName = curDO.getName();

      if ( useDefaultPrefs.equalsIgnoreCase("longdesc") )
        displayName = curDO.getLongName();
      if ( useDefaultPrefs.equalsIgnoreCase("shortdesc") )
        displayName = curDO.getShortName();
      if ( useDefaultPrefs.equalsIgnoreCase("description") )
        displayName = curDO.getPluralName();
      
    }
    
    // A null or whitespace-only result, whether from the map or from a description field, falls
    // back to the object's name. Example: an empty long name with "longdesc" set yields getName().
    if (displayName == null || displayName.trim().length() == 0)
      displayName = curDO.getName();
    return displayName;
  }
  
  /**
   * Splits the caller's default selection by type into the per-type lists that initializeDTree
   * checks, and sets the flag used for folder expansion. A null list leaves every list empty and
   * the flag false.
   */
  private void initDefaultObjectSelection(List<DataObject> defaultSelection)
  {
    if (defaultSelection != null) 
    {
      for (Iterator iter = defaultSelection.iterator(); iter.hasNext();)
      {
        DataObject curDO = (DataObject)iter.next();
        if (curDO instanceof UDimensionDO)
        {
          UDimensionDO dimensionDO = (UDimensionDO)curDO;
          m_defaultDimDOSelection.add(dimensionDO);
          m_doesDefaultObjectSelectionExist = true;
        } else if (curDO instanceof UCubeDO)
        {
          UCubeDO cubeDO = (UCubeDO)curDO;
          m_defaultCubeDOSelection.add(cubeDO);
          m_doesDefaultObjectSelectionExist = true;
        } else if (curDO instanceof UCubeScriptDO)
        {
          UCubeScriptDO cubeScriptDO = (UCubeScriptDO)curDO;
          m_defaultCubeScriptDOSelection.add(cubeScriptDO);
          m_doesDefaultObjectSelectionExist = true;
        }else if (curDO instanceof UDerivedMeasureDO)
        {
          UDerivedMeasureDO calcMeasDO = (UDerivedMeasureDO)curDO;
          m_defaultCalcMeasDOSelection.add(calcMeasDO);
          m_doesDefaultObjectSelectionExist = true;
        } else if (curDO instanceof UMeasureDO)
        {
          UMeasureDO measDO = (UMeasureDO)curDO;
          m_defaultMeasDOSelection.add(measDO);
          m_doesDefaultObjectSelectionExist = true;
        } else if (curDO instanceof WorkspaceDO)
        {
          WorkspaceDO wsDO = (WorkspaceDO)curDO;
          m_defaultWorkspaceDOSelection.add(wsDO);
          m_doesDefaultObjectSelectionExist = true;
        } else if (curDO instanceof ULevelDO)
        {
          m_defaultLevelDOSelection.add(curDO);
          m_doesDefaultObjectSelectionExist = true;
        } else if (curDO instanceof UHierarchyDO)
        {
          m_defaultHierDOSelection.add(curDO);
          m_doesDefaultObjectSelectionExist = true;
        } else if (curDO instanceof UAttributeDO)
        {
          m_defaultAttrDOSelection.add(curDO);
          m_doesDefaultObjectSelectionExist = true;
        }
          
      }
    }
  }
  //Icons
  private ImageIcon workspaceIcon = MiscUtils.getIcon(WORKSPACE_ICON_FILENAME);
  /**
   * Instance field initializers run before any constructor body, so these icons already exist when
   * the constructors reach initializeDTree.
   */
  private ImageIcon cubeIcon = MiscUtils.getIcon(CUBE_ICON_FILENAME);
  private ImageIcon measureIcon = MiscUtils.getIcon(MEASURE_ICON_FILENAME);
  private ImageIcon measureFolderIcon = MiscUtils.getIcon(MEASURE_FOLDER_ICON_FILENAME);
  private static final String CALC_PLAN_ICON = "calculationPlan.gif";
  private ImageIcon calcMeasIcon = MiscUtils.getIcon(DERIVED_MEASURE_ICON_FILENAME);
  /**
   * Cube-script nodes use the calculation-plan image.
   */
  private ImageIcon cubeScriptIcon = 
                         MiscUtils.getIcon(CALC_PLAN_ICON);
  private ImageIcon folderIcon = MiscUtils.getIcon(FOLDER_ICON_FILENAME);
  private static final String DIMENSION_ICON = "dimension.gif";
  private ImageIcon dimIcon = MiscUtils.getIcon(DIMENSION_ICON);
  private static final String LEVEL_ICON = "level.gif";
  private ImageIcon levelIcon = MiscUtils.getIcon(LEVEL_ICON);
  private static final String HIERARCHY_ICON = "hierarchy.gif";
  private ImageIcon hierIcon = MiscUtils.getIcon(HIERARCHY_ICON);
  private static final String ATTRIBUTE_ICON = "attribute.gif";
  private ImageIcon attrIcon = MiscUtils.getIcon(ATTRIBUTE_ICON);

  /**
   * Maps an object's original name to the label shown in the tree; looked up for workspaces and,
   * through getDisplayName, for every model object.
   */
  private Map       m_renameMap = new HashMap();
  /**
   * Display mode chosen by the caller, compared against the public mode constants below to decide
   * which folders are built.
   */
  private String    m_objDisplayMode = ALL;
  private AwmDTree   m_tree = null;
  private List      m_workspaceDOs = new ArrayList();
  private WorkspaceDO       m_defaultWorkspaceSelection = null;
  /**
   * True once any default object was sorted into a per-type list. While false, every non-empty
   * dimensions and cubes folder opens.
   */
  private boolean   m_doesDefaultObjectSelectionExist = false;
  /**
   * The caller's default list as given, possibly null. It is read only for measure folders.
   */
  private List      m_defaultObjectSelection = new ArrayList();
  /**
   * Per-type default lists filled by initDefaultObjectSelection. A node is preselected when its
   * object is found here with contains, which relies on the data objects' equals.
   */
  private List      m_defaultDimDOSelection = new ArrayList();
  private List      m_defaultCubeDOSelection = new ArrayList();
  private List      m_defaultCubeScriptDOSelection = new ArrayList();
  private List      m_defaultCalcMeasDOSelection = new ArrayList();
  private List      m_defaultWorkspaceDOSelection = new ArrayList();
  private List      m_defaultMeasDOSelection = new ArrayList();
  private List      m_defaultLevelDOSelection = new ArrayList();
  private List      m_defaultHierDOSelection = new ArrayList();
  private List      m_defaultAttrDOSelection = new ArrayList();

  /**
   * Display-mode values for the constructors' objDisplayMode argument. Most checks ignore case,
   * but the measure-folder checks need exact text.
   */
  public static final String CUBES_AND_CUBESCRIPTS_ONLY = "CUBES_AND_CUBESCRIPTS";
  public static final String CUBES_AND_DIMENSIONS_ONLY = "CUBES_AND_DIMENSIONS";
  public static final String CUBES_ONLY = "CUBES";
  public static final String DIMENSIONS_CUBES_CALCMEAS_ONLY = "DIMENSIONS_CUBES_CALCMEAS";
  public static final String DIM_CUBE_CALC_MEAS_FOLD = "DIM_CUBE_CALC_MEAS_FOLD";
  public static final String DIMENSIONS_ONLY = "DIMENSIONS";
  public static final String ALL = "ALL";
}
