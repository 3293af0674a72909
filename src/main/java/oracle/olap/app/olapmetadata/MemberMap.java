/*
 * Maps a level's members to a key expression and collects attribute maps tying attributes to their
 * own expressions; getDataSQL reads the key and the last attribute map.
 */
package oracle.olap.app.olapmetadata;

import java.util.ArrayList;
import java.util.List;

public class MemberMap {
    private String expression;
    private List<DimensionAttributeMap> attributeMaps;

    public MemberMap(String expression) {
        this.expression = expression;
        attributeMaps = new ArrayList<DimensionAttributeMap>();
    }
    
    /**
     * Appends without checking for an existing map of the same attribute.
     */
    public DimensionAttributeMap addAttributeMap(DimensionAttribute attribute, String expression) {
        DimensionAttributeMap map = new DimensionAttributeMap(attribute, expression);
        attributeMaps.add(map);
        return map;
    }
    
    public String getExpression() {
        return expression;
    }

    public List<DimensionAttributeMap> getAttributeMaps() {
        return attributeMaps;
    }
}
