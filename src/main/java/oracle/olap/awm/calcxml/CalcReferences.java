package oracle.olap.awm.calcxml;

import java.util.regex.Pattern;

import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.syntax.Expression;

/**
 * Tells whether a calculated measure's expression refers to a measure of a cube, so that a
 * measure still in use is not deleted.
 */
public class CalcReferences
{
  private static CalcReferences s_instance;

  private CalcReferences()
  {
  }

  /**
   * Synchronized so that two first callers share one instance.
   */
  public static synchronized CalcReferences getInstance()
  {
    if (s_instance == null)
      s_instance = new CalcReferences();
    return s_instance;
  }

  /**
   * True when the expression's text names cube.measure (quoted or not, in any case, with or
   * without the schema in front). False for a null expression.
   */
  public boolean isMeasureReferenced(MdmCube cube, Expression expr, MdmMeasure measure)
  {
    if (expr == null || cube == null || measure == null)
      return false;
    // Either name may stand in double quotes. Pattern.quote makes $ and # in names match
    // literally: cube SALES_CUBE and measure SALES match both sales_cube.sales and
    // "SALES_CUBE"."SALES".
    String id = "\"?" + Pattern.quote(cube.getName()) + "\"?\\.\"?" + Pattern.quote(measure.getName()) + "\"?";
    // The guards stop matches inside a longer identifier such as MYSALES_CUBE.SALES. '.' is not in
    // the class, so a schema followed by a dot may stand in front.
    Pattern p = Pattern.compile("(^|[^A-Za-z0-9_$#])" + id + "($|[^A-Za-z0-9_$#])", Pattern.CASE_INSENSITIVE);
    return p.matcher(expr.toSyntax()).find();
  }
}
