package oracle.dss.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds the previous exception of a BIException and walks the chain for it. Each method that
 * walks the chain takes the exception that owns this support as the start of the chain.
 */
public class BIExceptionSupport implements java.io.Serializable
{
  /**
   * Saved along with the owning exception when it is serialized, so the previous exception must be
   * serializable too.
   */
  private Throwable m_previous = null;

  public BIExceptionSupport()
  {
  }

  public BIExceptionSupport(Throwable previous)
  {
    m_previous = previous;
  }

  public void setPreviousException(Throwable previous)
  {
    m_previous = previous;
  }

  public Throwable getPreviousException()
  {
    return m_previous;
  }

  /**
   * Follows the chain from start and returns the first exception that is not a BIException.
   */
  public Throwable getBIRootCause(Throwable start)
  {
    Throwable t = start;
    // Answers null when every exception in the chain is a BIException.
    while (t instanceof BIException)
    {
      t = ((BIException)t).getPreviousException();
    }
    return t;
  }

  private Vector chain(Throwable start)
  {
    Vector v = new Vector();
    Throwable t = start;
    // The contains test stops at an exception already seen, so a chain that loops back ends. For
    // example, A to B to A gives [A, B].
    while (t != null && !v.contains(t))
    {
      v.addElement(t);
      // A non-BI exception ends the chain. Its own cause is not followed.
      if (t instanceof BIException)
        t = ((BIException)t).getPreviousException();
      else
        t = null;
    }
    return v;
  }

  public Throwable elementAt(int index, Throwable start)
  {
    // The chain is rebuilt on every call. An index at or past its size throws from
    // Vector.elementAt.
    return (Throwable)chain(start).elementAt(index);
  }

  public Enumeration elements(Throwable start)
  {
    return chain(start).elements();
  }

  public int size(Throwable start)
  {
    return chain(start).size();
  }

  /**
   * The class name and message of start, followed by those of each previous exception.
   */
  public String toString(Throwable start)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(start.getClass().getName());
    String msg = start.getLocalizedMessage();
    if (msg != null)
      sb.append(": ").append(msg);
    // Only the previous exception is appended here. If it is a BIException, its own toString
    // appends the rest, one per line.
    Throwable prev = (start instanceof BIException) ? ((BIException)start).getPreviousException() : null;
    // Skips an exception that names itself as its previous one.
    if (prev != null && prev != start)
      sb.append("\n").append(prev.toString());
    return sb.toString();
  }
}
