/*
 * Keeps the "selected" side of the query builder's item shuttle tree. The tree holds measures,
 * calculations, dimensions and, under each dimension, the hierarchy it uses. Adding a measure or
 * calculation can also add its visible dimensions. Adding a hierarchy is checked against the
 * query's selections and may ask the user to confirm before it replaces the dimension's hierarchy
 * node. Each tree edit goes through processTreeChange, which marks the panel changed and passes
 * the measure IDs to the query access. updateDims, called when the panel is deactivated, later
 * writes measures, visible and hidden dimensions and per-dimension hierarchies back into the
 * query.
 */
package oracle.dss.queryBuilder;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.Utility;
import oracle.dss.util.gui.BIJOptionPane;

//----------------------------------------------------------------------------
// Class:		SelectedItemsPanel
//
// Extends:     ItemsTreeShuttlePanel
//----------------------------------------------------------------------------
public class SelectedItemsPanel extends ItemsTreeShuttlePanel
{
	private static final boolean DEBUG = false; // T: debug mode, F: product

	//--------------------------------------------------------------
	//	ATTRIBUTES
	//--------------------------------------------------------------
	private boolean	m_blnChanged	= false;
	/**
	 * Set only while populateTree rebuilds the tree, so processTreeChange ignores the intermediate
	 * insertions and runs once at the end; m_blnChanged is set by processTreeChange and cleared by
	 * updateDims.
	 */
	private boolean m_blnBusy		= false;
	
	//--------------------------------------------------------------
	//	CONSTRUCTORS
	//--------------------------------------------------------------
	public SelectedItemsPanel(ItemsPanel panel)
	{
		// The base class must have created m_tree by now, since it is named and labelled right
		// below.
		super(panel);
		
		// set names for test automation harness
		m_tree.setName("QueryBuilder_ItemsPanel_SelectedItems_Tree");
		
		// set accessible name for visually impaired
		if (m_tree.getAccessibleContext() != null)
			m_tree.getAccessibleContext().setAccessibleName(QueryBuilder.getIntlString("selectedItems"));
	}

	//--------------------------------------------------------------
	// getHierarchy()
	//--------------------------------------------------------------
	private String getHierarchy(DefaultMutableTreeNode root, String dimensionID)
	{
		// Finds the dimension node by unique ID and reads only its first child, because
		// isValidHierarchy replaces all of a dimension's children with a single hierarchy node;
		// returns null if the dimension is absent, has no children, or its first child is not a
		// hierarchy.
		DefaultMutableTreeNode node = getNode(root, dimensionID);
		if ((node != null) && (node.getChildCount() > 0))
		{
			Object obj = ((DefaultMutableTreeNode) node.getFirstChild()).getUserObject();
			if ((obj != null) && (obj instanceof MDHierarchy))
				return ((MDHierarchy) obj).getUniqueID();
		}
		return null;
	}

	//--------------------------------------------------------------
	// getNode()
	//--------------------------------------------------------------
	private DefaultMutableTreeNode getNode(DefaultMutableTreeNode root, String uniqueID)
	{
		// Preorder walk that includes the root; the first node whose MD object has the given
		// unique ID wins, so a duplicate deeper or later in the tree is never returned; null when
		// nothing matches.
		Enumeration enmt = root.preorderEnumeration();
		while (enmt.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) enmt.nextElement();
			MDObject mdObj = Utils.getMDObject(node);
			if ((mdObj != null) && (mdObj.getUniqueID().equals(uniqueID)))
				return node;
		}
		return null;
	}

	//--------------------------------------------------------------
	// getNode()
	//--------------------------------------------------------------
	private DefaultMutableTreeNode getNode(DefaultMutableTreeNode root, MDObject obj)
	{
		// Matches by unique ID rather than by identity, so a different MDObject instance for the
		// same metadata still finds the node.
		return getNode(root, obj.getUniqueID());
	}

	//--------------------------------------------------------------
	// getHierarchy()
	//--------------------------------------------------------------
	private MDHierarchy getHierarchy(MDDimension dim, DefaultMutableTreeNode node)
	{
		// Prefers the hierarchy under the first selected child of the node in m_tree and falls
		// back to the dimension's default hierarchy; a metadata failure is reported and gives
		// null, as does a null dimension or node.
		if ((dim != null) && (node != null))
		{
			DefaultMutableTreeNode hierarchy = TreeUtils.getFirstSelectedChild(m_tree, node);
			MDObject mdObj = Utils.getMDObject(hierarchy);
			if ((mdObj != null) && (mdObj instanceof MDHierarchy))
				return (MDHierarchy) mdObj;
			else
			{
				// use default
				try
				{
					return dim.getDefaultHierarchy();
				}
				catch (MetadataManagerException e)
				{
					m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "getHierarchy");
				}
			}
		}
		return null;
	}

	//--------------------------------------------------------------
	// getErrorMessage()
	//--------------------------------------------------------------
	private String getErrorMessage(MDMeasureCalc calc)
	{
		// Compares the hierarchy a calculation was validated against with the default validation
		// hierarchy for the same dimension under the current measures. Example: the step names
		// dimension D and hierarchy H2, while the measures give H1 as the default for D; H1
		// differs from H2, so an "incompatibleCalculation" message naming the calculation, H2 and
		// D is returned. Returns null when there is no step, no dimension property, no default,
		// the IDs match, or H2 or D cannot be resolved.
		CalcStep step = QueryBuilderUtils.getCalcStep(calc);
		if (step != null)
		{
			Object p = step.getValidationProperty("dimension");
			if (p != null)
			{
				// The returned value is a hierarchy ID despite its variable name; it is compared
				// directly with the step's "hierarchy" property.
				String strDimID = QueryBuilderUtils.getDefaultValidationHierarchyID(getMeasures(), p.toString());
				// check ids
				if ((strDimID != null) && (!strDimID.equals(step.getValidationProperty("hierarchy"))))
				{
					MDHierarchy hier = getHierarchy(step.getValidationProperty("hierarchy").toString());
					MDDimension dim = getDimension(step.getValidationProperty("dimension").toString());
					if ((hier != null) && (dim != null))
						return MessageFormat.format(QueryBuilder.getIntlString("incompatibleCalculation"),
							new String[] { calc.toString(m_queryBuilder.getDisplayLabelType()),
							hier.toString(m_queryBuilder.getDisplayLabelType()),
							dim.toString(m_queryBuilder.getDisplayLabelType()) });
				}
			}
		}
		return null;
	}
	
	//--------------------------------------------------------------
	// getHierarchy()
	//--------------------------------------------------------------
	private MDHierarchy getHierarchy(String uniqueID)
	{
		// Any metadata failure is turned into null, so callers must treat null as both "not found"
		// and "lookup failed".
		MDHierarchy hier = null;
		try
		{
			hier = m_metadataManager.getHierarchyByUniqueID(uniqueID);
		}
		catch (MetadataManagerException e) { hier = null; }
		return hier;
	}
	
	//--------------------------------------------------------------
	// getDimension()
	//--------------------------------------------------------------
	private MDDimension getDimension(String uniqueID)
	{
		// Like the hierarchy lookup above, failures become null.
		MDDimension dim = null;
		try
		{
			dim = m_metadataManager.getDimensionByUniqueID(uniqueID);
		}
		catch (MetadataManagerException e) { dim = null; }
		return dim;	
	}
	
	//--------------------------------------------------------------
	// getErrorMessage()
	//--------------------------------------------------------------
	private String getErrorMessage(MDHierarchy hier)
	{
		// Produces an "incompatibleHierarchy2" message when the hierarchy is not the default
		// validation hierarchy for its dimension under the measures now in the tree. Null is
		// returned when the hierarchy or its ID is null, no default exists, the IDs match, the
		// dimension is null, or metadata access fails.
		if (hier != null) 
		{
			if (hier.getUniqueID() != null)
			{
				try 
				{
					// The measures come from this panel's tree, so the answer changes as measures
					// are added or removed.
					MDHierarchy valHier = getDefaultValidationHierarchy(m_metadataManager, getMeasures(), hier.getDimension());
					if ((valHier != null) && (!hier.getUniqueID().equals(valHier.getUniqueID()))) 
					{
						MDDimension dim = hier.getDimension();
						if (dim == null)
							return null;
						return MessageFormat.format(QueryBuilder.getIntlString("incompatibleHierarchy2"), 
							new String [] 
							{
								hier.toString(m_queryBuilder.getDisplayLabelType()),
								dim.toString(m_queryBuilder.getDisplayLabelType())
							});
					}
				}
				catch (MetadataManagerException mme) 
				{
					return null;
				}
			}
		}
		return null;
	}
	
	//--------------------------------------------------------------
	// isValid()
	//
	// Checks validity of mdobject
	// 		alert -> true then alert dialog posted if invalid
	// 		confirm -> true then user prompted to confirm any	
	//		implied changes to selection
	// 
	//--------------------------------------------------------------
	public boolean isValid(Object obj, boolean alert, boolean confirm)
	{
		// For a calculation, the checks run in order: the calculation itself, its step's hierarchy
		// compatibility, switching to its validation hierarchy, then each dependent calculation in
		// the same way. For a hierarchy, only the compatibility message is checked. A declined or
		// unconfirmed hierarchy switch returns false at once, without any dialog. An accepted
		// switch changes the query selections and the tree as a side effect.
		String errorMessage = null;
		Object mdobj = m_queryBuilder.getObject(obj, true); //ignore parent nodes here
		if (mdobj instanceof MDMeasureCalc)
		{
			MDMeasureCalc calc = (MDMeasureCalc) mdobj;
			if ((calc != null) && !calc.isValid())
				errorMessage = MessageFormat.format(QueryBuilder.getIntlString("invalidCalculation"), 
					new String[] { calc.toString(m_queryBuilder.getDisplayLabelType()) });
			if (errorMessage == null)
				errorMessage = getErrorMessage(calc);
			if (errorMessage == null)
			{
				// check primary hierarchy
				MDHierarchy hier = getValidationHierarchy(calc);
				// alert is passed as false, so a missing dimension node is not inserted; the
				// selection is switched but only an existing dimension node gets the new hierarchy
				// child.
				if (!isValidHierarchy(hier, false, confirm))
					return false;
			}
			if (errorMessage == null)
			{ 
				// check dependent hierarchies
				try
				{
					// Dependents are checked one by one; the first message stops the loop and is
					// shown below. A metadata failure is only printed, so the calculation then
					// counts as valid unless an earlier check set a message.
					MDObject[] dependents = calc.getAllDependents();
					if (dependents != null)
					{
						for (int i=0; i < dependents.length; i++) 
						{	
						if (dependents[i] instanceof MDMeasureCalc)
						{
							MDMeasureCalc c = (MDMeasureCalc) dependents[i];
							errorMessage = getErrorMessage(c);
							if (errorMessage != null)
								break;
							MDHierarchy h = getValidationHierarchy(c);
							if (!isValidHierarchy(h, false, confirm))
								return false;
						}
						}
					}
				}
				catch (MetadataManagerException mme) 
				{
					mme.printStackTrace();
				}
			}
		}
		else
		if (mdobj instanceof MDHierarchy)
			errorMessage = getErrorMessage((MDHierarchy) mdobj);
			// This block runs for every object type, not only hierarchies, so a message from any
			// branch above is shown when alert is true.
			if (errorMessage != null)
			{
				if (alert)
				{
					Component comp = null;
					// The dialog is parented to the container only when it is itself a Component;
					// otherwise it has a null parent.
					if (m_queryBuilder.getContainer() instanceof Component)
						comp = (Component) m_queryBuilder.getContainer();	
					BIJOptionPane.showMessageDialog(comp, errorMessage, m_queryBuilder.getTitle(), BIJOptionPane.ERROR_MESSAGE);
				}
			}
		return (errorMessage == null);
	}
	
	//--------------------------------------------------------------
	//	insertDimensionNodes()
	//
	//	Insert dimensional MDObjects for measures/calculations
	//--------------------------------------------------------------
	private void insertDimensionNodes(Object obj)
	{
		// Does nothing unless the items panel asks for dimensions to be added. Each dimension of
		// the measure or calculation that the selected query access shows as visible goes through
		// insertNode, which sends dimension types straight to the base insert.
		if ((obj != null) && (m_itemsPanel != null) && (m_itemsPanel.m_blnAddDims))
		{
			MDDimension[] dims = Utils.getDimensions(obj, m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler());
			if (dims != null)
				for (int i=0; i < dims.length; i++)
					if (QueryBuilderQueryAccessUtils.isVisible(m_queryBuilder.getSelectedQueryAccess(), dims[i])) // only insert visible dimensions
						insertNode(new DefaultMutableTreeNode(dims[i]));
		}
	}

	//--------------------------------------------------------------
	//	getValidationHierarchy() 
	//--------------------------------------------------------------
	private MDHierarchy getValidationHierarchy(MDMeasureCalc calc)
	{
		// Reads the hierarchy that the calculation's step was validated against; null when there
		// is no step, no such property, or the hierarchy cannot be found.
		CalcStep step = QueryBuilderUtils.getCalcStep(calc);
		if (step != null)
		{
			Object p = step.getValidationProperty("hierarchy");
			if (p != null)
				return getHierarchy(p.toString());
		}
		return null;
	}

	//--------------------------------------------------------------
	//	isValidHierarchy()
	//--------------------------------------------------------------	
	private boolean isValidHierarchy(MDHierarchy hier, boolean alert, boolean confirm)
	{
		// A null hierarchy counts as valid. If an equal hierarchy node is already in the tree,
		// nothing changes. Otherwise isValid may prompt the user and commit the switched
		// selection. Then, only when alert is true and the dimension is missing, the dimension
		// node is inserted. The dimension's children are then replaced by the new hierarchy node.
		// A metadata failure is reported and returns false.
		try
		{
			if (hier != null)
			{
				MDDimension dim = hier.getDimension();
				DefaultMutableTreeNode dimensionNode  = getNode(m_dmtnRoot, dim);
				DefaultMutableTreeNode hierarchyNode  = new DefaultMutableTreeNode(hier);
								
				// already valid
				if (TreeUtils.contains(m_dmtnRoot, hierarchyNode))
					return true;
								
				// not so check if switch is valid
				if (!isValid(hier, dimensionNode, confirm))
					return false;
				
				// insert dimension node if needed
				if ((dimensionNode == null) && (alert))
				{
					// Goes through this class's insertNode, so the dimension takes the dimension
					// path.
					insertNode(new DefaultMutableTreeNode(dim));
					// The tree is searched again so that the code works on whichever node the tree
					// holds after insertion.
					dimensionNode = getNode(m_dmtnRoot, dim);
				}
				
				// replace switched hierarchy, we know that there is no other node
				// like it in the tree because of the first if block
				if (dimensionNode != null)
				{
					// Clearing first keeps exactly one hierarchy per dimension, which
					// getHierarchy(root, id) and the confirm message in isValid rely on by reading
					// the first child.
					dimensionNode.removeAllChildren();
					dimensionNode.add(hierarchyNode);
					((DefaultTreeModel) m_model).nodeStructureChanged(dimensionNode);
					// Expanding makes the switched hierarchy visible under its dimension.
					m_tree.expandPath(new TreePath(dimensionNode.getPath()));
				}
				return true;
			}
		}
		catch (MetadataManagerException mme)
		{
			m_queryBuilder.getErrorHandler().error(mme, getClass().getName(), "insertNode");
			return false;
		}
		return true;
	}
	
	//--------------------------------------------------------------
	// insertNode()
	//--------------------------------------------------------------
	protected boolean insertNode(Object obj)
	{
		// Measures are added together with their dimensions. Dimensions are added as they are.
		// Calculations are added only when they pass isValid with alert and confirm. Hierarchies
		// never become nodes here: they only switch the dimension's hierarchy through
		// isValidHierarchy. Other types are ignored. Only the hierarchy branch returns false.
		boolean blnGoodToGo = true;
		String type = Utils.getObjectType(obj);
		if ("Measure".equals(type))
		{
			super.insertNode(obj);
			insertDimensionNodes(obj);
		}
		else if ("Dimension".equals(type))
			super.insertNode(obj);
		else if ("Calculation".equals(type))
		{
			// return true if calculation is valid
			if (isValid(obj, true, true))
			{
				super.insertNode(obj);
				insertDimensionNodes(obj);
			}
			else // invalid 
			{
				// if we invoked a message dispaly then we need to update visual deprecation
				AvailableItemsPanel available = m_itemsPanel.m_availableItems; // may not be instantiated
				// The available-items panel may not exist yet; when it does, it refreshes its
				// deprecation display after a rejected calculation.
				if (available != null)
					available.updateVisualDeprecation();
			}
		}
		else if ("Hierarchy".equals(type))
		{
			// get mdobj
			if (isValid(obj, true, true))
			{
				Object userObject = Utils.getObject(obj);
				if (userObject instanceof MDHierarchy)
					return isValidHierarchy((MDHierarchy) userObject, true, true);
			}
			return false;
		}
		return blnGoodToGo;
	}
	
	//--------------------------------------------------------------
	// removeNode()
	//--------------------------------------------------------------
	protected void removeNode(Object obj)
	{
		// A dimension whose query selection lists dependent dimensions is not removed; an error
		// naming it is shown and the method returns before the base removal runs.
		String type1 = Utils.getObjectType(obj);
		if ("Dimension".equals(type1)) 
		{
			Object object = Utils.getObject(obj);
			if (object != null && object instanceof MDDimension)
			{
				MDDimension dim = (MDDimension)object;
				Vector dep_dims = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dim.getUniqueID()).getDependentDimensions();
				if (dep_dims != null && dep_dims.size() > 0)
				{
					BIJOptionPane.showMessageDialog(this, MessageFormat.format(QueryBuilder.getIntlString("hideError"), new String [] { dim.toString(m_queryBuilder.getDisplayLabelType()) }), m_queryBuilder.getTitle(), javax.swing.JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
		}
		super.removeNode(obj);
	}
	
	//--------------------------------------------------------------
	//	isValid()
	//--------------------------------------------------------------
	private boolean isValid(MDHierarchy hier, DefaultMutableTreeNode parent, boolean confirm)
	{
		// Tries the hierarchy on the dimension's selection and validates the steps of all the
		// query's selections with that change in place. When validateSteps returns true, the
		// change needs confirmation: with confirm false it returns false, otherwise the user is
		// asked, with a message that depends on whether the selection has enabled steps. When
		// validateSteps returns false and a dimension node is given, the user is asked to confirm
		// replacing its current hierarchy. Only after these checks are all selections written
		// back. A null hierarchy, a null dimension or a metadata failure all give true.
		if (hier != null) 
		{
			try 
			{
				MDDimension dim =  hier.getDimension();
				if (dim != null)
				{
					Selection sel0 = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dim.getUniqueID());
					sel0.setHierarchy(hier.getUniqueID());
					Hashtable hashTable = QueryBuilderUtils.getSelections(m_queryBuilder.getSelectedQueryAccess().getQueryAccess());
					// Puts the modified selection under its dimension key, replacing that
					// dimension's entry, so the validation sees the new hierarchy.
					hashTable.put(sel0.getDimension(), sel0);
					if (QueryBuilderUtils.validateSteps(hashTable, null, m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler())) 
					{
						if (!confirm)
							return false;
						Component comp = null;
						if (m_queryBuilder.getContainer() != null)
							comp = m_queryBuilder.getContainer().getComponent();
						// Example: a selection with 0 enabled steps uses the
						// "CONFIRM_SWITCH_HIERARCHY_NO_STEPS" text, and any other count uses
						// "CONFIRM_SWITCH_HIERARCHY".
						int response = BIJOptionPane.showConfirmDialog(comp, 
							QueryBuilder.getIntlString(sel0.getEnabledStepCount() == 0 ? "CONFIRM_SWITCH_HIERARCHY_NO_STEPS" : "CONFIRM_SWITCH_HIERARCHY"),
							m_queryBuilder.getTitle(), BIJOptionPane.YES_NO_OPTION, BIJOptionPane.WARNING_MESSAGE);
						if (response == BIJOptionPane.NO_OPTION)
							return false;
					}
					else
						if (parent != null)
						{
							if (!confirm)
								return false;
								
							if (parent.getChildCount() > 0)
							{
								// Assumes the first child of a dimension node is a hierarchy,
								// which isValidHierarchy maintains.
								MDHierarchy currHier = (MDHierarchy)((DefaultMutableTreeNode)parent.getFirstChild()).getUserObject();
								String message = MessageFormat.format(QueryBuilder.getIntlString("CONFIRM_REPLACE_HIERARCHY"), 
								new String [] 
								{
									currHier.toString(),
									hier.toString()
								});
								Component comp = null;
								if (m_queryBuilder.getContainer() != null)
									comp = m_queryBuilder.getContainer().getComponent();
								if (BIJOptionPane.showConfirmDialog(comp, message, m_queryBuilder.getTitle(), BIJOptionPane.YES_NO_OPTION, BIJOptionPane.WARNING_MESSAGE) == BIJOptionPane.NO_OPTION)
									return false;
							}
						}
						
					// Writing back happens only when no confirmation was refused, so a declined
					// switch leaves the query access selections as they were.
					Enumeration e = hashTable.elements();
					while (e.hasMoreElements()) 
						m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection((Selection) e.nextElement());
				}
			}
			catch (MetadataManagerException mme) 
			{
				m_queryBuilder.getErrorHandler().error(mme, getClass().getName(), "validateSelection");
			}
		}
		return true;
	}
	
	//--------------------------------------------------------------------------
	// populateTree()
	//--------------------------------------------------------------------------
	protected void populateTree()
	{
		// While busy, the processTreeChange calls made by removeAllItems and by the inserts below
		// return at once, so dimension panels are refreshed a single time at the end.
		m_blnBusy	= true;
		// clear tree
		removeAllItems();
		
		// add measures
		MDMeasure[] measures = QueryBuilderUtils.getSelectedMeasures(m_queryBuilder.getSelectedQueryAccess().getQueryAccess(), m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler());
		// Each measure goes through insertNode, so its dimensions may be added as well.
		if (measures != null)
			for (int i=0; i < measures.length; i++)
				insertNode(new DefaultMutableTreeNode(measures[i]));

		// add dimensions
		Vector visDims = m_queryBuilder.getQAUtil().getVisibleDimensions("Unique ID");
		for (Enumeration e = visDims.elements(); e.hasMoreElements(); )
			try 
			{
				// nextElement runs before the lookup, so a failed lookup is reported and the loop
				// moves on to the next ID.
				insertNode(new DefaultMutableTreeNode(m_metadataManager.getDimensionByUniqueID((String) e.nextElement())));
			}
			catch (MetadataManagerException mme) { m_queryBuilder.getErrorHandler().error(mme, getClass().getName(), "populateTree"); }
		// Gives every dimension left without a hierarchy child a default one, before change
		// processing runs.
		verifyNodes();
		m_blnBusy = false;
		// Runs after m_blnBusy is cleared, so it marks the panel changed and pushes the rebuilt
		// measures to the query.
		processTreeChange();
	}
	
	//--------------------------------------------------------------
	// refreshTree()
	//--------------------------------------------------------------
	public void refreshTree()
	{
		// Rebuilds the whole tree from the query rather than applying updates one by one.
		populateTree();
	}

	//--------------------------------------------------------------------------
	//	setActive()
	//	Validate unrelated dimensions -- based on selected measures set
	//--------------------------------------------------------------------------
	public boolean setActive(boolean blnActive)
	{
		// Activation rebuilds from the query. Deactivation warns about dimensions unrelated to the
		// chosen measures and then writes the tree back through updateDims. Returning false tells
		// the caller the user cancelled.
		if (blnActive)
			refreshTree();
		else
		{
			MDDimension[] unrelated = QueryBuilderUtils.getUnrelatedDimensions(getMeasures(), getDimensions(), m_queryBuilder.getErrorHandler()); 
			if ((unrelated != null) && (unrelated.length > 0))
			{
				StringBuffer dimensionNames = new StringBuffer();
				// Each name is preceded by a newline, so the names appear one per line between the
				// two message parts.
				for (int i=0; i < unrelated.length; i++)
					dimensionNames.append("\n" + unrelated[i].toString(m_queryBuilder.getDisplayLabelType()));
				String errorMessage = null;	

				// With one unrelated dimension the singular "unrelatedDimensionError2" key ends
				// the text; with two or more the plural key does.
				if (unrelated.length == 1) {
					errorMessage = new StringBuilder().append(QueryBuilder.getIntlString("unrelatedDimensionError1")).append("\n")
					           .append(dimensionNames.toString()).append("\n\n")
					           .append(QueryBuilder.getIntlString("unrelatedDimensionError2")).toString();
				}
				else {
					errorMessage = new StringBuilder().append(QueryBuilder.getIntlString("unrelatedDimensionError1")).append("\n")
					           .append(dimensionNames.toString()).append("\n\n")
					           .append(QueryBuilder.getIntlString("unrelatedDimensionsError2")).toString();
				}
				
				Component comp = null;
				if (m_queryBuilder.getContainer() != null)
					comp = m_queryBuilder.getContainer().getComponent();				
				int response = BIJOptionPane.showConfirmDialog(comp, errorMessage, m_queryBuilder.getTitle(),
					BIJOptionPane.OK_CANCEL_OPTION, BIJOptionPane.WARNING_MESSAGE);
				// Any response other than OK, including closing the dialog, keeps the query
				// unchanged because updateDims is skipped.
				if (response != BIJOptionPane.OK_OPTION)
					return false;					
			}
			updateDims();
		}
		return true;
	}
	
	//--------------------------------------------------------
	// getMeasures()
	//--------------------------------------------------------
	public MDMeasure[] getMeasures()
	{
		// Collects every MDMeasure user object in preorder across the whole tree; returns null
		// rather than an empty array when there are none, which callers test for.
		Object		userObject;
		MDMeasure[]	measures	= null;
		Vector		nodes		= new Vector();
		
		for (Enumeration enmt = m_dmtnRoot.preorderEnumeration(); enmt.hasMoreElements();)
		{
			userObject = ((DefaultMutableTreeNode) enmt.nextElement()).getUserObject();
			if (userObject instanceof MDMeasure)
				nodes.addElement(userObject);
		}
		
		if (nodes.size() > 0)
		{
			measures = new MDMeasure[nodes.size()];
			nodes.copyInto(measures);
		}
		
		return measures;
	}
	
	//--------------------------------------------------------
	// getDimensions()
	//--------------------------------------------------------
	public MDDimension[] getDimensions()
	{
		// Same preorder collection as getMeasures, for dimension user objects; null when there are
		// none.
		Object		userObject;
		MDDimension[]	dims		= null;
		Vector		nodes		= new Vector();
		
		for (Enumeration enmt = m_dmtnRoot.preorderEnumeration(); enmt.hasMoreElements();)
		{
			userObject = ((DefaultMutableTreeNode) enmt.nextElement()).getUserObject();
			if (userObject instanceof MDDimension)
				nodes.addElement(userObject);
		}
		
		if (nodes.size() > 0)
		{
			dims = new MDDimension[nodes.size()];
			nodes.copyInto(dims);
		}
		
		return dims;
	}
	
	//--------------------------------------------------------
	// getHierarchies()
	//--------------------------------------------------------
	public MDHierarchy[] getHierarchies()
	{
		// Same collection again for hierarchy nodes, which sit under their dimension nodes; null
		// when there are none.
		Object		userObject;
		MDHierarchy[]	hiers		= null;
		Vector		nodes		= new Vector();
		
		for (Enumeration enmt = m_dmtnRoot.preorderEnumeration(); enmt.hasMoreElements();)
		{
			userObject = ((DefaultMutableTreeNode) enmt.nextElement()).getUserObject();
			if (userObject instanceof MDHierarchy)
				nodes.addElement(userObject);
		}
		
		if (nodes.size() > 0)
		{
			hiers = new MDHierarchy[nodes.size()];
			nodes.copyInto(hiers);
		}
		
		return hiers;
	}
	
	//--------------------------------------------------------
	// getHiddenDimensions()
	//--------------------------------------------------------
	private MDDimension[] getHiddenDimensions(MDDimension[] visDims)
	{
		// Returns the union dimensionality of the measures in the tree minus the dimensions given
		// as visible, matched by unique ID. Example: measures spanning A, B and C with A and C
		// visible give [B]. Null results when the dimensionality call throws, returns null, or
		// returns an empty array.
		MDDimension[]	hiddenDims		= null;
		MDDimension[]	dimensions		= null;
		MDMeasure[]		measures		= getMeasures();
		try
		{
			// Any exception from the metadata call, not only metadata errors, makes the method
			// return null.
			dimensions = m_queryBuilder.getMetadataManager().dimensionalityOfMeasures(measures, "Union");
		}
		catch (Exception e)
		{
			return null;
		}
		
		Vector		hiddenNodes		= new Vector();
		boolean		blnFound		= false;
		if (dimensions != null) 
		{
			for (int i=0; i < dimensions.length; i++)
			{
				MDDimension dim = dimensions[i];
				blnFound = false;
				
				// if the dim is not null and visible then not hidden
				if (visDims != null)
					for (int j=0; j < visDims.length; j++)
					{
						blnFound = dim.getUniqueID().equals(visDims[j].getUniqueID());
						if (blnFound)
							break;
					}
				
				if (!blnFound)
					hiddenNodes	.addElement(dim);
					
				// The result array is rebuilt on each pass, so after the last pass it holds every
				// hidden dimension found.
				hiddenDims = new MDDimension[hiddenNodes.size()];
				hiddenNodes.copyInto(hiddenDims);					
			}
		}
		return hiddenDims;
	}
	
	//--------------------------------------------------------
	// createMemberStep()
	//--------------------------------------------------------
	private MemberStep createMemberStep(MDMeasure[] measures, String dName)
	{
		// Builds an initial step on the named dimension with action 0 whose members are the
		// measures' unique IDs; if setting the action or initial flag fails, the error is reported
		// and the step is still returned.
		MemberStep mstep = new MemberStep(dName);
		try 
		{
			mstep.setAction(0);
			mstep.setInitial(true);					
		} 
		catch (InvalidStepArgException exception) 
		{
			m_queryBuilder.getErrorHandler().error(exception, getClass().getName(), "createMemberStep");
		}
		if (measures != null)
		{
			Vector sMembers = new Vector();
			for (int k=0; k < measures.length; k++)
				sMembers.addElement(measures[k].getUniqueID());
			mstep.addMembers(sMembers);
		}
		return mstep;
	}

	//--------------------------------------------------------
	// updateMeasureDimension()
	//--------------------------------------------------------
	private void updateMeasureDimension(MDMeasure[] measures)
	{
		// Replaces all steps of the measure dimension's selection with one member step listing the
		// measures in the tree; if that selection is null, nothing is changed.
		String dName = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getMeasureDimension("dimName");
		Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dName);
		if (selection != null) 
		{
			selection.removeAllSteps();
			MemberStep mstep = createMemberStep(measures, dName);
			selection.addStep(mstep);
			m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(selection);
		}
	}

	//--------------------------------------------------------
	// updateDims()
	//--------------------------------------------------------
	public void updateDims()
	{
		// Does nothing unless a tree change has been recorded since the last write-back. The order
		// is: measure selection, then query dimensions and layout measures, then visible and
		// hidden dimensions, then each dimension's hierarchy.
		if (m_blnChanged)
		{
			// get measures
			MDMeasure[] measures = getMeasures();
			
			// add selected measures to measure dimension selection
			updateMeasureDimension(measures);			
				
			// set measures visually
			MDMeasure[] query_measures = null;
			if (measures != null)
			{
				// Shallow copy: the new array holds the same MDMeasure objects.
				query_measures = new MDMeasure[measures.length];
				for (int idx = 0; idx < measures.length; idx++) 
					query_measures[idx] = measures[idx];
			}
			// With no measures in the tree, neither updateDimensions nor the layout's measure list
			// is called here.
			if (query_measures != null)
			{
				String[] arr = new String[query_measures.length];
				for (int i=0; i < query_measures.length; i++)
					arr[i] = query_measures[i].getUniqueID();
				m_queryBuilder.getSelectedQueryAccess().getQueryAccess().updateDimensions(arr);
				m_queryBuilder.getLayoutAccess().setMeasures(arr);
			}
			
			MDDimension[] visDims = getDimensions();
			
			// set visible dimensions visually
			m_queryBuilder.getSelectedQueryAccess().maintainHiddenDimensions(QueryBuilderUtils.convertToUniqueID(visDims), false);
			
			// inject hidden dimensions
			MDDimension[] hiddenDims = getHiddenDimensions(visDims);
			// The builder's hidden-dimension flag is set in either case, so it is cleared when no
			// dimensions are hidden.
			boolean blnHasHiddenDims = (hiddenDims != null) && (hiddenDims.length > 0);
			m_queryBuilder.setHasHiddenDimensions(blnHasHiddenDims); 
			if (blnHasHiddenDims)
				m_queryBuilder.getSelectedQueryAccess().maintainHiddenDimensions(QueryBuilderUtils.convertToUniqueID(hiddenDims), true);
				
			// update selections to reflect current hierarchy
			Vector dims = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getDimensions("dimName");
			if (dims != null)
			{
				String hierarchyID = null;
				Enumeration enmt = dims.elements();
				while (enmt.hasMoreElements()) 
				{
					String dimID = (String) enmt.nextElement();
					// Dimensions with no hierarchy node in the tree keep the hierarchy their
					// selection already has.
					hierarchyID = getHierarchy(m_dmtnRoot, dimID);
					if (hierarchyID != null)
					{
						Selection sel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dimID);
						sel.setHierarchy(hierarchyID);
						m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(sel);
					}
				}
			}
			// Cleared only after every write above, so a second call with no tree edit in between
			// does nothing.
			m_blnChanged = false;
		}
	}

	//--------------------------------------------------------
	// processTreeChange()
	//--------------------------------------------------------
	private void processTreeChange()
	{
		// Ignored while populateTree is rebuilding the tree.
		if (m_blnBusy)
			return;
		
		m_blnChanged = true; 
		
		// get list of dimensions
		String[] uniqIDs = null;
		// uniqIDs stays null when the tree has no measures, and that null is passed on to
		// updateDimensions.
		MDMeasure[] measures = getMeasures();
		if (measures != null)
		{
			uniqIDs = new String[measures.length];
			for (int i=0; i < measures.length; i++)
				uniqIDs[i] = measures[i].getUniqueID();
		}

		// notify queryaccess
		m_queryBuilder.getSelectedQueryAccess().getQueryAccess().updateDimensions(uniqIDs);
		
		// have measures 
		updateEnabled();
		
		// update dimension tabs
		m_queryBuilder.updateDimensionPanels(false);
	}
	
	//--------------------------------------------------------
	//	updateEnabled()
	//--------------------------------------------------------
	private void updateEnabled()
	{
		// Tells listeners whether the dimensions step should be enabled, based on whether the
		// tree's dimensions are related to its measures.
		if (m_itemsPanel != null)
		{
			boolean blnEnabled = QueryBuilderUtils.areDimensionsRelated(getMeasures(), getDimensions(), true, m_queryBuilder.getErrorHandler());			
			m_itemsPanel.firePanelStateEvent("dimensions", blnEnabled);
		}
	}
	
	//--------------------------------------------------------
	// getDefaultValidationHierarchy()
	//--------------------------------------------------------
	private MDHierarchy getDefaultValidationHierarchy(MetadataManager mgr, MDMeasure[] measures, MDDimension dim)
	{
		// Looks up the default validation hierarchy that the helper gives for the dimension under
		// the given measures; a null manager or dimension, or a failed lookup, gives null.
		if ((mgr != null) && (dim != null))
		{
			try
			{
				String validationHierarchyID = QueryBuilderUtils.getDefaultValidationHierarchyID(measures, dim.getUniqueID());
				return mgr.getHierarchyByUniqueID(validationHierarchyID);
			}
			catch (MetadataManagerException mme) { return null; }
		}
		else
			return null;
	}

	//--------------------------------------------------------
	// getDefaultHierarchy()
	//--------------------------------------------------------
	public MDHierarchy getDefaultHierarchy(MDDimension mddim)
	{
		// Tries the hierarchy in the dimension's current selection first. If it fails the public
		// isValid(Object, boolean, boolean) overload, with alert and confirm off so no dialog
		// appears, it falls back to the default validation hierarchy and then to the dimension's
		// default. A metadata failure returns whatever was found so far.
		MDHierarchy hier = null;
		try 
		{
			if (mddim == null)
				return null;
			Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(mddim.getUniqueID());
			if (selection != null)
				hier = m_metadataManager.getHierarchyByUniqueID(selection.getHierarchy());
			if (!isValid(hier, false, false))
			{
				hier = getDefaultValidationHierarchy(m_metadataManager, getMeasures(), mddim);
				if (hier == null)
					hier = mddim.getDefaultHierarchy();
			}
		}
		catch (MetadataManagerException e) {}
		return hier;
	}
	
	//--------------------------------------------------------
	// verifyNodes()
	//
	// make sure that if dimension is in right pane that there is
	// always a valid hierarchy
	//--------------------------------------------------------
	private void verifyNodes()
	{
		// Only direct children of the root are checked. Each dimension node with no children gets
		// a default hierarchy, inserted through the hierarchy path of insertNode, which validates
		// it and may show a dialog.
		for (Enumeration enmt = m_dmtnRoot.children(); enmt.hasMoreElements();)
		{
			Object obj = enmt.nextElement();
			if (obj instanceof DefaultMutableTreeNode)
			{
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) obj;
				MDObject mdObj = Utils.getMDObject(node);
				if ((mdObj != null) && (mdObj instanceof MDDimension))
					// if a dimension and has no children
					if (node.getChildCount() == 0)
					{
						MDHierarchy defaultHier =  getDefaultHierarchy((MDDimension) mdObj);
						if (defaultHier != null)
							insertNode(new DefaultMutableTreeNode(defaultHier));
					}
			}
		}
	}
	
	//--------------------------------------------------------
	// insertItems()
	//--------------------------------------------------------
	public void insertItems(Object[] objects)
	{
		// After the base insert, dimensions get default hierarchies before the change is
		// processed, so the hierarchy state is complete when dimension panels refresh.
		super.insertItems(objects);
		verifyNodes();
		processTreeChange();
	}
	
	//--------------------------------------------------------
	// removeSelectedItems()
	//--------------------------------------------------------
	public void removeSelectedItems()
	{
		// Every removal goes through processTreeChange so the query and panel state follow the
		// tree.
		super.removeSelectedItems();
		processTreeChange();
	}

	//--------------------------------------------------------
	// removeAllItems()
	//--------------------------------------------------------
	public void removeAllItems()
	{
		// Inside populateTree this call is ignored because m_blnBusy is set.
		super.removeAllItems();
		processTreeChange();
	}
	
	//--------------------------------------------------------
	// getSelectedItems()
	//--------------------------------------------------------
	public Object[] getSelectedItems()
	{
		// Keeps only measure, calculation and dimension nodes. When dimensions are being added, it
		// also includes dimensions in the tree that the helper reports as orphaned by the selected
		// measures and calculations, given the unselected ones, unless they are already selected.
		// Results follow tree order.
		Object[] objs = super.getSelectedItems();
		objs = keepFilter(objs, new String[] {"Measure", "Calculation", "Dimension"});
		
		// add orphaned dimensions when the addDimensions flag is true
		if ((objs != null) && (objs.length > 0) && (m_itemsPanel.m_blnAddDims)) 
		{
			// TODO: For efficiency could probably combine the following	2 steps
			
			// all measure, calculation and dimension nodes in the tree
			Object[] nodes = keepFilter(super.getAllItems(), new String[] {"Measure", "Calculation", "Dimension"});
			// mdobjs matches nodes index for index, which the final loop uses to map matched
			// objects back to their tree nodes.
			MDObject[] mdobjs = stripNodes(nodes);
			
			// build list of mdobjects that are selected based on filtered nodes
			Vector mdobjVec = Utility.copyArrayToVector(stripNodes(keepFilter(super.getSelectedItems() , new String[] {"Measure", "Calculation"})));

			// selected dimensions
			Vector dims = Utility.copyArrayToVector(stripNodes(keepFilter(super.getSelectedItems() , new String[] {"Dimension"})));

			// all dimensions in the tree
			Vector allDims = Utility.copyArrayToVector(getDimensions());
			
			// start with all measures from the tree, remove selected measures, then pick out orphaned dims
			Vector allMeas = Utility.copyArrayToVector(getMeasures());
			// Removal uses equals, leaving only the measures that stay in the tree when the
			// selected ones are removed.
			for (int i=0; i<mdobjVec.size();i++)
				allMeas.removeElement(mdobjVec.elementAt(i));
			MDDimension[] orphans = QueryBuilderUtils.getOrphanedDimensions((MDMeasure []) mdobjVec.toArray(new MDMeasure[mdobjVec.size()]),
																						(MDMeasure []) allMeas.toArray(new MDMeasure[allMeas.size()]),
																							m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler());
			// keep orphans that are in the tree but not already selected
			Vector rets = new Vector();
			// An orphan is kept only if it is in the tree and not already selected, so no
			// dimension appears twice.
			for (int i=0; i<orphans.length; i++)
			{
				boolean enabled = allDims.contains(orphans[i]);
				if (enabled)
					if (!dims.contains(orphans[i]))
						rets.addElement(orphans[i]);
			}
			
			// build resulting objs array
			Object[] rets2 = new Object[mdobjVec.size() + dims.size() + rets.size()];
			// Walks all filtered tree nodes in order and keeps those whose object is a selected
			// item or a kept orphan, so the result follows tree order, not selection order.
			if (rets2.length > 0)
			{
				int index = 0;
				for (int i=0; i<mdobjs.length;i++)
				{
					MDObject mdobj = mdobjs[i];
					if (mdobjVec.contains(mdobj) || dims.contains(mdobj) || rets.contains(mdobj))
						rets2[index++] = nodes[i];
				}
			}
			return rets2;
		}
		return objs;
	}
	
	//--------------------------------------------------------
	// stripNodes()
	//--------------------------------------------------------
	private MDObject[] stripNodes(Object[] nodes)
	{
		// Maps each node to its MD object, replacing it with the metadata manager's object for the
		// same object ID when that lookup succeeds. Non-node entries become null. The output has
		// the same length and order as the input; null or empty input gives null.
		MDObject [] objs = null;
		if ((nodes != null) && (nodes.length > 0)) 
		{
			objs = new MDObject[nodes.length];
			for (int i=0; i<nodes.length; i++)
			{
				MDObject mdobj = null;
				if ((nodes[i] != null) && (nodes[i] instanceof DefaultMutableTreeNode))
				{
					mdobj = Utils.getMDObject(nodes[i]);
					try 
					{
						// A failed lookup is ignored and the tree's own object is kept.
						MDObject realObj = m_queryBuilder.getMetadataManager().getMDObjectByID(mdobj.getObjectID());
						if (realObj != null)
							mdobj = realObj;
					}
					catch (MetadataManagerException mme) 
					{
					}
				}					
				objs[i] = mdobj;
			}
			
		}
		return objs;
	}
	
	//--------------------------------------------------------
	// addNotify()
	//--------------------------------------------------------
	public void addNotify() 
	{
		// Once the panel is attached, listeners get the current dimensions-enabled state from the
		// tree's contents.
		super.addNotify();
		updateEnabled();
	}
}
