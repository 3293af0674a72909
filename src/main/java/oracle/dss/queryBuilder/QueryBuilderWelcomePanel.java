package oracle.dss.queryBuilder;

import java.awt.Image;

import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.WelcomePanel;

/**
 * This panel shows the welcome message.
 */
public class QueryBuilderWelcomePanel extends WelcomePanel
{
  /**
   * The description is the welcome information followed by three rows of
   * text from the resource files.
   * @return String from resource files
   */
  public String getDescription()
  {
    StringBuffer sb = new StringBuffer(getWelcomeInformation());
    sb.append("\n\n");
    sb.append(QueryBuilder.getIntlString("WelcomePanelFirstRow"));
    sb.append("\n\n");
    sb.append(QueryBuilder.getIntlString("WelcomePanelSecondRow"));
    sb.append("\n\n");
    sb.append(QueryBuilder.getIntlString("WelcomePanelThirdRow"));
    String desc = sb.toString();
    // The title is inserted only after desc is taken, so the title is part of the accessible
    // description but not of the returned text.
    sb.insert(0,getTitle());
    getAccessibleContext().setAccessibleDescription(sb.toString());
    return desc;
  }
  
  /**
   * Welcome Panel has a picture.
   * @return icon that will be displayed with the description.
   */
  public Image getImage()
  {
    return Utils.getImageResource(this,"images/welcomeStrip.gif");
  }

  /**
   * Get the Welcome Panel Title
   * @return String containing the Welcome Panel title.
   */
  public String getTitle()
  {
      return QueryBuilder.getIntlString("titleWelcome");
  }

  /**
   * Return the Welcome Information
   * @return String containing the Welcome Information.
   */
  public String getWelcomeInformation()
  {
      return QueryBuilder.getIntlString("WelcomePanelHeader");
  }

}
