package oracle.jbo.common;

/**
 * Controls how and when a transaction posts.
 */
public interface TransPostControl
{
}
