/*
 * Builds the available-items side of a query-builder shuttle: a directory tree of measures,
 * calculations and dimensions searched from the metadata root, in which dimension nodes open like
 * folders and list their hierarchies. Tree structure changes, expand and collapse events, and
 * dimension changes on the selected query access all call updateVisualDeprecation. That method
 * walks the visible nodes, disables items that no longer fit the current selection, and shows a
 * warning label when any item was disabled. A south panel holds that label and an
 * auto-add-dimensions check box, which is mirrored into the owning items panel's m_blnAddDims
 * flag. The inner model and node classes decide what the tree contains, and the inner renderer
 * sets accessible names, display labels and icons.
 */
package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.gui.DefaultDirTreeModel;
import oracle.dss.bicontext.gui.DefaultDirTreeNode;
import oracle.dss.bicontext.gui.DirTree;
import oracle.dss.bicontext.gui.DirTreeCellRenderer;
import oracle.dss.bicontext.gui.DirTreeModel;
import oracle.dss.bicontext.gui.DirTreeNode;
import oracle.dss.bicontext.gui.SortableModel;
import oracle.dss.bicontext.gui.TreeSorter;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.HiddenFilter;
import oracle.dss.datautil.MeasureDimensionFilter;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.SetUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.util.ErrorHandler;

public class AvailableItemsPanel extends ItemsTreeShuttlePanel
{
	private static final boolean CALC = false;

	//Check Box
	private JCheckBox m_chkAddDimensions;

	//Label
	private JLabel m_lblVisuallyDeprecated;

	//Store the shortcuts
	private Hashtable m_shortcutIcons = new Hashtable();

    /**
     * Loaded once for the class from localized patterns; the renderer picks one of these four per
     * row to build the tree's accessible name, with the folder pattern as the fallback.
     */
    static private MessageFormat m_measureFormat = new MessageFormat(QueryBuilder.getIntlString("measureFormat")); //$NON-NLS-1$
    static private MessageFormat m_dimensionFormat = new MessageFormat(QueryBuilder.getIntlString("dimensionFormat")); //$NON-NLS-1$
    static private MessageFormat m_hierarchyFormat = new MessageFormat(QueryBuilder.getIntlString("hierarchyFormat")); //$NON-NLS-1$
    static private MessageFormat m_folderFormat = new MessageFormat(QueryBuilder.getIntlString("folderFormat")); //$NON-NLS-1$

	/**
	 * Supplies the icon the renderer puts on every DirTreeNode row, replacing the base renderer's
	 * icon.
	 */
	private IconManager m_iconManager = new IconManager();
	
	public AvailableItemsPanel(ItemsPanel itemsPanel)
	{
		// Listeners are registered before the south panel is built, so the warning label can still
		// be null when a recompute runs; updateVisualDeprecation checks for that.
		super(itemsPanel);

		m_tree.setName("QueryBuilder_ItemsPanel_AvailableItems_Tree"); //$NON-NLS-1$
		// The display label type is fixed at construction; when it is non-null the renderer
		// replaces each node's text with a computed display name.
		m_tree.setCellRenderer(new AccessibleDirTreeCellRenderer(m_queryBuilder.getDisplayLabelType()));

		// Accessibility
		if (m_tree.getAccessibleContext() != null)
		{
			String strAccessibleName = QueryBuilder.getIntlString("availableItems"); //$NON-NLS-1$
			m_tree.getAccessibleContext().setAccessibleName(strAccessibleName);
		}

		// Disable tool tips on the tree
		if(m_tree instanceof DirTree)
		{
              ((DirTree)m_tree).disableToolTip();
		}

		// Only structure changes matter here: getChildList rebuilds a node's children and fires a
		// structure change, and the new nodes need their disabled flags computed.
		m_tree.getModel().addTreeModelListener(
			new TreeModelListener()
			{
				public void treeNodesChanged(TreeModelEvent tme)  {}
				public void treeNodesInserted(TreeModelEvent tme)  {}
				public void treeNodesRemoved(TreeModelEvent tme)  {}
				public void treeStructureChanged(TreeModelEvent tme)
				{
					updateVisualDeprecation();
				}
			});

		// Registered on the query access that is selected when the panel is built; a null event is
		// ignored.
		m_queryBuilder.getSelectedQueryAccess().getQueryAccess().addQueryAccessListener(
			new QueryAccessListener()
			{
				public void dataAccessChanged(DataAccessChangedEvent event) {}
				public void dimensionsChanged(DimensionsChangedEvent event) 
				{
					if (event != null)
						updateVisualDeprecation();
				}
				public void selectionChanged(SelectionChangedEvent event) {}
			});
			
		// The recompute only touches visible rows, so nodes revealed by expanding a branch would
		// otherwise keep stale disabled flags.
		m_tree.addTreeExpansionListener(
			new TreeExpansionListener()
			{
				public void treeExpanded(TreeExpansionEvent event)
				{
					updateVisualDeprecation();
				}
				public void treeCollapsed(TreeExpansionEvent event)
				{
					updateVisualDeprecation();
				}
			});

		// getSouthPanel creates m_lblVisuallyDeprecated, so before this point any recompute leaves
		// the label alone.
		super.add(getSouthPanel(), BorderLayout.SOUTH);
	}

	/**
	 * Retrieves the north panel
	 *
	 * @return the north panel (an empty placeholder)
	 */
	private JPanel getNorthPanel()
	{
		return new JPanel();
	}

	/**
	 * Retrieves the south panel
	 *
	 * @return the south panel
	 */
	private JPanel getSouthPanel()
	{
		String strLabel = QueryBuilder.getIntlString("chkAddDimensions"); //$NON-NLS-1$
		// The initial true is immediately replaced at the setSelected call below, which syncs the
		// box to the items panel's flag without firing the action listener.
		m_chkAddDimensions = new JCheckBox(StringUtils.stripMnemonic(strLabel), true);
		m_chkAddDimensions.setName("QueryBuilder_ItemsPanel_AutoDimensions_CheckBox"); //$NON-NLS-1$
		m_chkAddDimensions.setMnemonic(StringUtils.getMnemonicKeyCode(strLabel));
		m_chkAddDimensions.addActionListener (
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Only user clicks reach here; each one copies the box state back into the
					// shared flag.
					m_itemsPanel.m_blnAddDims = m_chkAddDimensions.isSelected();
				}
			});
		m_chkAddDimensions.setSelected(m_itemsPanel.m_blnAddDims);

		JPanel pnlmDeprecated = new JPanel(new BorderLayout());
		m_lblVisuallyDeprecated = new JLabel(QueryBuilder.getIntlString("lblMismatch")); //$NON-NLS-1$
		m_lblVisuallyDeprecated.setIcon(new ImageIcon(Utils.getImageResource(QueryBuilder.class,"images/warning.gif"))); //$NON-NLS-1$
		pnlmDeprecated.add(m_lblVisuallyDeprecated, BorderLayout.CENTER);
		// A strut as tall as the label keeps the row's height when the label is hidden, because
		// BorderLayout ignores invisible components.
		pnlmDeprecated.add(Box.createVerticalStrut(m_lblVisuallyDeprecated.getPreferredSize().height), BorderLayout.EAST);

		JPanel pnlSouth = new JPanel(new BorderLayout());
		pnlSouth.add(m_chkAddDimensions, BorderLayout.NORTH);
		pnlSouth.add(pnlmDeprecated, BorderLayout.SOUTH);

		return pnlSouth;
	}

	/**
	 * Returns measures first and then dimensions, each wrapped in a plain DefaultMutableTreeNode;
	 * calculations and hierarchies are not included. The result is null when neither list yields
	 * anything or when the metadata manager throws, after the error is reported.
	 */
	public Object[] getAllItems()
	{
		Object[] nodes = null;

		try
		{
			Vector v = new Vector();

			MDMeasure[] measures = m_queryBuilder.getMetadataManager().getMeasures();

			if (measures != null)
				for (int i = 0; i < measures.length; i++)
					v.addElement(new DefaultMutableTreeNode(measures[i]));

			MDDimension[] dims = m_queryBuilder.getMetadataManager().getDimensions();

			if (dims != null)
				for (int i = 0; i < dims.length; i++)
					v.addElement(new DefaultMutableTreeNode(dims[i]));

			if (v.size() > 0)
			{
				nodes = new Object[v.size()];
				v.copyInto(nodes);
			}
		}
		catch (MetadataManagerException mdme)
		{
			m_queryBuilder.getErrorHandler().error(mdme, this.getClass().getName(), "getAllItems"); //$NON-NLS-1$
		}

		return nodes;
	}
	
	/**
	 * Retrieves the selected nodes from the <code>DirTree</code>.
	 * Allows MEASUREs, DIMENSIONs, HIERARCHYs and CALCULATIONs.
	 *
	 * @return the selected nodes
	 */
	public Object[] getSelectedItems()
	{
	   String[] validTypes = {"Measure", "Dimension", "Hierarchy", "Calculation"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// The base selection is passed to keepFilter with the four object types listed above.
		Object[] nodes = super.getSelectedItems();
                return keepFilter( nodes, validTypes );
	}
	
	
	public void updateVisualDeprecation()
	{
		// The query access's dimensions, fetched with the "dimName" argument, drive the checks for
		// measures, calculations and dimensions; the selected items panel's dimension IDs drive
		// the checks for hierarchies.
		updateVisualDeprecation(m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getDimensions("dimName"), getSelectedDimensions()); //$NON-NLS-1$
	}
	
	/**
	 * Handles one node. Anything that is not a DefaultDirTreeNode is skipped and counts as not
	 * deprecated. The flag is written in both directions, so a node that fits again is re-enabled,
	 * and the node-changed event makes the tree repaint it.
	 */
	private boolean updateVisualDeprecation(
		Object element,
		Vector dimensionIDs,
		Vector hierarchyDimensionIDs)
	{
		boolean blnmDeprecated = false;

		if (element != null && element instanceof DefaultDirTreeNode)
		{
			DefaultDirTreeNode node = (DefaultDirTreeNode) element;
			blnmDeprecated = isDeprecated(node, dimensionIDs, hierarchyDimensionIDs);

			node.setDisable(blnmDeprecated);
			node.getModel().fireTreeNodeChanged(node);
		}

		return blnmDeprecated;
	}
	
	private void updateVisualDeprecation(Vector dimensionIDs, Vector hierarchyDimensionIDs)
	{
		boolean blnmDeprecated = false;

		// The walk is preorder over the whole root, but only visible paths are updated; nodes
		// inside collapsed branches keep their old flags until an expansion triggers another pass.
		for (Enumeration e = m_dmtnRoot.preorderEnumeration(); e.hasMoreElements();)
		{
			Object element = e.nextElement();
            
			if (element != null && element instanceof DefaultMutableTreeNode)
			{
				TreePath tp = new TreePath(((DefaultMutableTreeNode) element).getPath());

				if (m_tree.isVisible(tp) && updateVisualDeprecation(element, dimensionIDs, hierarchyDimensionIDs))
                    blnmDeprecated = true;
			}
		}

		// The label shows only if at least one visible node was disabled; for example, with five
		// visible rows of which one measure is disabled, it shows, and with none disabled it
		// hides.
		if (m_lblVisuallyDeprecated != null)
			m_lblVisuallyDeprecated.setVisible(blnmDeprecated);
	}
    
	
	/**
	 * Returns null when the hierarchy is null or when resolving its dimension throws; the error
	 * goes through QueryBuilderUtils.processError.
	 */
	private MDDimension getDimension(MDHierarchy hierarchy, ErrorHandler errorHandler)
	{
		if (hierarchy != null)
		{
			try
			{
				return hierarchy.getDimension();
			}
			catch (MetadataManagerException mdme)
			{
				QueryBuilderUtils.processError(errorHandler, mdme, this.getClass(),"getDimension"); //$NON-NLS-1$
			}
		}

		return null;
	}
            
	/**
	 * Compares by unique ID and returns false when either argument is null or the hierarchy's
	 * dimension cannot be resolved.
	 */
	private boolean hasDimension(Vector dimensionIDs, MDHierarchy hierarchy)
	{
		boolean blnmHasDimension = false;

		if (dimensionIDs != null && hierarchy != null)
		{
			MDDimension dimension = getDimension(hierarchy, m_queryBuilder.getErrorHandler());

			if (dimension != null)
				blnmHasDimension = dimensionIDs.contains(dimension.getUniqueID());
		}

		return blnmHasDimension;
	}
	
	/**
	 * Linear scan by unique ID over the hierarchies in the selected items panel; returns false
	 * when the panel or its hierarchy array is missing.
	 */
	private boolean containsHierarchy(MDHierarchy hierarchy)
	{
		boolean blnmContains = false;

		if (hierarchy != null)
		{
			SelectedItemsPanel sipmSelectedItems = m_itemsPanel.m_selectedItems;

			if (sipmSelectedItems != null)
			{
				MDHierarchy[] hierarchies = sipmSelectedItems.getHierarchies();

				if (hierarchies != null)
				{
					for (int i = 0; i < hierarchies.length; i++)
					{
						if (hierarchy.getUniqueID().equals(hierarchies[i].getUniqueID()))
						{
							blnmContains = true;
							break;
						}
					}
				}
			}
		}

		return blnmContains;
	}
	
	/**
	 * Returns null when there is no selected items panel; otherwise returns a possibly empty
	 * vector of unique IDs.
	 */
	private Vector getSelectedDimensions()
	{
		Vector dimensionIDs = null;

		SelectedItemsPanel sipmSelectedItems = m_itemsPanel.m_selectedItems;

		if (sipmSelectedItems != null)
			dimensionIDs = getDimensionIDs(sipmSelectedItems.getDimensions());

		return dimensionIDs;
	}


	/**
	 * With null or empty dimensionIDs, measures, dimensions and the first calculation check never
	 * disable anything. For hierarchies, a hierarchy is disabled only when its dimension is among
	 * the selected dimensions and the hierarchy itself is not selected; for example, if Time is
	 * selected with its Fiscal hierarchy, a Calendar hierarchy under Time is disabled.
	 */
	private boolean isDeprecated(
			DefaultDirTreeNode node,
			Vector dimensionIDs,
			Vector hierarchyDimensionIDs)
	{
		boolean blnmDeprecated = false;

		if (node != null)
		{
			String strType = Utils.getObjectType(node);

			if ("Measure".equals(strType)) //$NON-NLS-1$
			{
				if (dimensionIDs != null && !dimensionIDs.isEmpty())
				{
					// The measure's own dimensions are resolved through the metadata manager and
					// converted to unique IDs so both sets can be compared.
					Vector combinedDimensions = SetUtils.compareSets(dimensionIDs,
						getDimensionIDs(Utils.getDimensions(
							node,
							m_queryBuilder.getMetadataManager(),
							m_queryBuilder.getErrorHandler())), null);

					// There needs to be at least 1 dimension in common for the Measure to be okay
					blnmDeprecated = !SetUtils.hasIntersection(combinedDimensions);
				}
			}
			else if ("Calculation".equals(strType)) //$NON-NLS-1$
			{
				if (dimensionIDs != null && !dimensionIDs.isEmpty())
				{
					Vector combinedMeasureDims = SetUtils.compareSets(
							dimensionIDs,
							getDimensionIDs(
								Utils.getDimensions(
									node, 
									m_queryBuilder.getMetadataManager(), 
									m_queryBuilder.getErrorHandler())),
							null);

					if (!SetUtils.hasIntersection(combinedMeasureDims))
						blnmDeprecated = true;
				}

				// A calculation that shares a dimension, or that was not checked because nothing
				// is selected, must still pass the selected items panel's isValid test.
				if (!blnmDeprecated)
				{
					final Object obj = m_queryBuilder.getObject(node, false);
					SelectedItemsPanel sipmSelectedItems = m_itemsPanel.m_selectedItems;

					if (sipmSelectedItems != null)
						blnmDeprecated = !sipmSelectedItems.isValid(obj, false, false);
				}
			}
			else if ("Dimension".equals(strType)) //$NON-NLS-1$
			{
				if (dimensionIDs != null && !dimensionIDs.isEmpty())
				{
					// Only a node whose object is an MDDimension is compared, as a one-element set
					// of its unique ID.
					Object obj = Utils.getObject(node);

					if (obj != null && obj instanceof MDDimension)
					{
						Vector dims = new Vector();
						dims.addElement(((MDDimension) obj).getUniqueID());

						Vector combinedDims = SetUtils.compareSets(dimensionIDs, dims, null);
						blnmDeprecated = !SetUtils.hasIntersection(combinedDims);
					}
				}
			}
			else if ("Hierarchy".equals(strType)) //$NON-NLS-1$
			{
				Object obj = Utils.getObject(node);

				if (obj != null && obj instanceof MDHierarchy)
				{
					MDHierarchy hierarchy = (MDHierarchy) obj;

					if (hasDimension(hierarchyDimensionIDs, hierarchy))
					{
						blnmDeprecated = !containsHierarchy(hierarchy);
					}
				}
			}
		}

		return blnmDeprecated;
	}

	/**
	 * Never returns null: null input gives an empty vector, and IDs keep the order of the array.
	 */
	private Vector getDimensionIDs(MDDimension[] dimensions)
	{
		Vector dimensionIDs = new Vector();

		if (dimensions != null)
		{
			for (int i = 0; i < dimensions.length; i++)
				dimensionIDs.addElement(dimensions[i].getUniqueID());
		}

		return dimensionIDs;
	}

    /**
	 * Populates the tree
	 */
	protected void populateTree()
	{
		super.populateTree();
		
		// Expand to the lowest common root path of the selected measures so that
		// the user notices something is selected.
		TreePath tpmPath = Utils.getLowestCommonPath(m_queryBuilder.getMetadataManager(),
				QueryBuilderUtils.getMeasureIDs(m_queryBuilder.getSelectedQueryAccess().getQueryAccess()),
				m_queryBuilder.getErrorHandler());
		// Utils.expandPath receives the path computed from the selected measure IDs.
		Utils.expandPath(m_tree, tpmPath);
	}

	
	public DefaultMutableTreeNode generateRootNode()
	{
		Attributes searchAttrs = new BasicAttributes();

		// One object_type attribute carries three values, so the search matches calculations,
		// measures and dimensions.
		BasicAttribute attrObjectType = new BasicAttribute("object_type", "Calculation");	//$NON-NLS-1$ //$NON-NLS-2$
		attrObjectType.add("Measure"); //$NON-NLS-1$
		attrObjectType.add("Dimension"); //$NON-NLS-1$
		searchAttrs.put(attrObjectType);
		
		// Sort hint for the metadata server
		searchAttrs.put("Sort", new Boolean(true)); //$NON-NLS-1$

		// Passed to TreeSorter as the ordering of object types among siblings.
		String[] folderOrder = new String[4];
		folderOrder[0] = "Folder"; //$NON-NLS-1$
		folderOrder[1] = "Measure"; //$NON-NLS-1$
		folderOrder[2] = "Calculation"; //$NON-NLS-1$
		folderOrder[3] = "Dimension"; //$NON-NLS-1$
		TreeSorter sorter = new TreeSorter(folderOrder);

        //set search filters
        MDSearchControls mdsc = new MDSearchControls();
        // The result filter below, rather than matching attributes, selects which objects are
        // returned.
        mdsc.setIgnoreMatchingAttributes(true);
        mdsc.setSearchScope(100);
        // Only dimension and measure objects that are not hidden are returned
        BIFilter[] filters = new BIFilter[]{new MeasureDimensionFilter(),
             new HiddenFilter()};
        mdsc.setResultFilter(new BICompositeFilter(filters));
        // The search paths and their display names both come from the query builder.
        mdsc.setSearchPaths( m_queryBuilder.getItemSearchPaths());
        mdsc.setSearchPathNames(m_queryBuilder.getItemSearchPathNames());

        if(m_queryBuilder.isShowShortcuts())
        {
          // This special fix will include shortcuts in the search even though the
          // ignore matching attributes property is set to true.
          DataUtils.includeShortCuts(mdsc);
        }

        // The model is rooted at the metadata manager's root context with the attributes, controls
        // and sorter built above.
        HierarchyDirTreeModel dtm = new HierarchyDirTreeModel(m_queryBuilder.getMetadataManager().getMDRoot(), searchAttrs,
				mdsc, sorter, "Root Name", "rootIconKey", m_queryBuilder.getErrorHandler()); //$NON-NLS-1$ //$NON-NLS-2$
        return (DefaultMutableTreeNode)dtm.getRoot();
	}
	
	public boolean isSelectableItemPresent()
	{
		// Reports false unconditionally, whatever the tree holds.
		return false;
	}
	
	/**
	 * Differs from its base only in initialize, which makes the root a HierarchyDirTreeNode so
	 * that children created through getChildList are HierarchyDirTreeNodes too.
	 */
	private class HierarchyDirTreeModel extends DefaultDirTreeModel
	{
		public HierarchyDirTreeModel(
				DirContext context,
				Attributes searchFilters,
				SearchControls searchControls,
				TreeSorter sorter,
				String sortFieldName,
				String key,
				ErrorHandler errorHandler)
		{
			super(context, searchFilters, searchControls, sorter, sortFieldName, key, errorHandler);
		}
		
		/**
		 * With no root supplied, a new HierarchyDirTreeNode is created; a supplied root is cast to
		 * HierarchyDirTreeNode, so any other type throws ClassCastException, and it is then
		 * rebound to this model.
		 */
		protected void initialize(Object t, String name, String fullPathName)
        {
            if( t == null )
            {
                t = new HierarchyDirTreeNode(this, name, fullPathName);
            }
            else
            {
                ((HierarchyDirTreeNode)t).setModel(this);
            }
            
            setRoot((TreeNode) t);
        }
    }
	
	private class HierarchyDirTreeNode extends DefaultDirTreeNode
	{
		/**
		 * Set by the renderer once it has computed this node's display name, so the name is
		 * computed only once per node.
		 */
		private boolean m_blnLabel = false;
		
		public HierarchyDirTreeNode(
				DirTreeModel model,
				String fullPathName,
				String strName) 
		{
			super(model, fullPathName, strName);
		}
		
		public HierarchyDirTreeNode(
				DirTreeModel model,
				String fullPathName,
				SearchResult searchResult)
		{
			super(model, fullPathName, searchResult);
		}
		
		public boolean hasLabel()
		{
			return m_blnLabel;
		}
		
		public void setLabel(boolean blnLabel)
		{
			m_blnLabel = blnLabel;
		}
		
		// Dimensions behave like folders
		public boolean isFolder(SearchResult sr)
		{
			// Tests this node's own type rather than the search result's, so a dimension node
			// always counts as a folder and gets an expand handle.
			boolean blFolder = false;

			if("Dimension".equals(getObjectType())) //$NON-NLS-1$
				blFolder = true;
			else
				blFolder = super.isFolder(sr);

			return blFolder;
		}
		
		/**
		 * For a calculation, a Dimension node is inserted for each dimension it uses before the
		 * calculation itself. Those recursive calls pass Dimension nodes, so recursion stops after
		 * one level. The contains check keeps a dimension that several calculations share from
		 * being added twice.
		 */
		private void insertNode(DefaultDirTreeNode dmtn)
		{
			if( dmtn != null )
			{
				// For a calculation, also add the dimensions it uses
				if( "Calculation".equals(dmtn.getObjectType()) ) //$NON-NLS-1$
				{
			        DirContext c = dmtn.getModel().getInitialContext();
			        if( c instanceof MDObject)
			        {
                        // Dimensions are looked up only when the model's initial context is an
                        // MDObject, since its metadata manager services are needed.
                        MDDimension[] dims = Utils.getDimensions( dmtn.getSearchResult(),
								((MDObject)c).getMetadataManagerServices(), dmtn.getModel().getErrorHandler());

						m_model.getSearchFilters();
                        if( dims != null )
                        {
                            for(int i=0;i<dims.length; i++)
                            {
                                BasicAttributes battrs = new BasicAttributes();
                            	  battrs.put("object_type", "Dimension"); //$NON-NLS-1$ //$NON-NLS-2$
                            	  battrs.put("Unique ID", dims[i].getUniqueID()); //$NON-NLS-1$
                                BISearchResult sr = new BISearchResult(dims[i].toString(),
                            		dims[i], battrs, "Dimension"); //$NON-NLS-1$

                                // Blindly adds the nodes to the tree.  It does not
                                //   validate that the nodes are valid according to the
                                //   declared search filters.
                                insertNode(new HierarchyDirTreeNode(getModel(), m_fullPathName, sr));
                            }
                        }
			        }
				}

				//make sure nodes are not already added
                if( !TreeUtils.contains(this, dmtn) )
                {
					// Order insert if the model asks for it, otherwise append
					if( m_model.orderInsert() )
					{
						orderInsert(dmtn);
					}
					else
					{
						// Without ordered insertion the node is appended after the current last
						// child.
						insert(dmtn, super.getChildCount());
					}
                }
            }
		}
		
		// Populates the children; a dimension lists its hierarchies
		protected void getChildList()
		{
			// Children are cleared first so repeated population does not duplicate nodes.
			removeAllChildren();
			
			String type = getObjectType();
			if ("Dimension".equals(type)) //$NON-NLS-1$
			{
				// Special case: add only hierarchies
				MDDimension dim = (MDDimension)getSearchResult().getObject();
				try
				{
					// A dimension's children are its hierarchies, wrapped as search results typed
					// "Hierarchy" with the model's search filters as attributes, rather than the
					// results of a directory search.
					MDHierarchy[] hiers = dim.getHierarchies();
					Attributes attrs = m_model.getSearchFilters();
					if (hiers != null)
					{
						for (int i = 0; i < hiers.length; i++)
						{
							BISearchResult sr = new BISearchResult(hiers[i].toString(),
								hiers[i], attrs, "Hierarchy"); //$NON-NLS-1$
							insertNode(new HierarchyDirTreeNode(getModel(), m_fullPathName, sr));
						}
					}
				}
				catch (MetadataManagerException mdme)
				{
					// If fetching hierarchies throws, the error is reported and the dimension is
					// left with whatever hierarchies were inserted before the failure.
					m_queryBuilder.getErrorHandler().error(mdme, this.getClass().getName(), "getChildList");	//$NON-NLS-1$
				}
			}
			else
			{
				// getDirContext is expected to set m_context; when it stays null, the method
				// returns before updating the count or firing any event, so the node stays empty.
				getDirContext();
				
				if (m_context == null)
				{
					return;
				}
				
				final Attributes attrs = m_model.getSearchFilters();
				final SearchControls ctrls = m_model.getSearchControls();
				
				//get all the nodes from the current dir
				NamingEnumeration sre = null;
				try
				{
					if( ctrls != null )
					{
						// Searches the current context itself, using the empty name, with the
						// model's filters and, when present, its search controls.
						sre = m_context.search("", attrs, ctrls); //$NON-NLS-1$
					}
					else
					{
						sre = m_context.search("", attrs); //$NON-NLS-1$
					}                    
				}
				catch(NamingException ne)
				{
					AvailableItemsPanel.this.m_queryBuilder.getErrorHandler().error(ne, this.getClass().getName(), "getToolTipText");	//$NON-NLS-1$
				}
				
				// A failed search leaves sre null, so the loop is skipped; any exception on a
				// single result skips that result only.
				while (sre != null && sre.hasMoreElements())
				{
					try
					{
						SearchResult nextR = (SearchResult)sre.next();
						
						insertNode(new HierarchyDirTreeNode(getModel(), m_fullPathName, nextR));
					}
					catch (Exception ex)
					{
						// Go to the next node
					}
				}
			}

			// The cached child count is updated before the structure event, and that event
			// triggers the panel's deprecation recompute through the listener added in the
			// constructor.
			m_children = super.getChildCount();
			m_model.fireTreeStructureChanged(this);
			if (m_model instanceof SortableModel)
			{
				((SortableModel)m_model).sort(this, true);
			}
		}
	}
	
	private class AccessibleDirTreeCellRenderer extends DirTreeCellRenderer
	{
    	private String m_strDisplayLabelType = null;
    	
		public AccessibleDirTreeCellRenderer(String strDisplayLabelType)
		{
			super();
			
			m_strDisplayLabelType = strDisplayLabelType;
		}
		
		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus)
		{
			// Every row is passed to the base renderer as a leaf, and the pattern is then chosen
			// by object type.
			boolean blLeaf = true;
			String type;

			// Call the super to override any settings set in the base class
			super.getTreeCellRendererComponent(tree, value, sel, expanded,
				blLeaf, row, hasFocus);

			// Determine the type of node
			MessageFormat format = m_folderFormat;

			type = Utils.getObjectType(value);
			if (blLeaf)
			{
				if ("Measure".equals(type) || "Calculation".equals(type)) //$NON-NLS-1$ //$NON-NLS-2$
					format = m_measureFormat;
				else if ("Dimension".equals(type)) //$NON-NLS-1$
					format = m_dimensionFormat;
				else if ("Hierarchy".equals(type)) //$NON-NLS-1$
					format = m_hierarchyFormat;
			}

			// Accessibility: Set the accessible name on the tree
			if (getAccessibleContext() != null)
			{
				Object[] arrText = new Object[1];
				arrText[0] = getText();

				String strAccessibleName = format.format(arrText);

				tree.getAccessibleContext().setAccessibleName(strAccessibleName);
			}
			
			// Use the display label as the node text
			if( m_strDisplayLabelType != null && value != null && 
					(value instanceof HierarchyDirTreeNode) )
			{
				HierarchyDirTreeNode node = (HierarchyDirTreeNode)value;
				// The display name is computed from the node's search result on the first paint
				// and cached in the node's name, so later paints reuse it.
				if( !node.hasLabel() ) 
				{
					node.setName(Utils.toString(((HierarchyDirTreeNode)value).getSearchResult(), 
							m_queryBuilder));
					node.setLabel(true);
				}
				
				setText(node.getName());
			}
			
			if( value instanceof DirTreeNode )
			{
				// Applies to any DirTreeNode value, including nodes not created by this panel's
				// model.
				this.setIcon( m_iconManager.getModifiedIcon((DirTreeNode)value) );
			}

			return this;
		}

		public boolean isFocusTraversable()
		{
			// Returning false keeps the renderer component out of keyboard focus traversal.
			return false;
		}
	}
}
