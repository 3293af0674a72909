/*
 * Reads and sets a UIGraph's type as a type and subtype pair, lists its types, reports combination
 * and point types, and takes a locale.
 */
package oracle.dss.graph;


import java.util.Locale;
import java.util.Vector;

public interface GraphTypeConverter {
    public GraphTypeAndSubtype getTypeAndSubtype(UIGraph graph);
    public Vector getTypes();
    public boolean isCombinationType(UIGraph graph);
    public boolean isPointType();
    public void setLocale(Locale locale);
    public void setTypeAndSubtype(UIGraph graph, GraphTypeAndSubtype typeAndSubtype);
}
