package oracle.olap.ExpressWorksheet;

/**
 * The worksheet front end's record of which edit actions are enabled. The front end declares a
 * field of this type but does not yet use one, so it has no members.
 */
public class EnabledListenerImp
{
}
