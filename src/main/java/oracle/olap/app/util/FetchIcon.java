/*
 * Declares a lookup that returns an Icon for a given path string.
 */
package oracle.olap.app.util;

import javax.swing.Icon;

public interface FetchIcon {
	Icon getIcon(String path);
}
