package oracle.olap.ExpressWorksheet;

import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

/**
 * The worksheet command DUMPMESSAGES, which lists the worksheet's numbered messages (WorksheetMsg
 * of the default locale) by number.
 */
public class DumpMessagesCommandHandler extends BaseCommandHandler
{
  public String toString()
  {
    return "DUMPMESSAGES command handler";
  }

  public boolean doHandle(CommandString cs)
  {
    if (!"DUMPMESSAGES".equalsIgnoreCase(cs.getCommand()))
      return false;
    StringBuffer out = new StringBuffer("\n");
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.olap.ExpressWorksheet.WorksheetMsg");
    List keys = Collections.list(bundle.getKeys());
    Collections.sort(keys);
    for (int i = 0; i < keys.size(); i++)
    {
      String key = (String)keys.get(i);
      out.append(key).append(" = ").append(bundle.getString(key)).append('\n');
    }
    getFrontEnd().sendToOutputArea(out.toString());
    return true;
  }
}
