// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A list of data objects that is itself a data object.
package oracle.cabo.ui.data;

public interface DataSet extends DataObject, DataObjectList
{
}
