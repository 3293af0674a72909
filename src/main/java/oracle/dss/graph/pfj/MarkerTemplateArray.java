/*
 * Keeps an index-addressed, growable list of MarkerTemplates, seeded with seven presets at indices
 * 0 to 6. Callers refer to markers by index. getMarkerTemplate falls back to the square at index 1
 * when an index is out of range, and getLoopedMarkerShape cycles a counter through the slots after
 * the null marker. registerMarkerTemplate and setMarkerTemplate add or replace entries only after
 * checkValidMarkerTemplate passes them. The presets are static, so every array holds the same
 * instances.
 */
package oracle.dss.graph.pfj;

import java.io.Serializable;
import java.util.Vector;

public class MarkerTemplateArray implements Serializable
{
	//
	// data members
	//
	Vector m_vectMarkerTemplate = null;

	//
	// preset marker templates
	//
    public static final int SQUARE_MARKERTEMPLATE_INDEX = 1;

    public static final MarkerTemplate PRESET_NULL = new MarkerTemplate();    
	/**
	 * The presets are built on the MARKER_SQUARE rectangle, and only their type code differs.
	 * PRESET_CIRCLE becomes the OVAL type through the boolean constructor.
	 */
	public static final MarkerTemplate PRESET_SQUARE = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);	
	public static final MarkerTemplate PRESET_CIRCLE = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, true);
	public static final MarkerTemplate PRESET_DIAMOND = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, 
		MarkerTemplate.MARKER_TYPE_DIAMOND);
	public static final MarkerTemplate PRESET_PLUS = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, 
		MarkerTemplate.MARKER_TYPE_PLUS);
	public static final MarkerTemplate PRESET_TRIANGLE_DN = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, 
		MarkerTemplate.MARKER_TYPE_TRIANGLE_DN);
	public static final MarkerTemplate PRESET_TRIANGLE_UP = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, 
		MarkerTemplate.MARKER_TYPE_TRIANGLE_UP);

	/**
	 * The constructor does not put PRESET_DEPTHCIRCLE or PRESET_BUBBLE into the list.
	 */
	public static final MarkerTemplate PRESET_DEPTHCIRCLE = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, true);
	public static final MarkerTemplate PRESET_BUBBLE = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, 
		MarkerTemplate.MARKER_TYPE_BUBBLE);
	
	//
	// constructors
	//
	public MarkerTemplateArray()
	{
        m_vectMarkerTemplate = new Vector(0);    

        // preset templates
        m_vectMarkerTemplate.addElement(PRESET_NULL);
        // The order of these calls fixes the indices, and the square must land at 1 to match
        // SQUARE_MARKERTEMPLATE_INDEX.
        m_vectMarkerTemplate.addElement(PRESET_SQUARE);
        m_vectMarkerTemplate.addElement(PRESET_CIRCLE);
        m_vectMarkerTemplate.addElement(PRESET_DIAMOND);
        m_vectMarkerTemplate.addElement(PRESET_PLUS);
        m_vectMarkerTemplate.addElement(PRESET_TRIANGLE_DN);        
        m_vectMarkerTemplate.addElement(PRESET_TRIANGLE_UP);
	}

	public int getLoopedMarkerShape(int i)
	{
		// With seven entries this is i % 6 + 1, so 0 maps to 1, 5 to 6 and 6 back to 1. Java's
		// remainder keeps the sign, so -1 gives -1 + 1 = 0, the null slot.
		i %= ((findNextTemplateSlot() - 1));

		i += 1;	// non-zero index into template array (0 is the null marker shape)

		return(i);
	}
	
	public MarkerTemplate getMarkerTemplate(int markerTemplateIndex)
	{
		MarkerTemplate markerTemplate = null;
		
		// Negative indices count as out of range too, so this never returns null for a bad index.
		if (markerTemplateIndex >= 0 && markerTemplateIndex < m_vectMarkerTemplate.size())
			markerTemplate = (MarkerTemplate)m_vectMarkerTemplate.elementAt(markerTemplateIndex);
		else
			markerTemplate = (MarkerTemplate)m_vectMarkerTemplate.elementAt(SQUARE_MARKERTEMPLATE_INDEX);
		
		return (markerTemplate);
	}
	
	//
	// implementation methods
	//
	protected int findNextTemplateSlot ()    
    {
        // The size is also the next free index, because entries are only ever appended or
        // replaced, which leaves no gaps.
        return(m_vectMarkerTemplate.size());
    }

    public int registerMarkerTemplate(MarkerTemplate markerTemplate)
		throws AssertionException
	{
		// throws assertion exception
		checkValidMarkerTemplate(markerTemplate);
		
		// new templates are appended so that getLoopedMarkerShape never sees null elements
		int markerTemplateIndex = findNextTemplateSlot();
		// The returned index is the size before this append, which is where the new template
		// lands.
		m_vectMarkerTemplate.addElement(markerTemplate);
		
		return (markerTemplateIndex);
	}

	public void setMarkerTemplate(int markerTemplateIndex, MarkerTemplate markerTemplate)
	    throws AssertionException
	{
		if (markerTemplateIndex < 0)
		{
			// A negative index is rejected before the template is checked.
			throw new AssertionException("Can't set marker template; bad value for index: " + markerTemplateIndex);
		}
		
		// throws AssertionException
		checkValidMarkerTemplate(markerTemplate);
		
		if (markerTemplateIndex >= m_vectMarkerTemplate.size())
		{
			// An index past the end appends at the current size, not at the index asked for. With
			// seven entries, setting index 10 stores the template at 7.
			m_vectMarkerTemplate.addElement(markerTemplate);
		}
		else
		{
			m_vectMarkerTemplate.setElementAt(markerTemplate, markerTemplateIndex);
		}
	}

    //
    // Tools
    //	
     protected void checkValidMarkerTemplate(MarkerTemplate markerTemplate)
        
    {
		if (markerTemplate == null)
		{
			// Null is checked first, because the isValid call below would otherwise fail on a null
			// reference.
			throw new AssertionException("Can't register marker template is null");
		}
		if (markerTemplate.isValid() == false)
		{
			throw new AssertionException("Can't register marker template type is invalid or polygon bounds > " + MarkerTemplate.UNIT);
		}
    }
}
