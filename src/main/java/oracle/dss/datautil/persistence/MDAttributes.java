/*
 * Reads metadata values by name from a JNDI Attributes set and converts them to String, int,
 * boolean, Date or ComponentAttributes. Most values have a static getter taking the set and an
 * ErrorHandler, plus an instance getter that passes the stored set and handler. All of them funnel
 * through getAttribute, which takes one value of the named attribute. Failures inside getAttribute
 * and getAttributeString go to the handler when one is set and become the typed default; the casts
 * in the other typed helpers are unguarded. getPersistableAttributes gathers many of these values
 * into one PersistableAttributes.
 */
package oracle.dss.datautil.persistence;

import java.util.Date;
import java.util.Vector;

import javax.naming.directory.Attributes;

import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.persistence.ComponentAttributes;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 *  
 *  Provides access to metadata attributes.
 *  
 */

public class MDAttributes implements ErrorHandlerCallback
{
    /**
     * Source for every instance getter; while it is null those getters return their defaults.
     */
    private		Attributes			m_attributes		=null;
    /**
     * Starts null, so failures are dropped until addErrorHandler is called.
     */
    private		ErrorHandler		m_errorHandler		=null;

    /**  
     *  
     *  @param  attribs  
     *  @param	errorHandler  
     */  
    public static String getDatabase(Attributes attribs, ErrorHandler	errorHandler)
    {
        // Null when the attribute is absent, or when its value is neither a String nor a Vector
        // whose first element is a String.
        return getAttributeString(attribs, "database", errorHandler);
    }
    public String getDatabase()
    {
        // Forwards the stored set and handler to the static form.
        return getDatabase(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     *  @return  
     */  
    public static String getModifiedBy(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "modified_by", errorHandler);
    }
    public String getModifiedBy()
    {
        return getModifiedBy(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     *  @return  
     */  
    public static String getCreatedBy(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "created_by", errorHandler);
    }
    public String getCreatedBy()
    {
        return getCreatedBy(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     *  @return  
     */  
    public static Date getTimeDateCreated(Attributes attribs, ErrorHandler	errorHandler)
    {
        // Null when absent; a stored value that is not a Date throws ClassCastException, which is
        // not caught.
        return getAttributeDate(attribs, "time_date_created", errorHandler);
    }
    public Date getTimeDateCreated()
    {
        return getTimeDateCreated(getAttributes(), getErrorHandler());
    }


    /**  
     *  
     *  @param  attribs  
     *  @param	errorHandler
     *  @return  
     */  
    public static boolean getUserVisible(Attributes attribs, ErrorHandler	errorHandler)
    {
        // An absent attribute gives false, the same as a stored false.
        return getAttributeBoolean(attribs, "user_visible", errorHandler);
    }
    public boolean getUserVisible()
    {
        return getUserVisible(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     *  @return  
     */  
    public static Date getTimeDateLastAccessed(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeDate(attribs, "time_date_last_accessed", errorHandler);
    }
    public Date getTimeDateLastAccessed()
    {
        return getTimeDateLastAccessed(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     */  
    public static Date getTimeDateModified(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeDate(attribs, "time_date_modified", errorHandler);
    }
    public Date getTimeDateModified()
    {
        return getTimeDateModified(getAttributes(), getErrorHandler());
    }



    /**
     *  
     *  @param  attribs  
     */  
    public static String getDescription(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "description", errorHandler);
    }
    public String getDescription()
    {
        return getDescription(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     */  
    public static String getName(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "object_name", errorHandler);
    }
    public String getName()
    {
        // Unlike the static getName, which reads object_name, this reads object_label.
        return getAttributeString(getAttributes(), "object_label", getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs 
     *  @return  
     */ 
    public static String getTitle(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "title", errorHandler);
    }
    public String getTitle()
    {
        return getTitle(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     */  
    public static String getType(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "object_type", errorHandler);
    }
    public String getType()
    {
        return getType(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     *  @return  
     */  
    public static String getPath(Attributes attribs, ErrorHandler errorHandler)
    {
        return getAttributeString(attribs, "obj_fullpath_name", errorHandler);
    }
    public String getPath()
    {
        return getPath(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     */  
    public static int getVersion(Attributes attribs, ErrorHandler	errorHandler)
    {
        // Gives -1 when absent; a value that is not an Integer throws ClassCastException to the
        // caller.
        return getAttributeInt(attribs, "version", errorHandler);
    }
    public int getVersion()
    {
        return getVersion(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     */  
    public static String getCompSubType1(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "comp_subtype1", errorHandler);
    }
    public String getCompSubType1()
    {
        return getCompSubType1(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     */  
    public static String getCompSubType2(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "comp_subtype2", errorHandler);
    }
    public String getCompSubType2()
    {
        return getCompSubType2(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @param  attribs  
     */  
    public static String getCompSubType3(Attributes attribs, ErrorHandler	errorHandler)
    {
        return getAttributeString(attribs, "comp_subtype3", errorHandler);
    }
    public String getCompSubType3()
    {
        return getCompSubType3(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  Create PersistableAttributes from Attributes<br>
     *
     *  @param  attribs  
     */  
    public static PersistableAttributes getPersistableAttributes(Attributes attribs, ErrorHandler	errorHandler)
    {
        PersistableAttributes	retVal		=null;

        // get required attrbutes
        String 	name					=getAttributeString(attribs, "object_name", errorHandler);
        // These values go to the constructor as read, so absent ones arrive as null, or false for
        // userVisible.
        String 	id					=getAttributeString(attribs, "object_id", errorHandler);
        String  path				=getAttributeString(attribs, "obj_fullpath_name", errorHandler);
        Date   	timeCreated			=getAttributeDate(attribs, "time_date_created", errorHandler);
        Date  	timeModified		=getAttributeDate(attribs, "time_date_modified", errorHandler);
        Date  	lastAccessedTime		=getAttributeDate(attribs, "time_date_last_accessed", errorHandler);
        String  createdBy		=getAttributeString(attribs, "created_by", errorHandler);
        String  modifiedBy		=getAttributeString(attribs, "modified_by", errorHandler);
        boolean userVisible		=getAttributeBoolean(attribs, "user_visible", errorHandler);

        // create object with required attributes
        retVal = new PersistableAttributes(name,
                                           id,
                                           timeCreated,
                                           timeModified,
                                           createdBy,
                                           modifiedBy,
                                           userVisible,
                                           path,
                                           lastAccessedTime);

        // Optional values are applied only when present, so absent ones leave
        // PersistableAttributes with whatever it holds after construction.
        String  description	=getAttributeString(attribs, "description", errorHandler);
        if (description != null)
            retVal.setDescription(description);

        String keywords = getAttributeString(attribs, "keywords", errorHandler);
        if (keywords != null)
            retVal.setKeywords(keywords);

        String	application	=getAttributeString(attribs, "application", errorHandler);
        if (application != null)
            retVal.setApplication(application);

        String	database	=getAttributeString(attribs, "database", errorHandler);
        if (database != null)
            retVal.setDatabase(database);

        // Read from application_subtype1, not from any comp_subtype key.
        String	applicationSubType	=getAttributeString(attribs, "application_subtype1", errorHandler);
        if (applicationSubType != null)
            retVal.setApplicationSubType(applicationSubType);

        String	type	=getAttributeString(attribs, "object_type", errorHandler);
        if (type != null)
            retVal.setObjectType(type);

        // Read raw and cast, so an absent version leaves the type version unset instead of the -1
        // getVersion gives; a non-Integer value throws ClassCastException.
        Integer	version	=(Integer)getAttribute(attribs, "version", errorHandler);
        if (version != null)
            retVal.setObjectTypeVersion(version);

        String	title	=getAttributeString(attribs, "title", errorHandler);
        if (title != null)
            retVal.setTitle(title);

        String	compSubType1	=getAttributeString(attribs, "comp_subtype1", errorHandler);
        if (compSubType1 != null)
            retVal.setCompSubType1(compSubType1);

        String	compSubType2	=getAttributeString(attribs, "comp_subtype2", errorHandler);
        if (compSubType2 != null)
            retVal.setCompSubType2(compSubType2);

        String	compSubType3	=getAttributeString(attribs, "comp_subtype3", errorHandler);
        if (compSubType3 != null)
            retVal.setCompSubType3(compSubType3);

        // A stored value of another type throws ClassCastException out of this method.
        ComponentAttributes extensibleComponentAttributes	=getAttributeComponent(attribs, "extensible_component_attributes", errorHandler);
        if (extensibleComponentAttributes != null)
            retVal.setExtensibleComponentAttributes(extensibleComponentAttributes);

        return retVal;
    }
    public PersistableAttributes getPersistableAttributes()
    {
        return getPersistableAttributes(getAttributes(), getErrorHandler());
    }



    /**  
     *  
     *  @return
     */  
    public Attributes getAttributes()
    {
        return m_attributes;
    }



    /**  
     *  
     *  @param  theAttributes
     */  
    public void setAttributes(Attributes theAttributes)
    {
        m_attributes		=theAttributes;
    }



    /**  
     *  
     *  @param	errorHandler  
     */  
    public void addErrorHandler(ErrorHandler errorHandler)
    {
        // Replaces any handler already set; only one is kept.
        m_errorHandler	=errorHandler;
    }



    /**  
     *  
     */  
    public void removeErrorHandler()
    {
        // From then on failures are silently ignored, since the helpers check for a null handler.
        m_errorHandler	=null;
    }



    /**  
     *  
     *  @return
     */  
    public ErrorHandler  getErrorHandler()
    {
        return m_errorHandler;
    }



    /**  
     *  
     *  Helper methods<br>
     *
     *  @param  attribs  
     *  @param  name  
     *  @param	errorHandler  
     *  @return  
     */  
    protected static String getAttributeString(Attributes attribs, String name, ErrorHandler	errorHandler)
    {
        String retVal		=null;

        try
        {
            Object  o		=getAttribute(attribs, name, errorHandler);
            if (o != null)
            {
                // A String is returned as is; a Vector gives its first element only if that
                // element is a String. Example: a Vector of "Sales" then "Q1" yields "Sales",
                // while an empty Vector or one starting with an Integer yields null.
                if (o instanceof String)
                    retVal	= (String)o;
                else if (o instanceof Vector)
                {
                    Vector v	=(Vector)o;
                    if (v.isEmpty() == false)
                    {
                        Object o2	=v.get(0);
                        if (o2 instanceof String)
                            retVal	=(String)o2;
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Reported with the class and method names, and null is returned.
            if (errorHandler != null)
                errorHandler.error(e, "MDAttributes", "getAttributeString");
        }

        return retVal;
    }



    /**  
     *  
     *  @param  attribs  
     *  @param  name  
     *  @param	errorHandler  
     */  
    protected static int getAttributeInt(Attributes attribs, String name, ErrorHandler	errorHandler)
    {
        // -1 marks an absent value, so a stored -1 cannot be told apart from a missing one.
        int retVal		=-1;

        Integer	o		=(Integer)getAttribute(attribs, name, errorHandler);
        if (o != null)
            retVal 		=o.intValue();

        return retVal;
    }



    /**  
     *  
     *  @param  attribs  
     *  @param  name  
     *  @param	errorHandler  
     */  
    protected static boolean getAttributeBoolean(Attributes attribs, String name, ErrorHandler	errorHandler)
    {
        boolean retVal	=false;

        // Unguarded cast: a non-Boolean value throws ClassCastException to the caller.
        Boolean o		=(Boolean)getAttribute(attribs, name, errorHandler);
        if (o != null)
            retVal 		=o.booleanValue();

        return retVal;
    }



    /**  
     *  
     *  @param  attribs  
     *  @param  name  
     *  @param	errorHandler  
     */  
    protected static Date getAttributeDate(Attributes attribs, String name, ErrorHandler	errorHandler)
    {
        Date retVal		=null;

        Date o		=(Date)getAttribute(attribs, name, errorHandler);
        if (o != null)
            retVal 		=o;

        return retVal;
    }



    /**  
     *  
     *  @param  attribs  
     *  @param  name  
     *  @param	errorHandler  
     */  
    protected static ComponentAttributes getAttributeComponent(Attributes attribs, String name, ErrorHandler	errorHandler)
    {
        ComponentAttributes retVal		=null;

        ComponentAttributes o		=(ComponentAttributes)getAttribute(attribs, name, errorHandler);
        if (o != null)
            retVal 		=o;

        return retVal;
    }



    /**  
     *  
     *  @param  attribs  
     *  @param  name  
     *  @param	errorHandler  
     */  
    protected static Object getAttribute(Attributes attribs, String name, ErrorHandler	errorHandler)
    {
        Object retVal				=null;

        try
        {
            // A null set or null name gives null without calling the handler.
            if (attribs != null && name != null)
            {
                // Attributes.get returns null for a name that is not present; whether names match
                // ignoring case depends on the Attributes implementation.
                javax.naming.directory.Attribute attr = attribs.get(name);
                if (attr != null)
                {
                    // Attribute.get returns a single value, the first one for an ordered
                    // attribute, so other values are not seen. It can throw NamingException, or
                    // NoSuchElementException when there are no values, and both are caught below.
                    retVal = attr.get();
                }
            }
        }
        catch(Exception e)
        {
            // After reporting, null is returned as if the attribute were absent.
            if (errorHandler != null)
                errorHandler.error(e, "MDAttributes", "getAttribute");
        }

        return retVal;
    }
}
