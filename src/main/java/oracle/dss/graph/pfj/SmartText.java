/*
 * Wraps an optional BIDISupport object that rewrites display strings and picks reading directions
 * by locale. When none is given, the constructor tries to load one by reflection. If none is
 * available, each method passes its input through or returns a default.
 */
package oracle.dss.graph.pfj;

import java.awt.Component;
import java.util.Locale;

public class SmartText
{
	private BIDISupport m_bidiInt = null;

	public SmartText(BIDISupport bidiInt)
	{
		m_bidiInt = bidiInt;
		if(m_bidiInt == null)
		{
			// Use the EWT-based BIDI support if EWT is available, else none.
			try{
				// The second class is instantiated only if the first loads. Any exception leaves
				// m_bidiInt null.
				Class.forName("oracle.ewt.util.LocaleUtils");
				m_bidiInt =
				   (BIDISupport)Class.forName("oracle.dss.graph.pfj.BIDISupportEWT").newInstance();
			}catch (Exception e)
			{
				m_bidiInt = null;
			}
		}
	}

	public String getDisplayString(Component component,
		String localeSpecificHtml)
	{
		if (m_bidiInt != null)
		{
			Locale locale = component.getLocale();
			// The component must be a Perspective, or this cast throws ClassCastException.
			int textReadingDirection = ((Perspective)component).getTextDirection();
			localeSpecificHtml = m_bidiInt.getDisplayString(localeSpecificHtml, locale,
				textReadingDirection);
		}
		return localeSpecificHtml;
	}

	public int getDefaultTextDirection (Component component)
	{
		// This value, 1, is returned unchanged when no support object exists.
		int  nDefaultDir = 1;
		if (m_bidiInt != null)
		{
			Locale locale = component.getLocale();

			nDefaultDir = m_bidiInt.getReadingDirectionForLocale(locale);
		}
		return nDefaultDir;
	}
}
