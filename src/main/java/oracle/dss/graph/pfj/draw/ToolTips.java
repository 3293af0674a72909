package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ResourceBundle;

import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.DataFormat;
import oracle.dss.graph.pfj.JChart_2D_BLA;
import oracle.dss.graph.pfj.JChart_2D_Circular;
import oracle.dss.graph.pfj.JChart_2D_Hilo;
import oracle.dss.graph.pfj.JChart_2D_Hist;
import oracle.dss.graph.pfj.JChart_2D_Pareto;
import oracle.dss.graph.pfj.JChart_2D_Pie;
import oracle.dss.graph.pfj.JChart_2D_PieBar;
import oracle.dss.graph.pfj.JChart_2D_Polar;
import oracle.dss.graph.pfj.JChart_2D_Radar;
import oracle.dss.graph.pfj.JChart_2D_Scat;
import oracle.dss.graph.pfj.JChart_2D_Spec;
import oracle.dss.graph.pfj.JChart_2D_Standard;
import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.JChart_3D_Surf;
import oracle.dss.graph.pfj.JChart_Base;
import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.TDGMouseState;
import oracle.dss.graph.pfj.TDGNumberFormat;
import oracle.dss.graph.pfj.utilities.TDGTimer;

/**
 * Builds and paints the tool tip for the object under the mouse. The tip is either a custom string
 * with macros, or a standard layout chosen by tool tip mode and data format.
 */
public class ToolTips
{
	/********************************************
	 * CONSTANTS
	 * */
	static final int DATA_VALUE_ABS = 3;
	static final int DATA_VALUE_FORMATTED = 4;
	static final int DATA_VALUE_OPEN = 5;
	static final int DATA_VALUE_HI = 6;
	static final int DATA_VALUE_LOW = 7;
	static final int DATA_VALUE_CLOSE = 8;
	static final int DATA_VALUE_VOLUME = 9;
	static final int DATA_VALUE_X = 10;
	static final int DATA_VALUE_Y = 11;
	static final int DATA_VALUE_Z = 12;

	static final String RETURN_MACRO = "[R]"; 																		// Return, start a new line
	static final String OBJECT_NAME_MACRO = "[ON]";																// Inserts object name in tool tip
	static final String OBJECT_DESCRIPTION_MACRO = "[OD]";												// Inserts object description in tool tip
	static final String OBJECT_ID_MACRO = "[OID]";																// Inserts object ID in tool tip
	static final String OBJECT_INSTANCE_MACRO = "[OIN]";													// Inserts object instance number in tipToolTips
	static final String SERIES_LABEL_MACRO = "[SL]";															// Inserts series label in tipToolTips
	static final String GROUP_LABEL_MACRO = "[GL]";																// Inserts group label in tipToolTips
	static final String CUMULATIVE_STACKED_VALUE_MACRO = "[CUMSTKV]";										// Inserts cumulative stacked value in tipToolTips
	static final String CUMULATIVE_PERCENTAGE_VALUE_MACRO = "[CUMPCTV]";									// Inserts cumulative and stacked percentage value in tipToolTips
	static final String PIE_PERCENTAGE_VALUE_MACRO = "[PIEPCTV]";									// Inserts pie percentage value in tipToolTips
	static final String HILO_HIGH_VALUE_MACRO = "[HV]";													// Inserts high value in tipToolTips
	static final String HILO_LOW_VALUE_MACRO = "[LV]";															// Inserts low value in tipToolTips
	static final String HILO_OPEN_VALUE_MACRO = "[OV]";															// Inserts open value in tipToolTips
	static final String HILO_CLOSE_VALUE_MACRO = "[CV]";														// Inserts close value in tipToolTips
	static final String HILO_VOLUME_VALUE_MACRO = "[VV]";													// Inserts volume value in tipToolTips
	static final String X_VALUE_MACRO = "[XV]";												  	// Inserts X value in tipToolTips
	static final String Y_VALUE_MACRO = "[YV]";																	// Inserts Y value in tipToolTips
	static final String Z_VALUE_MACRO = "[ZV]";																	// Inserts Z value in tipToolTips
	static final String PARETO_VALUE_MACRO = "[PV]";																		// Inserts Pareto value in tipToolTips

	static final int MIN_TOOLTIPWIDTH = 40;
	static final int MIN_TOOLTIPHEIGHT = 12;

	static final int DROPSHADOW_SIZE = 4;
	static final int WIDTH_FUDGE_FACTOR = 6;

	/**
	 * This is the size of m_TipStrings and the cap on custom tip lines. Developer series tips use
	 * index 0 for the name, 1 for the description, 2 and 3 for series and group, and 4 onwards for
	 * values. User series tips use index 0 for the series label, 1 for the group label, and 2
	 * onwards for values.
	 */
	static final int MAXIMUM_TIP_LINES = 100;

	/* MEMBER VARIABLES
	 * */
	protected String[]				m_TipStrings = new String[MAXIMUM_TIP_LINES];
	protected boolean				m_bSeriesRelatedObject = false;
	protected boolean				m_bDataRelatedObject = false;
	protected boolean				m_bDrawCustomToolTip = false;
	protected boolean				m_bReferenceLineRelatedObject = false;
	protected java.awt.Rectangle	m_RectTipShape = new java.awt.Rectangle();	// Message Rectangle
	protected Perspective 			m_Perspective; 											// A reference to my parent
	protected DetObj 				m_detObj = null;										// Object that I use to do my work
	protected MouseEvent			m_mouseEvt = null;										// Mouse Event used to get mouse x, y
	protected TDGMouseState			m_mouseState = null;
	protected Font 					m_ToolTipFont; 											// Font to use for drawing the tool tip
	protected int 					m_nToolTipX; 											// X at which to draw the tool tip
	protected int 					m_nToolTipY; 											// Y at which to draw the tool tip
	/**
	 * In developer series tips this counts the lines from index 2 onwards. In user and custom tips
	 * it counts from index 0. drawToolTip, justifyLabelsAndValues and the height setters rely on
	 * this split.
	 */
	protected int 					m_nNumToolTipLines; 									// Number of Tip Lines
	protected JChart_Base			m_Chart;
	protected String				m_strCustomToolTipUser = "";
	protected String				m_strCustomToolTipDeveloper = "";
	/**
	 * Set by the perspective, and takes precedence over the callback's own text for a single tip.
	 */
	protected String				m_strDynamicToolTip = null;
	/**
	 * Owned here. clearToolTip and releaseReferences stop it and drop it.
	 */
	TDGTimer						timeOutTimer;

	/* CONSTRUCTOR
	 * */
	public ToolTips( Perspective pParent )
	{
		m_Perspective = pParent;
		m_ToolTipFont = new Font("SansSerif", Font.PLAIN, 10);
	}

	/*******************************************
	 * FUNCTION:	releaseReferences()
	 * DESC:		Stops the time-out timer and drops the references held by the tool tip.
	 * INPUT:		None
	 * RETURNS:		Nothing
	 * ********************************************/
	public void releaseReferences()
	{
		// After this, every drawing path would use a null perspective, so call it only once the
		// tip will no longer be painted.
		if ( timeOutTimer != null )
		{
			timeOutTimer.stop();
			timeOutTimer.finalize();
			timeOutTimer = null;
		}

		m_Perspective = null;
		m_Chart = null;
	}

	/*******************************************
	 * FUNCTION:	setUserToolTipDefault()
	 * DESC:		Inits User strings for custom tooltip.
	 * INPUT:
	 * RETURNS:		void
	 * **********************************************/
	public void setUserToolTipDefault()
	{
		m_strCustomToolTipUser = "";
	}

	/*******************************************
	 * FUNCTION:	setUserToolTip()
	 * DESC:		Stores User strings for custom tooltip.
	 * INPUT:		String	strCustomToolTip	User defined string that diverts all tooltips
	 * RETURNS:		void
	 * **********************************************/
	public void setUserToolTip(String	strCustomToolTip)
	{
		// A null string here would make processCustomToolTips throw at length(). Use
		// setUserToolTipDefault to clear it.
		m_strCustomToolTipUser = strCustomToolTip;
	}

	/*******************************************
	 * FUNCTION:	setDeveloperToolTipDefault()
	 * DESC:		Inits Developers strings for custom tooltip.
	 * INPUT:
	 * RETURNS:		void
	 * **********************************************/
	public void setDeveloperToolTipDefault()
	{
		m_strCustomToolTipDeveloper = "";
	}
	/*******************************************
	 * FUNCTION:	setDeveloperToolTip()
	 * DESC:		Stores Developers strings for custom tooltip.
	 * INPUT:		String	strCustomToolTip		Developer defined string that diverts all tooltips
	 * RETURNS:		void
	 * **********************************************/
	public void setDeveloperToolTip(String	strCustomToolTip)
	{
		// A null string here would make processCustomToolTips throw at length(). Use
		// setDeveloperToolTipDefault to clear it.
		m_strCustomToolTipDeveloper = strCustomToolTip;
	}

	/*******************************************
	 * FUNCTION:	setDynamicToolTip()
	 * DESC:		Dynamic tooltip is used by perspective to override any other tooltip values.
	 * INPUT:	String	strDynamicToolTip
	 * RETURNS:	void
	****************************************************/
	public void setDynamicToolTip(String strDynamicToolTip)
	{
		// Read only while a tool tip callback is set, and cleared after one use.
		m_strDynamicToolTip = strDynamicToolTip;
	}

	/*******************************************
	 * FUNCTION:	setDetObject()
	 * DESC:		Stores reference to detection object. Tooltips rendering relies on
	 * 				parameters of this object (index, etc) to render themselves.
	 * INPUT:		DetObj pDetObj -- Pointer to detection object (any object on the screen)
	 * RETURNS:		void
	 * **********************************************/
	public void setDetObject(DetObj pDetObj)
	{
		m_detObj = pDetObj;
	}

	/*******************************************
	 * FUNCTION:	setToolTip()
	 * DESC:		Stores the mouse state (position and event) and the detection
	 * 				object the tool tip is drawn for.
	 * INPUT:		MouseState and Detection object.
	 * RETURNS:		void
	 * ****************************************/
	public void setToolTip(TDGMouseState mouseState, DetObj detObj)
	{
		// mouseState must not be null. Its mouse position becomes the tip's anchor in paint.
		m_mouseState = mouseState;
		m_nToolTipX = m_mouseState.getMouseX();
		m_nToolTipY = m_mouseState.getMouseY();
		m_mouseEvt = m_mouseState.getMouseEvent();
		m_detObj = detObj;
	}

	/*******************************************
	 * FUNCTION:	update()
	 * DESC:		Handles the painting issues
	 * INPUT:		Graphics g
	 * RETURNS:		void
	 * **********************************************/
	public void update(Graphics g)
	{
		paint(g);
	}

	/** FUNCTION:	clearToolTip()
	 *  INPUT:		None.
	 *
	 *	RETURNS:	Void
	 *  DESC:		Empties the tooltip, makes ready for next go-round.
	 ******************************************/
	void clearToolTip()
	{
		// Every slot is reset to "" rather than null. The width, height and macro passes scan all
		// 100 entries and call length() or stringWidth() on each one.
		for ( int i = 0; i < MAXIMUM_TIP_LINES; i++ )
		{
			m_TipStrings[i] = "";
		}

		// prepareToolTip calls this before drawToolTip starts a fresh timer, so at most one timer
		// runs at a time.
		if ( timeOutTimer != null )
		{
			timeOutTimer.stop();
			timeOutTimer.finalize();
			timeOutTimer = null;
		}
	}

	// xAlignment: 0 = left, 1 = centered in the tip, 2 = right
	public void drawAlignedString( Graphics g, FontMetrics tipFM, String theString, int xPos, int yPos, int xAlignment ) {

		int myXPos = xPos;
		int myYPos = yPos;

		// Centring uses the current tip width. For example, a width of 100 and a 60-pixel text
		// start 20 pixels in from xPos.
		if ( xAlignment != 0 )
		{
			int textWidth = tipFM.stringWidth( theString );

			if ( xAlignment == 1 )
				myXPos += ( m_RectTipShape.width - textWidth ) / 2;
			else if ( xAlignment == 2 )
				myXPos = myXPos + m_RectTipShape.width - textWidth;
		}

		// Left and right alignment keep the text 1 pixel in from the tip edge.
		if ( xAlignment == 0 )
			myXPos++;
		if ( xAlignment == 2 )
			myXPos--;

		g.drawString(m_Perspective.getSmartText().getDisplayString(m_Perspective, theString), myXPos, myYPos);
	}

	/**
	 * FUNCTION:	drawDescription()
	 * INPUT:		Graphics	g			GraphicsObject
	 * 				FontMetrics	tipFM		The font metrics of the object
	 * 				String		theString	The string to draw
	 * 				int			xPos		The xposition at which to draw the string
	 * 				int			yPos		The yposition at which to draw the string
	 * RETURNS:		int		Y position following the last drawn line.
	 * DESCRIPTION:	Draws a description in the indicated font and position, left justified,
	 * 				wrapping it at spaces to the width of the tip. Words wider than the tip
	 * 				are split by character.
	 * ****************************************/
	public int drawDescription(Graphics g, FontMetrics tipFM, String theString, int xPos, int yPos)
	{
		int segmentStart = 0;
		int segmentEnd = 0;

		int maxWidth = tipFM.getMaxAscent(); 		// this is the greatest height of a character above baseline
		// maxHeight holds the tip width. Every drawn line must measure below it.
		int maxHeight = m_RectTipShape.width;		// max width of rectangle

		// determine how far down lines may be rendered.
		int maxY = 0;
		// In developer mode, standard tips reserve one font height less, so the description stops
		// one line short of the full tip height.
		if (m_bDrawCustomToolTip)
		{
			maxY = yPos + m_RectTipShape.height;
		}
		else if (m_Perspective.getToolTipMode())
		{
			maxY = yPos + m_RectTipShape.height - tipFM.getHeight();
		}
		else
		{
			maxY = yPos + m_RectTipShape.height;
		}

		// Lines stop when the next one would pass maxY, or when segmentStart becomes -1 after the
		// last word. The height bound also ends the loop when a single character is wider than the
		// tip and no progress is made.
		int currentX = xPos;
		int currentY;

		// a segment start of -1 means the end of the string was reached.
		for (currentY = yPos; currentY + tipFM.getHeight() <= maxY && segmentStart != -1; currentY += tipFM.getHeight())
		{
			// avoid leading blanks.
			while (segmentStart < theString.length() && theString.charAt(segmentStart) == ' ')
			{
				segmentStart++;
				if (segmentStart >= theString.length())
					break;
			}

			segmentEnd = -1;
			String substring = null;

			// from this non-blank position, search for the next space and do a stringWidth
			// on the phrase found to determine if it will fit the tooltip width.
			for (int x = segmentStart; x >= segmentStart; x++)
			{
				// x was moved one past the previous space before this search, so each pass adds
				// one word to the candidate. A result of -1 puts x below segmentStart, which ends
				// the loop.
				x = theString.indexOf(' ', x);
				String candidate;
				if (x == -1)
				{
					// reached end of string.
					candidate = theString.substring(segmentStart);
				}
				else
				{
					candidate = theString.substring(segmentStart, x);
				}
				// Once the candidate reaches the width, the line is cut at the last character that
				// still fits, counting from segmentStart. The next line starts at that character.
				// For example, with a width of 100 and 7-pixel characters, 14 characters are drawn
				// (98 < 100; the 15th would make 105).
				if (tipFM.stringWidth(candidate) >= maxHeight)
				{
					// too wide: break the line at the last character that still fits.
					int splitWidth = 0;
					int strLength = 0;
					int k = 0;
					for (k = segmentStart; k < theString.length(); k++)
					{
						strLength = tipFM.charWidth(theString.charAt(k));
						if (splitWidth + strLength >= maxHeight)
							break;
						splitWidth += strLength;
					}
					drawAlignedString(g, tipFM, theString.substring(segmentStart, k), currentX, currentY, 0);
					segmentStart = k;
					substring = null;
					break;
				}
				// 2 kinds of endings. Where a space was found or on end of string.
				substring = candidate;
				segmentEnd = x;
				if (x == -1)
				{
					break;
				}
			}

			// if this is non-null, we have a string to draw
			if (substring != null)
			{
				drawAlignedString(g, tipFM, substring, currentX, currentY, 0);
				// segmentEnd is the index of the space, or -1 after the last word. -1 ends the
				// outer loop; a space is skipped as a leading blank on the next line.
				segmentStart = segmentEnd;
			}
		}

		// This is the baseline of the line after the last one drawn. drawToolTip continues its
		// data lines from it.
		return currentY;
	}

	/**************************************************
	 * FUNCTION:	drawToolTip()
	 * DESC:		Renders the tool tip.
	 * RETURNS:		Nothing
	 * *********************************************/
	public void drawToolTip(Graphics g, FontMetrics tipFM, int x, int y)
	{
		// Adjust General position parameters
		g.setColor(Color.black);

		if (m_Perspective.getToolTipTimeOutEnabled())
		{
			// Each draw starts a new 5000 ms timer. When it fires, SymAction calls
			// timeOutTimer_TimerEvent, which repaints without the tip.
			timeOutTimer = new TDGTimer(5000, true);
			timeOutTimer.start();
			SymAction lSymAction = new SymAction();
			timeOutTimer.addActionListener(lSymAction);
		}
		else if (timeOutTimer != null)
		{
			timeOutTimer.stop();
		}

		int line = 0;

		if (m_bDrawCustomToolTip)
		{
			// The first baseline is one font height, less 2, below y.
			line = y + tipFM.getHeight() - 2;
			// Empty lines are skipped and leave no gap. CustomSetToolTipHeight also counts only
			// non-empty lines.
			for (int i = 0; i < m_nNumToolTipLines; i++)
			{
				if (m_TipStrings[i].length() > 0)
				{
					line = drawDescription(g, tipFM, m_TipStrings[i], x + 2, line);
				}
			}
		}
		else if (m_bSeriesRelatedObject && m_bDataRelatedObject)
		{
			if (m_Perspective.getToolTipMode())	// developer
			{
				drawAlignedString(g, tipFM, m_TipStrings[0], x + 2, y + tipFM.getHeight() - 2, 0);	// Object name
				line = drawDescription(g, tipFM, m_TipStrings[1], x + 2, y + 2 * tipFM.getHeight() - 2);	// Description
				int row = 0;
				// Data lines start at index 2, and m_nNumToolTipLines counts from there. Rows
				// advance only for non-empty lines.
				for (int i = 0; i < m_nNumToolTipLines; i++)
				{
					if (m_TipStrings[i + 2].length() > 0)	// The data lines, centered
					{
						drawAlignedString(g, tipFM, m_TipStrings[i + 2], x + 2, line + row * tipFM.getHeight() - 2, 1);
						row++;
					}
				}
			}
			else	// user
			{
				// User lines start at index 0. Empty lines are skipped so the rows stay packed,
				// matching UserSetToolTipHeight.
				int row = 0;
				for (int i = 0; i < m_nNumToolTipLines; i++)
				{
					if (m_TipStrings[i].length() > 0)  // non-empty lines, centered
					{
						drawAlignedString(g, tipFM, m_TipStrings[i], x + 2, y + (row + 1) * tipFM.getHeight() - 2, 1);
						row++;
					}
				}
			}
		}
		else
		{
			// Objects that are not both series and data related show only line 0 and, if present,
			// the wrapped description on line 1.
			drawAlignedString(g, tipFM, m_TipStrings[0], x + 2, y + tipFM.getHeight() - 2, 0);
			if (m_TipStrings[1].length() > 0)	// render the description
			{
				drawDescription(g, tipFM, m_TipStrings[1], x + 2, y + 2 * tipFM.getHeight() - 2);
			}
		}
	}

	/*******************************************
	 * FUNCTION:	paint()
	 * DESC:		Makes tool tip visible. Uses an offscreen buffer to render
	 *              the tip shape and puts it on the screen as a compound image.
	 * INPUT:		Graphics g
	 * OUTPUT:		void
	 * *********************************************/
	public void paint(Graphics g)
	{
		/******************************************
		 * Get Font and create as ToolTipFont
		 * FontMetrics contains metrical information about the
		 * ToolTipFont */
		g.setFont(m_ToolTipFont);
		FontMetrics tipFM = g.getFontMetrics(m_ToolTipFont);

		// This check ensures that we have a detection object, and if so,
		// that a tool/tip equivalent can actually be drawn.
		if (m_detObj != null) {
			// Prepare the tool tip shape for offscreen drawing
			if (prepareToolTip(tipFM))
			{
				// we have to create the offscreen surface to match the prepared shape.
				Image offScreen = m_Perspective.createOffscreenImage(m_RectTipShape.width + DROPSHADOW_SIZE + 2, m_RectTipShape.height);
				// The offscreen image is the prepared width plus DROPSHADOW_SIZE plus 2, which
				// equals that width plus WIDTH_FUDGE_FACTOR (40 gives 46 either way). The width is
				// widened by WIDTH_FUDGE_FACTOR further down, so the fills and outline then cover
				// exactly this image. Changing either constant, or moving the widening above this
				// point, breaks that match.
				Graphics offScreenGfx = offScreen.getGraphics();
				// Set the properties on the graphics to be the same as our font.
				offScreenGfx.setFont(m_ToolTipFont);

				// adjust the rectangle to make sure that the tip of the shape was
				// at the mouse, yet the full shape was inside the perspective.
				// do this by forcing the flag coordinates to be in bounds for the perspective.
				m_RectTipShape.x = m_nToolTipX;
				// Puts the tip's bottom-left corner at the mouse point. The checks below only move
				// it left or down.
				m_RectTipShape.y = m_nToolTipY - m_RectTipShape.height;
				Rectangle perspectiveRect = m_Perspective.getBounds();
				// check horiz bounds. ensures that tip doesnt hang off right edge.
				int xover = (m_RectTipShape.x + m_RectTipShape.width) - perspectiveRect.width;
				// Moves the tip left just far enough that its right edge meets the perspective
				// width.
				if (xover > 0)
					m_RectTipShape.x -= xover;
				// check vert bounds. ensures tip always visible.
				if (m_RectTipShape.y < 0)
					m_RectTipShape.y -= m_RectTipShape.y;

				// widen the shape to leave a margin around the text
				m_RectTipShape.width += WIDTH_FUDGE_FACTOR;

				// set it to black here to get "dark" shadow
				offScreenGfx.setColor( Color.black );
				// clear the offscreen gfx context
				offScreenGfx.fillRect( 0, 0, m_RectTipShape.width, m_RectTipShape.height );

				// now slightly offset the rectangle by the width we are allowing for the shadow.
				m_RectTipShape.x -= DROPSHADOW_SIZE;
				// Together with the x shift just above, this places the image 4 pixels up and to
				// the left of the clamped position.
				m_RectTipShape.y -= DROPSHADOW_SIZE;

				// Inner section
				offScreenGfx.setColor( Color.yellow );
				// The width here already includes WIDTH_FUDGE_FACTOR. drawToolTip centres and
				// wraps text against this same widened width. prepareToolTip resets the width to 0
				// on its next call, so the widening doesn't build up from one paint to the next.
				offScreenGfx.fillRect( 0, 0, m_RectTipShape.width, m_RectTipShape.height );

				// Outline
				offScreenGfx.setColor( Color.black );
				// drawRect covers width + 1 by height + 1 pixels, so the -1 keeps the outline
				// inside the image.
				offScreenGfx.drawRect( 0, 0, m_RectTipShape.width - 1, m_RectTipShape.height - 1 );

				// Write the tip strings
				drawToolTip( offScreenGfx, tipFM, 0, 0 );

				// we've done the software rendering of the tip, now transfer it
				// to the screen graphics device.
				g.drawImage(offScreen, m_RectTipShape.x, m_RectTipShape.y, m_Perspective );
				offScreen = null;
			}
		}
	}

	/** FUNCTION:	public boolean prepareToolTip( tipFM )
	 *
	 *  INPUT:		FontMetrics
	 *
	 *	RETURNS:	boolean;
	 *                true if we have a toolTip shape ready for rendering
	 *              false if no shape was found for the tool tip.
	 *  DESC:		Prepare the image or custom tooltip, sets state of class parameters to correct
	 * 				states for drawing routines.
	 * *************************************************/
	public boolean prepareToolTip(FontMetrics tipFM) {

		boolean bReturn = true;
		m_RectTipShape.width = 0;
		m_RectTipShape.height = 0;

		m_bReferenceLineRelatedObject = false;
		clearToolTip();

		// This must run after m_bReferenceLineRelatedObject is reset, because isDataRelatedObj
		// sets that flag for object IDs 248, 249 and 358.
		m_bDataRelatedObject = isDataRelatedObj();

		// In user mode, an object with no series and no group gives no tip. Returning false makes
		// paint draw nothing.
		if ( !m_Perspective.getToolTipMode() && !m_bDataRelatedObject )	// user and no value
		{
			bReturn = false;	// Don't display user object Tool/Tips which don't relate to a value
		}
		else {
			m_Chart = m_Perspective.getGraphObject(); 	// Return a reference to a graph object
			DataFormat pFormatter = null;
			pFormatter = m_Perspective.getJGraphType().getDataFormat();

			int nObject = m_detObj.getIdentIDRef().stripExceptional().getObjectID();

			String strObjectName = ObjectString.objectName( nObject );
			String strObject = ObjectString.objectDescriptionIntl (m_Perspective, nObject);

			// Prepare correct-sized shape for the subsequent drawing steps.
			if (m_Perspective.getToolTipMode()) {
				// Object name on the first line, description on the second
				m_TipStrings[0] = strObjectName;
				m_TipStrings[1] = strObject;

				// In developer mode the width comes from the object name alone; the description
				// wraps within it.
				m_RectTipShape.width = ( tipFM.stringWidth(strObjectName) > m_RectTipShape.width )
						? tipFM.stringWidth(strObjectName) + WIDTH_FUDGE_FACTOR
						: m_RectTipShape.width;
			} else {
				// adjust rect width to either the current object description or the
				// current width, whichever is larger, plus a margin.
				m_TipStrings[0] = strObject;
				m_RectTipShape.width = ( tipFM.stringWidth(strObject) > m_RectTipShape.width )
					? tipFM.stringWidth(strObject) + WIDTH_FUDGE_FACTOR
					: m_RectTipShape.width;
			}
			// One line for the first string, plus the description's wrapped line count. For
			// example, a 250-pixel description in a 106-pixel tip gives 250 / 106 = 2, plus 1 = 3
			// lines, so 4 font heights in all.
			m_RectTipShape.height = tipFM.getHeight() + (((tipFM.stringWidth(strObject)) / m_RectTipShape.width) + 1)
					* tipFM.getHeight();

			m_nNumToolTipLines = 0;

			// set the flag true if the object belongs to a series
			m_bSeriesRelatedObject = isSeriesRelatedObj();

			// custom tool tips take precedence over the standard ones
			bReturn = processCustomToolTips( pFormatter, tipFM );

			// Custom tips take precedence. processCustomToolTips sets m_bDrawCustomToolTip on
			// every call, and its result replaces bReturn: false means a custom tip is active but
			// its text is empty.
			if ( !m_bDrawCustomToolTip ) {

			    // The reference-line pass runs first and the series pass second. Where both apply,
			    // the series pass's lines overwrite the earlier ones at shared indices.
			    if ( m_bDataRelatedObject && m_bReferenceLineRelatedObject )    {

				    if ( m_Perspective.getToolTipMode() )
			            processDeveloperReferenceObjToolTip( pFormatter, tipFM );
			        else
				        processUserReferenceObjToolTip( pFormatter, tipFM );
					}

				if ( m_bSeriesRelatedObject && m_bDataRelatedObject )	{
					if ( m_Perspective.getToolTipMode() )			// if developer ToolTip are on
						processDeveloperSeriesObjToolTip( pFormatter, tipFM );
					else
						processUserSeriesObjToolTip( pFormatter, tipFM );
					}
				}

			// The 40 by 12 minimum is applied after every pass, custom tips included.
			m_RectTipShape.width = ((m_RectTipShape.width > MIN_TOOLTIPWIDTH)
						? m_RectTipShape.width : MIN_TOOLTIPWIDTH);
			m_RectTipShape.height = ((m_RectTipShape.height > MIN_TOOLTIPHEIGHT)
						? m_RectTipShape.height : MIN_TOOLTIPHEIGHT);
		}

		return bReturn;
	}


	/**
	 * Object IDs 14, 270 and 310 count as series related whatever their ident says. The ID is read
	 * from the object itself, not from the stripped ident.
	 */
	private boolean isSeriesRelatedObj()
	{
		boolean bRet = false;

		if ( m_detObj.getIdentIDRef().stripExceptional().isSeriesRelated() )
			bRet = true;

		// these objects are treated as series related regardless of their ident
		switch( m_detObj.getObjectID() )	{
			case 14:
			case 270:
			case 310:
				bRet = true;
				break;
			default:
				break;
		}

		return bRet;
	}


	/**
	 * An object is data related when its series or its group is 0 or more. For example, series -1
	 * with group 3 counts.
	 */
	private boolean isDataRelatedObj()
	{
		boolean bRet = false;

		if ( m_detObj.getSeriesID() < 0 && m_detObj.getGroupID() < 0 )
			bRet = false;
		 else
			bRet = true;
		// reference line objects
		switch( m_detObj.getObjectID() ) 	{
			case 248:
			case 249:
			case 358:
	        	bRet = true;
    	    	m_bReferenceLineRelatedObject = true;
        	break;
        default:
        	break;
		}

		return bRet;
	}

	/**
	 * Pads each value line from index 2 with spaces after its first space until it reaches the tip
	 * width minus 6. Every non-empty line in that range must contain a space: indexOf returning -1
	 * would make substring throw. FmtSingleValue always writes ": " after the label.
	 */
	void justifyLabelsAndValues(FontMetrics tipFM)
	{
		for (int i = 2; i < m_nNumToolTipLines; i++)
		{
			if (m_TipStrings[i].length() > 0)		// add the spaces between label and value
			{
				int splitIndex = m_TipStrings[i].indexOf(" ");
				String theLabel = m_TipStrings[i].substring(0, splitIndex);
				String theValue = m_TipStrings[i].substring(splitIndex, m_TipStrings[i].length());

				int cnt = 1;
				String theString = theLabel + " " + theValue;

				// For example, with a width of 100, a 70-pixel line and 3-pixel spaces, about 8
				// spaces are added until the line reaches 94.
				while (tipFM.stringWidth(theString) < m_RectTipShape.width - 6)
				{
					String theSpaces = theLabel;
					for (int j = 0; j < cnt; j++)
					{
						theSpaces += " ";
					}
					theString = theSpaces + theValue;
					++cnt;
				}
				m_TipStrings[i] = theString;
			}
		}
	}

    void processDeveloperReferenceObjToolTip( DataFormat pFormatter, FontMetrics tipFM )
	{
	}


	void processUserReferenceObjToolTip( DataFormat pFormatter, FontMetrics tipFM )
	{
        // Object 249 shows its reference label and object 358 its reference value. Object 248 is
        // flagged as a reference line but adds no lines here.
        if (m_detObj.getObjectID() == ObjClassID.kReferenceLegendMarker)
            FmtUserReferenceLineID( tipFM );

        if ( m_detObj.getObjectID() == ObjClassID.kReferenceLine )
            UserFmtReferenceLineGENERAL( tipFM );
	}

	/**
	 * Width and height are reset, so a user series tip is sized only by its series and group
	 * labels and its values, not by the object description measured in prepareToolTip.
	 */
	void processUserSeriesObjToolTip(DataFormat pFormatter, FontMetrics tipFM)
	{
	// assumes that series and group labels are only useful when mode 0, tips mode.
		m_RectTipShape.width = 0;
		m_RectTipShape.height = 0;

		FmtUserSeriesAndGroupID( tipFM );

        // DataFormat constants are compared by identity. A format not listed here leaves only the
        // series and group labels.
        if (pFormatter == DataFormat.DF_GENERAL)
            UserFmtGENERAL( tipFM );
		else if (pFormatter == DataFormat.DF_XY)
        	UserFmtXY( tipFM );
        else if (pFormatter == DataFormat.DF_XY_LBL)
            UserFmtXY_LBL( tipFM );
        else if (pFormatter == DataFormat.DF_XYZ)
            UserFmtXYZ( tipFM );
        else if (pFormatter == DataFormat.DF_XYZ_LBL)
        {
        	// no values are shown for this format
        }
	    else if (pFormatter == DataFormat.DF_GANTT)
            UserFmtGANTT( tipFM );
        else if (pFormatter == DataFormat.DF_HL)
            UserFmtHL( tipFM );
        else if (pFormatter == DataFormat.DF_HLC)
            UserFmtHLC( tipFM );
        else if (pFormatter == DataFormat.DF_OHLC)
            UserFmtOHLC( tipFM );
        else if (pFormatter == DataFormat.DF_HL_VOL)
            UserFmtHL_VOL( tipFM );
        else if (pFormatter == DataFormat.DF_HLC_VOL)
            UserFmtHLC_VOL( tipFM );
        else if (pFormatter == DataFormat.DF_OHLC_VOL)
            UserFmtOHLC_VOL( tipFM );

		// The height is set after the format method has set m_nNumToolTipLines. Justification
		// comes last because it pads to the final width.
		UserSetToolTipHeight( tipFM );

		justifyLabelsAndValues(tipFM);
	}

	void processDeveloperSeriesObjToolTip( DataFormat pFormatter, FontMetrics tipFM )
	{
		// For Pareto object IDs 473 to 476, the series line shows the displayed Pareto series
		// instead of the object's own series.
		if ( m_Perspective.getJGraphType().isParetoType() && ParetoRelated() )
			FmtDevelopersPareto( tipFM );
		else
			FmtDeveloperSeriesAndGroupID( tipFM );

        if (pFormatter == DataFormat.DF_GENERAL)
            DeveloperFmtGENERAL( tipFM );
        else if (pFormatter == DataFormat.DF_XY)
			DeveloperFmtXY( tipFM );
        else if (pFormatter == DataFormat.DF_XY_LBL)
            DeveloperFmtXY_LBL( tipFM );
        else if (pFormatter == DataFormat.DF_XYZ)
            DeveloperFmtXYZ( tipFM );
        else if (pFormatter == DataFormat.DF_XYZ_LBL || pFormatter == DataFormat.DF_GANTT)
		{
		    // no values are shown for these formats
		}
        else if (pFormatter == DataFormat.DF_HL)
			DeveloperFmtHL( tipFM );
        else if (pFormatter == DataFormat.DF_HLC)
            DeveloperFmtHLC( tipFM );
        else if (pFormatter == DataFormat.DF_OHLC)
            DeveloperFmtOHLC( tipFM );
        else if (pFormatter == DataFormat.DF_HL_VOL)
            DeveloperFmtHL_VOL( tipFM );
        else if (pFormatter == DataFormat.DF_HLC_VOL)
            DeveloperFmtHLC_VOL( tipFM );
        else if (pFormatter == DataFormat.DF_OHLC_VOL)
            DeveloperFmtOHLC_VOL( tipFM );

		// The description on line 1 is wrapped against the final width to find the height.
		DeveloperSetToolTipHeight( tipFM, m_TipStrings[1], m_RectTipShape.width, m_nNumToolTipLines );
	}

	// Uses the callback tool tip, or the custom user / developer tool tip string, if one is set.
	// Returns false when a custom tool tip is in use but its text is empty.
	boolean processCustomToolTips( DataFormat pFormatter, FontMetrics tipFM )
	{
		boolean bReturn = true;
		String strTip = "";

		// With a callback, a string passed to setDynamicToolTip is used for one tip only. After
		// that, the text comes from getDynamicToolTip on the perspective.
		if( m_Perspective.isToolTipCallBack() )  {
			// if we have a custom callBack set up get stuff from the callBack impl
			m_bDrawCustomToolTip = true;	// assume existence of a toolTip

			if( m_strDynamicToolTip != null ) {
				strTip = m_strDynamicToolTip;
				m_strDynamicToolTip = null;	// clear this every time we use it, this is intentional.
			}
			else
				strTip = m_Perspective.getDynamicToolTip(m_mouseState);
        }
		else	{
	        // Without a callback, the tool tip mode selects the user or developer string. An empty
	        // string means there is no custom tip.
	        if ( !m_Perspective.getToolTipMode() ) { // user custom tiptool
				if( m_strCustomToolTipUser.length() > 0 )	{
					m_bDrawCustomToolTip = true;
					strTip = m_strCustomToolTipUser;
	        	}
	        	else
	        		m_bDrawCustomToolTip = false;
			}
			else {		// is it a developer custom tiptool
				if( m_strCustomToolTipDeveloper.length() > 0 )	{
					m_bDrawCustomToolTip = true;
					strTip = m_strCustomToolTipDeveloper;
        		}
        		else
        			m_bDrawCustomToolTip = false;
			}
		}

		if ( m_bDrawCustomToolTip )	{
			// When the text is null or empty, m_bDrawCustomToolTip stays true. prepareToolTip then
			// skips the standard passes and returns false, so nothing is drawn.
			if ( strTip != null && strTip.length() >= 1 ) 	{
				// Clears the description that developer mode left on line 1, for custom tips that
				// have only one line.
				m_TipStrings[1] = "";	// clear the description line
				// Order matters: split, then substitute macros, then measure the width of the
				// substituted text, then compute the height from that width.
				m_nNumToolTipLines = CustomToolTipIntoLines( strTip );
				CustomToolTipMacros( pFormatter );
				m_RectTipShape.width = CustomSetToolTipWidth( tipFM );
				m_RectTipShape.height = CustomSetToolTipHeight( tipFM,  m_RectTipShape.width  );
			}
			else
				bReturn = false;	// dont ask to redraw it
		}

		return bReturn;
	}

	int CustomToolTipIntoLines( String strCustomToolTip )
	{
		/* VARIABLE DEFINITIONS */
		int nReturnInt;
		int nLine = 0;
		int nLocation= 0;
		String strLine = "";
		String strRemaining = strCustomToolTip;

		/* Determine number of lines in String */
		if (strCustomToolTip.indexOf( RETURN_MACRO ) == -1)
		{
			// With no "[R]", the whole text becomes line 0 and the count is 1.
			m_TipStrings[nLine] = strCustomToolTip;
			nLine++;
			nReturnInt = nLine;
		}
		else
		{
			// text beyond the maximum number of lines is dropped
			nReturnInt = MAXIMUM_TIP_LINES;
			// "A[R]B[R]C" gives "A", "B", "C" and returns 3. "A[R]" gives "A", "" and returns 2.
			// After 100 lines, any remaining text is dropped.
			while (nLine < MAXIMUM_TIP_LINES) {
				if ((nLocation = strRemaining.indexOf(RETURN_MACRO)) != -1) {
					strLine = strRemaining.substring(0,nLocation);
					strRemaining = strRemaining.substring(nLocation+RETURN_MACRO.length(),strRemaining.length());
					m_TipStrings[nLine] = strLine;
				}
				else
				{
					m_TipStrings[nLine] = strRemaining;
					nReturnInt = nLine+1;
					break;
				}

				nLine++;
			}
		}
		return nReturnInt;
	}

	/****************************************************************************
	 * Replaces the label and value macros in every non-empty tip line.
	 * ****************************************************************************/
	void CustomToolTipMacros( DataFormat pFormatter )
	{
		if ( m_detObj != null )
		{
			int nSeriesID = 0;
			int nGroupID = 0;
			boolean bObjRel = false;

			for ( int nIndex = 0; nIndex < MAXIMUM_TIP_LINES; nIndex++ )	{
				// Lines past the split count are "" from clearToolTip, so they are skipped here.
				if ( m_TipStrings[nIndex].length() > 0 )	{

					CustomLabelMacros( nIndex );

					nSeriesID = m_detObj.getSeriesID();
					nGroupID = m_detObj.getGroupID();

					// Value macros are replaced only when both series and group are 0 or more.
					// PieBar needs only a series and Pareto only a group. Otherwise the value
					// macros stay in the text.
					bObjRel = ((nSeriesID > -1) && (nGroupID > -1)) ? true : false;

					if ( m_Chart instanceof JChart_2D_PieBar && nSeriesID > -1 )
						bObjRel = true;

					if ( m_Chart instanceof JChart_2D_Pareto && nGroupID > -1 )
					{
						// Pareto values come from the displayed Pareto series, not the object's
						// own series.
						nSeriesID = m_Perspective.getDisplayParetoSeries();
						bObjRel = true;
					}

					if ( bObjRel )
						CustomValueMacros( pFormatter, nIndex, nSeriesID, nGroupID );
				}
			}
		}
	}

	void CustomLabelMacros( int nIndex )
	{
		/* Substitute Object Information */
		m_TipStrings[nIndex] = CustomReplaceMacro( m_TipStrings[nIndex],
													OBJECT_NAME_MACRO,
													ObjectString.objectName( m_detObj.getIdentIDRef().stripExceptional().getObjectID() ));

		m_TipStrings[nIndex] = CustomReplaceMacro( m_TipStrings[nIndex],
													OBJECT_DESCRIPTION_MACRO,
													ObjectString.objectDescription( m_detObj.getIdentIDRef().stripExceptional().getObjectID() ));

		m_TipStrings[nIndex] = CustomReplaceMacro( m_TipStrings[nIndex],
													OBJECT_ID_MACRO,
													new Integer( m_detObj.getObjectID() ).toString());

		m_TipStrings[nIndex] = CustomReplaceMacro( m_TipStrings[nIndex],
													OBJECT_INSTANCE_MACRO,
													new Integer(m_detObj.getIdentID().getMiscID()).toString());

		/* Substitute Series Label */
		if (m_detObj.getSeriesID() > -1)
			m_TipStrings[nIndex] = CustomReplaceMacro( m_TipStrings[nIndex],
														SERIES_LABEL_MACRO,
														m_Perspective.getSeriesLabel( m_detObj.getSeriesID() ));

		/* Substitute Group Label */
		if (m_detObj.getGroupID() > -1)
			m_TipStrings[nIndex] = CustomReplaceMacro( m_TipStrings[nIndex],
														GROUP_LABEL_MACRO,
														m_Perspective.getGroupLabel( m_detObj.getGroupID() ));
	}


	/****************************************************************************************************************************
	 * Replaces the value macros of one tip line with the formatted values the current chart type
	 * provides for the given series and group.
	 * ****************************************************************************************************************************/
	void CustomValueMacros( DataFormat pFormatter, int nIndex, int nSeriesID, int nGroupID )
	{
		// A failed lookup is substituted as 0.
		if ( m_Chart instanceof JChart_2D_Scat )	{
			double dValue;

			try { dValue = ((JChart_2D_Scat) m_Chart).getXValue(nSeriesID, nGroupID); }
			catch (AssertionException e) { dValue = 0; }
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], X_VALUE_MACRO, "XVALUE" );

			try { dValue = ((JChart_2D_Scat) m_Chart).getYValue(nSeriesID, nGroupID); }
			catch (AssertionException e) { dValue = 0; }
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], Y_VALUE_MACRO, "YVALUE" );

			try { dValue = ((JChart_2D_Scat) m_Chart).getXYZ_ZValue(nSeriesID, nGroupID); }
			catch (AssertionException e) { dValue = 0; }
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], Z_VALUE_MACRO, "ZVALUE" );
		}

		if ( m_Chart instanceof JChart_2D_Polar )
		{
			double dValue;

			try { dValue = ((JChart_2D_Polar) m_Chart).getXValue(nSeriesID, nGroupID); }
			catch (AssertionException e) { dValue = 0; }
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], X_VALUE_MACRO, "XVALUE" );

			try { dValue = ((JChart_2D_Polar) m_Chart).getYValue(nSeriesID, nGroupID); }
			catch (AssertionException e) { dValue = 0; }
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], Y_VALUE_MACRO, "YVALUE" );

			try { dValue = ((JChart_2D_Polar) m_Chart).getXYZ_ZValue(nSeriesID, nGroupID); }
			catch (AssertionException e) { dValue = 0; }
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], Z_VALUE_MACRO, "ZVALUE" );
		}

		// For Pareto object IDs 473 to 476, this uses up [YV] before the XY substitution below, so
		// the Pareto value is the one shown. Object 358 is excluded here, from XY and from the
		// cumulative values.
		if ( m_Chart instanceof JChart_2D_Pareto && m_detObj.getObjectID() != ObjClassID.kReferenceLine ) {
			double dValue = 0;

			try {
				if (ParetoRelated())	{
					dValue = ((JChart_2D_Standard) m_Chart).getParetoValue(nSeriesID, nGroupID);
					m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], Y_VALUE_MACRO, "YVALUE" );
				}
			}
			catch (AssertionException e) { }
		}

		if ( m_Chart instanceof JChart_2D_PieBar )
		{
			double dValue = 0;

			// A group ID below 0 means the series total is shown. Otherwise the group's bar value
			// is shown.
			if (  nGroupID < 0 ) // no group: use the series total
			{
				dValue = ((JChart_2D_Pie)m_Chart).getSeriesTotal( nSeriesID );
				m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], Y_VALUE_MACRO, "YVALUE" );
			}
			else
			{
				dValue = ((JChart_2D_PieBar)m_Chart).getGroupValueForBar( nGroupID );
				m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue, m_TipStrings[nIndex], Y_VALUE_MACRO, "YVALUE" );
			}
		}
		else if ( m_Chart instanceof JChart_2D_BLA ||
					m_Chart instanceof JChart_2D_Circular ||
					m_Chart instanceof JChart_2D_Hist ||
					m_Chart instanceof JChart_2D_Pie ||
					m_Chart instanceof JChart_2D_Radar ||
					m_Chart instanceof JChart_2D_Spec ||
					m_Chart instanceof JChart_3D ||
					m_Chart instanceof JChart_3D_Surf ||
					m_Chart instanceof JChart_2D_Pareto )
		{
			Point2D dPoint;
			if ( m_detObj.getObjectID() != ObjClassID.kReferenceLine )
			{
				try { dPoint = m_Chart.getDataValuesXY( nSeriesID, nGroupID ); }
				catch (AssertionException e) { dPoint = new Point2D.Double(); }
				m_TipStrings[nIndex] = CustomReplaceValueMacro( dPoint.getX(), m_TipStrings[nIndex], X_VALUE_MACRO, "XVALUE" );
				m_TipStrings[nIndex] = CustomReplaceValueMacro( dPoint.getY(), m_TipStrings[nIndex], Y_VALUE_MACRO, "YVALUE" );
			}
		}

		// The cumulative percentage comes back as a fraction and is scaled by 100. A null label
		// key is passed on to the number format callback.
		if ( m_Chart instanceof JChart_2D_BLA && m_detObj.getObjectID() != ObjClassID.kReferenceLine )
		{
			double dValue1 = ((JChart_2D_Standard)m_Chart).getStackedCumulativeValue( nSeriesID, nGroupID );
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], CUMULATIVE_STACKED_VALUE_MACRO, null );

			dValue1 = ((JChart_2D_Standard)m_Chart).getPercentCumulativeValue( nSeriesID, nGroupID ) * 100.0;
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], CUMULATIVE_PERCENTAGE_VALUE_MACRO, null );
		}

		if ( m_Chart instanceof JChart_2D_PieBar )
		{
			if ( nGroupID >= 0 )
			{
				// For example, a group total of 25 and a sum total of 200 give 12.5. These are
				// double divisions, so a zero total gives Infinity or NaN rather than an
				// exception.
				double dValue1 = ((JChart_2D_Pie)m_Chart).getGroupTotal( nGroupID ) / ((JChart_2D_Pie)m_Chart).getSumTotal() * 100.0;
				m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], PIE_PERCENTAGE_VALUE_MACRO, null );
			}
			else
			{
				double dValue1 = ((JChart_2D_Pie)m_Chart).getSeriesTotal( nSeriesID ) / ((JChart_2D_PieBar)m_Chart).getSumTotal() * 100.0;
				m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], PIE_PERCENTAGE_VALUE_MACRO, null );
			}
		}
		else if ( m_Chart instanceof JChart_2D_Pie )
		{
			Point2D dPoint;
			try { dPoint = m_Chart.getDataValuesXY( nSeriesID, nGroupID ); }
			catch (AssertionException e) { dPoint = new Point2D.Double(); }
			double dValue1 = ((JChart_2D_Pie)m_Chart).getGroupTotal( nGroupID );
			// For example, a Y value of 5 and a group total of 20 give 25. A zero total gives
			// Infinity or NaN.
			dValue1 = dPoint.getY() / dValue1 * 100.0;
			m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], PIE_PERCENTAGE_VALUE_MACRO, null );
		}

		if ( m_Chart instanceof JChart_2D_Hilo )
		{
			double dValue1;

			// price values are not substituted for object 310
			if ( ((JChart_2D_Hilo)m_Chart).hasHighValue( pFormatter ) )
			{
				// For object 310 the price macros are left as they are in the text.
				if ( m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser )
				{
					try { dValue1 =	((JChart_2D_Hilo)m_Chart).getHighValue( nSeriesID, nGroupID ); }
					catch (AssertionException e) { dValue1 = 0; }
					m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], HILO_HIGH_VALUE_MACRO, "HIGH" );
				}
			}

			if ( ((JChart_2D_Hilo)m_Chart).hasLowValue( pFormatter ) )
			{
				if ( m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser )
				{
					try { dValue1 =	((JChart_2D_Hilo)m_Chart).getLowValue( nSeriesID, nGroupID ); }
					catch (AssertionException e) { dValue1 = 0; }
					m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], HILO_LOW_VALUE_MACRO, "LOW" );
				}
			}

			if ( ((JChart_2D_Hilo)m_Chart).hasOpenValue( pFormatter ) )
			{
				if ( m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser )
				{
					try {
						dValue1 = ((JChart_2D_Hilo)m_Chart).getOpenValue( nSeriesID, nGroupID );
						m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], HILO_OPEN_VALUE_MACRO, "OPEN" );
					}
					catch (AssertionException e)	{
						// When the open value is missing, non-candle stock charts show an empty
						// string and candle charts show 0.
						if(!m_Perspective.getJGraphType().isStockCandleType()){
							m_TipStrings[nIndex] = CustomReplaceValueMacro( "", m_TipStrings[nIndex], HILO_OPEN_VALUE_MACRO, "OPEN" );
						}
						else{
							dValue1 = 0;
							m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], HILO_OPEN_VALUE_MACRO, "OPEN" );
						}
					}
				}
			}

			if ( ((JChart_2D_Hilo)m_Chart).hasCloseValue( pFormatter ) )
			{
				if ( m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser )
				{
					try {
						dValue1 = ((JChart_2D_Hilo)m_Chart).getCloseValue( nSeriesID, nGroupID );
						m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], HILO_CLOSE_VALUE_MACRO, "CLOSE" );
					}
					catch (AssertionException e)	{
						if(!m_Perspective.getJGraphType().isStockCandleType()){
							m_TipStrings[nIndex] = CustomReplaceValueMacro( "", m_TipStrings[nIndex], HILO_CLOSE_VALUE_MACRO, "CLOSE" );
						}
						else{
							dValue1 = 0;
							m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], HILO_CLOSE_VALUE_MACRO, "CLOSE" );
						}
					}
				}
			}

			if ( ((JChart_2D_Hilo)m_Chart).hasVolumeValue( pFormatter ) )
			{
				// Volume is always read from series 0.
				try { dValue1 = ((JChart_2D_Hilo)m_Chart).getVolumeValue( 0, nGroupID ); }
				catch (AssertionException e) { dValue1 = 0; }
				m_TipStrings[nIndex] = CustomReplaceValueMacro( dValue1, m_TipStrings[nIndex], HILO_VOLUME_VALUE_MACRO, "VOLUME" );
			}
		}
	}


	// Replaces every occurrence of the macro in the input with the substitution.
	String CustomReplaceMacro( String strInput, String strMacro, String strSubstitution )
	{
		String strReturn = "";

		strReturn = strInput;

		int nLength = 0;
		int nLocation = 0;
		int nFrom = 0;

		// Each search starts after the last substitution, so a substitution that contains the
		// macro is not replaced again. String concatenation inserts a null substitution as the
		// text "null".
		while ( ( nLocation = strReturn.indexOf( strMacro, nFrom ) ) != -1 )
		{
			String strHead = strReturn.substring( 0, nLocation ) + strSubstitution;
			nLength = nLocation + strMacro.length();
			strReturn = strHead + strReturn.substring( nLength, strReturn.length() );
			nFrom = strHead.length();
		}

		return strReturn;
	}

	/** FUNCTION:	String CustomReplaceValueMacro( dValue, strInput, strMacro, localizedLabelKey)
	 *
	 *  INPUT:		dValue = double value to format
	 * 				strInput = string we currently have
	 * 				strMacro = substitution we want to replace
	 * 				localizedLabelKey = the key handed to the number formatting callback,
	 * 					may be null.
	 *
	 *	RETURNS:	String strReturn
	 *  DESC:		Replaces every occurrence of the macro with the formatted value.
	 ******************************************/
	String CustomReplaceValueMacro( double dValue, String strInput, String strMacro, String localizedLabelKey )
	{
		String strReturn = "";
		strReturn = strInput;

		int nLength = 0;
		int nLocation = 0;

		while ( ( nLocation = strReturn.indexOf( strMacro ) ) != -1 )
		{
			// The value is formatted again for each occurrence, so the callback state is set anew
			// each time.
			String strNumber = FmtValue(dValue, localizedLabelKey);
			String strHead = strReturn.substring( 0, nLocation ) + strNumber;
			nLength = nLocation + strMacro.length();
			strReturn = strHead + strReturn.substring( nLength, strReturn.length() );
		}

		return strReturn;
	}

	// Replaces every occurrence of the macro with the given text.
	String CustomReplaceValueMacro( String theString, String strInput, String strMacro, String localizedLabelKey )
	{
		String strReturn = "";
		strReturn = strInput;

		int nLength = 0;
		int nLocation = 0;

		while ( ( nLocation = strReturn.indexOf( strMacro ) ) != -1 )
		{
			String strNumber = theString;
			String strHead = strReturn.substring( 0, nLocation ) + strNumber;
			nLength = nLocation + strMacro.length();
			strReturn = strHead + strReturn.substring( nLength, strReturn.length() );
		}

		return strReturn;
	}

	/****************************************
	 * FUNCTION:		CustomSetToolTipWidth()
	 * Returns the width of the widest tip line.
	 * ****************************************/
	int CustomSetToolTipWidth( FontMetrics tipFM )
	{
		int nReturnWidth = 0;

		// Returns the widest of all 100 lines with no margin added. paint adds WIDTH_FUDGE_FACTOR
		// later.
		for( int nCounter = 0; nCounter < MAXIMUM_TIP_LINES; nCounter++ )	{
			if ( tipFM.stringWidth(m_TipStrings[nCounter]) > nReturnWidth )
				nReturnWidth = tipFM.stringWidth(m_TipStrings[nCounter]);
		}

		return nReturnWidth;
	}

	/* ************************************************************************
	 *  FUNCTION:	CustomSetToolTipHeight()
	 *  INPUT:		FontMetrics, int Width of Tooltip
	 *	RETURNS:	integer value of the tooltip height.
	 *  DESC:		Calculates tooltip height for custom tool tips.
	 * *************************************************************************/
	int CustomSetToolTipHeight( FontMetrics tipFM, int tipWidth )
	{
		int nReturnHeight = 0;

		for( int nCounter = 0; nCounter < MAXIMUM_TIP_LINES; nCounter++ )
		{
			if ( m_TipStrings[nCounter].length() > 0 )	{

				// The widest line equals tipWidth, so it takes the else branch: 1.0 rounds to 1
				// line.
				if ( tipFM.stringWidth(m_TipStrings[nCounter]) < tipWidth ) // If the Label width is less than the ToolTip width
					nReturnHeight += tipFM.getHeight();  // Just determine number of lines by height of Font
				else // If the Label is Wider Than the ToolTip
				{
					double dLine = (double) tipFM.stringWidth( m_TipStrings[nCounter] ) / tipWidth;
					double dFloor = Math.floor( dLine );
					// A remainder above 0.1 adds a line. For example, 2.3 gives 3 lines and 2.05
					// gives 2.
					if ( ( dLine - dFloor ) > .1 )
						dFloor++;

					nReturnHeight += ( dFloor * tipFM.getHeight() ); // Height of Line * Number of Lines
				}
			}
		}

		// The 2 pixels match the margin added in DeveloperSetToolTipHeight.
		int nAddedHeight = 2; // Fudge
		nReturnHeight += nAddedHeight;

		return nReturnHeight;
	}


	/*************************************
	 * FUNCTION:	FmtValue (dValue, localizedLabelKey)
	 * DESC:		Formats a single value, through the number format callback if one is set.
	 * INPUT:		a data value and the key of the value's label
	 * RETURNS:		formatted String
	 * **************************************/
	String FmtValue(double dValue, String localizedLabelKey)
	{
		String strValue = "";

		// The callback state is set before each toString call, so it formats with this object's
		// series, group and label key.
		if (m_Perspective.isNumberFormatCallBack())
		{
			m_Perspective.getNumberFormatCallBack()
					.setState(4, m_detObj.getSeriesID(), m_detObj.getGroupID(), localizedLabelKey, -1, -3);
			strValue = m_Perspective.getNumberFormatCallBack().toString(dValue);
		}
		else
		{
			strValue = TDGNumberFormat.toString(m_Perspective, m_Perspective.getDataTextFormat(), dValue,
												m_Perspective.getDataTextFormatPattern());
		}

		return strValue;
	}

	/*****************************************
	 * FUNCTION:	FmtSingleValue(FontMetrics tipFM, int nIndex, String localizedLabelKey, double dValue)
	 * DESC:		Stores a localized label and the formatted value in the given tip line
	 * RETURNS:		Nothing
	 * ********************************************/
	void FmtSingleValue(FontMetrics tipFM, int nIndex, String localizedLabelKey, double dValue)
	{
		// The resource bundle is loaded once into the field on the perspective and shared by all
		// tip lines. getString throws MissingResourceException for an unknown key.
		if (m_Perspective.PFJRes == null)
		{
			m_Perspective.PFJRes = ResourceBundle.getBundle("oracle.dss.graph.pfj.TDGResources",
						m_Perspective.getLocale());
		}
		// Each line reads label, colon, space, value. The width grows to the line's width plus 6
		// when the line is wider than the current width minus 6. For example, from 0 a 50-pixel
		// line gives 56, and a 45-pixel line after it leaves 56.
		m_TipStrings[nIndex] = m_Perspective.PFJRes.getString(localizedLabelKey) + m_Perspective.PFJRes.getString("COLON") + " ";

		String strNumber = FmtValue(dValue, localizedLabelKey);

		// append to label
		m_TipStrings[nIndex] += strNumber;

		// Extract the Max Label Length from whatever the label should be
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[nIndex])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[nIndex]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;
	}


	/*****************************************
	 * FUNCTION:	FmtDeveloperSeriesAndGroupID(FontMetrics tipFM)
	 * DESC:		Formats the series and group indices for the developer tool tip
	 * INPUT:		Font Metrics
	 * OUTPUT:		Will modify tipStrings and the tip width
	 * ********************************************/
	void FmtDeveloperSeriesAndGroupID(FontMetrics tipFM)
	{
		if (m_Perspective.PFJRes == null)
		{
			m_Perspective.PFJRes = ResourceBundle.getBundle("oracle.dss.graph.pfj.TDGResources",
						m_Perspective.getLocale());
		}
		// Need Max Label Length For Series
		int n = 2; // lines 0 and 1 hold the object name and description
		// Series and group are shown as numeric IDs on lines 2 and 3, ahead of the values that
		// start at index 4.
		m_TipStrings[n] = m_Perspective.PFJRes.getString("SERIES") + m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[n] += m_detObj.getSeriesID();

		// Extract the Max Label Length
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[n])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;

		// Group
		n = 3;
		m_TipStrings[n] = m_Perspective.PFJRes.getString("GROUP") + m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[n] += m_detObj.getGroupID();

		// Extract the Max Label Length
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[n])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;
	}

    /******************************************************************
      Function Name  :FmtUserSeriesAndGroupID(FontMetrics tipFM)
      Description: Formats user series and group labels fetched from Perspective
      Input:             Font Metrics
      Returns           will set the tipStrings and the tip width
     *******************************************************************/
    void FmtUserSeriesAndGroupID( FontMetrics tipFM )
	{
		int e = 0;
		int n = 0;
		// The series and group labels take lines 0 and 1. Values start at 2.
		m_TipStrings[e] = m_Perspective.getSeriesLabel( m_detObj.getSeriesID() );
		m_RectTipShape.width = ( tipFM.stringWidth(m_TipStrings[e]) > m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
	       ? tipFM.stringWidth(m_TipStrings[e]) + WIDTH_FUDGE_FACTOR
	       : m_RectTipShape.width;

	    //  Fetch Group Label Value
	    n = 1;
	    m_TipStrings[n] = m_Perspective.getGroupLabel(m_detObj.getGroupID());
	  	m_RectTipShape.width = ( tipFM.stringWidth(m_TipStrings[n]) > m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
	       ? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
	       : m_RectTipShape.width;
	}


    void FmtUserReferenceLineID( FontMetrics tipFM )
	{
		int e = 0;

		m_RectTipShape.width = 0;
		m_RectTipShape.height = 0;
		m_TipStrings[e] = m_detObj.getReferenceLabel();
		// A null label leaves the width at 0. The 40-pixel minimum is applied afterwards in
		// prepareToolTip.
		if( m_TipStrings[e] != null )
			m_RectTipShape.width = ( tipFM.stringWidth(m_TipStrings[e]) > m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
					? tipFM.stringWidth(m_TipStrings[e]) + WIDTH_FUDGE_FACTOR
					: m_RectTipShape.width;
	}

    void FmtDevelopersPareto( FontMetrics tipFM )
	{
		if (m_Perspective.PFJRes == null)
		{
			m_Perspective.PFJRes = ResourceBundle.getBundle("oracle.dss.graph.pfj.TDGResources",
						m_Perspective.getLocale());
		}

		//	fetch series value
		int n = 2; // lines 0 and 1 hold the object name and description
		m_TipStrings[n] = m_Perspective.PFJRes.getString("SERIES") + m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[n] += m_Perspective.getDisplayParetoSeries();

		// Extract the Max Label Length
		m_RectTipShape.width = ( tipFM.stringWidth(m_TipStrings[n]) > (m_RectTipShape.width - WIDTH_FUDGE_FACTOR))
			? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
			: m_RectTipShape.width;

		// Group
		n = 3;
		m_TipStrings[n] = m_Perspective.PFJRes.getString("GROUP") + m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[n] += m_detObj.getGroupID();

		// Extract the Max Label Length
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[n])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;
	}

	/****************************************
	 * FUNCTION:	DeveloperSetToolTipHeight(FontMetrics tipFM, String tipStr2,
										   int customToolTipWidth, int numberOfToolTipLines)
	 * Sets the tip height from the wrapped description and the number of value lines.
	****************************************/
	void DeveloperSetToolTipHeight( FontMetrics tipFM, String tipStr2,
									int customToolTipWidth, int numberOfToolTipLines )
	{
		int j = 0;
		// A description narrower than the width counts as 2 lines: name and description. Otherwise
		// it gets its wrapped count plus one line for the name. For example, 250 pixels in 100
		// gives 2.5, rounded up to 3, so 4 font heights.
		if (tipFM.stringWidth(tipStr2) < customToolTipWidth) // If the Label width is less than the ToolTip width
		{
			j += tipFM.getHeight();  // Just determine number of lines by height of Font
			j += tipFM.getHeight();  // Just determine number of lines by height of Font
		}
		else // If the Label is Wider Than the ToolTip
		{
			// The fraction is rounded up only above 0.1, so 2.05 gives 2 lines, and an exact 2.0
			// also gives 2.
			double dLine = (double) tipFM.stringWidth(tipStr2) / customToolTipWidth;
			double dFloor = Math.floor(dLine);
			if ( ( dLine - dFloor ) > .1 )
			{
				dFloor++;
			}

			j += ((dFloor * tipFM.getHeight())+tipFM.getHeight()); // Height of Line * Number of Lines
		}

		// Each data line adds one font height, plus 2 pixels of margin.
		j += (numberOfToolTipLines * tipFM.getHeight());

		int nAddedHeight = 2; // Fudge
		j += nAddedHeight;

		m_RectTipShape.height = j;
	}

	void DeveloperFmtGENERAL( FontMetrics tipFM )
	{

		double dValue = 0.0;
		// Line 4 follows series and group on lines 2 and 3. The count of 3 covers indices 2 to 4.
		int n = 4;

		if ( m_Chart instanceof JChart_2D_Pareto )
		{
			try
			{
				int nGroupId = m_detObj.getGroupID();
				int nSeriesId = m_Perspective.getDisplayParetoSeries();

				if ( nGroupId >= 0 )
				{
					if (ParetoRelated())
						dValue = ((JChart_2D_Standard) m_Chart).getParetoValue(nSeriesId, nGroupId);
					else
						dValue = m_Perspective.getDataAsDouble( nSeriesId, m_detObj.getGroupID() );
				}
			}
			catch (AssertionException e) { dValue = 0; }
		}
		else if ( m_Chart instanceof JChart_2D_PieBar )
		{
			// For PieBar, group IDs of 0 or below show the series total. Higher group IDs show 0.
			if ( m_detObj.getGroupID() <= 0 )
				dValue = ((JChart_2D_Pie)m_Chart).getSeriesTotal( m_detObj.getSeriesID() );
		}
		else
		{
			try { dValue = m_Perspective.getDataAsDouble( m_detObj.getSeriesID(), m_detObj.getGroupID() ); }
			catch (AssertionException e) { dValue = 0; }
		}

		if (m_Perspective.PFJRes == null)
		{
			m_Perspective.PFJRes = ResourceBundle.getBundle("oracle.dss.graph.pfj.TDGResources",
						m_Perspective.getLocale());
		}
		m_TipStrings[n] = m_Perspective.PFJRes.getString("VALUE") + m_Perspective.PFJRes.getString("COLON") + " ";
		// This value is written with Double.toString, not through FmtValue.
		m_TipStrings[n] += Double.toString(dValue);

		// Extract the Max Label Length
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[n])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;

		m_nNumToolTipLines = 3;
	}

	//*****-- GET NON-HILO VALUES --*************************
    void DeveloperFmtXY( FontMetrics tipFM )
    {
		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		try
		{
			if ( m_Chart instanceof JChart_2D_Polar )
				dValue = ((JChart_2D_Polar) m_Chart).getXValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			else
				dValue = ((JChart_2D_Scat) m_Chart).getXValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "XVALUE", dValue );

		nIndex++;
		try
		{
			if ( m_Chart instanceof JChart_2D_Polar )
				dValue = ((JChart_2D_Polar) m_Chart).getYValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			else
				dValue = ((JChart_2D_Scat) m_Chart).getYValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "YVALUE", dValue );

		m_nNumToolTipLines = 4;
   	}

   	void DeveloperFmtXY_LBL( FontMetrics tipFM )
    {
		int n = 4; // Index where we start replacing the info lines
		double dValue;
		String szValue;

		// X Value
		try { dValue = ((JChart_2D_Scat) m_Chart).getLabelXValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "XVALUE", dValue );

		n++;
		// Y Value
		try { dValue = ((JChart_2D_Scat) m_Chart).getLabelYValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "YVALUE", dValue );

		n++;
		// Label Value
		try { szValue = ((JChart_2D_Scat) m_Chart).getLabelValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { szValue = ""; }

		if (m_Perspective.PFJRes == null)
		{
			m_Perspective.PFJRes = ResourceBundle.getBundle("oracle.dss.graph.pfj.TDGResources",
						m_Perspective.getLocale());
		}
		m_TipStrings[n] = m_Perspective.PFJRes.getString("LABEL") + m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[n] += szValue;

		// Extract the Max Label Length
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[n])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;

		m_nNumToolTipLines = 5;
	}

   	void DeveloperFmtXYZ( FontMetrics tipFM )
    {
		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		// X Value
		try { dValue = ((JChart_2D_Scat) m_Chart).getXYZ_XValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "XVALUE", dValue );

		nIndex++;
		// Y Value
		try { dValue = ((JChart_2D_Scat) m_Chart).getXYZ_YValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "YVALUE", dValue );

		nIndex++;
		// Z Value
		try { dValue = ((JChart_2D_Scat) m_Chart).getXYZ_ZValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "ZVALUE", dValue );

		m_nNumToolTipLines = 5;
	}

	//*****-- GET HILO VALUES --*************************
    void DeveloperFmtHL( FontMetrics tipFM )
   	{
		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		// Hi Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		// Low Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		m_nNumToolTipLines = 4;
	}

	void DeveloperFmtHLC( FontMetrics tipFM )
   	{
		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		// Hi Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		// Low Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		// Close Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		m_nNumToolTipLines = 5;
	}


	void DeveloperFmtOHLC( FontMetrics tipFM )
   	{
		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		// Open Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "OPEN", dValue );

		nIndex++;
		// Hi Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		// Low Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		// Close Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		m_nNumToolTipLines = 6;
	}

	// For these formats the detection object decides which price values are fetched:
	// for object 310 the price values are shown as 0.
	void DeveloperFmtHL_VOL( FontMetrics tipFM )
   	{

		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		// Hi Value
		try
		{
			// Object 310 shows its price values as 0. Volume is still looked up.
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
				dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		// Low Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		// Volume Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getVolumeValue( 0, m_detObj.getGroupID() ); }
		catch (AssertionException e) { dValue = 0; }
		// Volume is always read from series 0.
		FmtSingleValue( tipFM, nIndex, "VOLUME", dValue );

		m_nNumToolTipLines = 5;
	}

	void DeveloperFmtHLC_VOL( FontMetrics tipFM )
   	{

		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		// Hi Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
				dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		// Low Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
		{
			dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		// Close Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		nIndex++;
		// Volume Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getVolumeValue( 0, m_detObj.getGroupID() ); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "VOLUME", dValue );

		m_nNumToolTipLines = 6;
	}

	void DeveloperFmtOHLC_VOL( FontMetrics tipFM )
   	{

		int nIndex = 4; // Index where we start replacing the info lines
		double dValue;

		// Open Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "OPEN", dValue );

		nIndex++;
		// Hi Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		// Low Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
				dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		// Close Value
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		nIndex++;
		// Volume Value
		try { dValue = ((JChart_2D_Hilo) m_Chart).getVolumeValue( 0, m_detObj.getGroupID() ); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "VOLUME", dValue );

		m_nNumToolTipLines = 7;
	}

    /************************************************
     * Function:	UserSetToolTipHeight(tipFM)
     * Sets the tip height to one font height per non-empty line.
     ************************************************/
     void UserSetToolTipHeight( FontMetrics tipFM )
    {
		int nsTipLines;
		m_RectTipShape.height = 0;
		// Counts only non-empty lines, matching the user branch of drawToolTip, which skips empty
		// ones.
		for( nsTipLines = 0; nsTipLines < m_nNumToolTipLines; nsTipLines++ )
		{
			if ( m_TipStrings[nsTipLines].length() > 0 )
				m_RectTipShape.height += tipFM.getHeight();
		}
	}

   	void UserFmtReferenceLineGENERAL( FontMetrics tipFM)
	{
		double dValue;

		m_RectTipShape.width = 0;
		m_RectTipShape.height = 0;

		dValue = m_detObj.getReferenceData();

		// Extract the Max Label Length. We can get away with this since there is only 1 numeric value
		m_nNumToolTipLines = 1;

		// Writes line 0 only. Together with the count of 1, the tip shows just this value.
		FmtSingleValue( tipFM, 0, "VALUE", dValue );
	}

    void UserFmtGENERAL( FontMetrics tipFM )
	{
		double dValue = 0.0;
		int n = 2; // Index where we start replacing the info lines

		int nSeriesId = m_detObj.getSeriesID();
		int nGroupId = m_detObj.getGroupID();

		if ( m_Chart instanceof JChart_2D_PieBar )
		{
			// For group IDs above 0, line 2 is not written and stays empty.
			if ( nGroupId <= 0 )
			{
				// If the lookup fails, the value line is left empty instead of showing 0.
				try { FmtSingleValue( tipFM, n, "VALUE", ((JChart_2D_Pie) m_Chart).getSeriesTotal(nSeriesId) ); }
				catch (AssertionException e) { }
			}
		}
		else if ( m_Chart instanceof JChart_2D_Pareto )
		{
			nSeriesId = m_Perspective.getDisplayParetoSeries();
			try
			{
				if (ParetoRelated())
					dValue = ((JChart_2D_Standard) m_Chart).getParetoValue(nSeriesId, nGroupId);
				else
					dValue = m_Perspective.getDataAsDouble(nSeriesId, nGroupId);
			}
			catch (AssertionException e) { dValue = 0; }

			FmtSingleValue( tipFM, n, "VALUE", dValue );
		}
		else
		{
			try { FmtSingleValue( tipFM, n, "VALUE", m_Perspective.getDataAsDouble(nSeriesId, nGroupId) ); }
			catch (AssertionException e) { }
		}

		m_nNumToolTipLines = 3;
	}

	//*****-- GET NON-HILO VALUES --*************************
    void UserFmtXY( FontMetrics tipFM )
    {
		int n = 2; // Index where we start replacing the info lines
		double dValue;

		try
		{
			if ( m_Chart instanceof JChart_2D_Scat )
				dValue = ((JChart_2D_Scat) m_Chart).getXValue( m_detObj.getSeriesID(), m_detObj.getGroupID() );
			else if ( m_Chart instanceof JChart_2D_Polar )
				dValue = ((JChart_2D_Polar) m_Chart).getXValue( m_detObj.getSeriesID(), m_detObj.getGroupID() );
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "XVALUE", dValue );

		n++;
		try
		{
			if ( m_Chart instanceof JChart_2D_Scat )
				dValue = ((JChart_2D_Scat) m_Chart).getYValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			else if ( m_Chart instanceof JChart_2D_Polar )
				dValue = ((JChart_2D_Polar) m_Chart).getYValue( m_detObj.getSeriesID(), m_detObj.getGroupID() );
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "YVALUE", dValue );

		m_nNumToolTipLines = 4;
   	}


   	void UserFmtXY_LBL( FontMetrics tipFM )
    {
		int n = 2; // Index where we start replacing the info lines
		double dValue;
		String szValue;

		try { dValue = ((JChart_2D_Scat) m_Chart).getLabelXValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "XVALUE", dValue );

		n++;
		try { dValue = ((JChart_2D_Scat) m_Chart).getLabelYValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "YVALUE", dValue );

		n++;
		try { szValue = ((JChart_2D_Scat) m_Chart).getLabelValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { szValue = ""; }

		if (m_Perspective.PFJRes == null)
		{
			m_Perspective.PFJRes = ResourceBundle.getBundle("oracle.dss.graph.pfj.TDGResources",
						m_Perspective.getLocale());
		}
		m_TipStrings[n] = m_Perspective.PFJRes.getString("LABEL") + m_Perspective.PFJRes.getString("COLON") + " ";
		m_TipStrings[n] += szValue;

		// Extract the Max Label Length
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[n])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;
		m_nNumToolTipLines = 5;
	}

    void UserFmtXYZ( FontMetrics tipFM )
	{
		int n = 2; // Index where we start replacing the info lines
		double dValue;

		try { dValue = ((JChart_2D_Scat) m_Chart).getXYZ_XValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "XVALUE", dValue );

		n++;
		try { dValue = ((JChart_2D_Scat) m_Chart).getXYZ_YValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "YVALUE", dValue );

		n++;
		try { dValue = ((JChart_2D_Scat) m_Chart).getXYZ_ZValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, n, "ZVALUE", dValue );

		m_nNumToolTipLines = 5;
	}

	//*****-- GET HILO VALUES --*************************
    void UserFmtHL( FontMetrics tipFM )
   	{
		int nIndex = 2; // Index where we start replacing the info lines
		double dValue;

		try { dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		m_nNumToolTipLines = 4;
	}

	void UserFmtHLC( FontMetrics tipFM )
   	{
		int nIndex = 2; // Index where we start replacing the info lines
		double dValue;

		try { dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		m_nNumToolTipLines = 5;
	}


	void UserFmtOHLC( FontMetrics tipFM )
   	{
		int nIndex = 2; // Index where we start replacing the info lines
		double dValue;

		try { dValue = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "OPEN", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID()); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		m_nNumToolTipLines = 6;
	}

	// For these formats the detection object decides which price values are fetched:
	// for object 310 the price values are shown as 0.
	void UserFmtHL_VOL( FontMetrics tipFM )
   	{

		int nIndex = 2; // Index where we start replacing the info lines
		double dValue;

		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
				dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getVolumeValue( 0, m_detObj.getGroupID() ); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "VOLUME", dValue );

		m_nNumToolTipLines = 5;
	}

	void UserFmtHLC_VOL( FontMetrics tipFM )
   	{

		int nIndex = 2; // Index where we start replacing the info lines
		double dValue;

		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
		{
			dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }

		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getVolumeValue( 0, m_detObj.getGroupID() ); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "VOLUME", dValue );

		m_nNumToolTipLines = 6;
	}

	void UserFmtOHLC_VOL( FontMetrics tipFM )
   	{

		int nIndex = 2; // Index where we start replacing the info lines
		double dValue;

		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getOpenValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "OPEN", dValue );

		nIndex++;
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getHighValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }

		FmtSingleValue( tipFM, nIndex, "HIGH", dValue );

		nIndex++;
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
				dValue = ((JChart_2D_Hilo) m_Chart).getLowValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "LOW", dValue );

		nIndex++;
		try
		{
			if (m_detObj.getObjectID() != ObjClassID.kStockVolumeRiser)
			{
			dValue = ((JChart_2D_Hilo) m_Chart).getCloseValue(m_detObj.getSeriesID(), m_detObj.getGroupID());
			}
			else
				dValue = 0;
		}catch (AssertionException e) { dValue = 0; }

		FmtSingleValue( tipFM, nIndex, "CLOSE", dValue );

		nIndex++;
		try { dValue = ((JChart_2D_Hilo) m_Chart).getVolumeValue( 0, m_detObj.getGroupID() ); }
		catch (AssertionException e) { dValue = 0; }
		FmtSingleValue( tipFM, nIndex, "VOLUME", dValue );

		m_nNumToolTipLines = 7;
	}

   	void UserFmtGANTT( FontMetrics tipFM )
	{
		int nAlertID = m_detObj.getSeriesID();
		int n = 0;

		// The alert label replaces the series label on line 0. The count of 1 keeps the group
		// label on line 1 out of the drawing and the height.
		m_TipStrings[n] = m_Perspective.getAlertLabel(m_detObj.getSeriesID());

		// Extract the Max Label Length
		m_RectTipShape.width = (tipFM.stringWidth(m_TipStrings[n])
								> m_RectTipShape.width - WIDTH_FUDGE_FACTOR)
								? tipFM.stringWidth(m_TipStrings[n]) + WIDTH_FUDGE_FACTOR
								: m_RectTipShape.width;

		m_nNumToolTipLines = 1;
	}

   void timeOutTimer_TimerEvent(ActionEvent event)
   {
		// Stopping here makes each timer fire only once.
		timeOutTimer.stop();
		// Repaints only while a tip is shown, so a late timer has no effect after the tip is gone.
		if (m_Perspective.getToolTipDisplay())
		{
			m_Perspective.toolTipRepaint(false);
		}
   }

   /**
    * Returns the callback's tip lines for detObject with macros substituted, or null when there is
    * no callback or the text is empty. As a side effect it replaces m_Chart, the tip lines and the
    * line count, and stops the timer.
    */
   public String[] getUserTooltipStrings(DetObj detObject)
   {
		String[] strings = null;

		if (!m_Perspective.isToolTipCallBack())
		{
			return null;
        }

		DataFormat pFormatter = null;
		pFormatter = m_Perspective.getJGraphType().getDataFormat();

		m_Chart = m_Perspective.getGraphObject();
		m_detObj = detObject;

		// A mouse event at 0, 0 is built only so the callback receives a TDGMouseState for
		// detObject.
		MouseEvent me = new MouseEvent(m_Perspective, 0, 0L, 0, 0, 0, 0, false);
		TDGMouseState mouseState = new TDGMouseState(me, detObject);

		String strTip = m_Perspective.getToolTipCallBack().getDynamicToolTip(mouseState, m_Perspective.getToolTipMode());

		if (strTip != null && strTip.length() > 0)
		{
			clearToolTip();
			m_nNumToolTipLines = CustomToolTipIntoLines( strTip );
			CustomToolTipMacros( pFormatter );
			strings = new String[m_nNumToolTipLines];
			for (int i = 0; i < m_nNumToolTipLines; i++)
			{
				strings[i] = m_TipStrings[i];
			}
		}

		// Afterwards paint draws nothing until setDetObject or setToolTip supplies an object
		// again.
		m_detObj = null;
        return strings;
   }

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			// Events from a timer that has since been replaced or cleared are ignored.
			if (object == timeOutTimer)
				timeOutTimer_TimerEvent(event);
		}
	}

	public boolean ParetoRelated()
	{
		// Only object IDs 473 to 476 take Pareto values.
		return (m_detObj.getObjectID() == ObjClassID.kParetoLineRiser || m_detObj.getObjectID() == ObjClassID.kParetoLineMarker ||
				m_detObj.getObjectID() == ObjClassID.kParetoLineRiserTop || m_detObj.getObjectID() == ObjClassID.kParetoLineRiserSide);
	}
}
