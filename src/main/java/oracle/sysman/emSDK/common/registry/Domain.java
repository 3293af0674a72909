package oracle.sysman.emSDK.common.registry;

import java.util.Vector;

/**
 * A management server the client may log on to, kept in the object registry as the value of the
 * key "/domains/<n>" (n = 0, 1 ...): the server's host name.
 */
public class Domain
{
  static final String DOMAINS_KEY = "/domains";

  private final String m_serverName;

  public Domain(String serverName)
  {
    m_serverName = serverName;
  }

  public String getServerName()
  {
    return m_serverName;
  }

  /** The domains of the registry, in key order. */
  public static Domain[] getDomains(ObjectRegistry registry)
    throws UnexpectedRegistrySchemaException, RegistryException
  {
    Entry[] entries;
    try
    {
      entries = registry.getSubtree(DOMAINS_KEY);
    }
    catch (InvalidKeyException e)
    {
      throw new RegistryException(e.getMessage());
    }
    // Sorted by key text, so the order does not depend on the registry's own order.
    java.util.Arrays.sort(entries, new java.util.Comparator()
    {
      public int compare(Object a, Object b)
      {
        return ((Entry)a).key.compareTo(((Entry)b).key);
      }
    });
    Vector domains = new Vector();
    for (int i = 0; i < entries.length; i++)
    {
      String value = entries[i].val;
      // One blank value fails the whole list rather than being skipped.
      if (value == null || value.trim().length() == 0)
        throw new UnexpectedRegistrySchemaException("No server for the domain " + entries[i].key);
      domains.addElement(new Domain(value.trim()));
    }
    Domain[] result = new Domain[domains.size()];
    domains.copyInto(result);
    return result;
  }

  /** Keeps these domains in the registry, in this order, in place of those it had. */
  public static void setDomains(ObjectRegistry registry, Domain[] domains)
    throws RegistryException
  {
    Domain[] old;
    try
    {
      old = getDomains(registry);
    }
    catch (UnexpectedRegistrySchemaException e)
    {
      // An unreadable list counts as empty, so no old keys are removed.
      old = new Domain[0];
    }
    // Writing 2 domains over 4 first removes /domains/2 and /domains/3; every remove and put saves
    // the file.
    for (int i = domains.length; i < old.length; i++)
      registry.remove(DOMAINS_KEY + "/" + i);
    for (int i = 0; i < domains.length; i++)
      registry.put(DOMAINS_KEY + "/" + i, domains[i].getServerName());
  }

  public String toString()
  {
    return m_serverName;
  }
}
