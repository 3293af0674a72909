/*
 * Declares an empty subclass, so CommonMessageBundle supplies all contents.
 */
package oracle.jbo.common;

public class CommonMessageBundle_en_US extends CommonMessageBundle
{
}
