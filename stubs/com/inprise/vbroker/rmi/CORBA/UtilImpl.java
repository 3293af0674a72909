/*
 * Replacement for the outside library class com.inprise.vbroker.rmi.CORBA.UtilImpl (a vendor ORB, not
 * served by any registry): the RMI-IIOP utility delegate that the code names in
 * javax.rmi.CORBA.UtilClass, handing on to the served ORB implementation.
 */
package com.inprise.vbroker.rmi.CORBA;

public class UtilImpl extends com.sun.corba.ee.impl.javax.rmi.CORBA.Util
{
}
