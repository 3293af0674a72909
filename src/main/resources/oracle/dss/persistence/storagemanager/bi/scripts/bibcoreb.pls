-- Package BISM_CORE (body): its calls run in the database's host class
-- oracle.jdbc.host.Bism.
create alias if not exists BISM_CORE.INIT for 'oracle.jdbc.host.Bism.init'
/
create alias if not exists BISM_CORE.GET_OBJECT_FULL_NAME for 'oracle.jdbc.host.Bism.getObjectFullName'
/
create alias if not exists BISM_CORE.INSERT_OBJECT for 'oracle.jdbc.host.Bism.insertObject'
/
create alias if not exists BISM_CORE.SET_AUTO_COMMIT for 'oracle.jdbc.host.Bism.setAutoCommit'
/
create alias if not exists BISM_CORE.GET_PRIVILEGE for 'oracle.jdbc.host.Bism.getPrivilege'
/
create alias if not exists BISM_CORE.CHECK_LOOKUP_ACCESS for 'oracle.jdbc.host.Bism.checkLookupAccess'
/
create alias if not exists BISM_CORE.CHECK_GET_ATTRS_ACCESS for 'oracle.jdbc.host.Bism.checkGetAttrsAccess'
/
create alias if not exists BISM_CORE.CHECK_USER_PRIVILEGES for 'oracle.jdbc.host.Bism.checkUserPrivileges'
/
create alias if not exists BISM_CORE.SET_PRIVILEGE for 'oracle.jdbc.host.Bism.setPrivilege'
/
create alias if not exists BISM_CORE.ENTRIES for 'oracle.jdbc.host.Bism.entries'
/
create alias if not exists BISM_CORE.CREATE_SUBCONTEXT_30 for 'oracle.jdbc.host.Bism.createSubcontext30'
/
create alias if not exists BISM_CORE.DELETE_FOLDER for 'oracle.jdbc.host.Bism.deleteFolder'
/
create alias if not exists BISM_CORE.BIND for 'oracle.jdbc.host.Bism.bind'
/
create alias if not exists BISM_CORE.BIND_AGGREGATE for 'oracle.jdbc.host.Bism.bindAggregate'
/
create alias if not exists BISM_CORE.CHECK_CIRCULAR_DEPENDENCY for 'oracle.jdbc.host.Bism.checkCircularDependency'
/
create alias if not exists BISM_CORE.DELETE_OBJECT for 'oracle.jdbc.host.Bism.deleteObject'
/
create alias if not exists BISM_CORE.RENAME_OBJECT for 'oracle.jdbc.host.Bism.renameObject'
/
create alias if not exists BISM_CORE.LIST for 'oracle.jdbc.host.Bism.list'
/
create alias if not exists BISM_CORE.LIST_BINDINGS for 'oracle.jdbc.host.Bism.listBindings'
/
create alias if not exists BISM_CORE.LIST_DEPENDENTS for 'oracle.jdbc.host.Bism.listDependents'
/
create alias if not exists BISM_CORE.LOOKUPHELPER for 'oracle.jdbc.host.Bism.lookuphelper'
/
create alias if not exists BISM_CORE.FETCH_OBJECTSSQL2 for 'oracle.jdbc.host.Bism.fetchObjectssql2'
/
create alias if not exists BISM_CORE.GET_OBJECT_BY_ID for 'oracle.jdbc.host.Bism.getObjectById'
/
create alias if not exists BISM_CORE.PREPARE_REBIND_30 for 'oracle.jdbc.host.Bism.prepareRebind30'
/
create alias if not exists BISM_CORE.REBIND for 'oracle.jdbc.host.Bism.rebind'
/
create alias if not exists BISM_CORE.UPDATE_CLOB for 'oracle.jdbc.host.Bism.updateClob'
/
create alias if not exists BISM_CORE.MOVE for 'oracle.jdbc.host.Bism.move'
/
create alias if not exists BISM_CORE.COPY for 'oracle.jdbc.host.Bism.copy'
/
create alias if not exists BISM_CORE.GET_ATTRIBUTES for 'oracle.jdbc.host.Bism.getAttributes'
/
create alias if not exists BISM_CORE.ADD_ENTRIES_30 for 'oracle.jdbc.host.Bism.addEntries30'
/
create alias if not exists BISM_CORE.SET_ENTRIES_30 for 'oracle.jdbc.host.Bism.setEntries30'
/
create alias if not exists BISM_CORE.REMOVE_ENTRIES_30 for 'oracle.jdbc.host.Bism.removeEntries30'
/
create alias if not exists BISM_CORE.UPDATE_ATTRIBUTE for 'oracle.jdbc.host.Bism.updateAttribute'
/
create alias if not exists BISM_CORE.UPDATE_TIMESTAMP_ATTRIBUTE for 'oracle.jdbc.host.Bism.updateTimestampAttribute'
/
