package oracle.dss.rules;

import java.util.Hashtable;

/**
 * The facts about the cell or member a rule is tested for, by name (such as "QDR", "POSITION"
 * or "NUMBER_VALUE"); each Discriminator reads the facts it needs.
 */
public class RuleContext extends Hashtable
{
  public RuleContext()
  {
    // Keys are fact names; Hashtable rejects null keys and null values.
    super();
  }
}
