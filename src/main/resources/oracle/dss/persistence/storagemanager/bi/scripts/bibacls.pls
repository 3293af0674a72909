-- Package BISM_ACCESS_CONTROL (specification): the package is a schema of the database; its
-- functions and procedures are made in the body script.
create schema if not exists BISM_ACCESS_CONTROL
/
