package oracle.dss.dataView.managers;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.BitSet;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.rules.MergeableXML;

/**
 * Style set for a data view cell or area: underline, strike-through, word wrap, font and per-side
 * borders. Each property also has a "used" bit in m_propertyUsedFlags that marks whether the style
 * sets it at all, apart from its value. Setters notify m_vsCallback only when a value actually
 * changes.
 */
public class ViewStyle extends Appearance implements MergeableXML,Serializable,Cloneable
{
  protected boolean m_underline;  
  protected boolean m_doubleUnderline;
  protected boolean m_strikeThrough;
  protected boolean m_wordWrapEnabled;
    
  /**
   * Fallback color that getBorderColor(15) returns when the four sides differ. No method here
   * assigns it, so it stays black unless a subclass changes it.
   */
  protected Color   m_borderColor=Color.black;
  protected Color   m_borderTopColor=Color.black;
  protected Color   m_borderLeftColor=Color.black;
  protected Color   m_borderBottomColor=Color.black;
  protected Color   m_borderRightColor=Color.black;
  
  /**
   * Fallback width that getBorderWidth(15) returns when the sides differ or share a width of zero
   * or less.
   */
  protected int     m_borderWidth=1;
  protected int     m_borderTopWidth=1;
  protected int     m_borderLeftWidth=1;
  protected int     m_borderBottomWidth=1;
  protected int     m_borderRightWidth=1;
  
  protected int        m_borderLeftStyle;  
  protected int        m_borderRightStyle;  
  protected int        m_borderTopStyle;  
  protected int        m_borderBottomStyle;  
            
  protected Font m_font = null;  
  protected ViewStyleCallback m_vsCallback=null;

  protected DataviewCommon m_view;
  /**
   * One bit per property. Underline, double underline, strike-through and word wrap use bits 4 to
   * 7. Border style uses 12 (top), 10 (left), 13 (bottom) and 11 (right), which is not the top,
   * left, bottom, right order used by color (20 to 23) and width (24 to 27). This class never
   * assigns the set, so it must exist before any used accessor or setter runs.
   */
  protected BitSet m_propertyUsedFlags;

	/**
	 * When false, every setter still updates values and used bits but sends no styleChanged
	 * notice.
	 */
	protected boolean m_bUseCallback=true;

 /**
  * Check if "underline" style is set.
  * @return boolean true if "underline" style is set.
  */
  public boolean isUnderline()
  {
    return m_underline;
  }

 /**
  * Check if "underline" style is used or not.
  * @return boolean true if "underline" style is used.
  */
  public boolean isUnderlineUsed()
  {
     return m_propertyUsedFlags.get(4);
  }

 /**
  * call to use or not to use this property. 
  * @param used set if the "underline" is used
  */
  public void setUnderlineUsed(boolean used)
  {
    if (used)
      m_propertyUsedFlags.set(4);
    else
      m_propertyUsedFlags.clear(4);
  }


 /**
  * Sets the double underline.
  * @param doubleUnderline the double underline
  */
  public void setDoubleUnderline(boolean doubleUnderline) 
  {
		// The used bit is set even when the value does not change, so setting false still counts
		// as an explicit choice.
		setDoubleUnderlineUsed(true);
    if (m_doubleUnderline != doubleUnderline)
    {
      boolean oldDoubleUnderline = m_doubleUnderline;
    	m_doubleUnderline = doubleUnderline;
    	if (m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(7, "DoubleUnderline", new Boolean(oldDoubleUnderline), new Boolean(doubleUnderline));
    }
  }

 /**
  * Gets the double underline.
  * @return boolean get double underline
  */
  public boolean isDoubleUnderline()
  {
    return m_doubleUnderline;
  }

 /**
  * Check if "double Underline" style is used or not.
  * @return boolean true if "double Underline" style is used.
  */
  public boolean isDoubleUnderlineUsed()
  {
     return m_propertyUsedFlags.get(5);
  }

 /**
  * call to use or not to use this property. 
  * @param used set if the "double Underline" is used
  */
  public void setDoubleUnderlineUsed(boolean used)
  {
    if (used)
      m_propertyUsedFlags.set(5);
    else
      m_propertyUsedFlags.clear(5);
  }


 /**
  * Sets the strike through.
  * @param strikeThrough the strike through
  */
  public void setStrikeThrough(boolean strikeThrough) 
  {
		setStrikeThroughUsed(true);
    if (m_strikeThrough != strikeThrough)
    {
      boolean oldStrikeThrough = m_strikeThrough;
    	m_strikeThrough = strikeThrough;
    	if (m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(15, "StrikeThrough", new Boolean(oldStrikeThrough), new Boolean(strikeThrough));
    }
  }

 /**
  * Gets the strike through.
  * @return boolean get strike through
  */
  public boolean isStrikeThrough()
  {
    return m_strikeThrough;
  }

 /**
  * Check if "strikeThrough" style is used or not.
  * @return boolean true if "strikeThrough" style is used.
  */
  public boolean isStrikeThroughUsed()
  {
     return m_propertyUsedFlags.get(6);
  }

 /**
  * call to use or not to use this property. 
  * @param used set if the "strikeThrough" is used
  */
  public void setStrikeThroughUsed(boolean used)
  {
    if (used)
      m_propertyUsedFlags.set(6);
    else
      m_propertyUsedFlags.clear(6);
  }


 /**
  * Sets the word wrap
  * @param wordWrapEnabled the new value of word wrap
  */
	public void setWordWrapEnabled(boolean wordWrapEnabled)
	{  
		setWordWrapEnabledUsed(true);
    if (this.m_wordWrapEnabled != wordWrapEnabled) 
    {
        boolean oldWordWrapEnabled = this.m_wordWrapEnabled;
		    this.m_wordWrapEnabled = wordWrapEnabled;
        if (m_bUseCallback && m_vsCallback != null)
    	    m_vsCallback.styleChanged(18, "WordWrapEnabled", new Boolean(oldWordWrapEnabled), new Boolean(wordWrapEnabled));
    }
	}

 /**
  * Get the word wrap
  * @return boolean word wrap
  */
	public boolean isWordWrapEnabled() { return m_wordWrapEnabled; }
    
		/**
		  * Check if "wordWrapEnabled" style is used or not.
		  * @return boolean true if "wordWrapEnabled" style is used.
		  */
		public boolean isWordWrapEnabledUsed()
		{
			 return m_propertyUsedFlags.get(7);
		}

		/**
		  * call to use or not to use this property. 
		  * @param used set if the "wordWrapEnabled" is used
		  */
		public void setWordWrapEnabledUsed(boolean used)
		{
			if (used)
				m_propertyUsedFlags.set(7);
			else
				m_propertyUsedFlags.clear(7);
		}

    
 /**
  * Sets the border color for one side (top, bottom, left or right).
  * @param side position constant that can be any combination of top (1), left (2), bottom (4) and right (8).
  * @param borderColor the color of the border for the specified side
  */
  public void setBorderColor(int side, Color borderColor) 
  {
    // Side is a bit mask: top 1, left 2, bottom 4, right 8. For example, 5 sets top and bottom,
    // and 15 sets all four. A null color or a mask with none of these bits is logged, if a handler
    // exists, and ignored.
    boolean changed = false;
		if (borderColor == null)
		{
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid borderColor color",getClass().toString(),"setBorderColor");
		  return;
		}
    if ((side & 0xf) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderColor(int side,Color borderColor)");
			return;
		}
        
		// All four old colors are captured before any side changes, so each notice below reports
		// its own side's previous color.
		setBorderColorUsed(side, true);
    Color oldBottomColor = this.m_borderBottomColor;
    Color oldLeftColor = this.m_borderLeftColor;
    Color oldRightColor = this.m_borderRightColor;
    Color oldTopColor = this.m_borderTopColor;
    // Colors are compared by reference. A different Color object with the same RGB still counts as
    // a change and fires a notice.
    if ((side & 1) != 0 && m_borderTopColor != borderColor)
    {
      m_borderTopColor = borderColor;
      changed = true;
    }
    if ((side & 2) != 0 && m_borderLeftColor != borderColor)
    {
      m_borderLeftColor = borderColor;
      changed = true;
    }
    if ((side & 4) != 0 && m_borderBottomColor != borderColor)
    {
      m_borderBottomColor = borderColor;
      changed = true;
    }
    if ((side & 8) != 0 && m_borderRightColor != borderColor)
    {
      m_borderRightColor = borderColor;
      changed = true;
    }
    if (changed)
    {
      // Runs once after every selected side is updated, and before the notices, so listeners see
      // the rebuilt border. Notices go out bottom, left, right, top.
      setBorder(); // call after all args is changed
      if (oldBottomColor != this.m_borderBottomColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(23, "BorderBottomColor", oldBottomColor, m_borderBottomColor);
      if (oldLeftColor != this.m_borderLeftColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(22, "BorderLeftColor", oldLeftColor, m_borderLeftColor);
      if (oldRightColor != this.m_borderRightColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(24, "BorderRightColor", oldRightColor, m_borderRightColor);
      if (oldTopColor != this.m_borderTopColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(21, "BorderTopColor", oldTopColor, m_borderTopColor);
    }
  }

 /**
  * Gets the border color for a side (top, bottom, left, or right).
  * @param side location for which to find border
  * @return Color border color for that side
  */
  public Color getBorderColor(int side)
  {
    // An invalid mask returns the fallback m_borderColor rather than a side's color.
    if ((side & 0xf) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"getBorderColor(int side)");
			return m_borderColor;
		}
     // return when all the colors are the same
    if (side == 15)
    {
      if (m_borderTopColor != null && m_borderTopColor.equals(m_borderLeftColor) &&
          m_borderTopColor.equals(m_borderRightColor) && m_borderTopColor.equals(m_borderBottomColor))
        return   m_borderTopColor;
      else
       return (m_borderColor);
    }
    // For a mixed mask, the first match in the order top, left, bottom, right wins. For example, 6
    // (left and bottom) returns the left color.
    if ((side & 1) != 0)
      return m_borderTopColor;
    else if ((side & 2) != 0)
      return m_borderLeftColor;
    else if ((side & 4) != 0)
      return m_borderBottomColor;
    else if ((side & 8) != 0)
      return m_borderRightColor;

    return m_borderTopColor;
  }

 /**
  * Check if "border Color" style is used or not.
  * @param side corrent side
  * @return boolean true if "border Color" style is used.
  */
  public boolean isBorderColorUsed(int side)
  {
    if ((side & 0xf) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"isBorderColorUsed(int side)");
      return m_propertyUsedFlags.get(20);
		}
    else if (side == 15)
    {
      // With all four sides queried, this is true only if all four bits are set. Mixed bits, or
      // all clear, give false.
      boolean bUsed = (m_propertyUsedFlags.get(20) == m_propertyUsedFlags.get(21) &&  m_propertyUsedFlags.get(20) == m_propertyUsedFlags.get(22) && m_propertyUsedFlags.get(20) == m_propertyUsedFlags.get(23));
      if (bUsed)
        return   (m_propertyUsedFlags.get(20));
      else
        return   false;
    }
    else if ((side & 1) != 0)
      return m_propertyUsedFlags.get(20);
    else if ((side & 2) != 0)
      return m_propertyUsedFlags.get(21);
    else if ((side & 4) != 0)
      return m_propertyUsedFlags.get(22);
    else if ((side & 8) != 0)
      return m_propertyUsedFlags.get(23);

    return m_propertyUsedFlags.get(20);
  }

 /**
  * call to use or not to use the property. 
  * @param used set if the "border Color" is used
  */
  public void setBorderColorUsed(int side, boolean used)
  {
    // Only the sides in the mask change their bits, and the others keep theirs.
    if ((side & 0xf) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderColorUsed(int side,boolean used)");
      return;
		}
    if ((side & 1) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(20);
    	else       m_propertyUsedFlags.clear(20);
		}
    if ((side & 2) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(21);
    	else       m_propertyUsedFlags.clear(21);
		}
    if ((side & 4) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(22);
    	else       m_propertyUsedFlags.clear(22);
		}
    if ((side & 8) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(23);
    	else       m_propertyUsedFlags.clear(23);
		}
  }

 /**
  * Sets the border width for one side (top, bottom, left or right).
  * @param side position constant that can be any combination of top (1), left (2), bottom (4) and right (8).
  * @param borderWidth    the width of the new border for the specified side
  */
  public void setBorderWidth(int side, int borderWidth) 
  {
    boolean changed = false;
    // Width is neither range-checked nor required to be positive. Only the side mask is validated.
    if ((side & 0xf) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderWidth(int side,Width borderWidth)");
      return;
		}
    setBorderWidthUsed(side,true);
    int oldBottomWidth = this.m_borderBottomWidth;
    int oldLeftWidth = this.m_borderLeftWidth;
    int oldRightWidth = this.m_borderRightWidth;
    int oldTopWidth = this.m_borderTopWidth;
    if ((side & 1) != 0 && m_borderTopWidth != borderWidth)
    {
      m_borderTopWidth = borderWidth;
      changed = true;
    }
    if ((side & 2) != 0 && m_borderLeftWidth != borderWidth)
    {
      m_borderLeftWidth = borderWidth;
      changed = true;
    }
    if ((side & 4) != 0 && m_borderBottomWidth != borderWidth)
    {
      m_borderBottomWidth = borderWidth;
      changed = true;
    }
    if ((side & 8) != 0 && m_borderRightWidth != borderWidth)
    {
      m_borderRightWidth = borderWidth;
      changed = true;
    }
    if (changed)
    {
      setBorder(); // call after all args is changed
      if (oldBottomWidth != this.m_borderBottomWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(27, "BorderBottomWidth", new Integer(oldBottomWidth), new Integer(m_borderBottomWidth));
      if (oldLeftWidth != this.m_borderLeftWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(26, "BorderLeftWidth", new Integer(oldLeftWidth), new Integer(m_borderLeftWidth));
      if (oldRightWidth != this.m_borderRightWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(28, "BorderRightWidth", new Integer(oldRightWidth), new Integer(m_borderRightWidth));
      if (oldTopWidth != this.m_borderTopWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(25, "BorderTopWidth", new Integer(oldTopWidth), new Integer(m_borderTopWidth));
    }
  }

 /**
  * Gets the border width for a side (top, bottom, left, or right).
  * @param side the side to get border width for
  * @return the border width for that side
  */
  public int getBorderWidth(int side)
  {
    if ((side & 0xf) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"getBorderWidth(int side)");
      return m_borderTopWidth;
		}
     // return when all the widths are the same
    if (side == 15)
    {
      // A shared width must also be positive. For example, all sides at 0 returns m_borderWidth (1
      // by default) rather than 0.
      if ((m_borderTopWidth  == m_borderLeftWidth)   &&
          (m_borderTopWidth == m_borderRightWidth)  &&
          (m_borderTopWidth == m_borderBottomWidth) &&
					(m_borderTopWidth  > 0))
        return  m_borderTopWidth;
      else
        return  m_borderWidth;
    }
    if ((side & 1) != 0)
      return m_borderTopWidth;
    else if ((side & 2) != 0)
      return m_borderLeftWidth;
    else if ((side & 4) != 0)
      return m_borderBottomWidth;
    else if ((side & 8) != 0)
      return m_borderRightWidth;

    return m_borderTopWidth;
  }

 /**
  * Check if "border Width" style is used or not.
  * @param side corrent side
  * @return boolean true if "border Width" style is used.
  */
  public boolean isBorderWidthUsed(int side)
  {
    if ((side & 0xf) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"isBorderWidthUsed(int side)");
      return m_propertyUsedFlags.get(24);
		}
    else if (side == 15)
    {
      boolean bUsed = (m_propertyUsedFlags.get(24) == m_propertyUsedFlags.get(25) &&  m_propertyUsedFlags.get(24) == m_propertyUsedFlags.get(26) && m_propertyUsedFlags.get(24) == m_propertyUsedFlags.get(27));
      if (bUsed)
        return   (m_propertyUsedFlags.get(24));
      else
        return   false;
    }
    else if ((side & 1) != 0)
      return m_propertyUsedFlags.get(24);
    else if ((side & 2) != 0)
      return m_propertyUsedFlags.get(25);
    else if ((side & 4) != 0)
      return m_propertyUsedFlags.get(26);
    else if ((side & 8) != 0)
      return m_propertyUsedFlags.get(27);

    return m_propertyUsedFlags.get(24);
  }

 /**
  * call to use or not to use this property. 
  * @param used set if the "border Width" is used
  */
  public void setBorderWidthUsed(int side, boolean used)
  {
    if ((side & 0xf) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderWidthUsed(int side,boolean used)");
      return;
		}
    if ((side & 1) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(24);
    	else       m_propertyUsedFlags.clear(24);
		}
    if ((side & 2) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(25);
    	else       m_propertyUsedFlags.clear(25);
		}
    if ((side & 4) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(26);
    	else       m_propertyUsedFlags.clear(26);
		}
    if ((side & 8) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(27);
    	else       m_propertyUsedFlags.clear(27);
		}
  }



 /**
  * Specifies the border for one side (top, bottom, left or right).
  * @param side position constant that can be any combination of top (1), left (2), bottom (4) and right (8).
  * @param borderStyle    the type of new border for the specified side
  */
  public void setBorderStyle(int side, int borderStyle) 
  {
    boolean changed = false;
    
    // Style must be 0 to 7. It is checked before the side mask, so an out-of-range style returns
    // without marking any side used.
    if (borderStyle < 0 || borderStyle > 7)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input borderStyle",getClass().getName(),"setBorderStyle(int side,int borderStyle)");
      return;
		}
    if ((side & 0xf) == 0)
    {
      if (_getErrorHandler() != null)	
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderStyle(int side,Style borderStyle)");
      return;
		}
    setBorderStyleUsed(side,true);
    int oldBottomStyle = this.m_borderBottomStyle;
    int oldLeftStyle = this.m_borderLeftStyle;
    int oldRightStyle = this.m_borderRightStyle;
    int oldTopStyle = this.m_borderTopStyle;
    if ((side & 1) != 0 && m_borderTopStyle != borderStyle)
    {
      m_borderTopStyle = borderStyle;
      changed = true;
    }
    if ((side & 2) != 0 && m_borderLeftStyle != borderStyle)
    {
      m_borderLeftStyle = borderStyle;
      changed = true;
    }
    if ((side & 4) != 0 && m_borderBottomStyle != borderStyle)
    {
      m_borderBottomStyle = borderStyle;
      changed = true;
    }
    if ((side & 8) != 0 && m_borderRightStyle != borderStyle)
    {
      m_borderRightStyle = borderStyle;
      changed = true;
    }
    if (changed)
    {
      setBorder(); // call after all args is changed
      if (oldBottomStyle != this.m_borderBottomStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(1, "BorderBottomStyle", new Integer(oldBottomStyle), new Integer(m_borderBottomStyle));
      if (oldLeftStyle != this.m_borderLeftStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(3, "BorderLeftStyle", new Integer(oldLeftStyle), new Integer(m_borderLeftStyle));
      if (oldRightStyle != this.m_borderRightStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(4, "BorderRightStyle", new Integer(oldRightStyle), new Integer(m_borderRightStyle));
      if (oldTopStyle != this.m_borderTopStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(5, "BorderTopStyle", new Integer(oldTopStyle), new Integer(m_borderTopStyle));
    }
  }

 /**
  * Gets the type of border for a side (top, bottom, left, or right).
  * @param side location for which to find border
  * @return int    the type of new border for that side
  */
  public int getBorderStyle(int side)
  {
    // Unlike color and width, side 15 has no shared-value branch. It returns the top style because
    // the top bit is tested first.
    if ((side & 0xf) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"getBorderStyle(int side)");
      return m_borderTopStyle;
		}
    if ((side & 1) != 0)
      return m_borderTopStyle;
    else if ((side & 2) != 0)
      return m_borderLeftStyle;
    else if ((side & 4) != 0)
      return m_borderBottomStyle;
    else if ((side & 8) != 0)
      return m_borderRightStyle;

    return m_borderTopStyle;
  }

 /**
  * Check if "border Style" style is used or not.
  * @param side corrent side
  * @return boolean true if "border Style" style is used.
  */
  public boolean isBorderStyleUsed(int side)
  {
    // There is no special case for 15 here either. All sides report the top bit (12), even when
    // other sides differ.
    if ((side & 0xf) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"isBorderStyleUsed(int side)");
      return m_propertyUsedFlags.get(12);
		}
    else if ((side & 1) != 0)
      return m_propertyUsedFlags.get(12);
    else if ((side & 2) != 0)
      return m_propertyUsedFlags.get(10);
    else if ((side & 4) != 0)
      return m_propertyUsedFlags.get(13);
    else if ((side & 8) != 0)
      return m_propertyUsedFlags.get(11);

    return m_propertyUsedFlags.get(12);
  }

 /**
  * call to use or not to use this property. 
  * @param used set if the "border Style" is used
  */
  public void setBorderStyleUsed(int side, boolean used)
  {
    // Style bits run 12 top, 10 left, 13 bottom, 11 right. Keep this mapping in step with
    // isBorderStyleUsed.
    if ((side & 0xf) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderStyleUsed(int side,boolean used)");
      return;
		}
    if ((side & 1) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(12);
    	else       m_propertyUsedFlags.clear(12);
		}
    if ((side & 2) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(10);
    	else       m_propertyUsedFlags.clear(10);
		}
    if ((side & 4) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(13);
    	else       m_propertyUsedFlags.clear(13);
		}
    if ((side & 8) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(11);
    	else       m_propertyUsedFlags.clear(11);
		}
  }


////////////////////////////////////////////////////////
// Property: Fonts
////////////////////////////////////////////////////////

 /**
  * call to set the Font. 
  * @param font set the "Font" 
  */
  public void setFont(Font font) 
  {
    // A null font is logged, if a handler exists, and ignored. The used bit stays as it was.
    if (font == null)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid font",getClass().toString(),"setFont");
		  return;
		}
	setFontUsed(true);

    // Reference comparison. Passing the same instance that getFont cached skips the update.
    if (m_font != font)
    {
      Font oldFont = m_font;
      // The font is split into name, size, bold and italic, which are the parts getFont rebuilds
      // from. Any other attributes of the passed Font are dropped.
      setFontName(font.getName());
      setFontSize(font.getSize());
      setFontBold(font.isBold());
      setFontItalic(font.isItalic());
      // Clearing the cache makes the next getFont rebuild from the stored parts. It may then
      // return a different instance from the one passed in. oldFont is null whenever getFont has
      // not run since the last change.
      m_font = null; // set it to null
  		if (m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(8, "Font", oldFont, font);
    }
  }

 /**
  * Gets the font
  * @return the font
  */
  public Font getFont() 
  {
		// Built lazily and cached until setFont clears it. When a view is attached, its font list
		// supplies the instance, so equal requests can share one Font.
		if (m_font == null)
    {
			if (m_view != null)
        m_font = m_view.getFontList().getFont(getFontName(), getFontStyle(), getFontSize());
			else
			  m_font = new Font(getFontName(), getFontStyle(), getFontSize());
		}
    return m_font;
  }

 /**
  * Check if Style is used by this context
  * @return boolean true if its style is used.
  */
  public boolean isFontUsed()
  {
    // True if any one of the four font parts is marked used, so a style that only sets bold counts
    // as using the font.
    return (isFontBoldUsed() || isFontItalicUsed() || 
            isFontNameUsed() || isFontSizeUsed());
  }

    
}
