/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package oracle.dss.metadataManager.server.drivers.ecm;

public class ECMMetadataDriverImpl
{
}
