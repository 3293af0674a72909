/*
 * Interface for types that hand out one underlying component object.
 */
package oracle.dss.appmodule.client;

/**
 * @hidden
 **/
public interface JboContainer
{
	public Object getComponentObject();
}
