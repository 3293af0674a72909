package oracle.sysman.emSDK.client.integration;

import java.util.HashMap;
import java.util.Vector;

/**
 * The node types that applications integrate into a console runtime's trees: each type's
 * NodeInfo and, under each parent type, the types of its integrated children, in the order
 * registered.
 */
public class Registration
{
  /**
   * One registration per client runtime, made on first request and never removed.
   */
  private static final HashMap s_instances = new HashMap();

  private final HashMap m_nodeInfo = new HashMap();
  private final HashMap m_childTypes = new HashMap();

  private Registration()
  {
  }

  public static Registration getInstance(ClientRuntime clientRuntime)
  {
    synchronized (s_instances)
    {
      Registration registration = (Registration)s_instances.get(clientRuntime);
      if (registration == null)
      {
        registration = new Registration();
        s_instances.put(clientRuntime, registration);
      }
      return registration;
    }
  }

  /** Registers info's type as a child of parentType (null: only the type's info). */
  public synchronized void register(String parentType, NodeInfo info)
  {
    // A type registered again replaces its info, but keeps its place among each parent's children.
    m_nodeInfo.put(info.type, info);
    if (parentType != null)
    {
      Vector children = (Vector)m_childTypes.get(parentType);
      if (children == null)
      {
        children = new Vector();
        m_childTypes.put(parentType, children);
      }
      // Duplicates are skipped, so each parent's list keeps the order of first registration.
      if (!children.contains(info.type))
        children.addElement(info.type);
    }
  }

  public synchronized NodeInfo getNodeInfo(String type)
  {
    return (NodeInfo)m_nodeInfo.get(type);
  }

  /** The types integrated under parentType, or null when there are none. */
  public synchronized String[] getChildNodeTypes(String parentType)
  {
    Vector children = (Vector)m_childTypes.get(parentType);
    // An empty list also gives null, so callers need check only for null, never for length zero.
    if (children == null || children.isEmpty())
      return null;
    String[] types = new String[children.size()];
    // The array is a copy, so callers may change it without touching the registry.
    children.copyInto(types);
    return types;
  }
}
