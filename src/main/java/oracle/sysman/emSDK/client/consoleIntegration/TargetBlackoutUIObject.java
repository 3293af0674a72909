package oracle.sysman.emSDK.client.consoleIntegration;

import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.common.target.Target;

/**
 * The blackout periods of a target (or of a group target's members) while the blackout dialog
 * edits them: read from the target manager, changed here, checked and saved back together with
 * the target's total blackout. The periods of the groups the target belongs to come along as
 * inherited ones; they are shown but not saved with the target's.
 */
public class TargetBlackoutUIObject
{
  private final TargetManager m_manager;
  private final Target m_target;
  private final Vector m_items = new Vector();
  /**
   * Ids are given in order from 1 and never reused, even after removeItem, so an id names one
   * period for this object's life.
   */
  private int m_nextId = 1;
  /**
   * Read from the manager once, then changed only through setTotalBlackout until saved.
   */
  private boolean m_totalBlackout;

  public TargetBlackoutUIObject(TargetManager manager, Target target)
  {
    m_manager = manager;
    m_target = target;
    m_totalBlackout = manager.isUnderTotalBlackout(target);
    Vector saved = manager.getBlackouts(target);
    for (int i = 0; i < saved.size(); i++)
    {
      // Each saved period gets a fresh id here; the one it had before is not kept.
      BlackoutUIItem item = new BlackoutUIItem(m_nextId++, (BlackoutUIItem)saved.elementAt(i));
      m_items.addElement(item);
    }
    Target[] groups = manager.getGroups(target);
    for (int g = 0; g < groups.length; g++)
    {
      Vector inherited = manager.getBlackouts(groups[g]);
      for (int i = 0; i < inherited.size(); i++)
      {
        // Group periods come after the target's own and are marked inherited, so saving leaves
        // them out.
        BlackoutUIItem item = new BlackoutUIItem(m_nextId++, (BlackoutUIItem)inherited.elementAt(i));
        item.setInherited(true);
        m_items.addElement(item);
      }
    }
  }

  /** Whether the dialog is for a single target, not a group. */
  public boolean isLaunchedFromTarget()
  {
    // A target with no members counts as a single target.
    return m_manager.getMembers(m_target).length == 0;
  }

  public boolean isUnderTotalBlackout()
  {
    return m_manager.isUnderTotalBlackout(m_target);
  }

  /** Whether a group the target belongs to is under total blackout. */
  public boolean isParentUnderTotalBlackout()
  {
    Target[] groups = m_manager.getGroups(m_target);
    for (int i = 0; i < groups.length; i++)
      if (m_manager.isUnderTotalBlackout(groups[i]))
        return true;
    return false;
  }

  public boolean isAnyTargetUnderTotalBlackout()
  {
    return !getTotalBlackoutTargets().isEmpty();
  }

  /** The group's members that are under total blackout. */
  public Vector getTotalBlackoutTargets()
  {
    Vector targets = new Vector();
    Target[] members = m_manager.getMembers(m_target);
    for (int i = 0; i < members.length; i++)
      if (m_manager.isUnderTotalBlackout(members[i]))
        targets.addElement(members[i]);
    return targets;
  }

  /** Puts the target under total blackout, or takes it out, when saved. */
  public void setTotalBlackout(boolean on)
  {
    m_totalBlackout = on;
  }

  /** The periods, in the order read or added. */
  public Vector getAllItems()
  {
    // A shallow copy: adding to or removing from it leaves this list as it is, but the periods are
    // the same objects.
    return (Vector)m_items.clone();
  }

  public BlackoutUIItem getItem(int id)
  {
    for (int i = 0; i < m_items.size(); i++)
    {
      BlackoutUIItem item = (BlackoutUIItem)m_items.elementAt(i);
      if (item.getID() == id)
        return item;
    }
    return null;
  }

  public BlackoutUIItem getItem(Integer id)
  {
    // A null id finds nothing.
    return (id != null) ? getItem(id.intValue()) : null;
  }

  /** Adds a new period; returns its id. */
  public int addItem()
  {
    BlackoutUIItem item = new BlackoutUIItem(m_nextId++, m_target.name);
    m_items.addElement(item);
    return item.getID();
  }

  /** Adds a new period like the one with the id; returns the new one's id, or -1. */
  public int addItemLike(Integer id)
  {
    BlackoutUIItem like = getItem(id);
    // -1 cannot be a real id, since ids start at 1.
    if (like == null)
      return -1;
    BlackoutUIItem item = new BlackoutUIItem(m_nextId++, like);
    m_items.addElement(item);
    return item.getID();
  }

  public void removeItem(Integer id)
  {
    BlackoutUIItem item = getItem(id);
    if (item != null)
      m_items.removeElement(item);
  }

  /**
   * Checks the periods: each must have a name no other has (case aside), a known frequency, and,
   * unless it starts immediately, an end after its start.
   * @throws InvalidBlackoutPeriodException naming the first period that fails
   * @throws BadParameterException for a frequency other than 1 to 5
   */
  public void validateList()
    throws InvalidBlackoutPeriodException, BadParameterException
  {
    for (int i = 0; i < m_items.size(); i++)
    {
      BlackoutUIItem item = (BlackoutUIItem)m_items.elementAt(i);
      String name = (item.getName() != null) ? item.getName().trim() : "";
      if (name.length() == 0 || !item.isValid())
        throw new InvalidBlackoutPeriodException("The blackout period has no valid name.",
                                                 item.getID());
      // Compares against every earlier period, inherited ones too, so a period may not take a
      // group period's name. The later of the two is the one reported.
      for (int j = 0; j < i; j++)
        if (name.equalsIgnoreCase(((BlackoutUIItem)m_items.elementAt(j)).getName().trim()))
          throw new InvalidBlackoutPeriodException("Another blackout period is named \"" + name +
                                                   "\".", item.getID());
      if (item.getFrequency() < 1 || item.getFrequency() > 5)
        throw new BadParameterException("Unknown blackout frequency " + item.getFrequency());
      // A frequency-1 period starts immediately, so its dates are not compared. An end equal to
      // the start fails.
      if (item.getFrequency() != 1 && !item.getEndDateTime().after(item.getStartDateTime()))
        throw new InvalidBlackoutPeriodException("The blackout period \"" + name +
                                                 "\" ends before it starts.", item.getID());
    }
  }

  /**
   * Saves the periods and the total blackout of the target.
   * @throws InvalidBlackoutPeriodException when a period is not valid; nothing is saved then
   */
  public void saveBlackoutSchedules()
    throws InvalidBlackoutPeriodException
  {
    try
    {
      validateList();
    }
    catch (BadParameterException e)
    {
      // -1 because the frequency failure names no period id.
      throw new InvalidBlackoutPeriodException(e.getMessage(), -1);
    }
    Vector saved = new Vector();
    for (int i = 0; i < m_items.size(); i++)
    {
      // Copies are handed over, so later edits here do not reach the saved periods until the next
      // save.
      BlackoutUIItem item = ((BlackoutUIItem)m_items.elementAt(i)).copy();
      // Inherited periods belong to the groups, not this target.
      if (item.isInherited())
        continue;
      item.setDirty(false);
      saved.addElement(item);
    }
    m_manager.setBlackouts(m_target, saved);
    // Total blackout is written only for a single target; for a group, the members' own states are
    // left alone.
    if (isLaunchedFromTarget())
      m_manager.setTotalBlackout(m_target, m_totalBlackout);
  }
}
