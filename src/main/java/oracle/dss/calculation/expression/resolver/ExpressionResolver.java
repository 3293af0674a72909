/*
 * Abstract contract for turning parsed tokens into resolved results. Subclasses resolve functions,
 * literals and object-map tokens, combine a parent with its children, and wrap a final element in
 * a root node. Every method receives the shared CalcExpressionContext and returns Object, so each
 * resolver chooses what it builds.
 */
package oracle.dss.calculation.expression.resolver;

import java.util.ArrayList;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.calculation.expression.resolver.token.ObjectMapToken;
import oracle.dss.calculation.expression.resolver.token.SimpleExpressionToken;

public abstract class ExpressionResolver implements CalcExpressionConstants
{  
  /**
   * Protected, so only subclasses create resolvers.
   */
  protected ExpressionResolver()
  {    
  }

  public abstract Object createRootNodeIfNeeded(CalcExpressionContext context, Object objLiteralRootElement);
  public abstract Object resolveFunction(CalcExpressionContext context, ExpressionToken token);
  public abstract Object resolveLiteral(CalcExpressionContext context, SimpleExpressionToken token);
  public abstract Object resolveObject(CalcExpressionContext context, ObjectMapToken token);
  public abstract Object addChildren(CalcExpressionContext context, Object child, ArrayList children);
}
