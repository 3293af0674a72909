/*
 * Stateless marker, and each instance in a Menu list becomes a separator.
 */
package oracle.olap.app.actions.data;

public class MenuSeparator {

	public MenuSeparator() {
	}
}
