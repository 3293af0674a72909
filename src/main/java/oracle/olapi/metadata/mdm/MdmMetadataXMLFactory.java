package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.MetadataXMLReaderFactory;

/**
 * The factory of the MDM objects read from metadata XML.
 */
final class MdmMetadataXMLFactory extends MetadataXMLReaderFactory
{

}
