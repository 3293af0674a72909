package oracle.olap.app.actions.data;

/**
 * One entry of a Menu: the text shown and the name of the action it raises. An item without
 * text is shown as a separator.
 */
public class MenuItem {
	/**
	 * When this is left null, the item is shown as a separator.
	 */
	private String text;
	private String action;

	public MenuItem() {
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}
}
