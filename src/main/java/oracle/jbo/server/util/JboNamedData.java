/*
 * Holds a named value whose declared type is stored as a class-name string, with primitive names
 * mapped to wrapper names. getTypedValue converts the raw value to that type through TypeFactory,
 * and setBeanProperty uses it to set the bean property with the same name. Values persist through
 * Java serialization and through DefWriter XML; a Vector value is stored as comma-joined text and
 * split back on load. Setters mark the entry dirty, while the three-argument constructor and
 * deserialization clear that flag, and deserialization also clears the new flag.
 */
package oracle.jbo.server.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import oracle.jbo.common.JBOClass;
import oracle.jbo.domain.TypeFactory;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.mom.xml.DefPersistable;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboNamedData implements DefPersistable, Serializable {

  private String      mName;
  private String      mType;
  private Object      mValue;
  
  /**
   * mIsDirty is set by every setter. mIsNew stays true until readObject runs or setNew changes it.
   */
  boolean mIsDirty = false;
  boolean mIsNew = true;

  public JboNamedData() {
    super();
  }

  public JboNamedData(String name, String type, Object obj) {
    super();
    setName(name);
    mValue = obj;
    //
    // convert primitive class names to equal Wrapper classes and keep
    // everything else
    //
    mType = toClassType(type);
    // setName above marked the entry dirty, so a freshly built entry is reset to clean here.
    mIsDirty = false;
  }

  /**
   * With a null argument all fields keep their defaults. mIsNew is not copied, so the copy starts
   * as new, and the value object is shared rather than duplicated.
   */
  public JboNamedData(JboNamedData other) {
    super();
    if (other != null) {
      mName = other.mName;
      mValue = other.mValue;
      mType = other.mType;
      mIsDirty = other.mIsDirty;
    }
  }

  /**
   * Requires a non-null argument and leaves this entry's mIsNew unchanged.
   */
  public void copy(JboNamedData other) {
    mName = other.mName;
    mValue = other.mValue;
    mType = other.mType;
    mIsDirty = other.mIsDirty;
  }

  public Object clone() {
    JboNamedData nd = new JboNamedData(this);
    return nd;
  }

  public String getName() {
    return mName;
  }

  public Object getValue() {
    return mValue;
  }

  /**
   * Returns null both when no type is set and when the class name cannot be loaded.
   */
  public Class getType() {
    if (mType == null) {
      return null;
    }
    try {
      return JBOClass.forName(mType);
    } catch(ClassNotFoundException e) {
      return null; 
    }
  }

  /**
   * The raw value is returned unchanged when its class is exactly the declared type, when it is
   * null, or when TypeFactory throws. For a Vector type the value is treated as comma-separated
   * text, so "a,b" becomes a two-element Vector.
   */
  public Object getTypedValue() {
	Class       pClass;
	Object      result;
	
    if (mValue != null) {
        pClass = getType();
    	if (mValue.getClass() == pClass)
    		result = mValue;
    	else {
    		if ("java.util.Vector".equals(mType))
		        result = convertToVector((String)mValue, ",");
    		else {
    			try {
		        	result = TypeFactory.getInstance(pClass, mValue);
    			}
    			catch (Exception e) {
    				result = mValue;
    			}
	    	}
    	}
    }
    else
    	result = mValue;
	
	return result;
  }

  public void setName(String name) {
    mName = name;
    mIsDirty = true;
  }

  public void setType(String type) {
    mType = toClassType(type);
    mIsDirty = true;
  }

  public void setValue(Object value) {
    mValue = value;
    mIsDirty = true;
  }

  /**
   * When info is null, the bean class of obj is introspected. If no property name equals mName,
   * nothing is set; otherwise its write method is called with the typed value.
   */
  public void setBeanProperty(BeanInfo info, Object obj)
      throws IllegalAccessException, IntrospectionException, InvocationTargetException {
    if (info == null) {
      info = Introspector.getBeanInfo(obj.getClass(), null);
    }
    if (info != null) {
      PropertyDescriptor[] pd;
      PropertyDescriptor pr;
      
      pr = null;
      pd = info.getPropertyDescriptors();
      for (int i=0; i<pd.length; i++) {
        if (pd[i].getName().equals(mName)) {
          // found property descriptor to set
          pr = pd[i];
          break;
        }
      }
  if (pr != null) {
          Method m = pr.getWriteMethod();
          Object p = getTypedValue();
          Object[] params = new Object[1];
          params[0] = p;
          m.invoke(obj, params);
      }
    }
  }

  /**
   * Names outside the table, including null, come back unchanged. Note that "char" maps to
   * java.lang.String rather than to Character.
   */
  private String toClassType(String name) {
      String[][] map = {
        { "int", "java.lang.Integer" },
        { "boolean", "java.lang.Boolean" },
        { "long", "java.lang.Long" },
        { "float", "java.lang.Float" },
        { "byte", "java.lang.Byte" },
        { "char", "java.lang.String" },
        { "double", "java.lang.Double" },
        { "short", "java.lang.Short" }
      };
      
      for (int i=0; i<map.length; i++) {
        if (map[i][0].equals(name)) {
          return map[i][1];
        }
      }
      return name;
  }

  /**
   * Reads name, type and value in the same order that writeObject writes them. The setters mark
   * the entry dirty, so the flag is cleared at the end.
   */
  private void readObject(ObjectInputStream inputStream) 
    throws ClassNotFoundException, IOException 
  {
      if (inputStream instanceof ObjectInputStream) {
          ObjectInputStream   ois;
          
          ois = inputStream;
          setName((String)ois.readObject());
          setType((String)ois.readObject());
          setValue(ois.readObject());
          mIsNew = false;
      }
      mIsDirty = false;
  }

  private void writeObject(ObjectOutputStream outputStream) 
    throws IOException  
  {
      if (outputStream instanceof ObjectOutputStream) {
          ObjectOutputStream   oos;
          
          oos = outputStream;
          oos.writeObject(getName());
          // the type is read back as a class name string
          oos.writeObject(mType);
          oos.writeObject(getValue());
      }
  }
  
  public boolean isDirty() {
    return mIsDirty;
  }
  
  public void setDirty(boolean value) {
    mIsDirty = value;
  }
  
  public boolean isNew() {
    return mIsNew;
  }
  
  public void setNew(boolean value) {
    mIsNew = value;
  }

  public String getFullName() {
	return null;
  }
  
  public void writeObject(DefWriter writer)	throws DefPersistenceException {
	writer.writeObject(this);
  }

  /**
   * Writes nothing at all when the value is null, so such an entry loses its name and type in XML.
   * Vector values are written through convertToText with a comma.
   */
  public void writeContents(DefWriter writer) throws DefPersistenceException {
	if (mValue != null) {
	  writer.writeString("NDName", mName);
	  writer.writeString("NDType", mType);
	  if (("java.util.Vector".equals(mType)) && (mValue instanceof Vector))
	    writer.writeString("NDValue", convertToText((Vector)mValue, ","));
	  else
	    writer.writeString("NDValue", mValue.toString());
	}
  }

  public void writeChildren(DefWriter writer) throws DefPersistenceException {
  }

  public String getXMLElementTag() {
	return ("NamedData");
  }

  public String[] getColumnList() {
	return null;
  }

  /**
   * The type is stored as read, without the primitive mapping. When NDValue is absent, the current
   * value is kept, and the dirty and new flags are never touched.
   */
  public void loadFromXMLFile(DefElementImpl contents) {
	String      wValue;
    
	mName = contents.readString("NDName");
	mType = contents.readString("NDType");
	wValue = contents.readString("NDValue");
	if (wValue != null) {
	  if (!"java.util.Vector".equals(mType)) {
	    try {
          mValue = TypeFactory.getInstance(mType, wValue);
      }
      catch (Exception e) {
        mValue = wValue;
      }
    }
	  else {
	    mValue = convertToVector(wValue, ",");
	  }
	}
  }
  
  /**
   * Joins each element's toString with the delimiter and adds no trailing delimiter, so [a, b]
   * gives "a,b". A null Vector gives an empty string.
   */
  public static String convertToText(Vector v, String pDelimiter) {
	String       wText;
	int       wLen;
    
	wText = new String();
	if (v != null) {
		wLen = v.size();
		for (int i=0; i<wLen; i++) {
			wText = wText.concat(v.elementAt(i).toString());
			if (i < wLen-1)
				wText = wText.concat(pDelimiter);
		}
	}
	return wText;
  }

  /**
   * Splits on each exact occurrence of the delimiter: "a,,b" gives ["a", "", "b"], and a trailing
   * delimiter adds a final empty element. Empty text gives an empty Vector.
   */
  public static Vector convertToVector(String parameterText, String delimiter) {
	Vector       v;
	int       dl;
	int       dp;

	v = new Vector();
	if (parameterText.length() != 0) {
	  dp = parameterText.indexOf(delimiter);
	  dl = delimiter.length();
	  while (dp > -1) {
		v.addElement(parameterText.substring(0, dp));
		parameterText = parameterText.substring(dp + dl);
		dp = parameterText.indexOf(delimiter);
	  }
	  v.addElement(parameterText);
	}
	
	return v;
  }
   
};
