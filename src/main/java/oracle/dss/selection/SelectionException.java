package oracle.dss.selection;

import oracle.dss.util.BIBaseException;

/**
  * The <code>SelectionException</code> extends {@link oracle.dss.util.BIBaseException}
  * and is the base exception for all Selection API exceptions.  Due to the
  * extension of <code>BIBaseException</code>, the 
  * <code>SelectionException</code> class contains the same properties as 
  * its parent class - such as <i>nested exception</i> -.  For the details about 
  * this subject, please
  * refer to the <code>oracle.dss.util.BIBaseException</code> specification.</p>
  */
public class SelectionException extends BIBaseException
{
  /**
   * 
   * Constructor - standard one
   */
  public SelectionException(String msg, Exception e) 
  {
    // The nested exception is passed to BIBaseException so the cause travels with the message.
    super( msg, e );
  }

}
