package oracle.dss.rules;

/**
 * A rule of a RuleBundle: when it applies to a context, its mergeable (a style, format or size)
 * is merged into the result that the ResolutionService builds.
 */
public abstract class Rule implements Cloneable
{
  /**
   * Whether the rule applies to the cell or member that the context describes.
   */
  public abstract boolean applies(RuleContext context) throws RuleException;

  /**
   * The mergeable that the rule merges in wherever it applies.
   */
  public abstract Mergeable getFixedMergeable();

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot happen, since Rule implements Cloneable. Object.clone gives a shallow copy.
      return null;
    }
  }
}
