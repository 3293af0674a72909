/*
 * A JboException that carries a plain message and adds the given cause to its details through
 * addToDetails.
 */
package oracle.jbo.common;

import oracle.jbo.JboException;

public class JboUnexpectedException extends JboException
{

   static final long serialVersionUID = 7786725054459512130L;

   public JboUnexpectedException(String msg, Throwable cause)
   {
    super(msg, null, null);
    this.addToDetails(cause) ;
   }
}
