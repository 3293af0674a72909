package oracle.olap.ExpressWorksheet;

/**
 * The base of the worksheet's message bundles, for the locales that have none of their own
 * (en_GB, or a bare "en"): the English messages of WorksheetMsg_en_US.
 */
public class WorksheetMsg extends WorksheetMsg_en_US
{
}
