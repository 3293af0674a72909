package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.MetadataXMLReaderFactory;

/**
 * The factory of the deployment objects read from metadata XML.
 */
final class DeploymentMetadataXMLFactory extends MetadataXMLReaderFactory
{

}
