/*
 * Holds one named property as a name and value pair of strings, set once in the constructor and
 * then only read through the getters; toString renders both for debug logging.
 */
package oracle.olap.awm.dataobject.aw;

public class Property {
    ///////////////////////////////// INSTANCE VARIABLES /////////////////////////////////////////////
    private String m_name = null;
    private String m_value = null;

    ///////////////////////////////// CONSTRUCTOR /////////////////////////////////////////////
    /**
     * Creates a property with the given name and value.
     */
    public Property(String name, String value) {
        super();
        // Both arguments are stored as given, null included, with no checks.
        m_name = name;
        m_value = value;
    }

    public String getName() { return m_name;}
    public String getValue() { return m_value;}
    
    public String toString() {
        StringBuffer ret = new StringBuffer(128);
        ret.append("{Property")
                  .append(": m_name = ").append(m_name)
                  .append(", m_value = ").append(m_value)
                  .append("}");
        return ret.toString();
    }  

} // class Property
