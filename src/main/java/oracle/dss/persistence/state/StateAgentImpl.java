package oracle.dss.persistence.state;

import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.naming.LinkRef;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.util.persistence.ComponentAttributes;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * Implementation of a StateAgent interface.
 */
public class StateAgentImpl implements StateAgent, Cloneable
{
	private Object m_stateObject; // some object to be stated ...
	private Vector m_aggregates; // list of StateAggregates
	private PersistableAttributes m_attributes;
	private String m_XMLStream;
	private Object m_ref; // provided by client
	private Object m_resolver; // provided by client
	/**
	 * A new agent counts as a client request until setClientRequest(false) is called.
	 */
	private boolean m_clientReq = true;
	private boolean m_useExists = false; // whether an already existing Persistable is used
	private LinkRef m_linkRef;
	private ApplicationAttributes m_extAppAttrbs = null;
	private Map m_allExtAppAttrs;
	/**
	 * Transient, so it is not serialized; after deserialization getPersistable returns null until
	 * it is set again.
	 */
	private transient Persistable m_persistable;

	/**
	 * Constructor
	 */
	public StateAgentImpl()
	{
		// Created here so that the add, get and clone methods never meet a null list.
		m_aggregates = new Vector();
	}

	/**
	 * Set the XML stream for this object.
	 */
	public void setXMLStream(String xml)
	{
		m_XMLStream = xml;
	}

	/**
	 * Get the XML stream for this object.
	 */
	public String getXMLStream()
	{
		return m_XMLStream;
	}

	/**
	 * Add an aggregate to existing StateAgent.
	 */
	public void addAggregate(StateAggregate sa)
	{
		m_aggregates.addElement(sa);
	}

	/**
	 * Reset any aggregates.
	 */
	public void resetAggregates()
	{
		m_aggregates.removeAllElements();
	}

	/**
	 * Return all of the state aggregates as an array.
	 */
	public StateAggregate getAggregates()[]
	{
		StateAggregate aggArray[] = new StateAggregate[m_aggregates.size()];
		m_aggregates.copyInto(aggArray);
		return aggArray;
	}

	/**
	 * Get the vector containing the aggregates.
	 */
	public Vector getAggregateVector()
	{
		// This is the live list, not a copy; changes made through it change this agent's
		// aggregates.
		return m_aggregates;
	}

	/**
	 * Get the persistable attributes for this Object.
	 */
	public PersistableAttributes getPersistableAttributes()
	{
		return m_attributes;
	}

	/**
	 * Set the persistable attributes for this Object.
	 */
	public void setPersistableAttributes(PersistableAttributes attributes)
	{
		m_attributes = attributes;
	}

	/**
	 * Return the attributes represented by the BasicAttributes class.
	 */
	public Attributes getAttributes()
	{
		// The persistable attributes must be set first, or this throws NullPointerException. Null
		// values are left out of the result.
		BasicAttributes attrs = new BasicAttributes();

		/*
		 * setup the map with the common attributes
		 */
		if (m_attributes.getOID() != null)
			attrs.put("object_id", m_attributes.getOID());
		// Always written, because the flag is a primitive boolean and has no null state.
		attrs.put("user_visible", new Boolean(m_attributes.getUserVisible()));
		if (m_attributes.getTimeDateCreated() != null)
			attrs.put("time_date_created", m_attributes.getTimeDateCreated());
		if (m_attributes.getTimeDateModified() != null)
			attrs.put("time_date_modified", m_attributes.getTimeDateModified());
		if (m_attributes.getCreatedBy() != null)
			attrs.put("created_by", m_attributes.getCreatedBy());
		if (m_attributes.getModifiedBy() != null)
			attrs.put("modified_by", m_attributes.getModifiedBy());
		if (m_attributes.getObjectName() != null)
			attrs.put("object_name", m_attributes.getObjectName());
		if (m_attributes.getObjectFullPathName() != null)
			attrs.put("obj_fullpath_name", m_attributes.getObjectFullPathName());
		if (m_attributes.getDescription() != null)
			attrs.put("description", m_attributes.getDescription());
		if (m_attributes.getKeywords() != null)
			attrs.put("keywords", m_attributes.getKeywords());
		if (m_attributes.getApplication() != null)
			attrs.put("application", m_attributes.getApplication());
		if (m_attributes.getDatabase() != null)
			attrs.put("database", m_attributes.getDatabase());
		if (m_attributes.getApplicationSubType() != null)
			attrs.put("application_subtype1", m_attributes.getApplicationSubType());
		if (m_attributes.getObjectType() != null)
			attrs.put("object_type", m_attributes.getObjectType());
		// The version is written only when the attributes say it is used, so 0 is not stored for
		// an unset version.
		if (m_attributes.isObjectTypeVersionUsed())
			attrs.put("version", new Integer(m_attributes.getObjectTypeVersion()));
		if (m_attributes.getTitle() != null)
			attrs.put("title", m_attributes.getTitle());
		if (m_attributes.getCompSubType1() != null)
			attrs.put("comp_subtype1", m_attributes.getCompSubType1());
		if (m_attributes.getCompSubType2() != null)
			attrs.put("comp_subtype2", m_attributes.getCompSubType2());
		if (m_attributes.getCompSubType3() != null)
			attrs.put("comp_subtype3", m_attributes.getCompSubType3());
		if (m_attributes.getExtensibleComponentAttributes() != null)
			attrs.put("extensible_component_attributes", m_attributes.getExtensibleComponentAttributes());
		if (m_attributes.getTimeDateLastAccessed() != null)
			attrs.put("time_date_last_accessed", m_attributes.getTimeDateLastAccessed());
		return attrs;
	}

	// Returns the value of the named attribute, or null if it is absent or cannot be read.
	private static Object attrHelper(Attributes attrs, String attribName)
	{
		try
		{
			Attribute a = attrs.get(attribName);
			if (a == null)
				return null;
			// A NamingException is printed and returned as null, so one unreadable attribute does
			// not stop the whole conversion.
			return a.get();
		}
		catch (NamingException ne)
		{
			ne.printStackTrace();
			return null;
		}
	}

	/**
	 * Set the attributes into the StateAgent object.
	 */
	public void setAttributes(Attributes attrs)
	{
		m_attributes = attributesToPersistableAttributes(attrs);
	}

	/**
	 * Build PersistableAttributes from the given directory attributes.
	 */
	public static PersistableAttributes attributesToPersistableAttributes(Attributes attrs)
	{

		String oname, oid, fpn;
		Date dc, dm;
		String cb, mb;
		Boolean uv;

		// The casts assume the types that getAttributes writes. A value of any other type throws
		// ClassCastException, which is not caught here.
		oname = (String) attrHelper(attrs, "object_name");
		oid = (String) attrHelper(attrs, "object_id");
		fpn = (String) attrHelper(attrs, "obj_fullpath_name");
		dc = (Date) attrHelper(attrs, "time_date_created");
		dm = (Date) attrHelper(attrs, "time_date_modified");
		cb = (String) attrHelper(attrs, "created_by");
		mb = (String) attrHelper(attrs, "modified_by");
		uv = (Boolean) attrHelper(attrs, "user_visible");
		Date dl;
		dl = (Date) attrHelper(attrs, "time_date_last_accessed");
		// A missing user_visible entry reads as false.
		boolean uv2 = false;
		if (uv != null)
			uv2 = uv.booleanValue();
		PersistableAttributes pa = new PersistableAttributes(oname, oid, dc, dm, cb, mb, uv2, fpn, dl);
		// Optional fields are set only when present, so absent ones keep the values from the
		// constructor.
		String dsc;
		dsc = (String) attrHelper(attrs, "description");
		if (dsc != null)
			pa.setDescription(dsc);
		dsc = (String) attrHelper(attrs, "keywords");
		if (dsc != null)
			pa.setKeywords(dsc);
		dsc = (String) attrHelper(attrs, "application");
		if (dsc != null)
			pa.setApplication(dsc);
		dsc = (String) attrHelper(attrs, "database");
		if (dsc != null)
			pa.setDatabase(dsc);
		dsc = (String) attrHelper(attrs, "application_subtype1");
		if (dsc != null)
			pa.setApplicationSubType(dsc);
		dsc = (String) attrHelper(attrs, "object_type");
		if (dsc != null)
			pa.setObjectType(dsc);
		Integer iver;
		iver = (Integer) attrHelper(attrs, "version");
		if (iver != null)
			pa.setObjectTypeVersion(iver);
		dsc = (String) attrHelper(attrs, "title");
		if (dsc != null)
			pa.setTitle(dsc);
		dsc = (String) attrHelper(attrs, "comp_subtype1");
		if (dsc != null)
			pa.setCompSubType1(dsc);
		dsc = (String) attrHelper(attrs, "comp_subtype2");
		if (dsc != null)
			pa.setCompSubType2(dsc);
		dsc = (String) attrHelper(attrs, "comp_subtype3");
		if (dsc != null)
			pa.setCompSubType3(dsc);
		ComponentAttributes ca;
		ca = (ComponentAttributes) attrHelper(attrs, "extensible_component_attributes");
		if (ca != null)
			pa.setExtensibleComponentAttributes(ca);
		return pa;
	}

	/**
	 * Return the Persistable object.
	 */
	public Persistable getPersistable()
	{
		return m_persistable;
	}

	/**
	 * Set the Persistable object.
	 */
	public void setPersistable(Persistable p)
	{
		m_persistable = p;
	}

	/**
	 * Is an existing Persistable used?
	 */
	public boolean isExistingPersistableUsed()
	{
		return m_useExists;
	}

	/**
	 * Set whether an existing Persistable is used.
	 */
	public void setExistingPersistableUsed(boolean use)
	{
		m_useExists = use;
	}

	/**
	 * Get the reference for object.
	 */
	public Object getReference()
	{
		return m_ref;
	}

	/**
	 * Set the reference for object.
	 */
	public void setReference(Object aref)
	{
		m_ref = aref;
	}

	/**
	 * Get the reference resolver for this object.
	 */
	public Object getReferenceResolver()
	{
		return m_resolver;
	}

	/**
	 * Set the reference resolver for this object.
	 */
	public void setReferenceResolver(Object resolver)
	{
		m_resolver = resolver;
	}

	/**
	 * Is this StateAgent created as part of a client request?
	 */
	public boolean isClientRequest()
	{
		return m_clientReq;
	}

	/**
	 * Set whether this StateAgent is created as part of a client request.
	 */
	public void setClientRequest(boolean clientReq)
	{
		m_clientReq = clientReq;
	}

	/**
	 * Get some object associated with the StateAgent implementation that
	 * we are currently using.
	 */
	public Object getStateObject()
	{
		return m_stateObject;
	}

	/**
	 * Set some object associated with the StateAgent implementation that
	 * we are currently using.
	 */
	public void setStateObject(Object obj)
	{
		m_stateObject = obj;
	}

	/**
	 * Is this StateAgent indicating a named (user visible) object?
	 */
	public boolean isNamedObject()
	{
		// Unlike getObjectType, this does not check for missing persistable attributes.
		return m_attributes.getUserVisible();
	}

	/**
	 * Get the OID for this object (if any.)
	 */
	public String getOID()
	{
		return m_attributes.getOID();
	}

	/**
	 * Do a clone of this object.
	 */
	public synchronized Object clone()
	{
		// The map records agents already cloned during this call, so an agent reached through
		// several aggregates is cloned only once.
		Hashtable clones = new Hashtable(10);
		return cloneStateAgent(clones);
	}

	/**
	 * Clone the StateAgent.
	 */
	private Object cloneStateAgent(Hashtable clones)
	{
		StateAgentImpl clone;

		// check if we have cloned this StateAgent
		if ((clone = (StateAgentImpl) clones.get(this)) != null)
			return clone;

		// The client request flag, existing-Persistable flag, LinkRef, application attributes and
		// Persistable are not copied. The clone keeps the constructor defaults for these (client
		// request true, others false or null).
		clone = new StateAgentImpl();
		// keep the clone before the aggregates are cloned, so an aggregate leading back here finds it
		clones.put(this, clone);

		// copy stateObject
		clone.setStateObject(getStateObject());

		// clone Persistable attributes ...
		clone.setPersistableAttributes((PersistableAttributes) (getPersistableAttributes().clone()));

		// copy reference
		clone.setReference(getReference());

		// copy resolver ...
		clone.setReferenceResolver(getReferenceResolver());

		clone.setXMLStream(getXMLStream());

		for (int i = 0; i < m_aggregates.size(); i++)
		{
			StateAggregate aggr = (StateAggregate) m_aggregates.elementAt(i);
			// Each aggregate is rebuilt so its parent is the clone rather than this agent. The
			// child must be a StateAgentImpl or the cast fails.
			StateAggregate newaggr = new StateAggregateImpl();
			newaggr.setParent(clone);
			newaggr.setChild((StateAgent) ((StateAgentImpl) aggr.getChild()).cloneStateAgent(clones));
			newaggr.setAggregateInfo(aggr.getAggregateInfo());
			clone.addAggregate(newaggr);
		}

		return clone;
	}

	public String getObjectType()
	{
		String objectType = null;
		if (m_attributes != null)
			objectType = m_attributes.getObjectType();
		return objectType;
	}

	public Object getObject()
	{
		// The agent itself is the state object it exposes.
		return this;
	}

	/**
	 * Get the LinkRef for this object.
	 */
	public LinkRef getLinkRef()
	{
		return m_linkRef;
	}

	/**
	 * Set the LinkRef for this object.
	 */
	public void setLinkRef(LinkRef linkRef)
	{
		m_linkRef = linkRef;
	}

	/**
	 * Returns the extensible component attributes, or null if no attributes are set.
	 */
	public oracle.dss.util.persistence.ComponentAttributes getExtensibleComponentAttributes()
	{
		ComponentAttributes ca = null;
		if (m_attributes != null)
			ca = m_attributes.getExtensibleComponentAttributes();
		return ca;
	}

	/**
	 * Returns the extensible application attributes.
	 */
	public ApplicationAttributes getExtensibleApplicationAttributes()
	{
		return m_extAppAttrbs;
	}

	/**
	 * Sets the extensible application attributes.
	 */
	public void setExtensibleApplicationAttributes(ApplicationAttributes extAttributeType)
	{
		m_extAppAttrbs = extAttributeType;
	}

	/**
	 * Returns the complete list of application attributes.
	 */
	public Map getAllExtensibleApplicationAttributes()
	{
		return m_allExtAppAttrs;
	}

	/**
	 * Sets the complete list of application attributes.
	 */
	public void setAllExtensibleApplicationAttributes(Map applicationAttributes)
	{
		m_allExtAppAttrs = applicationAttributes;
	}

	/*
	 * Remove an aggregate from an existing StateAgent
	 */
	public void removeStateAggregate(StateAggregate sa)
	{
		if (m_aggregates != null)
		{
			// Matching uses equals, and only the first matching entry is removed.
			if (m_aggregates.contains(sa))
				m_aggregates.remove(sa);
		}
	}

} // end class StateAgentImpl
