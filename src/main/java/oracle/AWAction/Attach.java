/*
 * Attaches an AW, either through an active AW object or by name with a call command on the owner's
 * connection. The mode, RW by default, is used on both paths. It writes itself as an Attach
 * element that self-closes when there is no active object.
 */
package oracle.AWAction;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWException;
import oracle.AWXML.BaseObject;

public class Attach extends AWAction {

    private String m_AWName;
    private String m_mode = "RW";

    // Constructor
    public Attach() {
       super();
    } // Constructor

    public Attach(String value) {
       super();
       m_AWName = value;
    } // Constructor

    // Constructor
    public Attach(Interaction owner) {
       super(owner);
    } // Constructor

    /**
     * Accepts RW or RO in any letter case and stores the value as given; other values throw
     * AWException, and a null value throws NullPointerException from equalsIgnoreCase.
     */
    public void setMode(String value) {
       if ( value.equalsIgnoreCase("RW") || value.equalsIgnoreCase("RO") )
       {
          m_mode = value;
       } // if
       else
       {
          throw new AWException("AWXML-ERR-NUM-900004");
       } // else
    } // setMode()

    public String getMode() {
       return m_mode;
    } // getMode()

    public void setActiveObject(BaseObject obj) {
       // Objects that are not AW are ignored, leaving the previous active object in place.
       if ( obj instanceof AW ) m_activeObject = obj;
    }

    public void setAWName(String value) {
       m_AWName = value;
    } // setAWName()

    public String getAWName() {
       return m_AWName;
    } // getAWName()

    private static String escapeQuotes(String value) {
       // Doubles single quotes so the value stays inside the quoteValue literal, e.g. MY'AW
       // becomes 'MY''AW'.
       return value.replace("'", "''");
    } // escapeQuotes()

    public void Execute() {
       AWConnection con = m_owner.getConnection();

       try
       {
          // An active object takes precedence over m_AWName.
          if ( m_activeObject != null )
          {
             ((AW)m_activeObject).Attach(con, m_mode);
             AW.setCurAW((AW)m_activeObject);
          }
          else
          {
             if ( m_AWName != null )
             {
                con.executeCommand("call attach_aw("+ this.quoteValue(escapeQuotes(m_AWName)) + "," + this.quoteValue(escapeQuotes(m_mode)) + ")");
                m_listResults = con.getResults();
                m_commandResults = m_listResults[0];
                m_commandResultText = m_listResults[1];
                // A negative code is an error; a non-numeric first result throws
                // NumberFormatException, which the catch below wraps.
                if ( (new Integer(m_commandResults)).intValue() < 0 )
                {
                   throw new AWException( "AWXML-ERR-NUM-000001", new Object[] {m_AWName, m_commandResultText});
                } // if
             } // if
             // Runs whether or not a command was issued, including when m_AWName is null.
             new AW().setName(m_AWName);
          } // else

       } // try
       catch ( Exception ex )
       {
          // Every failure, including the AWException raised above, becomes the cause of a new
          // ATTACH error.
          throw new AWException ( "AWXML-ERR-NUM-700000", new Object[] {"ATTACH", m_activeObject == null ? null : m_activeObject.getId() }, ex);
       } // catch
    } // Execute()

    public String WriteToXML() {
       String strXML = null;

       strXML = TAB() + WriteElementStart("Attach");

       strXML = strXML + WriteAttributesToXML();
       // Contents are built at the deeper level before the start tag is closed, because a null
       // result decides between /> and >.
       s_Indent ++;
       // empty contents = Close element
       String strElements = WriteContentsToXML();
       s_Indent --;

       if ( strElements == null ) {
          strXML = strXML + s_EndElementTag + s_NEWLINE;
       } // if
       else {
          // add on elements
          strXML = strXML + s_EndTag + s_NEWLINE;
          strXML = strXML + strElements;
          strXML = strXML + TAB() + WriteElementEndTag("Attach") + s_NEWLINE;
       } // else

       return strXML;
    } // WriteToXML()

    public String WriteAttributesToXML() {
       String strXML = null;

       // write out any attributes for the parent i.e. AWAction
       strXML = super.WriteAttributesToXML();

       if ( m_AWName != null ) strXML = strXML + WriteAsAttribute("AWName", m_AWName);

       return strXML;
    } // WriteAttributesToXML()

    public String WriteContentsToXML() {
       String strXML = null;

       // write out any elements
       strXML = super.WriteContentsToXML();

       return strXML;
    } // WriteContentsToXML()

} // Attach
