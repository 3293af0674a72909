/*
 * Looks up existing hyper-parameters by type name or by name.
 */
package oracle.olap.app.calcfactory.calcview;

public interface CalcHyperParamFinder
{
  public CalcHyperParam getHyperParamForType(String type);
  public CalcHyperParam getHyperParamForName(String name);  
}
