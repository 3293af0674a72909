/*
 * Declares nothing, so English lookups use what ConnectionClientBundle supplies.
 */
package oracle.dss.connection.client.resource;

public class ConnectionClientBundle_en extends ConnectionClientBundle
{
}
