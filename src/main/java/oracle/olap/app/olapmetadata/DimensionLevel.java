/*
 * A dimension level holding at most one member map.
 */
package oracle.olap.app.olapmetadata;

public class DimensionLevel extends SubDimension {
    private MemberMap memberMap;

    public DimensionLevel(Dimension dimension, String levelName, String levelDesc) {
        super(dimension, levelName, levelDesc);
    }
    
    /**
     * Replaces any earlier member map rather than adding a second.
     */
    public MemberMap addMemberMap(String longId) {
        memberMap = new MemberMap(longId);
        return memberMap;
    }
    
    public MemberMap getMemberMap() {
        return memberMap;
    }
}
