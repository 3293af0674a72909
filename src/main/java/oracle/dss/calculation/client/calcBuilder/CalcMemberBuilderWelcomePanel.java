package oracle.dss.calculation.client.calcBuilder;

import java.awt.Image;

import oracle.dss.datautil.gui.panel.WelcomePanel;

/**
 * The dimension calculated member builder's welcome panel.
 *
 * @see WelcomePanel
 */

public class CalcMemberBuilderWelcomePanel extends WelcomePanel
{

   /**
    * Gets the welcome intro description.
    *
    * @return The information details about the calculated members.
    */
    public String getWelcomeInformation()
    {
        return CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_WELCOMEINFO");
    }
   /**
    * Gets the welcome description.
    *
    * @return The calculated member steps description.
    */
    public String getDescription()
    {
        // The info text and three steps are separated by blank lines.
        StringBuffer sb = new StringBuffer(getWelcomeInformation());
        sb.append("\n\n");
        // Step 1.
        sb.append(CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_WELCOMESTEP1"));
        sb.append("\n\n");
        // Step 2.
        sb.append(CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_WELCOMESTEP2"));
        sb.append("\n\n");
        // Step 3.
        sb.append(CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_WELCOMESTEP3"));

        // The returned description is taken before the title is prepended. Only the accessible
        // description starts with the title, with no separator.
        String description = sb.toString();
        sb.insert(0,getTitle());
        // Set the accessible description.
        getAccessibleContext().setAccessibleDescription(sb.toString());
        return description;
    }

   /**
    * Gets the graphics associated with this page.
    * @return The graphics to be used.
    */
    public Image getImage()
    {
        return CalcBuilderUtils.getImageResource(this, "images/calcMemberPanel.gif");
    }


   /**
    * Gets the calculated member builder welcome panel title.
    * @return The wizard welcome page title.
    */    
    public String getTitle()
    {
        return CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_WELCOMETITLE");
    }
   /**
    * Gets the id of the Calculated Member welcome panel.
    * @return The ID of the wizard welcome page.
    */    
    public String getId()
    {
        // The dialog's setFinishButtonState matches this id to keep Finish disabled on the welcome
        // page.
        return "welcomePanel";
    }
}
