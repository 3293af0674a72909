package oracle.olap.app.tree.xmleditor;

/**
 * Xml node label helper class: the name shown for the node at this node path.
 */
public class NodeLabel {

	/**
	 * Path of the node the label is for; null until set.
	 */
	private String node;
	/**
	 * Name shown for that node; null until set.
	 */
	private String label;

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
