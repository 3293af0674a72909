/*
 * Declares no members, so it inherits everything from PersistenceGUIBundle_en, and through it
 * PersistenceGUIBundle.
 */
package oracle.dss.persistence.gui.resource;

public class PersistenceGUIBundle_en_US extends PersistenceGUIBundle_en
{
}
