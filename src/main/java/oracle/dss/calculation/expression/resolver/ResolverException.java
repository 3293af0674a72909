/*
 * Runtime exception that records the token where resolution failed and an optional long
 * description, and exposes both through ValidationResultInfo. Position getters delegate to the
 * error token and report -1 when none is set. The short description is the message.
 */
package oracle.dss.calculation.expression.resolver;

import oracle.dss.calculation.expression.ValidationResultInfo;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.util.BIBaseRuntimeException;

public class ResolverException extends BIBaseRuntimeException 
  implements ValidationResultInfo
{

  protected ExpressionToken m_errorToken;
  protected String m_strLongDesc;

  /**
   * Both errorToken and strLongDesc may be null; the position getters and getLongDescription
   * handle each case.
   */
  public ResolverException(String message, Throwable ex, ExpressionToken errorToken, String strLongDesc)
  {
    super(message, ex);
    setErrorToken(errorToken);
    setLongDescription(strLongDesc);
  }

  public void setErrorToken(ExpressionToken errorToken)
  {
    m_errorToken = errorToken;
  }

  public ExpressionToken getErrorToken()
  {
    return m_errorToken;
  }

  public void setLongDescription(String strLongDesc)
  {
    m_strLongDesc = strLongDesc;
  }

  public int getBeginLine()
  {
    // -1 signals that no error token is set; the other three position getters follow the same
    // rule.
    return ((null != getErrorToken()) ? getErrorToken().getBeginLine() : -1);
  }

  public int getBeginColumn()
  {
    return ((null != getErrorToken()) ? getErrorToken().getBeginColumn() : -1);
  }

  public int getEndLine()
  {
    return ((null != getErrorToken()) ? getErrorToken().getEndLine() : -1);
  }

  public int getEndColumn()
  {
    return ((null != getErrorToken()) ? getErrorToken().getEndColumn() : -1);
  }

  public String getShortDescription()
  {
    return getMessage();
  }

  /**
   * Precedence runs as follows: an explicit long description first, then the message of
   * getPreviousException, and otherwise null.
   */
  public String getLongDescription()
  {
    String strLongDesc = null;

    if (null != m_strLongDesc)
    {
      strLongDesc = m_strLongDesc;
    }
    else if ((null != getPreviousException()) && (null != getPreviousException().getMessage()))
    {
      strLongDesc = getPreviousException().getMessage();
    }

    return strLongDesc;
  }
}
