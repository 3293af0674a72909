/*
 * Collects label, fold and hide entries in three growable lists, filled by the add methods and
 * read back through the getters.
 */
package oracle.olap.app.tree.xmleditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Xml editor class
 * 
 *
 */
public class XMLEditor
{
    /**
     * The lists are public and the getters hand back the live lists, so outside changes alter this
     * editor's state; duplicates and nulls are kept.
     */
    public List<NodeLabel> nodeLabels = new ArrayList<NodeLabel>();
	public List<NodeFold> nodeFolds = new ArrayList<NodeFold>();
	public List<NodeHide> nodeHides = new ArrayList<NodeHide>();

	public void addNodeLabel(NodeLabel label) {
		nodeLabels.add(label);
	}

	public List<NodeLabel> getNodeLabels() {
		return nodeLabels;
	}

	public void addNodeFold(NodeFold fold) {
		nodeFolds.add(fold);
	}

	public List<NodeFold> getNodeFolds() {
		return nodeFolds;
	}

	public void addNodeHide(NodeHide hide) {
		nodeHides.add(hide);
	}

	public List<NodeHide> getNodeHides() {
		return nodeHides;
	}
}
