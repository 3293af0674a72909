package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Indicates that a failure occurred while executing entity or view object attribute
 * validation logic.  
 *
 * @see ValidationException
 */
public
  class AttrValException extends oracle.jbo.ValidationException
{
  static final long serialVersionUID = 8274610932403316827L;

  /**
   * 121 is the default type, and the ArrayList constructor passes this field's own value to init.
   * Field initializers run after super() and before the constructor body, so init sees 121 there.
   */
  private int mObjType = 121;
  private String mBaseAttrName, mObjName, mAttrName;
  protected Object mAttrValue;
  private Key mEntityKey;
  private Key mRowKey;
  
  /**
   * MObjType must be set before setRowDefFullName, since the object name it derives depends on the
   * type. Type 111 turns off entity-to-view-object mapping. Both attribute names start equal, and
   * mapping changes only mAttrName.
   */
  protected void init(int objectType, String location, String attrName)
  {
    mObjType = objectType;
    if (mObjType == 111)
      setNeedsEntityToVOMapping(false);
    mBaseAttrName = attrName;
    mAttrName = attrName;
    setRowDefFullName(location);
  }

 /**
   * Creates an AttrValException object with the attribute value as an error
   * parameter; a list of peer messages may be specified.
   */
  public AttrValException(Class resources,
                          String msgNumber, 
                          String location, 
                          String attrName,
                          Object attrValue,
                          ArrayList peerMsgList)
  {
    super(resources, msgNumber, null);
    // attrName is a single name

    init(mObjType, location, attrName);
    getErrorParameters();
    setErrorParameters(new Object[]{getObjTypeName(), mObjName, mAttrName, attrValue});
    
    if (peerMsgList != null)
      mHelper.setDetailsList(peerMsgList);
    
    mAttrValue = attrValue;
  }
  /**
   * Creates an AttrValException object without peer exceptions.
   */
  public AttrValException(int objectType, 
                          Class resources,
                          String msgNumber, 
                          String location, 
                          String attrName)
  {
    this (objectType, resources, msgNumber, location, attrName, null, null, false);
  }

  /**
   * Creates an AttrValException object with peer exception messages chained if desired.
   * Set bHasPeerException true if list contains peer exceptions, otherwise false.
   */
  public AttrValException(int objectType, 
                          Class resources,
                          String msgNumber, 
                          String location, 
                          String attrName,
                          Object attrValue,
                          Exception[] list,
                          boolean bHasPeerException)
  {
    super(resources, msgNumber, null);

    // attrName is a single name
    init(objectType, location, attrName);
    // Only three parameters are set here; the attribute value is stored but is not a message
    // parameter.
    setErrorParameters(new Object [] {getObjTypeName(), mObjName, mAttrName});

    // A null or empty list leaves mHasPeerException unchanged, whatever bHasPeerException says.
    if (list != null && list.length > 0)
    {
      setExceptions(list);
      mHasPeerException = bHasPeerException;
    }
    
    mAttrValue = attrValue;
  }

  /**
   * Creates an AttrValException object using a resource bundle name.
   */        
  public AttrValException(int objectType, 
                          String resources,
                          String msgNumber, 
                          String location, 
                          String attrName)
  {
    super(resources, msgNumber, null);
    // attrName is a single name
    init(objectType, location, attrName);
    setErrorParameters(new Object [] {getObjTypeName(), mObjName, mAttrName});
  }

  // the message tokens are not passed on
  protected AttrValException(Class resources,
                          String msgNumber, 
                          Object[] msgTokens)
  {
    // MsgTokens is dropped and init is not called, so the type stays 121 and the object and
    // attribute names stay null.
    super(resources, msgNumber, null);
  }

  /**
   * Get the object type.
   * @see #getObjTypeName()  
   * @see JboException
   * @return an int value that denotes the object type.
   */
  public int getObjType()
  {
    return mObjType;
  }

  /**
   * Get the name of the object type that produced the failure.
   * @see #getObjType()  
   * @return a string value that denotes the name of the object type that threw the exception.
   */
  public String getObjTypeName()
  {
    return JboException.getTypeNameFromId(getObjType());
  }

   /**
   * Get the name of the object that the error occurred in.  
   * @see #getObjType()
   * @see #getObjTypeName()
   * @return a string value that denotes the name of the object.
   */
  public String getObjName()
  {
    return mObjName;
  }

   /**
  * Get the value that was being used to set the attribute.
  */
  public Object getAttrValue()
  {
    return mAttrValue;
  }

  /**
   * Sets the row definition name and derives the object name from it:
   * the full name for type 111 and 141 objects, otherwise the part after the last '.'.
   */
  public void setRowDefFullName(String nm)
  {
    super.setRowDefFullName(nm);
    // For types other than 111 and 141, "pkg.DeptView" becomes "DeptView", and ".X" is kept whole
    // because the dot must be past index 0. For those types nm must not be null.
    mObjName = (mObjType == 111) || (mObjType == 141) ? nm : 
                  (nm.lastIndexOf('.') > 0 ? nm.substring(nm.lastIndexOf('.')+1) : nm);  
  }
  
  public String getAttrName()
  {
    // Returns the base name while needsEntityToVOMapping() is true, and the possibly mapped name
    // otherwise.
    return needsEntityToVOMapping() ? mBaseAttrName : mAttrName;
  }

  /**
   * Matches on getAttrName(), so attrName must not be null. A non-null voName must also equal the
   * row definition name. Anything else is passed on to the superclass.
   */
  public ValidationException getAttributeException(String voName, String attrName)
  {
    if (attrName.equals(getAttrName()))
    {
      // If the row definition name is null, a non-null voName still matches.
      String lVO = (voName != null ? getRowDefFullName() : null);
      if (lVO != null)
      {
        if (voName.equals(lVO))
          return this;
        else
          return null;
      }
      else
        return this;
    }
    else 
      return super.getAttributeException(voName, attrName);
  }
  
  /**
   * The fields are written in a fixed order that readObject reads back one by one. A new field
   * must be added at the same position in both methods.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws IOException
  {
    out.writeInt(mObjType);
    out.writeObject(mBaseAttrName);
    out.writeObject(mAttrName);    
    out.writeObject(mObjName);
    out.writeObject(mAttrValue);    
    out.writeObject(mRowKey);
    out.writeObject(mEntityKey);      
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
  {
    mObjType = in.readInt();
    mBaseAttrName = (String)in.readObject();
    mAttrName = (String)in.readObject();    
    mObjName = (String)in.readObject();
    mAttrValue = in.readObject();
    mRowKey = (Key)in.readObject();
    mEntityKey = (Key)in.readObject();    
  }
  
  /**
   * Maps the entity object name, attribute name and key of this exception
   * to those of the matching view object.
   */
  public void doEntityToVOMapping(ApplicationModule am, ViewObject[] voChain)
  {
    // Mapping runs only when a row definition name is set, and the superclass mapping always runs
    // afterwards.
    if (needsEntityToVOMapping() && mRowDefFullName != null)
    {
      String[] vna = new String[] {getAttrName()};
      Object[] ovo = null;
      try
      {
        ovo = am.transformExceptionParams(voChain, mRowDefFullName, "oracle.jbo.AttrValException", new Object[]{vna, mEntityKey});
        // The result layout is [0] view object name, [1] String[] mapped attribute names, [2] row
        // Key.
        mObjName = (String)ovo[0];
        mAttrName = ((String[])ovo[1])[0];
        // MObjName and mAttrName are updated first because setMappedParameters copies them into
        // the parameters.
        setMappedParameters(am.findViewObject(mObjName), vna);
        mRowKey = (Key)ovo[2];
      }
      catch (oracle.jbo.NoDefException nde)
      {
        // ignore
        ovo = null;
      }
    }
    super.doEntityToVOMapping(am, voChain);
  }
  
  /**
   * Replaces the object and attribute names in the error parameters with the mapped ones.
   */
  protected void setMappedParameters(ViewObject vo, String[] attrTransNames)
  {
    // The positions follow the constructors: [1] object name and [2] attribute name. A one-element
    // array is only set back unchanged.
    Object[] paramx = getErrorParameters();
    if (paramx.length >= 2)
    {
      paramx[1] = mObjName;
      if (paramx.length > 2)
        paramx[2] = mAttrName;
    }
    setErrorParameters(paramx);
  }
  
  /**
   * Returns the attribute name before it was mapped.
   */
  public String getBaseAttrName()
  {
    return mBaseAttrName;
  }
  
  public Key getRowKey()
  {
    return mRowKey;
  }
  public Key getEntityKey()
  {
    return mEntityKey;
  }
  /**
   * For type 121 the key becomes both the entity key and the row key; for other types only the row
   * key changes.
   */
  public void setRowKey(int type, Key k)
  {
    if (type == 121)
       mEntityKey = k;
    mRowKey = k;
  }
}
