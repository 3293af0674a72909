package oracle.sysman.emSDK.util.help;

import javax.servlet.http.HttpServletRequest;

/**
 * The help topic of the page being drawn, kept on the request for the page's help link.
 */
public class Help
{
  public static final String HELP_TOPIC = "oracle.sysman.emSDK.util.help.topic";

  private Help()
  {
  }

  public static void setHelpTopic(HttpServletRequest request, String topic)
  {
    // A request attribute lasts for this request only, so the topic does not carry over to the
    // next one.
    request.setAttribute(HELP_TOPIC, topic);
  }

  public static String getHelpTopic(HttpServletRequest request)
  {
    return (String)request.getAttribute(HELP_TOPIC);
  }
}
