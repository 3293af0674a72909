package oracle.dss.selection;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import oracle.dss.util.VectorClone;
import oracle.dss.util.persistence.XMLizable;

/**
 * The <code>Specification</code> class is the base class for all
 * specification classes.
 * It provides the common functionality 
 * that these specifications require.
 */
public abstract class Specification
	implements Serializable, Cloneable, VectorClone, XMLizable, PropertyChangeListener
{
	/**
	 * This field is transient, so it is not serialized. A deserialized object holds null here
	 * until setMetadataPrinter is called.
	 */
	transient protected MetadataPrinter m_metadataPrinter = new DefaultMetadataPrinter();

	// Property change support object.
	protected PropertySupport m_propSupport = new PropertySupport(this);

	public void setMetadataPrinter( MetadataPrinter metadataPrinter )
	{
		// Substituting a default keeps the field non-null after any call, including a call with
		// null.
		if( metadataPrinter != null )
			m_metadataPrinter = metadataPrinter;
		else
			m_metadataPrinter = new DefaultMetadataPrinter();
	}

	/**
	 * Subclasses of the base object must support the
	 * <code>java.lang.Cloneable</code> interface. Since this
	 * interface provides only a method of marking a Java class
	 * object as cloneable, in order to be truly cloneable, the
	 * abstract <code>clone</code> method is defined.
	 * @return a copy of this object.
	 * @see java.lang.Object#clone
	 */
	public abstract Object clone() throws CloneNotSupportedException;

	/**
	 * Adds a <code>PropertyChangeListener</code> to be notified
	 * when one or more properties change.
	 *
	 * @param listener the property change listener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// Each instance has its own PropertySupport with itself as the source, so listeners belong
		// to this object and are not shared with clones.
		m_propSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a specific <code>PropertyChangeListener</code> from
	 * the list.
	 *
	 * @param listener the property change listener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		m_propSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes all <code>PropertyChangeListeners</code> from
	 * the list.
	 */
	public void removeAllPropertyChangeListeners()
	{
		m_propSupport.removeAllPropertyChangeListeners();
	}
}
