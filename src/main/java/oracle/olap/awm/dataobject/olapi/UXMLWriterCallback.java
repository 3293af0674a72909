package oracle.olap.awm.dataobject.olapi;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLWriterCallback;
import oracle.olapi.metadata.mapping.ObjectMap;
import oracle.olapi.syntax.SyntaxObject;

/**
 * This class is used to invoke custom XML export filter
 * It can used in two ways: 1)One is using name list and
 * in this using name the attribute will be suppressed
 * 2) We can override the suppressOwnerName to customize
 * the ownerDB value of a metaobject
 *
 */
public class UXMLWriterCallback implements XMLWriterCallback {

    public UXMLWriterCallback(String schemaNameInMappings,
                              List<String> suppressAttributeNames) {
        m_schemaNameInMappings = schemaNameInMappings;
        suppressAttributes = suppressAttributeNames;
    }

    /**
     * Names must match exactly. A null list throws NullPointerException.
     */
    public boolean suppressXMLAttribute(BaseMetadataObject mo, String name,
                                        String value) {
        return suppressAttributes.contains(name);
    }

    /**
     * Only ObjectMap owners are affected. NONE_MAPPED_QUALIFIED suppresses the owner and
     * ALL_MAPPED_QUALIFIED keeps it. Any other setting, including NON_OWNER_MAPPED_QUALIFIED, uses
     * defaultSuppress. A null setting throws NullPointerException for ObjectMap.
     */
    public boolean suppressOwnerName(BaseMetadataObject mo, String ownerName,
                                     SyntaxObject ownerSO,
                                     boolean defaultSuppress) {
        if (mo instanceof ObjectMap) {
            if (m_schemaNameInMappings.equalsIgnoreCase(NONE_MAPPED_QUALIFIED)) {
                return true;
            } else if (m_schemaNameInMappings.equalsIgnoreCase(ALL_MAPPED_QUALIFIED)) {
                return false;
            }
        }
        return defaultSuppress;
    }

    private String m_schemaNameInMappings;
    public static final String NON_OWNER_MAPPED_QUALIFIED =
        "NON_OWNER_MAPPED_QUALIFIED";
    public static final String ALL_MAPPED_QUALIFIED = "ALL_MAPPED_QUALIFIED";
    public static final String NONE_MAPPED_QUALIFIED =
        "NONE_MAPPED_QUALIFIED";


    private List<String> suppressAttributes;
}
