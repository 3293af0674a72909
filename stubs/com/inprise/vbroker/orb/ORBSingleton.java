/*
 * Replacement for the outside library class com.inprise.vbroker.orb.ORBSingleton (a vendor ORB, not served
 * by any registry): the singleton ORB that the code names in org.omg.CORBA.ORBSingletonClass,
 * handing on to the served ORB implementation (org.glassfish.corba:glassfish-corba-orb).
 */
package com.inprise.vbroker.orb;

public class ORBSingleton extends com.sun.corba.ee.impl.orb.ORBSingleton
{
}
