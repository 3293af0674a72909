/*
 * Replacement for the outside library type oracle.jdbc.dcn.DatabaseChangeRegistration (the database vendor's JDBC
 * extensions, not served by any registry): a registration for notices of changes in the database; no database here sends them.
 */
package oracle.jdbc.dcn;

/**
 * This interface is empty here, whereas the vendor's interface has registration id and listener
 * methods.
 */
public interface DatabaseChangeRegistration
{
}
