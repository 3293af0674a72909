package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.MetadataXMLReaderFactory;

/**
 * The factory of the mapping objects read from metadata XML.
 */
final class MappingMetadataXMLFactory extends MetadataXMLReaderFactory
{

}
