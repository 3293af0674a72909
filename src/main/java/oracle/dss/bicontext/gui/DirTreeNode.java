package oracle.dss.bicontext.gui;

import javax.swing.tree.MutableTreeNode;

/**
 * The interface contains API for the dir tree nodes.
 *
 */
public interface DirTreeNode extends MutableTreeNode, Node
{
	/**
	 * Returns full path of the dir tree node.
	 * 
	 * @return String full path of the dir tree node
	*/
	public String getFullPathName();
	
	/**
	 * Sets full path.
	 *
	 * @param path full path
	 */
	public void setFullPathName(String path);     
	
	/**
	 * Returns true if table tree is loaded, else false.
	 *
	 * @return boolean
	 */
	public boolean isLoaded();
	
	/**
	 * Loads the directory path.
	 */
	public void load();

	/**
	 * Returns the type of the child.
	 *
	 * @return String child.
	 */
	public String getObjectType();
	
	/**
	 * Refreshes the context of this node.
	 */
	public void resetContext();
}
