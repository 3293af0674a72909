package oracle.dss.rules;

import oracle.dss.util.BIBaseException;

/**
 * Thrown when a rule cannot be tested against a context.
 */
public class RuleException extends BIBaseException
{
  /**
   * Thrown out of Rule.applies; ResolutionService answers it with null.
   */
  public RuleException(String message)
  {
    super(message);
  }

  public RuleException(String message, Throwable previous)
  {
    super(message, previous);
  }
}
