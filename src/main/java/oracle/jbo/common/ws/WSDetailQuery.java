/*
 * Declares one operation that runs a detail query for a given array of master rows, one row per
 * master.
 */
package oracle.jbo.common.ws;

import oracle.jbo.Row;

public interface WSDetailQuery {
    void executeDetailQuery(Row[] masters);
}
