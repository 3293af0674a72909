package oracle.dss.persistence.storagemanager.bi.resource;

/**
 * Defines an English language bundle of messages for the US locale.
 */
public class BIStorageManagerBundle_en_US extends BIStorageManagerBundle_en {
}
