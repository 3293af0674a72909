package oracle.olap.awm.calcxml;

/**
 * One choice of a LIST or NUMBER parameter: the text shown to the user (a resource key or plain
 * text, see Calc.LocalizeString), the expression text it stands for in a calculation, and an
 * optional type ("level" marks a choice that names a level; null for a plain choice).
 */
public class Item
{
  private String text;
  private String expression;
  private String type;

  /**
   * All three are kept as given; the text is localized only when read through CalcParam.getValues.
   */
  public Item(String text, String expression, String type)
  {
    this.text = text;
    this.expression = expression;
    this.type = type;
  }

  public String getText()
  {
    return text;
  }

  public String getExpression()
  {
    return expression;
  }

  public String getType()
  {
    return type;
  }
}
