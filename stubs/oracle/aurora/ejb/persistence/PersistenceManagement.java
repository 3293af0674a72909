/*
 * Replacement for the outside library type oracle.aurora.ejb.persistence.PersistenceManagement (the vendor's Java VM inside its database, not served by any
 * registry): what that database's EJB container calls to keep entity beans; the program implements it for the container, which is not here.
 */
package oracle.aurora.ejb.persistence;

public interface PersistenceManagement
{
}
