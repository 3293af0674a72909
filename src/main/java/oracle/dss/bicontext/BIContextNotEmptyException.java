/*
 * Adds BIException behaviour to JNDI's ContextNotEmptyException by delegating cause tracking and
 * chain traversal to a BIExceptionSupport helper that is created with every instance. Only the
 * explanation-and-cause constructor records a previous exception. getMessage is not overridden and
 * stays the inherited one.
 */
package oracle.dss.bicontext;

import java.util.Enumeration;

import javax.naming.ContextNotEmptyException;

import oracle.dss.util.BIException;
import oracle.dss.util.BIExceptionSupport;

public class BIContextNotEmptyException extends ContextNotEmptyException
                                        implements BIException
{
  public BIContextNotEmptyException()
  {
  }

  public BIContextNotEmptyException(String explanation)
  {
    super(explanation);
  }

  public BIContextNotEmptyException(String explanation, Throwable previous)
  {
    super(explanation);
    // m_support is already assigned at this point because field initializers run before the
    // constructor body.
    m_support.setPreviousException(previous);
  }

  public Throwable getPreviousException()
  {
    return m_support.getPreviousException();
  }

  public String toString()
  {
    return m_support.toString(this);
  }

  public Throwable getBIRootCause()
  {
    return m_support.getBIRootCause(this);
  }

  public Throwable elementAt(int index)
  {
    return m_support.elementAt(index, this);
  }

  public Enumeration elements()
  {
    return m_support.elements(this);
  }
  
  public int size()
  {
    return m_support.size(this);
  }
  
  protected BIExceptionSupport m_support = new BIExceptionSupport();
}
