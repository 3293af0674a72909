-- The SYSTEM folder (id "0"), which holds the root folder (id "1") and is the container of every
-- named object's hierarchy; the group PUBLIC; full control of the root folder for the installing
-- user, and listing it for PUBLIC.
insert into bism_subjects (subject_id, subject_name, subject_type) values (sys_guid(), 'PUBLIC', 'g')
/
insert into bism_objects (user_visible, object_type_id, version, time_date_created, time_date_modified,
  object_id, folder_id, created_by, last_modified_by, object_name)
  select 'N', 100, -1, current_timestamp, current_timestamp, X'30', X'30', subject_id, subject_id, 'SYSTEM'
  from bism_subjects where subject_name = user
/
insert into bism_objects (user_visible, object_type_id, version, time_date_created, time_date_modified,
  object_id, folder_id, created_by, last_modified_by, object_name)
  select 'Y', 100, -1, current_timestamp, current_timestamp, X'31', X'30', subject_id, subject_id, 'ROOT'
  from bism_subjects where subject_name = user
/
insert into bism_permissions (subject_id, object_id, privilege)
  select subject_id, X'31', 5 from bism_subjects where subject_name = user
/
insert into bism_permissions (subject_id, object_id, privilege)
  select subject_id, X'31', 1 from bism_subjects where subject_name = 'PUBLIC'
/
