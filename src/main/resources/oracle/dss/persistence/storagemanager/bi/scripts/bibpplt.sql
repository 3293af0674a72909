-- Seed data: the object types, the privileges, the id of this catalog's database, and the
-- installing schema as the catalog's first user.
insert into bism_object_types (object_type_id, object_type_name) values
  (100, 'Folder'), (200, 'Shortcut'), (300, 'Selection'), (400, 'Query'), (500, 'Calculation'),
  (600, 'Crosstab'), (700, 'Graph'), (800, 'Table'), (900, 'QueryManager'), (1000, 'MIME'),
  (1100, 'CalcBuilder'), (2900, 'RelationalDataCache'), (3000, 'URLState'), (3100, 'GraphStyle'),
  (3200, 'DimensionCalc')
/
insert into bism_privileges (privilege_id, privilege_name, description) values
  (1, 'LIST', 'List the folder'), (2, 'READ', 'Read the object'),
  (3, 'ADD_FOLDER', 'Add objects to the folder'), (4, 'WRITE', 'Change or delete the object'),
  (5, 'FULL_CONTROL', 'Full control, with access control')
/
insert into bism_database (database_id) values (sys_guid())
/
insert into bism_subjects (subject_id, subject_name, subject_type) values (sys_guid(), user, 'u')
/
insert into bism_privileged_users (schemaname) values (user)
/
