package oracle.ewt.table;

import oracle.ewt.header.Header;

/**
 * The accessible context of a header of a spread table.
 */
class TableAccessibleHeader extends Header.AccessibleHeader
{
  public TableAccessibleHeader(Header header)
  {
    // Inner-class construction: header is both the enclosing instance and the argument.
    header.super(header);
  }
}
