package oracle.AWXML;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 
 * This class is the default SAX Handler for parsing AW XML files.
 *
 */
public class AWHandlerBase extends DefaultHandler
{
    // locator
    private org.xml.sax.Locator m_Locator;
    // characters
    private StringBuffer m_TagStringContents = new StringBuffer();
    // Store the ids of the objects read from the xml file.
    private Hashtable m_ObjectList = new Hashtable();   // Used in ProcessUnResolvedRefs()
    // Store the object to deal with unresolved references
    private Vector m_DeferredList = new Vector(0);      // Used in ProcessUnResolvedRefs()
    /**
     * Parent of the next created object and target of the attribute setters. It is null outside
     * any object.
     */
    private Object m_CurrentObject;
    private String m_CurrentObjectTag;
    private String m_CurrentDataType;
    private String m_CurrentAname;
    private String m_CurrentValue;
    private String m_CurrentXmlIdRef;
    /**
     * Name of the open Id-less wrapper element inside the current object. It is null when none is
     * open.
     */
    private String m_SuperTypeAttribute;
    /**
     * These buffers and the fields below are reused across SAX events and calls. One handler must
     * therefore serve only one parse at a time.
     */
    private StringBuffer m_AccessorName = new StringBuffer();         //temp for construction of setter and adder methodnames
    private StringBuffer m_FullyQualifiedName = new StringBuffer();   //temp for construction of class fully qualified name
    private AWUnResolvedReference m_CurrentUnResolvedRef;
    // references to the action objects created while parsing
    private Vector m_Actions = new Vector(0);
    // element stack to keep track of running elements, especially for non-matching end tags
    private Vector m_ElementStack = new Vector(0);
    // object stack to keep track of element objects in tree
    private Vector m_ObjectStack = new Vector(0);
    /**
     * Tag names matching m_ObjectStack entry for entry.
     */
    private Vector m_ObjectStackTag = new Vector(0);
    // for method setting
    private Class[] m_StringArgs = new Class[] {String.class};
    private Class[] m_BooleanArgs = new Class[] { Boolean.class };
    private Class[] m_ObjectArgs = new Class[1];
    // temporary vars reused across sax events
    private String m_documentId;
    private String m_classHeader = "oracle.AWXML.";
    private StringBuffer m_className = new StringBuffer();

    // attribute loop counter
    private int m_iint;

    /**
     *
     * Called by a SAX Parser to initialize the handler.
     *
     * @see org.xml.sax.helpers.DefaultHandler#setDocumentLocator
     *
     */
    public void setDocumentLocator(org.xml.sax.Locator locator)
    {
        // save the locator for later use
        m_Locator = locator;
    }

    /**
     *
     * Called by a SAX Parser to signal the start of document parsing.
     *
     * @see org.xml.sax.helpers.DefaultHandler#startDocument
     *
     */
    public void startDocument() {}

    /**
     *
     * Called by a SAX parser to signal the end of document parsing.
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#endDocument
     *
     */
    public void endDocument() throws SAXException
    {
    }

    /**
     *
     * Called by a SAX parser to signal the start of a new element.
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#startElement
     *
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
        throws SAXException
    {        
        // remember currently open Tag regardless of whether a new instance will need to be created
        // to avoid missing end tag errors
        m_ElementStack.addElement(localName); 
        
        m_documentId = atts.getValue("Id");

        // An element takes one of three paths. With an Id it becomes a new object. With an
        // XMLIDref it becomes a reference resolved after parsing. With neither, inside an object,
        // it is treated as a wrapper whose name guides accessor lookup.
        if (m_documentId != null) {
            try {
                // this is a new object - create instance, register, add, assign attributes
                m_ObjectList.put(m_documentId,createInstance(localName,m_documentId,atts));
            }
            catch (Exception e){
                // Only the message is carried into the SAXException, not the original exception.
                throw new SAXException(e.getMessage());
            }
        }
        else {
            m_CurrentXmlIdRef = atts.getValue("XMLIDref");
            if (m_CurrentXmlIdRef != null) {
                // this is a reference looked up later
                AWUnResolvedReference deferref;
                if (m_SuperTypeAttribute == null)
                    deferref = new AWUnResolvedReference(m_CurrentObject, localName, null,
                                                         m_CurrentXmlIdRef);
                else
                    deferref = new AWUnResolvedReference(m_CurrentObject, localName, m_SuperTypeAttribute,
                                                         m_CurrentXmlIdRef);
                // Deferred references are resolved in the order they were met, by
                // ProcessUnResolvedRefs.
                m_DeferredList.add(deferref);
            }
            else {
                // no Id attribute, not a ref - must be the super? (i.e. AWActionImp->AWAction->result)
                if (m_CurrentObject != null)
                    // store state info for later - this is used to match TagName to object 
                    m_SuperTypeAttribute = localName;
            }           
        }
    }

    /**
     *
     * Called by a SAX parser to signal the end of an existing element.
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#endElement
     *
     */
    public void endElement(String namespaceURI, String localName, String qName)
        throws SAXException
    {
        // remove the element from the stack on exit of element
        m_ElementStack.removeElementAt(m_ElementStack.size() - 1);
        
        // When a wrapper element closes, only its name is cleared. The object stack is not popped.
        if ( m_SuperTypeAttribute != null && m_SuperTypeAttribute.equals(localName))
            m_SuperTypeAttribute = null;
        else
        {
            // The object stack is popped only when the closing tag equals the tag of the current
            // object. Id-less and reference elements therefore leave the current object in place.
            if ( m_ObjectStack.size() > 0 && m_CurrentObjectTag != null && m_CurrentObjectTag.equals(localName)) 
                {
                // m_ObjectStack and m_ObjectStackTag are always pushed and popped together, so the
                // same index holds an object and its tag.
                m_ObjectStack.removeElementAt (m_ObjectStack.size()-1);
                m_ObjectStackTag.removeElementAt (m_ObjectStackTag.size()-1);
                if (!m_ObjectStack.isEmpty())
                    {
                    // reset current object to what's on the top of the stack
                    m_CurrentObject = m_ObjectStack.lastElement();
                    m_CurrentObjectTag = (String)m_ObjectStackTag.lastElement();
                    }
                else
                    {
                    m_CurrentObject = null;
                    m_CurrentObjectTag = null;
                    }
                }
            }
    }

    /**
     *
     * Called by a SAX parser to signal the presence of text in the XML file.
     *
     * @see org.xml.sax.helpers.DefaultHandler#characters
     *
     */
    public void characters(char ch[], int start, int length)
    {
        // Each call replaces the buffer, so it holds only the most recent chunk of text.
        if (m_TagStringContents.length() > 0)
            // get rid of previous contents
            m_TagStringContents.delete(0, m_TagStringContents.length());
        m_TagStringContents.append(ch, start, length);
    }
    /**
     *
     * Called by a SAX parser to signal the presence of white space in the XML file.  Handling of presence
     * of whitespace has not been implemented yet.
     *
     * @see org.xml.sax.helpers.DefaultHandler#ignorableWhitespace
     */
    public void ignorableWhitespace(char ch[], int start, int length)
    {
    }

    /**
     *
     * Called by a SAX parser to signal the presence of processing directives in the XML file.  Handling of processing directives
     * has not been implemented yet.
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#processingInstruction
     *
     */
    public void processingInstruction(String target, String data)
        throws SAXException
    {
        System.out.println("ProcessingInstruction:" + target + " " + data);
    }

    /**
     *
     * Called by a SAX parser to signal the presence of resolvable entities in the XML file.  Handling of resolvable entities
     * has not been implemented yet.
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#resolveEntity
     *
     */
    public org.xml.sax.InputSource resolveEntity(String publicId, String systemId)
        throws SAXException
    {
        System.out.println("ResolveEntity:" + publicId + " " + systemId);
        System.out.println("Locator:" + m_Locator.getPublicId() + " " +
                           m_Locator.getSystemId() + " " +
                           m_Locator.getLineNumber() + " " +
                           m_Locator.getColumnNumber());
        // Returning null lets the parser open the system id itself.
        return null;
    }

    /**
     *
     * Called by a SAX parser to signal the presence of notational declarations in the XML file.  Handling of notational declarations
     * has not been implemented yet.
     *
     * @see org.xml.sax.helpers.DefaultHandler#notationDecl
     *
     */
    public void notationDecl(String name, String publicId, String systemId)
    {
    }

    /**
     *
     * Called by a SAX parser to signal the presence of unparsed entities in the XML file.  
     * Handling of unparsed entities has not been implemented yet.
     *
     * @see org.xml.sax.helpers.DefaultHandler#unparsedEntityDecl
     *
     */
    public void unparsedEntityDecl(String name, String publicId,
                                   String systemId, String notationName)
    {
        System.out.println("UnparsedEntityDecl:" + name + " " + publicId + " " +
                           systemId + " " + notationName);
    }

    /**
     *
     * Called by a SAX parser to signal the presence of warnings in the XML file.  Handling of warnings
     * has not been implemented yet.
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#warning
     *
     */
    public void warning(org.xml.sax.SAXParseException spe) throws SAXException
    {
        System.out.println("Warning:" + spe.getMessage());
    }

    /**
     *
     * Called by a SAX parser to signal the presence of errors in the XML file.  
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#error
     *
     */
    public void error(org.xml.sax.SAXParseException spe) throws SAXException
    {
        // Recoverable errors are escalated and stop the parse. Warnings are only printed.
        throw new SAXException(spe.getMessage());
    }

    /**
     *
     * Called by a SAX parser to signal the presence of fatal errors in the XML file.  
     *
     * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.helpers.DefaultHandler#fatalError
     *
     */
    public void fatalError(org.xml.sax.SAXParseException spe)
        throws SAXException
    {
        System.out.println("Fatal error");

        throw new SAXException(spe.getMessage());
    }

    /**
     *
     * Creates the object for an element while the XML file is being parsed.
     *
     * @exception Exception if the object cannot be created.
     *
     */
    public Object createInstance(String tn,String id, Attributes atts) throws Exception
    {
        String tName = tn;
        Class objClass = null;
        Constructor ctor = null;
        Object instance = null;
        Method meth;
        Method[] allmethods;
		
        try {
            if (m_FullyQualifiedName.length() > 0) // clear contents
                m_FullyQualifiedName.delete(0, m_FullyQualifiedName.length());                  
            // An id containing "Action" anywhere (case-sensitive) selects the oracle.AWAction
            // package with the full tag name. Any other id uses the last dotted segment of the tag
            // in oracle.AWXML, e.g. tag "x.Level" gives oracle.AWXML.Level.
            if (id.indexOf("Action") >= 0)
                m_FullyQualifiedName.append("oracle.AWAction.").append(tName);
            else
                m_FullyQualifiedName.append("oracle.AWXML.").append(tName.substring(tName.lastIndexOf(".")+1));

            objClass = Class.forName(m_FullyQualifiedName.toString());
            // The class needs a no-argument constructor that newInstance can access.
            ctor = objClass.getDeclaredConstructor(null); // get the constructor with no arguments
            instance= ctor.newInstance(null); // create the object

            // Actions are collected in document order for getParsedActions.
            if (id.indexOf("Action") >= 0)
                //Added the parsed action
              m_Actions.add(instance);

            // check for and add to super-type container
            // first look for add method and later if not found look for set method 
            if (m_CurrentObject != null) {
            
                String attr1 = tName;
                String attr1firstChar = attr1.substring(0,1).toUpperCase(); //save this for later usage
                if (m_AccessorName.length()>0) m_AccessorName.delete(0, m_AccessorName.length()); // clear contents before usage in loop below
                m_AccessorName.append("add").append(attr1firstChar).append(attr1.substring(1));
                Class objTypeClass = m_CurrentObject.getClass();

                meth = null;
                boolean found = false;
                // getMethods returns public methods, inherited ones included, in no fixed order.
                // When names are overloaded, whichever one comes first is used.
                allmethods = objTypeClass.getMethods();
                List methodslist = Arrays.asList(allmethods);
                Iterator iter = methodslist.iterator();
                while( iter.hasNext()) {
                    meth = (Method)iter.next();
                    if ((meth).getName().equals(m_AccessorName.toString())) {
                        found = true;
                        break;
                    }
                }
                if (!found) { // check for setter of form setDimension
                    if (m_AccessorName.length()>0) m_AccessorName.delete(0, m_AccessorName.length()); // clear contents before usage in loop below                	
                    m_AccessorName.append("set").append(attr1firstChar).append(attr1.substring(1));
                    iter = methodslist.iterator();
                    while( iter.hasNext()) {
                        meth = (Method)iter.next();
                        if ((meth).getName().equals(m_AccessorName.toString())) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found && m_SuperTypeAttribute != null) {// check super's add accessor methods
                            String attr2 = m_SuperTypeAttribute;
                            String attr2firstChar = attr2.substring(0,1).toUpperCase(); //save this for later usage
                            m_AccessorName.delete(0, m_AccessorName.length()); // clear contents, ie. set to empty string
                            m_AccessorName.append("add").append(attr2firstChar).append(attr2.substring(1));
                            iter = methodslist.iterator();
                            while( iter.hasNext())
                                {
                                meth = (Method)iter.next();
                                if ((meth).getName().equals(m_AccessorName.toString())) {
                                    found = true;
                                    break;
                                }
                            }
                }
                if (!found && m_SuperTypeAttribute != null) {// check super's set accessor methods
                    String attr2 = m_SuperTypeAttribute;
                    String attr2firstChar = attr2.substring(0,1).toUpperCase(); //save this for later usage
                    m_AccessorName.delete(0, m_AccessorName.length()); // clear contents, ie. set to empty string
                    m_AccessorName.append("set").append(attr2firstChar).append(attr2.substring(1));
                    iter = methodslist.iterator();
                    while( iter.hasNext() ) {
                        meth = (Method)iter.next();
                        if ((meth).getName().equals(m_AccessorName.toString())) {
                            found = true;
                            break;
                        }
                    }
                }
                // no matching accessor: nothing to invoke
                if (!found)
                    meth = null;
                // Invocation failures are only printed. The child is still created, registered,
                // owned and pushed whether or not it was attached.
                try {
                    Object[] args1 = new Object[] {instance};
                    meth.invoke(m_CurrentObject, args1);
                }
                catch(Exception e) {
                    System.out.println("MethodInvocation error "+tName);
                    System.out.println(e.getCause());
                }
            }
			
            //  set the owner if needed
            if (instance instanceof BaseObject) {
                // The owner is set only when both the child and the parent are BaseObjects.
                if (m_CurrentObject instanceof BaseObject) {
                    ((BaseObject)instance).setOwner((BaseObject)m_CurrentObject);
                }
            }
			
            // The new instance must become current before the attribute loop, because every setter
            // below is invoked on m_CurrentObject. It must also stay current until its end tag
            // pops it, so that children attach to it.
            m_CurrentObject = instance; // save in all cases
			
            // save the owner object and tag for later comparison to detect closing tag
            // of this object
            m_ObjectStack.addElement(instance);
            m_CurrentObjectTag = tName;
            m_ObjectStackTag.addElement(tName);
	
            // for each attribute invoke the matching setter, Name first: setName gives the labels
            // the new name, so the labels must come after it, where a document written again from a
            // DOM (TemplatePreprocessor) lists the attributes by name, LongName before Name
            int nameIndex = atts.getIndex("Name");
            for(int k = (nameIndex < 0) ? 0 : -1; k<atts.getLength();k++) {
                m_iint = (k < 0) ? nameIndex : k;
                if (k >= 0 && k == nameIndex)
                    continue;
                String firstChar;
                String aname ;
                String methodName = null;
                m_CurrentAname = atts.getQName(m_iint);
                m_CurrentDataType = atts.getType(m_iint);
                m_CurrentValue = atts.getValue(m_iint);

                // figure attribute method
                aname = m_CurrentAname;
                firstChar = aname.substring(0,1);
                firstChar = firstChar.toUpperCase();
				
                methodName = "set" + firstChar + aname.substring(1);
                try {
                    // "true" or "false" in any case needs a setter taking java.lang.Boolean.
                    // getMethod matches parameter types exactly, so a primitive boolean parameter
                    // does not match. All other values need a String parameter.
                    if (m_CurrentValue.toLowerCase().equals("false") || 
                        m_CurrentValue.toLowerCase().equals("true") ) {
                        Method meth2 = objClass.getMethod(methodName,m_BooleanArgs);
                        Object[] myArray = new Object[]  {new Boolean(m_CurrentValue)};          
                        meth2.invoke(m_CurrentObject, myArray);
                    }
                    else {
                        if (m_CurrentAname.equalsIgnoreCase("BuildStartTime")) {
                            System.out.println("here");
                        }
                        Method meth2 = objClass.getMethod(methodName,m_StringArgs); 
                        Object[] myArray2 = new Object[] {  m_CurrentValue };          
                        meth2.invoke(m_CurrentObject, myArray2);
                    }                                        
                }
                catch (Exception e) {
                    // A failing attribute is printed and skipped, and the remaining attributes are
                    // still applied.
                    System.out.println("Error setting attribute: "+m_CurrentAname+" on object "+objClass.getName());
                }
            }
        }
        catch (Exception e) {
            System.out.println("Exception in createInstance: "+e.getMessage());
            // The exception is rethrown here. startElement wraps it in a SAXException, which ends
            // the parse.
            throw e;
        }
        // return reference to instance of object
        return instance;
    }
	
    /**
     *
     * Called after the parsing is complete to process unresolved references in the XML file.
     *
     */
    public void ProcessUnResolvedRefs()
    {
        Object refObject = null;
        Method meth = null;
        Method[] allmethods;
		
        Iterator iter = m_DeferredList.iterator();		
        while (iter.hasNext()) {
            AWUnResolvedReference unrefInfo = (AWUnResolvedReference)iter.next();
            Object activeObject = unrefInfo.getActiveObject();
            allmethods = activeObject.getClass().getMethods();

            refObject = findByDocumentId(unrefInfo.getXmlIdRef());
            // If the id is unknown both locally and in the current AW, an object is created from
            // the last dotted segment of the id. For example, "A.B.DIMENSION" gives
            // oracle.AWXML.Dimension. The object is registered so that later references to the
            // same id share it.
            if (refObject == null) {
                // shared object not defined, create it
                String idRef = unrefInfo.getXmlIdRef();
                // A token with no entry in getFullyQualifiedName yields the bare package name.
                // Class.forName then fails, and only a message is printed.
                String defClass = idRef.substring(idRef.lastIndexOf(".")+1);
                String fqName = getFullyQualifiedName(defClass);
                try {
                    Class cls = Class.forName(fqName);
                    Constructor ctor = cls.getDeclaredConstructor(null); // get the constructor with no arguments
                    refObject = ctor.newInstance(null); // create the object
                    ((BaseObject)refObject).setId(idRef);
                    // clear out all but the logical name
                    ((BaseObject)refObject).setName(((BaseObject)refObject).getLogicalNamePart(idRef));
                    // add to list for future decendentTags
                    m_ObjectList.put(idRef, refObject);
                }
                catch(Exception e) {
                    System.out.println("couldn't create an object for ref: "+idRef);                    
                }
            }
            Object[] args1 = new Object[] {refObject};

            boolean found = false;
            meth = null;

            List methodslist = Arrays.asList(allmethods);
            String tName = unrefInfo.getAttribute();
            String tName1firstChar = tName.substring(0,1).toUpperCase();
            String methName = "add"+tName1firstChar+tName.substring(1);

            // try the "add/"
            Iterator iter1 = methodslist.iterator();

            while (iter1.hasNext()) {
                Method method = (Method)iter1.next();
                if (method.getName().equals(methName)) {
                    // cycle through method's parameters to see if any match the current class type
                    Class[] paramTypes = method.getParameterTypes();
                    for (int i=0; i<paramTypes.length; i++) {
                        // Unlike createInstance, a parameter here must accept the referenced
                        // object. A null refObject matches no parameter.
                        if ( (paramTypes[i]).isInstance(refObject)) {
                            found = true;
                            meth = method;
                            break;
                        }
                    }
                }
                if (found)
                    break;
            }
            // fall back to a set method
            if (!found) {
                // set<Attr> is tried only when no add<Attr> accepts the object.
                methName = "set"+tName1firstChar+tName.substring(1);
                iter1 = methodslist.iterator();
                while (iter1.hasNext()) {
                    Method method = (Method)iter1.next();
                    if (method.getName().equals(methName)) {
                        // cycle through method's parameters to see if any match the current class type
                        Class[] paramTypes = method.getParameterTypes();
                        for (int i=0; i<paramTypes.length; i++) {
                            if ( (paramTypes[i]).isInstance(refObject)) {
                                found = true;
                                meth = method;
                                break;
                            }
                        }
                    }
                    if (found)
                        break;
                }
            }
            try {
                meth.invoke(activeObject, args1);
            }
            catch(Exception e) {
                System.out.println("MethodInvocation error in UnResolved Refs:"+unrefInfo.getXmlIdRef()+" "+e.getMessage());
                // A failed invocation is printed, and the remaining references are still
                // processed.
                System.out.println(e.getCause());
            }
        }
    }
	
    public Object findByDocumentId(String id)
    {
        Object obj = null;
        obj = m_ObjectList.get(id);
        // Only DIMENSION, LEVEL and HIERARCHY ids, in any case, fall back to the current AW. Other
        // types return null when they are not in m_ObjectList.
        if (obj == null)
            if (AW.getCurAW() != null) {
                AW curAW = AW.getCurAW();
               
                String typeClass = id.substring(id.lastIndexOf(".")+1);
				
                if (typeClass.equalsIgnoreCase("DIMENSION")) {
                    obj = curAW.findDimension(curAW.getLogicalNamePart(id));                     
                }
                if (typeClass.equalsIgnoreCase("LEVEL")) {
                    String level = curAW.getLogicalNamePart(id);
                    String dim = curAW.getNamePart(1, id);
                    // Levels and hierarchies are looked up in the dimension named by
                    // getNamePart(1, id). If that dimension is absent, the result is null.
                    Dimension dimension = curAW.findDimension(dim); 
                    if (dimension != null)
                        obj = dimension.FindLevel(level);
                }
                if (typeClass.equalsIgnoreCase("HIERARCHY")) {
                    String hier = curAW.getLogicalNamePart(id);
                    String dim = curAW.getNamePart(1, id);
                    Dimension dimension = curAW.findDimension(dim);
                    if (dimension != null)
                        obj = dimension.FindHierarchy(hier); 
                }
            }
        
        return obj;
    }
	
    // accessor for actions
    public Vector getParsedActions() {
        // The live vector is returned, so callers see and affect the handler's list.
        return m_Actions;
    }
	
    // maps the upper-case type token of an id reference to a fully qualified class name
   private String getFullyQualifiedName(String defClass) 
    {
        // The shared buffer is cleared first. Otherwise names from earlier calls would be
        // concatenated.
        if (m_className.length() > 0) // clear contents, ie. set to empty string
        m_className.delete(0, m_className.length());
        m_className.append(m_classHeader);

        // Matching is exact and case-sensitive on the upper-case token. The tests are independent,
        // and each token equals at most one of them. For example, CUBEMAPGROUP gives
        // oracle.AWXML.CubeMapGroup.
        if (defClass.equals("AGGREGATION"))
            m_className.append("Aggregation");
		
        if (defClass.equals("AGGREGATIONARGUMENT"))
            m_className.append("AggregationArgument");
		
        if (defClass.equals("AGGREGATIONDEFINITION"))
            m_className.append("AggregationDefinition");
		
        if (defClass.equals("AGGREGATIONHIERARCHYSPECIFICATION"))
            m_className.append("AggregationHierarchySpecification");
		
        if (defClass.equals("AGGREGATIONOPERATOR"))
            m_className.append("AggregationOperator");
		
        if (defClass.equals("ALLOCTEMEMBERSELECTIONSPECIFICATION"))
            m_className.append("AllocateMemberSelectionSpecification");
		
        if (defClass.equals("ALLOCATIONDEFINITION"))
            m_className.append("AllocationDefinition");
		
        if (defClass.equals("ALLOCATIONOPERATOR"))
            m_className.append("AllocationOperator");
		
        if (defClass.equals("ATTRIBUTE"))
            m_className.append("Attribute");
		
        if (defClass.equals("ATTRIBUTEPROJECTION"))
            m_className.append("AttributeProjection");
		
        if (defClass.equals("BASEOPERATOR"))
            m_className.append("BaseOperator");
		
        if (defClass.equals("CALCULATIONSPECIFICATION"))
            m_className.append("CalculationSpecification");
		
        if (defClass.equals("CONFIGURATIONPARAMETERS"))
            m_className.append("ConfigurationParameters");
		
        if (defClass.equals("CUBE"))
            m_className.append("Cube");
		
        if (defClass.equals("DIMENSION"))
            m_className.append("Dimension");
		
        if (defClass.equals("HIERARCHY"))
            m_className.append("Hierarchy");
		
        if (defClass.equals("HIERARCHYLEVELASSOCIATION"))
            m_className.append("HierarchyLevelAssociation");
		
        if (defClass.equals("LEVEL"))
            m_className.append("Level");
		
        if (defClass.equals("LOADERSOURCE"))
            m_className.append("LoaderSource");
		
        if (defClass.equals("LOADERSPEC"))
            m_className.append("LoaderSpec");
		
        if (defClass.equals("MEASURE"))
            m_className.append("Measure");
		
        if (defClass.equals("MEMBERSELECTION"))
            m_className.append("MemberSelection");
		
        if (defClass.equals("MEMBERSELECTIONREF"))
            m_className.append("MemberSelectionRef");
		
        if (defClass.equals("MODEL"))
            m_className.append("Model");

        if (defClass.equals("PARAMETER"))
            m_className.append("Parameter");
        
        if (defClass.equals("SOLVEDEFINITION"))
            m_className.append("SolveDefinition");
		
        if (defClass.equals("USERDEFINEDARGUMENT"))
            m_className.append("UserDefinedArgument");
		
        if (defClass.equals("USERDEFINEDOPERATOR"))
           m_className.append("UserDefinedOperator");
		
        if (defClass.equals("ALLOCATIONHIERARCHYSPECIFICATION"))
            m_className.append("AllocationHierarchySpecification");
		
        if (defClass.equals("ATTRIBUTEREF"))
            m_className.append("AttributeRef");
        
        if (defClass.equals("FORECASTKEYWORD"))
            m_className.append("ForeCastKeyWord");
        
        if (defClass.equals("ALLOCATIONARGUMENT"))
            m_className.append("AllocationArgument");
        
        if (defClass.equals("OPERATORTYPE"))      
            m_className.append("OperatorType");
        
        if (defClass.equals("ALLOCATION"))
            m_className.append("Allocation");

        if (defClass.equals("EXTERNALSOURCEEXPRESSION"))
            m_className.append("ExternalSourceExpression");

        if (defClass.equals("MAPPINGGROUP"))
            m_className.append("MappingGroup");

        if (defClass.equals("RESTRICTEDSOURCEEXPRESSION"))
            m_className.append("RestrictedSourceExpression");

        if (defClass.equals("CUBEDIMENSIONSOURCEEXPRESSION"))
            m_className.append("CubeDimensionSourceExpression");

        if (defClass.equals("HIERARCHIALPARENTSOURCEEXPRESSION"))
            m_className.append("HierarchialParentSourceExpression");

        if (defClass.equals("DIMENSIONMAPGROUP"))
            m_className.append("DimensionMapGroup");

        if (defClass.equals("CUBEMAPGROUP"))
            m_className.append("CubeMapGroup");

        if (defClass.equals("ATTRIBUTESOURCEEXPRESSION"))
            m_className.append("AttributeSourceExpression");

        if (defClass.equals("SOURCECOLUMN"))
            m_className.append("SourceColumn");

        if (defClass.equals("WHERECLAUSE"))
            m_className.append("WhereClause");

        if (defClass.equals("SOLVE"))
            m_className.append("Solve");

        if (defClass.equals("AGGREGATIONSOLVE"))
            m_className.append("AggregationSolve");

        if (defClass.equals("ALLOCATIONSOLVE"))
            m_className.append("AllocationSolve");

        if (defClass.equals("DERIVEDMEASURE"))
            m_className.append("DerivedMeasure");

        if (defClass.equals("OPERATOR"))
            m_className.append("Operator");

        if (defClass.equals("OLAPMEASURE"))
            m_className.append("OlapMeasure");

        if (defClass.equals("CALCULATEDMEMBER"))
            m_className.append("CalculatedMember");

        if (defClass.equals("DIMENSIONKEYSOURCEEXPRESSION"))
            m_className.append("DimensionKeySourceExpression");

        if (defClass.equals("MEASURESOURCEEXPRESSION"))
            m_className.append("MeasureSourceExpression");

        if (defClass.equals("PERMINANTCALCULATEDMEMBER"))
            m_className.append("PerminantCalculatedMember");

        if (defClass.equals("DIMENSIONMEMBERSELECTION"))
            m_className.append("DimensionMemberSelection");

        if (defClass.equals("DIMENSIONMEMBEREXPRESSION"))
            m_className.append("DimensionMemberExpression");

        if (defClass.equals("SOLVEDEFDIMREF"))
            m_className.append("SolveDefDimRef");

        if (defClass.equals("SPARSEDEFINITION"))
            m_className.append("SparseDefinition");
        if (defClass.equals("FORECASTARGUMENT"))
            m_className.append("ForecastArgument");
        if (defClass.equals("FORECASTARGUMENTVALUE"))
            m_className.append("ForecastArgumentValue");
        if (defClass.equals("FORECASTDEFINITION"))
            m_className.append("ForecastDefinition");
        if (defClass.equals("FORECASTSOLVE"))
            m_className.append("ForecastSolve");
        if (defClass.equals("CALCULATEDMEMBERREF"))
            m_className.append("CalculatedMemberRef");
        
        if (defClass.equals("MODELREF"))
            m_className.append("ModelRef");
        
        if (defClass.equals("MODELDIMREF"))
            m_className.append("ModelDimRef");
		if (defClass.equals("OLAPMEASUREINPUT"))
		{
			m_className.append("OlapMeasureInput");
		}
        if (defClass.equals("SOLVEGROUP"))
        {
        	m_className.append("SolveGroup");
        }

        // toString copies the buffer, so reusing m_className does not change strings already
        // returned.
        return m_className.toString();
    }
}
