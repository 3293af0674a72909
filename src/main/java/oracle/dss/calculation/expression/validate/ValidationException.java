/*
 * Runtime exception for validation errors that can carry the token where the error occurred. When
 * a token is present, toString puts the token's image and its begin and end line and column first.
 * It then adds the base exception text after a CRLF.
 */
package oracle.dss.calculation.expression.validate;

import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.util.BIBaseRuntimeException;

public class ValidationException extends BIBaseRuntimeException
{
	private ExpressionToken m_errorToken;
	
	public ValidationException(ExpressionToken errorToken, Throwable cause, String errMsg)
	{
		super(errMsg, cause);
		m_errorToken = errorToken;
	}
	 
	@Override
	public String toString()
	{
		if ( null == m_errorToken )
		{
			// Without a token the output is the same as the base exception's.
			return super.toString();
		}
		else
		{
			StringBuffer sbError = new StringBuffer("");
			sbError.append("Error validating token = ").append(m_errorToken.getImage())
				.append(", Begin Line = ").append(m_errorToken.getBeginLine())
				.append(", Begin Column = ").append(m_errorToken.getBeginColumn())
				.append(", End Line = ").append(m_errorToken.getEndLine())
				.append(", End Column = ").append(m_errorToken.getEndColumn()).append(".").append("\r\n")
				.append("Detail:").append(super.toString());
			
			return sbError.toString();
		}
	}
}
