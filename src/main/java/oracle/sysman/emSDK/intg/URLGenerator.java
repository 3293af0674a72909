package oracle.sysman.emSDK.intg;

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
    if ("PATHINFO".equals(mode))
      return "/console/" + page + "/" + targetType + "/" + targetName;
    return "/console/" + page + "?type=" + targetType + "&target=" + targetName;
  }
}
