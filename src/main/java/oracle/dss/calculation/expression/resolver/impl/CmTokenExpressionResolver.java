/*
 * Adds no behaviour to CmExpressionResolver beyond a public no-argument constructor.
 */
package oracle.dss.calculation.expression.resolver.impl;

public class CmTokenExpressionResolver extends CmExpressionResolver
{
  public CmTokenExpressionResolver()
  {
    super();
  }
}
