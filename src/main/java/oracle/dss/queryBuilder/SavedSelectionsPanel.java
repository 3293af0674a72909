package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.dss.bicontext.gui.DefaultDirTreeModel;
import oracle.dss.bicontext.gui.DefaultDirTreeNode;
import oracle.dss.bicontext.gui.TreeSorter;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.selection.Selection;
import oracle.dss.util.Utility;

/**
 * This class builds upon the base QueryBuilder functionality to provide a
 * panel that allows the user to choose saved selections for an existing
 * selection.
 */

public class SavedSelectionsPanel extends StepTreeShuttlePanel
{
  /**
   * Data used to initialize the search in the model.
   */
  private ImageIcon m_icon = null;
  /**
   * Stays null until createModel builds default controls, or holds the caller's controls. It is
   * reused on every reload.
   */
  private MDSearchControls m_searchControls = null;
  private boolean m_blnInited = false;
  private JLabel m_lblVisuallyDeprecated = null;//Visual deprecation text
  /**
   * Compared with each saved selection's hierarchy in isDeprecated. It is null until setHierarchy
   * is called.
   */
  private String m_strHierarchyID = null;//Selection's hierarchy ID

  /**
   * Constructor for a SavedSelectionsPanel.
   * @param queryBuilder - the QueryBuilder
   */
  public SavedSelectionsPanel(QueryBuilder queryBuilder, String strHierarchyID)
  {
    // Null search controls make createModel build its own. Only this constructor creates the
    // mismatch label, so the three-argument one leaves it null.
    this(queryBuilder, strHierarchyID, null);

    // Label shown when saved selections don't match the hierarchy
    m_lblVisuallyDeprecated =
      new JLabel(QueryBuilder.getIntlString("lblMismatch"));
    m_lblVisuallyDeprecated.setIcon(new ImageIcon(Utils.getImageResource(
      QueryBuilder.class, "images/warning.gif")));
    add(m_lblVisuallyDeprecated, BorderLayout.SOUTH);
  }

  /**
   * Constructor for a SavedSelectionsPanel.
   * @param queryBuilder - the QueryBuilder
   * @param searchControls - the search controls for data parameters
   */
  public SavedSelectionsPanel(QueryBuilder queryBuilder, String strHierarchyID,
                              MDSearchControls searchControls)
  {
    super(queryBuilder, strHierarchyID, false);

    // allow user to disable 'Saved Selection' leaf nodes
    m_Tree.setCellRenderer(new DatabaseObjectRenderer(queryBuilder));
    // add the handle (+/-) in the tree root selection node
    m_Tree.setShowsRootHandles(true);

    m_searchControls = searchControls;

    Utils.setBorders(this);

    // createModel keeps only selections whose comp_subtype1 matches this dimension, so this
    // decides which selections load.
    setCurrentDimension(strHierarchyID);
  }

  /**
   * Returns an array of selected items
   * Overides from base class.
   * @return Array of selected items
   */
  public Object[] getSelectedItems()
  {
    // Get the selected items and filter based on the proper type
    Object[] objItems = TreeUtils.getSelectedItems(m_Tree);
    // Folders and other types are dropped. If the tree has no selected items, the result is null
    // rather than an empty array.
    return keepFilter(objItems, new String[] { "Selection" });
  }

  /**
   * Returns an array of all items in the panel
   * Overides from base class.
   * @return Array of all items
   */
  public Object[] getAllItems()
  {
    // Get all the items and filter based on the proper type
    Object[] objItems = TreeUtils.getNodes(m_root);
    return keepFilter(objItems, new String[] { "Selection" });
  }


  /**
   * Reload the Saved Selections into the "Steps" list.
   */
  public void reloadSavedSelections()
  {
    // Force re-load of steps for this context from meta-data store.
    loadSteps();
  }

  /**
   * Sets the hierarchy being viewed and updates the visual deprecation.
   */
  public void setHierarchy(String strHierarchyID)
  {
    // Stored before updateVisualDeprecation, which reads it for every visible node.
    m_strHierarchyID = strHierarchyID;
    // The hierarchy we are in may have changed.. let's set the visual deprecation
    // accordingly.
    updateVisualDeprecation();

    // If the user is editing a selection, restart editing at the lead selection.
    if(m_Tree.isEditing())
    {
      // Editing is cancelled and restarted at the lead selection so the open editor is rebuilt
      // after the hierarchy change.
      m_Tree.cancelEditing();
      m_Tree.startEditingAtPath(m_Tree.getLeadSelectionPath());
    }
  }

  /**
   * Overrides the StepTreeShuttlePanel loadSteps method.  Replaces the tree's
   * model with a newly created one.
   */
  protected void loadSteps()
  {
    // If a model's been installed then we must remove the listener..
    TreeModel trmModel = m_Tree.getModel();
    // The old model was added as an expansion listener by the previous load. Removing it leaves
    // only the new model receiving expansion events.
    if ((trmModel != null) && (trmModel instanceof TreeExpansionListener))
      m_Tree.removeTreeExpansionListener((TreeExpansionListener)trmModel);

    // Step 1: Create a new model.
    DefaultDirTreeModel ddtmModel = createModel();

    // Step 2: Install the model into the tree.
    m_Tree.setModel(ddtmModel);

    // Step 3: Add the model as a TreeExpansionListener of the tree.
    m_Tree.addTreeExpansionListener((TreeExpansionListener)ddtmModel);
  }

  /**
   * Creates the default dirtreemodel for this table model for use in the gui tree.
   *
   * @return the base model for the gui tree
   */
  public DefaultDirTreeModel createModel()
  {
    // Search for selection objects
    BasicAttributes attrSearch = new BasicAttributes();
    // The search matches only Selection objects whose comp_subtype1 is the current dimension.
    attrSearch.put(new BasicAttribute("object_type",
      "Selection"));
    // only keep selections of the current dimension
    attrSearch.put("comp_subtype1", getCurrentDimension());

    // Arrange that the objects in the tree are sorted in a specific manner
    String [] strObjTypes = new String[]
    {
      "Folder", "Selection"
    };
    TreeSorter treeSorter = new TreeSorter(strObjTypes);

    // setup search controls
    if (m_searchControls == null)
    {
      // Defaults are built only once. Whether shortcuts are included is fixed by isShowShortcuts
      // at that first call.
      m_searchControls = new MDSearchControls();
      if ( m_queryBuilder.isShowShortcuts() )
      {
        DataUtils.includeShortCuts(m_searchControls);
      }
    }
    // Scope and search paths are written on every call, overwriting those in caller-supplied
    // controls too.
    m_searchControls.setSearchScope(100);
    m_searchControls.setSearchPaths(m_queryBuilder.getSavedSelectionSearchPaths());
    m_searchControls.setSearchPathNames(m_queryBuilder.getSavedSelectionSearchPathNames());

    return new DefaultDirTreeModel(m_queryBuilder.getMetadataManager().getMDRoot(),
      attrSearch, m_searchControls, treeSorter,
      "Root Name", "rootIconKey");
  }

  // Override the following methods from the base panel
  public String getTitle()
  {
    return QueryBuilder.getIntlString("titleSavedSelections");
  }

  public ImageIcon getImageIcon()
  {
    return(null);
  }

  /**
   * @returns false, the 'Saved Selection' items cannot be selected.
   */
  public boolean isSelectableItemPresent()
  {
    // Will not allow the 'Saved Selection' items to be selected
    return false;
  }

  /**
   * updateVisualDeprecation   Updates the UI for deprecation of all visible nodes
   * and shows the mismatch label if any of them is deprecated.
   */
  public void updateVisualDeprecation()
  {
    // Now, let's go through the nodes and check to see if we need to visually deprecate.
    boolean blnSetVisually = false;
    // With no root, nodes are left as they are and the label's visibility does not change.
    DefaultMutableTreeNode dmtnRoot = Utils.getRoot(m_Tree);
    if (dmtnRoot != null)
    {
      Object objNode;
      // Walks every node in preorder but updates only visible ones. Nodes under collapsed parents
      // keep their earlier disabled state.
      Enumeration enumNodes = dmtnRoot.preorderEnumeration();
      while(enumNodes.hasMoreElements())
      {
        objNode = enumNodes.nextElement();
        if ((objNode != null) && (objNode instanceof DefaultMutableTreeNode))
        {
          DefaultMutableTreeNode dmtnNode = (DefaultMutableTreeNode)objNode;
          TreePath tpPath = new TreePath(dmtnNode.getPath());
          if (m_Tree.isVisible(tpPath))
          {
            // Now, let's disable the objects that have to be disabled for the
            // selection and hierarchy object.
            if(updateVisualDeprecation(objNode))
              blnSetVisually = true;
          }
        }
      }
      // The label shows if at least one visible node is deprecated. It is null when the
      // three-argument constructor was used.
      if (m_lblVisuallyDeprecated != null)
        m_lblVisuallyDeprecated.setVisible(blnSetVisually);
    }
  }

  /**
   * Keeps the items that match the filter.  (See Utils.getObjectType)
   */
  private Object[] keepFilter(Object[] objTemp, String[] strList)
  {
    // A null or empty input returns null, not an empty array.
    Object[] objRC = null;
    if ((objTemp != null) && (objTemp.length > 0))
    {
      Vector vecTemp = new Vector();

      // Loop through the array
      for(int i = 0; i < objTemp.length; i++)
      {
        // See if the object type is a keeper
        if(Utils.contains(strList, Utils.getObjectType(objTemp[i])))
          vecTemp.addElement(objTemp[i]);
      }

      // Create the return list
      objRC = Utility.copyVectorToArray(vecTemp);
    }
    return(objRC);
  }

  /**
   * updateVisualDeprecation   Sets the disabled state of a node and notifies its model.
   * @param ddtnNode    Node to update
   * @param blnDisabled whether the node is disabled
   */
  private void updateVisualDeprecation(DefaultDirTreeNode ddtnNode, boolean blnDisabled)
  {
    if (ddtnNode != null)
    {
      ddtnNode.setDisable(blnDisabled);
      ddtnNode.getModel().fireTreeNodeChanged(ddtnNode);
    }
  }

  /**
   * isDeprecated    Checks whether an object is deprecated in this panel.
   *                 The object is deprecated if it is of type Selection object and
   *                 if it has a hierarchy that mismatches the hierarchy ID being viewed.
   * @param ddtnNode Node to be checked for deprecation
   */
  private boolean isDeprecated(DefaultDirTreeNode ddtnNode)
  {
    boolean blnDeprecated = false;
    Object objObject;
    if ("Selection".equals(Utils.getObjectType(ddtnNode)))
    {
      objObject = m_queryBuilder.getObject(ddtnNode, false);
      if ((objObject != null) && (objObject instanceof Selection))
      {
        // Ok, we have a selection, check the hierarchyID that it's being viewed
        // against the one in the selection.
        String strSelectionHierarchyID = ((Selection)objObject).getHierarchy();
        // Both null means not deprecated. If the selection is null and the viewed hierarchy is
        // "H1", or the other way round, it is deprecated. Equal IDs mean not deprecated.
        if ((strSelectionHierarchyID != null) || (m_strHierarchyID != null))
          blnDeprecated = (strSelectionHierarchyID == null) ||
                          !strSelectionHierarchyID.equals(m_strHierarchyID);
      }
    }
    return blnDeprecated;
  }

  private boolean updateVisualDeprecation(Object objNode)
  {
    boolean blnDeprecated = false;
    DefaultDirTreeNode ddtnNode;
    if ((objNode != null) && (objNode instanceof DefaultDirTreeNode))
    {
      ddtnNode = (DefaultDirTreeNode)objNode;
      blnDeprecated = isDeprecated(ddtnNode);
      // Non-deprecated nodes are re-enabled here as well. Firing the change makes the tree repaint
      // the node.
      ddtnNode.setDisable(blnDeprecated);
      ddtnNode.getModel().fireTreeNodeChanged(ddtnNode);
    }
    return blnDeprecated;
  }
}
