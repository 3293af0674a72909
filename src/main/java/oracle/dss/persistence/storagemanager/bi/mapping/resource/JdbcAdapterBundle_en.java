package oracle.dss.persistence.storagemanager.bi.mapping.resource;

/**
 * English resource bundle; all messages are inherited from JdbcAdapterBundle.
 */
public class JdbcAdapterBundle_en extends JdbcAdapterBundle
  {
  /* en, en_US intentionally empty */
  }
