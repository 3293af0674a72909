/*
 * Adds no entries, so English lookups get ConnectionServerBundle's messages unchanged.
 */
package oracle.dss.connection.server.resource;

public class ConnectionServerBundle_en extends ConnectionServerBundle
{
}
