/*
 * Holds integer codes for persistence operations and decides whether an operation is allowed.
 * isValidOperation takes an operation code, two Privilege values, a flag for whether to check
 * privileges and a root write flag. When checking is off, the result comes from the root write
 * flag or a fixed true or false. When checking is on, the result comes from Privilege.implies
 * tests, and a null privilege in a test makes that test false.
 */
package oracle.dss.thin.beans.persistence;

import oracle.dss.bicontext.Privilege;

/**
 * Capabilities is used to maintain a list of the standard capabilities
 */
public class Capabilities
{
  /**
   * Bind persistence operation.
   */
  public static final int BIND_OPERATION = 0;

  /**
   * Rebind persistence operation.
   */
  public static final int REBIND_OPERATION = 1;

  /**
   * Lookup persistence operation.
   */
  public static final int LOOKUP_OPERATION = 2;

  /**
   * Delete persistence operation.
   */
  public static final int UNBIND_OPERATION = 3;

  /**
   * Rename persistence operation.
   */
  public static final int RENAME_OPERATION = 4;
 
  /**
   * Search for children persistence operation.
   */
  public static final int SEARCHFORCHILDREN_OPERATION = 5;
 
  /**
   * GetObject persistence operation.
   */
  public static final int GETOBJECT_OPERATION = 7;


  /**
   * Copy source persistence operation.
   */
  public static final int COPY_SOURCE_OPERATION = 8;

  /**
   * Copy target persistence operation.
   */
  public static final int COPY_TARGET_OPERATION = 9;

  /**
   * Move source persistence operation.
   */
  public static final int MOVE_SOURCE_OPERATION = 10;

  /**
   * Move target persistence operation.
   */
  public static final int MOVE_TARGET_OPERATION = 11;
  
  /**
   * GetAttributes persistence operation.
   */
  public static final int GETATTRIBUTES_OPERATION = 12;
  /**
   * ModifyAttributes persistence operation.
   */
  public static final int MODIFYATTRIBUTES_OPERATION = 13;


  /**
   * AddEntries persistence operation.
   */
  public static final int ADDENTRIES_OPERATION = 14;
  
  /**
   * RemoveEntries persistence operation.
   */
  public static final int REMOVEENTRIES_OPERATION = 15;
  
  /**
   * SetEntries persistence operation.
   */
  public static final int SETENTRIES_OPERATION = 16;
  

  /**
   * CheckUserPrivileges persistence operation.
   */
  public static final int CHECKUSERPRIVILEGES_OPERATION = 18;

  /**
   * GetUserPrivileges persistence operation.
   */
  public static final int GETUSERPRIVILEGES_OPERATION = 19;

  /**
   * Entries persistence operation.
   */
  public static final int ENTRIES_OPERATION = 20;

  /**
   * ListDependents persistence operation.
   */
  public static final int LISTDEPENDENTS_OPERATION = 21;
  
  /**
   * Associate persistence operation.
   */
  public static final int ASSOCIATE_OPERATION = 22;
  
  /**
   * Dissociate persistence operation.
   */
  public static final int DISSOCIATE_OPERATION = 23;
  
  /**
   * GetAssociateObject persistence operation.
   */
  public static final int GETASSOCIATEOBJECT_OPERATION = 26;


  /**
   * Folder write persistence operation.
   */
  public static final int FOLDER_WRITE_OPERATION = 27;



  /**
   * The first Privilege is tested for most operations and containerPrivilege for some. An
   * unchecked call returns isRootWriteAccess for writes, true for reads, listing and attribute
   * reads, and false for the three entry operations.
   */
  public static boolean isValidOperation(int operation, Privilege privilege, Privilege containerPrivilege, boolean checkPrivileges, boolean isRootWriteAccess)
  {
    switch (operation)
    {
      // Creating or arriving objects need ADD_FOLDER on the first privilege, not on the container.
      case Capabilities.BIND_OPERATION:
      case Capabilities.COPY_TARGET_OPERATION:
      case Capabilities.MOVE_TARGET_OPERATION:
        if (!checkPrivileges)
          return isRootWriteAccess;
        return (privilege != null && privilege.implies(Privilege.ADD_FOLDER));

      case Capabilities.REBIND_OPERATION:
        if (!checkPrivileges)
          return isRootWriteAccess;
        return privilege != null && privilege.implies(Privilege.WRITE);

      case Capabilities.LOOKUP_OPERATION:
      case Capabilities.GETOBJECT_OPERATION:
        if (!checkPrivileges)
          return true;
        return (privilege != null && privilege.implies(Privilege.READ));

      // Two ways are allowed. One is WRITE on the object together with ADD_FOLDER on the
      // container. The other is READ on the object together with FULL_CONTROL on the container.
      // For example, READ plus a container privilege that implies only ADD_FOLDER passes only if
      // READ also implies WRITE.
      case Capabilities.MOVE_SOURCE_OPERATION:
      case Capabilities.RENAME_OPERATION:
      case Capabilities.UNBIND_OPERATION:
        if (!checkPrivileges)
          return isRootWriteAccess;
        return (privilege != null && privilege.implies(Privilege.WRITE) &&
                containerPrivilege != null && containerPrivilege != null &&
                containerPrivilege.implies(Privilege.ADD_FOLDER))
                ||
               (privilege != null && privilege.implies(Privilege.READ) &&
                containerPrivilege != null && containerPrivilege != null &&
                containerPrivilege.implies(Privilege.FULL_CONTROL));

      case Capabilities.SEARCHFORCHILDREN_OPERATION:
        if (!checkPrivileges)
          return true;
        return privilege != null && privilege.implies(Privilege.LIST);

      case Capabilities.COPY_SOURCE_OPERATION:
      case Capabilities.CHECKUSERPRIVILEGES_OPERATION:
      case Capabilities.GETUSERPRIVILEGES_OPERATION:
      case Capabilities.ENTRIES_OPERATION:
      case Capabilities.ASSOCIATE_OPERATION:
      case Capabilities.DISSOCIATE_OPERATION:
      case Capabilities.GETASSOCIATEOBJECT_OPERATION:
        if (!checkPrivileges)
          return isRootWriteAccess;
        return privilege != null && privilege.implies(Privilege.READ);

      // Only containerPrivilege is tested here. The first privilege is ignored.
      case Capabilities.GETATTRIBUTES_OPERATION:
        if (!checkPrivileges)
          return true;
        return containerPrivilege != null && containerPrivilege.implies(Privilege.LIST);

      // Same two-way pattern as move, rename and unbind, but the first way needs READ on the
      // container instead of ADD_FOLDER.
      case Capabilities.MODIFYATTRIBUTES_OPERATION:
        if (!checkPrivileges)
          return isRootWriteAccess;
        return (privilege != null && privilege.implies(Privilege.WRITE) &&
                containerPrivilege != null && containerPrivilege.implies(Privilege.READ))
                ||
               (privilege != null && privilege.implies(Privilege.READ) &&
                containerPrivilege != null && containerPrivilege.implies(Privilege.FULL_CONTROL));

      case Capabilities.ADDENTRIES_OPERATION:
      case Capabilities.REMOVEENTRIES_OPERATION:
      case Capabilities.SETENTRIES_OPERATION:
        // Entry changes are refused whenever privileges are not checked, even with root write
        // access.
        if (!checkPrivileges)
          return false;
        return privilege != null && privilege.implies(Privilege.FULL_CONTROL);

      // Allowed in every case, whatever the privileges and flags.
      case Capabilities.LISTDEPENDENTS_OPERATION:
        return true;

      case Capabilities.FOLDER_WRITE_OPERATION:
        if (!checkPrivileges)
          return isRootWriteAccess;
        return containerPrivilege != null && containerPrivilege.implies(Privilege.ADD_FOLDER);

    }

    // Codes with no case, such as 6, 17 or any value outside the constants, end up here and are
    // refused.
    return false;
  }

}
