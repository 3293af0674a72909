package oracle.olap.awm.calcxml;

/**
 * An optional part of a calculation template, such as a trailing "$measure$ * 100": its
 * expression text and whether the user (or reading an existing measure) has switched it on.
 */
public class CalcOptional
{
  private String expression;
  /**
   * False until set, so a new optional part starts switched off.
   */
  private boolean optionalCheck;

  public CalcOptional(String expression)
  {
    this.expression = expression;
  }

  public String getExpression()
  {
    return expression;
  }

  public void setOptionalCheck(boolean check)
  {
    optionalCheck = check;
  }

  public boolean isOptionalCheck()
  {
    return optionalCheck;
  }
}
