package oracle.dss.persistence.state;

import java.io.Serializable;
import java.util.Map;

import javax.naming.LinkRef;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.StateObject;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.util.persistence.ComponentAttributes;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * This interface is used by Objects that have the
 * capability of saving their state.
 */
public interface StateAgent extends Serializable, StateObject
{
	/**
	 * Get the XML contained in the state agent.
	 *
	 * @return the XML stream
	 */
	public String getXMLStream();

	/**
	 * Set the XML stream in the state agent.
	 *
	 * @param xmlStream the XML stream
	 */
	public void setXMLStream(String xmlStream);

	/**
	 * Get any child stated objects.
	 *
	 * @return the available aggregates
	 */
	public StateAggregate getAggregates()[];

	/**
	 * Get the persistable attributes.
	 *
	 * @return the PersistableAttributes
	 */
	public PersistableAttributes getPersistableAttributes();

	/**
	 * Set the persistable attributes.
	 *
	 * @param attributes the PersistableAttributes
	 */
	public void setPersistableAttributes(PersistableAttributes attributes);

	/**
	 * Return the attributes represented by the BasicAttributes class.
	 *
	 * @return the Attributes
	 */
	public Attributes getAttributes();

	/**
	 * Set the attributes into the StateAgent object.
	 *
	 * @param attributes the attributes
	 */
	public void setAttributes(Attributes attributes);

	/**
	 * Gets the Persistable object.
	 *
	 * @return the Persistable object
	 */
	public Persistable getPersistable();

	/**
	 * Set the Persistable object.
	 *
	 * @param objectToSave the Persistable object
	 */
	public void setPersistable(Persistable objectToSave);

	/**
	 * Get the reference provided by the client.
	 *
	 * @return a reference
	 */
	public Object getReference();

	/**
	 * Used by the client to provide information that will "resolve" a reference.
	 *
	 * @param AREF the object to reference
	 */
	public void setReference(Object AREF);

	/**
	 * Get the resolver provided by the client.
	 *
	 * @return the referenceResolver object
	 */
	public Object getReferenceResolver();

	/**
	 * Used by client to provide a resolver.
	 *
	 * @param resolver the resolver object
	 */
	public void setReferenceResolver(Object resolver);

	/**
	 * Is this request by the client?
	 *
	 * @return true or false
	 */
	public boolean isClientRequest();

	/**
	 * Called by the client to indicate whether this state agent was provided by it.
	 *
	 * @param clientRequest true or false
	 */
	public void setClientRequest(boolean clientRequest);

	/**
	 * Is an existing Persistable used?
	 *
	 * @return true or false
	 */
	public boolean isExistingPersistableUsed();

	/**
	 * Set whether an existing Persistable is used.
	 *
	 * @param useExists true or false
	 */
	public void setExistingPersistableUsed(boolean useExists);

	/**
	 * Is this StateAgent indicating a named (user visible) object?
	 *
	 * @return true or false
	 */
	public boolean isNamedObject();

	/**
	 * Get the OID for this object (if any.)
	 *
	 * @return the OID for the object
	 */
	public String getOID();

	/**
	 * Get the LinkRef for the object.
	 *
	 * @return the LinkRef for the object
	 */
	public LinkRef getLinkRef();

	/**
	 * Set the LinkRef for the object.
	 *
	 * @param refToNamed set the LinkRef for the object
	 */
	public void setLinkRef(LinkRef refToNamed);

	/**
	 * Returns the extensible component attributes object.
	 *
	 * @return ComponentAttributes
	 */
	public ComponentAttributes getExtensibleComponentAttributes();

	/**
	 * Returns the extensible application attributes object.
	 *
	 * @return ApplicationAttributes object
	 */
	public ApplicationAttributes getExtensibleApplicationAttributes();

	/**
	 * Sets the extensible application attributes object.
	 *
	 * @param extAttributeType the ApplicationAttributes to be used as a value
	 */
	public void setExtensibleApplicationAttributes(ApplicationAttributes extAttributeType);

	/**
	 * Returns the complete list of Application Attributes
	 *
	 * @return Map
	 */
	public Map getAllExtensibleApplicationAttributes();

	/**
	 * Sets the complete list of Application Attributes
	 *
	 * @param applicationAttributes the ApplicationAttributes to be used as a value
	 */
	public void setAllExtensibleApplicationAttributes(Map applicationAttributes);
}
