package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.queryBuilder.stepView.ConditionStepView;
import oracle.dss.queryBuilder.stepView.StepNode;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.RangeStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.selection.step.TwoMeasNumStep;

/**
 * This class implements the steps panel for defining Conditions.
 */
public class ConditionsPanel extends StepTreeShuttlePanel 

{
	private HierLevelComponent m_hierLevelComponent = null;
  
	private static ImageIcon m_icon = null;
    
	private Selection m_condSelection = null;
    
	// Tree nodes of the conditions currently loaded
	private Vector m_vCondNodes = null;
    
	// The following DefaultMutableTreeNode's are for storing top level group nodes
	DefaultMutableTreeNode m_topBotGroupNode = null;
	DefaultMutableTreeNode m_exceptionGroupNode = null;
	DefaultMutableTreeNode m_rangeGroupNode = null;
	DefaultMutableTreeNode m_hierarchyGroupNode = null;
	DefaultMutableTreeNode m_matchGroupNode = null;
    
	private static String m_strCondIntro = null;
    
	// Internationalized Strings for the group node types
	private static String m_strTopBotGroupNode = null;
	private static String m_strExceptionGroupNode = null;
	private static String m_strRangeGroupNode = null;
	private static String m_strHierarchyGroupNode = null;
	private static String m_strMatchGroupNode = null;
    
	/**
 	* Class constructor for a panel that shows the Steps (Levels or 
 	* ConditionSteps) in a selection.
 	*
 	* @param qb the QueryBuilder associated with this panel
 	*/
	public ConditionsPanel(QueryBuilder qb, String strTab) 
	{
		// super runs first, so m_scrollPane and m_Tree exist before initConditionPanel uses them.
		super(qb, strTab, false);
		initConditionPanel();

		// These labels are static, so every new panel reassigns them for all instances. loadSteps
		// reads the group labels only when it first creates a group node.
		m_strCondIntro = QueryBuilder.getIntlString("strCondIntro");

		//initialize the Internationalized Strings for the group node types
		m_strExceptionGroupNode = QueryBuilder.getIntlString("titleExceptionGroupNode");		
		m_strTopBotGroupNode = QueryBuilder.getIntlString("titleTopBotGroupNode");
		m_strRangeGroupNode = QueryBuilder.getIntlString("titleRangeGroupNode");
		m_strHierarchyGroupNode = QueryBuilder.getIntlString("titleHierarchyGroupNode");
		m_strMatchGroupNode = QueryBuilder.getIntlString("titleMatchGroupNode");        
	}
    /**
 	* Set the currently selected dimension.  
 	*
 	* @param dim the name of the dimension
 	*/
	public void setCurrentDimension(String dim)
	{
		super.setCurrentDimension(dim);

		// When the panel is inactive the old node list is dropped. The hier-level listener then
		// cannot update nodes that belong to the previous dimension.
		if(m_blnIsActive == false)
			m_vCondNodes = null;

		if (m_hierLevelComponent != null)
		{
			ConditionStep defaultstep = null;

			m_queryBuilder.getMetadataManager();  
			try {
				// If the default step cannot be fetched, the error goes to the error handler and
				// the component receives a null step.
				defaultstep = (ConditionStep) m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getDefaultStep(dim, 
				  null, true, null, 1).getStep();
			} catch (Exception e) {
				m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "setCurrentDimension");
			}

			m_hierLevelComponent.setConditionStep(defaultstep);
		}


	}
	/**
	* Initialize this panel.
	*/
	protected void initPanel()  
	{
		super.initPanel();

		EmptyAction act = new EmptyAction();
		// These bindings replace any Ctrl+Up/Ctrl+Down binding already on the tree, under both
		// focus conditions, so steps cannot be moved with the keyboard here.
		m_Tree.registerKeyboardAction(act, KeyStroke.getKeyStroke(KeyEvent.VK_UP, ActionEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_Tree.registerKeyboardAction(act, KeyStroke.getKeyStroke(KeyEvent.VK_UP, ActionEvent.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		m_Tree.registerKeyboardAction(act, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, ActionEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_Tree.registerKeyboardAction(act, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, ActionEvent.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}
	/**
	* Initialize the Conditions panel.
 	*/
	private void initConditionPanel()
	{
		m_icon = new ImageIcon(Utils.getImageResource(QueryBuilder.class, "images/condition.gif"));

		add(m_scrollPane, BorderLayout.CENTER);

		// Single selection matches getSelectedItems, which reads only one selection path and
		// returns at most one step.
		m_Tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	}
    /**
	* Enable/Disable this panel and show to the user.
	*
	* @param active true if this panel is active, false otherwise
	* @return true if active, false if not
	*/
	public boolean setActive(boolean active) 
	{
		if (active == true)
			revalidate();

		return super.setActive(active);
	}
    /**
	* Refresh the steps from the selection.
	*/
	public void reloadSteps()
	{ 
		Object [] nodes = getAllItems();

		// Nothing is reloaded until the tree holds at least one node that has children.
		if (nodes == null || nodes.length == 0)
			return;

		if (nodes[0] == null)
			return;

		if (((DefaultMutableTreeNode)nodes[0]).getChildCount() == 0) 
			return;

		m_queryBuilder.getQAUtil().getAvailableConditionSelection(m_currentDimension);
		m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension).getHierarchy();

		loadSteps();
	}
    /**
	* Load the Conditions for this dimension into the condition tree.
	*/
	protected void loadSteps() 
	{
		if (m_currentDimension == null)
			return;

		Utils.setParentWindowCursor(this, Frame.WAIT_CURSOR );  

		// The tree is cleared before rebuilding. The group nodes are created again on each load
		// and attached by the isNodeChild check below.
		removeAllItems();
		m_topBotGroupNode = m_exceptionGroupNode = m_rangeGroupNode = m_hierarchyGroupNode = m_matchGroupNode = null;

		if (m_queryBuilder.isConditionGroupingEnabled())
			m_Tree.setShowsRootHandles(true);
		else
			m_Tree.setShowsRootHandles(false);

		// A fresh list each load means GlobalHierLevelListener only touches nodes of the current
		// dimension.
		m_vCondNodes = new Vector();

		// add each step defined for a dimension
		m_condSelection = m_queryBuilder.getQAUtil().getAvailableConditionSelection(m_currentDimension);

		if (m_condSelection != null)
		{
			for (int i = 0; i < m_condSelection.getStepCount(); i++)
			{
				ConditionStep curStep = (ConditionStep) m_condSelection.getStep(i);

				if (m_cmbAction != null)
				{
					try 
					{
						// Every step takes the action currently shown in the combo. An invalid
						// setting is only printed, and the step keeps its old action.
						curStep.setAction(StepView.getActionSetting((String)m_cmbAction.getSelectedItem()));
					} catch (InvalidStepArgException e) 
					  {
						System.out.println("Invalid Action setting: " + e);
					}
				}

				StepNode curStepNode = new StepNode(curStep, m_queryBuilder, m_blnSelected, isEnabled());
				curStepNode.setIcon(m_icon);

				DefaultMutableTreeNode curNode = new DefaultMutableTreeNode(curStepNode);

				m_vCondNodes.addElement(curNode);

				// Without grouping, steps are added flat to the root in selection order.
				if (!m_queryBuilder.isConditionGroupingEnabled())
					super.addNode(curNode, false);
				else
				{
					DefaultMutableTreeNode thisGroupTypeNode = null;

					if (curStep instanceof TopBottomStep || curStep instanceof TopBottomSumStep)
					{
						if (m_topBotGroupNode == null)
							m_topBotGroupNode = new DefaultMutableTreeNode(m_strTopBotGroupNode);

						thisGroupTypeNode = m_topBotGroupNode;
					}

					else if (curStep instanceof MeasValStep || curStep instanceof MeasValRangeStep
								|| curStep instanceof TwoMeasNumStep  || curStep instanceof TwoMeasNumRangeStep)
					{
						if (m_exceptionGroupNode == null)
							m_exceptionGroupNode = new DefaultMutableTreeNode(m_strExceptionGroupNode);

						thisGroupTypeNode = m_exceptionGroupNode;
					}

					else if (curStep instanceof RangeStep || curStep instanceof RangeTimeStep 
								|| curStep instanceof FirstLastStep)
					{
						if (m_rangeGroupNode == null)
							m_rangeGroupNode = new DefaultMutableTreeNode(m_strRangeGroupNode);

						thisGroupTypeNode = m_rangeGroupNode;
					}

					else if (curStep instanceof AllStep || curStep instanceof BasicFamilyStep)
					{
						if (m_hierarchyGroupNode == null)
							m_hierarchyGroupNode = new DefaultMutableTreeNode(m_strHierarchyGroupNode);

						thisGroupTypeNode = m_hierarchyGroupNode;
					}

					else if (curStep instanceof MatchStep || curStep instanceof AttributeStep)
					{
						if (m_matchGroupNode == null) 
							m_matchGroupNode = new DefaultMutableTreeNode(m_strMatchGroupNode);

						thisGroupTypeNode = m_matchGroupNode;
					}

					// A group node is added to the root only the first time a step of its kind
					// appears in this load.
					if (!m_root.isNodeChild(thisGroupTypeNode))
						super.addNode(thisGroupTypeNode, false);

					// Appending at getChildCount keeps the selection order inside each group;
					// nodeStructureChanged then refreshes that group's display.
					m_treeModel.insertNodeInto(curNode, thisGroupTypeNode, thisGroupTypeNode.getChildCount());
					m_treeModel.nodeStructureChanged(thisGroupTypeNode);
				}
			}
		}

		Utils.setParentWindowCursor(this, Frame.DEFAULT_CURSOR);
	}
    /**
	* Get the currently selected condition step.
	*
	* @return an array of objects representing the items selected
	*/
	public Object[] getSelectedItems() 
	{
		Step[] items = null;

		TreePath path = m_Tree.getSelectionPath();

		if (path != null)
		{
	
			Step curStep = TreeUtils.getStep((DefaultMutableTreeNode)path.getLastPathComponent(), m_queryBuilder);
			// When the selected node yields no step, the result is null rather than an empty
			// array.
			if (curStep == null) return items;

			ConditionStep step = (ConditionStep) curStep;
			items = new Step[1];
			items[0] = step;
		}

		return items;
	}
	/**
	 * Get the icon that identifies this panel.  The ConditionsPanel has 
	 * no icon.
	 *
	 * @return null
	 */    
	public ImageIcon getImageIcon()
	{
		return null;
	}
    /**
	* Get the title for the panel.
	* @return the title
	*/
	public String getTitle()
	{
		return QueryBuilder.getIntlString("titleConditions");
	}
	/**
	* This is an inner class defined to handle events when the user picks
 	* another action.
 	*/
    
	private class ActionItemListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent ie)
		{
			// A combo change fires DESELECTED for the old item and SELECTED for the new one. Only
			// the new item is applied.
			if(ie.getStateChange() == ItemEvent.SELECTED) 
			{
				int action = StepView.getActionSetting((String)ie.getItem());

				if (m_condSelection != null)
				{
					for (int i = 0; i < m_condSelection.getStepCount(); i++)
					{
						ConditionStep curStep = (ConditionStep) m_condSelection.getStep(i);
						ConditionStepView csv = (ConditionStepView) m_queryBuilder.getStepViewManager().getStepView(curStep);

						try 
						{
							curStep.setAction(action);
							// The long description is regenerated because it reflects the step's
							// action.
							csv.generateLongDesc(curStep);
						} catch (InvalidStepArgException e) 
						  {
							System.out.println("Invalid Action setting: " + e);
						}
					}
				}
			}
		}
	}
	/**
	* This is an inner class defined to handle HierLevel changed events for 
	* each of the steps associated with the selected dimension.
	*/
    
	private class GlobalHierLevelListener implements HierLevelListener
	{
		public void hierLevelChanged(HierLevelEvent hle)
		{
			// The list is null before the first load and after deactivation, so the event is then
			// ignored.
			if (m_vCondNodes != null)
			{
				Enumeration elem = m_vCondNodes.elements();
				while (elem.hasMoreElements())
				{
					DefaultMutableTreeNode curNode = (DefaultMutableTreeNode) elem.nextElement();
					StepNode curStepNode = TreeUtils.getStepNode(curNode, m_queryBuilder);
					if(curStepNode == null) continue;

					ConditionStep curStep = (ConditionStep) curStepNode.getStep();
					ConditionStepView csv = (ConditionStepView) curStepNode.getStepView();

					csv.updateStepHierLevel(hle, curStep);

					// A node is refreshed after its step's hierarchy or level changes, so its
					// label shows the new setting.
					m_treeModel.nodeStructureChanged(curNode);
				}
			}
		}
	}
    /**
	* Determine if this panel should be enabled.  In the case of the 
	* conditions list panel, there is no property to disable.
	*
	* @return true if this panel should be enabled, false otherwise
	*/
	public boolean isSelectableItemPresent()
	{
		// This panel always reports that no selectable item is present.
		return false;
	}
}
