/*
 * Builds the calculation builder's welcome page from localized CalcBuilder strings, giving its
 * text, image, title and the panel id "welcomePanel".
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.Image;

import oracle.dss.datautil.gui.panel.WelcomePanel;

public class CalcBuilderWelcomePanel extends WelcomePanel
{
	public String getWelcomeInformation()
	{
		return CalcBuilder.getIntlString(
			"CALCBUILDER_WELCOMEINFO");
	}
	
	public String getDescription()
	{
		// Add some generic content as a shortcut to creating a composite description
		StringBuffer description = new StringBuffer(getWelcomeInformation());
		description.append("\n\n");
		description.append(CalcBuilder.getIntlString("CALCBUILDER_WELCOMESTEP1"));
		description.append("\n\n");
		description.append(CalcBuilder.getIntlString("CALCBUILDER_WELCOMESTEP2"));
		description.append("\n\n");
		description.append(CalcBuilder.getIntlString("CALCBUILDER_WELCOMESTEP3"));
		// The returned description is captured before the title is inserted, so callers get the
		// welcome text and steps only, while the accessible description also begins with the
		// title, joined with no separator.
		String desc = description.toString();
		description.insert(0, getTitle());
		getAccessibleContext().setAccessibleDescription( description.toString());
		return desc;
	}
	public Image getImage()
	{
		return CalcBuilderUtils.getImageResource(this, "images/calcPanel.gif");
	}

	public String getTitle()
	{
		return CalcBuilder.getIntlString(
			"CALCBUILDER_WELCOMETITLE");	
	}
	public String getId()
	{
		// CalcBuilderDialog matches this id in wizard mode to keep the Finish button disabled on
		// this page.
		return "welcomePanel";
	}
}
