package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.StructureDef;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboXMLUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class RowImpl implements Row {

  /**
   * Return the index of the attribute, given it's name
   */
  public abstract int getAttributeIndexOf(String attrName);

  public abstract int getAttributeCount();

  public abstract void lock();

  /**
   * Accessors which operate by index.
   */
  protected abstract Object getAttributeInternal(int index);

  /**
   * Name overloads resolve the index with getAttributeIndexOf and delegate, so they act as the
   * index form does for that index.
   */
  protected final Object getAttributeInternal(String name) {
      return getAttributeInternal(getAttributeIndexOf(name));
  }

  protected abstract void setAttributeInternal(int index, Object value);

  protected final void setAttributeInternal(String name, Object value) {
      setAttributeInternal(getAttributeIndexOf(name), value);
  }

  /**
   * Set the specified attribute value.
   */
  abstract void setAttributeValue(int index, Object value);

  final void setAttributeValue(String name, Object value) {
      setAttributeValue(getAttributeIndexOf(name), value);
  }

  /**
   * Return whether the attribute at the given index can be updated.
   */
  public abstract boolean isAttributeUpdateable(int index);

  /**
   * Populate the attribute at the given index with the given value.
   */
  protected abstract void populateAttribute(int index, Object value);

  public abstract Key getKey();

  /**
   * Create the XML DTD definition for this row
   */

  public final String createXMLDefinition(int verbose) {
      StringWriter s = new StringWriter();
      PrintWriter out = new PrintWriter(s);
      // The Hashtable collects element definitions by tag across nested rows, so each element is
      // printed once.
      printXMLDefinition(new Hashtable(getAttributeDefImpls().length + 2), out, verbose);
      s.flush();
      return s.toString();
  }

  /**
   * Serialize this row to the XML node.
   */
  public Node writeXML(long verboseFlags, HashMap serializationContext) {
      return this.writeXML(0, verboseFlags);
  }

  /**
   * Serialize this row to the XML node applying the xsl stylesheet.
   */
  public Node writeXML(long verboseFlags, HashMap serializationContext, XSLStylesheet xslstyle) {
    return JboXMLUtil.writeAndProcessXML(this, verboseFlags, serializationContext, xslstyle);
  }

  /**
   * Serialize this row to the XML node applying the xsl stylesheet.
   */
  public Node writeXML(int index, long verboseFlags, XSLStylesheet xsl) {
     return JboXMLUtil.writeAndProcessXML(this, index, verboseFlags, xsl);
  }

  public final Node writeXML(int verboseFlags, long writeMode)
  {
    // The element is built in a fresh document and then detached. It still belongs to that
    // document, so another document must import or adopt it before inserting it.
    XMLDocument doc = new XMLDocument();

    String xmlTag = getXMLElementTag();
    Element ytop = doc.createElement(xmlTag);
    appendXMLElementNodes(doc, ytop, verboseFlags, writeMode, getAttributeDefImpls());
    doc.appendChild(ytop);
    // detach the row element from the document before returning it
    Node rowNode = doc.getDocumentElement();
    // ytop is the only child of doc, so its parent is the document itself.
    rowNode.getParentNode().removeChild(rowNode);
    return rowNode;
  }

  /**
   * Deserialize the given XML element into this row, applying the xsl stylesheet.
   */
  public void readXML(Element xmlNode, int verboseFlags, XSLStylesheet xslstyle) {
    JboXMLUtil.processAndReadXML(this, xmlNode, verboseFlags, xslstyle);
  }

  /**
   * Deserialize the given XML element into this row.
   */
  public abstract void readXML(Element y, int readMode);

  abstract void appendXMLElementNodes(Document doc,
                                      Node parentNode,
                                      int verboseFlags, long writeMode,
                                      AttributeDefImpl[] attrs);

  void appendXMLElementNodes(Document doc,
                             Node parentNode, 
                             int verboseFlags, 
                             long writeMode, 
                             HashMap serializationContext,
                             AttributeDef[] attrsToWrite) { }
  
  abstract boolean readAttrsFromXML(Element xRoot, AttributeDefImpl[] attrs, int readFlags);

  abstract String getXMLElementTag();


  abstract DBTransactionImpl getDBTransactionImpl();

  abstract AttributeDefImpl[] getAttributeDefImpls();

  protected String printXMLDefinition(Hashtable nodesMap, PrintWriter out, int verboseFlags)
  {
    String tag = getXMLElementTag();
    // A tag already in nodesMap is not printed again; only the tag name is returned.
    if (nodesMap.get(tag) == null)
    {
      AttributeDefImpl[] attrs = getAttributeDefImpls();
      StringBuffer elemDefTemplate = new StringBuffer("<!ELEMENT ").append(tag).append(" (");
      String childInfo;
      for (int i = 0; i < attrs.length; i++)
      {
        // Child definitions are printed by this call before the parent's own ELEMENT line.
        // Attributes returning null are left out of the content model.
        childInfo = attrs[i].printXMLDefinition(this, nodesMap, out, verboseFlags);
        if (childInfo != null)
        {
          if (i != 0)
          {
            elemDefTemplate.append(", ");
          }
          elemDefTemplate.append(childInfo);
        }
      }
      elemDefTemplate.append(")>");
      nodesMap.put(tag, elemDefTemplate);
      out.println(nodesMap.get(tag));
    }
    return tag;
  }

    /**
     * Keys are attribute names plus EX_ROW_ID_STR, whose value is the ArrayList of row exceptions,
     * so an attribute named $$ROWEX$$ would collide. Null until something is stored.
     */
    HashMap mDeferredExceptions            = null;

    // Key under which the row level exceptions are kept in mDeferredExceptions
    static private final String EX_ROW_ID_STR          = "$$ROWEX$$";

    /**
     * Clear any exceptions hanging of the attribute indicated by the name
     *
     * @ param name name of the attribute. Note: clearAttributeException
     * will not do the validation of the attribute name.
     */
    protected void clearAttributeException(String name)
    {
      if (mDeferredExceptions != null)
      {
        mDeferredExceptions.remove(name);
        // Dropping the map when empty lets other checks test for null. The index form and
        // clearRowExceptions leave an empty map instead.
        if (mDeferredExceptions.size() == 0)
          mDeferredExceptions = null;
      }
    }
    protected void clearAttributeException(int currIndex)
    {
      if (mDeferredExceptions != null)
      {
        AttributeDefImpl ads[] = getAttributeDefImpls();
        // An index past the last attribute is ignored. A negative index throws
        // ArrayIndexOutOfBoundsException.
        if (currIndex < ads.length)
        {
          mDeferredExceptions.remove(ads[currIndex].getName());
        }
      }
    }

    protected boolean hasAttributeException(String name)
    {
      if (mDeferredExceptions != null)
      {
        return mDeferredExceptions.containsKey(name);
      }
      return false;
    }
    protected boolean hasAttributeException(int currIndex)
    {
      if (mDeferredExceptions != null)
      {
        AttributeDefImpl ads[] = getAttributeDefImpls();
        if (currIndex < ads.length)
        {
          return mDeferredExceptions.containsKey(ads[currIndex].getName());
        }
      }
      return false;
    }

    /**
     * Method to return whether the RowImpl instance is holding any exceptions.
     *
     * @return boolean
     */


    protected boolean hasDeferredExceptions()
    {
      if (mDeferredExceptions != null)
      {
        // Size is checked because removals by index or of row exceptions can leave an empty map.
        return mDeferredExceptions.size() > 0 ? true : false;
      }
      else
      {
        return false;
      }
    }

    /**
     * getAllExceptions returns an ArrayList of all the exceptions
     * held by the row.
     *
     * @return ArrayList
     */

    protected ArrayList getAllExceptions()
    {
        HashMap dExArr = mDeferredExceptions;
        // Returns null, not an empty list, when nothing is held.
        if (dExArr == null || dExArr.size() <= 0) {
            return null;
        }
        ArrayList retArray  = new ArrayList(dExArr.size());
        AttributeDefImpl[] attrDefs = this.getAttributeDefImpls();
        // Attribute entries come in attribute definition order, then row exceptions in
        // registration order. Entries under other names are not returned.
        for (int i=0; i < attrDefs.length; i++)
        {
            Object out =
                dExArr.get(attrDefs[i].getName());
            if(out != null){
               retArray.add(out);}
        }
        ArrayList out =
            (ArrayList)dExArr.get(EX_ROW_ID_STR);
        if(out != null)
            retArray.addAll(out);
        return retArray;
    }

    /**
     * clearAllExceptions clears all the exceptions held by a row.
     */

    protected void clearAllExceptions()
    {
      if (Diagnostic.isOn())
      {
        Diagnostic.println("clearAllExceptions - removing all exceptions for Row :" + getKey());
      }

      // Drops attribute and row exceptions together.
      mDeferredExceptions = null;
    }


    /**
     * For the specified attribute, save the JboException so that client
     * can ask later.
     *
     * @param  attr
     * @param oldValue
     * @param je
     */
    protected abstract void registerAttributeException(AttributeDef attr, Object oldValue, JboException je);

    /**
     * For the row, save the JboException so that client
     * can ask later.
     *
     * @param  je
     */
    protected void registerRowException(JboException je)
    {
      if (mDeferredExceptions == null)
      {
        mDeferredExceptions = new HashMap(10);
      }
      // Row exceptions accumulate in one list under EX_ROW_ID_STR, created on first use.
      ArrayList rowExcp = (ArrayList)mDeferredExceptions.get(EX_ROW_ID_STR);
      if (rowExcp == null) {
        // Row exceptions is an ArrayList.
        rowExcp = new ArrayList(5);
        mDeferredExceptions.put(EX_ROW_ID_STR, rowExcp);
      }
      rowExcp.add(je);
    }


    //*************************************************************************
    //* clearRowExceptions()
    //*************************************************************************
    /**
     * clears any pending exceptions on the row.
     */
    protected void clearRowExceptions()
    {
      if (mDeferredExceptions != null)
      {
        // The map itself stays, even when this was its last entry.
        mDeferredExceptions.remove(EX_ROW_ID_STR);
      }
    }

    protected ArrayList getRowExceptions()
    {
      if (mDeferredExceptions != null)
      {
        ArrayList rowEx = (ArrayList)mDeferredExceptions.get(EX_ROW_ID_STR);
        if (rowEx != null)
        {
          // This is a shallow copy: callers can change the list without touching the held one, but
          // the exceptions are shared.
          return (ArrayList)rowEx.clone();
        }
      }
      return null;
    }

    public abstract StructureDef getStructureDef();

    public abstract void setNewRowState(byte state);

    /**
     * This method is used to refresh the row from the underlying data source.
     */
    public abstract void refresh(int refreshType);

    public abstract void removeAndRetain();

    public abstract void removeFromCollection();

    /**
     * This function is used to get an object array containing the attribute values of this row.
     */
    public abstract Object[] getAttributeValues();

    /**
     * @return The String array represntaing the attribute names from this row.
     */
    public abstract String[] getAttributeNames();

    public abstract void setAttribute(String attributeName, Object value);

    public abstract void setAttribute(int index, Object value);

    public abstract Object getAttribute(String attributeName);

    public abstract Object getAttribute(int index);
    
    public abstract void validate();

    /**
     * Schedule current row for removal.
     */
    public abstract void remove();

}
