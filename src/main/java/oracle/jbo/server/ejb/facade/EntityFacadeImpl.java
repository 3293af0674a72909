package oracle.jbo.server.ejb.facade;

import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;

import oracle.jbo.AttributeDef;
import oracle.jbo.InvalidOperException;
import oracle.jbo.JboException;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * EntityFacadeImpl is a generic EntityImpl that encapsulates the EJB. EJB
 * specific interfaces do not appear on this class. Instead, concrete classes
 * will be generated that do have the proper (strongly-typed) signatures for
 * each EJB.
 */
public abstract class EntityFacadeImpl extends EntityImpl
{
  /**
   * Stays null until doSelect finds the bean or doDML creates it.
   */
  protected EJBLocalObject mEJBLocalObject;

  public EntityFacadeImpl()
  {
    this.mEJBLocalObject = null;
  }

  protected abstract void mergeBeanAttributes() throws Exception;

  protected EJBLocalObject getEJBLocalObject()
  {
    return this.mEJBLocalObject;
  }

  /**
   * Set the EJbLocalObject instance variable.
   *
   * @param ejObj  The EJBLocalObject instance.
   */
  protected void setEJBLocalObject(EJBLocalObject ejObj)
  {
    mEJBLocalObject = ejObj;
  }

  // Methods to get/set attributes.
  /**
   * This method overrides the base class method on EntityImpl.
   * Primary key attributes are not updateable while the entity is
   * new or modified.
   */
  public boolean isAttributeUpdateable(int attrIndex)
  {
    // Primary key attributes are read only while the row is new or modified, and every other case
    // defers to the base class rule.
    boolean editable = true;
    short state = getPostState();
    AttributeDef attrDef = getEntityDef().getAttributeDef(attrIndex);
    if (state == EntityImpl.STATUS_NEW || state == EntityImpl.STATUS_MODIFIED) {
      if (attrDef.isPrimaryKey()) {
        editable = false;
      }
    }
    if (editable) {
      return super.isAttributeUpdateable(attrIndex);
    } else {
      return false;
    }
  }

  /**
   * This method is overridden to prevent user from modifying PK fields
   * while the entity is new or modified.
   *
   * @param attrIndex Attribute to be set
   * @param obj Value to assign to the Attribute.
   */
  public void setAttribute(int attrIndex, Object obj)
  {
    AttributeDef attrDef = getEntityDef().getAttributeDef(attrIndex);
    short state = getPostState();
    // Applies the same state and primary key rule as isAttributeUpdateable on write, raising
    // message 25308 with the entity name.
    if (state == EntityImpl.STATUS_NEW || state == EntityImpl.STATUS_MODIFIED) {
      if (attrDef.isPrimaryKey()) {
        try {
          Class base = Class.forName("oracle.jbo.CSMessageBundle");
          throw new InvalidOperException(base, "25308",
                                         new Object[]{getEntityDef().getName()});
        } catch (ClassNotFoundException e) {
          // Loading the bundle class can fail with a checked exception, and sneakyThrow rethrows
          // it unchanged because this override cannot declare it.
          throw sneakyThrow(e);
        }
      }
    }
    super.setAttribute(attrIndex, obj);
  }

  /**
   * Finds the bean that has the same primary key as this row and
   * either marks the row locked or populates it from the bean.
   *
   * @param forUpdate if true, the row is marked locked instead of
   * being populated from the bean.
   */
  protected void doSelect(boolean forUpdate)
  {
    try {
      // The bean is looked up by primary key only once, and later calls reuse the attached local
      // object.
      if (getEJBLocalObject() == null) {
        EJBLocalObject args = ((EntityFacadeCollImpl)getEntityCache()).
          findBeanByPrimaryKey(getPrimaryKey());
        // A null finder result and a FinderException both become RowNotFoundException for this
        // key.
        if (args == null) {
          throw new RowNotFoundException(true,
                                         getEntityDef().getName(), getPrimaryKey());
        }
        setEJBLocalObject(args);
      }
      // Locking only marks the row, so attribute values are not refreshed from the bean.
      if (forUpdate) {
        setLocked(true);
      } else {
        populateFromBean();
      }
    } catch (JboException jbe) {
      throw jbe;
    } catch (FinderException fe) {
      throw new RowNotFoundException(true, getEntityDef().getName(), getPrimaryKey());
    } catch (Exception e) {
      throw new JboException(e);
    }
  }

  protected abstract void populateFromBean() throws Exception;

  public abstract void updateBean(EJBLocalObject ejb) throws Exception;

  /**
   * Called on all Entity Row managed Saves, Deletes, Updates
   */
  protected void doDML(int operation, TransactionEvent e)
  {
    // Rows already posted are skipped, so a repeated post does no second create, update or remove.
    if (isPostedToDB()) {
      return;
    }

    switch (operation) {
    case STATUS_NEW:
      EJBLocalObject ejbObj =
        ((EntityFacadeCollImpl)getEntityCache()).createBean(this);
      // The bean and the posted flag are set before attributes are copied, so if
      // mergeBeanAttributes or updateBean fails, the bean already exists and the row counts as
      // posted.
      setEJBLocalObject(ejbObj);
      setPostedToDB(true);
      try {
        mergeBeanAttributes();
        updateBean(ejbObj);
      } catch (JboException jbe) {
        throw jbe;
      } catch (Exception ex) {
        throw new JboException(ex);
      }
      break;
    case STATUS_MODIFIED:
      try {
        updateBean(getEJBLocalObject());
        // Unlike the create case, the row is marked posted only after the update succeeds.
        setPostedToDB(true);
      } catch (JboException jbe) {
        throw jbe;
      } catch (Exception ex) {
        throw new JboException(ex);
      }
      break;
    case STATUS_DELETED:
      try {
        // Needs an attached bean, which is set by doSelect or by an earlier create.
        getEJBLocalObject().remove();
        setPostedToDB(true); 
      } catch (JboException jbe) {
        throw jbe;
      } catch (Exception ex) {
        throw new JboException(ex);
      }
      break;
    }
  }

  public Object getAttributeInternal(int attrIndex)
  {
    return super.getAttributeInternal(attrIndex);
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
    throw (T) t;
  }
}
