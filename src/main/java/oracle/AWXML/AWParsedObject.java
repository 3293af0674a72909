/*
 * Holds a parsed object's XMI id and name, both package-visible fields.
 */
package oracle.AWXML;

public class AWParsedObject {
    String m_xmiId;
    String m_name;
}
