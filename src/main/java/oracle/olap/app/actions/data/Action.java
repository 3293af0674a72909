package oracle.olap.app.actions.data;

/**
 * Maps an action name to the ActionHandler class that handles it.
 */
public class Action {
	/**
	 * The name that a MenuItem's action refers to, bound from the XML.
	 */
	private String name;
	private String className;

	public Action() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}
}
