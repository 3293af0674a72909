package oracle.sysman.emSDK.intg;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes the URL of a target's home page from a page path and how the target travels in it:
 * "PATHINFO" puts type and name after the path, anything else puts them as parameters.
 */
public class URLGenerator
{
  private final String page;
  private final String mode;

  private URLGenerator(String page, String mode)
  {
    this.page = page;
    this.mode = mode;
  }

  public static URLGenerator create(String page, String mode)
  {
    return new URLGenerator(page, mode);
  }

  public String getURL(String targetType, String targetName)
  {
    // The mode is compared exactly, so "pathinfo" or null gives the parameter form.
    if ("PATHINFO".equals(mode))
      return "/console/" + page + "/" + targetType + "/" + encode(targetName);
    return "/console/" + page + "?type=" + targetType + "&target=" + encode(targetName);
  }

  private static String encode(String s)
  {
    try
    {
      // URLEncoder gives "+" for a space, which a path keeps literally; "%20" fits path and query
      // alike: "my app" becomes "my%20app".
      return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
