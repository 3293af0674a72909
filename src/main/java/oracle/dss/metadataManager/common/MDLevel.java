package oracle.dss.metadataManager.common;

import oracle.dss.metadataUtil.PropertyBag;

/**
 * This class represents metadata of a level.
 * It includes parent and all relative information of the level.
 */
public class MDLevel extends MDObject {

    /**
     * constructor
     */
    public MDLevel() {
        super();
        setObjectType("Level");
    }

    /**
     * constructor
     */
    public MDLevel(MetadataManagerServices m, String name, MDObject parent) {
        super(m, name, parent);
        setObjectType("Level");
    }

    /**
     * get hierarchy
     * @return MDHierarchy
     * @throws MetadataManagerException 
     */
    public MDHierarchy getHierarchy() throws MetadataManagerException {
        // Throws ClassCastException if the parent is anything but an MDHierarchy, so a level must
        // be created under a hierarchy.
        return (MDHierarchy) super.getParent();
    }

    /**
     * get attributes
     * @return MDAttribute[]
     * @throws MetadataManagerException 
     */
    public MDAttribute[] getAttributes() throws MetadataManagerException {
        MDObject rel[] = getRelatives("Attribute");
        return MDAttribute.getAttributeArray(rel);
    }
    /**
     * set attributes
     * @param rel
     */
    public int setAttributes(MDAttribute[] rel) {
        // A null or empty array changes nothing and returns 0; otherwise 1 is returned whatever
        // each setRelative call reports.
        if(rel==null || rel.length==0) return 0;
        for(int i=0; i<rel.length; i++) {
            setRelative(rel[i], "Attribute");
        }
        return 1;
    }

    /**
     * get PropertyValue
     * @return String
     */
    public String getDataType() {
        return getStrPropertyValue("Data Type");
    }
    /**
     * set PropertyValue
     * @param dataType
     * @return int
     */
    public int setDataType(String dataType) {
        // Only these seven names are accepted, matched case-sensitively; null or any other value,
        // such as "int", leaves the property unchanged and returns 0.
        if("Boolean".equals(dataType) || "Short".equals(dataType) || "Integer".equals(dataType) || "Long".equals(dataType) || "Float".equals(dataType) || "Double".equals(dataType) || "String".equals(dataType)) {
            setStrPropertyValue("Data Type", dataType, 16);
            return 1;
        }
        return 0;
    }

    /**
     * change the object array to an MDLevel array
     * @param oarr
     * @return MDLevel[]
     */
    public static MDLevel[] getLevelArray(MDObject oarr[]) {
        // A null array maps to null; null elements stay null, but any element that is not an
        // MDLevel throws ClassCastException.
        if(oarr==null) return null;
        MDLevel M[] = new MDLevel[oarr.length];
        for(int i=0; i<oarr.length; i++) M[i] = (MDLevel)oarr[i];
        return M;
    }
    /**
     * change the propertybag[] array to an MDLevel array
     * @param parr
     * @return MDLevel[]
     */
    public static MDLevel[] getLevelArray(PropertyBag parr[]) {
        if(parr==null) return null;
        MDLevel M[] = new MDLevel[parr.length];
        // Each bag must really be an MDLevel instance, otherwise the cast fails.
        for(int i=0; i<parr.length; i++) M[i] = (MDLevel)parr[i];
        return M;
    }

    /**
     * set and get the current member
     */
    public void setCurrentMember(String member) {
        this.setStrPropertyValue("Current Member", member);
    }
    public String getCurrentMember() {
        return this.getStrPropertyValue("Current Member");
    }
    
}
