/*
 * Abstract resolver for object-map tokens: it turns a token into its resolved result and reports
 * which object type strings it accepts.
 */
package oracle.dss.calculation.expression.resolver;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.resolver.token.ObjectMapToken;

public abstract class ObjectResolver implements CalcExpressionConstants
{
  public abstract Object resolveObject(CalcExpressionContext ctx, ObjectMapToken token);
  public abstract boolean isValidObjectType(String sObjectName);  
}
