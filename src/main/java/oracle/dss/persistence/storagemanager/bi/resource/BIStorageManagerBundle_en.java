package oracle.dss.persistence.storagemanager.bi.resource;

/**
 * Defines an English language bundle of messages.
 */
public class BIStorageManagerBundle_en extends BIStorageManagerBundle {
}
