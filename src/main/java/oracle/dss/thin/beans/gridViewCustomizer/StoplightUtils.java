/*
 * Static helpers for stoplight formats. They build a small image swatch filled with a chosen color
 * and bordered in black, and check a user-entered color string, adding a localized error to the
 * message data when the string is neither blank, the localized "none" word nor a parseable CSS
 * color.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.util.CSSUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.data.MessageData;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinBeanUI;

/**
 * Utility functions for Stoplight.
 */

public class StoplightUtils
{
  /**
   * Used for both width and height, so every swatch is square.
   */
  private static final String IMAGE_SIZE = "12";
  private static final String SWATCH_IMAGE = "bi/t.gif";

  /**
   * Creates a color swatch image bean.
   */
  public static ImageBean createSwatchBean(RenderingContext context, String id, String color, String shortDesc)
  {
	ImageBean swatchBean = new ImageBean();

	// The same id is used as both the element id and its name.
	swatchBean.setAttributeValue(UIConstants.ID_ATTR, id);
	swatchBean.setAttributeValue(UIConstants.NAME_ATTR, id);
	String imageUri = FileUtils.getImageBaseURI(context);
    // The swatch image is drawn with the color as its background through the inline style.
    swatchBean.setSource(imageUri + SWATCH_IMAGE);
    swatchBean.setWidth(IMAGE_SIZE);
    swatchBean.setHeight(IMAGE_SIZE);
    swatchBean.setHAlign("center");
    if (color != null)
    {
      swatchBean.setInlineStyle(getSwatchStyle(color));
    }
    if (shortDesc != null)
    {
      swatchBean.setShortDesc(shortDesc);
    }

	return swatchBean;
  }
  
  /**
   * Returns the style for swatch beans for the specified color.
   */
  public static CSSStyle getSwatchStyle(String color)
  {
    CSSStyle style = new CSSStyle();
	// A null or empty color adds no background, so the image's own look shows through.
	if (color != null && color.length() > 0)
	{
      style.setProperty("background-color", color);
	}
    // The border and alignment are always set, so even an uncolored swatch shows as a boxed
    // square.
    style.setProperty("border", "1px solid #000000");
    style.setProperty("vertical-align", "middle");
    return style;
  }

  /**
   * validate a color spec.
   */
  public static boolean colorValidation(ThinBeanUI bean, MessageData messageData, String color,
                                        String errorName, String explanationKey, String summaryKey)
  {
    // The color must not be null, since its length is read directly. Blank input or either
    // localized "none" spelling counts as valid without parsing.
    if (color.length() == 0 || color.equals(bean.getResourceString("vs_None")) || color.equals(bean.getResourceString("vs_none")))
	{
      return true;
    }
    else
	{
	  Object rgbColor = null;
	  try
	  {
        // Only whether parsing succeeds matters; the parsed value is not used. For example,
        // "#ff0000" parses and returns true with no message.
        rgbColor = CSSUtils.parseColor(color);
        return true;
	  }
	  catch (PropertyParseException ppe)
	  {
	    // invalid color, reported below
	  }

	  // A parse failure adds an error under errorName, with summary and explanation text looked up
	  // by their resource keys, and returns false.
	  messageData.addError(errorName,
    	                   bean.getResourceString(summaryKey),
    	                   null,
    	                   bean.getResourceString(explanationKey),
    	                   null);
	  return false;
	}
  }
}
