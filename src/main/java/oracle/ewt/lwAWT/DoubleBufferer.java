package oracle.ewt.lwAWT;

/**
 * Marks a container whose lightweight children paint through a double
 * buffer.
 */
public interface DoubleBufferer
{
}
