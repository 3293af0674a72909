/*
 * A US-English bundle whose lookups fall back through `_en` to the base table.
 */
package oracle.dss.gridView.gui.resource;

public class GridviewGUIBundle_en_US extends GridviewGUIBundle_en {

}
