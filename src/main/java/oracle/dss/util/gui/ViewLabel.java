package oracle.dss.util.gui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * ViewLabel is a convenience class for subclassing JLabel so that adornments such as underscores
 * and strike-throughs can be drawn on it.
 */


public class ViewLabel extends JLabel
{
	// Suggested flags for use in encoding style information.
    protected boolean m_Underline ;
    protected boolean m_DoubleUnderline ;
    protected boolean m_StrikeThrough ;

    protected FontMetrics m_fm;
    protected int m_baseline;
	// Constructor
    /**
     * Constructs a <code>ViewLabel</code> object with a preassigned String, an Icon, and an alignment.
     * @param text the string to show
     * @param icon the icon to show
     * @param horizontalAlignment the alignment value
     */
    public ViewLabel(String text, Icon icon, int horizontalAlignment) 
	{
		super(text,icon,horizontalAlignment);
		init();
	} 

    /**
     * Constructs a <code>ViewLabel</code> object with a preassigned String and an alignment.
     * @param text the string to show
     * @param horizontalAlignment the alignment value
     */
    public ViewLabel(String text, int horizontalAlignment) 
	{
		super(text, horizontalAlignment);
		init();
	}

    /**
     * Constructs a <code>ViewLabel</code> object with a preassigned String .
     * @param text the string to show
     */
    public ViewLabel(String text) 
	{
		super(text);
		init();
	}

    /**
     * Constructs a <code>ViewLabel</code> object with a preassigned icon and an alignment.
     * @param icon the icon to show
     * @param horizontalAlignment the alignment value
     */
    public ViewLabel(Icon icon, int horizontalAlignment) 
	{
		super(icon, horizontalAlignment);
		init();
	}

    /**
     * Constructs a <code>ViewLabel</code> object with a preassigned icon .
     * @param icon the icon to show
     */
    public ViewLabel(Icon icon) 
	{
		super(icon);
		init();
	}

    /**
     * Constructs a <code>ViewLabel</code> object .
     */
    public ViewLabel() 
	{
		init();
	}

	// Private 
	private void init()
	{
		// Starts with no adornments, so paintComponent draws only what JLabel paints.
		setUnderline(false);
		setDoubleUnderline(false);
		setStrikeThrough(false);
	}


		//-------------------------------------------------------------------
		//	Paints the label, then draws any underline, double underline
		//	or strike-through adornments.
		//-------------------------------------------------------------------

		public void paintComponent(Graphics g)
	{
		// JLabel paints the text and icon first; the lines are drawn over them.
		super.paintComponent(g);

			if (isUnderline() || isDoubleUnderline() || isStrikeThrough())
			{
				// Have to explicitly do underlnes/strike-throughs
				String s = getText();
				Border b = getBorder();


				Insets insets;
				if (b != null)
				{
					insets = b.getBorderInsets(this);
				}
				else
				{
					insets = new Insets(0, 0, 0, 0);
				}


				// Fetched on every paint because drawAlignedString and drawEnhancedAdornments read
				// these fields. A subclass calling drawAlignedString directly needs a paint to
				// have run first.
				m_fm = getToolkit().getFontMetrics(getFont());
				m_baseline = m_fm.getMaxAscent();

				int w = this.getWidth() - insets.right - insets.left;
				int h = this.getHeight()- insets.bottom- insets.top;

		
				int x = insets.left;
				// Text is centered vertically inside the border. Example: height 20, no border,
				// font height 14 and max ascent 11 give y = 3 and a baseline of 14.
				int y = insets.top + ((h - m_fm.getHeight()) / 2);

				drawAlignedString(g, s, x, y,  w);
			}
	}

	protected void drawAlignedString(Graphics g, String text, int x, int y, int w)
	{
		int stringWidth = m_fm.stringWidth(text);
		// Centered text moves right by half the free width and right-aligned text by all of it.
		// Any other alignment value keeps x at the left inset.
		if (getHorizontalAlignment() == JLabel.LEFT )
		{
			// do nothing position-wise
		}
		else if (getHorizontalAlignment()==JLabel.CENTER)
		{
			x += (w-stringWidth)/2 ;
		}
		else if (getHorizontalAlignment()==JLabel.RIGHT)
		{
			x += (w - stringWidth) ;
		}
		
		drawEnhancedAdornments(m_fm, g, x, y+m_baseline, stringWidth, isUnderline(), isDoubleUnderline(), isStrikeThrough());
	}

		//-------------------------------------------------------------------
		//	Adds various style elements to the label as underline, double underline
		//      and strikethrough.  These attributes can be reset with the associated setter methods.
		//-------------------------------------------------------------------
	protected void drawEnhancedAdornments(FontMetrics fm, Graphics g, int x, int y, 
		int w, boolean underline, boolean doubleUnderline, boolean strikeThrough)
	{
		// Underline wins over double underline when both are set; strike-through is drawn
		// independently. With a baseline of 14, the underline is at 16, the double underline at 16
		// and 18, and the strike-through at 14 minus half the ascent.
		if (underline)
		{
		  // Add a Line
		  g.drawLine( x, y+2, x + w, y+2);
		}
		else if (doubleUnderline)
		{
		  // Add a line
		  g.drawLine(x, y+2, x + w, y+2);
		  g.drawLine( x, y+2+2, x + w, y+2+2);
		}

		if (strikeThrough)
		{
		  g.drawLine( x, y-fm.getAscent()/2, x + w, y-fm.getAscent()/2);
		}
	}

	public boolean isUnderline()
	{
		return m_Underline ;
	}

	public boolean isDoubleUnderline()
	{
		return m_DoubleUnderline ;
	}

	public boolean isStrikeThrough()
	{
		return m_StrikeThrough ;
	}

	/**
	 * The adornment setters do not repaint; a change shows on the next paint.
	 */
	public void setUnderline(boolean underline)
	{
		m_Underline = underline;
	}

	public void setDoubleUnderline(boolean doubleUnderline)
	{
		m_DoubleUnderline = doubleUnderline;		
	}

	public void setStrikeThrough(boolean strikeThrough)
	{
		m_StrikeThrough = strikeThrough;		
	}
}
