package oracle.dss.rules;

import java.util.Vector;

/**
 * An ordered list of rules. Where several rules apply, a later rule's settings override an
 * earlier one's.
 */
public class RuleBundle implements Cloneable
{
  private Vector m_rules = new Vector();

  public RuleBundle()
  {
  }

  public void addRule(Rule rule)
  {
    m_rules.addElement(rule);
  }

  public Rule getRule(int index)
  {
    return (Rule)m_rules.elementAt(index);
  }

  public int getCount()
  {
    return m_rules.size();
  }

  public void removeRule(int index)
  {
    m_rules.removeElementAt(index);
  }

  /**
   * Removes the rules that apply to the context, adding them to removed when it is not null.
   */
  public void removeRulesThatApply(RuleContext context, Vector removed) throws RuleException
  {
    // Walks from the end so that removing an element does not shift those still to be visited.
    for (int i = m_rules.size() - 1; i >= 0; i--)
    {
      Rule rule = (Rule)m_rules.elementAt(i);
      // If applies throws, the rules already removed stay removed.
      if (rule.applies(context))
      {
        m_rules.removeElementAt(i);
        if (removed != null)
          removed.insertElementAt(rule, 0);
      }
    }
  }

  /**
   * A copy holding copies of the rules.
   */
  public Object clone()
  {
    RuleBundle bundle = new RuleBundle();
    for (int i = 0; i < m_rules.size(); i++)
      bundle.addRule((Rule)((Rule)m_rules.elementAt(i)).clone());
    return bundle;
  }
}
