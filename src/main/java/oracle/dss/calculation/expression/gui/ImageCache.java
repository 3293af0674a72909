/*
 * Serves Swing icons for the expression GUI by image id, loading each image resource on first
 * request and keeping it in a static table shared by every instance. getImage checks the table,
 * calls loadAndCacheImage on a miss, and wraps the cached Image in a new ImageIcon on each call.
 */
package oracle.dss.calculation.expression.gui;

import java.awt.Image;
import java.util.Hashtable;

import javax.swing.ImageIcon;

import oracle.bali.share.util.IntegerUtils;
import oracle.dss.datautil.gui.Utils;

public class ImageCache
{
  public static final int IMAGE_ID_VALIDATE = 1;
  public static final int IMAGE_ID_UNDO = 2;
  public static final int IMAGE_ID_REDO = 3;
  public static final int IMAGE_ID_FUNCTION_CATEGORY_OPEN = 4;
  public static final int IMAGE_ID_FUNCTION_CATEGORY_CLOSED = 5;
  public static final int IMAGE_ID_FUNCTION = 6;
  
  protected static ImageCache m_objectInstance = null;
  protected static Hashtable m_imageCache = new Hashtable();
  
  public static ImageCache getInstance()
  {
    if (null == m_objectInstance)
    {
      m_objectInstance = new ImageCache();
    }
    
    return m_objectInstance;
  }
  
  /**
   * Ids with no file name, and images that fail to load, are never stored, so every later call
   * tries the load again and returns null.
   */
  public ImageIcon getImage(int nId)
  {
    Integer key = IntegerUtils.getInteger(nId);
    
    if (!m_imageCache.containsKey(key))
    {
      loadAndCacheImage(nId);
    }
    
    Image image = (Image) m_imageCache.get(key);
    
    if (null == image)
    {
      return null;
    }
    
    return new ImageIcon(image);
  }
  
  /**
   * An id outside 1 to 6 leaves the name null and returns without touching the cache.
   */
  protected void loadAndCacheImage(int nId)
  {
    String sImageName = null;
    
    switch (nId)
    {
    case IMAGE_ID_VALIDATE:
      sImageName = "images/validate.png";
      break;
    case IMAGE_ID_UNDO:
      sImageName = "images/undo.png";
      break;
    case IMAGE_ID_REDO:
      sImageName = "images/redo.png";
      break;
    case IMAGE_ID_FUNCTION_CATEGORY_OPEN:
      sImageName = "images/folderopen_enabled.png";
      break;
    case IMAGE_ID_FUNCTION_CATEGORY_CLOSED:
      sImageName = "images/folderclosed_enabled.png";
      break;
    case IMAGE_ID_FUNCTION:
      sImageName = "images/function.png";
      break;
    default:
      break;
    }
    
    if (null == sImageName)
    {
      return;
    }
    
    Image image = Utils.getImageResource(this.getClass(), sImageName);
    if (null != image)
    {
      m_imageCache.put(IntegerUtils.getInteger(nId), image);
    }
  }
}
