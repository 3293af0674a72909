package oracle.dss.calculation.expression.validate;

import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;

/**
 * This abstract class encapsulates methods used to 
 * validate entire calculation expressions or portions
 * of expressions.
 */
public abstract class ExpressionValidator 
{
	//no public instantiation
	protected ExpressionValidator()
	{
		
	}
	
	/**
	 * Validates an expression.
	 * @param calcCtx calcCtx
	 * @param expDescriptor expDescriptor
	 * @return Validation status.
	 */
	abstract public int validate(CalcExpressionContext calcCtx, Object expDescriptor);

	/**
	 * Validates portion of an expression.
	 * @param calcCtx The Calculation Expression context.
	 * @param expDescriptor The calculation expression for which the portion is being validated.
	 * @param token Token which points to expression portion being validated.
	 * @return Validation status
	 */
	abstract public int validate(CalcExpressionContext calcCtx, Object expDescriptor, ExpressionToken token);

}
