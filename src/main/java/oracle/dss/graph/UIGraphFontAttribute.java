/*
 * Gives a graph element access to its UIGraphFont settings.
 */
package oracle.dss.graph;


public interface UIGraphFontAttribute {
    public UIGraphFont getUIGraphFont();
}
