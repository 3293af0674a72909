package oracle.olap.awm.navigator;

import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeDeferringRoot;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.AggmapDO;
import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.FormulaDO;
import oracle.olap.awm.dataobject.aw.ModelDO;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.RelationDO;
import oracle.olap.awm.dataobject.aw.SurrogateDO;
import oracle.olap.awm.dataobject.aw.ValuesetDO;
import oracle.olap.awm.dataobject.aw.VariableDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.CalcPlanDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.AttributeDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.HierarchyDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureFolderDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.preferences.PreferencesManager;

/**
 * This is a class static utility for the navigator.  It is used to build and 
 * identify different navigator trees and also to help with other operations 
 * such as getting top nodes or initializing tree for refresh etc.
 */
public class NavigatorManager
{
	/**
	 * Given a navigator and a cube, build the model view measure folder
	 * tree and select its top node.
	 *
	 */
	public static BaseNode showModelViewMeasureFolderBuildTree(Navigator navigator, 
																			int 	  treeType, 
																			boolean   showTopNode,
																			oracle.olap.awm.dataobject.modeler.CubeDO    cube)
	{
		((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).showAWMModelViewBuildMeasureFolderTree(treeType, showTopNode, cube);
		// Every show method picks its top node the same way. With showTopNode set it is the
		// requested tree's top node; otherwise it is the first displayed tree's, or null when none
		// is displayed. The cube type is fully qualified because the catalog CubeDO is imported.
		BaseNode topNode;
		
		if (showTopNode)
		{
			topNode = getTopNode(navigator, treeType);
		}
        else
		{
            Vector displayedTrees = getDisplayedTrees(navigator);
			if (displayedTrees.size() > 0)
            {
				topNode = getTopNode(navigator, ((Integer) displayedTrees.elementAt(0)).intValue());
            }
			else
            {
				topNode = null;
            }
		}
        // Selection runs on the event thread and waits. A null top node clears the selection.
        navigator.setSelectedNode(topNode);
        return topNode;
	}

	/**
	 * Given a navigator and a cube, build the model view measure folder
	 * tree and select its top node.
	 *
	 */
	public static BaseNode showModelViewMeasureFolderBuildTree(Navigator navigator, 
																			int 	  treeType, 
																			boolean   showTopNode,
																			UCubeDO    ucube)
	{
		((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).showAWMModelViewBuildMeasureFolderTree(treeType, showTopNode, ucube);
		// Same top-node rule as the modeler CubeDO overload.
		BaseNode topNode;
		
		if (showTopNode)
		{
			topNode = getTopNode(navigator, treeType);
		}
        else
		{
            Vector displayedTrees = getDisplayedTrees(navigator);
			if (displayedTrees.size() > 0)
            {
				topNode = getTopNode(navigator, ((Integer) displayedTrees.elementAt(0)).intValue());
            }
			else
            {
				topNode = null;
            }
		}
        navigator.setSelectedNode(topNode);
        return topNode;
	}

	/**
	 * Given a navigator and a workspace, build the model view tree
	 * and select its top node.
	 *
	 */
	public static BaseNode showModelViewBuildTree(Navigator navigator, 
																			int 	  treeType, 
																			boolean   showTopNode,
																			WorkspaceDO workspace)
	{
		((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).showAWMModelViewBuildTree(treeType, showTopNode, workspace);
		BaseNode topNode;
		
		if (showTopNode)
		{
			topNode = getTopNode(navigator, treeType);
		}
        else
		{
            Vector displayedTrees = getDisplayedTrees(navigator);
			if (displayedTrees.size() > 0)
            {
				topNode = getTopNode(navigator, ((Integer) displayedTrees.elementAt(0)).intValue());
            }
			else
            {
				topNode = null;
            }
		}
        navigator.setSelectedNode(topNode);
        return topNode;
	}

	/**
	 * Given a navigator, builds a navigator tree based on an input
	 * vector of objectTypes and a database DO object.
	 *
	 */
	public static BaseNode showTree(Navigator navigator, 
																  int 				treeType, 
																  boolean 		showTopNode, 
																  Vector 			objectTypes, 
																  boolean 		visible, 
																  boolean 		selectFirst, 
																  DatabaseDO 	database)
	{
		((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).showTree(treeType, showTopNode, objectTypes, visible, selectFirst, database);
		
		// The model builds the tree from the given object types and flags; the top-node rule is
		// then the same as above.
		BaseNode topNode;
		if (showTopNode)
		{
			topNode = getTopNode(navigator, treeType);
		}
        else
		{
            Vector displayedTrees = getDisplayedTrees(navigator);
			if (displayedTrees.size() > 0)
            {
				topNode = getTopNode(navigator, ((Integer) displayedTrees.elementAt(0)).intValue());
            }
			else
            {
				topNode = null;
            }
		}
        
        navigator.setSelectedNode(topNode);
		return topNode;
	}

	/**
	 *  Given a navigator and a treeType and flag showTopNode (boolean) 
	 *  we build the navigator tree and select the appropriate top node.
	 *  Returns the top node that is appropriate.
	 */
	public static BaseNode showTree(Navigator navigator, int treeType, boolean showTopNode)
	{
		// Passes no DataObject, so the navigator preference is still written.
		return showTree(navigator, null, treeType, showTopNode);
	}

	/**
	 * Given a navigator and a treeType and flag showTopNode (boolean) 
	 * we build the navigator tree, remember the shown tree in the
	 * preferences and select the appropriate top node.
	 * @param navigator - navigator
	 * @param dataObject - dataObject to show top node in navigator
	 * @param treeType - treeType to show
	 * @param showTopNode - boolean value to show top node or not
	 * @return returns the top node that is appropriate
	 */
	public static BaseNode showTree(Navigator navigator, DataObject dataObject, int treeType, boolean showTopNode)
	{
   		// Defaults to "O", so any call with showTopNode false, or with another tree type, stores
   		// "O".
   		String navigatorToShow = "O";
        
        if (treeType == RootNodeModel.OLAP_CATALOG_NAVIGATOR && showTopNode)
        {
            navigatorToShow = "O";
        }
        
        if (treeType == RootNodeModel.WORKSPACE_NAVIGATOR && showTopNode)
        {
            navigatorToShow = "W";
        }

        if (treeType == RootNodeModel.OLAP_MODEL_VIEW_NAVIGATOR && showTopNode)
        {
            navigatorToShow = "M";
        }
        
        // The preference is written before the tree is built.
        PreferencesManager.getInstance().setPreference("AWM_NAVIGATOR.OLAP_CATALOG", navigatorToShow);

		((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).showTree(dataObject, treeType, showTopNode);
		BaseNode topNode;
		if (showTopNode)
		{
			topNode = getTopNode(navigator, treeType);
		}
        else
		{
            Vector displayedTrees = getDisplayedTrees(navigator);
			if (displayedTrees.size() > 0)
            {
				topNode = getTopNode(navigator, ((Integer) displayedTrees.elementAt(0)).intValue());
            }
			else
            {
				topNode = null;
            }
		}
        navigator.setSelectedNode(topNode);
        return topNode;
	}

	/**
	 * This will return a vector of integers that represent the different types of 
	 * trees displayed in the Navigator.
	 * @param navigator Navigator
	 * @return vector of tree type integers
	 */
	public static Vector getDisplayedTrees(Navigator navigator)
	{
		// Each element is an Integer tree type; callers unbox it with intValue before getTopNode.
		return ((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).getDisplayedTrees();
	}
	
	/**
	 * For a given tree type, return the set of Class objects corresponding to the Data Object
	 * nodes that appear in that tree.
	 * @param  treeType the tree type
	 * @return an array of Class objects.
	 */
	public static Class[] getNodeClassesForTree(int treeType)
	{
	    // Tree types other than the three below, including OLAP_MODEL_VIEW_NAVIGATOR, return null.
	    Class[] nodeClasses = null;
	    
	    if (treeType == RootNodeModel.WORKSPACE_NAVIGATOR)
	    {
	        nodeClasses = WORKSPACE_NAVIGATOR_NODE_CLASSES;
	    }
	    else if (treeType == RootNodeModel.OLAP_CATALOG_NAVIGATOR)
        {
	        nodeClasses = OLAP_CATALOG_NAVIGATOR_NODE_CLASSES;
        }
	    else if (treeType == RootNodeModel.OLAP_MODELER_NAVIGATOR)
        {
	        nodeClasses = MODELER_NAVIGATOR_NODE_CLASSES;
        }
	    
	    return nodeClasses;
	}

	/**
	 * This will return an index integer that identifies which
	 * tree the node belongs to.
	 * @param node the node
	 * @return the tree type, or -1 if the node has no navigator
	 */
	public static int identifyTree(BaseNode node)
	{
        // -1 stands for a node not attached to a navigator.
        int tree = -1;
        Navigator navigator = node.getNavigator();
        
        if (navigator!= null)
        {
            tree = ((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).identifyTree(node);
        }
        
        return tree;
	}

	/**
	 * Given a navigator and an index, this method will return the top node for the
	 * tree type corresponding to the input index.
	 * @param navigator Navigator
	 * @param index 
	 * @return BaseNode
	 */
	public static BaseNode getTopNode(Navigator navigator, int index)
	{
		// The index is a tree type, as passed in or as returned by getDisplayedTrees.
		return ((RootNodeModel) ((DTreeDeferringRoot) navigator.getRoot()).getModel()).getTopNode(index);
	}

	/**
	 * Static utility class; not instantiated.
	 */
	private NavigatorManager() 
	{
	}
    
    /**
     * Workspace classes come from the aw package, whose DimensionDO is the one imported.
     */
    private static final Class[] WORKSPACE_NAVIGATOR_NODE_CLASSES = 
    {
        SchemaDO.class, WorkspaceDO.class, AggmapDO.class, DimensionDO.class, FormulaDO.class,
        ProgramDO.class, RelationDO.class, VariableDO.class, ModelDO.class, ValuesetDO.class,
        CompositeDO.class, SurrogateDO.class 
    };
    
    /**
     * The catalog DimensionDO is fully qualified because the aw import holds the simple name.
     */
    private static final Class[] OLAP_CATALOG_NAVIGATOR_NODE_CLASSES = 
    {
        SchemaDO.class, CubeDO.class, MeasureDO.class, MeasureFolderDO.class, AttributeDO.class, 
        oracle.olap.awm.dataobject.olapcatalog.DimensionDO.class, 
        HierarchyDO.class, LevelDO.class
    };
    
    /**
     * Modeler classes share simple names with catalog ones, so each is fully qualified.
     */
    private static final Class[] MODELER_NAVIGATOR_NODE_CLASSES = 
    {
        oracle.olap.awm.dataobject.modeler.CubeDO.class, oracle.olap.awm.dataobject.modeler.MeasureDO.class, 
        DerivedMeasureDO.class, oracle.olap.awm.dataobject.modeler.DimensionDO.class,
        oracle.olap.awm.dataobject.modeler.HierarchyDO.class, oracle.olap.awm.dataobject.modeler.LevelDO.class, 
        oracle.olap.awm.dataobject.modeler.AttributeDO.class, CalcPlanDO.class
    };
}
