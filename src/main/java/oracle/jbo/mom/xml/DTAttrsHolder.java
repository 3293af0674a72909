package oracle.jbo.mom.xml;

import com.sun.java.util.collections.Iterator;

import java.util.Enumeration;
import java.util.Vector;

import oracle.jbo.CSMessageBundle;

/**
 * Class to hold design-time objects.  Holds Strings and arrays of objects.
 */
public class DTAttrsHolder {

  /**
   * Class for encapsulating both parts of a name and value pair.
   */
  class NameValuePair {
    /**
     * Both parts are kept as given; writeToXML later calls toString on the name and picks the
     * output form from the value's runtime type.
     */
    NameValuePair(Object pName, Object pValue) {
      mName = pName;
      mValue = pValue;
    }

    Object mName;
    Object mValue;
  };

  /*
   * Vector of name-value pairs.  Will contain Strings, Enumerations or
   * Iterators as the value of the DesignTime property.
   */
  private Vector mObjects = null;

  /**
   * Constructs an empty holder
   */
  public DTAttrsHolder() {
  }

  /**
   * Insert the specified name and value into this holder.  The name is
   * written out as the "Name" of this property.
   * @param pName non-null name of this property
   * @param pValue value of this property .
   */
  public void insert(Object pName, Object pValue) {
    // The vector is created on the first insert. writeToXML treats a null vector as "nothing
    // inserted" and then writes no DesignTime element at all.
    if (mObjects == null) mObjects = new Vector(8);
    mObjects.addElement(new NameValuePair(pName, pValue));
  }

  /**
   * @param stream all design-time nodes are written to this output stream.
   */
  public void writeToXML(XMLOutputStream stream) {
    // Don't write anything if no objects are in the vector
    if (mObjects == null) return;

    // The opening tag uses the current indent. setIndentation is called afterwards so the entries
    // nest one level deeper.
    stream.mBuffer.append(stream.mIndentStr).append("<").append("DesignTime").append(">").append(XMLOutputStream.NEW_LINE);

    stream.setIndentation();

    Iterator objsIter;
    Enumeration objsEnum;
    NameValuePair nameValuePair;
    String attrName;

    objsEnum = mObjects.elements();
    // 1. printing the list of the elements
    while (objsEnum.hasMoreElements()) {
      nameValuePair = (NameValuePair)objsEnum.nextElement();
      // The name must be non-null, or toString throws a NullPointerException.
      attrName = nameValuePair.mName.toString();

      if (nameValuePair.mValue instanceof String) {
        String propVal = nameValuePair.mValue.toString();

        stream.mBuffer.append(stream.mIndentStr).append("<").append("Attr").append(" Name=\"").append(attrName).append("\" ")
              .append("Value=\"").append(propVal).append("\" />").append(XMLOutputStream.NEW_LINE);
      }
      else if (nameValuePair.mValue instanceof Enumeration) {
        // The Enumeration is used up while writing, so a second writeToXML call emits an empty
        // AttrArray for this entry.
        Enumeration objs = (Enumeration)nameValuePair.mValue;

        stream.mBuffer.append(stream.mIndentStr).append("<").append("AttrArray").append(" Name=\"").append(attrName).append("\">")
              .append(XMLOutputStream.NEW_LINE);

        stream.setIndentation();

        Object oneObj;
        String value;

        while (objs.hasMoreElements()) {
          oneObj = objs.nextElement();
          // Items that are DefPersistable are written by full name and all others by toString. A
          // null item throws a NullPointerException.
          value = (oneObj instanceof DefPersistable) ? ((DefPersistable)oneObj).getFullName() : oneObj.toString();

          stream.mBuffer.append(stream.mIndentStr).append("<").append("Item").append(" Value=\"").append(XMLOutputStream.createEscapes(value, true)).append("\" />")
                .append(XMLOutputStream.NEW_LINE);
        }
        // This must pair with the setIndentation above, or later entries keep the deeper indent.
        stream.resetIndentation();
        stream.mBuffer.append(stream.mIndentStr).append("</").append("AttrArray").append(">").append(XMLOutputStream.NEW_LINE);
      }
      else if (nameValuePair.mValue instanceof Iterator) {
        Iterator objIter = (Iterator)nameValuePair.mValue;

        stream.mBuffer.append(stream.mIndentStr).append("<").append("AttrArray").append(" Name=\"").append(attrName).append("\">")
                  .append(XMLOutputStream.NEW_LINE);

        stream.setIndentation();

        Object oneObj;
        String value;
        while (objIter.hasNext()) {
          oneObj = objIter.next();
          value = (oneObj instanceof DefPersistable) ? ((DefPersistable)oneObj).getFullName() : oneObj.toString();

          stream.mBuffer.append(stream.mIndentStr).append("<").append("Item").append(" Value=\"").append(XMLOutputStream.createEscapes(value, true)).append("\" />")
                .append(XMLOutputStream.NEW_LINE);
        }
        stream.resetIndentation();
        stream.mBuffer.append(stream.mIndentStr).append("</").append("AttrArray").append(">").append(XMLOutputStream.NEW_LINE);
      }
      else { // Unknonw value
      // Throw exception unknown DT property!
        String objType = (nameValuePair.mValue == null) ? "null" : nameValuePair.mValue.getClass().getName();
        // Any other value type, null included, aborts the write. By then the buffer already holds
        // the opening DesignTime tag and any earlier entries.
        throw new DefPersistenceException(CSMessageBundle.class, "25306", new Object[] { attrName, objType } );
      }
    }

    // This pairs with the setIndentation made after the opening DesignTime tag.
    stream.resetIndentation();

    stream.mBuffer.append(stream.mIndentStr).append("</").append("DesignTime").append(">").append(XMLOutputStream.NEW_LINE);
  }
}
