package oracle.jbo;

/**
 * Indicates that a custom extension class, such as 
 * an entity object or view object custom class, could not be found.
 * 
 */
public class CustomClassNotFoundException extends JboException
{
  /**
   * Creates a CustomClassNotFoundException with detailed message.
   */
  public CustomClassNotFoundException(String className, Exception cnfe) 
  {
    super(CSMessageBundle.class, "26022", new Object[]{className});
    // The causing exception is kept as a detail, and className is the only message parameter.
    addToDetails(cnfe);
  }
  static final long serialVersionUID = 3856911894134479147L;

  /**
   * Creates a CustomClassNotFoundException with the given message bundle, id and arguments.
   */
  public CustomClassNotFoundException(Class resources, String id, Object[] args)
  {
    super(resources, id, args);
  }

}
