/*
 * Reads a wizard's properties from a URL and applies each of the three settings that is present;
 * absent keys leave the wizard unchanged, and values are trimmed before they are parsed.
 */
package oracle.bali.ewt.wizard;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Sets up a wizard from a properties file: "defaultWizardSize" (0 to 3, the
 * BaseWizard size constants), "roadmapVisible" (true or false) and
 * "logoImage" (a file name, resolved against the image base).
 */
class WizardBuilder
{
  public static void build(BaseWizard wizard, URL wizardProps, URL imageBase)
  {
    Properties props = new Properties();
    // Try-with-resources closes the stream even when loading fails, and a read failure is rethrown
    // unchecked with the URL in its message.
    try (InputStream in = wizardProps.openStream())
    {
      props.load(in);
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("Cannot read wizard properties " + wizardProps, e);
    }

    String size = props.getProperty("defaultWizardSize");
    // Integer.parseInt throws NumberFormatException on a non-number such as "large".
    if (size != null)
      wizard.setDefaultWizardSize(Integer.parseInt(size.trim()));

    String roadmap = props.getProperty("roadmapVisible");
    // Boolean.valueOf gives true only for "true" in any case, so "yes" or "1" turns the roadmap
    // off.
    if (roadmap != null)
      wizard.setRoadmapVisible(Boolean.valueOf(roadmap.trim()).booleanValue());

    String logo = props.getProperty("logoImage");
    if (logo != null)
    {
      try
      {
        // With no image base, a logo "logo.gif" resolves against the properties URL itself,
        // meaning the directory that holds the properties file.
        URL base = (imageBase != null) ? imageBase : wizardProps;
        // Toolkit.getImage returns without loading, so a missing image file is not reported here.
        Image image = Toolkit.getDefaultToolkit().getImage(new URL(base, logo.trim()));
        wizard.setLogoImage(image);
      }
      catch (MalformedURLException e)
      {
        throw new IllegalArgumentException("Bad logo image " + logo, e);
      }
    }
  }

  private WizardBuilder()
  {
  }
}
