package oracle.dss.util;

import java.util.Enumeration;

/**
 * Implemented by the BI exceptions that chain to a previous exception. The chain starts with the
 * exception itself, then its previous exception, and so on.
 */
public interface BIException
{
  /**
   * Returns the exception this one was built from, or null.
   */
  public Throwable getPreviousException();

  /**
   * Returns the first exception of the chain that is not a BIException, or null.
   */
  public Throwable getBIRootCause();

  /**
   * Returns the exception at the given index of the chain, this exception being 0.
   */
  public Throwable elementAt(int index);

  /**
   * Returns the exceptions of the chain, this exception first.
   */
  public Enumeration elements();

  /**
   * Returns the number of exceptions in the chain, this exception included.
   */
  public int size();

  /**
   * Declared so code holding a BIException can read the message without casting back to Throwable.
   */
  public String getMessage();
}
