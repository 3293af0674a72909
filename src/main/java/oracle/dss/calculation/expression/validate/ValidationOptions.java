/*
 * Holds one validation option value, set at construction. isSupported compares by exact equality
 * rather than as bit flags, so only one option value counts as supported.
 */
package oracle.dss.calculation.expression.validate;

import oracle.dss.calculation.expression.CalcExpressionConstants;

public class ValidationOptions implements CalcExpressionConstants
{
	private int m_nValidateOptions = 2;
	
	public ValidationOptions(int nValidateOptions)
	{
		m_nValidateOptions = nValidateOptions;
	}
	
	public boolean isSupported(int validateOption)
	{
		return (getValidateOptions() == validateOption);
	}
	
	/**
	 * @return Returns the m_nValidateOptions.
	 */
	public int getValidateOptions()
	{
		return m_nValidateOptions;
	}
}
