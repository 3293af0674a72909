/*
 * Replacement for the outside library type oracle.aurora.ejb.persistence.BeanIdentifier (the vendor's Java VM inside its database, not served by any
 * registry): what identifies a kept entity bean.
 */
package oracle.aurora.ejb.persistence;

public interface BeanIdentifier
{
}
