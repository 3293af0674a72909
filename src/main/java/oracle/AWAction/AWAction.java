/*
 * Base class for actions owned by an Interaction: each works on an active BaseObject in Execute
 * and writes itself as XML text. Every instance takes its Id from a shared counter when built.
 * Subclasses assemble XML from WriteElementStart, WriteAttributesToXML, the optional ActiveObject
 * contents and WriteElementEndTag. The static s_Indent is raised around nested output and read by
 * TAB, so it sets indentation for all actions at once.
 */
package oracle.AWAction;

import oracle.AWXML.BaseObject;
import oracle.AWXML.ExtendedXMLWriter;
import oracle.express.idl.util.XMLWriter;

public abstract class AWAction {

    protected String m_Id;
    protected BaseObject m_activeObject;
    protected Interaction m_owner;
    // These make up the XML tags
    protected static String s_EndElementTag = "/>";
    protected static String s_StartStartTag = "<";
    protected static String s_StartEndTag = ">";
    protected static String s_EndStartTag = "</";
    protected static String s_EndEndTag = ">";
    protected static String s_EndTag = ">";
    // miscellaneous strings used in XML
    protected static String s_JAVA_LINEEND = ";\n";
    protected static String s_NEWLINE = "\n";
    // Needed to track current indention level of generated XML
    protected static int s_Indent = 0;

    /**
     * Shared by every action class; each constructor takes the current value and advances it, so
     * the first two actions built get Ids Action1 and Action2.
     */
    protected static int s_actionCounter = 1;

    /**
     * Filled by subclasses after a connection command runs: the whole result list, then its first
     * entry (a numeric code) and second entry (message text).
     */
    protected String[] m_listResults;
    protected String   m_commandResults;
    protected String   m_commandResultText;

    // Constructor
    public AWAction(Interaction owner) {
       m_owner = owner;
       m_Id = "Action"+ (s_actionCounter++);
    } // Constructor

    public AWAction() {
       m_Id = "Action"+ (s_actionCounter++);
    } // Constructor

    public void setId(String value) {
       m_Id = value;
    } // setId()

    public void setOwner(Interaction value) {
       m_owner = value;
    } // setOwner()

    public Interaction getOwner() {
       return m_owner;
    } // getOwner()

    /**
     * Does nothing here; subclasses override it to act through the connection of m_owner.
     */
    public void Execute() {

    } // Execute()

    public void setActiveObject(BaseObject obj) {
       m_activeObject = obj;
    } // setActiveObject()

    public BaseObject getActiveObject() {
       return m_activeObject;
    } // getActiveObject()

    public String WriteToXML() {
       return null;
    } // WriteToXML()

    /**
     * Returns null when there is no active object, which Attach uses to choose a self-closing
     * element; otherwise the object's XML is nested one indent level deeper inside an ActiveObject
     * element.
     */
    public String WriteContentsToXML() {
       String strContents = null;

       if ( m_activeObject != null ) {
          strContents = TAB() + WriteElementStart("ActiveObject") + s_EndTag + s_NEWLINE;
          s_Indent ++;
          strContents = strContents + m_activeObject.WriteToXML();
          s_Indent --;
          strContents = strContents + TAB() + WriteElementEndTag("ActiveObject") + s_NEWLINE;
       }// if
       return strContents;
    } // WriteContentsToXML()

    /**
     * Same output as the String form, but an active object that implements ExtendedXMLWriter
     * appends into the buffer itself instead of returning a string.
     */
    protected void WriteContentsToXML(StringBuffer buf) {

       if ( m_activeObject != null ) {
          buf.append(TAB());
          buf.append(WriteElementStart("ActiveObject"));
          buf.append(s_EndTag);
          buf.append(s_NEWLINE);
          s_Indent ++;
	  if ( m_activeObject instanceof ExtendedXMLWriter ) {
	         ( (ExtendedXMLWriter)m_activeObject ).WriteToXML ( buf );
	  } else {
	         buf.append(m_activeObject.WriteToXML());
          }
          s_Indent --;
          buf.append(TAB());
          buf.append(WriteElementEndTag("ActiveObject"));
          buf.append(s_NEWLINE);
       }// if
    } // WriteContentsToXML(StringBuffer buf)

    protected void WriteContentsToXML(XMLWriter buf) {

       if ( m_activeObject != null ) {
          buf.append(TAB());
          buf.append(WriteElementStart("ActiveObject"));
          buf.append(s_EndTag);
          buf.append(s_NEWLINE);
          s_Indent ++;
	  if ( m_activeObject instanceof ExtendedXMLWriter ) {
	         ( (ExtendedXMLWriter)m_activeObject ).WriteToXML ( buf );
	  } else {
	         buf.append(m_activeObject.WriteToXML());
          }
          s_Indent --;
          buf.append(TAB());
          buf.append(WriteElementEndTag("ActiveObject"));
          buf.append(s_NEWLINE);
       }// if
    } // WriteContentsToXML(XMLWriter buf)

    public String WriteAttributesToXML() {
       String strAttribs = null;

       // Write out any attributes that are common to all actions
       strAttribs = WriteAsAttribute("Id", m_Id);

       return strAttribs;
    } // WriteAttributesToXML()

    /**
     * Double quotes are for XML attributes, e.g. abc becomes "abc"; quoteValue uses single quotes
     * for command text.
     */
    public String QuoteString(String strIn) {
       char quote = '"';
       return quote + strIn + quote;
    } // QuoteString()

    /**
     * Each attribute starts with a space so it can follow WriteElementStart directly; a null value
     * yields Name="" rather than leaving the attribute out.
     */
    public String WriteAsAttribute(String name, String value) {
       String strXML = null;

          if ( value != null )
          {
             strXML = " " + name + "=" + this.QuoteString(value);
          } // if
          else
          {
             // AttributeName="" (no value)
             strXML = " " + name + "=" + '"' + '"';
          }

       return strXML;
    } // WriteAsAttribute()

    /**
     * Leaves the start tag open with a trailing space; callers then add attributes and s_EndTag or
     * s_EndElementTag.
     */
    public String WriteElementStart(String elemName) {
       return s_StartStartTag + elemName + " ";
    } // WriteElementStart()

    public String WriteElementEndTag(String elemName) {
       return s_EndStartTag + elemName + s_EndEndTag;
    } // WriteElementEndTag()

    /**
     * The loop runs s_Indent + 1 times, so level 0 gives two spaces and level 2 gives six.
     */
    public static String TAB() {

       String strTab = "";
       for ( int i = 0; i <= s_Indent; i++) {
          strTab = strTab + "  ";
       } // for

       return strTab;
    } // TAB()

    /**
     * Writes a self-closing reference on its own line, e.g. <Ref XMLIDref="D1" /> for an object
     * whose id is D1; obj must not be null.
     */
    public String WriteAsIDRef(String elemName, BaseObject obj) {
       return TAB() + "<" + elemName + " XMLIDref="+  QuoteString(obj.getId()) + " />" + s_NEWLINE;
    } // WriteAsIDRef()

    public String toString() {
       return this.getClass().getName();
    } // toString()

    protected String quoteValue(String strIn) {
      return "'"+ strIn + "'";
    } // quoteValue()

} // AWAction
