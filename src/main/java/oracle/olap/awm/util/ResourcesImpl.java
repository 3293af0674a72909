package oracle.olap.awm.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.olap.app.Resources;

/**
 * The translated strings of the workspace manager: keys are looked up in its resource bundles
 * (AwmResources2, then AwmResources3, for the default locale), and the names of calculations in
 * the XLIFF translations of the calculation file. A key that no bundle holds stands for itself.
 */
public class ResourcesImpl implements Resources
{
  private static final String[] BUNDLES = {
    "oracle.olap.awm.app.AwmResources2", "oracle.olap.awm.app.AwmResources3"
  };

  private final List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();
  private final XLIFFHelper xliff;

  public ResourcesImpl()
  {
    // The order matters: AwmResources2 is searched first, so a key held by both bundles takes its
    // text.
    for (String name : BUNDLES)
    {
      try
      {
        bundles.add(ResourceBundle.getBundle(name));
      }
      catch (MissingResourceException e)
      {
        // a bundle that is not there for this locale is skipped
      }
    }
    // Calculation names come from calceq.xml, which is found through this class's loader.
    xliff = new XLIFFHelper(ResourcesImpl.class.getClassLoader(), "calceq.xml");
  }

  public String getString(String key)
  {
    for (ResourceBundle bundle : bundles)
    {
      if (bundle.containsKey(key))
        return bundle.getString(key);
    }
    // A key no bundle holds comes back unchanged instead of failing, so missing text shows as its
    // key.
    return key;
  }

  public String getString(String key, String value1)
  {
    return MessageFormat.format(getString(key), value1);
  }

  public String getString(String key, String value1, String value2)
  {
    return MessageFormat.format(getString(key), value1, value2);
  }

  public String getString(String key, String[] args)
  {
    return MessageFormat.format(getString(key), (Object[])args);
  }

  public String getXLIFFResource(String key)
  {
    return xliff.getTranslation(key);
  }

  public String getXLIFFResource(String key, String defaultString)
  {
    String s = xliff.getTranslation(key);
    // An empty translation counts as missing, just like null.
    return (s == null || s.length() == 0) ? defaultString : s;
  }
}
