/*
 * Base class for file-based storage adapters that read persisted objects stored as XML with a
 * StateAgent root element. init copies environment settings, the locale and the error handler into
 * instance state that later calls rely on. Methods for entry lists, users, privileges and
 * transactions throw BIOperationNotSupportedException. Subclasses supply entry navigation and
 * readers. This class parses those readers with shared SAX and DOM parsers to get StateAgent
 * attributes, extensible attributes found by XPath, dependents that reference a given object, and
 * named children. checkMatchingAttributes combines these pieces to decide whether one entry
 * satisfies a search.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BIUtilities;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.SearchableAttribute;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameClassPairImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.persistence.storagemanager.bi.filemapping.resource.FileAdapterBundle;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.AttributeValue;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

abstract class AbstractFileAdapter
{

  protected final static String m_sep = System.getProperty("file.separator");

  protected String m_user;
  protected String m_password;
  protected String m_principal;
  /**
   * Storage manager passed to m_import when a shortcut's target is looked up by id.
   */
  protected StorageManager m_sm;

  /**
   * Resolves shortcut targets by object id in checkMatchingAttributes.
   */
  protected Import m_import = new Import();
  /**
   * Receives the application name in init, including the "null" placeholder.
   */
  protected Export m_export = new Export();

  /**
   * Set by init to the handler found in the global environment, or to a new DefaultErrorHandler.
   * checkMatchingExtensibleAttributes reports XSL failures to it.
   */
  protected ErrorHandler m_eh;

  /**
   * Application whose App element under AppAttrs is read for this-application extensible
   * attributes.
   */
  protected String m_appName;

  /**
   * Private copy of the environment made in init. getEnvironment hands out a further copy, so
   * adding or removing keys on the returned table does not reach this one.
   */
  protected Hashtable m_env;

  /**
   * Stays false unless the environment maps track_obj_last_accessed to a Boolean.
   */
  protected boolean m_trackLastLoaded = false;

  /**
   * Only stores the storage manager; the locale, error handler and environment stay unset until
   * init runs.
   */
  public AbstractFileAdapter(StorageManager sm )
  {
        m_sm = sm;
  }

  /**
   * Must run before most other methods: it sets the locale used by every exception this class
   * builds and the error handler that extensible attribute matching reports to. The environment is
   * cloned after the keys are read, so later changes to the caller's table do not reach m_env.
   */
  public void init(Hashtable env) throws NamingException
  {
      m_user = (String)env.get("user_name");
      m_password = (String)env.get("password");
      m_principal = (String)env.get("java.naming.security.principal");
      m_appName = (String)env.get("app_name");
      // A value of any other type, such as the String "true", leaves the flag false.
      if (env.containsKey("track_obj_last_accessed") &&
          env.get("track_obj_last_accessed") instanceof Boolean) {
          m_trackLastLoaded = ((Boolean)env.get("track_obj_last_accessed")).booleanValue();
      }
      m_env = (Hashtable)env.clone();

      // a missing application name is stored as the "null" string
      if (m_appName == null)
      {
        m_appName = "null";
      }

      m_export.setApplicationName(m_appName);

      // The locale helper and error handler come through PSRUtilities.getFromGlobalEnv rather than
      // a plain get, and each falls back to a default when absent.
      LocaleHelper localeHelper = (LocaleHelper)PSRUtilities.getFromGlobalEnv(env, "locale_helper");
      ErrorHandler eh = (ErrorHandler)PSRUtilities.getFromGlobalEnv(env, "persistence_errorhandler");

        if (localeHelper != null)
        {
          setLocale(localeHelper.getLocale());
        } else
        {
          setLocale(Locale.getDefault());
        }

        if (eh != null)
        {
          m_eh = eh;
        } else
        {
          m_eh = new DefaultErrorHandler();
        }
  }

  /**
   * This method and the six after it always throw BIOperationNotSupportedException, built with the
   * current locale, which is null until init has run.
   */
  public boolean addEntries( BIStorageManagerID id, Vector addEntries, boolean move, boolean copy) throws NamingException
  {
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800",
                null, m_locale, null);
  }

  public boolean removeEntries( BIStorageManagerID id, Vector removeIDs, boolean destroy, boolean delete)
        throws NamingException
  {
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800",
                null, m_locale, null);
  }

  public boolean setEntries( BIStorageManagerID id, Vector changedEntries, boolean clearOld, boolean destroy) throws NamingException
  {
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800",
                null, m_locale, null);
  }


  public boolean checkUserPrivilege( BIStorageManagerID id, User user, Privilege priv ) throws NamingException
  {
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800",
                null, m_locale, null);
  }

  public Vector entries( BIStorageManagerID id ) throws NamingException
  {
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800",
                null, m_locale, null);
  }

  public Vector getAllUsers( )  throws NamingException
  {
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800",
                null, m_locale, null);
  }

  public Privilege getUserPrivilege( BIStorageManagerID id, User user) throws NamingException
  {
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800",
                null, m_locale, null);
  }

  /**
   * listDependentsHelper calls this for each entry it visits, before isDir, getInputStreamReader,
   * getEntryName and getChildEntries; the last three take no entry argument.
   */
  abstract protected void setEntry(Object object) throws NamingException;

  abstract protected boolean isDir(Object object);

  abstract protected boolean isValidName(Object object);

  /**********************************************************************/

  private Locale m_locale;

  public void setLocale(Locale locale)
  {m_locale = locale;}

  public Locale getLocale()
  {return m_locale;}

  /**********************************************************************/
  abstract protected InputStreamReader getInputStreamReader() throws IOException;

  /**
   * Name of the current entry; listDependentsHelper turns it into a result name with fixFileName.
   */
  abstract protected String getEntryName();

  /**
   * listDependentsHelper treats a null result as a directory with nothing to visit, and passes
   * each element through processChild before recursing.
   */
  abstract protected Object[] getChildEntries();

  abstract protected Object processChild(Object child);

  /**
   * The String overload takes a path from getNativeFullPathName; the other resolves a child object
   * under an id. getDocumentNode closes whichever reader it is given.
   */
  abstract protected Reader getReader(String fullpath) throws IOException;
  abstract protected Reader getReader(BIStorageManagerID id, Object child) throws IOException;

  /**
   * The String overload maps a path, such as a shortcut target's obj_fullpath_name, to the native
   * path handed to getReader(String).
   */
  abstract protected String getNativeFullPathName(BIStorageManagerID id, Object child);
  abstract protected String getNativeFullPathName(String child);

  /**
   * checkMatchingAttributes uses this to fill obj_fullpath_name when a search asks for that
   * attribute by name.
   */
  abstract protected String getFullPathName(BIStorageManagerID id, Object ref);

  /**********************************************************************/
  protected String fixFileName(String name)
  {
    // Strips a trailing lowercase ".xml": "report.xml" becomes "report". "a.XML" and a bare ".xml"
    // (length 4, caught by this check) come back unchanged.
    if (name.length() <= 4)
    {
        return name;
    }

    if ( name.substring(name.length()-4, name.length()).equals(".xml"))
    {
        return name.substring(0, name.length()-4);
    } else
    {
        return name;
    }
  }

  /**********************************************************************/
  private static final boolean s_useParser = true;
  /**
   * Single SAX parser shared by getAttributes, getAssociations and parseHelper; each of them
   * installs its own document handler before parsing.
   */
  private Parser m_parser;
  /**
   * Reused by getDocumentNode; getDocument returns the result of the latest parse.
   */
  private DOMParser m_domParser;

  /**
   * AttributesHandler created on first use and kept across getAttributes calls.
   */
  private HandlerBase m_handler;
  /**
   * Reads only the attributes of the first StateAgent element and converts the known ones:
   * user_visible to Boolean, version to Integer, and the three time_date fields to Date via
   * getDate. Every other attribute stays a String. With no StateAgent element the result is empty,
   * and a non-numeric version makes new Integer throw NumberFormatException.
   */
  protected Attributes getAttributes( Reader reader) throws IOException
  {
     BufferedReader breader = new BufferedReader( reader);

     BasicAttributes attrs = new BasicAttributes();

     if (m_handler == null)
        m_handler = new AttributesHandler();

    try
    {
      if (m_parser == null)
      {
         if (s_useParser)
         {
           m_parser = new SAXParser();
         }
      }
      // The cast relies on m_parser being the SAXParser created here or by the other parsing
      // methods.
      SAXParser p = (SAXParser) m_parser;
      p.setPreserveWhitespace(false);
      m_parser.setDocumentHandler(m_handler);
      // AttributesHandler ends this parse with a SAXException once it has the first StateAgent, so
      // the empty catch below is the normal way out, not only an error path.
      m_parser.parse(new InputSource(breader));

    } catch (SAXException saex)
    {
    }
    finally
    {
        // The caller's reader is closed here, so it cannot be read again after this call.
        reader.close();
    }

    /* output attributes */
    AttributeList attrList = ((AttributesHandler) m_handler).getAttributeList( );
    if (attrList != null)
    {
        int length = attrList.getLength();

        for (int i=0; i< length; i++)
        {
           String name = attrList.getName(i);
           String value = attrList.getValue(i);
           Object parsedObject=null;

           if (name.equals("user_visible"))
           {
             parsedObject = new Boolean(value);
           }
           else if (name.equals("version"))
           {
             parsedObject = new Integer(value);
           }
           else if (name.equals("time_date_created"))
           {
             // getDate yields null for text it cannot parse, so the attribute is then stored with
             // a null value.
             parsedObject = (Object)getDate(value);
           }
           else if (name.equals("time_date_modified"))
           {
             parsedObject = (Object)getDate(value);
           }
           else if (name.equals("time_date_last_accessed")) {
               parsedObject = (Object)getDate(value);
           }
           else
           {
             parsedObject = value;
           }
           attrs.put(name,parsedObject);
        }
    }

    return attrs;
  }

  /**********************************************************************/
  protected XMLDocument getDocumentNode(Reader reader) throws NamingException, IOException
  {
     // Any parse failure, including malformed XML, is rethrown as BINamingException with the cause
     // attached. An IOException can still escape from closing the reader.
     if (m_domParser == null)
         m_domParser = new DOMParser();

    try {
        m_domParser.setPreserveWhitespace(false);
        m_domParser.retainCDATASection(true);
        m_domParser.parse(reader);
    }
    catch (Exception e)
    {
         throw new BINamingException(FileAdapterBundle.class, "14822",
                 null, getLocale(), e);
    }
    finally
    {
        reader.close();
    }
    return m_domParser.getDocument();
  }

  /**
   * Moves every SearchableAttribute out of the given set into the returned vector, leaving the
   * caller's Attributes with only the plain ones. Example: {object_name, color (searchable)}
   * leaves {object_name} and returns [color].
   */
  protected Vector filterExtensibleAttributes(Attributes attributes)
  {
    Vector extAttrs = new Vector(attributes.size());
    NamingEnumeration attrEnum = attributes.getAll();

    while( attrEnum.hasMoreElements())
    {
       Attribute attr = (Attribute)attrEnum.nextElement();
       if (attr instanceof SearchableAttribute)
       {
         extAttrs.addElement(attr);
         attributes.remove(attr.getID());
       }
    }

    return extAttrs;
  }

  /**
   * Every search attribute must match (AND), each through at least one shared value (OR). Each is
   * looked up with scope + "/" + id, which getExtensibleAttribute reads either as an extensible_*
   * prefix or as an application name. Example: scope "extensible_component_attributes", id
   * "color", values {red, blue}; a document whose CompAttrs has color=Blue matches only when the
   * search is case-insensitive.
   */
  protected boolean checkMatchingExtensibleAttributes(XMLDocument document, Vector extAttrs, BISearchControls searchControls) throws NamingException
  {
       // Without search controls, string comparison is case-sensitive.
       boolean caseSensitive = true;
    if (searchControls != null)
      caseSensitive = searchControls.isCaseSensitive();
    for (int i=0; i< extAttrs.size(); i++)
    {
      SearchableAttribute attr = (SearchableAttribute)extAttrs.elementAt(i);
      String id = attr.getID();
      AttributeValue[] values = attr.getValues();
      String scope = attr.getScope();
      String fullPath = (scope+"/"+id);
      Attribute searchAttr = null;
      NamingEnumeration allVals = null;

      try {
          searchAttr = getExtensibleAttribute(document, fullPath, searchControls);
          if (searchAttr != null)
            allVals = searchAttr.getAll();
      } catch (XSLException ex)
      {
          // An XPath failure is reported to the error handler and then treated like a missing
          // attribute, which makes the whole check false.
          m_eh.error(ex, getClass().getName(), "checkMatchingExtensibleAttributes");
          searchAttr = null;
      }

      // A document without the attribute, or a search attribute without values, fails the whole
      // match at once.
      if (allVals == null || values == null)
          return false;

      boolean found = false;

      while( allVals.hasMoreElements())
      {
           Object value = allVals.nextElement();
           for (int j=0; j< values.length; j++)
           {
              Object tempObj = values[j].getValue();
              // Strings go through BIUtilities.equals so the case rule applies. Other types, such
              // as Dates and numbers built by createAttributeValue, must be equal objects.
              if (value instanceof String && tempObj instanceof String) {
                  if (BIUtilities.equals((String)value, (String) tempObj, caseSensitive)) {
                      found = true;
                      break;
                  }
              } else if (value != null && value.equals(tempObj))
              {
                 found = true;
                 break;
              }
           }

           if (found)
             break;
      }

      if (!found)
          return false;
    }

    return true;
  }

  /**
   * Decodes attrId into what to read. "extensible_attributes" reads all applications' attributes
   * plus the component attributes. "extensible_all_applications_attributes" reads every App. The
   * this-application and component prefixes read all Attr elements of the current App or of
   * CompAttrs; with "/name" appended they read one named attribute. Any other "app/name" reads one
   * attribute of that application. Returns null for an id without '/', for "app/a/b", or when
   * nothing is found.
   */
  protected Attribute getExtensibleAttribute(XMLDocument document, String attrId, BISearchControls searchControls) throws XSLException
  {
      boolean lookForApplication = false;
      boolean lookForComponent = false;
      boolean lookForAllAttributes = false;
      boolean lookForAllApplications = false;
      String objName = null;
      String curAppName = m_appName;
      boolean includeUnnamedObjects = false;
      if (searchControls != null) {
          includeUnnamedObjects = searchControls.isIncludeUnnamedObjects();
      }

      if (attrId.equals("extensible_attributes")) {
          lookForApplication = true;
          lookForComponent = true;
          lookForAllAttributes = true;
          lookForAllApplications = true;
      } else if (attrId.startsWith("extensible_all_applications_attributes")) {
          lookForApplication = true;
          lookForAllApplications = true;
      } else if (attrId.startsWith("extensible_this_application_attributes")) {
          lookForApplication = true;
          curAppName = m_appName;
          if ( attrId.equals("extensible_this_application_attributes")) {
              lookForAllAttributes = true;
          } else {
              // Skips the prefix and its separator: "extensible_this_application_attributes/color"
              // gives objName "color".
              objName = attrId.substring("extensible_this_application_attributes".length()+1);
          }
      } else if (attrId.startsWith("extensible_component_attributes")) {
          lookForComponent = true;
          if ( attrId.equals("extensible_component_attributes")) {
              lookForAllAttributes = true;
          } else {
              objName = attrId.substring("extensible_component_attributes".length()+1);
          }
      } else {
          int idx = attrId.indexOf('/');
          if (idx == -1)
            return null;
          // "application/attribute" form
          lookForApplication = true;
          // "sales/region" gives curAppName "sales" and objName "region"; "sales/a/b" is rejected
          // below because a second '/' remains.
          curAppName = attrId.substring(0, idx);
          objName = attrId.substring(idx+1);
          if ((objName.indexOf('/')) != -1)
            return null;
      }

      Attribute retVal = null, appVal = null, compVal = null;
      String startPath = "";
      // when unnamed objects are included, nested StateAgents are searched as well
      if (includeUnnamedObjects) {
          startPath = "//StateAgent/";
      } else {
          startPath = "/StateAgent/";
      }

      if (lookForApplication) {
          String appPath = startPath + "BIExtAttrs/AppAttrs";
          if (lookForAllApplications) {
              // all processing
              NodeList apps = null;
              // Each App becomes a BasicAttributes of its Attr elements, stored under the App's
              // name, so the result nests application name, then attribute name, then values.
              apps = document.selectNodes(appPath+"/App");
              if (apps != null && apps.getLength() > 0)
              {
                  BasicAttributes allAppAttrs = new BasicAttributes();
                  for (int i=0; i<apps.getLength(); i++) {
                      XMLElement app = (XMLElement)apps.item(i);
                      NodeList attrs = app.getChildrenByTagName("Attr");
                      BasicAttributes appAttrs = new BasicAttributes();
                      for (int j=0; j<attrs.getLength(); j++) {
                          XMLElement attr = (XMLElement) attrs.item(j);
                          // Only an isnull value of exactly "false" parses the value; any other
                          // isnull value stores a null under the name.
                          if (attr.getAttribute("isnull").equals("false")) {
                              populateAttributes(appAttrs, attr.getAttribute("name"),
                                                 createAttributeValue( attr.getAttribute("type"),
                                                                      attr.getAttribute("value") ) );
                          } else {
                              populateAttributes(appAttrs, attr.getAttribute("name"), null);
                          }
                      }
                      allAppAttrs.put(app.getAttribute("name"), appAttrs);
                  }
                  appVal = new BasicAttribute("extensible_all_applications_attributes", allAppAttrs);
              }
          } else {
              // With curAppName "sales" and objName "region", the single-attribute query below
              // becomes /StateAgent/BIExtAttrs/AppAttrs/App[@name="sales"]/Attr[@name="region"].
              appPath += "/App[@name=\""+curAppName+"\"]";
              if (lookForAllAttributes) {
                  NodeList attrs = null;
                  attrs = document.selectNodes(appPath+"/Attr");

                  if (attrs != null && attrs.getLength() > 0)
                  {
                      BasicAttributes allAppAttrs = new BasicAttributes();
                      for (int i=0; i<attrs.getLength(); i++) {
                          XMLElement attr = (XMLElement) attrs.item(i);
                          if (attr.getAttribute("isnull").equals("false")) {
                              populateAttributes(allAppAttrs, attr.getAttribute("name"),
                                                 createAttributeValue( attr.getAttribute("type"),
                                                                      attr.getAttribute("value") ) );
                          } else {
                              populateAttributes(allAppAttrs, attr.getAttribute("name"), null);
                          }
                      }
                      appVal = new BasicAttribute("extensible_this_application_attributes", allAppAttrs);
                  }
              } else {
                  XMLElement attr = null;
                  NodeList attrs = null;
                  attrs = document.selectNodes(appPath+"/Attr[@name=\""+objName+"\"]");
                  if (attrs != null && attrs.getLength() > 0)
                  {
                      // Several Attr elements with the same name become values of one attribute
                      // named objName, in document order.
                      appVal = new BasicAttribute(objName);
                      for (int i=0; i< attrs.getLength(); i++)
                      {
                          attr = (XMLElement) attrs.item(i);
                          if (attr != null) {
                              if (attr.getAttribute("isnull").equals("false")) {
                                  appVal.add(createAttributeValue( attr.getAttribute("type"), attr.getAttribute("value")));
                              } else {
                                  appVal.add(null);
                              }
                          }
                      }
                  }
              }
          }
      }
      if (includeUnnamedObjects) {
          startPath = "//StateAgent/";
      } else {
          startPath = "/StateAgent/";
      }
      if (lookForComponent) {
          String compPath = startPath + "BIExtAttrs/CompAttrs";
          if (lookForAllAttributes) {
              NodeList attrs = null;
              attrs = document.selectNodes(compPath+"/Attr");
              if (attrs != null && attrs.getLength() > 0)
              {
                  BasicAttributes allCompAttrs = new BasicAttributes();
                  for (int i=0; i<attrs.getLength(); i++)
                  {
                      XMLElement attr = (XMLElement) attrs.item(i);
                      if (attr.getAttribute("isnull").equals("false")) {
                          populateAttributes(allCompAttrs, attr.getAttribute("name"),
                                             createAttributeValue( attr.getAttribute("type"),
                                                                  attr.getAttribute("value") ) );
                      } else {
                          populateAttributes(allCompAttrs, attr.getAttribute("name"), null);
                      }
                  }
                  compVal = new BasicAttribute("extensible_component_attributes", allCompAttrs);
              }
          } else {
              XMLElement attr = null;
              NodeList attrs = null;
              attrs = document.selectNodes(compPath+"/Attr[@name=\""+objName+"\"]");
              if (attrs != null && attrs.getLength() > 0)
              {
                  compVal = new BasicAttribute(objName);
                  for (int i=0; i< attrs.getLength(); i++)
                  {
                      attr = (XMLElement) attrs.item(i);
                      if (attr.getAttribute("isnull").equals("false")) {
                          compVal.add(createAttributeValue( attr.getAttribute("type"), attr.getAttribute("value")));
                      } else {
                          compVal.add(null);
                      }
                  }
              }
          }
      }
      // For "extensible_attributes", both parts are wrapped in one attribute whose single value is
      // a BasicAttributes holding whichever of appVal and compVal exists. The result is null only
      // when neither was found.
      if (lookForApplication && lookForComponent) {
          if (appVal == null && compVal == null) {
              return null;
          }
          BasicAttributes refVal = new BasicAttributes();
          if (appVal != null) {
              refVal.put(appVal);
          }
          if (compVal != null) {
              refVal.put(compVal);
          }
          retVal = new BasicAttribute("extensible_attributes", refVal);
      } else if (lookForApplication) {
          retVal = appVal;
      } else if (lookForComponent) {
          retVal = compVal;
      }
      return retVal;
  }

  /**
   * Collects values under one name: two Attr elements named "tag" give one "tag" attribute with
   * two values, because the existing attribute is fetched, extended and put back.
   */
  private void populateAttributes(Attributes attrs, String name, Object val) {
      Attribute attr = attrs.get(name);
      if (attr == null) {
          attr = new BasicAttribute(name);
      }
      attr.add(val);
      attrs.put(attr);
  }

  // type codes: 8 boolean, 1 byte, 2 character, 10 date, 3 double, 4 float, 5 integer, 6 long, 7 short
  private Object createAttributeValue(String typeStr, String valueStr) {
      // typeStr must be an integer: a non-numeric code throws NumberFormatException, and an
      // unlisted code returns valueStr unchanged as a String.
      int type = Integer.parseInt(typeStr);
      Object parsedObject = valueStr;
      if (type == 8) {
          // Any text other than the exact "true", including "TRUE", becomes false.
          if (valueStr.equals("true")) {
              parsedObject = new Boolean(true);
          } else {
              parsedObject = new Boolean(false);
          }
      } else if (type == 1) {
          parsedObject = new Byte(valueStr);
      } else if (type == 2) {
          // Only the first character is kept; an empty value throws
          // StringIndexOutOfBoundsException.
          parsedObject = new Character(valueStr.charAt(0));
      } else if (type == 10) {
          parsedObject = (Object)getDate(valueStr);
      } else if (type == 3) {
          parsedObject = new Double(valueStr);
      } else if (type == 4) {
          parsedObject = new Float(valueStr);
      } else if (type == 5) {
          parsedObject = new Integer(valueStr);
      } else if (type == 6) {
          parsedObject = new Long(valueStr);
      } else if (type == 7) {
          parsedObject = new Short(valueStr);
      }
      return parsedObject;
  }

  /**
   * Runs a new AssociateHandler over the reader with the shared SAX parser and returns the vector
   * that handler holds. A SAXException makes it return null, and the reader is closed either way.
   */
  protected Vector getAssociations(Reader reader) throws IOException
  {
     BufferedReader breader = new BufferedReader( reader);
    Vector v = null;

    try
    {
      if (m_parser == null)
      {
         if (s_useParser)
         {
           m_parser = new SAXParser();
         }
      }

      AssociateHandler handler = new AssociateHandler();
      m_parser.setDocumentHandler(handler);

      m_parser.parse(new InputSource(breader));

      v = handler.getAssociates();
    } catch (SAXException saex)
    {
      v = null;

    }
    finally
    {
        reader.close();
    }

    return v;
  }

  /**
   * Expects a time-zone name, a space, then year-month-day and 24-hour time. On a ParseException
   * the stack trace is printed and null is returned; a new formatter is built on each call.
   */
  private Date getDate(String dateStr)
  {
        try
        {
          return new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss").parse(dateStr);
        } catch (ParseException pe)
        {
            pe.printStackTrace();
        }

        return null;
  }

  /**
   * Captures the attribute list of the first StateAgent element and throws SAXException to end the
   * parse there, so nested StateAgents are never visited. startDocument clears the previous
   * result, so a document without a StateAgent yields null.
   */
  private class AttributesHandler extends HandlerBase
  {
      AttributeList __attrs;

      public void startDocument()
      {
          __attrs = null;
      }

    public void startElement (String name, AttributeList attributes) throws SAXException
    {
       if (name.equals("StateAgent"))
       {
           __attrs = attributes;
           throw new SAXException("Stop");
       }
    }

    AttributeList getAttributeList( )
    {
        return __attrs;
    }
  }

  /**
   * Tracks whether parsing is inside a WeakAggregate element: the flag is set on its start tag and
   * cleared on its end tag.
   */
  private class AssociateHandler extends HandlerBase
  {
      private boolean _inAssociation = false;
      private Vector _associates = new Vector(50, 50);

      AssociateHandler()
      {
      }

        Vector getAssociates( )
       {
           return _associates;
       }

      public void startElement (String name, AttributeList attributes) throws SAXException
      {
         if (name.equals("WeakAggregate"))
         {
            _inAssociation = true;
         } else if (name.equals("identifier"))
         {
            if (_inAssociation)
            {
            }
         } else if (name.equals("StateAgent"))
         {
            if (_inAssociation)
            {
            }
         }
      }

      public void endElement (String name) throws SAXException
      {
         if (name.equals("WeakAggregate"))
         {
            _inAssociation = false;
         }
      }
  }

  /**
   * Walks an entry tree depth-first and adds to results a name-class pair for every file whose
   * StateAgent tree holds a namedref equal to refObjValue. A file whose root StateAgent lacks
   * object_type or object_id throws BINamingException. IO, XML parse and SAX failures are
   * swallowed, so such a file is simply skipped.
   */
  public void listDependentsHelper(Object entry, String refObjValue, Vector results)
        throws NamingException
  {
    setEntry(entry);
    if(!isDir(entry))
    {
        DOMParser parser = null;
        Reader readerDOM = null;
        try{
            readerDOM = new BufferedReader(getInputStreamReader());
            parser = new DOMParser();
            parser.parse(readerDOM);
            XMLDocument xmlDOM = parser.getDocument();

            // Only the first top-level StateAgent is used; a document without one contributes
            // nothing.
            Node node = xmlDOM.getChildrenByTagName("StateAgent").item(0);
            if (node == null)
                return;

            NamedNodeMap attrsList = node.getAttributes( );
            String objType = null;
            String objId = null;
            if(attrsList.getNamedItem("object_type") != null)
                objType = attrsList.getNamedItem("object_type").getNodeValue();
            else
                throw new BINamingException(FileAdapterBundle.class, "14810", null,
                        getLocale(), null);

            if(attrsList.getNamedItem("object_id") != null)
                objId = attrsList.getNamedItem("object_id").getNodeValue();
            else
                throw new BINamingException(FileAdapterBundle.class, "14810", null,
                        getLocale(), null);

            // Results are named after the entry with ".xml" removed, and carry the root's object
            // type even when the match is on a nested StateAgent.
            String name = fixFileName(getEntryName());
            processStateAgent(node, refObjValue, results, name, objType, objId);

        } catch (IOException io) {
        } catch (XMLParseException xmlpe) {
        } catch(SAXException sae){
        } finally{
            try{
                if (readerDOM != null)
                    readerDOM.close();
                readerDOM = null;
            }catch (IOException ie) {}
        }
        return;
    }

    // getChildEntries and every processChild call run before the first recursive call, which calls
    // setEntry on a child.
    Object[] children = getChildEntries();
    if(children == null)
        return;
    for(int i=0; i<children.length; i++)
        children[i] = processChild(children[i]);

    for(int i=0; i<children.length; i++)
        listDependentsHelper(children[i], refObjValue, results);

  }

    /**
     * Adds the entry to results when this StateAgent's namedref equals refObjValue, skipping names
     * already present. It then descends through Aggregate children into their StateAgents.
     */
    private void processStateAgent(Node node, String refObjValue, Vector results, String name,
                                    String objType, String objectId) {

        NamedNodeMap attrsList = node.getAttributes( );

        if (attrsList.getNamedItem("namedref") != null &&
            refObjValue.equals(attrsList.getNamedItem("namedref").getNodeValue()))
        {
             PersistenceNameClassPairImpl nc = new PersistenceNameClassPairImpl(name,
                                                       "", objType);
             nc.setRelative(false);

             boolean addIt = true;

             for (int j = 0; j < results.size(); j++)
             {
                if (nc.getName().equals(
                    ((PersistenceNameClassPairImpl)results.get(j)).getName()))
                {
                    addIt = false;
                    break;
                }
             }
             if(addIt)
                 results.add(nc);
        }
        // Do not descend into a named StateAgent whose object_id differs from the entry's
        Node objNameNode = attrsList.getNamedItem("object_name");
        Node objTypeNode = attrsList.getNamedItem("object_type");
        Node objIdNode = attrsList.getNamedItem("object_id");
        // A StateAgent counts as a separately named object only when it carries all three of
        // object_name, object_type and object_id. The root passes this check because its object_id
        // is the objectId passed in.
        if (objNameNode != null && objTypeNode != null && objIdNode != null) {
            if (!objectId.equals(objIdNode.getNodeValue())) {
                return;
            }
        }

        NodeList childList = node.getChildNodes();
        for(int i=0; i<childList.getLength(); i++)
        {
            Node child = childList.item(i);
            if("Aggregate".equals(child.getNodeName()))
                processAggregateInfo(child, refObjValue, results, name, objType, objectId);
        }
    }

    /**
     * Together with processStateAgent, forms a mutual recursion that follows the StateAgent >
     * Aggregate > StateAgent nesting; other child nodes, such as text, are ignored.
     */
    private void processAggregateInfo(Node node, String refObjValue, Vector results, String name,
                                        String objType, String objectId) {
        NodeList childList = node.getChildNodes();
        for(int i=0; i<childList.getLength(); i++)
        {
            Node child = childList.item(i);
            if("StateAgent".equals(child.getNodeName()))
                processStateAgent(child, refObjValue, results, name, objType, objectId);
        }
    }

  /*************************************************************************************/
  private BasicAttributes processAttrsListHelper(AttributeList attrList) {

      // Uses the same conversion rules as getAttributes on one SAX attribute list; a null list
      // gives an empty set.
      BasicAttributes attrs = new BasicAttributes();

      if (attrList != null)
      {
         for (int j=0; j < attrList.getLength(); j++)
         {
             String name = attrList.getName(j);
             String value = attrList.getValue(j);
             Object parsedObject=null;

             if (name.equals("user_visible"))
             {
               parsedObject = new Boolean(value);
             }
             else if (name.equals("version"))
             {
               parsedObject = new Integer(value);
             }
             else if (name.equals("time_date_created"))
             {
               parsedObject = (Object)getDate(value);
             }
             else if (name.equals("time_date_modified"))
             {
               parsedObject = (Object)getDate(value);
             }
             else if (name.equals("time_date_last_accessed"))
             {
               parsedObject = (Object)getDate(value);
             }
             else
             {
               parsedObject = value;
             }
             attrs.put(name,parsedObject);
         }
      }
      return attrs;

  }

  /*********************************************************/
  protected Vector getAttributesVector(Reader reader) throws IOException
  {
    // Get all entries information from the same index file.
    Vector attrsVector = new Vector();

    // Unlike getAttributes, the aggregated handler records every StateAgent, nested ones included,
    // so the vector holds one BasicAttributes per StateAgent in document order.
    parseHelper(reader);
    Vector am = m_aggAttrhandler.getAttributesVector();

    for(int i=0; i<am.size(); i++)
    {
        AttributeList attrList = (AttributeList)am.elementAt(i);
        BasicAttributes org = processAttrsListHelper(attrList);
        attrsVector.add(org);
    }
    return attrsVector;
  }

  /*************************************************************************************/
  private AggregatedAttributesHandler m_aggAttrhandler;

  /**
   * startDocument replaces the list on each parse, so results never carry over from an earlier
   * file; the capacity of 5 only sizes the vector.
   */
  private class AggregatedAttributesHandler extends HandlerBase
  {
      Vector __attrs;

      public void startDocument()
      {
          __attrs = new Vector(5);
      }

    public void startElement (String name, AttributeList attributes) throws SAXException
    {
       if (name.equals("StateAgent"))
       {
           __attrs.add(attributes);
       }
    }

    Vector getAttributesVector( )
    {
        return __attrs;
    }
  }

  /**
   * A SAXException is swallowed, leaving in the handler's list whatever StateAgents were collected
   * before the failure. The reader is always closed.
   */
  private void parseHelper(Reader reader) throws IOException {

     BufferedReader breader = new BufferedReader( reader);

     if (m_aggAttrhandler == null)
        m_aggAttrhandler = new AggregatedAttributesHandler();

     try
     {
        if (m_parser == null)
        {
           m_parser = new SAXParser();
        }
        m_parser.setDocumentHandler(m_aggAttrhandler);
        m_parser.parse(new InputSource(breader));

     } catch (SAXException saex)
     {
     }
     finally
     {
         reader.close();
     }

     return;
  }

  /**
   * Replaces the handler used for XSL errors; removeErrorHandler below installs a new
   * DefaultErrorHandler instead of clearing it.
   */
  public void addErrorHandler(ErrorHandler eh)
  {m_eh = eh;}

  public ErrorHandler getErrorHandler()
  {return m_eh;}

  public void removeErrorHandler()
  {addErrorHandler(new DefaultErrorHandler());}

  /**
   * Returns null before init has stored an environment; otherwise a shallow copy, so key changes
   * on the result leave m_env unchanged.
   */
  public Hashtable getEnvironment() throws NamingException
  {
    Hashtable env = null;
    if (m_env != null)
    {
        env = (Hashtable)m_env.clone();
    }

    return env;
  }

  /********************************************************************************/
  // returns -1 when undecided, 1 on a match and 0 otherwise
  protected int checkMatchingAttributes(BIStorageManagerID id, Object childObj, Attributes matchingAttrs, Attributes targetAttrs,
                                      Vector prAttrs, Vector extensibleAttrs, BISearchControls searchControls, AttributesHolder attributesHolder)
         throws NamingException
  {
      // Decides whether one entry, described by matchingAttrs, satisfies the plain search
      // attributes in targetAttrs and the extensible ones in extensibleAttrs. The attributes to
      // return are left in attributesHolder. searchControls is dereferenced here, so it must not
      // be null.
      int scope = searchControls.getSearchScope();
      boolean includeUnnamedObjects = searchControls.isIncludeUnnamedObjects();
      PersistenceSearchResultImpl retVal = null;
      Attribute targetPathAttr = null;
      // Without an object_type the entry cannot be classified, so the caller gets -1.
      if (matchingAttrs == null || matchingAttrs.get("object_type") == null) {
          return -1;
      }
      boolean isShortcut;
      boolean includeShortcutTarget = searchControls.isIncludeShortcutTarget();
      String objType = (String)matchingAttrs.get("object_type").get();
      if (objType == null) {
          return -1;
      }
      attributesHolder.setObjectType(objType);
      isShortcut = objType.equals("Shortcut");
      // When shortcut targets are included, the search runs against the target object. Its id is
      // the namedref on the StateAgent nested in the shortcut file, and m_import looks it up. Any
      // failure on the way, such as a missing namedref node or a lookup that throws, yields -1.
      if (isShortcut && includeShortcutTarget) {
          String namedref = null;
          try {
              Reader reader = getReader(id, childObj);
              XMLDocument document = getDocumentNode(reader);
              if (document != null) {
                  Node node = document.selectSingleNode("//StateAgent/Aggregate/StateAgent/@namedref");
                  namedref = node.getNodeValue();
                  retVal = (PersistenceSearchResultImpl)m_import.findObjectById(m_sm, namedref);
                  if (retVal == null)
                      return -1;
                  // Read before the merge, which stores the shortcut's obj_fullpath_name into the
                  // attributes it is given. targetPathAttr keeps the path used later to open the
                  // target's own file.
                  targetPathAttr = retVal.getAttributes().get("obj_fullpath_name");
                  matchingAttrs = mergeTargetAttributes(matchingAttrs, retVal.getAttributes());
              }
          } catch (Exception e) {
              return -1;
          }
      }
      if (includeShortcutTarget) {
          // is_shortcut goes into the same set that may be returned whole when no returning
          // attributes are requested.
          matchingAttrs.put("is_shortcut", new Boolean(isShortcut));
      }
      boolean okay = false;

      boolean isFolder = objType.equals("Folder");

      // Start by assuming everything matches and clear the flag on the first mismatch.
      okay = true;

      boolean isShortcutTarget = (isShortcut && includeShortcutTarget);

      // Folders never match an extensible attributes search
      if (isFolder && extensibleAttrs.size() > 0)
          okay = false;

      if (okay) {
          NamingEnumeration enumAttrs = targetAttrs.getIDs();
          while (enumAttrs.hasMoreElements()) {
              String attrName = (String)enumAttrs.nextElement();
              // Collects every value the search gives for this attribute; the entry matches the
              // attribute when any one of them matches.
              ArrayList targetValues = new ArrayList(targetAttrs.get(attrName).size());
              NamingEnumeration enum1 = targetAttrs.get(attrName).getAll();
              while ( enum1.hasMoreElements()) {
                  targetValues.add(enum1.nextElement());
              }
              if (isFolder) {
                  // A folder can only match on these seven attributes. Example: a search on
                  // object_type and description fails at description.
                  if (!attrName.equals("object_name") && !attrName.equals("object_type") &&
                      !attrName.equals("time_date_created") && !attrName.equals("time_date_modified") &&
                      !attrName.equals("created_by") && !attrName.equals("modified_by") &&
                      !attrName.equals("object_id")) {
                      okay = false;
                      break; // no other checks
                  }
              }
              if (!includeUnnamedObjects) {
                  if (matchingAttrs.get(attrName) == null || matchingAttrs.get(attrName).get() == null) {
                      // A missing attribute is not considered a match
                      okay = false;
                      break;
                  }
                  if ( !isOneValueMatched(targetValues, attrName, matchingAttrs, searchControls)) {
                      okay = false;
                      break;
                  }
              } else {
                  // With unnamed objects included, the attribute is checked against each set in
                  // prAttrs. matched ends true if any set matches or if prAttrs is empty. Example:
                  // with [A, B], where A lacks the attribute and B matches, the result is a match.
                  boolean matched = true;
                  for (int i=0; i< prAttrs.size(); i++) {
                      Attributes tmpAttrs = (Attributes)prAttrs.elementAt(i);
                      matched = true;
                      if (tmpAttrs.get(attrName) != null &&
                          tmpAttrs.get(attrName).get() != null) {
                          if (!isOneValueMatched(targetValues, attrName, tmpAttrs, searchControls)) {
                              matched = false;
                          } else {
                              if (matched)
                                  break;
                          }
                      } else {
                          matched = false;
                      }
                  }
                  if (!matched) {
                      okay = false;
                      break;
                  }
              }
          }
      }

      XMLDocument document = null;

      // Extensible attributes are read from the entry's file, or from the target's file for an
      // included shortcut. This happens only after the plain attributes matched, so the file is
      // parsed only when it can change the outcome.
      if (!isFolder && extensibleAttrs.size() > 0 && okay) {
          try {
              String pathName = getNativeFullPathName(id, childObj);
              if ( isShortcutTarget && retVal != null) {
                  pathName = getNativeFullPathName((String)targetPathAttr.get());
              }
              // An IOException from opening or closing the file becomes BINameNotFoundException; a
              // parse failure arrives as BINamingException from getDocumentNode.
              document = getDocumentNode(getReader(pathName));
              okay = checkMatchingExtensibleAttributes(document, extensibleAttrs, searchControls);
          } catch (IOException ex) {
              throw new BINameNotFoundException(FileAdapterBundle.class, "14823",
                      null, getLocale(), ex);
          }
      }
      if (searchControls != null)
      {
          // 100 is the subtree search scope
          if (okay ||  scope == 100 && isFolder)
          {
            // && binds tighter than ||, so a folder reached in a subtree search gets its
            // attributes filled even when it did not match; the return value is still 0 in that
            // case.
            String[] prOutput = searchControls.getReturningAttributes();
            attributesHolder.setObjectType((String)matchingAttrs.get("object_type").get());
            if (prOutput == null)
            {
                // all attributes
                attributesHolder.setAttributes(matchingAttrs);
            } else {
              Attributes resultAttrs = new BasicAttributes();
              for (int i=0; i< prOutput.length; i++) {
                  // Computed by getFullPathName from id and childObj rather than read from
                  // matchingAttrs.
                  if (prOutput[i].equals("obj_fullpath_name")) {
                      String fullPath = getFullPathName(id, childObj);
                      resultAttrs.put(prOutput[i], fullPath);
                  } else if (matchingAttrs.get(prOutput[i]) != null) {
                      // Only the first value of a multi-valued attribute is returned.
                      resultAttrs.put(prOutput[i],matchingAttrs.get(prOutput[i]).get());
                  } else if (!isFolder) { /* must be an extensible attribute case */
                      try {
                          // A name that is neither the path nor a stored attribute is treated as
                          // an extensible attribute id. The file is parsed at most once per call,
                          // reusing the document from the extensible match when there was one.
                          if (document == null) {
                              Reader reader = getReader(id, childObj);
                              document = getDocumentNode(reader);
                          }
                          Attribute requstedAttr = getExtensibleAttribute(document, prOutput[i], searchControls);
                          if (requstedAttr != null) {
                              resultAttrs.put(requstedAttr);
                          }
                      } catch (IOException ex) {
                          throw new BINameNotFoundException(FileAdapterBundle.class, "14823",
                                  null, getLocale(), ex);
                      } catch (XSLException ex){
                          throw new BINameNotFoundException(FileAdapterBundle.class, "14823",
                                  null, getLocale(), ex);
                      }
                  }
              }
              attributesHolder.setAttributes(resultAttrs);
            }
          }
      }

      if (okay) {
          return 1;
      } else {
          return 0;
      }

  }

  /**
   * Out-parameter for checkMatchingAttributes: it receives the object type as soon as that is
   * known, and the attributes to return when the entry is reported. getAttributes never returns
   * null; it gives an empty set when nothing was stored.
   */
  class AttributesHolder {
      Attributes _attrs;
      String _objectType;

      Attributes getAttributes( ) {
          return _attrs != null? _attrs: new BasicAttributes();
      }

      void setAttributes(Attributes attrs) {
          this._attrs = attrs;
      }

      String getObjectType() {
          return _objectType;
      }

      void setObjectType(String objectType) {
          this._objectType = objectType;
      }
  }

  /**
   * Compares the first value of the matching attribute with each target value, after both pass
   * through BIUtilities.filterDatePrecision. The listed descriptive attributes compare as strings
   * under the search's case rule, so a Boolean true for user_visible matches the text "TRUE" in a
   * case-insensitive search. Any other attribute needs equals to hold.
   */
  private boolean isOneValueMatched(ArrayList targetValues, String id, Attributes matchingAttrs, BISearchControls searchControls) throws NamingException {

      boolean matched = false;
      Object val = matchingAttrs.get(id).get();

      val = BIUtilities.filterDatePrecision(val, searchControls);
      for (int i=0; i<targetValues.size(); i++) {
          Object targetVal = targetValues.get(i);
          targetVal = BIUtilities.filterDatePrecision(targetVal, searchControls);

          if (id.equals("object_name") || id.equals("title") || id.equals("application") || id.equals("database") ||
            id.equals("description") || id.equals("keywords") || id.equals("application_subtype1") ||
            id.equals("comp_subtype1") || id.equals("comp_subtype2") || id.equals("comp_subtype3") ||
            id.equals("user_visible") || id.equals("created_by") || id.equals("modified_by") || id.equals("object_type")) {

                if (BIUtilities.equals(val.toString(), targetVal.toString(), searchControls.isCaseSensitive())) {
                    matched = true;
                    break;
                }
          } else {
              if (val.equals(targetVal)) {
                  matched = true;
                  break;
              }
          }
      }

      return matched;
  }

  /**
   * Changes and returns realEntityAttrs: the target keeps its own attributes except object_name
   * and obj_fullpath_name, which take the shortcut's values when the shortcut has them.
   */
  Attributes mergeTargetAttributes(Attributes shortcutAttrs, Attributes realEntityAttrs) {
      // overwrite real entity values by shortcut's values
      Attribute attr = shortcutAttrs.get("object_name");
      if (attr != null)
          realEntityAttrs.put(attr);
      attr = shortcutAttrs.get("obj_fullpath_name");
      if (attr != null)
          realEntityAttrs.put(attr);

      return realEntityAttrs;
  }

  /**
   * Depth-first walk over an agent's aggregates that adds a name-class pair for each descendant
   * with obj_fullpath_name, object_type and user_visible. table is a seen-set keyed by full path;
   * the stored value is only a placeholder, and a path already present is skipped. Children that
   * are not listed, and those whose attributes throw when read, are still descended into.
   */
  public void listNamedChildrenHelper(StateAgent agent, Vector namedChildren, Hashtable table) {
      if (agent != null) {
          for (int i=0; true; i++) {

              // getAggregates is called again on each pass; the loop ends when it returns null or
              // the index runs past the array.
              StateAggregate[] childStateAggregates = agent.getAggregates();
              if (childStateAggregates == null || i >= childStateAggregates.length) {
                  break;
              }
              StateAgent childStateAgent = childStateAggregates[i].getChild();
              if (childStateAgent != null) {

                  Attribute attr = childStateAgent.getAttributes().get("obj_fullpath_name");
                  Attribute attrObjType = childStateAgent.getAttributes().get("object_type");

                  Attribute attrUserVis = childStateAgent.getAttributes().get("user_visible");
                  try {
                      if (attr != null && attrObjType != null && attrUserVis != null) {
                          String name = (String)attr.get();
                          // user_visible must equal Boolean.TRUE; a String "true" does not count.
                          if (attrUserVis.get().equals(Boolean.TRUE) && !table.containsKey(name)) {
                              table.put(name, " ");

                              namedChildren.addElement(new PersistenceNameClassPairImpl(name, "", (String)attrObjType.get()));
                          }
                      }
                  } catch (Exception ex) {
                  }

                  // recurse
                  listNamedChildrenHelper(childStateAgent, namedChildren, table);
              }
          }
      }
  }

  /**
   * Transactions are not supported: this method and the two below always throw.
   */
  public void commit() throws BIOperationNotSupportedException {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void rollback() throws BIOperationNotSupportedException {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

  public void setAutoCommit(boolean autoCommit) throws BIOperationNotSupportedException {
    throw new BIOperationNotSupportedException(FileAdapterBundle.class, "14800", null, getLocale(), null);
  }

}
