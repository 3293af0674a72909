package oracle.jbo.common.remote;

/**
 * A handle by which a remote client names a server-side object.
 */
public interface Handle extends java.io.Serializable
{
}
