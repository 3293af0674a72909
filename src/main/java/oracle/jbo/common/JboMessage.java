package oracle.jbo.common;

import java.util.Locale;

/**
 * A message of the business components, an exception or a warning, whose text comes from a
 * message bundle by its error code, or is given explicitly.
 */
public interface JboMessage
{
  public String getMessage();

  /**
   * The locale picks the bundle that the text is read from.
   */
  public String getLocalizedMessage(Locale locale);

  public String getBaseMessage();

  public String getLocalizedBaseMessage(Locale locale);

  public Class getResourceClass();

  public String getResourceName();

  public Object[] getErrorParameters();

  /**
   * The key of the message text in its bundle.
   */
  public String getErrorCode();

  public String getProductCode();

  public Object[] getDetails();

  public String getDetailMessage();

  public void setDetails(Object[] details);

  public void addToDetails(Object detail);

  public boolean isLocalizable();
}
