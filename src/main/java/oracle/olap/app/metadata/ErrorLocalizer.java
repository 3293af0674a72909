package oracle.olap.app.metadata;

/**
 * encapsulates an error message that needs to be
 * structured nicely.
 */
public interface ErrorLocalizer 
{
  /**
   * Localized entity title
   * @return localized title
   */
  public String getLocalizedTitle();

  /**
   * Localized message 
   * @return localized message
   */
  public String getLocalizedMessage();
  
  /**
   * The exception causing the issue.
   * @return exception
   */
  public Exception getException();
  
  /**
   * Is fatal, cannot workaround.
   * @return fatal status
   */
  public boolean isFatal();

  /**
   * Indicates if the object has an error
   * @return whether the object has an error
   */
  public boolean hasError();
}
