/*
 * Converts stored extensible attributes between their XML form and nested BasicAttribute trees,
 * and builds the SQL that selects or searches them in the EXTENSIBLE_ATTRIBUTES column. On the
 * write side, createXMLFromExAtrs renders component and application attributes as one BiExtAttrs
 * document. On the read side, retrieveExtensibleAttributes parses such XML with one reused DOM
 * parser and walks it through getIndividualAttr and the get*Attributes methods, with getObject
 * turning typed text back into Java values. setExtensibleAttributeType, createPredicate and
 * createPredicateUsingExistsNode produce select columns and WHERE fragments whose XPath follows
 * that same document layout. A per-instance counter from getNextSeq supplies attr_N aliases across
 * calls, and freeParser must come after the last parse.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.IOException;
import java.io.StringReader;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.SearchableAttribute;
import oracle.dss.util.persistence.AttributeValue;
import oracle.dss.util.persistence.ComponentAttribute;
import oracle.dss.util.persistence.ComponentAttributes;
import oracle.dss.util.xml.BaseNode;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Builds the SQL fragments and XML used to store, retrieve and search
 * extensible attributes.
 */

public class ExtensibleAttributesHelper
{
	// Properties
	protected String m_processExtAttrPrefix = "";

	/**
	 * The prefix declared just above and this suffix wrap each selected column expression in
	 * setExtensibleAttributeType whenever queryType is not 3; both default to the empty string, so
	 * by default the plain extract() expression is selected.
	 */
	protected String m_processExtAttrSuffix = "";

	/**
	 * Created once in the constructor and reused by every retrieveExtensibleAttributes call, so
	 * all parses on one instance share this object; freeParser drops it.
	 */
	private DOMParser parser = null;

	/**
	 * Picks the App element for the current-application scope; when it is null the XPath matches
	 * an App literally named "null", the same name createXMLFromExAtrs writes for a null appName.
	 */
	private String m_appName = null;

	/**
	 * Used by getObject for type-10 values; the pattern is a time zone name followed by the date
	 * and a 24-hour time.
	 */
	private DateFormat m_dateFormat = null;

	/**
	 * Next number handed out by getNextSeq; it lives as long as the instance, so aliases generated
	 * by several setExtensibleAttributeType and createScopeAlias calls do not collide until it
	 * wraps.
	 */
	private int m_nextSeq = 1;
	/**
	* Construct an ExtensibleAttributesHelper.
	* @param appName the name of the application to which the user is currently
	* logged in.
	*/
	public ExtensibleAttributesHelper(String appName)
	{
		m_appName = appName;
		parser = new DOMParser();
        // Whitespace is kept so a Value's text, including leading or trailing blanks, reads back
        // exactly as createXMLFromExAtrs wrote it.
        parser.setPreserveWhitespace( true );
        // external entities are never resolved
        parser.setEntityResolver(new EntityResolver()
        {
            public InputSource resolveEntity(String publicId, String systemId)
            {
                // Every external entity or DTD reference resolves to empty input, so parsing
                // stored XML never reads an outside resource.
                return new InputSource(new StringReader(""));
            }
        });
        m_dateFormat = new SimpleDateFormat( "z yyyy-MM-dd HH:mm:ss" );
        m_dateFormat.setTimeZone(TimeZone.getDefault());
	}

    /**
     * Returns the application name given to the constructor, which may be null.
     */
    String getAppName()
    {
        return m_appName ;
        }

    /**
     * Fills in columnAttr for a select-list entry named by extendedAttrName: a type code, an
     * Oracle extract() expression over EXTENSIBLE_ATTRIBUTES, and the alias the result is read
     * back under. Query type 3 gets the bare expression; any other type gets prefix + expression +
     * suffix + " AS alias". Names that match no branch set the column name to null. Columns that
     * end with a non-zero type are switched to column id 21 and the CLOB type handler.
     */
    void setExtensibleAttributeType(Column columnAttr, String extendedAttrName,
            TypeHandlerManager typeHMgr, int queryType)
    {
        // Type 2, the App element of the current application; e.g. app name Sales and query type 1
        // give extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs/App[@name="Sales"]') AS
        // curr_app with the default empty prefix and suffix.
        if (extendedAttrName.equals ("extensible_this_application_attributes"))
        {
            columnAttr.setExtensibleAttributeType(2);
            if (m_appName!=null)
            {
                // Query type 3 omits prefix, suffix and the AS clause; the alias is still recorded
                // below.
                if(queryType == 3)
                    columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs/App[@name=\"" +
                        m_appName+"\"]') ");
                else
                    columnAttr.setColumnName(m_processExtAttrPrefix+"extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs/App[@name=\"" +
                        m_appName+"\"]')"+m_processExtAttrSuffix+" AS curr_app ");
            }
            else{
                // A null application name matches the App literally named "null", which is what
                // createXMLFromExAtrs writes when its appName is null.
                if(queryType == 3)
                    columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs/App[@name=\"null\"]') ");
                else
                    columnAttr.setColumnName(m_processExtAttrPrefix+"extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs/App[@name=\"null\"]')"+
                    m_processExtAttrSuffix+" AS curr_app ");
            }
            columnAttr.setColumnAlias("curr_app");
        }
        else if (extendedAttrName.equals("extensible_attributes"))
        {
            // Type 4 selects the whole XML column itself, with no extract().
            columnAttr.setExtensibleAttributeType(4);
            if(queryType == 3)
                columnAttr.setColumnName("extensible_attributes ");
            else
                columnAttr.setColumnName(m_processExtAttrPrefix+"extensible_attributes"+m_processExtAttrSuffix+" AS extensible_attributes ");
            columnAttr.setColumnAlias("extensible_attributes");
        }
        else if (extendedAttrName.equals("extensible_component_attributes"))
        {
            // Type 3 selects only the CompAttrs subtree.
            columnAttr.setExtensibleAttributeType(3);
            if(queryType == 3)
                columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/CompAttrs') ");
            else
                columnAttr.setColumnName(m_processExtAttrPrefix+"extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/CompAttrs')"+m_processExtAttrSuffix+" AS comp_attr ");
            columnAttr.setColumnAlias("comp_attr");
        }
        else if (extendedAttrName.equals("extensible_all_applications_attributes"))
        {
            // Type 1 selects the AppAttrs subtree holding every application's attributes.
            columnAttr.setExtensibleAttributeType(1);
            if(queryType == 3)
                columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs') ");
            else
                columnAttr.setColumnName(m_processExtAttrPrefix+"extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs')"+m_processExtAttrSuffix+" AS all_app_attr ");
            columnAttr.setColumnAlias("all_app_attr");
        }
        else if(extendedAttrName.indexOf('/') != -1)
        {
            // Splits "scope/name"; StringTokenizer skips empty tokens, so "a//b" still yields two
            // tokens, while "/b" yields one and ends below with a null column name.
            StringTokenizer strT = new StringTokenizer(extendedAttrName,"/");
            int cnt = 0;
            String appAttr = null;
            String attrName = null;
            while (strT.hasMoreTokens()) {
                cnt ++;
                // A third token stops at once with a null column name and no type set, so "a/b/c"
                // selects nothing.
                if(cnt == 1)
                {
                    appAttr = strT.nextToken().trim();
                }
                else if(cnt == 2)
                {
                    attrName = strT.nextToken().trim();
                }
                else
                {
                    columnAttr.setColumnName(null);
                    return ;
                }
            }
            // Both parts must be present and non-blank after trimming; "App/ " fails here.
            if(appAttr == null || attrName == null || cnt > 2
                || appAttr.length() == 0 || attrName.length() == 0)
            {
                columnAttr.setColumnName(null);
                return;
            }

            // Scoped attribute given as <scope>/<attribute name>
            columnAttr.setExtensibleAttributeType(5);
            // The name is XML-escaped so it matches the escaped Name text that createXMLFromExAtrs
            // stores.
            attrName = BaseNode.createEscapes(attrName);
            if(appAttr != null && appAttr.equals("extensible_component_attributes"))
            {
               // Each scoped column takes a fresh number for a distinct alias; the first one on a
               // new instance is attr_1.
               int counter  = getNextSeq();
               if(queryType == 3)
                    columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/CompAttrs/Attr[Name=\""
                    + attrName + "\"]') ");
               else
                   columnAttr.setColumnName(m_processExtAttrPrefix+
                    "extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/CompAttrs/Attr[Name=\""
                    + attrName + "\"]')"+m_processExtAttrSuffix+" AS attr_"+counter+" ");
               columnAttr.setColumnAlias("attr_"+counter);
            }
            else if(appAttr != null && appAttr.equals("extensible_this_application_attributes"))
            {
                // Same current-application rule as the unscoped case: a null app name matches the
                // App named "null".
                int counter = getNextSeq();
                if (m_appName!=null)
                {
                    if(queryType == 3)
                        columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES"
                            + ",'/BiExtAttrs/AppAttrs/App[@name=\"" + m_appName +
                            "\"]/Attr[Name=\"" + attrName + "\"]') ");
                    else
                        columnAttr.setColumnName(m_processExtAttrPrefix+"extract(t.EXTENSIBLE_ATTRIBUTES"
                            + ",'/BiExtAttrs/AppAttrs/App[@name=\"" + m_appName +
                            "\"]/Attr[Name=\"" + attrName + "\"]')"+m_processExtAttrSuffix+" AS attr_"+counter+" ");
                }
                else{
                    if(queryType == 3)
                        columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES"
                            + ",'/BiExtAttrs/AppAttrs/App[@name=\"null\"]/Attr[Name=\"" +
                            attrName + "\"]') ");
                    else
                        columnAttr.setColumnName(m_processExtAttrPrefix+"extract(t.EXTENSIBLE_ATTRIBUTES"
                            + ",'/BiExtAttrs/AppAttrs/App[@name=\"null\"]/Attr[Name=\"" +
                            attrName + "\"]')"+m_processExtAttrSuffix+" AS attr_"+counter+" ");
                }
                columnAttr.setColumnAlias("attr_"+counter);
            }
            else if(appAttr != null && appAttr.equals("extensible_all_applications_attributes"))
            {
                // this scope is not handled
            }
            else if(appAttr != null)
            {
                int counter = getNextSeq();
                // Any other scope is taken as an application name; e.g. "Sales/region" with query
                // type 1 gives
                // extract(t.EXTENSIBLE_ATTRIBUTES,'/BiExtAttrs/AppAttrs/App[@name="Sales"]/Attr[Name="region"]')
                // AS attr_N, N coming from getNextSeq.
                appAttr = BaseNode.createEscapes(appAttr);
                if(queryType == 3)
                    columnAttr.setColumnName("extract(t.EXTENSIBLE_ATTRIBUTES" +
                        ",'/BiExtAttrs/AppAttrs/App[@name=\""
                        +appAttr+"\"]/Attr[Name=\""
                        + attrName + "\"]') ");
                else
                    columnAttr.setColumnName(m_processExtAttrPrefix+"extract(t.EXTENSIBLE_ATTRIBUTES" +
                        ",'/BiExtAttrs/AppAttrs/App[@name=\""
                        +appAttr+"\"]/Attr[Name=\""
                        + attrName + "\"]')"+m_processExtAttrSuffix+" AS attr_"+counter+" ");
                columnAttr.setColumnAlias("attr_"+counter);
            }
            else
            {
                columnAttr.setColumnName(null);
            }
        }
        else
        {
            columnAttr.setColumnName(null);
        }
        // Only columns that were given a type code above get the CLOB column id and handler.
        if(columnAttr.getExtensibleAttributeType() != 0 )
        {
            columnAttr.setColId(21);
            columnAttr.setTypeHandler(typeHMgr.getClobTypeHandler());
        }
    }

    /**
     * Subclasses may override this to read documents with another root; only the first element
     * with this tag is examined.
     */
    protected String getRootElementName()
    {
        return "ROWSET";
    }

    /**
     * Null XML gives a null reader, which is still handed to the parser; any failure there makes
     * retrieveExtensibleAttributes return null.
     */
    protected StringReader getStringReader(String xml)
    {
        return xml != null? new StringReader(xml) : null;
    }

    /**
     * Under the first root element, each USERXMLFRAGMENT child adds the attribute built from its
     * first child, in document order, while any other element child replaces the whole result with
     * a one-element array. Any exception, including a parse error, a non-numeric type or a freed
     * parser, yields null, as does a missing root.
     */
    BasicAttribute[] retrieveExtensibleAttributes(String xml)
        throws SQLException
    {
        try {
            StringReader xmlReader = getStringReader(xml);
            parser.parse( xmlReader );
            XMLDocument doc = parser.getDocument();

            // attr carries over from one child to the next: for consecutive Attr elements
            // getIndividualAttr adds each new value to this same object instead of starting a new
            // one.
            BasicAttribute attr = null;
            String strTagName = null;

            BasicAttribute[] basAttr = null;

            strTagName = getRootElementName();

            // get the root element

            XMLElement elem = null;
            // item(0) picks the first element with the root tag anywhere in the document.
            if((doc != null) && doc.getElementsByTagName(strTagName) != null
                && (elem = (XMLElement)doc.getElementsByTagName(strTagName).item(0)) != null)
            {
                Node node = null;
                Element element = null;

                NodeList nl = (elem != null)? elem.getChildNodes() : null;
                for (int i=0; nl != null && i < nl.getLength (); i++)
                {
                    if ((node = nl.item(i)) == null
                        || node.getNodeType() == Node.ELEMENT_NODE)
                    {
                        element = (node != null)? (Element)node : null;
                        if(element != null)
                            element.normalize();
                        strTagName = (element != null)? element.getTagName() : null;

                        // a USERXMLFRAGMENT wraps the actual attribute element
                        if(node != null
                            && strTagName != null && strTagName.equals("USERXMLFRAGMENT"))
                        {
                            // Only the fragment's first child is used and an empty fragment is
                            // skipped; if that first child is not an element the cast throws and
                            // the whole call returns null.
                            NodeList nl1 = node.getChildNodes();
                            if(nl1 == null || nl1.getLength() == 0)
                                continue;
                            Node node1 = nl1.item(0);
                            if(node1 != null)
                            {
                                element = (Element)node1;
                                element.normalize();
                                strTagName = element.getTagName();
                            }
                            // Passing the previous attr lets an Attr fragment merge into it, so
                            // the returned object may be the one already stored in basAttr.
                            attr = getIndividualAttr(strTagName,element,attr);
                            if(basAttr == null)
                            {
                                basAttr = new BasicAttribute[1];
                                basAttr[0] = attr;
                            }
                            else
                            {
                                // The array grows by exactly one slot per fragment, keeping
                                // document order.
                                BasicAttribute[] basAttr1 = new BasicAttribute[basAttr.length+1];
                                System.arraycopy(basAttr,0,basAttr1,0,basAttr.length);
                                basAttr1[basAttr1.length - 1] = attr;
                                basAttr = basAttr1;
                            }
                        }
                        else
                        {
                            attr = getIndividualAttr(strTagName,element,attr);
                            // A non-fragment element resets the result, so a later one discards
                            // everything gathered before it.
                            basAttr = new BasicAttribute[1];
                            basAttr[0] = attr;
                        }
                    }

                }
            }
            // Null when the root is missing or has no element children.
            return basAttr;
        }
        catch (IOException ex0)
        {
            return null;
        }
        catch (SAXException ex1)
        {
            return null;
        }
        catch (Exception ex2)
        {
            return null;
        }

}

    /**
     * Dispatches on the tag: BiExtAttrs, CompAttrs, AppAttrs and App each build a new attribute,
     * App under the current-application ID, while Attr either creates one or adds its first value
     * to attr. A null or unknown tag returns null. E.g. Attr for color=red, then Attr for
     * color=blue, leave one attribute color holding red and blue.
     */
    BasicAttribute getIndividualAttr(String strTagName,Element element,BasicAttribute attr)
    {
        if (strTagName != null && strTagName.equals("BiExtAttrs"))
        {
            attr = getAllAttributes(element);
        }
        else if (strTagName != null && strTagName.equals("CompAttrs"))
        {
            attr = getComponentAttributes(element);
        }
        else if (strTagName != null && strTagName.equals("AppAttrs"))
        {
            attr = getAllAppAttributes(element);
        }
        else if (strTagName != null && strTagName.equals("App"))
        {
            attr = getCurrentApplicationAttribute(element);
        }
        else if (strTagName != null && strTagName.equals("Attr"))
        {
            if (attr == null) attr = getAttribute(element);
            else
            {
                BasicAttribute attribute1 = getAttribute(element);
                try
                {
                    // get() takes only the first value of the new attribute; a NamingException
                    // returns null for this call.
                    attr.add(attribute1.get());
                }
                catch (NamingException e)
                {
                    return null;
                }
            }
        }
        else
        {
            return null;
        }
        return attr;
    }

    /**
     * Builds "extensible_attributes" holding the CompAttrs and AppAttrs children as
     * sub-attributes, or null when neither yields anything; a repeated child tag replaces the
     * earlier entry because put keys by ID.
     */
    BasicAttribute getAllAttributes(Node element)
    {
        if (element == null) return null;

        BasicAttributes attributes = null;
        BasicAttribute attribute = null;

        NodeList nl = element.getChildNodes();
        for (int i=0; i < nl.getLength (); i++)
        {
            Node node = null;
            if ((node = nl.item(i)) != null
                && node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element element1 = (Element)node;
                element1.normalize();
                String strTagName = (element1 != null)? element1.getTagName():null;
                if (strTagName != null && strTagName.equals("CompAttrs"))
                {
                    if ((attribute = getComponentAttributes(node)) != null)
                    {
                        if (attributes == null) attributes = new BasicAttributes();
                        attributes.put(attribute);
                    }
                }
                else if (strTagName != null && strTagName.equals("AppAttrs"))
                {
                    if ((attribute = getAllAppAttributes(node)) != null)
                    {
                        if (attributes == null) attributes = new BasicAttributes();
                        attributes.put(attribute);
                    }
                }
            }
        }
        return (attributes != null)? new BasicAttribute("extensible_attributes",
            attributes) : null;
    }

    /**
     * Collects Attr children into "extensible_component_attributes", or returns null when there
     * are none. Duplicate names keep only the last one since put replaces by ID, whereas
     * getApplicationAttribute merges them.
     */
    BasicAttribute getComponentAttributes(Node element)
    {
        if (element == null) return null;

        BasicAttributes attributes = null;
        BasicAttribute attribute = null;

        NodeList nl = element.getChildNodes();
        if(nl == null || nl.getLength() == 0)
            return null;
        for (int i=0; i < nl.getLength (); i++)
        {
            Node node = null;
            if ((node = nl.item(i)).getNodeType() == Node.ELEMENT_NODE)
            {
                String strTagName = node.getNodeName();
                if (strTagName != null && strTagName.equals("Attr"))
                {
                    if ((attribute = getAttribute(node)) != null)
                    {
                        if (attributes == null) attributes = new BasicAttributes();
                        attributes.put(attribute);
                    }
                }
            }
        }
        return (attributes != null)? new BasicAttribute("extensible_component_attributes",
            attributes) : null;
    }

    // gives the app attrs for the current application.
    BasicAttribute getCurrentApplicationAttribute(Node element)
    {
        // Same as getApplicationAttribute, but the result's ID is fixed to
        // extensible_this_application_attributes instead of the App's name attribute.
        return (element != null)? getApplicationAttribute(element,"extensible_this_application_attributes") : null;
    }

    // gets the attribute corresponding to an application in the XML
    // precondition : the element should be of type App
    BasicAttribute getApplicationAttribute(Node element)
    {
        return (element != null)? getApplicationAttribute(element,null) : null;
    }

    /**
     * Collects an App's Attr children under attrName, or under the element's name attribute when
     * attrName is null. Attr elements sharing a Name are merged by adding the first value of each
     * later one, so tag=a and tag=b written as two Attr elements read back as tag = {a, b}.
     */
    BasicAttribute getApplicationAttribute(Node element,String attrName)
    {
        if (element == null) return null;

        BasicAttributes attributes = null;
        BasicAttribute attribute = null;
        String appName = null;
        NodeList nl = element.getChildNodes();
        if (attrName == null)
            appName = ((Element)element).getAttribute("name");
        else
            appName = attrName;
        if(nl == null || nl.getLength() == 0)
            return null;
        for (int i=0; i < nl.getLength (); i++)
        {
            Node node = null;
            if ((node = nl.item(i)) != null
                && i < nl.getLength ()
                && node.getNodeType() == Node.ELEMENT_NODE)
            {
                String strTagName = node.getNodeName();
                if ( strTagName != null && strTagName.equals("Attr"))
                {
                    if ((attribute = getAttribute(node)) != null)
                    {
                        if (attributes == null) attributes = new BasicAttributes();
                        // A BasicAttributes built with the no-argument constructor is
                        // case-sensitive, so "Tag" and "tag" stay separate entries.
                        if(attributes.get(attribute.getID()) == null)
                        {
                            attributes.put(attribute);
                        }
                        else
                        {
                            try
                            {
                                Attribute attr = attributes.get(attribute.getID());
                                // Exceptions here are swallowed, so a duplicate that cannot be
                                // merged is left out without notice.
                                attr.add(attribute.get());
                            }
                            catch(Exception ex)
                            {}
                        }
                    }
                }
            }
        }
        return (attributes != null)? new BasicAttribute(appName,
            attributes) : null;
    }

    /**
     * Wraps each App child, keyed by its name attribute, in
     * "extensible_all_applications_attributes"; two Apps with the same name keep only the later
     * one.
     */
    BasicAttribute getAllAppAttributes(Node element)
    {
        if (element == null) return null;

        BasicAttributes attributes = null;
        BasicAttribute attribute = null;

        NodeList nl = element.getChildNodes();
        if(nl == null || nl.getLength() == 0)
            return null;

        for (int i=0; i < nl.getLength (); i++)
        {
            Node node = null;
            if ((node = nl.item(i)).getNodeType() == Node.ELEMENT_NODE)
            {
                String strTagName = node.getNodeName();
                if(strTagName != null && strTagName.equals("App"))
                {
                    if ((attribute = getApplicationAttribute(node)) != null)
                    {
                        if (attributes == null) attributes = new BasicAttributes();
                        attributes.put(attribute);
                    }
                }
            }
        }
        return (attributes != null)? new BasicAttribute("extensible_all_applications_attributes",
            attributes) : null;
    }

    /**
     * Builds one attribute from an Attr element: the ID from Name, each value converted by
     * getObject using the type attribute. Name and Value may come in either order; a Value before
     * the Name is held until the Name arrives, and without a Name the result is null. E.g. type 5,
     * Name size, Value 12 gives size = Integer 12.
     */
    BasicAttribute getAttribute(Node element)
    {
        if(element == null)
            return null;

        BasicAttribute attribute = null;
        String strTagName = null;
        Object attrValue = null;
        int nAttrType = -1;

        String strType = ((Element)element).getAttribute("type");
        // A missing type gives -1, for which getObject returns null for every non-empty value; a
        // non-numeric type throws NumberFormatException out of this method.
        nAttrType = (strType != null && strType.length()>0)? Integer.parseInt(strType):-1;

        NodeList nl = element.getChildNodes();
        if( nl == null || nl.getLength() == 0)
            return null;

        for (int i=0; i < nl.getLength (); i++)
        {
            Node node = null;
            if ((node = nl.item(i)) != null
                && node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element element1 = (Element)node;
                strTagName = (element1 != null)? element1.getTagName() : null;

                if (strTagName != null && strTagName.equals("Name"))
                {
                    attribute = new BasicAttribute(getNodeValue(node));
                    // A Value seen before the Name is attached here.
                    if (attrValue != null)
                    {
                        attribute.add(attrValue);
                    }
                }
                else if(strTagName != null && strTagName.equals("Value"))
                {
                    // No text child: isnull="false" stands for the empty string, the self-closing
                    // form createXMLFromExAtrs writes for "", and anything else, such as
                    // isnull="true", keeps the value null.
                    attrValue = getNodeValue(node);

                    // For NULL attributes
                    if(attrValue != null)
                    {
                        attrValue = getObject(nAttrType,(String)attrValue);
                    }
                    else if( element1.getAttribute("isnull").equals("false"))
                    {
                        attrValue = "";
                    }

                    if (attribute != null)
                    {
                        attribute.add(attrValue);
                        // Cleared so that the held value is not attached again when a Name
                        // follows.
                        attrValue = null;
                    }
                }
            }
        }
        return attribute;
    }

    /**
     * Returns the data of the first text child, or null when there is none, as with a self-closing
     * Value.
     */
    String getNodeValue(Node element)
    {
        if (element == null) return null;
        Node node;
        NodeList nl = element.getChildNodes();
        for (int i=0; nl != null && i < nl.getLength (); i++)
        {
            if ((node = nl.item(i)) != null
                && node.getNodeType() == Node.TEXT_NODE)
            {
                Text text = (Text)node;
                if ( text != null
                    && text.getData() != null
                    && text.getData() != " ")
                {
                    return text.getData();
                }
            }
        }
            return null;
    }

    /**
     * Turns stored text into the Java type for its code, the reverse of getValueType: 1 Byte, 2
     * Character from the first char, 3 Double, 4 Float, 5 Integer, 6 Long, 7 Short, 8 Boolean, 9
     * String, 10 Date through m_dateFormat. Other codes give null, and text that does not parse as
     * the number type throws NumberFormatException.
     */
    Object getObject(int nAttrType, String strAttrValue)
    {
        switch (nAttrType)
        {
            case 7:
                return (new java.lang.Short(strAttrValue));
            case 5:
                return (new java.lang.Integer(strAttrValue));
            case 6:
                return (new java.lang.Long(strAttrValue));
            case 9:
                return strAttrValue;
            case 2:
                return (new java.lang.Character(strAttrValue.charAt(0)));
            case 8:
                // Only "Y" or "y" gives true; "true" becomes false.
                return (new java.lang.Boolean(strAttrValue.equalsIgnoreCase("Y")));
            case 4:
                return (new java.lang.Float (strAttrValue));
            case 3:
                return (new java.lang.Double(strAttrValue));
            case 10:
                {
                    try
                    {
                        // Text that does not match the date pattern becomes null instead of an
                        // error.
                        return (m_dateFormat.parse(strAttrValue));
                    }
                    catch(ParseException except)
                    {
                         return null;
                    }
                }
            case 1:
                return (new java.lang.Byte(strAttrValue));
            default:
                return null;
        }
    }

    /**
     * Recursively prints the element tag names, text and comments under node to standard output,
     * with no line breaks; element attributes are read but not printed.
     */
    public void traverse(Node node)

{
        if(node == null)
            return;

        String strTagName = null;

        NodeList nl = node.getChildNodes();
        for (int i=0; i < nl.getLength (); i++)
        {
            Node node1 = null;
            if ((node1 = nl.item(i)) != null
                && node1.getNodeType() == Node.ELEMENT_NODE)
            {
                Element element = (Element)node1;
                if(element != null)
                    element.normalize();
                strTagName = (element != null)? element.getTagName() : null;

                if(element != null && strTagName != null)
                    System.out.print(strTagName+": ");

                // get the attributes
                NamedNodeMap nodeMap = node1.getAttributes();
                Attr attr = null;
                for (int j=0; nodeMap != null && j < nodeMap.getLength (); j++)
                {
                    attr = (Attr) nodeMap.item(j);
                }


                traverse(node1);
            }

            if (node1 != null
                    && node1.getNodeType() == Node.TEXT_NODE)
            {
                Text text = null;
                if ( (text = (Text)node1) != null
                        && text.getData() != null
                        && text.getData() != " ")
                {
                    System.out.print(text.getData ());
                }
            }
            if (node1 != null
                && node1.getNodeType() == Node.COMMENT_NODE)
            {
                Comment comment = null;
                if ((comment = (Comment)node1) != null
                    && comment.getData() != null)
                {
                    System.out.print(comment.getData());
                }
            }
        }
    }

    // generates the XML from the ext attrs.
    final String createXMLFromExAtrs(ComponentAttributes compAttr,
                                 ApplicationAttributes appAttr,
                                 String appName)
    {
        // Returns null only when both inputs are null; otherwise the result is a BiExtAttrs
        // document with one CompAttrs section and one AppAttrs section, every application
        // attribute going into a single App named appName.
        if(compAttr == null && appAttr == null)
            return null;

        Vector vec = null;
        if(compAttr != null)
        {
            vec = compAttr.get();
        }

        ComponentAttribute compElementObj = null;
        String compName = null;
        AttributeValue[] attrValues = null;

        ApplicationAttribute appAttrVal = null;

        Vector vec1 = null;
        // Each value of a multi-valued attribute becomes its own Attr with the same Name, which
        // getApplicationAttribute merges back into one attribute on read.
        StringBuffer sb = new StringBuffer();
        sb.append("<BiExtAttrs>");
        sb.append("<CompAttrs>");


        // Component attributes handled here
        // iterating over the attrs of the component
        for(int i=0;vec != null && i < vec.size();i++)
        {
            compElementObj = (ComponentAttribute)vec.elementAt(i);
            if(compElementObj == null)
                continue;

            compName = compElementObj.getName();
            if(compName == null || compName.length() == 0)
                continue;
            compName = BaseNode.createEscapes(compName);

            // get the values of the compAttribut
            attrValues = compElementObj.getValues();

            // an attribute without values is written as a NULL string
            if(attrValues == null)
            {
                // Written as type 9 with isnull="true", which reads back as an attribute with a
                // null value.
                sb.append("<Attr type=\"");
                sb.append(9);
                sb.append("\">");

                sb.append("<Name>");
                sb.append(compName);
                sb.append("</Name>");

                sb.append("<Value isnull=\"");
                sb.append("true\" />");

                sb.append("</Attr>");
            }

            // Three forms per value: text gives isnull="false" with escaped content, "" gives a
            // self-closing isnull="false" read back as "", and null gives isnull="true" read back
            // as null. E.g. color with red of type 9 gives <Attr type="9"><Name>color</Name><Value
            // isnull="false" >red</Value></Attr>.
            for(int k=0; attrValues != null && k < attrValues.length;k++)
                {
                    if(attrValues[k] == null)
                        continue;

                    AttributeValue attrVal = attrValues[k];
                    String value = attrVal.getValue();
                    if(value != null && value.length() > 0)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(attrVal.getType());
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(compName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("false\" >");

                        sb.append(BaseNode.createEscapes(value));
                        sb.append("</Value>");

                        sb.append("</Attr>");
                    }
                    // We should support the handling of empty string also as a
                    // usual character string
                    else if(value != null && value.length() == 0)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(attrVal.getType());
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(compName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("false\" />");

                        sb.append("</Attr>");
                    }
                    else if(value == null)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(attrVal.getType());
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(compName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("true\" />");

                        sb.append("</Attr>");
                    }

            }
        }
        sb.append("</CompAttrs>");

        // get the vector from appAttrs
        if(appAttr != null)
            vec1 = appAttr.get();

        // if there are no appattrsto be furnished then just send out
        if(vec1 == null || vec1.size() == 0)
        {
            // With no application values the document still closes properly, holding an empty
            // AppAttrs element.
            sb.append("<AppAttrs/>");
               sb.append("</BiExtAttrs>");
            return sb.toString();
        }

        sb.append("<AppAttrs>");

        // A null appName becomes the name "null", which the current-application XPath in
        // setExtensibleAttributeType and createPredicateUsingExistsNode looks for.
        if(appName == null)
            sb.append("<App name=").append("\"null\"").append(">");
        else
            sb.append("<App name=").append("\"").append(appName).append("\">");

        // iterating over the attrs of the Applications
        for(int i=0;vec1 != null && i < vec1.size();i++)
        {
            try
            {
                // Entries that are null or not ApplicationAttribute are skipped.
                appAttrVal = (ApplicationAttribute)vec1.elementAt(i);
                // check before using
                if(appAttrVal == null)
                    continue;
            }
            catch(ClassCastException ex)
            {
                // invalid application attribute passed - i.e is not
                // an instance of ApplicationAttribute
                continue;
            }

            // An exception while writing one attribute ends work on that attribute only; the loop
            // goes on, and text already appended for it stays in the output.
            try
            {
                // name of the app attribute
                String strName = appAttrVal.getName();
                if(strName == null || strName.length() == 0)
                    continue;
                strName = BaseNode.createEscapes(strName);

                // get the values of the appAttribut
                attrValues = appAttrVal.getValues();

                // an attribute without values is written as a NULL string
                if(attrValues == null)
                {
                    sb.append("<Attr type=\"");
                    sb.append(9);
                    sb.append("\">");

                    sb.append("<Name>");
                    sb.append(strName);
                    sb.append("</Name>");

                    sb.append("<Value isnull=\"");
                    sb.append("true\" />");

                    sb.append("</Attr>");
                }

                for(int k=0; attrValues != null && k < attrValues.length;k++)
                {
                    String value = attrValues[k].getValue();

                    if(value != null && value.length() > 0)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(attrValues[k].getType());
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(strName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("false\" >");

                        sb.append(BaseNode.createEscapes(value));
                        sb.append("</Value>");

                        sb.append("</Attr>");
                    }
                    // We should support the handling of empty string also as a
                    // usual character string
                    else if(value != null && value.length() == 0)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(attrValues[k].getType());
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(strName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("false\" />");

                        sb.append("</Attr>");
                    }
                    else if(value == null)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(attrValues[k].getType());
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(strName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("true\" />");

                        sb.append("</Attr>");
                    }
                }
            }
            catch(Exception ex1)
            {
            }
        }
        sb.append("</App>");
        sb.append("</AppAttrs>");
        sb.append("</BiExtAttrs>");

        // generated XML
        return sb.toString();
    }

    // generates the XML from the ext attrs.
    final String createXMLFromExAtrs(ComponentAttributes compAttr,
                                 java.util.Map appAttrMap,
                                 String appName)
    {
        // Map keys are application names and values are ApplicationAttributes, giving one App
        // element per entry in the map's iteration order. Compared with the other overload:
        // attributes without values write nothing, a null map leaves out AppAttrs entirely, names
        // come from getID(), and values of type 0 are skipped.
        if(compAttr == null && appAttrMap == null)
            return null;

        Vector vec = null;
        if(compAttr != null)
        {
            vec = compAttr.get();
        }

        // The 1000 is only an initial capacity; the buffer grows as needed.
        StringBuffer sb = new StringBuffer(1000);
        sb.append("<BiExtAttrs>");
        sb.append("<CompAttrs>");


        // Component attributes handled here
        // iterating over the attrs of the component
        for(int i=0;vec != null && i < vec.size();i++)
        {
            ComponentAttribute compElementObj = (ComponentAttribute)vec.elementAt(i);
            if(compElementObj == null)
                continue;

            String compName = compElementObj.getName();
            if(compName == null || compName.length() == 0)
                continue;
            compName = BaseNode.createEscapes(compName);

            // get the values of the compAttribut
            AttributeValue[] attrValues = compElementObj.getValues();

            // A null values array writes nothing for this attribute.
            for(int k=0; attrValues != null && k < attrValues.length;k++)
            {
                if(attrValues[k] == null)
                    continue;

                String value = attrValues[k].getValue();
                if(value != null && value.length() > 0)
                {
                    sb.append("<Attr type=\"");
                    sb.append(attrValues[k].getType());
                    sb.append("\">");

                    sb.append("<Name>");
                    sb.append(compName);
                    sb.append("</Name>");

                    sb.append("<Value isnull=\"");
                    sb.append("false\" >");

                    sb.append(BaseNode.createEscapes(value));
                    sb.append("</Value>");

                    sb.append("</Attr>");
                }
                // We should support the handling of empty string also as a
                // usual character string
                else if(value != null && value.length() == 0)
                {
                    sb.append("<Attr type=\"");
                    sb.append(attrValues[k].getType());
                    sb.append("\">");

                    sb.append("<Name>");
                    sb.append(compName);
                    sb.append("</Name>");

                    sb.append("<Value isnull=\"");
                    sb.append("false\" />");

                    sb.append("</Attr>");
                }
                else if(value == null)
                {
                    sb.append("<Attr type=\"");
                    sb.append(attrValues[k].getType());
                    sb.append("\">");

                    sb.append("<Name>");
                    sb.append(compName);
                    sb.append("</Name>");

                    sb.append("<Value isnull=\"");
                    sb.append("true\" />");

                    sb.append("</Attr>");
                }

            }
        }
        sb.append("</CompAttrs>");

        // A null map ends the document right after CompAttrs; an empty map still writes an empty
        // AppAttrs pair.
        if(appAttrMap == null)
        {
            sb.append("</BiExtAttrs>");

            return sb.toString();
        }

        sb.append("<AppAttrs>");

        Set set = (appAttrMap != null)? appAttrMap.keySet() : null;
        Iterator mapEntries = (set != null)? set.iterator() : null;
        while(mapEntries != null && mapEntries.hasNext())
        {
           // Keys are cast to String and written as the App name.
           String appStr = (String)mapEntries.next();

           ApplicationAttributes appAttr =
             (ApplicationAttributes)appAttrMap.get(appStr);
           if(appAttr == null)
               continue;


            sb.append("<App name=").append("\"").append(appStr).append("\">");

            Vector vec1 = (appAttr != null)? appAttr.get() : null;

            // iterating over the attrs of the Applications
            for(int i=0; vec1 != null && i < vec1.size(); i++)
            {
                ApplicationAttribute appAttrVal = (ApplicationAttribute)vec1.elementAt(i);
                // Uses the attribute's ID; a null ID is appended by StringBuffer as the text
                // "null".
                String strName = (appAttrVal.getID() == null) ? null : BaseNode.createEscapes(appAttrVal.getID());

                // get the values of the appAttribut
                AttributeValue[] attrValues = appAttrVal.getValues();

                for(int k=0; attrValues != null && k < attrValues.length;k++)
                {
                    int type = attrValues[k].getType();
                    // Type 0 is the code getValueType gives for null, and such values are left
                    // out.
                    if (type == 0)
                        continue;

                    String value = attrValues[k].getValue();

                    if(value != null && value.length() > 0)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(type);
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(strName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("false\" >");

                        sb.append(BaseNode.createEscapes(value));
                        sb.append("</Value>");

                        sb.append("</Attr>");
                    }
                    // We should support the handling of empty string also as a
                    // usual character string
                    else if(value != null && value.length() == 0)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(type);
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(strName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("false\" />");

                        sb.append("</Attr>");
                    }
                    else if(value == null)
                    {
                        sb.append("<Attr type=\"");
                        sb.append(type);
                        sb.append("\">");

                        sb.append("<Name>");
                        sb.append(strName);
                        sb.append("</Name>");

                        sb.append("<Value isnull=\"");
                        sb.append("true\" />");

                        sb.append("</Attr>");
                    }
                }
            }
            sb.append("</App>");
        }
        sb.append("</AppAttrs>");
        sb.append("</BiExtAttrs>");

        // generated XML
        return sb.toString();
    }

    /**
     * Returns the value type specifier for the given object
     * @param value The value whose type is to be determined.
     * @return The type specified for the object.
     */
    private int getValueType(Object value)
    {
        // Null maps to 0, which the map overload of createXMLFromExAtrs skips; any unlisted class
        // gives -1, a code getObject turns into null.
        if (value == null) {
            return 0;
        }
        if (value instanceof String) {
            return 9;
        }
        if (value instanceof Boolean) {
            return 8;
        }
        if (value instanceof Byte) {
            return 1;
        }
        if (value instanceof Character) {
            return 2;
        }
        if (value instanceof Date) {
            return 10;
        }
        if (value instanceof Double) {
            return 3;
        }
        if (value instanceof Float) {
            return 4;
        }
        if (value instanceof Integer) {
            return 5;
        }
        if (value instanceof Long) {
            return 6;
        }
        if (value instanceof Short) {
            return 7;
        }
        return -1;
    }

    /**
     * Builds an Oracle existsnode() WHERE fragment that is true when the row's XML has an Attr
     * with the given Name, and one of the given values if any, under the search scope, and records
     * the scope alias on searchAttr. Returns null when the name or scope is missing or blank;
     * whole-document and all-application scopes throw.
     */
    final String createPredicateUsingExistsNode(SearchableAttribute searchAttr, String appName, boolean caseSensitive)throws BIInvalidAttributesException
    {
        String subString = null;
        String fullString = null;

        if(searchAttr == null)
            return null;

        String strName = searchAttr.getName();
        AttributeValue[] attrValues = searchAttr.getValues();
        String strScope = searchAttr.getScope();

        if(strName == null || strScope == null || strScope.trim().length() == 0)
            {
                    return null;
            }

        // the values end up inside a SQL string literal
        strName = xpathLiteral(escapeQuotes(strName));
        // The application name only has its single quotes doubled; it sits between double quotes
        // in the XPath.
        appName = escapeQuotes(appName);

        if(strScope.equals("extensible_attributes") ||
            strScope.equals("extensible_all_applications_attributes"))
                {
                    // Searches over all attributes or all applications fail with the
                    // JDBC_SEARCH_INVALID_EXTATTR_PRED error.
                    throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_SEARCH_INVALID_EXTATTR_PRED",null);
                }
        else if(strScope.equals("extensible_this_application_attributes"))
            {
                fullString = null;
            subString = null;

            searchAttr.setScopeAlias("curr_app");
            // A null application name searches the App literally named "null".
            if (appName == null)
            {
                if (attrValues != null)
                {
                                    subString = getXPathForValues(attrValues);
                        fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App[@name = \"null\"]"
                        +"/Attr[Name="+strName+" and "+subString+"]') = 1 ";
                        return fullString;
                }
                else
                {
                    fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App[@name = \"null\"]"
                        +"/Attr[Name="+strName+"]') = 1 ";
                    return fullString;
                }
            }
            else
            {
                    if (attrValues != null)
                {
                                        subString = getXPathForValues(attrValues);
                        // E.g. app Sales, name color, values red and blue give
                        // existsnode(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App[@name =
                        // "Sales"]/Attr[Name="color" and (Value ="red" or Value ="blue")]') = 1.
                        fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App[@name = \""+appName+
                        "\"]/Attr[Name="+strName+" and "+subString+"]') = 1 ";
                        return fullString;
                }
                else
                {
                     fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App[@name = \""+appName+
                    "\"]/Attr[Name="+strName+"]') = 1 ";
                    return fullString;
                }
            }
        }
        else if(strScope.equals("extensible_component_attributes"))
            {
                subString = null;
              fullString = null;

            searchAttr.setScopeAlias("comp");
            // Both branches below build the same string, since component attributes do not depend
            // on the application name.
            if (appName == null)
            {
                if (attrValues != null)
                {
                                    subString = getXPathForValues(attrValues);
                        fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/CompAttrs/Attr[Name="+strName
                        +" and "+subString+"]') = 1 ";
                        return fullString;
                }
                else
                {
                    fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/CompAttrs/Attr[Name="+strName
                        +"]') = 1 ";
                                return fullString;
                }
            }
            else
            {
                    if (attrValues != null)
                {
                                       subString = getXPathForValues(attrValues);
                    fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/CompAttrs/Attr[Name="+strName
                        +" and "+subString+"]') = 1 ";
                        return fullString;
                }
                else
                {
                    fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/CompAttrs/Attr[Name="+strName
                        +"]') = 1 ";
                                return fullString;
                }
            }
        }
        else if(strScope != null && strScope.trim().length() >= 1) {
                subString = null;
            fullString = null;

            // Any other scope is an application name: XML-escaped into the App name test, with an
            // alias from createScopeAlias.
            searchAttr.setScopeAlias(createScopeAlias(strScope));


                    if (attrValues != null)
                {
                                        subString = getXPathForValues(attrValues);
                        fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App[@name=\""+
                            BaseNode.createEscapes(strScope)+
                            "\"]/Attr[Name="+strName+" and "+subString+"]') = 1 ";
                        return fullString;
                }
                else
                {
                    fullString = " existsnode(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App[@name=\""+
                        BaseNode.createEscapes(strScope)
                        +"\"]/Attr[Name="+strName+"]') = 1 ";
                    return fullString;
                }

        }
        return null;
    }

    // returns the XPath equivalent for the attrvalues
    private String getXPathForValues(AttributeValue[] attrValue)
    {
            // Joins one equality per value with " or ", in parentheses when there is more than
            // one; {red} gives Value ="red" and {red, blue} gives (Value ="red" or Value ="blue").
            String retVal = "";
        for (int i=0; i<attrValue.length; i++) {
            retVal += ("Value ="+xpathLiteral(escapeQuotes(attrValue[i].getValue())));
            if (i<(attrValue.length-1)) {
                retVal += " or ";
                    }
            }
        if(attrValue.length > 1)
                retVal = "("+retVal+")";
        return retVal;
    }

    // doubles single quotes so the value is safe inside a SQL string literal
    private static String escapeQuotes(String value)
    {
        // E.g. O'Brien becomes O''Brien, which reads back as O'Brien inside a '…' SQL literal.
        return (value != null)? value.replace("'", "''") : null;
    }

    // an XPath literal has no escapes, so a value holding a double quote is joined by concat();
    // the apostrophes around the quote are doubled for the SQL string literal
    private static String xpathLiteral(String value)
    {
        // E.g. a"b becomes concat("a", ''"'', "b"), which the SQL literal hands to XPath as
        // concat("a", '"', "b"); a value without a double quote is just wrapped, so red becomes
        // "red".
        return (value == null || value.indexOf('"') == -1)? "\""+value+"\"" : "concat(\""+value.replace("\"", "\", ''\"'', \"")+"\")";
    }

    // derives the SQL alias for a scope; scopes that are not plain
    // identifiers get a generated alias
    private String createScopeAlias(String strScope)
    {
        // A usable alias starts with a letter and continues with letters, digits or underscores;
        // anything else, such as "9x" or "my app", gets attr_N instead.
        for (int i = 0; i < strScope.length(); i++)
        {
            char c = strScope.charAt(i);
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (!letter && (i == 0 || !((c >= '0' && c <= '9') || c == '_')))
                return "attr_" + getNextSeq();
        }
        // Names of ten or more characters are cut to five plus a sequence number, e.g.
        // "Marketing1" becomes "Marke" followed by the next number, such as "Marke3"; shorter
        // valid names like "Sales" are used unchanged.
        if (strScope.length() >= 10)
            return strScope.substring(0,5)+getNextSeq();
        return strScope;
    }

    /**
     * Builds a WHERE fragment with extractValue over value(shortScope), testing the Name and, when
     * values exist, the first value only. The fragment uses searchAttr.getShortScope(), read after
     * the alias is set here. Returns null for a missing name or blank scope; unlike
     * createPredicateUsingExistsNode, whole-document and all-application scopes are not rejected
     * but get an alias from createScopeAlias.
     */
    final String createPredicate(SearchableAttribute searchAttr,
        String appName, boolean caseSensitive)
    {
        String subString = null;
        String fullString = null;

        if(searchAttr == null)
            return null;

        String strName = searchAttr.getName();
        AttributeValue[] attrValues = searchAttr.getValues();
        String strScope = searchAttr.getScope();

        if(strName == null || strScope == null || strScope.trim().length() == 0)
            return null;

        if(strScope.equals("extensible_this_application_attributes"))
            searchAttr.setScopeAlias("curr_app");
        else if(strScope.equals("extensible_component_attributes"))
            searchAttr.setScopeAlias("comp");
        else if(strScope.trim().length() >= 1) {
            searchAttr.setScopeAlias(createScopeAlias(strScope));
        }
        else {
            return null;
        }
        fullString = getPredicate("Name", strName, searchAttr.getShortScope(), caseSensitive);
        if(attrValues != null && attrValues.length > 0)
        {
            fullString += " and ";

            // Values after the first are not used in the predicate.
            fullString += getPredicate("Value", attrValues[0].getValue(), searchAttr.getShortScope(), caseSensitive);
        }

        return fullString;
    }

    /**
     * strValue must not be null, since indexOf is called on it first. E.g. case-sensitive, element
     * Name, value x, scope s gives " extractValue(value(s), '/attribute/Name')  = 'x' "; the
     * case-insensitive form wraps the extractValue in upper(...) and upper-cases the value.
     */
    private String getPredicate(String element, String strValue, String shortScope, boolean caseSensitive)
    {
        String strRetVal = null;
        int code = 0;
        String extendedOperator = " = ";
        boolean hasWildCard = strValue.indexOf('*')==-1? false: true;

        if(!caseSensitive)
            strRetVal = " upper(extractValue";
        else
            strRetVal = " extractValue";

        // Any '*' in the value switches the comparison from = to LIKE.
        if (hasWildCard) extendedOperator = " LIKE ";

        strRetVal += "(value("+shortScope+"), "+"'/attribute/"+element+"') ";

        if(!caseSensitive)
        {
            strRetVal += ")";
            strValue = strValue.toUpperCase();
        }

        // handle the characters _ and % in the query string
        if (hasWildCard) {
            // The order matters: % and _ already in the text are processed before '*' is turned
            // into '%', so the '%' characters made from '*' are not touched by that step.
            strValue = WildCardProcessor.insertEscapeChar(WildCardProcessor.insertEscapeChar(strValue,'%',"%%"),'_',"%_");
            strValue = strValue.replace('*','%');
        }
        // Quotes are doubled last, after upper-casing and wildcard handling, so the final text
        // fits inside the '…' literal.
        strValue = escapeQuotes(strValue);
        strRetVal += extendedOperator+"'"+strValue+"' ";

        return strRetVal;
    }


    // generates the next sequence number, wrapping back to 1 at 30000.
    private int getNextSeq()
	{
		// Returns 1, 2, … up to 29999; once the counter reaches 30000 it is reset and 1 is
		// returned, then counting resumes from there, so aliases only repeat after that wrap.
		if(m_nextSeq < 30000)
			return m_nextSeq++;
		else
			m_nextSeq = 1;
			return m_nextSeq;
	}

    /**
     * After this call retrieveExtensibleAttributes fails inside its try block and returns null, so
     * call it only once no more parsing is needed.
     */
    void freeParser( )
    {
        parser = null;
    }
}
