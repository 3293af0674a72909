package oracle.AWAction;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWException;
import oracle.AWXML.BaseObject;

/**
 * Detach action: detaches either an AW object or an AW identified by name.
 */
public class Detach extends AWAction {
    private String m_AWName;

    public Detach() {
    }


    /**
     * Init this <code> Detach </code> object by using the supplied Interaction.
     *
     * @param owner - <code> Interaction </code> is the interaction that
     * will be contain this <code> Detach </code> action.
     */
    public Detach(Interaction owner) {
        super(owner);
    }


    /**
     * This will set the active object that you want to work on or with.
     * Only <code> AW </code> objects are accepted.
     *
     * @param active - <code> BaseObject </code> to work on
     */

    public void setActiveObject(BaseObject active) {
        // Execute casts m_activeObject to AW, so only AW instances are kept. Any other object is
        // ignored and the previous value stays.
        if (active instanceof AW)
            m_activeObject = active;
    }


    /**
     * Init this <code> Detach </code> object with the supplied AW name.
     *
     * @param awName - <code> AW Name </code> to detach.
     */

    public Detach(String awName) {
        m_AWName = awName;
    }


    /**
     * This will set the AW to detach by name. The name is only used when no
     * active object was assigned by <code>setActiveObject</code>.
     *
     * @param name - <code> String</code> to AW to detach by name during <code>Detach
     * </code> execution.
     */

    public void setAWName(String name) {
        m_AWName = name;
    }

    /**
     * Retrieve the AW name which will be detached.
     *
     * @return String - AW name to detach.
     */
    public String getAWName() {
        return m_AWName;
    }

    /**
     * Execute this <code> Detach </code> action. AW object specified in the m_activeObject
     * variable will be detached or AW specified m_AWName variable.
     *
     * @exception AWException - when there is an errors detaching the AW.
     */
    public void Execute() {
        AWConnection conn = m_owner.getConnection();
        try {
            // An active object takes precedence over m_AWName. When both are null, Execute does
            // nothing.
            if (m_activeObject != null) {
                ((AW)m_activeObject).Detach(conn);
            }
            else {
                if (m_AWName != null) {
                    // The name is validated before it is spliced into the command text, so only a
                    // plain or one-dot identifier reaches the connection.
                    if (!isAWName(m_AWName))
                        throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"DETACH",
                                                                                    m_AWName});
                    conn.executeCommand("aw detach " + m_AWName);
                }
            }
        }
        catch (Exception e) {
            if (m_activeObject != null) {
                throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"DETACH",
                                                                            m_activeObject.getName()}, e);
            }
            else {
                throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"DETACH",
                                                                            m_AWName}, e);
            }
        }
    }


    /**
     * Accepts one or two dot-separated parts. Each part must be non-empty, start with a letter,
     * and hold only letters, digits, _, $ or #. "sys.awxml" passes; "a.b.c", "aw.", "1aw" and ""
     * fail. The -1 limit keeps trailing empty parts, so "aw." is rejected.
     */
    private static boolean isAWName(String name) {
        String[] parts = name.split("\\.", -1);
        if (parts.length > 2)
            return false;
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.length() == 0 || !Character.isLetter(part.charAt(0)))
                return false;
            for (int j = 0; j < part.length(); j++) {
                char ch = part.charAt(j);
                if (!(Character.isLetterOrDigit(ch) || ch == '_' || ch == '$' || ch == '#'))
                    return false;
            }
        }
        return true;
    }


    /**
     * Written as a self-closing element carrying attributes only: no contents and no indent
     * change.
     */
    public String WriteToXML() {
        String s = null;

        String deleteStr = TAB() + WriteElementStart("Detach");
        String atts = WriteAttributesToXML();
        deleteStr = deleteStr + atts;
        deleteStr = deleteStr + s_EndElementTag + s_NEWLINE;
        return deleteStr;
    }

    public String WriteAttributesToXML() {
        String s = super.WriteAttributesToXML();
        if (m_AWName != null)
            s = s + WriteAsAttribute("AWName", m_AWName);
        return s;
    }

    public String WriteContentsToXML() {
        return super.WriteContentsToXML();
    }



}  //end of class def
