/*
 * US English locale bundle that declares nothing, so it inherits everything from
 * ThinBeansBundle_en.
 */
package oracle.dss.thin.resource;

public class ThinBeansBundle_en_US extends ThinBeansBundle_en
{

}
