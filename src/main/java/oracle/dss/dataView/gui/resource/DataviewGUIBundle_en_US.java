/*
 * Defines an empty subclass, so this variant inherits everything from DataviewGUIBundle_en
 * unchanged.
 */
package oracle.dss.dataView.gui.resource;

public class DataviewGUIBundle_en_US extends DataviewGUIBundle_en {
}
