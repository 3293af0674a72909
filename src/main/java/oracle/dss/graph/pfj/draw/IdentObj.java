package oracle.dss.graph.pfj.draw;

import java.io.Serializable;

import oracle.dss.graph.pfj.ObjClassID;

/**
 * Identifies one drawn object of the chart: its object class (an ObjClassID value), and the
 * series, group, stack and miscellaneous ids that tell apart its instances. An id that does not
 * apply holds NA.
 */
public class IdentObj implements Serializable {
    /** The value of an id that does not apply. */
    public static final int NA = -3;

    /** The identity of the graph as a whole. */
    public static final IdentObj GLOBAL = new IdentObj(ObjClassID.kGLOBAL);

    /**
     * All five fields take part in equals and hashCode; changing one while the id is a hash key
     * leaves it in the wrong bucket.
     */
    public int m_objectID;
    public int m_seriesID;
    public int m_groupID;
    public int m_stackID;
    public int m_miscID;

    public IdentObj(int objectID) {
        this(objectID, NA, NA, NA, NA);
    }

    /**
     * An id of an object drawn as several numbered parts, such as the lines of a grid: with
     * numbered true its misc id starts at 0 instead of NA, so that the parts count on from it
     * with incrMiscID.
     */
    public IdentObj(int objectID, boolean numbered) {
        // With numbered true the first part has misc id 0; incrMiscID(1) then gives 1.
        this(objectID, NA, NA, NA, numbered ? 0 : NA);
    }

    public IdentObj(int objectID, int seriesID) {
        this(objectID, seriesID, NA, NA, NA);
    }

    public IdentObj(int objectID, int seriesID, int groupID) {
        this(objectID, seriesID, groupID, NA, NA);
    }

    public IdentObj(int objectID, int seriesID, int groupID, int stackID, int miscID) {
        m_objectID = objectID;
        m_seriesID = seriesID;
        m_groupID = groupID;
        m_stackID = stackID;
        m_miscID = miscID;
    }

    public IdentObj(IdentObj id) {
        copy(id);
    }

    public void copy(IdentObj id) {
        m_objectID = id.m_objectID;
        m_seriesID = id.m_seriesID;
        m_groupID = id.m_groupID;
        m_stackID = id.m_stackID;
        m_miscID = id.m_miscID;
    }

    public int getObjectID() {
        return m_objectID;
    }

    public int getSeriesID() {
        return m_seriesID;
    }

    public void setSeriesID(int seriesID) {
        m_seriesID = seriesID;
    }

    public int getGroupID() {
        return m_groupID;
    }

    public void setGroupID(int groupID) {
        m_groupID = groupID;
    }

    public int getStackID() {
        return m_stackID;
    }

    public int getMiscID() {
        return m_miscID;
    }

    public void setMiscID(int miscID) {
        m_miscID = miscID;
    }

    /**
     * Adds n to the miscellaneous id, so that the parts of one object get distinct ids.
     */
    public void incrMiscID(int n) {
        m_miscID += n;
    }

    public boolean isOBJECT_NA() {
        return m_objectID == NA;
    }

    public boolean isSERIES_NA() {
        return m_seriesID == NA;
    }

    public boolean isGROUP_NA() {
        return m_groupID == NA;
    }

    public boolean isSeriesRelated() {
        return !isSERIES_NA();
    }

    public boolean isGroupRelated() {
        return !isGROUP_NA();
    }

    public boolean isColorByHeightRelated() {
        // The offset is taken off first, so exceptional variants of the class count too.
        return ObjClassID.stripExceptionalOffset(m_objectID) == ObjClassID.kColorByHeight;
    }

    public boolean isExceptional() {
        return ObjClassID.isExceptional(m_objectID);
    }

    /**
     * Returns a copy of this id with the exceptional offset taken off its object class.
     */
    public IdentObj stripExceptional() {
        // A copy; this id keeps its offset.
        IdentObj id = new IdentObj(this);
        id.m_objectID = ObjClassID.stripExceptionalOffset(m_objectID);
        return id;
    }

    /**
     * Only data risers can be drawn as exceptional.
     */
    public boolean canBeExceptional() {
        // Decided by the text of the method name, so renaming a class in ObjClassID changes the
        // answer.
        return ObjClassID.getObjMethodName(m_objectID).indexOf("Riser") >= 0;
    }

    /**
     * Whether the object is a piece of text: a title, a label or a text object.
     */
    public boolean isText() {
        // A match anywhere in the name counts, as with canBeExceptional.
        String name = ObjClassID.getObjMethodName(m_objectID);
        return name.indexOf("Title") >= 0 || name.indexOf("Label") >= 0 || name.indexOf("Text") >= 0
            || name.indexOf("Footnote") >= 0;
    }

    public boolean isScrollerThumb() {
        // Exceptional variants of the four thumb classes count too.
        int id = ObjClassID.stripExceptionalOffset(m_objectID);
        return id == ObjClassID.kGroupScrollerThumb || id == ObjClassID.kGroupScrollerEditThumb
            || id == ObjClassID.kSeriesScrollerThumb || id == ObjClassID.kSeriesScrollerEditThumb;
    }

    public boolean isLegendScrollerThumb() {
        return ObjClassID.stripExceptionalOffset(m_objectID) == ObjClassID.kLegendScrollerThumb;
    }

    public boolean equals(Object o) {
        if (!(o instanceof IdentObj))
            return false;
        IdentObj id = (IdentObj)o;
        return m_objectID == id.m_objectID && m_seriesID == id.m_seriesID && m_groupID == id.m_groupID
            && m_stackID == id.m_stackID && m_miscID == id.m_miscID;
    }

    public int hashCode() {
        // Combines all five ids, as equals compares all five, so equal ids hash alike.
        return (((m_objectID * 31 + m_seriesID) * 31 + m_groupID) * 31 + m_stackID) * 31 + m_miscID;
    }

    public String toString() {
        // Ids that do not apply show as -3, for example "(-3, -3, -3, 0)" after the method name.
        return ObjClassID.getObjMethodName(m_objectID) + "(" + m_seriesID + ", " + m_groupID + ", "
            + m_stackID + ", " + m_miscID + ")";
    }
}
