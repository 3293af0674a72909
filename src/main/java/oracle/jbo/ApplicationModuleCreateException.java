/*
 * Builds the exception thrown when an application module cannot be created; every other
 * constructor delegates to the four-argument one, which passes bundle, message id and parameters
 * to JboException and attaches any cause as a detail.
 */
package oracle.jbo;

/**
 * Indicates that the application module could not be created.
 */
public class ApplicationModuleCreateException extends JboException
{
  public ApplicationModuleCreateException()
  {
     this( (Throwable)null );
  }

  public ApplicationModuleCreateException(Throwable e)
   {
     this(CSMessageBundle.class, "25222", null, e);
  }

  public ApplicationModuleCreateException(String message, Throwable e)
   {
     // The message string goes in the message-id position for CSMessageBundle, with no parameters.
     this(CSMessageBundle.class, message, null, e);
  }

  public ApplicationModuleCreateException(Class bundle, String message, Object[] params, Throwable e)
  {
     super(bundle, message, params);

     // A null cause, as from the no-argument constructor, leaves the details untouched.
     if(e != null)
     { 
        addToDetails(e);
     }
    
  }
  
    
  static final long serialVersionUID = 1184964841574271357L;
}
