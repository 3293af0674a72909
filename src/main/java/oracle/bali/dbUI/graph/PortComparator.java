/*
 * Orders ports by one grid column. It swaps the operands when sorting descending, maps each port
 * to that column's value (data type, a Boolean for the key, sourceable or targetable flag, or the
 * locale display name), and passes the pair to the wrapped base comparator.
 */
package oracle.bali.dbUI.graph;

import java.util.Locale;

import oracle.bali.share.sort.Comparator;

class PortComparator implements Comparator
{
  public PortComparator(Comparator base, int column, boolean ascending,
                        Locale locale)
  {
    _base = base;
    _column = column;
    _locale = locale;
    _descending = !ascending;
  }

  public int compare(Object o1, Object o2)
  {
    // sort in reverse if descending.
    if (_descending)
    {
      Object temp = o1;
      o1 = o2;
      o2 = temp;
    }

    Port port1 = (o1 instanceof Port) ? (Port) o1 : null;
    Port port2 = (o2 instanceof Port) ? (Port) o2 : null;

    // If either operand isn't a Port, the result is -1 in both directions; for column 0 or an
    // unlisted column, the ports themselves reach the base comparator.
    if (!(port1 == null || port2 == null))
    {
      switch (_column)
      {
      case 4:

        o1 = port1.getDataType();
        o2 = port2.getDataType();
        break;

      case 2:

        o1 = (port1.isKey()) ? Boolean.TRUE : Boolean.FALSE;
        o2 = (port2.isKey()) ? Boolean.TRUE : Boolean.FALSE;
        break;

      case 3:

        o1 = port1.getDisplayName(_locale);
        o2 = port2.getDisplayName(_locale);
        break;

      case 5:

        o1 = (port1.isSourceable()) ? Boolean.TRUE : Boolean.FALSE;
        o2 = (port2.isSourceable()) ? Boolean.TRUE : Boolean.FALSE;
        break;

      case 1:

        o1 = (port1.isTargetable()) ? Boolean.TRUE : Boolean.FALSE;
        o2 = (port2.isTargetable()) ? Boolean.TRUE : Boolean.FALSE;
        break;
      }

      return _base.compare(o1, o2);
    }

    return -1;
  }

  private Comparator _base;
  private int _column;
  private Locale _locale;
  private boolean _descending;
}
