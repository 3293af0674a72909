package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The <code>SeriesSectionBean</code> class.
 */
public class SeriesSectionBean extends BaseWebBean 
{
  /**
   * Default constructor for <code>SeriesSectionBean</code>.
   */
	public SeriesSectionBean()
	{
		// The namespace and local name select how this bean is rendered. No ID is set.
		super("http://xmlns.oracle.com/bibeans","seriesSection", null);
	}

	/**
	 * Constructs <code>SeriesSectionBean</code> with an associated section.
	 * @param section the section. 
	 */
	public SeriesSectionBean(Object section)
	{
		this();
		// The section is stored under SERIES_SECTION_ATTR. Any object is accepted, including a
		// BoundValue.
		setAttributeValue(SERIES_SECTION_ATTR, section);
	}

	/**
	 * Typed accessor for the section.
	 * @param section.
	 */
        public final void setSeriesSection(BoundValue section)
	{
		setAttributeValue(SERIES_SECTION_ATTR, section);
	}

	/**
	 * Typed accessor for the section.
	 * @param section.
	 */
	public final void setSeriesSection(SeriesSection section)
	{
		setAttributeValue(SERIES_SECTION_ATTR, section);
	}

	/**
	 * Typed accessor for the section.
	 * @return the section attribute value.
	 */
	public final Object getSeriesSection()
	{
		// Returns the value as it was set, either a SeriesSection or a BoundValue.
		return getAttributeValue(SERIES_SECTION_ATTR);
	}

	// Attributes known to this class
	public static final AttributeKey SERIES_SECTION_ATTR = BIConstants.GRAPH_SERIES_SECTION_ATTR;
}
