package oracle.dss.persistence.gui;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.BIUtilities;
import oracle.dss.bicontext.gui.IconManager;
import oracle.dss.bicontext.gui.Node;

/**
 * A simple class that holds information about one or more JNDI attributes. It is meant to
 * be used by a GUI such as a list, combo-box, or table to help display
 * JNDI data.
 */
public final class DirListNode implements Node
{
   /** flag determining whether node should be disabled **/
   private boolean m_disable = false;

   /** The description of the JList icon associated with a JNDI */
   private Icon m_icon;

   /** The displayed String for the JNDI */
   private String m_name;

   /** The name of the JNDI object class */
   private String m_className;

   /** The type of JNDI object*/
   private String m_type;

   /** The depth of the JNDI */
   private int m_depth;

   /** The index of the JNDI */
   private int m_index;

   /** DirContext to JNDI */
   private DirContext m_context;

   /** The JNDI object represented in a search */
   private SearchResult m_entry;

   /**
    * Constructs a new DirListNode with the specified parameters without
    * setting the m_entry (the searchResult)
    */
   public DirListNode(DirContext context, String newName)
   {
      // With no search result and no type, this node's icon falls back to the "root" icon.
      m_name = newName;
      m_type = null;
      m_className = null;
      m_context = context;
      m_depth = 0;
      m_index = 1;
   }

   /**
    * Constructs a new DirListNode with the specified parameters without
    * setting the m_entry (the searchResult)
    */
   public DirListNode(DirContext context, String newName,
                      int newDepth, int newIndex, Icon newIcon)
   {
      // Type and class name stay null, so if no icon is passed, getIcon loads the "root" icon.
      m_name = newName;
      m_context = context;
      m_depth = newDepth;
      m_index = newIndex;
      m_icon = newIcon;
   }

   /**
    * Constructs a new DirListNode with the specified parameters
    */
   public DirListNode(SearchResult newResult, int newDepth, int newIndex)
   {
      // With a null result, the name, entry and type all stay null; only depth and index are set.
      if (newResult!=null)
         initializeFromEntry(newResult);

      m_depth = newDepth;
      m_index = newIndex;
   }

   /** this method returns the wrapped SearchResult **/
   public SearchResult getSearchResult ( )
   {
      return m_entry;
   }

   /**
    * Returns the repository context.
    * <P>
    * @return DirContext repository context
    */
   public DirContext getDirContext()
   {
      // The context is taken from the search result's bound object on first use and cached. The
      // cast assumes that object is a DirContext.
      if ( m_context == null
         && m_entry != null)
         m_context = (DirContext) m_entry.getObject();
      return m_context;
   }

   /**
    * Set the DirContext
    */
   public void setDirContext(DirContext newContext)
   {
      m_context = newContext;
   }

   /**
    * Returns the depth of the object in the hierarchy.
    * <P>
    * @return int depth of JNDI
    */
   public int getDepth()
   {
      return m_depth;
   }

   /**
    * Returns the integer index of this JNDI entry
    * <P>
    * @return integer index of this JNDI entry
    */
   public int getIndex()
   {
      return m_index;
   }

   /**
   * Initializes this object from a given SearchResult.
   * <P>
   * @param entry the SearchResult
   */
   private void initializeFromEntry(SearchResult entry)
   {

      m_entry = entry;
      m_name = entry.getName();
      m_className = entry.getClassName();
      // Only a BISearchResult carries an object type. Other results leave the type null and get
      // the "root" icon.
      if ( entry instanceof BISearchResult )
         m_type = ((BISearchResult)entry).getObjectType();
   }

   /**
    * Sets the name of the object to be displayed in the list item.
    *
    * @param newName String name of the object
    */
   public void setName(String newName)
   {
      m_name = newName;
   }

   /**
    * Object to string method:  Returns the name of the node
    * <P>
    * @return String name of the object/folder
    */

   public String toString()
   {
      return getName();
   }

   /**
    * Returns the name (label) of the node
    * <P>
    * @return String display name
    */
   public String getName()
   {
      return m_name;
   }

   /**
    * gets the icon (picture) of the object.
    * <P>
    * @return Icon picture in node
    */
   public Icon getIcon()
   {
      // Loaded on first request and then cached; calling setIcon(null) makes the next call load it
      // again.
      if ( m_icon == null)
         loadIcon();
      return m_icon;
   }

   /**
    * sets the Icon used by this node.
    * <P>
    * @param newIcon new Icon for this node
    */
   public void setIcon(Icon newIcon)
   {
      m_icon = newIcon;
   }

   /**
    * Method to determine if the underlying JNDI object is disabled.
    *
    * @return true if nonvalid, false otherwise
    */
   public boolean isDisable()
   {
      return m_disable;
   }

   /**
    * Method to set the Disabled flag for the underlying JNDI object
    *
    * @param disabled true to disable the node
    */
   public void setDisable(boolean disabled)
   {
      m_disable = disabled;
   }

   /**
    * Determine which icon to use based on this object's type
    */
   private void loadIcon()
   {
      //set the icon from attributes associated with the object
      ImageIcon icoMyIcon = null;
      // Both the class name and the type are needed for a type-specific icon; otherwise the "root"
      // icon is used.
      if (m_className!=null && m_type!=null)
      {
         if (m_type.equals("Shortcut"))
         {
            //check shortcut type
            String shortcutType = null;
            try
            {
               // The shortcut icon depends on the "comp_subtype1" attribute. A NamingException
               // leaves the subtype null, so the "Unknown" icon is used.
               Attribute subtype = m_entry.getAttributes().get("comp_subtype1");
               if (subtype != null)
                  shortcutType = (String)subtype.get();
            }
            catch (NamingException e1)
            {
            }
            if(shortcutType!=null)
            {
               icoMyIcon = IconManager.getShortcutIcon(shortcutType);
            }
         }
         else
             icoMyIcon = IconManager.getIcon(m_type);
      }
      else
         icoMyIcon = IconManager.getIcon("root");

      //check if was unable to get an icon
      if (icoMyIcon == null)
      {
         // Fallback for any type, or shortcut subtype, that IconManager has no icon for.
         icoMyIcon = IconManager.getIcon("Unknown");
      }

      setIcon(icoMyIcon);
   }

   /**
    * Returns false if this component is an item. Returns true if component is folder.
    *
    * @return boolean indicating if the component is folder or not
    */
   public boolean isFolder()
   {
      //determine if the node is a folder or a item
      if ( m_entry instanceof BISearchResult )
         return BIUtilities.isContainer(m_context, (BISearchResult)m_entry);
      else
         return false;
   }

   /**
    * Returns true if the component is a shortcut. Returns false if component is not a shortcut.
    *
    * @return boolean indicating if the component is a shortcut or not
    *
    */
   public boolean isShortcut()
   {
      if ( m_type!=null
         && m_type.equals("Shortcut") )
         return true;
      else
         return false;
   }
}
