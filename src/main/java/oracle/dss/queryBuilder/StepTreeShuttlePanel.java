package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.queryBuilder.stepView.StepEditor;
import oracle.dss.queryBuilder.stepView.StepNode;
import oracle.dss.queryBuilder.stepView.StepRenderer;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.step.Step;

// ************************************************************************
/**
 * This abstract class implements behavior for a shuttle panel using a
 * JTree object.  Each child class should provide its own implementation.
 *
 *
 */
public abstract class StepTreeShuttlePanel extends ShuttlePanel
{
	// **********************************************************************
	// STATE
	// **********************************************************************
	protected String m_currentDimension;
	// Swing objects.
	protected JTree				m_Tree;
	protected JScrollPane		m_scrollPane;
	protected DefaultMutableTreeNode	m_root;
	protected DefaultTreeModel	m_treeModel;
	// Editing.
	protected StepEditor			m_stepEditor;		// Editor which creates/uses an editor dlg.
	protected DefaultTreeCellRenderer	m_stepRenderer;		// Renderer.

	// Controls.
	protected JComboBox m_cmbAction = null;		// Add/Keep/Remove combo box.

	// Control actions.
	protected ActionListener	m_editingAction;				// Editor dlg.
	protected ActionListener	m_selectUpAction;				// Up/Down buttons.
	protected ActionListener	m_selectDownAction;
	protected ActionListener	m_traverseLeftAction;
	protected ActionListener	m_traverseRightAction;

	protected boolean		m_blnSelected;
	protected boolean		m_blnIsActive;
	protected boolean		m_blnSelectionChanged;
	// **********************************************************************
	// LOCALS
	// **********************************************************************
	private class OverrideValueChangedTreeSelectionModel extends DefaultTreeSelectionModel
	{
		/**
		 * Listeners always get a FOCUS_LOST event from this panel before the selection-change
		 * event, for every selection change.
		 */
		protected void fireValueChanged(TreeSelectionEvent e)
		{
			fireFocusEvent(new FocusEvent(StepTreeShuttlePanel.this,
				FocusEvent.FOCUS_LOST));
			super.fireValueChanged(e);
		}
	};

	private static String m_strAdd = QueryBuilder.getIntlString("strAdd");
	private static String m_strKeep = QueryBuilder.getIntlString("strKeep");
	private static String m_strRemove = QueryBuilder.getIntlString("strRemove");
	static final int ROW_HEIGHT = 18;
	// **********************************************************************
	// CONSTRUCTOR
	// **********************************************************************
	/**
	 * Constructor.
	 *
	 * @param aQueryBuilder
	 * @param aStrDimension
	 * @param ablnSelected
	 */
	public StepTreeShuttlePanel(QueryBuilder aQueryBuilder,
		String aStrDimension, boolean ablnSelected)
	{
		super(aQueryBuilder);
		// This runs before initPanel, so m_Tree and m_root are still null when removeAllItems is
		// reached. loadSteps is not called here because the panel is not yet active.
		setCurrentDimension(aStrDimension);
		m_blnSelected = ablnSelected;
		initPanel();
	}
	// **********************************************************************
	// APIs
	// **********************************************************************
	// **********************************************************************
	// APIs - Special to this class
	// **********************************************************************
	/**
	 * Init this panel.
	 */
	protected void initPanel()
	{
		m_root = new DefaultMutableTreeNode();
		m_Tree = new CustomTree(m_root, this);
		((CustomTree)m_Tree).setManualSortGuiEnabled(m_blnSelected);
		m_Tree.setSelectionModel(new OverrideValueChangedTreeSelectionModel());
		MouseAdapter mouseListener = new MouseAdapter()
			{
			public void mouseClicked(MouseEvent e)
			{
			// The closest path, kept only when the click's y falls inside its row, finds the row
			// under the click wherever the click falls across the row, not only on the node's label.
			TreePath path = m_Tree.getClosestPathForLocation(e.getX(), e.getY());
			Rectangle bounds = (path != null) ? m_Tree.getPathBounds(path) : null;
			if (bounds == null || e.getY() < bounds.y || e.getY() >= bounds.y + bounds.height)
			{
				path = null;
			}
				m_Tree.startEditingAtPath(path);
			}
			};
		m_Tree.addMouseListener(mouseListener);

		m_Tree.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				fireFocusEvent(new FocusEvent(StepTreeShuttlePanel.this,
					FocusEvent.FOCUS_GAINED));
			}
		});

		// We create and set the cell editor if we are enabled.
		m_stepEditor = new StepEditor(m_queryBuilder);
		// The editor is created even when disabled, so setEnabled(true) can install it later.
		boolean blnEnabled = isEnabled();
		m_Tree.setEditable(blnEnabled);
		if (blnEnabled)
		{
			m_Tree.setCellEditor(m_stepEditor);
		}
		m_stepRenderer = new StepRenderer();
		m_Tree.setCellRenderer(m_stepRenderer);
		// Put the tree in a scroll pane.
		m_treeModel = (DefaultTreeModel) m_Tree.getModel();
		m_scrollPane = new JScrollPane(m_Tree);

		// Both listeners keep the open editor panel as wide as the visible area after a scroll or
		// a resize.
		m_scrollPane.getHorizontalScrollBar().addMouseListener(new HorizontalScrollBarMouseListener());
		m_scrollPane.addComponentListener(new ScrollPaneComponentListener());

		add(m_scrollPane, BorderLayout.CENTER);
		m_Tree.getAccessibleContext().setAccessibleName(getTitle());

	}
	/**
	 * Resize the main pane of the currently-editing tree node.
	 */
	public void resizeMainPnlToFitVisible()
	{
		if (m_Tree.getEditingPath() != null)
		{
			TreePath path = m_Tree.getEditingPath();
			// Get the user object from the item.
			StepView stepView =  TreeUtils.getStepView((DefaultMutableTreeNode)path.getLastPathComponent(),
				m_queryBuilder);
			if (stepView != null)
			{
				JPanel jpanel = stepView.getMainPnl();
				Rectangle rVisible = m_Tree.getVisibleRect();
				// Width runs from the node's left edge to the right edge of the visible area, e.g.
				// visible x 40, width 300, node x 60 gives 280.
				int width = (rVisible.x + rVisible.width -
								   m_Tree.getPathBounds(path).x);
				int height = m_Tree.getRowHeight();
				jpanel.setSize(new Dimension(width, height));
				jpanel.revalidate();
			}
		}
	}

	/**
	 * Load the given step into the tree.
	 *
	 * @param aStep
	 */
	protected void loadStep(Step aStep)
	{
		// Whether the node is editable is fixed by isEnabled at load time, not updated by later
		// setEnabled calls.
		StepNode node = new StepNode(aStep, m_queryBuilder, m_blnSelected, isEnabled());
		DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(node);
		addNode(treeNode, false);
	}
	/**
	 * Load steps.  This is implemented differently by subclasses,
	 * so it is abstract here.
	 */
	protected abstract void loadSteps();

	/**
	 * Add the given node to the tree.
	 *
	 * @param aDefaultMutableTreeNode
	 */
	protected void addNode(DefaultMutableTreeNode aDefaultMutableTreeNode,
		boolean ablnStartEditing)
	{
		// Add and edit it.
		m_treeModel.insertNodeInto(aDefaultMutableTreeNode, m_root,
			m_root.getChildCount());
		// This refreshes the whole tree structure, not just the inserted row.
		m_treeModel.nodeStructureChanged(m_root);
		if (ablnStartEditing)
		{
			TreePath path = new TreePath(m_treeModel.getPathToRoot(
				aDefaultMutableTreeNode));
			m_Tree.startEditingAtPath(path);
		}
	}
	/**
	 * Construct and return the UI control for the action.
	 *
	 * @return The action control.
	 */
	protected JComboBox createActionControl()
	{
		m_cmbAction = new JComboBox();
		m_cmbAction.addItem(m_strAdd);
		m_cmbAction.addItem(m_strKeep);
		m_cmbAction.addItem(m_strRemove);
		// The combo box is fixed at its preferred size so the layout cannot stretch or shrink it.
		Dimension size = m_cmbAction.getPreferredSize();
		m_cmbAction.setMinimumSize(size);
		m_cmbAction.setMaximumSize(size);
		// The default action index must lie in 0 to 2 and follow the Add, Keep, Remove order of
		// the items above.
		m_cmbAction.setSelectedIndex(m_queryBuilder.getDefaultAction());
		return m_cmbAction;
	}
	/**
	 * Registers the move up and move down keys.
	 */
	protected void registerKeyboardActions()
	{
		// Create listeners, then register them.
		ActionListener listenerUp = new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				moveSelectedNode(true);
				}
			};
		ActionListener listenerDown = new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				moveSelectedNode(false);
				}
			};
		// Ctrl+Up and Ctrl+Down work while focus is anywhere inside this panel.
		registerKeyboardAction(listenerUp, KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_MASK),
			JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(listenerDown, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK),
			JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	/**
	 * Sets the data for this shuttle; children will load
	 * the combo boxes and tree in accordance with its dim.
	 *
	 * @param aStrDimension The dimension name.
	 */
	public void setCurrentDimension(String aStrDimension)
	{
		// A null current dimension always counts as a change, even when the new value is also
		// null. An equal name does nothing.
		if (m_currentDimension == null || !m_currentDimension.equals(aStrDimension))
		{
			m_currentDimension = aStrDimension;
			m_blnSelectionChanged = true;
			// No change if active, but if this is inactive, it will reload
			// the next time the dim is set while this entity is active.
			removeAllItems();
			if (m_blnIsActive)
			{
				loadSteps();
			}
		}
	}
	/**
	 * Returns the current dimension.
	 *
	 * @return The current dimension.
	 */
	public String getCurrentDimension()
	{
		return m_currentDimension;
	}
	/**
	 * Enable/disable the component.
	 *
	 * @param ablnEnabled
	 */
	public void setEnabled(boolean ablnEnabled)
	{
		super.setEnabled(ablnEnabled);
		// m_Tree is null until initPanel has run.
		if (m_Tree != null)
		{
			m_Tree.clearSelection();

			m_Tree.setEditable(ablnEnabled);
			if (ablnEnabled)
			{
				m_Tree.setCellEditor(m_stepEditor);
			}
		}
	}
	//***************************************************************************
	// getSelectedStep
	//***************************************************************************
	/**
	 * Return the selected Step.
	 * @return
	 */
	public Step getSelectedStep()
	{
		Step step = null;
		if (m_Tree.getSelectionCount() > 0)
		{
			// Only the lead selection path is used, even when several rows are selected.
			step = TreeUtils.getStep((DefaultMutableTreeNode)
									  m_Tree.getLeadSelectionPath().getLastPathComponent(),
									  m_queryBuilder);
		}
		return step;
	}


	//***************************************************************************
	// getSelectedItems
	//***************************************************************************
	/**
	 */
	public Object[] getSelectedItems()
	{
		Step[] stepArray = null;
		if (m_Tree.getSelectionCount() > 0)
		{
			Step step;
			Object item = null;
			TreePath[] treePaths = m_Tree.getSelectionPaths();
			Vector<Object> treeNodeVector = new Vector<Object>();
			for (int i = 0; i < treePaths.length; i++)
			{
				// Get the step of the tree node and add it to the vector.
				step = TreeUtils.getStep((DefaultMutableTreeNode)
										   treePaths[i].getLastPathComponent(),
										   m_queryBuilder);
				if (step != null)
				{
					treeNodeVector.addElement(step);
				}
			}
			if (treeNodeVector.size() > 0)
			{
				stepArray = new Step[treeNodeVector.size()];
				treeNodeVector.copyInto(stepArray);
			}
		}
		// This clears the selection and cancels editing as a side effect. It returns null, not an
		// empty array, when no selected node holds a step.
		clearSelection();
		return stepArray;
	}
	//***************************************************************************
	// getItems
	//***************************************************************************
	/**
	 */
	public Object[] getAllItems()
	{
		return TreeUtils.getNodes(m_root);
	}

	//***************************************************************************
	// insertItems
	//***************************************************************************
	/**
	 */
	public void insertItems(Object[] objectArray)
	{
	}

	//***************************************************************************
	// removeSelectedItems
	//***************************************************************************
	/**
	 */
	public void removeSelectedItems()
	{
		if (m_Tree.getSelectionCount() > 0)
		{
			// Get the nodes and remove them from the tree.
			// Note the reverse order.
			TreePath[] treePaths = m_Tree.getSelectionPaths();
			// Removing from the last path to the first keeps the earlier paths pointing at their
			// nodes. i == 0 is the final pass, so reselection happens once, based on the first
			// selected node's index.
			for (int i = treePaths.length - 1; i >= 0; i--)
			{

				// Get the tree node and remove it.
				DefaultMutableTreeNode defaultMutableTreeNode =
					(DefaultMutableTreeNode) treePaths[i]
					.getLastPathComponent();
				DefaultMutableTreeNode defaultMutableTreeNodeParent =
					(DefaultMutableTreeNode) defaultMutableTreeNode.getParent();
				int childIndex = defaultMutableTreeNodeParent.getIndex(
					defaultMutableTreeNode);
				m_treeModel.removeNodeFromParent(defaultMutableTreeNode);
				m_treeModel.nodeStructureChanged(m_root);
				if (i == 0) //Only want to do once
				{
					// Select the child now at the removed position, the previous
					// child if the last one was removed, or the parent if no
					// children are left; edit it if it holds a step.
					DefaultMutableTreeNode dmtNode = null;
					if (defaultMutableTreeNodeParent.getChildCount() == 0)
					{
						dmtNode = defaultMutableTreeNodeParent;
					}
					else
					{
						// Example: with children A, B, C, removing C at index 2 leaves two
						// children, so index 1 (B) is chosen.
						if (childIndex >= defaultMutableTreeNodeParent.getChildCount())
						{
							dmtNode = (DefaultMutableTreeNode)defaultMutableTreeNodeParent.getChildAt(childIndex - 1);
						}
						else
						{
							dmtNode = (DefaultMutableTreeNode)defaultMutableTreeNodeParent.getChildAt(childIndex);
						}
					}
					TreePath path = new TreePath(m_treeModel.getPathToRoot(dmtNode));
					Object nodeNew = dmtNode.getUserObject();
					// m_root has no user object, so when the root is left with no children,
					// nothing is selected.
					if (nodeNew != null)
					{
						if (nodeNew instanceof StepNode)
						{
							m_Tree.startEditingAtPath(path);
						}
						m_Tree.setSelectionPath(path);
					}
				}
			}
		}
	}
	//***************************************************************************
	// removeAllItems
	//***************************************************************************
	/**
	 */
	public void removeAllItems()
	{
		TreeUtils.removeNodes(m_Tree, m_root);
	}
	//**************************************************************************
	// editNodeInDialog
	//**************************************************************************
	/**
	 */
	protected void editNodeInDialog() throws DataUtilException
	{

		// open the dialog
		TreePath path = m_Tree.getEditingPath();
		if (path != null)
		{
			StepView stepView =  TreeUtils.getStepView((DefaultMutableTreeNode)
				path.getLastPathComponent(), m_queryBuilder);
			if (stepView != null)
			{
				stepView.showEditDialog();
			}
		}
	}
	//**************************************************************************
	// clearSelection
	//**************************************************************************
	/**
	 */
	public void clearSelection()
	{
		if (m_Tree != null)
		{
			m_Tree.clearSelection();
			// cancel any editing as well...
			m_Tree.cancelEditing();
		}
	}
	//**************************************************************************
	// getTree
	//**************************************************************************
	/**
	 */
	public JTree getTree()
	{
		return m_Tree;
	}

	//**************************************************************************
	// moveSelectedNode
	//**************************************************************************
	/*
	 * Move the selected node up/down in the tree.
	 * @param ablnIsUp
	 */
	public void moveSelectedNode(boolean ablnIsUp)
	{
		boolean blnUp = ablnIsUp;
		// Get the currently-selected node.
		if (m_Tree.getSelectionCount() > 0)
		{
			DefaultMutableTreeNode currentNode =
				(DefaultMutableTreeNode) m_Tree.getLeadSelectionPath()
				.getLastPathComponent();
			DefaultMutableTreeNode parentNode =
				(DefaultMutableTreeNode) currentNode.getParent();
			// Example of a move: with children A, B, C, moving B up gives B, A, C and moving it
			// down gives A, C, B. The first node cannot move up and the last cannot move down.
			int currentNodeIndex = parentNode.getIndex(currentNode);
			int newIndex = currentNodeIndex;

			/**
			 * Determine if we should shift up or down.
			 */
			if (blnUp)
			{
				if (currentNodeIndex > 0)
				{
					// Not the first one.  Move it up one.
					newIndex = currentNodeIndex - 1;
				}
			}
			else
			{
				// Move the item downward.
				if (currentNodeIndex < (parentNode.getChildCount() - 1))
				{
					newIndex = currentNodeIndex + 1;
				}
			}

			/**
			 * Do it if we have something to do.
			 */
			if (newIndex != currentNodeIndex)
			{
				// Insert it at the new index.
				m_treeModel.insertNodeInto(currentNode, parentNode, newIndex);
				// insertNodeInto on a node that already has this parent detaches it first, so no
				// explicit removal is needed.
				m_treeModel.nodeStructureChanged(m_root);
				// Select the node we just moved.
				TreePath path = new TreePath(m_treeModel.getPathToRoot(
					currentNode));
				Object obj = currentNode.getUserObject();
				// Step rows open their editor rather than only being selected.
				if (obj != null && obj instanceof StepNode)
				{
					m_Tree.startEditingAtPath(path);
				}
				else
				{
					m_Tree.setSelectionPath(path);
				}
			}
		}
   }

	//**************************************************************************
	// setActive
	//**************************************************************************
	/**
	 * Called when the panel is being shown or hidden.
	 *
	 * @param ablnIsActive Whether it's being shown.
	 */
	public boolean setActive(boolean ablnIsActive)
	{
		m_blnIsActive = ablnIsActive;
		// Steps are reloaded only if the dimension changed since the last load. This method always
		// returns true.
		if ((m_blnIsActive == true) && (m_blnSelectionChanged == true))
		{
			loadSteps();
			m_blnSelectionChanged = false;
		}
		return true;
	}

	/**
	 * This class will listen to the horizontal scroll bar of the scroll pane. As soon as the
	 * mouse button is released, this class will resize the main panel of the tree node
	 * being edited.
	 */
	private class HorizontalScrollBarMouseListener extends MouseInputAdapter
	{
		public void mouseReleased(MouseEvent e)
		{
			StepTreeShuttlePanel.this.resizeMainPnlToFitVisible();
		}
	}

	/**
	 * Resizes the main panel of the tree node being edited when the scroll pane is resized.
	 */
	private class ScrollPaneComponentListener extends ComponentAdapter
	{
		public void componentResized(ComponentEvent ce)
		{
			StepTreeShuttlePanel.this.resizeMainPnlToFitVisible();
		}
	}

	public boolean isSelectableItemPresent()
	{
		if (m_treeModel != null)
		{
			Object root = m_treeModel.getRoot();
			// True only when the root has at least one child.
			return m_treeModel.getChildCount(root) > 0;
		}
		return false;
	}
}
