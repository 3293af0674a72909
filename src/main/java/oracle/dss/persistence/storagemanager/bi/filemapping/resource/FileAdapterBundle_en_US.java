/*
 * Adds nothing, so US-English lookups resolve through FileAdapterBundle_en unchanged.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

public class
  FileAdapterBundle_en_US extends FileAdapterBundle_en
{}
;
