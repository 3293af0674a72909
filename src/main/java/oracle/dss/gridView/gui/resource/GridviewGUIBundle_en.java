/*
 * An English-locale bundle that inherits every entry from `GridviewGUIBundle` unchanged.
 */
package oracle.dss.gridView.gui.resource;

public class GridviewGUIBundle_en extends GridviewGUIBundle {

}
