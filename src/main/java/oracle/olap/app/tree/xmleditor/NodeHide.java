package oracle.olap.app.tree.xmleditor;

/**
 * Xml node hide helper class: the element at this node path gets no tree node of its own.
 */
public class NodeHide {

	/**
	 * Path of the element to hide; null until set.
	 */
	private String node;

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}
}
