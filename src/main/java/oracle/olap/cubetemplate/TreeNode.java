package oracle.olap.cubetemplate;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class overrides DefaultMutableTreeNode in such a way as to populate itself
 * properly with the data returned from the template files.
 */
public class TreeNode extends DefaultMutableTreeNode {
	private final ObjectType type;
	private final boolean selected;
	private final boolean directory;
	private final String parentName;

	/**
	 * Creates a new TreeNode with the given parameters.
	 * 
	 * @param value the name of the object node.
	 * @param type the type of object represented by this node.
	 * @param selected a boolean that indicates whether the given node is selected.
	 */
	public TreeNode(String value, ObjectType type, boolean selected) {
		// These constructors leave the parent name null, and it counts in equals.
		this(value, null, type, selected, false);
	}

	/**
	 * Creates a new TreeNode with the given parameters.
	 * 
	 * @param value the name of the object node.
	 * @param type the type of object represented by this node.
	 * @param selected a boolean that indicates whether the given node is selected.
	 * @param directory a boolean that indicates whether the given node represents a folder.
	 */
	public TreeNode(String value, ObjectType type, boolean selected, boolean directory) {
		this(value, null, type, selected, directory);
	}

	/**
	 * Creates a new TreeNode with the given parameters.
	 * 
	 * @param value the name of the object node.
	 * @param parentName the name of the parent object.
	 * @param type the type of object represented by this node.
	 */
	public TreeNode(String value, String parentName, ObjectType type) {
		this(value, parentName, type, false, false);
	}

	/**
	 * Creates a new TreeNode with the given parameters.
	 * 
	 * @param value the name of the object node.
	 * @param parentName the name of the parent object.
	 * @param type the type of object represented by this node.
	 * @param selected a boolean that indicates whether the given node is selected.
	 * @param directory a boolean that indicates whether the given node represents a folder.
	 */
	public TreeNode(String value, String parentName, ObjectType type, boolean selected, boolean directory) {
		super(value);
		this.type = type;
		this.selected = selected;
		this.directory = directory;
		this.parentName = parentName;
	}

	/** Returns the object type represented by this node. */
	public ObjectType getType() {
		return type;
	}

	/** Returns the icon for this node based on its object type and whether it is a folder. */
	public Icon getIcon() {
		// type must be non-null.
		return type.getIcon(directory);
	}

	/** Determines whether this node is selected. */
	public boolean isSelected() {
		return selected;
	}

	/** Returns the parent name. */
	public String getParentName() {
		return parentName;
	}

	// two TreeNodes are equal when type, name and parent name match
	public boolean equals(Object o) {
		// A non-TreeNode falls back to the inherited identity equality, which is false for null.
		if (o == null || o instanceof TreeNode == false) {
			return super.equals(o);
		}
		TreeNode that = (TreeNode) o;
		// type is compared by identity. The node value must be non-null or this throws
		// NullPointerException. Two null parent names match. selected and directory are ignored.
		return (type == that.type && userObject.equals(that.userObject) && (parentName == that.parentName || parentName != null
				&& parentName.equals(that.parentName)));
	}
}
