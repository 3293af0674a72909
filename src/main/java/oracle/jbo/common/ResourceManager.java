/*
 * Static helpers that read typed values from an ArrayResourceBundle by integer id: strings, chars,
 * fonts, key strokes, integers, mnemonics, icons and images. Icon and image lookups treat the
 * bundle string as a resource path relative to the bundle's class. Both lookups share one cache
 * keyed by the resolved URL string that holds ImageIcon values, so an image loaded by getImage is
 * reused by getIcon and the reverse. uncacheIcon drops an entry from that cache and flushes its
 * image.
 */
package oracle.jbo.common;

import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public final class ResourceManager {
  static final String imageBase = "images/";

  private static final ResourceManager instance = new ResourceManager();
  
  /**
   * Keyed by resource URL string; values are ImageIcons put by both private loaders.
   */
  private static HashMap iconCache = new HashMap();

  private ResourceManager() {
    // EMPTY
  }

  public static ResourceManager getInstance() {
    return instance;
  }

  public static Object getObj(ArrayResourceBundle rb, int resId) {
    return rb.getObject(resId);
  }

  public static String getStr(ArrayResourceBundle rb, int resId) {
    return rb.getString2(resId);
  }

  public static char getChar(ArrayResourceBundle rb, int resId) {
    return ((Character)rb.getObject(resId)).charValue();
  }

  public static Icon getIcon(ArrayResourceBundle rb, int resId) {
    String str = rb.getString2(resId);
    if ((str != null) && (str.length() != 0)) {
      Class rbClass = rb.getClass();
      // Class.getResource resolves the path against the bundle class's package unless it starts
      // with '/'. A missing resource yields null, which the URL overload returns as null.
      return getIcon(rbClass.getResource(str));
    }
    return null;
  }

  public static Image getImage(ArrayResourceBundle rb, int resId) {
    String str = rb.getString2(resId);
    if ((str != null) && (str.length() != 0)) {
      Class rbClass = rb.getClass();
      return getImage(rbClass.getResource(str));
    }
    return null;
  }

  public static Font getFont(ArrayResourceBundle rb, int resId) {
    return (Font)rb.getObject(resId);
  }

  public static KeyStroke getAccelerator(ArrayResourceBundle rb, int resId) {
    String str = rb.getString2(resId);
    if (null != str && str.length() > 0)
      return KeyStroke.getKeyStroke(str);
    return null;
  }

  public static Integer getInteger(ArrayResourceBundle rb, int resId) {
    String key = rb.getObject(resId).toString();
    // A single letter becomes its char code, so "A" gives 65. Any other text is parsed as a
    // decimal, so "12" gives 12, and non-numeric text throws NumberFormatException.
    return key.length()==1 && Character.isLetter(key.charAt(0)) ? new Integer(key.charAt(0)) : Integer.valueOf(key);
  }

  public static char getMnemonic(ArrayResourceBundle rb, int resId) {
    String str = getStr(rb, resId);
    int len = (str != null ? str.length() : 0);
    // A one-character string is used as is. Otherwise the character after '&' is upper-cased, so
    // "&save" gives 'S'. A null or empty string gives 0.
    if (len == 1)
      return (len > 0 ? str.charAt(0) : '\0');
    return (char)ResourceUtils.getMnemonicKeyCode(str);
  }

  public static String getImageBase() {
    return imageBase;
  }

  public static void uncacheIcon(Icon aIcon) {
    // Removes the first mapping whose value equals the icon. The flush then releases the image's
    // loaded data.
    iconCache.values().remove(aIcon);
    if (aIcon instanceof ImageIcon)
      ((ImageIcon)aIcon).getImage().flush();
  }

  private static Icon getIcon(URL resource) {
    if (resource == null)
      return null;
    String key = resource.toString();
    Object lookup = iconCache.get(key);
    if (lookup instanceof Icon) {
      return (Icon)lookup;
    }
    ImageIcon result = GraphicsUtils.createImageIcon(Toolkit.getDefaultToolkit().createImage(resource));
    iconCache.put(key, result);
    return result;
  }

  private static Image getImage(URL resource) {
    if (resource == null)
      return null;
    String key = resource.toString();
    Object lookup = iconCache.get(key);
    // Only an ImageIcon hit is reused here, because an image must be taken from it.
    if (lookup instanceof ImageIcon)
      return ((ImageIcon)lookup).getImage();
    ImageIcon result = GraphicsUtils.createImageIcon(Toolkit.getDefaultToolkit().createImage(resource));
    iconCache.put(key, result);
    return result.getImage();
  }

}
