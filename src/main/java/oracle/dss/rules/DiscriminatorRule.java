package oracle.dss.rules;

import java.util.Hashtable;

import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;

/**
 * A rule that applies where its discriminator does.
 */
public class DiscriminatorRule extends Rule
{
  private Discriminator m_discriminator;
  private Mergeable m_mergeable;

  public DiscriminatorRule(Discriminator discriminator, Mergeable mergeable)
  {
    m_discriminator = discriminator;
    m_mergeable = mergeable;
  }

  public boolean applies(RuleContext context) throws RuleException
  {
    // Without a discriminator a rule applies nowhere.
    return (m_discriminator != null) && m_discriminator.applies(context);
  }

  public Discriminator getDiscriminator()
  {
    return m_discriminator;
  }

  public Mergeable getFixedMergeable()
  {
    return m_mergeable;
  }

  /**
   * Hands the persistence context (the table of objects already written or read) to the rule's
   * discriminator, which saves its QDR with it.
   */
  public void setContext(Hashtable context)
  {
    // Only a QDRDiscriminator is handed the context here.
    if (m_discriminator instanceof QDRDiscriminator)
      ((QDRDiscriminator)m_discriminator).setContext(context);
  }

  /**
   * Rules are equal when their discriminators are: they apply to the same cells, so the later
   * one replaces the earlier.
   */
  public boolean equals(Object o)
  {
    // The mergeable is not compared, so rules with different settings but the same discriminator
    // are equal.
    if (!(o instanceof DiscriminatorRule))
      return false;
    Discriminator d = ((DiscriminatorRule)o).m_discriminator;
    return (m_discriminator == null) ? (d == null) : m_discriminator.equals(d);
  }

  public int hashCode()
  {
    // Hashes the discriminator alone, consistent with equals.
    return (m_discriminator == null) ? 0 : m_discriminator.hashCode();
  }

  /**
   * A copy with its own discriminator and mergeable.
   */
  public Object clone()
  {
    // super.clone copies the fields. Both are then replaced with their own clones, so the copy
    // shares neither with this rule.
    DiscriminatorRule rule = (DiscriminatorRule)super.clone();
    if (m_discriminator != null)
      rule.m_discriminator = (Discriminator)m_discriminator.clone();
    if (m_mergeable != null)
      rule.m_mergeable = (Mergeable)m_mergeable.clone();
    return rule;
  }
}
