/*
 * A dimension parameter that differs only by reporting TIME_DIMENSION as its type.
 */
package oracle.olap.app.calcfactory.calcview;

public class CalcHyperParamTimeDimension extends CalcHyperParamDimension
{
  public CalcHyperParamTimeDimension(CalcHyperParamFinder finder)
  {
    super(finder);
  }
  
  public CalcHyperParamType getType()
  {
    return CalcHyperParamType.TIME_DIMENSION;
  }
}
