package oracle.olapi.metadata.mdm;

/**
 * An MDM object that has columns in the view made for it. Each implementation is an MdmObject,
 * which keeps the names of the columns among its properties.
 */
public interface MdmViewColumnOwner
{
}
