// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for nodes.
package oracle.cabo.ui;

public class NodeUtils
{
  private NodeUtils()
  {
  }

  // "&Save" sets the text "Save" and the access key 'S'; "&&" stands for one '&'.
  public static void setTextAndAccessKey(MutableUINode node, String textWithKey)
  {
    if (textWithKey == null)
    {
      node.setAttributeValue(UIConstants.TEXT_ATTR, null);
      return;
    }
    StringBuffer text = new StringBuffer(textWithKey.length());
    Character accessKey = null;
    for (int i = 0; i < textWithKey.length(); i++)
    {
      char c = textWithKey.charAt(i);
      if (c == '&' && i + 1 < textWithKey.length())
      {
        char next = textWithKey.charAt(++i);
        if (next != '&' && accessKey == null)
          accessKey = Character.valueOf(next);
        text.append(next);
      }
      else
        text.append(c);
    }
    node.setAttributeValue(UIConstants.TEXT_ATTR, text.toString());
    node.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, accessKey);
  }
}
