package oracle.dss.queryBuilder;

import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.gui.DirTreeNode;
import oracle.dss.bicontext.gui.ShortcutIcon;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.Utils;

/**
 * This class is used to generate cached Icons for the standard Icon interface.
 * Each Icon generated has an optional Shortcut Icon overlay and/or a warning
 * overlay.
 */
public class IconManager
{
  /**
   * The overlay images are loaded once per class and shared by every IconManager, while the cache
   * of combined icons below belongs to each instance.
   */
  private static ImageIcon m_imgWarningOverlay = null;
  private static ImageIcon m_imgShortcutOverlay = null;
  private Hashtable m_shortcutIcons = new Hashtable();

  static
  {
    m_imgWarningOverlay = new ImageIcon(Utils.getImageResource(QueryBuilder.class, "images/warning_overlay.gif"));
    m_imgShortcutOverlay = new ImageIcon(Utils.getImageResource(QueryBuilder.class, "images/shortcut_overlay.gif"));
  }

  /**
   * Default constructor.  Creates an empty icon cache.
   */
  public IconManager()
  {
  }

  /**
   * Gets the icon by checking to see if the object has Shortcut attributes and/or
   * the disabled flag set.
   * @param obj Java object to use to get attributes.
   * @param icon Java standard icon object.
   * @return new modified Icon
   */
  public Icon getModifiedIcon(Object obj, Icon icon)
  {
    Icon retIcon = icon;

    // For anything other than a DirTreeNode, including null, the icon is returned untouched.
    if (obj != null && obj instanceof DirTreeNode)
      retIcon = getModifiedIcon(icon, ((DirTreeNode)obj).isDisable(), isShortcut(obj));

    return retIcon;
  }

  /**
    * Get the modified icon using the icon attribute in the given <CODE>DirTreeNode</CODE> object, and using the 
    * <CODE>isDisable</CODE> boolean and the <CODE>isShortcut</CODE> boolean to update the returned icon with 
    * the modified values.  The DirTreeNode icon atribute value and <CODE>Icon</CODE> object remain unchanged.
    * @param node The DirTreeNode used to create the new <CODE>Icon</CODE>.
    */
  public Icon getModifiedIcon(DirTreeNode node)
  {
    Icon retIcon = null;

    // A null node gives a null icon, not a default one.
    if (node != null)
      retIcon = getModifiedIcon(node.getIcon(), node.isDisable(), isShortcut(node));

    return retIcon;
  }

  /**
   * Gets the icon from the cache or creates a new icon object and sets it
   * in the cache.
   * @param icon Java standard icon object.
   * @param isDisabled Overlay a warning icon on this icon if it is disabled.
   * @param isShortcut Overlay a shortcut icon on this icon if it is a shortcut.
   * @return Modified Icon
   */
  public Icon getModifiedIcon(Icon icon, boolean isDisabled, boolean isShortcut)
  {
    Icon retIcon = icon;

    //If there is not icon to modify, return the original icon
    if (icon != null && icon instanceof ImageIcon && (isDisabled || isShortcut))
    {
      ImageIcon imgIcon = (ImageIcon)icon;

      // The key is built from the icon's string form, so two ImageIcons with the same string form
      // share one cached entry.
      String strKey = getKey(imgIcon.toString(), isDisabled, isShortcut);
      if (strKey != null)
      {
        // The cache only ever holds ShortcutIcons, so this cast holds for any hit.
        retIcon = (ShortcutIcon)m_shortcutIcons.get(strKey);

        //check to see if the icon is already cached
        if (retIcon == null)
        {
          // With both flags set, the warning and shortcut overlays are first paired into one
          // ShortcutIcon, and that pair is then used as the overlay for the base image.
          if (isDisabled && isShortcut)
          {
            ShortcutIcon secondIcon = new ShortcutIcon(m_imgWarningOverlay, m_imgShortcutOverlay);
            retIcon = new ShortcutIcon(imgIcon, secondIcon);
          }
          else if (isDisabled)
          {
            retIcon = new ShortcutIcon(imgIcon, m_imgWarningOverlay);
          }
          else if (isShortcut)
          {
            retIcon = new ShortcutIcon(imgIcon, m_imgShortcutOverlay);
          }

          //add the new ShortcutIcon to the cache
          m_shortcutIcons.put(strKey, retIcon);
        }
      }
    }
    return retIcon;
  }

  /**
   * Check the object to see if its a shortcut or not.
   * @param obj Object to check for a shortcut.
   * @return true if the object is a shortcut.  false if the object is not.
   */
  private boolean isShortcut(Object obj)
  {
    boolean isShortcut = false;

    //Tree nodes are checked through their user object
    if (obj != null)
    {
      if (obj instanceof DefaultMutableTreeNode)
      {
        // Tree nodes are unwrapped recursively. Only a BISearchResult whose attributes mark it as
        // a shortcut yields true, and any other user object yields false.
        isShortcut = isShortcut(((DefaultMutableTreeNode)obj).getUserObject());
      }
      else if (obj instanceof BISearchResult)
      {
        isShortcut = DataUtils.isShortCut(((BISearchResult)obj).getAttributes());
      }
    }
    return isShortcut;
  }

  /**
   * Gets the string used as a key into the icon cache.
   * @param str String representation of a Java standard icon.
   * @param isDisabled Overlay a warning icon on this icon if it is disabled.
   * @param isShortcut Overlay a shortcut icon on this icon if it is a shortcut.
   * @return String used as a key into the icon cache.
   */
  private String getKey(final String str, final boolean isDisabled, final boolean isShortcut)
  {
    // The flag letters come first. For example, a disabled shortcut icon whose string form is "x"
    // gets the key "DSx", and a plain shortcut gets "Sx".
    String ret = "";
    if (isDisabled)
      ret += "D";
    if (isShortcut)
      ret += "S";
    if (str != null)
      ret += str;
    return ret;
  }
}
