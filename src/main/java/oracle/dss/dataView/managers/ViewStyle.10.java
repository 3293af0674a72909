package oracle.dss.dataView.managers;

import java.awt.Font;
import java.io.Serializable;
import java.util.BitSet;
import java.util.List;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.rules.MergeableXML;

/**
 * A view appearance that can be merged, serialized and cloned, with one flag per property kept in
 * m_propertyUsedFlags.
 */
public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable {
   protected List d_drillOutLinks;
   protected boolean d_hPageBreak;
   protected boolean d_vPageBreak;
   protected boolean d_graphicBarVisible;
   protected boolean m_bUseCallback = true;
   /**
    * These bit indices run 0 to 37 in their own order and do not match the public property
    * constants below, so the two sets must never be used in place of each other.
    */
   private static final int BackgroundPropertyBit = 0;
   private static final int ForegroundPropertyBit = 1;
   private static final int HorizontalAlignmentPropertyBit = 2;
   private static final int VerticalAlignmentPropertyBit = 3;
   private static final int UnderlinePropertyBit = 4;
   private static final int DoubleUnderlinePropertyBit = 5;
   private static final int StrikeThroughPropertyBit = 6;
   private static final int WordWrapEnabledPropertyBit = 7;
   private static final int BorderColorPropertyBit = 8;
   private static final int BorderWidthPropertyBit = 9;
   private static final int BorderLeftStylePropertyBit = 10;
   private static final int BorderRightStylePropertyBit = 11;
   private static final int BorderTopStylePropertyBit = 12;
   private static final int BorderBottomStylePropertyBit = 13;
   private static final int FontNamePropertyBit = 14;
   private static final int FontSizePropertyBit = 15;
   private static final int FontBoldPropertyBit = 16;
   private static final int FontItalicPropertyBit = 17;
   private static final int SelectBackgroundPropertyBit = 18;
   private static final int SelectForegroundPropertyBit = 19;
   private static final int BorderTopColorPropertyBit = 20;
   private static final int BorderLeftColorPropertyBit = 21;
   private static final int BorderBottomColorPropertyBit = 22;
   private static final int BorderRightColorPropertyBit = 23;
   private static final int BorderTopWidthPropertyBit = 24;
   private static final int BorderLeftWidthPropertyBit = 25;
   private static final int BorderBottomWidthPropertyBit = 26;
   private static final int BorderRightWidthPropertyBit = 27;
   private static final int GraphicImageIndexPropertyBit = 28;
   private static final int GraphicImageTooltipPropertyBit = 29;
   private static final int CellEditStylePropertyBit = 30;
   private static final int EditBackgroundPropertyBit = 31;
   private static final int EditForegroundPropertyBit = 32;
   private static final int GraphicBarColorPropertyBit = 33;
   private static final int GraphicBarVisiblePropertyBit = 34;
   private static final int HPageBreakPropertyBit = 35;
   private static final int VPageBreakPropertyBit = 36;
   private static final int DrillOutLinksPropertyBit = 37;
   /**
    * Equals DrillOutLinksPropertyBit + 1, so adding a bit means raising this count too. It is
    * neither private nor final, so subclasses can change it.
    */
   protected static int NumberOfPropertyBits = 38;
   protected BitSet m_propertyUsedFlags;
   /**
    * This set is shared by every instance, so it must stay empty; any change would show up in all
    * of them.
    */
   private static BitSet NoBitsSet = new BitSet();
   /**
    * A plain, 12-point font using the logical "Dialog" family (style 0 is Font.PLAIN).
    */
   private static Font defaultFont = new Font("Dialog", 0, 12);
   /**
    * Public property IDs run 0 to 38. FONT has no matching bit, since the font is covered by
    * separate name, size, bold and italic bits.
    */
   public static final int BACKGROUND = 0;
   public static final int BORDERBOTTOMSTYLE = 1;
   public static final int BORDERCOLOR = 2;
   public static final int BORDERLEFTSTYLE = 3;
   public static final int BORDERRIGHTSTYLE = 4;
   public static final int BORDERTOPSTYLE = 5;
   public static final int BORDERWIDTH = 6;
   public static final int DOUBLEUNDERLINE = 7;
   public static final int FONT = 8;
   public static final int FONTBOLD = 9;
   public static final int FONTITALIC = 10;
   public static final int FONTNAME = 11;
   public static final int FONTSIZE = 12;
   public static final int FOREGROUND = 13;
   public static final int HORIZONTALALIGNMENT = 14;
   public static final int STRIKETHROUGH = 15;
   public static final int UNDERLINE = 16;
   public static final int VERTICALALIGNMENT = 17;
   public static final int WORDWRAPENABLED = 18;
   public static final int SELECTBACKGROUND = 19;
   public static final int SELECTFOREGROUND = 20;
   public static final int BORDERTOPCOLOR = 21;
   public static final int BORDERLEFTCOLOR = 22;
   public static final int BORDERBOTTOMCOLOR = 23;
   public static final int BORDERRIGHTCOLOR = 24;
   public static final int BORDERTOPWIDTH = 25;
   public static final int BORDERLEFTWIDTH = 26;
   public static final int BORDERBOTTOMWIDTH = 27;
   public static final int BORDERRIGHTWIDTH = 28;
   public static final int GRAPHICIMAGEINDEX = 29;
   public static final int GRAPHICIMAGETOOLTIP = 30;
   public static final int CELLEDITSTYLE = 31;
   public static final int EDITBACKGROUND = 32;
   public static final int EDITFOREGROUND = 33;
   public static final int GRAPHICBARCOLOR = 34;
   public static final int GRAPHICBARVISIBLE = 35;
   public static final int HPAGEBREAK = 36;
   public static final int VPAGEBREAK = 37;
   public static final int DRILLOUTLINKS = 38;
   /**
    * One past DRILLOUTLINKS, so it is the exclusive upper bound of the public ID range.
    */
   protected static final int VIEWSTYLE_END = 39;
   /**
    * Each border side has its own bit so sides can be OR'ed together; ALL_BORDERS is 1 | 2 | 4 | 8
    * = 15.
    */
   public static final int TOP_BORDER = 1;
   public static final int LEFT_BORDER = 2;
   public static final int BOTTOM_BORDER = 4;
   public static final int RIGHT_BORDER = 8;
   public static final int ALL_BORDERS = 15;
   /**
    * Cell edit style values; 0 matches neither of them.
    */
   public static final int CELL_EDITABLE = 1;
   public static final int CELL_NOT_EDITABLE = 2;
   private static final String m_method_setBackground = "setBackground";
   private static final String m_method_setForeground = "setForeground";
   private static final String m_method_setSelectBackground = "setSelectBackground";
   private static final String m_method_setSelectForeground = "setSelectForeground";
   private static final String m_method_setBorderColor = "setBorderColor";
   private static final String m_method_setFont = "setFont";
   private static final String m_method_setFontName = "setFontName";
   /**
    * Some of these strings hold a bare method name and others a full signature, so the two forms
    * are not interchangeable.
    */
   private static final String m_method_setFontSize = "public void setFontSize(int fontSize)";
   private static final String m_method_merge = "void merge(Mergeable from)";
   private static final String m_method_setEditForeground = "setEditForeground(Color foreground)";
   private static final String m_method_setGraphicBarColor = "setGraphicBarColor(Color color)";
   private static final String m_method_setCellEditStyle = "void setCellEditStyle(int style)";
   private static final String m_method_setGraphicImageTooltip = "void setGraphicImageTooltip(String tooltip)";
   private static final String m_method_resetToDefault = "void resetToDefault(int reset)";
}
