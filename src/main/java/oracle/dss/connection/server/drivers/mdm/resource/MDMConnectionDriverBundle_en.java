/*
 * Adds nothing; English lookups use the inherited MDMConnectionDriverBundle contents.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

public class MDMConnectionDriverBundle_en extends MDMConnectionDriverBundle {

}
