package oracle.dss.metadataManager.common;

/**
 * This class represents a member metadata object.
 */
public class MDMemberMetadata extends MDObject {
    /**
     * constructor
     */
    public MDMemberMetadata() {
        super();
        setObjectType("Member Metadata");
    }
    /**
     * constructor
     */
    public MDMemberMetadata(MetadataManagerServices m, String name, MDObject parent) {
        super(m, name, parent);
        setObjectType("Member Metadata");
    }

    
    /**
     * get/set dependency
     * @return MDObject
     * @throws MetadataManagerException 
     */
    public MDObject getDependency() throws MetadataManagerException {
        // Lookup failures surface as MetadataManagerException, so callers must handle it even when
        // no dependency was set.
        return getFirstRelative("Dependency");
    }
    /**
     * get/set dependency
     * @param depen
     * @return int
     */
    public int setDependency(MDObject depen) {
        // A null dependency returns 0 before any relative is touched; otherwise the result of
        // setRelative is passed back unchanged.
        if(depen==null) return 0;
        return setRelative(depen, "Dependency");
    }



    /**
     * get/set property value(not used)
     */
    public String getDependencyType() {
        return null;
    }
    /**
     * get/set property value(not used)
     */
    public int setDependencyType(String saxType) {
        return 0;
    }



    /**
     * get/set property value(not used)
     */
    public String getDataType() {
        return null;
    }
    /**
     * get/set property value(not used)
     */
    public int setDataType(String dataType) {
        return 0;
    }

}
