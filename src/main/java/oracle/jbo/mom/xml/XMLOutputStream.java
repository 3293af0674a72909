/*
 * Builds XML text for definition objects in an in-memory StringBuffer, then writes that buffer to
 * a file, an OutputStream or a Writer. A caller first opens a connection, which creates the buffer
 * and writes the XML declaration and DOCTYPE header. writeObject then takes each DefPersistable
 * through prologue, its own writeContents (attribute calls such as writeString), writeChildren and
 * epilogue, and mIndentStr grows by three spaces per nesting level. Keys beginning with '_' go
 * into a DTAttrsHolder and are written when the next child element starts or the current element
 * ends. writeString drops values equal to the DTD default for the current element.
 */
package oracle.jbo.mom.xml;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.mom.DefinitionManager;
import oracle.xml.parser.v2.AttrDecl;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;

public class XMLOutputStream implements DefWriter
{

  /**
   * Line separator for all output, taken from the platform; when the property is absent, the
   * static block below falls back to CRLF.
   */
  public static String NEW_LINE = System.getProperty("line.separator"); //$NON-LS-1$

  static { if (NEW_LINE == null) { NEW_LINE="\r\n"; } } //$NON-LS-1$

  /**
   * Numeric character references that createEscapes substitutes for the matching characters in the
   * int constants below.
   */
  public static final String LT_STR = "&#60;"; //$NON-LS-1$
  public static final String GT_STR = "&#62;"; //$NON-LS-1$
  public static final String AMP_STR = "&#38;"; //$NON-LS-1$
  public static final String APOS_STR = "&#39;"; //$NON-LS-1$
  public static final String QUOT_STR = "&#34;"; //$NON-LS-1$
  public static final String SPACE_STR = " "; //$NON-LS-1$

  /**
   * Strings at least this long are broken into lines by createEscapes, and it is also the spare
   * capacity reserved for escapes.
   */
  public static final int MAX_CONT_STRING_SIZE = 255;
  /**
   * Approximate line width at which createEscapes and breakStr insert a line separator.
   */
  public static final int MAX_STRING_LINE = 60;

  /**
   * Code points matched by the switch in createEscapes, each paired with the *_STR reference
   * above.
   */
  public static final int LT = 60;
  public static final int GT = 62;
  public static final int AMP = 38;
  public static final int APOS = 39;
  public static final int QUOT = 34;
  public static final int SPACE_CHAR = 32;

  /**
   * Grows by three spaces in setIndentation and shrinks by three in resetIndentation, so calls
   * must be paired per nesting level.
   */
  String mIndentStr = "";
  StringBuffer mBuffer = null;
  private OutputStreamWriter mFOS = null;
  private String mXMLFileName = null;

  /**
   * Collects '_'-prefixed values for the element being written until prologue of a child or
   * epilogue flushes them.
   */
  private DTAttrsHolder mDTAttrs = null;
  private static boolean mDefAttributes = false;
  private DTD mDTD = null;
  /**
   * Declaration of the element whose start tag was last opened by prologue; isDefaultValue reads
   * attribute defaults from it.
   */
  private ElementDecl mCurElemDecl = null;
  /**
   * Encoding named in the XML declaration; files use it unless mJdkEncoding is set.
   */
  private String mIanaEncoding = "ISO-8859-1"; //$NON-LS-1$
  private String mJdkEncoding = null;

  private DefinitionManager mDefMgr;

  /**
   * The DTD is fetched once from the definition manager; if that throws, mDTD stays null, and then
   * no element declarations are looked up and no value is treated as a default.
   */
  public XMLOutputStream(DefinitionManager xDefMgr)  { 
    mDefMgr = xDefMgr;
    if (mDTD == null) {
      try
      {
        mDTD = xDefMgr.getJboXMLDoc().getJboDTD();
      }
      catch (Exception ex)
      {
        mDTD = null;
      }
    }
  }

  /**
   * Opens the start tag but leaves it unclosed, so that the attribute writes from writeContents
   * land inside it; writeObject appends the closing " >".
   */
  public void prologue(DefPersistable defObj)
  {
    // If there's any pending DT attributes, dump them out with
    // the "parent" tag associated with them.
    if (mDTAttrs == null)
      mDTAttrs=new DTAttrsHolder();
    else
    {
      // Pending values here belong to the enclosing element, so they are flushed before the
      // child's tag begins, and a fresh holder is started for the child.
      mDTAttrs.writeToXML(this);
      mDTAttrs=new DTAttrsHolder();
    }
    // Only the last dot-separated segment is written as Name, so "pkg.Emp" becomes Name="Emp".
    String fullName = defObj.getFullName();
    if (fullName != null)
      fullName = stripParentName(fullName);
    String tagName = defObj.getXMLElementTag();
    if (mDTD != null)
      mCurElemDecl = mDTD.findElementDecl(tagName);
    mBuffer.append(mIndentStr).append("<").append(tagName); //$NON-LS-1$

    // Add new indentation level
    setIndentation();

    if (fullName != null && fullName.length() > 0)
      mBuffer.append(NEW_LINE).append(mIndentStr).append("Name=\"").append(fullName).append("\""); //$NON-LS-3$ //$NON-LS-1$ //$NON-LS-2$
  }

  /**
   * Flushes the pending '_' values and sets the holder to null, then closes the element at the
   * indentation of its start tag.
   */
  public void epilogue(DefPersistable defObj)
  {
    // Write out pending attributes
    if (mDTAttrs != null)
    {
      mDTAttrs.writeToXML(this);
      mDTAttrs = null;
    }

    // Cancel new indentation level
    resetIndentation();
    // resetIndentation above runs first so the closing tag lines up with its start tag.
    mBuffer.append(mIndentStr).append("</").append(defObj.getXMLElementTag());
    mBuffer.append(">").append(NEW_LINE); //$NON-LS-1$
  }

  /**
   * Objects that are not DefPersistable are ignored and count as success; a
   * DefPersistenceException from the object is turned into false.
   */
  public boolean writeObject(String xmlAttrName, Object defObj)
  {
    if (defObj instanceof DefPersistable)
    {
      try
      {
        ((DefPersistable) defObj).writeObject(this);
        return true;
      }
      catch (DefPersistenceException ex)
      {
        return false;
      }
    }
    return true;
  }

  public boolean writeTable(DefPersistable defObj, String dirTag, HashMap xvTable)
  {
    // Uses the default element name Property with attributes Name and Value.
    return writeTable(defObj, dirTag, "Property", "Name", "Value", xvTable); //$NON-LS-4$ //$NON-LS-3$ //$NON-LS-2$ //$NON-LS-1$
  }

  public boolean writeTable(DefPersistable defObj, String dirTag, Hashtable xvTable)
  {
    return writeTable(defObj, dirTag, "Property", "Name", "Value", JboEnvUtil.convertHashTableToHashMap(xvTable)); //$NON-LS-4$ //$NON-LS-3$ //$NON-LS-2$ //$NON-LS-1$
  }

  public boolean writeTable(DefPersistable defObj, String dirTag, String _PN, String _PM, String _PV, Hashtable xvTable)
  {
    return writeTable(defObj, dirTag, _PN, _PM, _PV, JboEnvUtil.convertHashTableToHashMap(xvTable)); 
  }

  // Write out the Name-Value table as one element per entry inside the dirTag element
  public boolean writeTable(
    DefPersistable defObj,
    String dirTag,
    String _PN,
    String _PM,
    String _PV, HashMap xvTable)
  {
    // A null or empty table writes nothing and still returns true. An entry is written as, for
    // example, <Property Name ="k" Value ="v" />, inside <dirTag>. Keys and values must be Strings
    // because of the casts, and they are escaped with checkSpecialChars, which leaves apostrophes
    // as they are; the attribute values are in double quotes.
    if (xvTable != null && xvTable.size() > 0) {
      mBuffer.append(mIndentStr).append("<").append(dirTag).append(">").append(NEW_LINE); //$NON-LS-3$ //$NON-LS-1$ //$NON-LS-2$
      setIndentation();
      Iterator keyEnum = xvTable.keySet().iterator();
      while (keyEnum.hasNext())
      {
        String key = (String) keyEnum.next();
        String name = checkSpecialChars(key);
        String value = (String) xvTable.get(key);
        value = checkSpecialChars(value);
        mBuffer.append(mIndentStr).append("<").append(_PN).append(" ");//$NON-LS-2$ //$NON-LS-1$
        mBuffer.append(_PM).append(" =\"").append(name).append("\" ");//$NON-LS-2$ //$NON-LS-1$
        mBuffer.append(_PV).append(" =\"").append(value).append("\" />");//$NON-LS-2$ //$NON-LS-1$
        mBuffer.append(NEW_LINE);
      }
      resetIndentation();
      mBuffer.append(mIndentStr).append("</").append(dirTag).append(">").append(NEW_LINE); //$NON-LS-3$ //$NON-LS-1$ //$NON-LS-2$
    }
    return true;
  }

  protected String checkSpecialChars(String str)
  {
    // '&' must be escaped first; otherwise the '&' that "&quot;", "&gt;" and "&lt;" bring in would
    // be escaped again, for example into "&amp;quot;".
    str = checkSpecialChar(str, '&', "&amp;"); //$NON-LS-1$
    str = checkSpecialChar(str, '"', "&quot;");//$NON-LS-1$
    str = checkSpecialChar(str, '>', "&gt;");  //$NON-LS-1$
    str = checkSpecialChar(str, '<', "&lt;");  //$NON-LS-1$
    return str;
  }

  /**
   * Replaces every lookFor with toReplaceWith, and returns str unchanged when it is absent.
   * StringTokenizer returns each delimiter as its own token, and each one is replaced. For example
   * "&x&" becomes "&amp;x&amp;".
   */
  protected String checkSpecialChar(String str, char lookFor, String toReplaceWith) {
    // Fast path: a string without the character is returned as the same instance.
    int firstChar = str.indexOf(lookFor);
    if (firstChar < 0) { return str; }

    StringBuffer newStr = new StringBuffer(str.length());

    StringTokenizer st = new StringTokenizer(str, ""+lookFor, true); //$NON-LS-1$

    while (st.hasMoreTokens()) {
      String tkn = st.nextToken();
      if (tkn.charAt(0) == lookFor) {
        newStr.append(toReplaceWith);
      } else {
        newStr.append(tkn);
      }
    }
    return newStr.toString();
  }

  /**
   * Returns false for a null key or value. The value is escaped in non-user mode, so a value of
   * 255 or more characters may get line breaks after spaces.
   */
  public boolean writeString(String key, String xvValue)
  {
    if (key == null || xvValue == null) { return false; }
    xvValue = createEscapes(xvValue, false);
    // Keys beginning with '_' are held for the pending DTAttrsHolder instead of becoming
    // attributes of the open tag.
    if (key.charAt(0) == '_')
    {
      mDTAttrs.insert(key, xvValue);
    }
    else
    {
      // Only write to XML if value is different from default value
      if(isDefaultValue(key,xvValue)) 
      {
        return true;
      }
      // Each attribute goes on its own line, indented one level deeper than its element's tag.
      mBuffer.append(NEW_LINE).append(mIndentStr).append(key).append(
        "=\"").append(xvValue).append("\""); //$NON-LS-3$ //$NON-LS-1$ //$NON-LS-2$
    }
    return true;
  }

  /**
   * Compares the escaped value with the DTD default of the attribute on the current element; with
   * no DTD, declaration or default, the value is always written.
   */
  private boolean isDefaultValue(String key, String xvValue) 
  {
        if(mDTD!=null&&mCurElemDecl!=null)
        {
          AttrDecl attrDecl=mCurElemDecl.findAttrDecl(key);
          if(attrDecl!=null)
          {
            String defaultValue=attrDecl.getDefaultValue();
            if(defaultValue!=null&&defaultValue.equals(xvValue))
               return true; 
          }
        }
        return false;
  }

  /**
   * Like writeString, but user mode keeps long values on one line, and the value is written even
   * when it equals the DTD default.
   */
  public boolean writeUserString(String key, String xvValue)
  {
    if (key == null || xvValue == null) { return false; }
    xvValue = createEscapes(xvValue, true);
    if (key.charAt(0) == '_')
      mDTAttrs.insert(key, xvValue);
    else
      mBuffer.append(NEW_LINE).append(mIndentStr).append(key).append("=\"").append(xvValue).append("\""); //$NON-LS-1$ //$NON-LS-2$ //$NON-LS-3$
    return true;
  }

  /**
   * Items that are DefPersistable are written by full name, null items as an empty Value, and
   * others by toString; every value is escaped in user mode.
   */
  public boolean writeStringArray(String dirTag, Iterator xvArray)
  {
    if (dirTag == null || xvArray == null) { return false; }
    // Names starting with '_' are held as pending design-time attributes
    if (dirTag.charAt(0) == '_')
    {
      mDTAttrs.insert(dirTag, xvArray);
    }
    else
    //The next tag is <AttrArray>
    {
      mBuffer.append(mIndentStr).append("<AttrArray Name=\"").append(dirTag).append("\">").append(NEW_LINE); //$NON-LS-1$ //$NON-LS-2$
      setIndentation();

      while (xvArray.hasNext())
      {
        String tagValue = "";
        Object xvChild = xvArray.next();
        if (xvChild instanceof DefPersistable)
          tagValue = ((DefPersistable) xvChild).getFullName();
        else
          if (xvChild != null)
            tagValue = xvChild.toString();

        mBuffer.append(mIndentStr).append("<Item Value=\"").append(createEscapes(tagValue, true)).append("\" />").append(NEW_LINE); //$NON-LS-1$ //$NON-LS-2$
      }

      resetIndentation();
      //The next tag is </AttrArray>
      mBuffer.append(mIndentStr).append("</AttrArray>").append(NEW_LINE); //$NON-LS-1$
    }
    return true;
  }

  /**
   * Enumeration form of the Iterator method above, with the same output and the same '_' handling.
   */
  public boolean writeStringArray(String dirTag, Enumeration xvArray)
  {
    if (dirTag == null || xvArray == null) { return false; }
    if (dirTag.charAt(0) == '_')
    {
      mDTAttrs.insert(dirTag, xvArray);
    }
    else
    {
      mBuffer.append(mIndentStr).append("<AttrArray Name=\"").append(dirTag).append("\">").append(NEW_LINE); //$NON-LS-1$ //$NON-LS-2$
      setIndentation();

      while (xvArray.hasMoreElements())
      {
        String tagValue = "";
        Object xvChild = xvArray.nextElement();
        if (xvChild instanceof DefPersistable)
          tagValue = ((DefPersistable) xvChild).getFullName();
        else
          if (xvChild != null)
            tagValue = xvChild.toString();

        mBuffer.append(mIndentStr).append("<Item Value=\"").append(createEscapes(tagValue, true)).append("\" />").append(NEW_LINE); //$NON-LS-1$ //$NON-LS-2$
      }

      resetIndentation();
      //The next tag is </AttrArray>
      mBuffer.append(mIndentStr).append("</AttrArray>").append(NEW_LINE); //$NON-LS-1$
    }
    return true;
  }

  public boolean writeInt(String key, int xvValue)
  {
    // Each numeric or boolean writer formats its value with String.valueOf and goes through
    // writeString, so DTD default suppression applies to all of them.
    return writeString(key, String.valueOf(xvValue));
  }

  public boolean writeShort(String key, short xvValue)
  {
    return writeString(key, String.valueOf(xvValue));
  }

  public boolean writeLong(String key, long xvValue)
  {
    return writeString(key, String.valueOf(xvValue));
  }

  public boolean writeFloat(String key, float xvValue)
  {
    return writeString(key, String.valueOf(xvValue));
  }

  public boolean writeDouble(String key, double xvValue)
  {
    return writeString(key, String.valueOf(xvValue));
  }

  public boolean writeBoolean(String key, boolean xvValue)
  {
    return writeString(key, String.valueOf(xvValue));
  }

  public boolean writeByte(String key, byte xvValue)
  {
    return writeString(key, String.valueOf(xvValue));
  }

  public boolean writeChar(String key, char xvValue)
  {
    return true;
  }
  /**
   * Opens a file connection for writing and starts a new buffer
   * with the XML file header.
   * @param xmlFileName name of the XML file
   * @param xmlTreeName name of the XML document tree
   * @throws DefPersistenceException if an error occurs during setup
   */
  public void openConnection(String xmlFileName, String xmlTreeName) throws DefPersistenceException
  {
    try
    {
      // Establish new connection.
      mXMLFileName = xmlFileName;
     
      // The writer creates or truncates the file now, but the content reaches it only at
      // closeConnection.
      mFOS=new OutputStreamWriter(new FileOutputStream(xmlFileName), getWriteEncoding());
      // A new buffer is started on each open, and whatever an earlier buffer held is dropped.
      mBuffer=new StringBuffer(1024);
      // If connection succes then call writeFileHeader
      writeFileHeader(xmlTreeName);
    }
    catch (IOException ex)
    {
      throw new DefPersistenceException(ex);
    }
  }

  /**
   * Throws error 25307 when no file stream is open. Only a non-empty buffer is written; after
   * openConnection the header makes it non-empty. The stream is then closed and cleared, so
   * isConnectionOpen reports false afterwards.
   */
  public void closeConnection() throws DefPersistenceException 
  {
    try
    {
      // assert that connection exists.
      if (!isConnectionOpen())
      {
        throw new DefPersistenceException(CSMessageBundle.class, "25307", null);
      }

      // Now close it if it exists.
      if (mBuffer.length() > 0)
      {
        mFOS.write(mBuffer.toString());
        mFOS.flush();
        mFOS.close();
        mFOS=null;
      }
    }
    catch (IOException ex) 
    {
      throw new DefPersistenceException(ex);
    }
  }

  public boolean isConnectionOpen()
  {
    if(mFOS==null)
    { return false; }
    else
    {
      return true;
    }
  }
  public Object getConnection()
  {
    return mFOS;
  }
  /**
   * closeConnection writes the buffer to mXMLFileName, then openConnection starts a new stream on
   * the same file and a new buffer with the fixed root name JboPackage.
   */
  public void commit() throws DefPersistenceException
  {
    if(isConnectionOpen())
    {
      closeConnection();
      openConnection(mXMLFileName,"JboPackage");
    }
    else 
    {
      throw new DefPersistenceException(CSMessageBundle.class, "25307", null);
    }
  }

  /**
   * Drops the buffered content without writing it, by reopening on the same file with a fresh
   * header buffer.
   */
  public void rollback() throws DefPersistenceException
  {
    if(isConnectionOpen())
    {
      openConnection(mXMLFileName,"JboPackage");
    }
    else 
    {
      throw new DefPersistenceException(CSMessageBundle.class, "25307", null);
    }
  }

  public void setIndentation()
  {
    mIndentStr += "   ";
  }

  public void resetIndentation()
  {
    // Removes one three-space level; at zero indentation it leaves the string empty, so an extra
    // reset does nothing. For example, six spaces become three and three become empty.
    int si = mIndentStr.length();
    if (si > 3)
      mIndentStr = mIndentStr.substring(0, si - 3);
    else
      if (si == 3) mIndentStr = "";
   
  }

  private boolean mDoneTrace = false;
  public void writeFileHeader(String xvJboDoc) throws DefPersistenceException
  {
    // The declaration names mIanaEncoding, the DOCTYPE uses the given root name, and its system
    // identifier comes from DTDVersion. A blank line follows.
    mBuffer.append("<?xml version=\"1.0\" encoding='").append(getIanaEncoding()).append(
    "'?>").append(NEW_LINE).append(
    "<!DOCTYPE ").append(xvJboDoc).append(
    " SYSTEM \"").append(
    DTDVersion.getLatestXMLVersion(mDefMgr)).append(
    "\">").append(NEW_LINE).append(
    NEW_LINE);
    if (!mDoneTrace)
    {
      String contents = mBuffer.toString();
      mDoneTrace = true;
    }    
  }
  
  /**
   * Exceptions from writeContents propagate. Exceptions from writeChildren are printed and
   * swallowed, so epilogue still closes the element and the output remains well nested.
   */
  public void writeObject(DefPersistable defObj) throws DefPersistenceException
  {
    prologue(defObj);
    defObj.writeContents(this);
    mBuffer.append(" >").append(NEW_LINE); //$NON-LS-1$
    try
    {
      defObj.writeChildren(this);
    }
    catch (Exception ex)
    {
      System.out.println("ERROR: "+ ex.toString() +
        " occurred while writing children of "+ defObj.getClass().getName() + " " + defObj.getFullName());
    }
    epilogue(defObj);
  }
  // Writes the user string unescaped inside a CDATA section of an objType element
  public void writeUserObject(String objType, String userStr) throws DefPersistenceException
  {
    mBuffer.append(mIndentStr).append("<").append(objType).append("><![CDATA["); //$NON-LS-2$ //$NON-LS-1$
    mBuffer.append(NEW_LINE);
    mBuffer.append(userStr);
    mBuffer.append(NEW_LINE).append(mIndentStr).append("]]></").append(objType);
    mBuffer.append(">").append(NEW_LINE); //$NON-LS-1$
  }

  /**
   * Null or empty comments are skipped. One trailing newline is removed, so "note\n" becomes
   * <!--note-->, followed by a blank line.
   */
  public void writeComment(String comment) throws DefPersistenceException
  {
    if(comment!=null && comment.length()>0)
    {
      int ind = comment.lastIndexOf('\n');
      if(ind == comment.length()-1)
        comment = comment.substring(0, ind);
      mBuffer.append(mIndentStr).append("<!--").append(comment).append("-->").append(NEW_LINE).append(NEW_LINE);
    }
  }

  /**
   * Returns the text after the last dot, or the input unchanged when it has no dot; "a.b.C" gives
   * "C".
   */
  private String stripParentName(String pathFromParent)
  {
    int dot = pathFromParent.lastIndexOf('.');
    if (dot == -1) { return pathFromParent; }

    return pathFromParent.substring(dot + 1);
  }
  /**
   * Writes the whole buffer in the encoding the header declares. The buffer is left as is, so this
   * can be called repeatedly.
   */
  public void saveAs(String fileName) throws DefPersistenceException {
    try
    {
      Writer fos = new OutputStreamWriter(new FileOutputStream(fileName), getWriteEncoding());
      String debug=mBuffer.toString();
      fos.write(debug);
      fos.flush();
      fos.close();      
    }
    catch(IOException iotype)
    {
      throw new DefPersistenceException(iotype);
    }
  }
  /**
   * Writes a copy without DesignTime sections; mBuffer itself is not changed.
   */
  public void saveAsRunTimeXML(String fileName) throws DefPersistenceException {
    try
    {
      Writer fos = new OutputStreamWriter(new FileOutputStream(fileName), getWriteEncoding());
      StringBuffer strB=removeDesignTime(mBuffer);
      fos.write(strB.toString());
      fos.flush();
      fos.close();
    }
    catch(IOException iotype)
    {
      throw new DefPersistenceException(iotype);
    }
  }

  /**
   * Splits on spaces, tabs, CR and LF, and keeps the separators as tokens so spacing is preserved.
   * A section is found only when <DesignTime> and </DesignTime> each stand as a whole token, in
   * any letter case. Everything from the opening token through the closing one is left out,
   * including the whitespace inside. The continue skips the closing tag itself.
   */
  public static StringBuffer removeDesignTime(StringBuffer str) 
  {
      StringTokenizer strTokenizer = new StringTokenizer(str.toString()," \t\r\n",true);
      StringBuffer strBuffer =new StringBuffer(str.length());      
      String msgString=null;
      boolean insideDT=false;
      while(strTokenizer.hasMoreTokens())
      {
        msgString = strTokenizer.nextToken();
        if(msgString.equalsIgnoreCase("<DesignTime>"))
        {
          insideDT=true;
        }
        else if(msgString.equalsIgnoreCase("</DesignTime>"))
        {
          insideDT=false;
          continue;
        }
        if(!insideDT)
        {
          strBuffer.append(msgString);                
        }
      }
      return strBuffer;
    }
  
  
  /**
   * The header declares mIanaEncoding, and this writer uses mJdkEncoding or else mIanaEncoding,
   * so a set mJdkEncoding has to name the same charset. The stream is flushed but not closed.
   */
  public void saveToOutputStream(OutputStream oos) throws DefPersistenceException {
    try
    {
      OutputStreamWriter writer=null;
      if(mJdkEncoding!=null)
      {
         // The text is encoded with the JDK encoding when one is set, otherwise with the IANA name
         // the header declares.
         writer = new OutputStreamWriter(oos,mJdkEncoding);
      }
      else
      {
        writer = new OutputStreamWriter(oos, mIanaEncoding);
      }
      writer.write(mBuffer.toString());      
      writer.flush();
    }
    catch(IOException iotype)
    {
      throw new DefPersistenceException(iotype);
    }
  }
  
  /**
   * Buffer-only form: no file stream is opened, so isConnectionOpen stays false, and the content
   * leaves only through saveAs, saveAsRunTimeXML or saveToOutputStream.
   */
  public void openConnection(String xmlDocTree) throws DefPersistenceException 
  {
    try 
    {
      mBuffer=new StringBuffer(1024);
      // If connection succes then call writeFileHeader
      writeFileHeader(xmlDocTree);
    } 
    catch (Exception ex) 
    {
      throw new DefPersistenceException(ex);
    }
  }
  
  /**
   * Rejoins space-separated words with one leading space each, so runs of spaces collapse and the
   * result begins with a space. count adds only word lengths; once it passes 60, a line separator
   * goes before that word and count restarts at zero, without including the word just moved.
   */
  public String breakStr(String str) 
  {
      StringTokenizer st = new StringTokenizer(str, " "); //$NON-LS-1$
      int count = 0;
      StringBuffer valueStr = new StringBuffer(str.length());
      while(st.hasMoreTokens())
      {
        String token = st.nextToken();
        count += token.length();
        if (count > MAX_STRING_LINE)
        {
            valueStr.append(NEW_LINE);
            count = 0;
        }
        valueStr.append(" ").append(token); //$NON-LS-2$ //$NON-LS-1$
      }
      return valueStr.toString();
  }
  
  /**
   * Each markup character becomes a numeric reference; for example, a<b becomes a&#60;b. In
   * non-user mode, strings of 255 or more characters get a line separator after a space once more
   * than 60 input characters have passed since the last break. An escaped character counts as one.
   */
  protected static String createEscapes(String str, boolean userStr)
  {
    int size;
    int count = 0;
    boolean breakLongStr = false;

    size = str.length();
    if (size >= MAX_CONT_STRING_SIZE) //$NON-LS-1$
      breakLongStr = true;
    StringBuffer valString = new StringBuffer(size + MAX_CONT_STRING_SIZE);
    for (int i = 0; i < size; i++)
    {
      count++;
      int ch = (int) str.charAt(i);
      switch (ch)
      {

        case LT:
          valString.append(LT_STR);
          break;

        case GT:
          valString.append(GT_STR);
          break;

        case AMP :
          valString.append(AMP_STR);
          break;

        case APOS :
          valString.append(APOS_STR);
          break;

        case QUOT :
          valString.append(QUOT_STR);
          break;                                                                

        case SPACE_CHAR :
        {
          valString.append(SPACE_STR);
          //break long strings only when the string is not a user string
          if (breakLongStr == true && !userStr )
          {
              if (count > MAX_STRING_LINE)
              {
                 valString.append(NEW_LINE);
                 count = 0;
              }
          }
          break;
        }  

        default :
          valString.append((char) ch);
      }
    }
    return valString.toString();
  }

  public static URL createURL(String filenameStr) throws IOException 
  {
          URL url = null;

          try{
            String fileNameAbsPath = (new File(filenameStr)).getAbsolutePath();
            // If the file separator is different from "/", replace it with "/"
            if((System.getProperty("file.separator")).length()==1)      //$NON-LS-1$  
            {
                    String fileSepStr=System.getProperty("file.separator"); //$NON-LS-1$  
                    char fileSeperator=fileSepStr.charAt(0);
                    if (fileSeperator!='/')
                             fileNameAbsPath=fileNameAbsPath.replace(fileSeperator,'/');

                    if(fileNameAbsPath.charAt(0)!='/')
                          fileNameAbsPath='/'+fileNameAbsPath;
            }
            String urlString = "file://"+fileNameAbsPath;//$NON-LS-1$

            url = new URL(urlString);

          }
            catch(MalformedURLException malExc)
            {
                    System.out.println("Cannot create url for: " + filenameStr);
                    malExc.printStackTrace();
            }
          Diagnostic.println("URL for XML file is: '" + url + "'"); //$NON-LS-1$
          return url;
      } 

  /**
   * The text is encoded with the Writer's own charset, which may differ from the encoding the
   * header declares. The writer is flushed but not closed.
   */
  public void saveToOutputStream(Writer misc) throws DefPersistenceException {
    try
    {
            misc.write(mBuffer.toString());
    	    misc.flush();
    }

    catch(IOException iotype){
      throw new DefPersistenceException(iotype); 
    }
}

    public String getIanaEncoding() 
    {
        return mIanaEncoding;
    }

    public void setIanaEncoding(String ianaEnc) 
    {
        this.mIanaEncoding = ianaEnc;
    }

    public String getJdkEncoding() 
    {
        return mJdkEncoding;
    }

    public void setJdkEncoding(String jdkEnc) 
    {
        this.mJdkEncoding = jdkEnc;
    }

    /** The charset of the written files: mJdkEncoding when set, else the header's one. */
    private String getWriteEncoding()
    {
        return (mJdkEncoding != null) ? mJdkEncoding : mIanaEncoding;
    }

	/**
	 * Returns a copy of the current buffer contents; later writes do not change it.
	 */
	public char[] toCharArray() {
		return mBuffer.toString().toCharArray();
	}
}
