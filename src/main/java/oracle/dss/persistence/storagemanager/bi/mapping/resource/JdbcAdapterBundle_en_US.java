package oracle.dss.persistence.storagemanager.bi.mapping.resource;

/**
 * Localized resource bundle.
 */
public class JdbcAdapterBundle_en_US extends JdbcAdapterBundle_en
  {
  /* en, en_US intentionally empty */
  }
