/*
 * Keeps a set of Attribute objects keyed by name in one Hashtable and converts the set to and from
 * the XML node model in oracle.dss.util.xml. Writing runs from getXMLAsString to getXML to
 * getAttributeBagXML. That last step wraps every attribute in one Vector-typed Attribute inside an
 * AttributeVector container and records the runtime class name. Reading parses with getObjectNode
 * and builds Attributes with getXMLVector; getXMLAttributeBag then unwraps the Vector into a
 * temporary bag whose attributes are copied in. The static getInstance uses the recorded class
 * name to rebuild the same subclass, and reading adds or replaces entries but never clears
 * existing ones.
 */
package oracle.dss.datautil.persistence;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.util.Utility;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.StringXMLizable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.persistence.XMLizable;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 *  
 *  
 *  Used to store all the attributes wanting persistence. 
 *  Internally used by the components.
 *  
 */

public class AttributeBag implements Cloneable, Serializable, StringXMLizable, XMLizable
{
    public static final boolean         DEBUG                                   = false;
    /**
     * Tag of the root node written by getAttributeBagXML and returned by getTagName.
     */
    public static final String          XML_TAG_ATTRIBUTE_BAG_CLASS_NAME	    ="AttributeBag";
    /**
     * Property on the root node that holds the runtime class name; the static getInstance reads it
     * to choose which class to instantiate.
     */
    private static final String         XML_TAG_ATTRIBUTE_BAG_CLASS             ="Class";
    /**
     * Name of both the container node and the wrapping Vector attribute that carry all attributes
     * in the XML form.
     */
    private static final String         XML_TAG_ATTRIBUTE_BAG_ATTRIBUTE_VECTOR  ="AttributeVector";
	protected static final String		XML_VALUE_ATTRIBUTE_BAG_INVALID			="Invalid";


/**
 * Read only while the field initializers run, so it must stay declared above the table or it would
 * still be 0 when read; changing it later has no effect.
 */
private int                         m_nInitialSize                         = 10;
/**
 * Maps each attribute's name to its Attribute, so a name appears at most once and storing a second
 * attribute under that name replaces the first. Hashtable rejects null keys and values.
 */
private Hashtable                   m_hashtableAttributeBag         = new Hashtable(m_nInitialSize);




/**  
 *  
 *  @exception BIPersistenceException  
 */  
    public static void main(String[] args) throws BIPersistenceException
    {
        
    
        //Round-trips an AttributeBag through its XML string form.
        //
        
        AttributeBag    testAttributeBag1    =null;
        AttributeBag    testAttributeBag2    =null;
        try
        {
            int             i                   =0;
            
            // Builds a two-attribute bag, writes it as an XML string, rebuilds a bag of the same
            // class from that string, and compares the two with equals.
            testAttributeBag1 = new AttributeBag();
            testAttributeBag1.setAttribute(new Attribute("Boolean",  new Boolean(true) , Boolean.class));
            testAttributeBag1.setAttribute(new Attribute("Float",    new Float(1.234)   , Float.class ));    
            
            String          ss1   = testAttributeBag1.getXMLAsString();
                ObjectNode Onp     = (ObjectNode)testAttributeBag1.getXML(null);

            testAttributeBag2 = testAttributeBag1.getInstance(ss1, null);

            if(testAttributeBag2.equals(testAttributeBag1))
                i = i + 1 ;   
           
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }


    }



/**  
 *  
 *  @param  obj  
 */  
    public boolean equals(Object obj)
    {
        boolean     ret             =false;
        
        Attribute[] thisAttributes =null; 
        Attribute[] objAttributes  =null;
        
        if(obj == null || (!(obj instanceof AttributeBag)))
            return ret;
            
        // getAttributes returns null rather than an empty array for an empty bag, so two empty
        // bags match through the first branch below.
        thisAttributes = getAttributes();        
        objAttributes  = ((AttributeBag)obj).getAttributes();
        
        if (thisAttributes == null && objAttributes == null)
            ret = true;
        else if ((thisAttributes == null)||(objAttributes == null))
            ret = false;
        else if (thisAttributes.length != objAttributes.length)
            ret = false;        
        else
        {
            ret = true;
            if(objAttributes != null)
            {
                // Equal lengths plus every attribute of obj matching, per Attribute.equals, the
                // same-named one here means equal sets, since names are unique keys on both sides.
                // Example: this holds {a=1, b=2} and obj holds {a=1, b=3}; both lengths are 2 and
                // a matches, but b differs, so false is returned.
                for(int i=0;i<objAttributes.length;i++)
                {
                    Attribute   vA =objAttributes[i];
                    
                    if(vA != null)
                        if(!vA.equals(getAttribute(vA.getName())))
                            return false;
                }
            }
         
        }
         
    
        
        return ret;
    }



/**  
 *  
 *  @return  
 */  
    public int size()
    {
        return m_hashtableAttributeBag.size();
    }



/**  
 *  
 *  @param  attr  
 *  @return  
 */  
    public boolean contains(Attribute attr)
    {
        boolean     ret =  false;
        
        if(attr != null)
        {
            String  name=  attr.getName();
            
            if(name != null)
            {
                // Looks up by name and then requires the stored attribute to equal attr, so a
                // same-named attribute with another value gives false; a null attr or null name
                // gives false without touching the table.
                Attribute   vA = (Attribute)(getHashtableAttributeBag()).get(name);
                
                if(vA != null)
                    ret = vA.equals(attr);
            }

        }

        return ret;
    }



/**  
 *  
 *  @param  name  
 */  
    public void removeProperty(String name)
    {
       
            // Removing an absent name does nothing; a null name makes Hashtable throw
            // NullPointerException.
            getHashtableAttributeBag().remove(name);
    }



/**  
 *  
 *  @param  name  
 *  @return  
 */  
    public Attribute getAttribute(String name)
    {
        Attribute  ret         =null;

        // Null when no attribute has this name; a null name throws NullPointerException from
        // Hashtable.get.
        ret = (Attribute)getHashtableAttributeBag().get(name);
            
        return ret;
    }



/**  
 *  
 *  @param  name  
 *  @return  
 */  
    public Attribute createAttribute(String  name)
    {
        Attribute  attrib      =new Attribute(); 
        
        attrib.setName(name);
        // The new attribute is stored before it is returned, so values the caller sets on it show
        // up in the bag; an existing attribute with this name is replaced.
        setAttribute(attrib);

        return attrib;
    }



/**  
 *  
 *  @param  attrib  
 */  
    public void  setAttribute(Attribute  attrib)
    {
        // Keyed by the name at this moment, so renaming the attribute later leaves it under the
        // old key. A null attrib or null name throws NullPointerException.
        getHashtableAttributeBag().put(attrib.getName(), attrib);
    }



/**  
 *  
 *  @return  
 */  
    public Attribute[]  getAttributes()
    {
    	Attribute[] ret = null;
    	int 		size= size();

        // An empty bag yields null, not a zero-length array.
        if(size != 0)
        {
			ret = new Attribute[size];

        
        	// Order follows the Hashtable enumeration, not insertion order; the array is new but
        	// holds the same Attribute objects as the table.
        	Enumeration enumeration=getHashtableAttributeBag().elements();
        	int     i   =0;
        
        	while(enumeration.hasMoreElements())
            	ret[i++] = (Attribute)enumeration.nextElement();
        }
        	
        return ret;
        
    }



/**  
 *  
 *  @param  attrs  
 */  
    public void setAttributes(Attribute[]  attrs)
    {
        // Adds or replaces by name without clearing existing entries; null array elements are
        // skipped.
        if(attrs != null && attrs.length != 0)
        {
            for(int  i=0;i<attrs.length;i++)
            {
                if(attrs[i] !=null)
                    setAttribute(attrs[i]);
            }
        }

        
    }



/**  
 *  
 *  @return  
 */  
    public Object clone()
    {        
        AttributeBag   retObj      =null;
        
        
        try
        {
            retObj = (AttributeBag)super.clone();
            // Copying the table keeps later puts and removes in the clone apart from this bag, but
            // Hashtable.clone is shallow, so both bags share the same Attribute objects.
            retObj.m_hashtableAttributeBag = (Hashtable)m_hashtableAttributeBag.clone();
        } 
        catch (CloneNotSupportedException e)
        {
            System.out.println("Error cloning the AttributeBag object: " + e);
        } 
        
        return retObj;
    }



/**  
 *  
 *  @return  
 */  
    public String getXMLAsString() throws BIPersistenceException
    {
        String      ret                     =null;

        try
		{
			XMLObjectWriter writer = new XMLObjectWriter();
			// getXML returns null when serialization fails, as it does for an empty bag because
			// getAttributeBagXML throws when there are no attributes.
			ObjectNode      node                = (ObjectNode)getXML( null);

			writer.writeObjectNode( node);
			ret = writer.toString();
		}
		catch( Exception ex)
		{
			// Any failure is only printed, and null is returned instead of an exception.
			ex.printStackTrace();
		}

        return ret;
    }



/**  
 *  
 *  @param  xmlS  
 */  
    public boolean setXMLAsString(String xmlS) throws BIPersistenceException
    {
        try
		{
			ObjectNode node = getObjectNode( xmlS);
			// Validation runs before anything changes: getXMLAttributeBag gives null when the
			// AttributeVector container has no contained objects, and this bag is then left
			// untouched. setXML then reads the node again and merges its attributes in.
			if(getXMLAttributeBag(null, node) == null)
				throw new Exception("Invalid AttributeBag XML");
			setXML(null, node);
			return true;
		}
		catch( Exception ex)
		{ 
			// Parse errors and the validation failure above are both rethrown wrapped in
			// BIPersistenceException.
			throw new BIPersistenceException(ex.getMessage(), ex);
		}
    }



/**  
 *  
 *  @return  
 */  
    public Object getXML(XMLContext ctx)
    {
        ObjectNode  ret =null;

        try
        {
            // Exceptions are swallowed and null returned, so an empty bag produces no node.
            ret = getAttributeBagXML(ctx, this);
        }
        catch(Exception ex)
        {
        }


        return ret;
    }



/**  
 *  
 *  @param  ctx  
 *  @param  obj  
 */  
    public void setXML(XMLContext ctx, Object obj)
    {

        try
        {
            setAttributeBagXML(ctx, obj);
        }
        catch(Exception ex)
        {
            // Failures are printed and ignored, leaving whatever attributes were added before the
            // failure.
            ex.printStackTrace();
        }

    }



/**  
 *  
 *  @return  
 */  
    public String getTagName()
    {
        return XML_TAG_ATTRIBUTE_BAG_CLASS_NAME;
    }



/**  
 *  
 *  @param  node  
 *  @param  attrs  
 *  @return  
 *  @exception Exception  
 */  
	public static AttributeBag  getInstance(ObjectNode node, PersistableAttributes attrs) throws Exception
	{
		Object  ret =null;
		String  cls	=null;
				
		if(node == null)
			throw new IllegalArgumentException();
		
   		// An empty Class property is treated like a missing one, and both throw
   		// NullPointerException.
   		cls=getXMLStringProperty(node.getPropertyValueAsString(XML_TAG_ATTRIBUTE_BAG_CLASS));

		if(cls == null)
			throw new NullPointerException();
				
            Class iC = Utility.loadClass(cls);

			if(iC == null)
				throw new NullPointerException();
            
            // Needs an accessible no-argument constructor; a loaded class that is not an
            // AttributeBag fails the cast with ClassCastException.
            ret = (AttributeBag)iC.newInstance();

	        if(ret == null)
    	        throw new NullPointerException();
            
			// Same validate-then-populate order as setXMLAsString, applied to the fresh instance.
			if(((AttributeBag)ret).getXMLAttributeBag(null, node) == null)
				throw new Exception("Invalid AttributeBag XML");
			((AttributeBag)ret).setXML(null, node);
		
		return ((AttributeBag)ret);
	}



/**  
 *  
 *  @param  xmlS  
 *  @param  attrs  
 *  @return  
 *  @exception Exception  
 */  
	public AttributeBag getInstance(String xmlS, PersistableAttributes attrs)  throws Exception
	{
		ObjectNode node =null;
		
		if(xmlS == null || xmlS.length() == 0)
			throw new IllegalArgumentException();
	
    	// Parsing goes through the overridable getObjectNode; the bag this is called on is not
    	// changed, and only the returned bag holds the parsed attributes.
    	node = getObjectNode(xmlS);

		if(node == null)
			throw new NullPointerException();
				
		return getInstance(node, attrs);
	
	}



/**  
 *  
 *  @return  
 *  @exception Exception  
 */  
	public AttributeBag getInstance() throws Exception
	{
		// Copies this bag by writing it to an XML string and reading it back, so the copy has the
		// same runtime class and newly built Attribute objects, unlike the shared ones clone
		// gives.
		return getInstance(getXMLAsString(), null);
	}



/**  
 *  
 *  @param  bag  
 */  
	public void merge( AttributeBag bag)
	{
		if( bag!= null)
		{
			Attribute [] as = bag.getAttributes();
			// an empty bag has no attributes array
			if( as == null)
				return;
			// Entries from bag replace same-named entries here; the Attribute objects are shared,
			// not copied.
			for( int i=0; i<as.length; i++)
				setAttribute( as[i]);
		}
	}



/**  
 *  
 *  @param  xmlS  
 *  @return  
 *  @exception Exception  
 */  
	protected ObjectNode getObjectNode(String xmlS)  throws Exception
	{	
               	return (new XMLObjectReader(xmlS)).readObjectNode();              
	}



/**  
 *  
 *  @return  
 */  
	protected Hashtable	getHashtableAttributeBag()
	{
			return m_hashtableAttributeBag;
	}



/**  
 *  
 *  @param  str  
 *  @return  
 */  
    protected static String getXMLStringProperty(String str)
    {
        // Maps the empty string to null so empty and missing properties are handled alike.
        if(str != null && str.equals(""))
            return null;
        else
            return str;
            
    }



/**  
 *  
 *  @param  ctx  
 *  @param  bag  
 *  @return  
 *  @exception Exception  
 */  
    protected ObjectNode getAttributeBagXML(XMLContext ctx, AttributeBag bag) throws Exception
    {
        ObjectNode  retObj      =null;
        ContainerNode vec       =null;
        
        retObj = new ObjectNode(XML_TAG_ATTRIBUTE_BAG_CLASS_NAME);

        // Recording the runtime class lets a subclass come back as that subclass through the
        // static getInstance.
        retObj.addProperty(XML_TAG_ATTRIBUTE_BAG_CLASS, getClass().getName());

       
        Attribute   pA     =null;
        Vector      vec1   =null;
        Attribute[] attributes=null;


        attributes = this.getAttributes();

        if(attributes != null)
        {
            vec1 = new Vector();
            for(int i=0;i<attributes.length;i++)                
               vec1.add(attributes[i]);

            // All attributes go into one Vector held by a single synthetic attribute, giving the
            // shape root node, then AttributeVector container, then that attribute's node holding
            // the list.
            pA  =new Attribute(XML_TAG_ATTRIBUTE_BAG_ATTRIBUTE_VECTOR, vec1, Vector.class);
            vec =getVectorXML(ctx, pA);
            
        }
        
        // vec stays null when the bag is empty, so an empty bag throws here rather than writing an
        // empty container.
        if(vec != null)
            retObj.addContainer(vec);
        else
            throw new Exception();            


        return retObj;
    }



/**  
 *  
 *  @param  ctx  
 *  @param  obj  
 *  @exception Exception  
 */  
    protected void setAttributeBagXML(XMLContext ctx, Object obj) throws Exception
    {
        ObjectNode  rootObj =null;
        AttributeBag    bag     =null;
        
        rootObj = (ObjectNode) obj;
        
        // The cast above lets null through, so this check still catches it; a non-ObjectNode obj
        // fails the cast with ClassCastException first.
        if(obj == null)  
            throw new IllegalArgumentException();
        
        
        // The parsed attributes are added through setAttributes, so existing names are replaced
        // and other entries kept.
        bag = getXMLAttributeBag(ctx, rootObj);
        
        if(bag != null)
            setAttributes(bag.getAttributes());
        else
            throw new Exception();
    }



/**  
 *  
 *  @param  ctx  
 *  @param  node  
 *  @return  
 *  @exception Exception  
 */  
    protected AttributeBag  getXMLAttributeBag(XMLContext ctx, ObjectNode node) throws Exception
    {
        AttributeBag   retObj  =null;
        Vector      vec     =null;
        
        
        vec = getXMLVector(ctx, node);        
        
        // Null when the container is missing or holds nothing, which callers treat as invalid XML.
        if(vec != null && !vec.isEmpty())
        {        
	     retObj = new AttributeBag();
           for (Iterator iterator = vec.iterator();iterator.hasNext();)
           {
              Attribute   tmpA   = (Attribute)iterator.next();
              if(tmpA    != null)
              {
                 // Only entries typed exactly as Vector.class are unpacked, matching the single
                 // wrapping attribute written by getAttributeBagXML; other top-level entries are
                 // ignored, and if none match the result is an empty, non-null bag.
                 if(tmpA.getType() == Vector.class)
                 {
                    for (Iterator vE = ((Vector)tmpA.getValue()).iterator();vE.hasNext();)
                    {
                       Attribute tmpAA = (Attribute)vE.next();
                       if(tmpAA != null)
                          retObj.setAttribute(tmpAA);
                    }
                 }
              }
           }
        }
       return retObj;
    }




/**  
 *  
 *  @param  ctx  
 *  @param  pA  
 *  @return  
 *  @exception Exception  
 */  
    public ContainerNode getVectorXML(XMLContext ctx, Attribute pA) throws Exception
    {
        ContainerNode retObj  =null;
        ObjectNode  obj     =null;


        // Null for an attribute not typed exactly as Vector.class; otherwise the container holds
        // one node, the whole attribute serialized by Attribute.getXML.
        if(pA.getType() == Vector.class)
        {
            retObj = new ContainerNode(XML_TAG_ATTRIBUTE_BAG_ATTRIBUTE_VECTOR);
                                     
            obj = (ObjectNode)pA.getXML(ctx);
          
            retObj.addContainedObject(obj);
                  
        }   
        return retObj;    
    }



/**  
 *  
 *  @param  ctx  
 *  @param  node  
 *  @return  
 *  @exception Exception  
 */  
    protected Vector getXMLVector(XMLContext ctx, ObjectNode node) throws Exception
    {
        Vector      retVec              =null;
        Enumeration enumeration          =null;
        ContainerNode vec                 =null;

        ObjectNode  perNode                 =null;
        Attribute     retObj              =null;

        // A null node gives null; otherwise a Vector is returned, empty when the container is
        // missing.
        if(node == null)
            return retVec;

        retVec = new Vector();

        vec = node.getContainer(XML_TAG_ATTRIBUTE_BAG_ATTRIBUTE_VECTOR);

        if(vec != null)
        {
            enumeration = vec.getContainedObject();

            if(enumeration != null)
            {
                while(enumeration.hasMoreElements())
                {
                    // Each contained object is cast to ObjectNode and turned into a fresh
                    // Attribute through Attribute.setXML.
                    perNode = (ObjectNode)enumeration.nextElement();
                    
                    
                    retObj = new Attribute();
                    retObj.setXML( null,perNode);
                    

                    if(retObj != null)
                        retVec.add(retObj);

                }
        
            }

        }
        
        return retVec;



    }




}
