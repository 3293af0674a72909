package oracle.sysman.emSDK.eml;

/**
 * Names shared by the application server's console pages.
 */
public interface EmlConstants
{
}
