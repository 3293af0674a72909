/*
 * Defines an empty subclass, so this English variant behaves exactly like DataviewGUIBundle.
 */
package oracle.dss.dataView.gui.resource;

public class DataviewGUIBundle_en extends DataviewGUIBundle {
}
