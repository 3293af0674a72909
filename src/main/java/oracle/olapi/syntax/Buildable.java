package oracle.olapi.syntax;

/**
 * A metadata object that a build can load and solve, such as a cube or a dimension. Every
 * implementation is also a BaseMetadataObject.
 */
public interface Buildable
{
}
