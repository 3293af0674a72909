/*
 * Gives access to the graph font that a dataview part uses.
 */
package oracle.dss.dataView;


public interface DataviewFontAttribute {
    public oracle.dss.graph.UIGraphFont getDataviewFont();
}
