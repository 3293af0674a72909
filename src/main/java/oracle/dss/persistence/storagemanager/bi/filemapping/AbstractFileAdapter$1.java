/*
 * Declares an empty, package-private class with no fields or methods.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping;

class AbstractFileAdapter$1
{
}
