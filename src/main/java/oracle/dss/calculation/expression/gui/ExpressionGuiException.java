/*
 * Exception for expression GUI failures that passes its message and cause on to
 * BIBaseRuntimeException.
 */
package oracle.dss.calculation.expression.gui;

import oracle.dss.util.BIBaseRuntimeException;

public class ExpressionGuiException extends BIBaseRuntimeException
{
  public ExpressionGuiException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
