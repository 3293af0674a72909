// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// An indexed list of data objects.
package oracle.cabo.ui.data;

public interface DataObjectList
{
  public int getLength();

  public DataObject getItem(int index);
}
