package oracle.dss.metadataManager.common;

import oracle.dss.metadataUtil.UserObject;

/**
 * This class deals with creating of an MDObject or MDComponent, and setting its common properties
 */
public class MDObjectFactory {

    /**
     * create an MDObject
     * @param type
     * @param parent
     * @param saxType
     * @param name
     * @param metadataServices
     * @param uobj
     * @param uKey
     * @return MDObject
     */
    public static MDObject makeMDObject(String type, MDObject parent, String saxType, String name, MetadataManagerServices metadataServices,
                                        UserObject uobj, String uKey) {
        MDObject rels = null;
        // Only "Selection" and "Measure" get their own classes; every other type, including
        // unknown ones, becomes an MDComponent that still carries the given type name. A null type
        // throws NullPointerException here.
        if (type.equals("Selection")) {
            rels = new MDSelection();
        } else if (type.equals("Measure")) {
            rels = new MDMeasure();
        } else {
            rels = new MDComponent();
        }
        return setCommonProperties(rels, type, parent, saxType, name, metadataServices, uobj, uKey);
    }


    public static MDObject setCommonProperties(MDObject rels, String type, MDObject parent, String saxType, String name,
                                                MetadataManagerServices metadataServices, UserObject uobj, String uKey) {
        // A null object comes back as null with nothing set; otherwise every common property goes
        // onto the same instance that is returned.
        if (rels != null) {
            rels.setObjectType(type);
            rels.setParent(parent);
            rels.setDriverType(saxType);
            rels.setName(name);
            rels.setMetadataManagerServices(metadataServices);
            rels.addUserObject(uKey, uobj);
        }
        return rels;
    }

}
