/*
 * Adds nothing, so English-locale lookups resolve through FileAdapterBundle's contents.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

public class
  FileAdapterBundle_en extends FileAdapterBundle
{}
;
