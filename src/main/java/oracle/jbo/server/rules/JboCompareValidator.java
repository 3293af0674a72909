/*
 * Checks one value against a single operand. validateValue treats null or empty text as passing
 * before any inversion; otherwise compareWith turns the sign of the shared compare into a verdict
 * for the operator code held in mType. Operator codes double as indices into OPER_NAMES, which
 * convertOperType searches by name and toString reads by code. The operand is mRhsValue, which
 * setRhsValue can replace before each check.
 */
package oracle.jbo.server.rules;

/**
 * Tests a value against an operand with a comparison operator; an empty value passes.
 */
public class JboCompareValidator extends JboBaseValidator
{
  public static final int EQUALTO = 0;
  public static final int LESSTHAN = 1;
  public static final int GREATERTHAN = 2;
  public static final int LESSTHANEQUALTO = 3;
  public static final int GREATERTHANEQUALTO = 4;
  public static final int NOTEQUALTO = 5;

  /**
   * Kept in the order of the codes 0 to 5, since each name's index is its code.
   */
  private static final String[] OPER_NAMES =
    {"EQUALTO", "LESSTHAN", "GREATERTHAN", "LESSTHANEQUALTO", "GREATERTHANEQUALTO", "NOTEQUALTO"};

  protected int mType = EQUALTO;
  protected Object mRhsValue;

  public JboCompareValidator()
  {
    setDefaultDescription("01302");
  }

  public JboCompareValidator(boolean inverse, int type, Object rhsValue)
  {
    this();
    mbInverse = inverse;
    mType = type;
    mRhsValue = rhsValue;
  }

  /**
   * @return the operator code of an operator name such as "LESSTHAN".
   */
  public static int convertOperType(String operName)
  {
    for (int i = 0; i < OPER_NAMES.length; i++)
    {
      if (OPER_NAMES[i].equalsIgnoreCase(operName))
      {
        return i;
      }
    }
    throw new IllegalArgumentException("unknown comparison operator: " + operName);
  }

  public int getType()
  {
    return mType;
  }

  public void setType(int type)
  {
    mType = type;
  }

  public Object getRhsValue()
  {
    return mRhsValue;
  }

  public void setRhsValue(Object rhsValue)
  {
    mRhsValue = rhsValue;
  }

  public boolean validateValue(Object value)
  {
    if (value == null || value.toString().length() == 0)
    {
      return true;
    }
    return compareWith(value, getRhsValue());
  }

  /**
   * @return whether value stands in this rule's relation to operand.
   */
  protected boolean compareWith(Object value, Object operand)
  {
    // For a value of 5 and an operand of 10, compare is negative, so LESSTHAN and NOTEQUALTO hold
    // while EQUALTO fails.
    int c = compare(value, operand);
    switch (mType)
    {
      case EQUALTO: return c == 0;
      case LESSTHAN: return c < 0;
      case GREATERTHAN: return c > 0;
      case LESSTHANEQUALTO: return c <= 0;
      case GREATERTHANEQUALTO: return c >= 0;
      case NOTEQUALTO: return c != 0;
      // A code outside 0 to 5 makes the value fail.
      default: return false;
    }
  }

  public String toString()
  {
    return "Compare(" + OPER_NAMES[mType] + " " + mRhsValue + ")";
  }
}
