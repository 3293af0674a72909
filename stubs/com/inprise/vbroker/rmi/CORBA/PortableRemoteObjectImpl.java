/*
 * Replacement for the outside library class com.inprise.vbroker.rmi.CORBA.PortableRemoteObjectImpl (a
 * vendor ORB, not served by any registry): the RMI-IIOP remote object delegate that the code names
 * in javax.rmi.CORBA.PortableRemoteObjectClass, handing on to the served ORB implementation.
 */
package com.inprise.vbroker.rmi.CORBA;

public class PortableRemoteObjectImpl extends com.sun.corba.ee.impl.javax.rmi.PortableRemoteObject
{
}
