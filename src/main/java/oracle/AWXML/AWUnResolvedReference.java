package oracle.AWXML;

/**
 * An AWUnResolvedReference object holds an un resolved cross reference the resolution of which will happen
 * later. It also refer to the owning object and a reference attribute of the object.
 */
public class AWUnResolvedReference  {

    /**
     * The object that holds the reference, paired with the name of its referring attribute.
     */
    Object    m_ActiveObject;
    String  m_Attribute;
    String  m_InputObjectType;
    /**
     * The XML id still to be looked up. The owning attribute is set once the target is known.
     */
    String  m_XmlIdRef;

    /**
     * Stores all four values as given; nothing is validated or resolved here.
     */
    public AWUnResolvedReference(Object activeObject, String attribute,
                               String inputObjectType, String xmlIdRef) {
     m_ActiveObject = activeObject;
     m_Attribute = attribute;
     m_InputObjectType = inputObjectType;
     m_XmlIdRef = xmlIdRef;
    }
    /**
     * <HTML>Returns the active object.</HTML>
     * @return Object.
     */
    public Object getActiveObject()  {
        return m_ActiveObject;
    }
    /**
     * <HTML>Returns the attribute.</HTML>
     * @return String.
     */
    public String getAttribute()  {
        return m_Attribute;
    }
    /**
     * <HTML>Returns the XML id reference.</HTML>
     * @return String.
     */
    public String getXmlIdRef() {
        return m_XmlIdRef;
    }
    /**
     * <HTML>Returns the input object type.</HTML>
     * @return String.
     */
    public String getInputObjectType() {
        return m_InputObjectType;
    }
}
