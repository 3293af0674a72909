package oracle.dss.rules.discriminator;

import oracle.dss.rules.RuleContext;

/**
 * Decides whether a rule applies to a cell or member, from the facts of its RuleContext.
 */
public interface Discriminator extends Cloneable
{
  public boolean applies(RuleContext context);

  /**
   * Cloneable declares no method, so clone is declared here to let callers copy through the
   * interface.
   */
  public Object clone();
}
