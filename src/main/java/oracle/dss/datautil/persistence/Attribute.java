/*
 * Attribute holds a name, a value and a value type on top of Parameter, and converts itself to and
 * from an XML ObjectNode tree. Writing goes getXML to getAttributeXML, which builds an "Attribute"
 * node with Class, Name and DataType properties plus one child chosen by type, recursing for
 * Vector and nested Attribute values. Reading goes through setXML, setXMLAsString or the static
 * getInstance to setAttributeXML and getXMLAttribute, which match the DataType text
 * case-insensitively against class names. The typed getValue getters only cast the stored value,
 * so callers must pick the one matching getType.
 */
package oracle.dss.datautil.persistence;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.selection.OlapQDR;
import oracle.dss.util.Parameter;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.StringXMLizable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.persistence.XMLizable;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class Attribute extends Parameter implements Cloneable, StringXMLizable, XMLizable {
  /**
   * The XML tag and property names here match the literal strings used by the methods below, such
   * as "Attribute", "Class", "Name", "DataType", "Invalid", "StringValue", "NumberValue",
   * "BooleanValue", "AttributeVector" and "Value". Renaming one here without changing those
   * literals would stop written XML from reading back.
   */
  public static final String XML_TAG_ATTRIBUTE_CLASS_NAME = "Attribute";
  protected static final String XML_TAG_ATTRIBUTE_NAME = "Name";
  private static final String XML_TAG_ATTRIBUTE_CLASS = "Class";
  protected static final String XML_TAG_ATTRIBUTE_DATATYPE = "DataType";
  protected static final String XML_VALUE_ATTRIBUTE_INVALID = "Invalid";
  private static final String XML_TAG_ATTRIBUTE_STRINGVALUE = "StringValue";
  private static final String XML_TAG_ATTRIBUTE_NUMBERVALUE = "NumberValue";
  private static final String XML_TAG_ATTRIBUTE_BOOLEANVALUE = "BooleanValue";
  private static final String XML_TAG_ATTRIBUTE_VECTORVALUE = "AttributeVector";
  private static final String XML_TAG_ATTRIBUTE_VALUE = "Value";
  public static final boolean DEBUG = false;
  /**
   * The name is kept apart from the value and type that Parameter stores. equals compares it, and
   * every XML node for a non-null attribute writes it as the Name property.
   */
  protected String m_strName = null;

  /**
   * The static getInstance creates attributes reflectively with clazz.newInstance, so this class
   * and any subclass named in XML need a public no-argument constructor.
   */
  public Attribute() {
  }

  /**
   * The value and type are passed to Parameter unchanged, with no check that the value is an
   * instance of the type. The serialiser later casts the value by the declared type.
   */
  public Attribute(String name, Object value, Class type) {
    super(value, type);
    setName(name);
  }

  /**
   * Copies name, value and type from another attribute. The value object is handed to setValue as
   * it is, so whether it is shared depends on Parameter. A null argument leaves every field unset.
   */
  public Attribute(Attribute paramAttribute) {
    if (paramAttribute != null) {
      setName(paramAttribute.getName());
      setValue(paramAttribute.getValue());
      setType(paramAttribute.getType());
    }
  }

  public Attribute(String name, QDR value) {
    super(value);
    setName(name);
  }

  /**
   * The OlapQDR is copied with its copy constructor so the attribute does not hold the caller's
   * object. A null value is stored as null, but the type is still set to OlapQDR.
   */
  public Attribute(String name, OlapQDR value) {
    setName(name);
    setValue(((value != null) ? (Object)new OlapQDR(value) : null));
    Class type = OlapQDR.class;
    setType(type);
  }

  public Attribute(String name, String value) {
    super(value);
    setName(name);
  }

  /**
   * Builds a QDR holding exactly one dimension/member pair, so getValueDimensionMember later
   * returns that member.
   */
  public Attribute(String name, String dimension, String member) {
    QDR qDR = new QDR();
    qDR.addDimMemberPair(dimension, member);
    setName(name);
    setValue(qDR);
    Class type = QDR.class;
    setType(type);
  }

  public Attribute(String name, int value) {
    super(value);
    setName(name);
  }

  public Attribute(String name, long value) {
    super(value);
    setName(name);
  }

  public Attribute(String name, float value) {
    super(value);
    setName(name);
  }

  public Attribute(String name, double value) {
    super(value);
    setName(name);
  }

  public Attribute(String name, boolean value) {
    super(value);
    setName(name);
  }

  /**
   * Parameter first records the value as given. An OlapQDR or Attribute value is then replaced by
   * a copy and the type is forced to that class. Any other value keeps the type Parameter derived
   * from it.
   */
  public Attribute(String name, Object value) {
    super(value);
    setName(name);
    if (value != null) {
      if (value instanceof OlapQDR) {
        setValue(new OlapQDR((OlapQDR)value));
        Class type = OlapQDR.class;
        setType(type);
      } else if (value instanceof Attribute) {
        setValue(new Attribute((Attribute)value));
        Class type = Attribute.class;
        setType(type);
      } 
    } 
  }

  /**
   * Each non-null element becomes a new Attribute built through the (String, Object) constructor.
   * An Attribute element contributes its own name and its value rather than itself. A non-null
   * element that is not an Attribute reaches the cast for getName and raises ClassCastException.
   */
  public Attribute(String name, Vector attributes) throws ClassCastException {
    Object copy, element = null;
    // A null or empty input sets nothing, not even the name. Example: [Attribute("a", 1), null]
    // yields a one-element vector named by the name argument, with type Vector.
    if (attributes != null && !attributes.isEmpty()) {
      Iterator iterator = attributes.iterator();
      copy = null;
      Vector<Object> vector = new Vector();
      while (iterator.hasNext()) {
        element = iterator.next();
        if (element != null) {
          Object value = element;
          if (element instanceof Attribute)
            value = ((Attribute)element).getValue(); 
          copy = new Attribute(((Attribute)element).getName(), value);
          if (copy != null)
            vector.add(copy); 
        } 
      } 
      // When every element was null the vector is empty, and the constructor returns before
      // setting name, value or type.
      if (vector == null || vector.isEmpty())
        return; 
      setName(name);
      setValue(vector);
      Class<Vector> clazz = Vector.class;
      setType(clazz);
    } 
  }

  /**
   * Returns the type field inherited from Parameter directly. The XML writer compares it with ==
   * against the supported classes.
   */
  public Class getType() {
    return this.m_classType;
  }

  public String getName() {
    return this.m_strName;
  }

  public void setName(String name) {
    this.m_strName = name;
  }

  /**
   * Builds one attribute of each supported value type, including a nested Attribute, and wraps
   * them in a Vector attribute. It then round-trips that through an XML string and prints whether
   * the parsed copy equals the original.
   */
  public static void main(String[] args) {
    try {
      Attribute simpleAttribute = new Attribute("MyAttribute", new String("MyAttribute"), String.class);
      String simpleXml = simpleAttribute.getXMLAsString();
      ObjectNode simpleNode = (ObjectNode)simpleAttribute.getXML(null);
      Vector<Attribute> vector = new Vector();
      vector.add(new Attribute("Boolean", new Boolean(true), Boolean.class));
      vector.add(new Attribute("Float", new Float(1.234D), Float.class));
      vector.add(new Attribute("Integer", new Integer(343), Integer.class));
      vector.add(new Attribute("Long", new Long(12345L), Long.class));
      vector.add(new Attribute("Double", new Double(22.45677D), Double.class));
      vector.add(new Attribute("String", new String("MyValue"), String.class));
      vector.add(new Attribute("DelimitedString", new String("Value1\\nValue2\\nValue3"), String.class));
      vector.add(new Attribute("OlapQDR", new OlapQDR("Measure", "Time", "1999", "Standard", "Year"), OlapQDR.class));
      vector.add(new Attribute("QDR", new QDR("Measure", "Time", new QDRMember("1999")), QDR.class));
      vector.add(new Attribute("String", new String("'MyQuote1'"), String.class));
      vector.add(new Attribute("String", new String("'MyQuote2'"), String.class));
      Attribute stringAttribute = new Attribute("AttributeString", new String("Attribute"), String.class);
      Attribute nestedAttribute = new Attribute("AttributeNested", stringAttribute);
      vector.add(new Attribute("Attribute", nestedAttribute, Attribute.class));
      Attribute vectorAttribute = new Attribute("AttributeVector", vector, Vector.class);
      String vectorXml = vectorAttribute.getXMLAsString();
      ObjectNode vectorNode = (ObjectNode)vectorAttribute.getXML(null);
      Object object = vectorAttribute.getInstance(vectorXml, null);
      boolean bool = object.equals(vectorAttribute);
      if (bool) {
        System.out.println("Attributes are the same");
      } else {
        System.out.println("Attributes are different");
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }

  /**
   * Two attributes are equal only when Parameter's comparison holds and their names compare equal
   * through Utility.compareObj. Non-Attribute arguments and null give false.
   */
  public boolean equals(Object other) {
    boolean bool = false;
    if (other != null && other instanceof Attribute) {
      bool = Utility.compareObj(getName(), ((Attribute)other).getName());
      return (super.equals(other) && bool);
    } 
    return bool;
  }

  /**
   * The clone starts from Parameter's clone. For QDR and OlapQDR types the value is replaced by
   * its own clone so the copy does not share it. Other value types keep whatever the inherited
   * clone produced. On CloneNotSupportedException the message is printed and null is returned.
   */
  public Object clone() {
    Attribute attribute = null;
    try {
      attribute = (Attribute)super.clone();
      if (getName() != null)
        attribute.setName(new String(getName())); 
      if (getType() == OlapQDR.class || getType() == QDR.class) {
        QDR qDR = (QDR)getValue();
        if (qDR != null)
          attribute.setValue(qDR.clone()); 
      } 
    } catch (CloneNotSupportedException cloneNotSupportedException) {
      System.out.println("Error cloning the Attribute object: " + cloneNotSupportedException);
    } 
    return attribute;
  }

  public QDR getValueQDR() {
    return (QDR)getValue();
  }

  public OlapQDR getValueOlapQDR() {
    return (OlapQDR)getValue();
  }

  public String getValueString() {
    return (String)getValue();
  }

  /**
   * Reads the first dimension the QDR lists and returns that dimension's member data cast to
   * String. A non-QDR or null value gives null.
   */
  public String getValueDimensionMember() {
    String str = null;
    Object object = getValue();
    if (object != null && object instanceof QDR) {
      QDR qDR = (QDR)getValue();
      if (qDR != null)
        str = (String)(qDR.getDimMember((String)qDR.getDimensions().nextElement()).getData()); 
    } 
    return str;
  }

  /**
   * A Vector value is treated as a list of Attributes, each of which must be an Attribute. The
   * result gathers their non-null dimension members in order. A single QDR value gives at most one
   * entry. A null value gives an empty vector, never null.
   */
  public Vector getValueDimensionMembers() {
    Vector<String> vector = new Vector();
    Object object = getValue();
    if (object != null)
      if (object instanceof Vector) {
        Vector values = (Vector)object;
        Enumeration<Attribute> enumeration = values.elements();
        while (enumeration.hasMoreElements()) {
          String str;
          Attribute attribute = enumeration.nextElement();
          if ((str = attribute.getValueDimensionMember()) != null)
            vector.add(str); 
        } 
      } else {
        String str = getValueDimensionMember();
        if (str != null)
          vector.add(str); 
      }  
    return vector;
  }

  /**
   * These numeric and boolean getters unbox after a cast. A value of another class throws
   * ClassCastException, and a null value throws NullPointerException.
   */
  public int getValueInt() {
    return ((Integer)getValue()).intValue();
  }

  public long getValueLong() {
    return ((Long)getValue()).longValue();
  }

  public float getValueFloat() {
    return ((Float)getValue()).floatValue();
  }

  public double getValueDouble() {
    return ((Double)getValue()).doubleValue();
  }

  public boolean getValueBoolean() {
    return ((Boolean)getValue()).booleanValue();
  }

  public Vector getValueVector() {
    return (Vector)getValue();
  }

  /**
   * getXML swallows its own errors and returns null, so a failed serialisation surfaces here only
   * through the writer. Any exception is wrapped in BIPersistenceException with the cause kept.
   */
  public String getXMLAsString() throws BIPersistenceException {
    Object object = null;
    String str = null;
    try {
      XMLObjectWriter xMLObjectWriter = new XMLObjectWriter();
      xMLObjectWriter.writeObjectNode((ObjectNode)getXML(null));
      str = xMLObjectWriter.toString();
      return str;
    } catch (Exception exception) {
      throw new BIPersistenceException(exception.getMessage(), exception);
    } 
  }

  /**
   * Returns true or throws, never false. Failures inside setXML are rethrown unchecked and wrapped
   * here.
   */
  public boolean setXMLAsString(String xml) throws BIPersistenceException {
    boolean bool = false;
    try {
      setXML(null, getObjectNode(xml));
      bool = true;
      return bool;
    } catch (Exception exception) {
      throw new BIPersistenceException(exception.getMessage(), exception);
    } 
  }

  /**
   * Exceptions from getAttributeXML are printed, not thrown. The caller receives null in that
   * case, for example for an empty Vector value or a null String value.
   */
  public Object getXML(XMLContext paramXMLContext) {
    ObjectNode objectNode = null;
    try {
      objectNode = getAttributeXML(paramXMLContext, this);
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return objectNode;
  }

  /**
   * RuntimeExceptions pass through unchanged. Checked exceptions from parsing are wrapped in
   * IllegalArgumentException. That lets XMLizable callers, and the static getInstance, see
   * failures without a checked throws clause.
   */
  public void setXML(XMLContext paramXMLContext, Object node) {
    try {
      setAttributeXML(paramXMLContext, node);
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Exception exception) {
      throw new IllegalArgumentException(exception.getMessage(), exception);
    } 
  }

  public String getTagName() {
    return "Attribute";
  }

  /**
   * The Class property names the concrete Attribute subclass to create. A missing or empty value,
   * or a class that cannot load, throws NullPointerException. A class that is not an Attribute
   * throws ClassCastException before any instance is made.
   */
  public static Attribute getInstance(ObjectNode paramObjectNode, PersistableAttributes paramPersistableAttributes) throws Exception {
    Attribute attribute = null;
    if (paramObjectNode == null)
      throw new IllegalArgumentException(); 
    String str = paramObjectNode.getPropertyValueAsString("Class");
    str = getXMLStringProperty(str);
    if (str == null)
      throw new NullPointerException(); 
    Class clazz = Utility.loadClass(str);
    if (clazz == null)
      throw new NullPointerException(); 
    if (!Attribute.class.isAssignableFrom(clazz))
      throw new ClassCastException(clazz.getName()); 
    attribute = (Attribute)clazz.newInstance();
    if (attribute == null)
      throw new NullPointerException(); 
    // Errors while parsing propagate from setXML as unchecked exceptions, so no partly filled
    // instance is returned.
    attribute.setXML(null, paramObjectNode);
    return attribute;
  }

  /**
   * Parses the string into an ObjectNode and delegates to the static overload. This instance is
   * used only as the parser, and its own state is neither read nor changed.
   */
  public Attribute getInstance(String xml, PersistableAttributes paramPersistableAttributes) throws Exception {
    if (xml == null || xml.length() == 0)
      throw new IllegalArgumentException(); 
    ObjectNode objectNode = getObjectNode(xml);
    if (objectNode == null)
      throw new NullPointerException(); 
    return getInstance(objectNode, paramPersistableAttributes);
  }

  /**
   * Yields a deep copy by writing this attribute to XML and reading it back, so only value types
   * the serialiser supports survive.
   */
  public Attribute getInstance() throws Exception {
    return getInstance(getXMLAsString(), null);
  }

  /**
   * Produces an "AttributeVector" container holding one Attribute node per element, in vector
   * order. Null and non-Attribute elements are skipped. A non-Vector type, a null vector or an
   * empty vector returns null, which getAttributeXML then rejects.
   */
  public ContainerNode getVectorXML(XMLContext paramXMLContext, Attribute paramAttribute) throws Exception {
    ContainerNode containerNode = null;
    if (paramAttribute.getType() == Vector.class) {
      Vector vector = (Vector)paramAttribute.getValue();
      if (vector != null && !vector.isEmpty()) {
        containerNode = new ContainerNode("AttributeVector");
        Iterator iterator = vector.iterator();
        ObjectNode objectNode = null;
        while (iterator.hasNext()) {
          Object object = iterator.next();
          if (object != null && object instanceof Attribute) {
            objectNode = getAttributeXML(paramXMLContext, (Attribute)object);
            containerNode.addContainedObject(objectNode);
          } 
        } 
      } 
    } 
    return containerNode;
  }

  protected ObjectNode getObjectNode(String xml) throws Exception {
    XMLObjectReader xMLObjectReader = new XMLObjectReader(xml);
    return xMLObjectReader.readObjectNode();
  }

  /**
   * The node is always created, so only a null Boolean value reaches the throw.
   */
  protected Object getBooleanXML(XMLContext paramXMLContext, Attribute paramAttribute) throws Exception {
    ObjectNode objectNode = new ObjectNode("BooleanValue");
    Boolean boolean_ = (Boolean)paramAttribute.getValue();
    if (objectNode != null && boolean_ != null) {
      objectNode.addProperty("Value", boolean_.booleanValue());
      return objectNode;
    } 
    throw new Exception();
  }

  /**
   * Float is written through doubleValue and read back with a cast to float, which restores it
   * exactly. Example: 1.234f widens to 1.2339999675750732 and narrows back to 1.234f. A type other
   * than the four number classes yields an empty "NumberValue" node.
   */
  protected Object getNumberXML(XMLContext paramXMLContext, Attribute paramAttribute) throws Exception {
    ObjectNode objectNode = null;
    Integer integer = null;
    Double double_ = null;
    Long long_ = null;
    Float float_ = null;
    objectNode = new ObjectNode("NumberValue");
    if (Float.class == paramAttribute.getType()) {
      float_ = (Float)paramAttribute.getValue();
      if (float_ == null)
        throw new Exception(); 
      objectNode.addProperty("Value", float_.doubleValue());
    } else if (Integer.class == paramAttribute.getType()) {
      integer = (Integer)paramAttribute.getValue();
      if (integer == null)
        throw new Exception(); 
      objectNode.addProperty("Value", integer.intValue());
    } else if (Long.class == paramAttribute.getType()) {
      long_ = (Long)paramAttribute.getValue();
      if (long_ == null)
        throw new Exception(); 
      objectNode.addProperty("Value", long_.longValue());
    } else if (Double.class == paramAttribute.getType()) {
      double_ = (Double)paramAttribute.getValue();
      if (double_ == null)
        throw new Exception(); 
      objectNode.addProperty("Value", double_.doubleValue());
    } 
    return objectNode;
  }

  /**
   * A null string throws. The empty string is written as it is and read back as an empty string by
   * getXMLStringValue.
   */
  protected Object getStringXML(XMLContext paramXMLContext, Attribute paramAttribute) throws Exception {
    ObjectNode objectNode = null;
    String str = null;
    objectNode = new ObjectNode("StringValue");
    str = (String)paramAttribute.getValue();
    if (objectNode != null && str != null) {
      objectNode.addProperty("Value", str);
      return objectNode;
    } 
    throw new Exception();
  }

  /**
   * The node is parsed into a separate Attribute first, and name, type and value are copied only
   * after that succeeds. A failed parse therefore leaves this object unchanged. The cast to
   * ObjectNode happens before the null check, which is harmless because casting null does not
   * throw.
   */
  protected void setAttributeXML(XMLContext paramXMLContext, Object paramObject) throws Exception {
    ObjectNode node = (ObjectNode)paramObject;
    Attribute parsed = null;
    if (paramObject == null)
      throw new IllegalArgumentException(); 
    parsed = getXMLAttribute(paramXMLContext, node);
    if (parsed == null)
      throw new Exception(); 
    setName(parsed.getName());
    setType(parsed.getType());
    setValue(parsed.getValue());
  }

  /**
   * A DataType of "Invalid" returns null before the name is read, because such nodes are written
   * without a Name property. The type text is compared case-insensitively with fully qualified
   * class names. Any unmatched type, or a reader returning null, throws.
   */
  protected Attribute getXMLAttribute(XMLContext paramXMLContext, ObjectNode paramObjectNode) throws Exception {
    Attribute attribute = null;
    Object object = null, child = null;
    String dataType = getAttributeDataType(paramObjectNode);
    if (dataType == null)
      return null; 
    String name = getAttributeName(paramObjectNode);
    attribute = new Attribute();
    if (dataType.equalsIgnoreCase(Integer.class.getName())) {
      attribute.setType(Integer.class);
      object = getXMLNumberValue(paramXMLContext, paramObjectNode);
    } else if (dataType.equalsIgnoreCase(Float.class.getName())) {
      attribute.setType(Float.class);
      object = getXMLNumberValue(paramXMLContext, paramObjectNode);
    } else if (dataType.equalsIgnoreCase(Long.class.getName())) {
      attribute.setType(Long.class);
      object = getXMLNumberValue(paramXMLContext, paramObjectNode);
    } else if (dataType.equalsIgnoreCase(Double.class.getName())) {
      attribute.setType(Double.class);
      object = getXMLNumberValue(paramXMLContext, paramObjectNode);
    } else if (dataType.equalsIgnoreCase(Boolean.class.getName())) {
      attribute.setType(Boolean.class);
      object = getXMLBooleanValue(paramXMLContext, paramObjectNode);
    } else if (dataType.equalsIgnoreCase(String.class.getName())) {
      attribute.setType(String.class);
      object = getXMLStringValue(paramXMLContext, paramObjectNode);
    } else if (dataType.equalsIgnoreCase(OlapQDR.class.getName())) {
      attribute.setType(OlapQDR.class);
      // QDR and OlapQDR values live in a container named by a fresh instance's tag, matching what
      // their getXML produced when written.
      child = paramObjectNode.getContainer((new OlapQDR()).getTagName());
      object = getXMLAttribute(paramXMLContext, (ContainerNode)child, name, dataType).getValue();
    } else if (dataType.equalsIgnoreCase(QDR.class.getName())) {
      attribute.setType(QDR.class);
      child = paramObjectNode.getContainer((new QDR()).getTagName());
      object = getXMLAttribute(paramXMLContext, (ContainerNode)child, name, dataType).getValue();
    } else if (dataType.equalsIgnoreCase(Vector.class.getName())) {
      attribute.setType(Vector.class);
      // Vector values come back as a vector of Attributes rebuilt recursively. A node with no
      // "AttributeVector" container yields an empty vector rather than failing.
      object = getXMLVectorValue(paramXMLContext, paramObjectNode);
    } else if (dataType.equalsIgnoreCase(Attribute.class.getName())) {
      attribute.setType(Attribute.class);
      // A nested Attribute value is the node's embedded object property, parsed by recursion. A
      // nested node whose DataType is "Invalid" gives null here and makes this level throw.
      child = paramObjectNode.getPropertyValueAsObjectNode();
      object = getXMLAttribute(paramXMLContext, (ObjectNode)child);
    } 
    if (object == null)
      throw new Exception(); 
    attribute.setName(name);
    attribute.setValue(object);
    return attribute;
  }

  /**
   * Builds the value from a container node by the same case-insensitive type matching. QDR and
   * OlapQDR parse their own XML, scalar types read the container's "Value" property, and Attribute
   * recurses through setXML. A null container, a null type or an unmatched type returns null.
   */
  protected Attribute getXMLAttribute(XMLContext paramXMLContext, ContainerNode paramContainerNode, String name, String dataType) throws Exception {
    Attribute attribute = null;
    if (paramContainerNode != null && dataType != null)
      if (dataType.equalsIgnoreCase(QDR.class.getName())) {
        QDR qDR = new QDR();
        qDR.setXML(paramXMLContext, paramContainerNode);
        attribute = new Attribute(name, qDR, QDR.class);
      } else if (dataType.equalsIgnoreCase(OlapQDR.class.getName())) {
        OlapQDR olapQDR = new OlapQDR();
        olapQDR.setXML(paramXMLContext, paramContainerNode);
        attribute = new Attribute(name, olapQDR, OlapQDR.class);
      } else if (dataType.equalsIgnoreCase(Integer.class.getName())) {
        int i = paramContainerNode.getPropertyValueAsInteger("Value");
        attribute = new Attribute(name, new Integer(i), Integer.class);
      } else if (dataType.equalsIgnoreCase(Double.class.getName())) {
        double d = paramContainerNode.getPropertyValueAsDouble("Value");
        attribute = new Attribute(name, new Double(d), Double.class);
      } else if (dataType.equalsIgnoreCase(Float.class.getName())) {
        float f = (float)paramContainerNode.getPropertyValueAsDouble("Value");
        attribute = new Attribute(name, new Float(f), Float.class);
      } else if (dataType.equalsIgnoreCase(Long.class.getName())) {
        long l = paramContainerNode.getPropertyValueAsLong("Value");
        attribute = new Attribute(name, new Long(l), Long.class);
      } else if (dataType.equalsIgnoreCase(Boolean.class.getName())) {
        boolean bool = paramContainerNode.getPropertyValueAsBoolean("Value");
        attribute = new Attribute(name, new Boolean(bool), Boolean.class);
      } else if (dataType.equalsIgnoreCase(String.class.getName())) {
        String str = paramContainerNode.getPropertyValueAsString("Value");
        attribute = new Attribute(name, new String(str), String.class);
      } else if (dataType.equalsIgnoreCase(Attribute.class.getName())) {
        attribute = new Attribute();
        attribute.setXML(null, paramContainerNode);
      }  
    return attribute;
  }

  /**
   * The node must be named "Attribute", ignoring case, or IllegalArgumentException is thrown. A
   * missing or empty Name throws, and the text "Invalid" maps to null.
   */
  protected String getAttributeName(BaseObjectNode paramBaseObjectNode) throws Exception {
    if (paramBaseObjectNode == null)
      throw new IllegalArgumentException(); 
    if (!paramBaseObjectNode.getName().equalsIgnoreCase("Attribute"))
      throw new IllegalArgumentException(); 
    String str = paramBaseObjectNode.getPropertyValueAsString("Name");
    str = getXMLStringProperty(str);
    if (str == null)
      throw new Exception(); 
    if (str.equalsIgnoreCase("Invalid"))
      return null; 
    return str;
  }

  /**
   * Same checks as getAttributeName, applied to DataType. Here the "Invalid" marker is what
   * getAttributeXML writes for a null attribute, and callers treat the resulting null as an absent
   * value.
   */
  protected String getAttributeDataType(BaseObjectNode paramBaseObjectNode) throws Exception {
    if (paramBaseObjectNode == null)
      throw new IllegalArgumentException(); 
    if (!paramBaseObjectNode.getName().equalsIgnoreCase("Attribute"))
      throw new IllegalArgumentException(); 
    String str = paramBaseObjectNode.getPropertyValueAsString("DataType");
    str = getXMLStringProperty(str);
    if (str == null)
      throw new Exception(); 
    if (str.equalsIgnoreCase("Invalid"))
      return null; 
    return str;
  }

  /**
   * The Class property records the runtime class of this object, not of paramAttribute. Every
   * nested node written by this instance therefore carries the same class name. A null attribute
   * produces a node with only Class and DataType "Invalid".
   */
  protected ObjectNode getAttributeXML(XMLContext paramXMLContext, Attribute paramAttribute) throws Exception {
    ObjectNode objectNode = null;
    Object object = null;
    objectNode = new ObjectNode("Attribute");
    String className = getClass().getName();
    objectNode.addProperty("Class", className);
    if (paramAttribute == null) {
      objectNode.addProperty("DataType", "Invalid");
      return objectNode;
    } 
    String name = paramAttribute.getName();
    objectNode.addProperty("Name", name);
    String typeName = paramAttribute.getType().getName();
    objectNode.addProperty("DataType", typeName);
    if (paramAttribute.getType() == Float.class || paramAttribute
      .getType() == Integer.class || paramAttribute
      .getType() == Long.class || paramAttribute
      .getType() == Double.class) {
      object = getNumberXML(paramXMLContext, paramAttribute);
    } else if (paramAttribute.getType() == OlapQDR.class) {
      OlapQDR olapQDR = (OlapQDR)paramAttribute.getValue();
      object = olapQDR.getXML(paramXMLContext);
    } else if (paramAttribute.getType() == QDR.class) {
      QDR qDR = (QDR)paramAttribute.getValue();
      // QDR serialisation runs with an "allProperties" flag set to true in the context's scope. A
      // context and scope are created when absent. A caller-supplied scope keeps the flag after
      // this call returns.
      if (paramXMLContext == null)
        paramXMLContext = new XMLContext(); 
      ObjectScope objectScope = paramXMLContext.getScope();
      if (objectScope == null) {
        objectScope = new ObjectScope();
        paramXMLContext.setScope(objectScope);
      } 
      Boolean boolean_ = new Boolean(true);
      objectScope.addObject("allProperties", boolean_);
      object = qDR.getXML(paramXMLContext);
    } else if (paramAttribute.getType() == String.class) {
      object = getStringXML(paramXMLContext, paramAttribute);
    } else if (paramAttribute.getType() == Vector.class) {
      object = getVectorXML(paramXMLContext, paramAttribute);
    } else if (paramAttribute.getType() == Attribute.class) {
      Attribute attribute = (Attribute)paramAttribute.getValue();
      object = getAttributeXML(paramXMLContext, attribute);
    } else if (paramAttribute.getType() == Boolean.class) {
      object = getBooleanXML(paramXMLContext, paramAttribute);
    } 
    // A branch that produced nothing, or a type outside the handled set, throws. getXML turns that
    // into a null result.
    if (object == null)
      throw new Exception(); 
    // Scalar and nested values are attached as a property node, while Vector and QDR output
    // attached as a container. The reader looks for each in the matching place.
    if (object instanceof ObjectNode) {
      objectNode.addProperty((ObjectNode)object);
    } else if (object instanceof ContainerNode) {
      objectNode.addContainer((ContainerNode)object);
    } 
    return objectNode;
  }

  // An empty property string is treated as missing.
  protected static String getXMLStringProperty(String value) {
    if (value != null && value.equals(""))
      value = null; 
    return value;
  }

  /**
   * Returns null when the "BooleanValue" child is missing, which makes getXMLAttribute throw.
   */
  protected Boolean getXMLBooleanValue(XMLContext paramXMLContext, ObjectNode paramObjectNode) throws Exception {
    Boolean boolean_ = null;
    ObjectNode objectNode = paramObjectNode.getPropertyValueAsObjectNode("BooleanValue", true);
    if (objectNode != null) {
      boolean bool = objectNode.getPropertyValueAsBoolean("Value");
      boolean_ = new Boolean(bool);
    } 
    return boolean_;
  }

  /**
   * The number class is chosen again from the node's own DataType rather than passed in. A type
   * outside Integer, Float, Long and Double returns null.
   */
  protected Object getXMLNumberValue(XMLContext paramXMLContext, ObjectNode paramObjectNode) throws Exception {
    int i = -1;
    double d = 0.0D;
    long l = 0L;
    float f = 0.0F;
    Number number = null;
    Object object = null;
    String str = paramObjectNode.getPropertyValueAsString("DataType");
    str = getXMLStringProperty(str);
    if (str == null)
      throw new Exception(); 
    ObjectNode objectNode = paramObjectNode.getPropertyValueAsObjectNode("NumberValue", true);
    if (str.equalsIgnoreCase(Integer.class.getName())) {
      i = objectNode.getPropertyValueAsInteger("Value");
      number = new Integer(i);
    } else if (str.equalsIgnoreCase(Float.class.getName())) {
      f = (float)objectNode.getPropertyValueAsDouble("Value");
      number = new Float(f);
    } else if (str.equalsIgnoreCase(Long.class.getName())) {
      l = objectNode.getPropertyValueAsLong("Value");
      number = (Number)new Long(l);
    } else if (str.equalsIgnoreCase(Double.class.getName())) {
      d = objectNode.getPropertyValueAsDouble("Value");
      number = (Number)new Double(d);
    } 
    return number;
  }

  /**
   * A missing or empty Value yields a new empty string, so an empty string written by getStringXML
   * reads back as "" rather than null.
   */
  protected String getXMLStringValue(XMLContext paramXMLContext, ObjectNode paramObjectNode) throws Exception {
    String copy, value = null;
    String result = null;
    ObjectNode objectNode = paramObjectNode.getPropertyValueAsObjectNode("StringValue", true);
    value = objectNode.getPropertyValueAsString("Value");
    value = getXMLStringProperty(value);
    if (value == null) {
      result = new String();
    } else {
      copy = new String(value);
      result = copy;
    } 
    return result;
  }

  /**
   * A null node returns null, while a node without the container returns an empty vector.
   * Contained entries must be ObjectNodes. Entries whose DataType is "Invalid" parse to null and
   * are dropped, so the result can be shorter than the written vector.
   */
  protected Vector getXMLVectorValue(XMLContext paramXMLContext, ObjectNode paramObjectNode) throws Exception {
    Vector<Attribute> vector = null;
    Attribute attribute = null;
    if (paramObjectNode == null)
      return null; 
    vector = new Vector();
    ContainerNode containerNode = paramObjectNode.getContainer("AttributeVector");
    if (containerNode != null) {
      Enumeration enumeration = containerNode.getContainedObject();
      ObjectNode objectNode = null;
      if (enumeration != null)
        while (enumeration.hasMoreElements()) {
          objectNode = (ObjectNode)enumeration.nextElement();
          attribute = getXMLAttribute(paramXMLContext, objectNode);
          if (attribute != null)
            vector.add(attribute); 
        }  
    } 
    return vector;
  }
}
