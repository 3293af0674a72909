package oracle.dss.appmodule.common;

/**
 * Marker interface for AppModule CS server component
 * implementations.
 */
public interface ServerComponent
{
}
