/*
 * Replacement for the outside library type com.inprise.vbroker.CORBA.portable.ObjectImpl (a vendor ORB, not served by any
 * registry): the base of CORBA stubs, handing on to the served org.omg.CORBA.portable.ObjectImpl.
 */
package com.inprise.vbroker.CORBA.portable;

public abstract class ObjectImpl extends org.omg.CORBA.portable.ObjectImpl
{
  protected ObjectImpl()
  {
  }
}
