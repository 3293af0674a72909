/*
 * Replacement for the outside library type oracle.aurora.transaction.OraclePrimaryXid (the vendor's Java VM inside its database, not served by any
 * registry): the identifier of a transaction of that database.
 */
package oracle.aurora.transaction;

public interface OraclePrimaryXid extends javax.transaction.xa.Xid
{
}
