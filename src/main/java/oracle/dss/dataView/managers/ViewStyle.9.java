package oracle.dss.dataView.managers;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A style that is persisted as a delta against a baseline style. Each property has a value and a
 * "used" flag. The value is stored under a short key and the flag under the same key plus "u", for
 * example "w" and "wu". Both state methods must keep the same keys and edge numbers, or that
 * property is silently lost on reload.
 */
public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable
{
	/**
	 * Applies a delta written by getStateAsObjectNode on top of oldState. A property absent from
	 * state takes oldState's value, so the result is a full style, not just the stored
	 * differences. A null state leaves this style unchanged.
	 */
	public void setStateAsObjectNode(ObjectNode state, ViewStyle oldState)
	{
		if( state == null ) return;
		// Without a baseline, a freshly constructed ViewStyle supplies the fallback values. This
		// matches what getStateAsObjectNode compares against when its baseline is null.
		if( oldState == null) oldState = new ViewStyle();

		// Font bold
		PropertyNode p = state.getProperty( "d" );
		// The used flag is read only when the value key is absent. The writer emits at most one
		// key of each pair, so when the value key is present, this object's used flag is left as
		// it already is.
		if( p != null ){
			setFontBold( Utility.getValueAsBoolean( p ) );
		} else {
			setFontBold( oldState.isFontBold() );

			// Font bold used
			p = state.getProperty( "du" );
			if( p != null ){
				setFontBoldUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setFontBoldUsed( oldState.isFontBoldUsed() );
			}
		}

		// Font italic
		p = state.getProperty( "i" );
		if( p != null ){
			setFontItalic( Utility.getValueAsBoolean( p ) );
		} else {
			setFontItalic( oldState.isFontItalic() );

			// Font italic used
			p = state.getProperty( "iu" );
			if( p != null ){
				setFontItalicUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setFontItalicUsed( oldState.isFontItalicUsed() );
			}
		}

		// Underline
		p = state.getProperty( "u" );
		if( p != null ){
			setUnderline( Utility.getValueAsBoolean( p ) );
		} else {
			setUnderline( oldState.isUnderline() );

			// Underline Used
			p = state.getProperty( "uu" );
			if( p != null ){
				setUnderlineUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setUnderlineUsed( oldState.isUnderlineUsed() );
			}
		}

		// Foreground
		p = state.getProperty( "f" );
		if( p != null ){
			// Color(int) ignores the top byte of the parsed value, so every colour read here is
			// opaque, whatever alpha getRGB wrote out.
			setForeground( new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setForeground( oldState.getForeground() );

			// Foreground Used
			p = state.getProperty( "fu" );
			if( p != null ){
				setForegroundUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setForegroundUsed( oldState.isForegroundUsed() );
			}
		}

		// Background
		p = state.getProperty( "b" );
		if( p != null ){
			String colorString = p.getValueAsString();
			// An empty string is what the writer stores for a null background, so it maps back to
			// null instead of being parsed. The other colour keys have no such case.
			if( colorString != null && colorString.length() > 0 ){
				setBackground( new Color( hexStringToInt( p.getValueAsString() ) ) );
			} else {
				setBackground( null );
			}
		} else {
			setBackground( oldState.getBackground() );

			// Background Used
			p = state.getProperty( "bu" );
			if( p != null ){
				setBackgroundUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setBackgroundUsed( oldState.isBackgroundUsed() );
			}
		}

		// BorderStyle - edge 2
		p = state.getProperty( "m" );
		if( p != null ){
			setBorderStyle( 2, p.getValueAsInteger() );
		} else {
			setBorderStyle( 2, oldState.getBorderStyle( 2 ) );

			// BorderStyle Used - edge 2
			p = state.getProperty( "mu" );
			if( p != null ){
				setBorderStyleUsed( 2, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( 2, oldState.isBorderStyleUsed( 2 ) );
			}
		}

		// BorderStyle - edge 8
		p = state.getProperty( "n" );
		if( p != null ){
			setBorderStyle( 8, p.getValueAsInteger() );
		} else {
			setBorderStyle( 8, oldState.getBorderStyle( 8 ) );

			// BorderStyle Used - edge 8
			p = state.getProperty( "nu" );
			if( p != null ){
				setBorderStyleUsed( 8, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( 8, oldState.isBorderStyleUsed( 8 ) );
			}
		}

		// BorderStyle - edge 1
		p = state.getProperty( "p" );
		if( p != null ){
			setBorderStyle( 1, p.getValueAsInteger() );
		} else {
			setBorderStyle( 1, oldState.getBorderStyle( 1 ) );

			// BorderStyle Used - edge 1
			p = state.getProperty( "pu" );
			if( p != null ){
				setBorderStyleUsed( 1, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( 1, oldState.isBorderStyleUsed( 1 ) );
			}
		}

		// BorderStyle - edge 4
		p = state.getProperty( "q" );
		if( p != null ){
			setBorderStyle( 4, p.getValueAsInteger() );
		} else {
			setBorderStyle( 4, oldState.getBorderStyle( 4 ) );

			// BorderStyle Used - edge 4
			p = state.getProperty( "qu" );
			if( p != null ){
				setBorderStyleUsed( 4, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( 4, oldState.isBorderStyleUsed( 4 ) );
			}
		}

		// BorderColor - edge 2
		p = state.getProperty( "r" );
		if( p != null ){
			setBorderColor( 2, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( 2, oldState.getBorderColor( 2 ) );

			// BorderColor Used - edge 2
			p = state.getProperty( "ru" );
			if( p != null ){
				setBorderColorUsed( 2, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( 2, oldState.isBorderColorUsed( 2 ) );
			}
		}

		// BorderColor - edge 8
		p = state.getProperty( "s" );
		if( p != null ){
			setBorderColor( 8, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( 8, oldState.getBorderColor( 8 ) );

			// BorderColor Used - edge 8
			p = state.getProperty( "su" );
			if( p != null ){
				setBorderColorUsed( 8, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( 8, oldState.isBorderColorUsed( 8 ) );
			}
		}

		// BorderColor - edge 1
		p = state.getProperty( "t" );
		if( p != null ){
			setBorderColor( 1, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( 1, oldState.getBorderColor( 1 ) );

			// BorderColor Used - edge 1
			p = state.getProperty( "tu" );
			if( p != null ){
				setBorderColorUsed( 1, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( 1, oldState.isBorderColorUsed( 1 ) );
			}
		}

		// BorderColor - edge 4
		p = state.getProperty( "v" );
		if( p != null ){
			setBorderColor( 4, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( 4, oldState.getBorderColor( 4 ) );

			// BorderColor Used - edge 4
			p = state.getProperty( "vu" );
			if( p != null ){
				setBorderColorUsed( 4, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( 4, oldState.isBorderColorUsed( 4 ) );
			}
		}

		// BorderWidth - edge 2
		p = state.getProperty( "w" );
		if( p != null ){
			setBorderWidth( 2, p.getValueAsInteger() );
		} else {
			setBorderWidth( 2, oldState.getBorderWidth( 2 ) );

			// BorderWidth Used - edge 2
			p = state.getProperty( "wu" );
			if( p != null ){
				setBorderWidthUsed( 2, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( 2, oldState.isBorderWidthUsed( 2 ) );
			}
		}

		// BorderWidth - edge 8
		p = state.getProperty( "x" );
		if( p != null ){
			setBorderWidth( 8, p.getValueAsInteger() );
		} else {
			setBorderWidth( 8, oldState.getBorderWidth( 8 ) );

			// BorderWidth Used - edge 8
			p = state.getProperty( "xu" );
			if( p != null ){
				setBorderWidthUsed( 8, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( 8, oldState.isBorderWidthUsed( 8 ) );
			}
		}

		// BorderWidth - edge 1
		p = state.getProperty( "y" );
		if( p != null ){
			setBorderWidth( 1, p.getValueAsInteger() );
		} else {
			setBorderWidth( 1, oldState.getBorderWidth( 1 ) );

			// BorderWidth Used - edge 1
			p = state.getProperty( "yu" );
			if( p != null ){
				setBorderWidthUsed( 1, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( 1, oldState.isBorderWidthUsed( 1 ) );
			}
		}

		// BorderWidth - edge 4
		p = state.getProperty( "z" );
		if( p != null ){
			setBorderWidth( 4, p.getValueAsInteger() );
		} else {
			setBorderWidth( 4, oldState.getBorderWidth( 4 ) );

			// BorderWidth Used - edge 4
			p = state.getProperty( "zu" );
			if( p != null ){
				setBorderWidthUsed( 4, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( 4, oldState.isBorderWidthUsed( 4 ) );
			}
		}
		// Grab the DrillOutLink objects
		ContainerNode c = state.getContainer( "c" );
		if( c != null ){
			// Links from the container are appended after the links this style already holds
			// rather than put in their place. A new list is created only when there is none.
			List tempOutLinks = getDrillOutLinks();
			Enumeration e = c.getContainedObject();
			while( e.hasMoreElements() ){
				ObjectNode childNode = (ObjectNode) e.nextElement();
				// Each child gets a blank link whose fields are then filled from its node. Null
				// entries in the container add nothing to the list.
				DrillOutLink tempLink = new DrillOutLink( 0, null, null, null );
				if ( childNode != null ){
					tempLink.setStateAsObjectNode( childNode );
					if( tempOutLinks == null ){
						tempOutLinks = new ArrayList();
					}
					tempOutLinks.add( tempLink );
				}
			}
			// When the list was already present, the links are added to that same list instance
			// before it is set back.
			setDrillOutLinks( tempOutLinks );
		} else {
			// Without a "c" container, the links come from the baseline, and the used flag may
			// still arrive on its own under "cu".
			setDrillOutLinks( oldState.getDrillOutLinks() );

			// DrillOutLinks Used
			p = state.getProperty( "cu" );
			if( p != null ){
				setDrillOutLinksUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setDrillOutLinksUsed( oldState.isDrillOutLinksUsed() );
			}
		}
	}

	// Writes only what differs from oldStyle; returns null when nothing differs.
	public ObjectNode getStateAsObjectNode(String objName, ViewStyle oldStyle)
	{
		boolean dirty = false;
		// A null baseline becomes a fresh ViewStyle, so properties still at their constructed
		// values produce no keys.
		if( oldStyle == null) oldStyle = new ViewStyle();

		ObjectNode n = new ObjectNode( objName );

		// Font bold
		if( isFontBoldUsed() && ( oldStyle.isFontBold() != isFontBold() ) ){
			n.addProperty( "d", Utility.getBooleanAsChar( isFontBold() ) );
			dirty = true;
		} else if( isFontBoldUsed() != oldStyle.isFontBoldUsed() ){
			n.addProperty( "du", Utility.getBooleanAsChar( isFontBoldUsed() ) );
			dirty = true;
		}

		// Font italic
		if( isFontItalicUsed() && ( oldStyle.isFontItalic() != isFontItalic() ) ){
			n.addProperty( "i", Utility.getBooleanAsChar( isFontItalic() ) );
			dirty = true;
		} else if( isFontItalicUsed() != oldStyle.isFontItalicUsed() ){
			n.addProperty( "iu", Utility.getBooleanAsChar( isFontItalicUsed() ) );
			dirty = true;
		}

		// Underline
		if( isUnderlineUsed() && ( oldStyle.isUnderline() != isUnderline() ) ){
			n.addProperty( "u", Utility.getBooleanAsChar( isUnderline() ) );
			dirty = true;
		} else if( isUnderlineUsed() != oldStyle.isUnderlineUsed() ){
			n.addProperty( "uu", Utility.getBooleanAsChar( isUnderlineUsed() ) );
			dirty = true;
		}

		// Background
		if( isBackgroundUsed() && !Utility.compareObj( oldStyle.getBackground(), getBackground() ) ){
			String s = "";
			if( getBackground() != null ){
				// getRGB packs alpha into the top byte, so opaque red is 0xFFFF0000 (-65536)
				// before conversion.
				s = toHexString( getBackground().getRGB() );
			}
			// A null background is written as an empty string, which setStateAsObjectNode turns
			// back into null.
			n.addProperty( "b", s );
			dirty = true;
		} else if( isBackgroundUsed() != oldStyle.isBackgroundUsed() ){
			n.addProperty( "bu", Utility.getBooleanAsChar( isBackgroundUsed() ) );
			dirty = true;
		}

		// Foreground
		if( isForegroundUsed() && !Utility.compareObj( oldStyle.getForeground(), getForeground() ) ){
			// This path calls getRGB on the colour with no null check, unlike the background
			// branch above.
			n.addProperty( "f", toHexString( getForeground().getRGB() ) );
			dirty = true;
		} else if( isForegroundUsed() != oldStyle.isForegroundUsed() ){
			n.addProperty( "fu", Utility.getBooleanAsChar( isForegroundUsed() ) );
			dirty = true;
		}

		// BorderStyle - edge 2
		if( isBorderStyleUsed( 2 ) && ( oldStyle.getBorderStyle( 2 ) != getBorderStyle( 2 ) ) ){
			n.addProperty( "m", getBorderStyle( 2 ) );
			dirty = true;
		} else if( isBorderStyleUsed( 2 ) != oldStyle.isBorderStyleUsed( 2 ) ){
			n.addProperty( "mu", Utility.getBooleanAsChar( isBorderStyleUsed( 2 ) ) );
			dirty = true;
		}

		// BorderStyle - edge 8
		if( isBorderStyleUsed( 8 ) && ( oldStyle.getBorderStyle( 8 ) != getBorderStyle( 8 ) ) ){
			n.addProperty( "n", getBorderStyle( 8 ) );
			dirty = true;
		} else if( isBorderStyleUsed( 8 ) != oldStyle.isBorderStyleUsed( 8 ) ){
			n.addProperty( "nu", Utility.getBooleanAsChar( isBorderStyleUsed( 8 ) ) );
			dirty = true;
		}

		// BorderStyle - edge 1
		if( isBorderStyleUsed( 1 ) && ( oldStyle.getBorderStyle( 1 ) != getBorderStyle( 1 ) ) ){
			n.addProperty( "p", getBorderStyle( 1 ) );
			dirty = true;
		} else if( isBorderStyleUsed( 1 ) != oldStyle.isBorderStyleUsed( 1 ) ){
			n.addProperty( "pu", Utility.getBooleanAsChar( isBorderStyleUsed( 1 ) ) );
			dirty = true;
		}

		// BorderStyle - edge 4
		if( isBorderStyleUsed( 4 ) && ( oldStyle.getBorderStyle( 4 ) != getBorderStyle( 4 ) ) ){
			n.addProperty( "q", getBorderStyle( 4 ) );
			dirty = true;
		} else if( isBorderStyleUsed( 4 ) != oldStyle.isBorderStyleUsed( 4 ) ){
			n.addProperty( "qu", Utility.getBooleanAsChar( isBorderStyleUsed( 4 ) ) );
			dirty = true;
		}

		// BorderColor - edge 2
		if( isBorderColorUsed( 2 ) && !Utility.compareObj( oldStyle.getBorderColor( 2 ), getBorderColor( 2 ) ) ){
			n.addProperty( "r", toHexString( getBorderColor( 2 ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( 2 ) != oldStyle.isBorderColorUsed( 2 ) ){
			n.addProperty( "ru", Utility.getBooleanAsChar( isBorderColorUsed( 2 ) ) );
			dirty = true;
		}

		// BorderColor - edge 8
		if( isBorderColorUsed( 8 ) && !Utility.compareObj( oldStyle.getBorderColor( 8 ), getBorderColor( 8 ) ) ){
			n.addProperty( "s", toHexString( getBorderColor( 8 ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( 8 ) != oldStyle.isBorderColorUsed( 8 ) ){
			n.addProperty( "su", Utility.getBooleanAsChar( isBorderColorUsed( 8 ) ) );
			dirty = true;
		}

		// BorderColor - edge 1
		if( isBorderColorUsed( 1 ) && !Utility.compareObj( oldStyle.getBorderColor( 1 ), getBorderColor( 1 ) ) ){
			n.addProperty( "t", toHexString( getBorderColor( 1 ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( 1 ) != oldStyle.isBorderColorUsed( 1 ) ){
			n.addProperty( "tu", Utility.getBooleanAsChar( isBorderColorUsed( 1 ) ) );
			dirty = true;
		}

		// BorderColor - edge 4
		if( isBorderColorUsed( 4 ) && !Utility.compareObj( oldStyle.getBorderColor( 4 ), getBorderColor( 4 ) ) ){
			n.addProperty( "v", toHexString( getBorderColor( 4 ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( 4 ) != oldStyle.isBorderColorUsed( 4 ) ){
			n.addProperty( "vu", Utility.getBooleanAsChar( isBorderColorUsed( 4 ) ) );
			dirty = true;
		}

		// BorderWidth - edge 2
		if( isBorderWidthUsed( 2 ) && ( oldStyle.getBorderWidth( 2 ) != getBorderWidth( 2 ) ) ){
			n.addProperty( "w", getBorderWidth( 2 ) );
			dirty = true;
		} else if( isBorderWidthUsed( 2 ) != oldStyle.isBorderWidthUsed( 2 ) ){
			n.addProperty( "wu", Utility.getBooleanAsChar( isBorderWidthUsed( 2 ) ) );
			dirty = true;
		}

		// BorderWidth - edge 8
		if( isBorderWidthUsed( 8 ) && ( oldStyle.getBorderWidth( 8 ) != getBorderWidth( 8 ) ) ){
			n.addProperty( "x", getBorderWidth( 8 ) );
			dirty = true;
		} else if( isBorderWidthUsed( 8 ) != oldStyle.isBorderWidthUsed( 8 ) ){
			n.addProperty( "xu", Utility.getBooleanAsChar( isBorderWidthUsed( 8 ) ) );
			dirty = true;
		}

		// BorderWidth - edge 1
		if( isBorderWidthUsed( 1 ) && ( oldStyle.getBorderWidth( 1 ) != getBorderWidth( 1 ) ) ){
			n.addProperty( "y", getBorderWidth( 1 ) );
			dirty = true;
		} else if( isBorderWidthUsed( 1 )!= oldStyle.isBorderWidthUsed( 1) ){
			n.addProperty( "yu", Utility.getBooleanAsChar( isBorderWidthUsed( 1 ) ) );
			dirty = true;
		}

		// BorderWidth - edge 4
		if( isBorderWidthUsed( 4 ) && ( oldStyle.getBorderWidth( 4 ) != getBorderWidth( 4 ) ) ){
			n.addProperty( "z", getBorderWidth( 4 ) );
			dirty = true;
		} else if( isBorderWidthUsed( 4 ) != oldStyle.isBorderWidthUsed( 4 ) ){
			n.addProperty( "zu", Utility.getBooleanAsChar( isBorderWidthUsed( 4 ) ) );
			dirty = true;
		}

		// Drill Out Links
		if( isDrillOutLinksUsed() && ( oldStyle.getDrillOutLinks() != getDrillOutLinks() ) ){
			boolean addThis = false;
			ContainerNode childList = null;
			if( getDrillOutLinks() != null ){
				Iterator iter = getDrillOutLinks().iterator();
				// The container is created only for a non-empty list, and added only if at least
				// one link produced a node. If none did, neither "c" nor "cu" is written for this
				// property.
				if( getDrillOutLinks().size() > 0 ){
					childList = new ContainerNode( "c" );
				}
				while( iter.hasNext() ){
					DrillOutLink temp = (DrillOutLink) iter.next();
					ObjectNode drillOutLinkNode = temp.getStateAsObjectNode();
					if( drillOutLinkNode != null){
						childList.addContainedObject( drillOutLinkNode );
						addThis = true;
					}
				}
			}
			if( addThis ){
				n.addContainer( childList );
				dirty = true;
			}
		} else if( isDrillOutLinksUsed() != oldStyle.isDrillOutLinksUsed() ){
			n.addProperty( "cu", Utility.getBooleanAsChar( isDrillOutLinksUsed() ) );
			dirty = true;
		}
		// A style identical to its baseline yields null, so callers must treat null as "nothing to
		// store" rather than as an empty node.
		if( dirty ){
			return n;
		} else {
			return null;
		}
	}

	/**
	 * Border colours default to black and widths to 1, for each edge and for the combined value
	 * alike.
	 */
	protected Color m_borderColor = Color.black;
	protected Color m_borderTopColor = Color.black;
	protected Color m_borderLeftColor = Color.black;
	protected Color m_borderBottomColor = Color.black;
	protected Color m_borderRightColor = Color.black;

	protected int m_borderWidth = 1;
	protected int m_borderTopWidth = 1;
	protected int m_borderLeftWidth = 1;
	protected int m_borderBottomWidth = 1;
	protected int m_borderRightWidth = 1;

	protected int m_borderLeftStyle;
	protected int m_borderRightStyle;
	protected int m_borderTopStyle;
	protected int m_borderBottomStyle;
	protected String m_fontName;
	protected int m_fontSize;
	protected boolean m_fontBold;
	protected boolean m_fontItalic;
	protected int m_graphicImageIndex = -1;
	protected String m_graphicImageTooltip = "";
	protected int m_cellEditStyle = 2;
	protected Color m_editBackground = Color.white;
	protected Color m_editForeground = Color.blue;
	protected Color m_graphicBarColor = Color.gray;
	protected boolean m_graphicBarVisible = false;
	protected boolean m_hPageBreak = false;
	protected boolean m_vPageBreak = false;

	protected List m_drillOutLinks = null;
	protected ErrorHandler m_eh = null;
	protected Font m_font = null;
	private boolean m_bBorderApplied = true;
	protected ViewStyleCallback m_vsCallback = null;
	protected DataviewCommon m_view;

	protected static Color defaultForeground;
	protected static Color defaultBackground;
	protected static Color defaultSelectForeground;
	protected static Color defaultSelectBackground;

	protected int od_background;
	protected int od_foreground;
	protected int od_selectBackground;
	protected int od_selectForeground;
	protected int od_horizontalAlignment;
	protected int od_verticalAlignment;
	protected boolean od_underline;
	protected boolean od_doubleUnderline;
	protected boolean od_strikeThrough;
	protected boolean od_wordWrapEnabled;

	protected int od_borderColor;
	protected int od_borderTopColor;
	protected int od_borderLeftColor;
	protected int od_borderBottomColor;
	protected int od_borderRightColor;

	protected int od_borderWidth;
	protected int od_borderTopWidth;
	protected int od_borderLeftWidth;
	protected int od_borderBottomWidth;
	protected int od_borderRightWidth;

	protected int od_borderLeftStyle;
	protected int od_borderRightStyle;
	protected int od_borderTopStyle;
	protected int od_borderBottomStyle;
	protected String od_fontName;
	protected int od_fontSize;
	protected boolean od_fontBold;
	protected boolean od_fontItalic;
	protected int od_graphicImageIndex;
	protected String od_graphicImageTooltip;
	protected int od_cellEditStyle;
	protected int od_editBackground;
	protected int od_editForeground;
	protected int od_graphicBarColor;
	protected boolean od_graphicBarVisible;
	protected boolean od_hPageBreak;
	protected boolean od_vPageBreak;

	protected List od_drillOutLinks;

	protected int d_background;
	protected int d_foreground;
	protected int d_selectBackground;
	protected int d_selectForeground;
	protected int d_horizontalAlignment;
	protected int d_verticalAlignment;
	protected boolean d_underline;
	protected boolean d_doubleUnderline;
	protected boolean d_strikeThrough;
	protected boolean d_wordWrapEnabled;

	protected int d_borderColor;
	protected int d_borderTopColor;
	protected int d_borderLeftColor;
	protected int d_borderBottomColor;
	protected int d_borderRightColor;

	protected int d_borderWidth;
	protected int d_borderTopWidth;
	protected int d_borderLeftWidth;
	protected int d_borderBottomWidth;
	protected int d_borderRightWidth;

	protected int d_borderLeftStyle;
	protected int d_borderRightStyle;
	protected int d_borderTopStyle;
	protected int d_borderBottomStyle;
	protected String d_fontName;
	protected int d_fontSize;
	protected boolean d_fontBold;
	protected boolean d_fontItalic;
	protected int d_graphicImageIndex;
	protected String d_graphicImageTooltip;
	protected int d_cellEditStyle;
	protected int d_editBackground;
	protected int d_editForeground;
	protected int d_graphicBarColor;

}
