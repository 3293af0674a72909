package oracle.sysman.emSDK.common.registry;

import java.util.Vector;

/**
 * Several registries read as one tree, each under its name: key "/Client/a/b" is key "/a/b" of
 * the registry named Client. Registries that are null are skipped.
 */
public class ChainedRegistry
{
  private final RegistryImplementationOperations[] m_registries;

  public ChainedRegistry(RegistryImplementationOperations[] registries)
  {
    m_registries = registries;
  }

  /**
   * The entries under key as the registry it names gives them; the empty key gives every
   * registry's entries.
   */
  public Entry[] getSubtree(String key) throws InvalidKeyException, RegistryException
  {
    if (key == null)
      throw new InvalidKeyException("null key");
    Vector all = new Vector();
    for (int i = 0; i < m_registries.length; i++)
    {
      RegistryImplementationOperations r = m_registries[i];
      if (r == null)
        continue;
      // A key goes to a registry only at a "/" boundary: "/ClientConfig/x" does not match the
      // registry named Client.
      String root = "/" + r.getRegistryName();
      Entry[] entries = null;
      // The empty key and "/" both read all of every registry; keys come back without the
      // registry's name in front.
      if (key.length() == 0 || key.equals("/"))
        entries = r.getSubtree("");
      else if (key.equals(root) || key.startsWith(root + "/"))
        entries = r.getSubtree(key.substring(root.length()));
      if (entries != null)
        for (int j = 0; j < entries.length; j++)
          all.addElement(entries[j]);
    }
    Entry[] result = new Entry[all.size()];
    all.copyInto(result);
    return result;
  }
}
