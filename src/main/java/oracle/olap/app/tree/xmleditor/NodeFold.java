/*
 * Mutable bean holding a node string, a target string and an editable flag.
 */
package oracle.olap.app.tree.xmleditor;

/**
 * Xml node fold helper class
 * 
 *
 */
public class NodeFold {

	private String node;
	private String to;
	private boolean editable;

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * Only YES or TRUE, in any case, set the flag; other values never clear it, and null throws.
	 */
	public void setEditable(String editable) {
		if (editable.equalsIgnoreCase("YES") || editable.equalsIgnoreCase("TRUE")) {
			this.editable = true;
		}
	}

	public boolean isEditable() {
		return editable;
	}
}
