package oracle.olap.awm.calcxml;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.util.ResourceUtils;

/**
 * A calculation template (one entry of the calculation data file, which is not in this tree):
 * its name (e.g. "SUBTRACTION"), its expression pattern, its parameters and optional parts, and
 * how a qualified measure argument is validated ("no_dimension" or "", with the resource key of
 * the error message).
 */
public class Calc
{
  private String name;
  private String expression;
  /**
   * Starts as "" and the setter turns null into "", so the getter never returns null.
   */
  private String qdrvalidationtype = "";
  private String lqdrvalidationerrormsg;
  private List<CalcParam> calcParams = new ArrayList<CalcParam>();
  private List<CalcOptional> calcOptionals = new ArrayList<CalcOptional>();

  public Calc(String name, String expression)
  {
    this.name = name;
    this.expression = expression;
  }

  /**
   * Texts of the data file are resource keys where the bundles hold them, else plain text.
   */
  public static String LocalizeString(String text)
  {
    // Null stays null rather than being looked up as a key.
    if (text == null)
      return null;
    return ResourceUtils.getString(text);
  }

  public String getName()
  {
    return name;
  }

  public String getExpression()
  {
    return expression;
  }

  public void addCalcParam(CalcParam param)
  {
    calcParams.add(param);
  }

  public List<CalcParam> getCalcParams()
  {
    // The live list, not a copy: changes made through it change the template.
    return calcParams;
  }

  /**
   * The first parameter of the type at the index (-1 for the first of its type), or null.
   */
  public CalcParam getParam(CalcParamType type, int index)
  {
    // First match in the order added, so a later parameter with the same type and index is never
    // returned.
    for (CalcParam p : calcParams)
    {
      if (p.getType() == type && p.getIndex() == index)
        return p;
    }
    return null;
  }

  public void addCalcOptional(CalcOptional optional)
  {
    calcOptionals.add(optional);
  }

  public List<CalcOptional> getCalcOptionals()
  {
    return calcOptionals;
  }

  public void setQdrvalidationtype(String type)
  {
    // Null is stored as "".
    qdrvalidationtype = type == null ? "" : type;
  }

  public String getQdrvalidationtype()
  {
    return qdrvalidationtype;
  }

  public void setLqdrvalidationerrormsg(String key)
  {
    lqdrvalidationerrormsg = key;
  }

  public String getLqdrvalidationerrormsg()
  {
    return lqdrvalidationerrormsg;
  }
}
