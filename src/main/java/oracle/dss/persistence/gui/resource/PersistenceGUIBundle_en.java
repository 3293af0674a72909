/*
 * Declares no members, so it inherits everything from PersistenceGUIBundle unchanged.
 */
package oracle.dss.persistence.gui.resource;

public class PersistenceGUIBundle_en extends PersistenceGUIBundle
{
}
