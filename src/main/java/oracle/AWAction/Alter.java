/*
 * Alters the active object through the owner's connection and writes itself as an Alter element.
 */
package oracle.AWAction;

import oracle.AWXML.AWException;

public class Alter extends AWAction {

    protected int action;

    // Constructor
    public Alter(Interaction owner) {
       super(owner);
    } // Constructor

    public Alter() {
       super();
    } // Constructor

    /**
     * A missing active object raises its error inside the try, so it is wrapped like any other
     * failure: the caught exception becomes the cause of a new AWException carrying ALTER and the
     * object id, or null when there is no object.
     */
    public void Execute() {
       try {
          if ( m_activeObject == null )
          {
             throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"ALTER", null, "NOACTIVEOBJECT"});
          } // if

          m_activeObject.Alter(m_owner.getConnection());
       } // try
       catch ( Exception e )
       {
          throw new AWException ( "AWXML-ERR-NUM-700000",  new Object[] {"ALTER", m_activeObject == null ? null : m_activeObject.getId()}, e);
       }
    } // Execute()


    /**
     * Always writes separate start and end tags, even when WriteContentsToXML returns null, unlike
     * Attach, which self-closes.
     */
    public String WriteToXML() {
       String strXML = null;

       strXML =  TAB() + WriteElementStart( "Alter" );
       strXML = strXML + WriteAttributesToXML();
       strXML = strXML + s_EndTag + s_NEWLINE;
       s_Indent ++;
       String strContents = WriteContentsToXML();
       if ( strContents != null ) strXML = strXML + strContents;
       s_Indent --;
       strXML = strXML + TAB() + WriteElementEndTag( "Alter" );
       if ( strXML != null ) strXML = strXML + s_NEWLINE;
       return strXML;
    } // WriteToXML()


    public String WriteAttributesToXML() {
       String strAttribs = null;

       strAttribs = super.WriteAttributesToXML();

       return strAttribs;
    } // WriteAttributesToXML()


    public String WriteContentsToXML() {
       String strContents = null;

       strContents = super.WriteContentsToXML();

       return strContents;
    } // WriteContentsToXML()



} // Alter
