package oracle.dss.rules;

import java.util.Vector;

/**
 * Works out the style, format or size of a cell or member: a copy of the starting value, with
 * the mergeable of each rule that applies to the context merged in, bundle by bundle and rule by
 * rule, so that later rules override earlier ones.
 */
public class ResolutionService
{
  /**
   * No instances; only the static methods are used.
   */
  private ResolutionService()
  {
  }

  /**
   * The resolved copy of start, or null when a rule could not be tested.
   */
  public static Mergeable resolveRules(RuleContext context, Mergeable start, RuleBundle bundle)
  {
    Vector bundles = new Vector();
    bundles.addElement(bundle);
    return resolveRules(context, start, bundles);
  }

  /**
   * Resolves over each RuleBundle of bundles in turn; null elements are passed over.
   */
  public static Mergeable resolveRules(RuleContext context, Mergeable start, Vector bundles)
  {
    // Merging goes into a clone, so the caller's start object is never changed.
    Mergeable result = (start == null) ? null : (Mergeable)start.clone();
    try
    {
      for (int b = 0; b < bundles.size(); b++)
      {
        RuleBundle bundle = (RuleBundle)bundles.elementAt(b);
        if (bundle == null)
          continue;
        for (int r = 0; r < bundle.getCount(); r++)
        {
          Rule rule = bundle.getRule(r);
          if (rule.applies(context) && rule.getFixedMergeable() != null)
          {
            // With no start value, the first applying mergeable is cloned and later ones merge
            // into that copy.
            if (result == null)
              result = (Mergeable)rule.getFixedMergeable().clone();
            else
              result.merge(rule.getFixedMergeable());
          }
        }
      }
    }
    catch (RuleException e)
    {
      // A RuleException from any rule discards everything merged so far.
      return null;
    }
    return result;
  }
}
