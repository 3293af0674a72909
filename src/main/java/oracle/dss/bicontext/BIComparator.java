package oracle.dss.bicontext;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Locale;

import oracle.dss.util.ErrorHandler;

/**
 * Because the interface is Serializable, an implementation that stores its ErrorHandler or other
 * state needs that state to be serializable or transient.
 */
public interface BIComparator extends Comparator, Serializable
{
  /**
   * sets the current locale
   */
  public void setLocale(Locale locale);

  /**
   * returns the current locale
   */
  public Locale getLocale();

  /**
   * sets the error handler
   */
  public void setErrorHandler(ErrorHandler errorHandler);

  /**
   * returns the error handler
   */
  public ErrorHandler getErrorHandler();

}
