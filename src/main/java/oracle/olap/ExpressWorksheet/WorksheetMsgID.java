package oracle.olap.ExpressWorksheet;

/**
 * Marks the message bundles of the OLAP worksheet (WorksheetMsg and its locales), whose entries
 * are keyed by message number, such as "00008" for the status text "Ready".
 */
public interface WorksheetMsgID
{
}
