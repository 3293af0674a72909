/*
 * A Swing panel that shows either a read-only tree of template objects or a scrollable error text,
 * switching between them with a CardLayout. configure stores the TreeModelHelper, rebuilds the
 * tree from ObjectType.ALL down through the type hierarchy with addNodeList, optionally expands
 * every row, and then shows the tree card. If any of that throws, the message goes to showError
 * instead, which appends it to the error text and shows the error card. clear drops the helper and
 * resets the error text to a localized header, so messages appended later appear below that
 * header.
 */
package oracle.olap.cubetemplate;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.xml.xpath.XPathExpressionException;

import oracle.olap.app.Resources;

public class ObjectPreviewPanel extends JPanel {
	private TreeModelHelper preprocessor;
	
	private static final String ERROR_PANEL = "ERROR PANEL";
	private static final String TREE_PANEL = "TREE PANEL";
	
	private final CardLayout cardLayout;
	private final Resources resources;
	
	private final JTextArea errorTextArea = new JTextArea();
	private final JScrollPane errorScrollPane;

	private final DefaultTreeModel model = new DefaultTreeModel(new DefaultMutableTreeNode(""));
	private final JTree tree = new JTree(model);
	private final JScrollPane dTreeScrollPane = new JScrollPane(tree);
	
	public ObjectPreviewPanel(Resources resources) {
		super(new CardLayout());
		
		// turn off tree selection
		tree.setSelectionModel(new DefaultTreeSelectionModel() {
			@Override
			public void setSelectionPath(TreePath path) {
				return;
			}

			@Override
			public void setSelectionPaths(TreePath[] pPaths) {
				return;
			}
		});
		
		this.cardLayout = (CardLayout) this.getLayout();
		this.resources = resources;

		// When a path is added as selected, its ancestors are expanded so the selected node is
		// visible.
		tree.setExpandsSelectedPaths(true);
		
		tree.setCellRenderer(new TreeCellRenderer() {
			// This is read while the anonymous renderer is being built, before setCellRenderer
			// installs it, so it holds the tree's default renderer; delegating to it keeps the
			// default look and avoids recursion.
			TreeCellRenderer defRenderer = tree.getCellRenderer();

			@Override
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
				Component component = defRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				// Only TreeNode values get their own icon, so the plain DefaultMutableTreeNode
				// root keeps the default icon.
				if(value instanceof TreeNode && component instanceof JLabel)
					((JLabel)component).setIcon(((TreeNode)value).getIcon());
				
				return component;
			}
		});

		dTreeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		errorTextArea.setLineWrap(true);
		errorScrollPane = new JScrollPane(errorTextArea);
		
		this.add(errorScrollPane, ERROR_PANEL);
		this.add(dTreeScrollPane, TREE_PANEL);
	}
	
	public void configure(TreeModelHelper preprocessor, boolean expandAll) {
		try {
			this.preprocessor = preprocessor;
			generateTree();
			
			if(expandAll) {
				tree.expandPath(new TreePath(model.getRoot()));
				// getRowCount is re-read on every pass, so rows revealed by expanding earlier rows
				// are also reached, and the tree ends fully expanded.
				for(int i = 0; i < tree.getRowCount(); i++)
					tree.expandRow(i);
			}
			
			cardLayout.show(this, TREE_PANEL);
		} catch (Exception e) {
			// A null localized message is appended as the text "null".
			showError(e.getLocalizedMessage());
		}
	}
	
	public void showError(String errorMessage) {
		errorTextArea.append(errorMessage + "\n");
		
		// The scroll to the origin is deferred to the event queue so it runs after the appended
		// text has been laid out, leaving the view at the top of the text.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				errorScrollPane.getViewport().setViewPosition(new Point(0,0));
			}
		});
		
		cardLayout.show(this, ERROR_PANEL);
	}
	
	public void clear() {
		preprocessor = null; 
		// The blank line after the header separates it from the messages that showError appends
		// later.
		errorTextArea.setText(resources.getString("READ_FROM_TEMPLATE_DLG.OBJECTS_TAB_ERROR") +"\n\n");
	}
	
	private void generateTree() throws XPathExpressionException {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
		// A fresh root replaces the whole previous tree, so repeated configure calls do not
		// accumulate nodes.
		model.setRoot(root);
		
		ObjectType type = ObjectType.ALL;
		// The empty list makes addNodeList take its null-placeholder path: the type folders hang
		// directly off the root and are queried with a null scope.
		addNodeList(root, new ArrayList<TreeNode>(0), type);
	}

	/**
	 * Returns true only if at least one concrete node was inserted at this level or anywhere below
	 * it. Folders whose subtree stays empty are removed. Example: for ALL, folders WORKSPACE and
	 * MEASURE_FOLDER are added under the root. Each workspace found gets CUBE and DIMENSION
	 * folders, scoped by that workspace's name.
	 */
	private boolean addNodeList(DefaultMutableTreeNode parentNode, List<TreeNode> nodes, ObjectType nodeType) throws XPathExpressionException {
		boolean added = false;
		// A null entry stands for "no concrete parent", so the loop below still runs once and adds
		// the child-type folders at parentNode.
		if(nodes.size() == 0)
			nodes.add( null );
		
		for (TreeNode node : nodes) {
			DefaultMutableTreeNode insertParent = parentNode;
			if(node != null) {
				model.insertNodeInto(node, parentNode, parentNode.getChildCount());
				
				added = true; // Added concrete node
				
				// The folders for this node's child types hang under the node itself rather than
				// beside it.
				insertParent = node;
				if(node.isSelected())
					tree.addSelectionPath( new TreePath(model.getPathToRoot(node)) );
			}
			
			for (ObjectType childType : nodeType.getChildTypes()) {
				
				TreeNode childRoot = new TreeNode(childType.toString(), childType, false, true);
				model.insertNodeInto( childRoot, insertParent, insertParent.getChildCount());
				// Child objects are looked up within the parent object's name. The top level uses
				// a null scope.
				String scope = node == null ? null : node.getUserObject().toString();
				boolean isChildAdded = addNodeList( childRoot,preprocessor.getObjects(childType, scope), childType);
				
				// don't add subtypes that don't exist in the template
				if(!isChildAdded)
					model.removeNodeFromParent(childRoot);
				
				// Any type folder that kept content marks this level as having content, even when
				// this level inserted no concrete node.
				added = added || isChildAdded;
			}
		}
		
		return added;
	}
}
