/*
 * Empty subclass, so US English lookups resolve exactly as ConnectionClientBundle_en does.
 */
package oracle.dss.connection.client.resource;

public class ConnectionClientBundle_en_US extends ConnectionClientBundle_en
{
}
