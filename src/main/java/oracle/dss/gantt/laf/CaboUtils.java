package oracle.dss.gantt.laf;

import java.awt.Color;
import java.awt.Font;

import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleMap;
import oracle.cabo.style.util.GraphicsUtils;
import oracle.cabo.ui.RenderingContext;

/**
 * Utility class created for locating various styles and properties
 * used by the cabo renderers.
 *
 */
public class CaboUtils {



  /** Returns true if the agent application is Netscape */
  public static boolean isNetscape(RenderingContext rCtx) {
      // Compares the raw agent application code; code 2, used by isIE, is also one of the codes
      // that trigger 96-DPI font scaling.
      return rCtx.getAgent().getAgentApplication() == 1;
  }


  /** Returns true if the agent application is Internet Explorer */
  public static boolean isIE(RenderingContext rCtx) {
     return rCtx.getAgent().getAgentApplication() == 2;
  }
   
  /**
   * Looks up the given style and returns its foreground or
   * background color, if found.
   * @param styleMap StyleMap used to locate the style data.
   * @param context StyleContext used for the lookup.
   * @param keyName key that can be used by the styleMap to locate the style.
   * @param isClass boolean value indicating whether keyName represents a class
   * @param isBackground true to return the background color, false for the foreground color
   * @return the color, or null if it could not be found.
   */
   static Color getXSSColor(StyleMap styleMap, StyleContext context, String keyName, boolean isClass, boolean isBackground) {

            // Stays null when there is no style map, no matching style, or the property is unset,
            // so the caller has to supply its own color.
            Color theColor = null;
            if (styleMap != null) {
               Style xssStyle = null;
               Object colorValue;
            
               // Try to find a lookup from the element key (if it exists)
               if (isClass)
                  xssStyle = styleMap.getStyleByClass(context, keyName);
               else
                  xssStyle = styleMap.getStyleByName(context, keyName);
                  
               if (xssStyle != null) {
                  if (isBackground) {
                     // The cast expects the parsed property to be a Color.
                     theColor = (Color) xssStyle.getParsedProperty(Style.BACKGROUND_KEY);
                  } else
                     theColor = (Color) xssStyle.getParsedProperty(Style.FOREGROUND_KEY);
               }
                  
            }
          
        return theColor;
   }   
   
   
   /**
    * Convenience method to crack up a Style and find the font
    * font and font size to use for drawing the gantt chart labels.
    * @param styleMap StyleMap used to locate the style data.
    * @param context StyleContext used for the lookup.
    * @param keyName key that can be used by the styleMap to locate the style.
    */
   static Font getXSSFont(StyleMap styleMap, StyleContext context, String keyName) {
      
      String fontName = null;
      // Used when the style gives no size: 12, plain style.
      int fontSize = 12;
      int fontType = 0;
      if (styleMap != null) {

        Style xssStyle = styleMap.getStyleByName(context, keyName);
        
        if (xssStyle != null) {
            
           ImmutableArray fontArray = (ImmutableArray) xssStyle.getParsedProperty(Style.FONT_FAMILIES_KEY);
              
              // Takes the first family that isFontName accepts. If none is accepted, the last
              // listed family is still used. For example, with families A, B, C where only B is
              // accepted, B is chosen; with none accepted, C is chosen.
              if (fontArray != null && fontArray.size() > 0) {
                 for (int i = 0; i < fontArray.size(); i++) {
                    fontName = (String) fontArray.get(i);
                    if (i == fontArray.size() - 1 ||
                       GraphicsUtils.isFontName(null, fontName))
                       break;
                 }
              }
            
            Integer fontSizeObj = (Integer) xssStyle.getParsedProperty(Style.FONT_SIZE_KEY);
            if (fontSizeObj != null) {
               fontSize = fontSizeObj.intValue();
               // Unit conversion for agents rendering at 96 DPI
               if (context.getAgent().getAgentOS() == 1 ||
               context.getAgent().getAgentApplication() == 2 ||
               context.getAgent().getAgentApplication() == 3 ) {
                  // assume screen is 96
                  fontSize = (fontSize * 96)/72;
               }
            }
            
            
            Object fontStyleObj = xssStyle.getParsedProperty(Style.FONT_STYLE_KEY);
            // Identity comparison against the Style constant; any other value leaves the style
            // plain.
            if (fontStyleObj == Style.ITALIC_FONT_STYLE) {
               fontType = fontType | Font.ITALIC;
            }
            
            // Identity comparison against the Style constant; any other weight adds no bold.
            Object fontWeightObj = xssStyle.getParsedProperty(Style.FONT_WEIGHT_KEY);
            if (fontWeightObj == Style.BOLD_FONT_WEIGHT) {
               fontType = fontType | Font.BOLD;
            }
            
         }
         
         
      }
              
      // If successful, install the newly loaded font
      if (fontName != null) {
         return new Font(fontName, fontType, fontSize);
      }
      return null;
   }
}
