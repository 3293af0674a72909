/*
 * Empty US-English bundle; lookups use contents inherited through MDMConnectionDriverBundle_en.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

public class MDMConnectionDriverBundle_en_US extends MDMConnectionDriverBundle_en {
}
