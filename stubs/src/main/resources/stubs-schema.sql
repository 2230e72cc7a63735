-- Tables of the stand-ins for the workflow engine and the user center.
CREATE TABLE IF NOT EXISTS todo_task (
    task_id VARCHAR(64) PRIMARY KEY,
    proc_inst_id VARCHAR(64) NOT NULL,
    user_id BIGINT NOT NULL,
    business_type VARCHAR(8) NOT NULL
);
CREATE TABLE IF NOT EXISTS user_role (
    user_id BIGINT NOT NULL,
    role_id BIGINT NOT NULL
);
CREATE TABLE IF NOT EXISTS user_info (
    user_id BIGINT PRIMARY KEY,
    comp_id BIGINT
);
