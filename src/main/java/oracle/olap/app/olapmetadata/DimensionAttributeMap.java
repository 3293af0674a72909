/*
 * Pairs a dimension attribute with the source expression that supplies its values, as attached to
 * a level's member map.
 */
package oracle.olap.app.olapmetadata;

public class DimensionAttributeMap {
    private DimensionAttribute attribute;
    private String expression;

    public DimensionAttributeMap(DimensionAttribute attribute, String expression) {
        this.attribute = attribute;
        this.expression = expression;
    }

    public DimensionAttribute getAttribute() {
        return attribute;
    }

    public String getExpression() {
        return expression;
    }
}
