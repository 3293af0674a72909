package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The <code>SizeSectionBean</code> class.
 */
public class SizeSectionBean extends BaseWebBean 
{
  /**
   * Default constructor for <code>SizeSectionBean</code>.
   */
	public SizeSectionBean()
	{
		// The namespace and local name select how this bean is rendered. No ID is set.
		super("http://xmlns.oracle.com/bibeans","sizeSection", null);
	}

	/**
	 * Constructs <code>SizeSectionBean</code> with an associated section.
	 * @param section the section. 
	 */
	public SizeSectionBean(Object section)
	{
		this();
		// The section is stored under SIZE_SECTION_ATTR. Any object is accepted, including a
		// BoundValue.
		setAttributeValue(SIZE_SECTION_ATTR, section);
	}

	/**
	 * Typed accessor for the section.
	 * @param section.
	 */
	public final void setSizeSection(BoundValue section)
	{
		setAttributeValue(SIZE_SECTION_ATTR, section);
	}

	/**
	 * Typed accessor for the section.
	 * @param section.
	 */
	public final void setSizeSection(SizeSection section)
	{
		setAttributeValue(SIZE_SECTION_ATTR, section);
	}

	/**
	 * Typed accessor for the section.
	 * @return the section attribute value.
	 */
	public final Object getSizeSection()
	{
		// Returns the value as it was set, either a SizeSection or a BoundValue.
		return getAttributeValue(SIZE_SECTION_ATTR);
	}

	// Attributes known to this class
	public static final AttributeKey SIZE_SECTION_ATTR = BIConstants.GRAPH_SIZE_SECTION_ATTR;
}
