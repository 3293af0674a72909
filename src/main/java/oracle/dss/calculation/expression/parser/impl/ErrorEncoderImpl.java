package oracle.dss.calculation.expression.parser.impl;

import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.ErrorEncoder;
import oracle.dss.calculation.expression.parser.CalcParseException;

/**
 * Turns the errors of the calculation expression parser into CalcParseExceptions that say where
 * in the expression the fault is: the token that did not fit for a parse error, the place of
 * the bad text for a lexical error. A CalcParseException is handed back as it is.
 */
public class ErrorEncoderImpl extends ErrorEncoder
{
  private static ErrorEncoderImpl s_instance;

  public static synchronized ErrorEncoderImpl getInstance()
  {
    // Made on first use under the class lock, so one instance is shared.
    if (null == s_instance)
      s_instance = new ErrorEncoderImpl();
    return s_instance;
  }

  public Throwable encodeError(CalcExpressionContext ctxt, Throwable error)
  {
    if (error instanceof CalcParseException)
      return error;
    if (error instanceof ParseException)
    {
      ParseException pe = (ParseException)error;
      // currentToken is the last good token and its next is the one that did not fit. Without
      // either, the place is given as -1.
      Token bad = (pe.currentToken == null) ? null : pe.currentToken.next;
      if (bad != null)
        return new CalcParseException(pe.getMessage(), pe, bad.beginLine, bad.beginColumn,
                                      bad.endLine, bad.endColumn, null);
      return new CalcParseException(pe.getMessage(), pe, -1, -1, -1, -1, null);
    }
    if (error instanceof TokenMgrError)
    {
      TokenMgrError te = (TokenMgrError)error;
      // A lexical error marks one point, so its start and end are the same place.
      return new CalcParseException(te.getMessage(), te, te.getErrorLine(), te.getErrorColumn(),
                                    te.getErrorLine(), te.getErrorColumn(), null);
    }
    // Any other throwable goes back unchanged.
    return error;
  }
}
