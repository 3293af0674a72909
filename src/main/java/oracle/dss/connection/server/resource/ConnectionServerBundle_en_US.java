/*
 * Adds no entries, so en_US lookups resolve through the English bundle.
 */
package oracle.dss.connection.server.resource;

public class ConnectionServerBundle_en_US extends ConnectionServerBundle_en
{
}
