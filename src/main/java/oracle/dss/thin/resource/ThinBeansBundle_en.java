/*
 * English locale bundle with an empty body, so it inherits everything from ThinBeansBundle
 * unchanged.
 */
package oracle.dss.thin.resource;

public class ThinBeansBundle_en extends ThinBeansBundle
{

}
