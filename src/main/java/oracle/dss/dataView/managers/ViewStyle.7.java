package oracle.dss.dataView.managers;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import javax.swing.JLabel;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/** 
 * A ViewStyle instance stores the state of the style features in a crosstab, 
 * table, chart, or other view.
 */
public class ViewStyle extends Appearance 
       implements MergeableXML, Serializable, Cloneable
{

    /**
     * Reads the style state from an XML node in two passes: every value property first, then every
     * "...Used" flag. Properties missing from the node leave the current setting untouched. The
     * order matters because the flags read last override whatever flags the value setters left,
     * whatever the document version. Always returns true.
     */
    public boolean setXML(ObjectNode node, String version, int saveCurrentState) 
    {
        // A negative result takes the legacy path. There, a flag changed by a setter is kept
        // unless a "...Used" property later resets it.
        int nXMLVerRetCode = DataviewUtils.compareXMLVersions(version, "2.2.0.11");
        // For newer documents, setting a value keeps its previous "used" flag;
        // the flags are read separately from the "...Used" properties below.
        boolean bIsLegacy = (nXMLVerRetCode < 0);

        // An empty string clears the background to null instead of being parsed as a color.
        PropertyNode pn = node.getProperty("background");
        if (pn != null) 
        {
            // Captured before the setter runs so the flag can be put back if setting the value
            // changed it.
            boolean used = isBackgroundUsed();
            String value = pn.getValueAsString();
            if (value.equals(""))
                setBackground(null);
            else
                setBackground(new Color(hexStringToInt(value)));
            
            // Restores only when the flag actually changed, so an unchanged flag is not set again.
            if(!bIsLegacy && used != isBackgroundUsed())
                setBackgroundUsed(used);
        }
        
        pn = node.getProperty("foreground");
        if (pn != null) 
        {
            boolean used = isForegroundUsed();
            // Color(int) uses only the low 24 bits as RGB and is always opaque, so any higher bits
            // of the parsed value are dropped.
            setForeground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && used != isForegroundUsed())
                setForegroundUsed(used);
        }
        
        pn = node.getProperty("selectBackground");
        if (pn != null) 
        {
            boolean used = isSelectBackgroundUsed();
            setSelectBackground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && used != isSelectBackgroundUsed())
                setSelectBackgroundUsed(used);
        }

        pn = node.getProperty("selectForeground");
        if (pn != null) 
        {
            boolean used = isSelectForegroundUsed();
            setSelectForeground(new Color(hexStringToInt(pn.getValueAsString())));
            
            if(!bIsLegacy && used != isSelectForegroundUsed())
                setSelectForegroundUsed(used);
        }

        pn = node.getProperty("horizontalAlignment");
        if (pn != null) 
        {
            boolean bUsed = isHorizontalAlignmentUsed();
            String value = pn.getValueAsString();
            // A value other than LEFT, CENTER, RIGHT or LEADING leaves the alignment as it was,
            // though the flag check below still runs.
            if (value.equals("LEFT"))
                setHorizontalAlignment(JLabel.LEFT);
            else if (value.equals("CENTER"))
                setHorizontalAlignment(JLabel.CENTER);
            else if (value.equals("RIGHT"))
                setHorizontalAlignment(JLabel.RIGHT);
            else if (value.equals("LEADING"))
                setHorizontalAlignment(JLabel.LEADING);

            if(!bIsLegacy && bUsed != isHorizontalAlignmentUsed())
                setHorizontalAlignmentUsed(bUsed);
        }
        
        pn = node.getProperty("verticalAlignment");
        if (pn != null) 
        {
            boolean bUsed = isVerticalAlignmentUsed();
            String value = pn.getValueAsString();
            // Only TOP, CENTER and BOTTOM are recognised; any other value leaves the alignment
            // unchanged.
            if (value.equals("TOP"))
                setVerticalAlignment(JLabel.TOP);
            else if (value.equals("CENTER"))
                setVerticalAlignment(JLabel.CENTER);
            else if (value.equals("BOTTOM"))
                setVerticalAlignment(JLabel.BOTTOM);

            if(!bIsLegacy && bUsed != isVerticalAlignmentUsed())
                setVerticalAlignmentUsed(bUsed);
        }
        
        pn = node.getProperty("underline");
        if (pn != null)
        {
            boolean bUsed = isUnderlineUsed();
            setUnderline(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isUnderlineUsed())
                setUnderlineUsed(bUsed);
        }

        pn = node.getProperty("doubleUnderline");
        if (pn != null) 
        {
            boolean bUsed = isDoubleUnderlineUsed();
            setDoubleUnderline(pn.getValueAsBoolean());
            
            if(!bIsLegacy && bUsed != isDoubleUnderlineUsed())
                setDoubleUnderlineUsed(bUsed);
        }
        
        pn = node.getProperty("strikeThrough");
        if (pn != null) 
        {
            boolean bUsed = isStrikeThroughUsed();
            setStrikeThrough(pn.getValueAsBoolean());
            
            if(!bIsLegacy && bUsed != isStrikeThroughUsed())
                setStrikeThroughUsed(bUsed);
        }

        pn = node.getProperty("wordWrapEnabled");
        if (pn != null) 
        {
            boolean bUsed = isWordWrapEnabledUsed();

            setWordWrapEnabled(pn.getValueAsBoolean());
            
            if(!bIsLegacy && bUsed != isWordWrapEnabledUsed())
                setWordWrapEnabledUsed(bUsed);
        }

        // Mask 15 is 1 + 2 + 4 + 8, the sum of the top, left, bottom and right masks used by the
        // per-side properties below. It addresses all four sides at once.
        pn = node.getProperty("borderColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(15);

            setBorderColor(15, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(15))
                setBorderColorUsed(15, bUsed);
        }

        // Whole-border width, using the same all-sides mask of 15 as the whole-border color.
        pn = node.getProperty("borderWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(15);

            setBorderWidth(15, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(15))
                setBorderWidthUsed(15, bUsed);
        }

        // Side masks used from here on: top = 1, left = 2, bottom = 4, right = 8.
        pn = node.getProperty("borderLeftStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(2);

            applyStyleFromNode(2, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(2))
                setBorderStyleUsed(2, bUsed);
        }

        pn = node.getProperty("borderRightStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(8);

            applyStyleFromNode(8, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(8))
                setBorderStyleUsed(8, bUsed);
        }

        pn = node.getProperty("borderTopStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(1);

            applyStyleFromNode(1, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(1))
                setBorderStyleUsed(1, bUsed);
        }

        pn = node.getProperty("borderBottomStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(4);

            applyStyleFromNode(4, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(4))
                setBorderStyleUsed(4, bUsed);
        }

        // Per-side colors are read after the all-sides color. If mask 15 sets every side, a
        // per-side value given here takes precedence for its side.
        pn = node.getProperty("borderLeftColor");   
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(2);

            setBorderColor(2, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(2))
                setBorderColorUsed(2, bUsed);
        }

        pn = node.getProperty("borderRightColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(8);

            setBorderColor(8, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(8))
                setBorderColorUsed(8, bUsed);
        }

        pn = node.getProperty("borderTopColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(1);

            setBorderColor(1, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(1))
                setBorderColorUsed(1, bUsed);
        }

        pn = node.getProperty("borderBottomColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(4);

            setBorderColor(4, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(4))
                setBorderColorUsed(4, bUsed);
        }

        // Per-side widths follow the all-sides width for the same reason, so a side-specific width
        // replaces the shared one.
        pn = node.getProperty("borderLeftWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(2);

            setBorderWidth(2, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(2))
                setBorderWidthUsed(2, bUsed);
        }

        pn = node.getProperty("borderRightWidth");       
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(8);

            setBorderWidth(8, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(8))
                setBorderWidthUsed(8, bUsed);
        }

        pn = node.getProperty("borderTopWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(1);

            setBorderWidth(1, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(1))
                setBorderWidthUsed(1, bUsed);
        }

        pn = node.getProperty("borderBottomWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(4);

            setBorderWidth(4, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(4))
                setBorderWidthUsed(4, bUsed);
        }

        pn = node.getProperty("fontName");
        if (pn != null) 
        {
            boolean bUsed = isFontNameUsed();

            setFontName(pn.getValueAsString());
            
            if(!bIsLegacy && bUsed != isFontNameUsed())
                setFontNameUsed(bUsed);
        }

        pn = node.getProperty("fontSize");
        if (pn != null) 
        {
            boolean bUsed = isFontSizeUsed();

            setFontSize(pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isFontSizeUsed())
                setFontSizeUsed(bUsed);
        }

        pn = node.getProperty("fontBold");
        if (pn != null) 
        {
            boolean bUsed = isFontBoldUsed();
            
            setFontBold(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isFontBoldUsed())
                setFontBoldUsed(bUsed);
        }

        pn = node.getProperty("fontItalic");
        if (pn != null) 
        {
            boolean bUsed = isFontItalicUsed();
            
            setFontItalic(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isFontItalicUsed())
                setFontItalicUsed(bUsed);
        }

        pn = node.getProperty("graphicImageIndex");
        if (pn != null) 
        {
            boolean bUsed = isGraphicImageIndexUsed();
            
            setGraphicImageIndex(pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isGraphicImageIndexUsed())
                setGraphicImageIndexUsed(bUsed);
        }

        pn = node.getProperty("graphicImageTooltip");
        if (pn != null) 
        {
            boolean bUsed = isGraphicImageTooltipUsed();

            setGraphicImageTooltip(pn.getValueAsString());

            if(!bIsLegacy && bUsed != isGraphicImageTooltipUsed())
                setGraphicImageTooltipUsed(bUsed);
        }
        
        pn = node.getProperty("cellEditStyle");
        if (pn != null) 
        {
            boolean bUsed = isCellEditStyleUsed();

            setCellEditStyle(convertCellEditStyleStringToInt(pn.getValueAsString()));

            if(!bIsLegacy && bUsed != isCellEditStyleUsed())
                setCellEditStyleUsed(bUsed);
        }

        // As with background, an empty string clears the edit background to null. Other color
        // properties have no such case.
        pn = node.getProperty("editBackground");
        if (pn != null) 
        {
            boolean bUsed = isEditBackgroundUsed();
            
            if (pn.getValueAsString().equals(""))
                setEditBackground(null);
            else
                setEditBackground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isEditBackgroundUsed())
                setEditBackgroundUsed(bUsed);
        }
        
        pn = node.getProperty("editForeground");
        if (pn != null) 
        {
            boolean bUsed = isEditForegroundUsed();

            setEditForeground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isEditForegroundUsed())
                setEditForegroundUsed(bUsed);
        }        
        
        pn = node.getProperty("graphicBarColor");   
        if (pn != null)
        {
            boolean bUsed = isGraphicBarColorUsed();

            setGraphicBarColor(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isGraphicBarColorUsed())
                setGraphicBarColorUsed(bUsed);
        }

        pn = node.getProperty("graphicBarVisible");   
        if (pn != null)
        {
            boolean bUsed = isGraphicBarVisibleUsed();

            setGraphicBarVisible(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isGraphicBarVisibleUsed())
                setGraphicBarVisibleUsed(bUsed);
        }
        
        pn = node.getProperty("hPageBreak");   
        if (pn != null)
        {
            boolean bUsed = isHPageBreakUsed();
            setHPageBreak(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isHPageBreakUsed())
                setHPageBreakUsed(bUsed);
        }

        pn = node.getProperty("vPageBreak");   
        if (pn != null)
        {
            boolean bUsed = isVPageBreakUsed();
            setVPageBreak(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isVPageBreakUsed())
                setVPageBreakUsed(bUsed);
        }
        
        // Each contained node becomes one DrillOutLink. The links are appended after any already
        // held, so existing links are kept and duplicates are not checked.
        ContainerNode cn = node.getContainer("DrillOutLinks");
        if (cn != null)
        {
            // May be null when no links exist yet; a list is created only once a non-null entry is
            // found.
            List drillOutLinks = getDrillOutLinks();
            
            Enumeration enumer = cn.getContainedObject();
            while (enumer.hasMoreElements())
            {
                ObjectNode rule = (ObjectNode) enumer.nextElement();
                // Built with placeholder arguments; its state comes entirely from the entry's own
                // setXML call below.
                DrillOutLink drillOutLink = new DrillOutLink(0, null, null, null);
         
                // Null entries are skipped and add nothing to the list.
                if (rule != null)
                {
                    drillOutLink.setXML(rule);
                    
                    // Add drillOutLink to the list
                    if (drillOutLinks == null)
                        drillOutLinks = new ArrayList();
                    drillOutLinks.add(drillOutLink);
                }
            }
            // Called whenever the container exists, even if it was empty. In that case the links
            // previously held are passed back, which may be null.
            setDrillOutLinks(drillOutLinks);
        }
        
        // From here each explicitly saved flag is applied last, overriding both the legacy setter
        // behaviour and the restored flags above.
        pn = node.getProperty("backgroundUsed");
        if(pn != null)
        {
            setBackgroundUsed(pn.getValueAsBoolean());
        }
        
        pn = node.getProperty("foregroundUsed");
        if(pn != null)
        {
            setForegroundUsed(pn.getValueAsBoolean());
        }
        
        pn = node.getProperty("selectBackgroundUsed");
        if(pn != null)
        {
            setSelectBackgroundUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("selectForegroundUsed");
        if(pn != null)
        {
            setSelectForegroundUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("horizontalAlignmentUsed");
        if(pn != null)
        {
            setHorizontalAlignmentUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("verticalAlignmentUsed");
        if(pn != null)
        {
            setVerticalAlignmentUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("underlineUsed");
        if(pn != null)
        {
            setUnderlineUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("doubleUnderlineUsed");
        if(pn != null)
        {
            setDoubleUnderlineUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("strikeThroughUsed");
        if(pn != null)
        {
            setStrikeThroughUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("wordWrapEnabledUsed");
        if(pn != null)
        {
            setWordWrapEnabledUsed(pn.getValueAsBoolean());
        }

        // The all-sides flags are applied before the per-side flags. A per-side "...Used" property
        // read later can then set a different flag for that side.
        pn = node.getProperty("borderColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(15, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(15, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderLeftStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(2, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderRightStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(8, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderTopStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(1, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderBottomStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(4, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderLeftColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(2, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderRightColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(8, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderTopColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(1, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderBottomColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(4, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderLeftWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(2, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderRightWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(8, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderTopWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(1, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderBottomWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(4, pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontNameUsed");
        if(pn != null)
        {
            setFontNameUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontSizeUsed");
        if(pn != null)
        {
            setFontSizeUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontBoldUsed");
        if(pn != null)
        {
            setFontBoldUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontItalicUsed");
        if(pn != null)
        {
            setFontItalicUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicImageIndexUsed");
        if(pn != null)
        {
            setGraphicImageIndexUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicImageTooltipUsed");
        if(pn != null)
        {
            setGraphicImageTooltipUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("cellEditStyleUsed");
        if(pn != null)
        {
            setCellEditStyleUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("editBackgroundUsed");
        if(pn != null)
        {
            setEditBackgroundUsed(pn.getValueAsBoolean());
        }
                
        pn = node.getProperty("editForegroundUsed");
        if(pn != null)
        {
            setEditForegroundUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicBarColorUsed");
        if(pn != null)
        {
            setGraphicBarColorUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicBarVisibleUsed");
        if(pn != null)
        {
            setGraphicBarVisibleUsed(pn.getValueAsBoolean());
        }
        
        pn = node.getProperty("hPageBreakUsed");
        if(pn != null)
        {
            setHPageBreakUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("vPageBreakUsed");
        if(pn != null)
        {
            setVPageBreakUsed(pn.getValueAsBoolean());
        }

        // Unlike the values above, the drill-out links are not followed by a flag restore. Any
        // flag that setDrillOutLinks sets stands unless this property is present.
        pn = node.getProperty("drillOutLinksUsed");
        if(pn != null)
        {
            setDrillOutLinksUsed(pn.getValueAsBoolean());
        }
        
        // No property is validated here, so the result does not reflect whether anything was read.
        return true;
    }
}
