package oracle.sysman.emSDK.client.omsClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import oracle.sysman.emSDK.common.target.Target;

/**
 * Plain stand-in for the management server's target manager (the server, which commands the
 * agents on other machines, is not rebuilt here): it keeps, for this process only, the targets
 * it is told of (their nodes and data), the member targets of group targets, the blackout
 * schedules of each target (as their owner hands them in) and which targets are under total
 * blackout. Nothing reaches an agent.
 */
public class TargetManager
{
  /**
   * These collections are only touched inside synchronized methods, so they need no locking of
   * their own.
   */
  private final HashMap m_members = new HashMap();
  private final HashMap m_blackouts = new HashMap();
  private final HashSet m_totalBlackouts = new HashSet();
  private final Vector m_targets = new Vector();
  private final HashMap m_nodes = new HashMap();
  private final HashMap m_userData = new HashMap();

  private Client m_client = null;

  public TargetManager()
  {
  }

  /** The target manager of a client's session. */
  public TargetManager(Client client)
  {
    m_client = client;
  }

  /** The client whose session this is, or null. */
  public Client getClient()
  {
    return m_client;
  }

  /** Makes the target known, on the node (host) it runs on, with the data its type keeps. */
  public synchronized void addTarget(Target target, Target node, String userData)
  {
    // Adding again keeps the target's place in the list but replaces its node and data. Null data
    // is stored as "", so getUserData can still tell a known target from an unknown one.
    if (!m_targets.contains(target))
      m_targets.addElement(target);
    m_nodes.put(target, node);
    m_userData.put(target, (userData != null) ? userData : "");
  }

  /** The targets known of the type. */
  public synchronized Target[] getTargets(String type)
    throws InternalException
  {
    Vector v = new Vector();
    for (int i = 0; i < m_targets.size(); i++)
    {
      Target t = (Target)m_targets.elementAt(i);
      // A null type throws NullPointerException here; a target whose type is null is skipped.
      if (type.equals(t.type))
        v.addElement(t);
    }
    Target[] result = new Target[v.size()];
    v.copyInto(result);
    return result;
  }

  /** The node the target runs on; an unknown target throws InternalException. */
  public synchronized Target getNode(Target target)
    throws InternalException
  {
    Target node = (Target)m_nodes.get(target);
    // A target added with a null node reads as unknown here too.
    if (node == null)
      throw new InternalException("Unknown target " + target);
    return node;
  }

  /** The data the target's type keeps; an unknown target throws InternalException. */
  public synchronized String getUserData(Target target)
    throws InternalException
  {
    String data = (String)m_userData.get(target);
    if (data == null)
      throw new InternalException("Unknown target " + target);
    return data;
  }

  /** Makes group a group target with these members. */
  public synchronized void setMembers(Target group, Target[] members)
  {
    // The members are copied, so later changes to the array do not show; setting again replaces
    // the whole list.
    Vector v = new Vector();
    for (int i = 0; i < members.length; i++)
      v.addElement(members[i]);
    m_members.put(group, v);
  }

  /** The members of a group target; none for a single target. */
  public synchronized Target[] getMembers(Target target)
  {
    Vector v = (Vector)m_members.get(target);
    Target[] members = new Target[(v != null) ? v.size() : 0];
    if (v != null)
      v.copyInto(members);
    return members;
  }

  /** The group targets that target is a member of. */
  public synchronized Target[] getGroups(Target target)
  {
    Vector groups = new Vector();
    // Every group is scanned; a target listed twice in a group yields that group once. The order
    // follows the HashMap and is unspecified.
    Object[] keys = m_members.keySet().toArray();
    for (int i = 0; i < keys.length; i++)
      if (((Vector)m_members.get(keys[i])).contains(target))
        groups.addElement(keys[i]);
    Target[] result = new Target[groups.size()];
    groups.copyInto(result);
    return result;
  }

  /** The blackout schedules of the target, in the order set; none at first. */
  public synchronized Vector getBlackouts(Target target)
  {
    Vector v = (Vector)m_blackouts.get(target);
    // A copy, so callers may change it without touching the stored schedules.
    return (v != null) ? new Vector(v) : new Vector();
  }

  public synchronized void setBlackouts(Target target, Vector schedules)
  {
    // The schedules are copied; a null vector throws NullPointerException.
    m_blackouts.put(target, new Vector(schedules));
  }

  public synchronized boolean isUnderTotalBlackout(Target target)
  {
    return m_totalBlackouts.contains(target);
  }

  public synchronized void setTotalBlackout(Target target, boolean on)
  {
    // Independent of the blackout schedules: setting schedules never turns this on or off.
    if (on)
      m_totalBlackouts.add(target);
    else
      m_totalBlackouts.remove(target);
  }
}
