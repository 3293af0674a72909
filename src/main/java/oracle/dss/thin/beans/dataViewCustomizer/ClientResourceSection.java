/*
 * Keeps a second resource bundle for client strings and reloads it from the current locale each
 * time setLocale runs. getClientResourceString looks keys up in that bundle through the inherited
 * getResourceString.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class ClientResourceSection extends FormatContainer
{
  public String getClientResourceString(String key)
  {
    return getResourceString(key, m_clientLocalStrings);
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    updateClientResourceBundle();
  }

  protected void updateClientResourceBundle()
  {
    try
    {
      Locale currentLocale = getLocale();
      if (currentLocale != null)
      {
        m_clientLocalStrings = ResourceBundle.getBundle(
                "oracle.dss.gridView.gui.resource.GridviewGUIBundle", currentLocale);    //$NON-NLS-1$
      }
      else
      {
        m_clientLocalStrings = ResourceBundle.getBundle(
                "oracle.dss.gridView.gui.resource.GridviewGUIBundle");    //$NON-NLS-1$
      }
    }
    catch (MissingResourceException ex)
    {
      if (getErrorHandler() != null)
      {
        getErrorHandler().log(ex.toString(), getClass().getName(), "updateClientResourceBundle()"); //$NON-NLS-1$
      }
      // When the bundle cannot be found, the error is logged if a handler exists and the bundle is
      // set to null rather than left at its old locale.
      m_clientLocalStrings = null;
    }
  }

  protected ResourceBundle m_clientLocalStrings;
}
