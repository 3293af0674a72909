package oracle.jbo.mom.xml;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The parser's node factory creates every element as this class. The casts to DefElementImpl below
 * depend on that.
 */
public class DefElementImpl extends XMLElement implements Serializable {
  private int type;
  private ArrayList children;

  /**
   * This is filled once, on the first '_' lookup. Later changes to the DesignTime children are not
   * seen.
   */
  private HashMap mDesignTime = null; // cache of design time values to avoid search at runtime

  public DefElementImpl(String name) {
    super(name);
  }

  public String getElementName() {
    return this.getTagName();
  }

  public Vector getChildren(String name) {
    ArrayList list = getChildrenList(name);
    return JboEnvUtil.convertArrayListToVector(list);
  }

  /**
   * Returns the child elements whose name matches the given name, ignoring case.
   */
  public ArrayList getChildrenList(String name) {
    ArrayList list = new ArrayList();
    NodeList children = this.getChildNodes();
    if (children == null || children.getLength() <= 0) return list;

    Node node = null;
    for (int i = 0; i < children.getLength(); i++) {
      node = children.item(i);
      // Only element nodes are matched, and names are compared ignoring case.
      if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase(name)) {
        list.add(node);
      }
    }
    return list;
  }

  public Vector getSimilarChildren(String name) {
    ArrayList listChildren = getSimilarChildrenList(name);
    return JboEnvUtil.convertArrayListToVector(listChildren);
  }

  /**
   * Returns the child elements whose name contains the given name.
   */
  public ArrayList getSimilarChildrenList(String name) {
    ArrayList list = new ArrayList();
    NodeList children = this.getChildNodes();
    if (children == null || children.getLength() <= 0)
      return list;

    Node node = null;
    for (int i = 0; i < children.getLength(); i++) {
      node = children.item(i);
      // The match is a case-sensitive substring test, so "Attr" matches both "Attr" and
      // "AttrArray".
      if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().indexOf(name) > -1) {
        list.add(node);
      }
    }
    return list;
  }

  public int readInt(String name) {
    int strInt = 0;
    String value = this.readString(name);
    if (value != null)
      strInt = Integer.valueOf(value).intValue();
    return strInt;
  }

  public long readLong(String name) {
    long strLong = 0;
    String value = this.readString(name);
    if (value != null)
      strLong = Long.valueOf(value).longValue();
    return strLong;
  }

  public boolean readBoolean(String name) {
    boolean strBool = false;
    String value = this.readString(name);
    if (value != null)
      strBool = Boolean.valueOf(value).booleanValue();
    return strBool;
  }

  /**
   * Reads an attribute value; names starting with '_' are read from the design time section.
   * Empty values are returned as null.
   */
  public String readString(String name) {
    String str = null;
    // The name must be non-empty, or charAt(0) throws.
    if (name.charAt(0) == '_') { //read design-time string *_attrName*
      str = readDesignTimeString(name);
    } else {
      str = this.getAttribute(name);
    }

    // An absent attribute and an empty one both come back as null.
    if (str != null && str.length() == 0)
      str = null;

    return str;
  }

  //get user defined tag node value
  public String readUserNodeValue(String name) {
    String str = null;
    ArrayList list = getChildrenList(name);
    if (list.size() > 0) {
      Node child = ((Node) list.get(0)).getFirstChild();
      if (child != null)
        str = child.getNodeValue();
    }
    if (str != null && str.length() == 0)
      str = null;
    return str;
  }

  // values of the first DesignTime element are cached on first use
  private String readDesignTimeString(String name) {
    String str = null;    
    // The whole subtree is searched, but only the first DesignTime element is used. If it or its
    // Attr children are missing, the map stays empty and later lookups return null without
    // searching again.
    if(mDesignTime == null) {
     mDesignTime = new HashMap();
     NodeList list = this.getElementsByTagName("DesignTime");
     if (list.getLength() <= 0) return null;
     
     DefElementImpl node = (DefElementImpl) list.item(0);
     ArrayList dTimeNodes = node.getChildrenList("Attr");
     int listSize = 0;
     if (dTimeNodes == null || (listSize = dTimeNodes.size()) <= 0) return null;
     
     String paramName = null;
     String paramValue = null;
     for(int j=0; j < listSize; j++) {
       DefElementImpl designTimeNode = (DefElementImpl) dTimeNodes.get(j);
       paramValue = designTimeNode.readString("Value"); //<Attr Name="" Value=""/> get the value string and save 
       // Stored as non-null so the entry exists, but readString still turns it back into null.
       if(paramValue == null) {
         paramValue = "";
       }       
       paramName = designTimeNode.readString("Name"); //<Attr Name="" Value=""/> get the name string and save
       // A missing Name is stored under a null key. Duplicate names keep the last value.
       mDesignTime.put(paramName, paramValue);
     }  //endFor     
    }  //endIf
    
    // The lookup is case-sensitive and uses the full name, leading '_' included.
    str = (String) mDesignTime.get(name);
    return str;
  }

  public Vector readStringArray(String name) {
    ArrayList list = readStringArrayList(name);
    return JboEnvUtil.convertArrayListToVector(list);
  }

  /**
   * Collects the item values of the array tags with the specified name.
   * @param name name of the array; names starting with '_' are looked up in the design time section
   * @return list of item values
   */
  public ArrayList readStringArrayList(String name) {
    ArrayList list = new ArrayList();
    ArrayList listOfAttrArrayNodes = null;
    String arrayTag = "AttrArray"; // use the dt array tag
    //check if we need to look under the designtime
    if(name.charAt(0) == '_') {
     //find the design time tag here and execute this fix from there on only
      NodeList list2 = this.getElementsByTagName("DesignTime");
      int len2 = list2.getLength();
      //only the first design time tag is used
      if(len2 > 0) {
       DefElementImpl dNode = (DefElementImpl)list2.item(0);
       //now find the attr_array tags under this dNode
       listOfAttrArrayNodes = dNode.getChildrenList(arrayTag);
      }     
    }  else { //look at all the attributearray tags
      listOfAttrArrayNodes = this.getChildrenList(arrayTag); 
    } //endIf

    //if no array nodes of the specified tag were found return
    if(listOfAttrArrayNodes == null || listOfAttrArrayNodes.size() <= 0) return list;
    
    Iterator iter = listOfAttrArrayNodes.iterator();
    DefElementImpl attrArrayNode = null;
    while(iter.hasNext()) {
     attrArrayNode = (DefElementImpl) iter.next(); //get each attr_array node and match the name
     String attrNameForNode = attrArrayNode.readString("Name");
     // An AttrArray without a Name throws a NullPointerException here. Every matching array adds
     // its items, so duplicates concatenate.
     if(attrNameForNode.equalsIgnoreCase(name)) { //this node has our attribute specified by name
       //search for the "Item" tags for this arraynode
       ArrayList listOfItems = attrArrayNode.getChildrenList("Item");
       Iterator iter2 = listOfItems.iterator();
       String itemValue = null;
       DefElementImpl itemNode = null;
       while(iter2.hasNext()) {
        itemNode = (DefElementImpl) iter2.next();
        itemValue = itemNode.readString("Value");
        // Items with a missing or empty Value are added as null.
        list.add(itemValue);
       } //endWhile
     }  //endIf
    }  //endWhile
    
    return list;
  }
  
  // loads the named class through JBOClass; returns null if it cannot be loaded
  public Class readClassName(String name) {
    Class cls = null;
    String cName = this.readString(name);
    if(cName != null) {
      try {
        // Any failure to load the class is swallowed, and null is returned.
        cls = JBOClass.forName(cName);
      } catch(ClassNotFoundException e){
      } catch(Exception e) {
      }
    }
    return cls;
  }
	
  public Hashtable loadProperties() {
    return JboEnvUtil.convertHashMapToHashTable(loadTableMap("Properties", "Property", "Name", "Value"));
  }

  public HashMap loadPropertiesMap() {
    return loadTableMap("Properties", "Property", "Name", "Value");
  }

  public Hashtable loadTable(String tableTag, String itemTag, String valTag, String keyTag) {
    return JboEnvUtil.convertHashMapToHashTable(loadTableMap(tableTag, itemTag, valTag, keyTag));
  }

  public HashMap loadTableMap(String tableTag, String itemTag, String valTag, String keyTag) {
    String key, val;
    // 1. find the properties element
    ArrayList list = this.getChildrenByTagNameNoMutate(tableTag);
    int size = 0;
    if (list == null || (size = list.size()) <= 0)
      return null;

    list = ((DefElementImpl)list.get(0)).getChildrenList(itemTag);
    if (list == null || (size = list.size()) <= 0)
      return null;
    // 2.construct the hashtable
    HashMap pTable = new HashMap(size);
    DefElementImpl prop;
    for (int i = 0; i < size; i++) {
      prop = (DefElementImpl)list.get(i);
      // valTag names the key attribute and keyTag the value attribute. loadProperties passes
      // "Name" then "Value", so Name becomes the key.
      key = prop.readString(valTag);
      val = prop.readString(keyTag);
      pTable.put(key, val);
    }
    return pTable;
  }
  /**
   * duplicate string equals for interned string table
   */
  private ArrayList getChildrenByTagNameNoMutate(String tagName)
  {
      ArrayList tmpList = new ArrayList();
      // Names are compared by reference, so a child matches only if its name is the same interned
      // String. "*" matches every child, text nodes included.
      String tagXMLName = tagName.intern();
      NodeList children = getChildNodes();
      int len = children.getLength();
      boolean all = tagName.equals("*");
      for (int i = 0; i < len; i++)
      {
        Node child = children.item(i);
        if (all || (child.getNodeName() == tagXMLName))
            tmpList.add(child);
      }
      return tmpList;
  }  

}
