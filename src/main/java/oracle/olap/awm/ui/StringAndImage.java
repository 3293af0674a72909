package oracle.olap.awm.ui;

import java.awt.Image;

/**
 * A grid cell's value made of an image and a text, drawn side by side by
 * StringAndImagePaintJoiner; it shows as its text elsewhere.
 */
public class StringAndImage
{
  /**
   * Either field may be null. A StringAndImage with no text shows as null wherever only its text
   * is used.
   */
  public Image image;
  public String text;

  public StringAndImage(Image image, String text)
  {
    this.image = image;
    this.text = text;
  }

  /**
   * Used wherever the cell is drawn as plain text, so the image is not shown there.
   */
  public String toString()
  {
    return text;
  }
}
