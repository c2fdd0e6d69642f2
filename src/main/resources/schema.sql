-- Tables of pai core (run at start by spring.sql.init; every statement is CREATE ... IF NOT EXISTS).
-- One definition of each table serves every area.

-- Object metadata (one row per business object; its definition in object_xml)
CREATE TABLE IF NOT EXISTS F_Object (
    object_id          VARCHAR(36)   NOT NULL PRIMARY KEY,
    object_type_id     VARCHAR(36),
    namespace          VARCHAR(255),
    project_name       VARCHAR(100),
    object_name        VARCHAR(100),
    name_desc          TEXT,
    obj_desc           TEXT,
    owner              VARCHAR(100),
    cur_ver            DECIMAL(10, 1),
    latest_time        DATETIME,
    id_path            VARCHAR(2000),
    level              INT,
    parent_id          VARCHAR(36),
    mapping_type       VARCHAR(50),
    status             TINYINT       DEFAULT 1,
    locker             VARCHAR(100),
    table_name         VARCHAR(255),
    object_xml         LONGTEXT,
    attr_names         TEXT,
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);

-- Relation metadata (one row per relation between two objects; its definition in relation_xml)
CREATE TABLE IF NOT EXISTS F_Relation (
    relation_id        VARCHAR(36)   NOT NULL PRIMARY KEY,
    type_id            VARCHAR(36),
    name               VARCHAR(100),
    namespace          VARCHAR(255),
    project_name       VARCHAR(100),
    name_desc          TEXT,
    relation_desc      TEXT,
    object_a_id        VARCHAR(36),
    object_b_id        VARCHAR(36),
    owner              VARCHAR(100),
    cur_ver            DECIMAL(10, 1),
    latest_time        DATETIME,
    mapping_type       VARCHAR(50),
    save_type          VARCHAR(10),
    status             TINYINT       DEFAULT 1,
    locker             VARCHAR(100),
    table_name         VARCHAR(255),
    relation_xml       LONGTEXT,
    attr_names         TEXT,
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);

-- Relation exceptionals (a relation's definition specialised for one A instance)
CREATE TABLE IF NOT EXISTS F_Relation_Exceptional (
    id                       VARCHAR(36)   NOT NULL PRIMARY KEY,
    relation_id              VARCHAR(36),
    a_id                     VARCHAR(36),
    name                     VARCHAR(100),
    relation_namespace       VARCHAR(255),
    owner                    VARCHAR(100),
    cur_ver                  DECIMAL(10, 1),
    status                   TINYINT       DEFAULT 1,
    locker                   VARCHAR(100),
    table_name               VARCHAR(255),
    relation_exceptional_xml LONGTEXT,
    attr_names               TEXT,
    created_by               VARCHAR(100),
    created_date             DATETIME,
    last_modified_by         VARCHAR(100),
    last_modified_date       DATETIME,
    is_del                   TINYINT       DEFAULT 0
);

-- Data instances kept as XML
CREATE TABLE IF NOT EXISTS F_Object_XmlData (
    id                      VARCHAR(36)   NOT NULL PRIMARY KEY,
    name_space              VARCHAR(255),
    object_name             VARCHAR(100),
    type                    VARCHAR(1),
    object_id               VARCHAR(36),
    relation_id             VARCHAR(36),
    relation_exceptional_id VARCHAR(36),
    a_id                    VARCHAR(36),
    b_id                    VARCHAR(36),
    data_xml                LONGTEXT,
    created_by              VARCHAR(100),
    created_date            DATETIME,
    last_modified_by        VARCHAR(100),
    last_modified_date      DATETIME,
    is_del                  TINYINT       DEFAULT 0
);

-- file
-- File records (metadata of uploaded files)
CREATE TABLE IF NOT EXISTS common_file (
    file_id            VARCHAR(36)   NOT NULL PRIMARY KEY,
    file_size          BIGINT,
    original_file_name VARCHAR(255),
    real_path          VARCHAR(1000),
    thumb_path         VARCHAR(1000),
    relative_path      VARCHAR(1000),
    view_number        INT,
    download_number    INT,
-- auth
-- Issued tokens (one row per access token; token_id is the JWT jti)
CREATE TABLE IF NOT EXISTS sys_token (
    id                  VARCHAR(36)   NOT NULL PRIMARY KEY,
    client_id           VARCHAR(100),
    user_id             VARCHAR(100),
    token_id            VARCHAR(100),
    expired_time        DATETIME,
    token_value         TEXT,
    refresh_token_value TEXT,
    enable_flag         TINYINT       DEFAULT 1,
    created_by          VARCHAR(100),
    created_date        DATETIME,
    last_modified_by    VARCHAR(100),
    last_modified_date  DATETIME,
    INDEX idx_sys_token_token_id (token_id),
    INDEX idx_sys_token_user_id (user_id)
);

-- Users (password is a BCrypt hash)
CREATE TABLE IF NOT EXISTS sys_user (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    user_name          VARCHAR(100)  NOT NULL UNIQUE,
    password           VARCHAR(100),
    first_name         VARCHAR(100),
    last_name          VARCHAR(100),
    emp_id             VARCHAR(36),
    avatar             VARCHAR(255),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME
);

-- Roles (role_code without the ROLE_ prefix)
CREATE TABLE IF NOT EXISTS sys_role (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    role_code          VARCHAR(100),
    role_name          VARCHAR(100),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME
);

-- Roles of an employee
CREATE TABLE IF NOT EXISTS sys_User_Role (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    employee_obj_id    VARCHAR(36),
    role_id            VARCHAR(36),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);

-- File settings (star, config type, upload/download type: 1 local, 2 cloud, 3 distributed)
CREATE TABLE IF NOT EXISTS common_file_configuration (
    configuration_id   VARCHAR(36)   NOT NULL PRIMARY KEY,
    is_star            TINYINT,
    config_type        TINYINT,
    download_type      TINYINT,
    upload_type        TINYINT,
    INDEX idx_sys_user_role_employee (employee_obj_id)
);

-- Third-party client applications
CREATE TABLE IF NOT EXISTS sys_client (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    app_id             VARCHAR(100)  NOT NULL UNIQUE,
    app_secret         VARCHAR(255),
    app_avatar         VARCHAR(255),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME
);

-- Scopes
CREATE TABLE IF NOT EXISTS sys_scope (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    scope_name         VARCHAR(100),
    scope_desc         VARCHAR(255),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME
);

-- Scopes of a client
CREATE TABLE IF NOT EXISTS sys_clientScope (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    client_id          VARCHAR(100),
    scope_id           VARCHAR(36),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
    INDEX idx_sys_client_scope_client (client_id)
);

-- Data authority rules of a service: type '0' hides response fields (configs_val: a;b.c[*].d;x[e,f]) from callers
-- lacking ROLE_<role_code>; type '1' row filters per sign (configs_val: joins | where)
CREATE TABLE IF NOT EXISTS sys_data_auth_config (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    service_name       VARCHAR(100),
    type               VARCHAR(1),
    sign               VARCHAR(255),
    role_code          VARCHAR(100),
    configs_val        TEXT,
    response_dto_name  VARCHAR(255),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    INDEX idx_sys_data_auth_config_service (service_name)
);

-- excel
-- Excel import hooks of an object (hook_type 1 read completed, 2 item validate, 3 item pre-process,
-- 4 item post-process, 5 all success, 6 some failure; hook_url is POSTed)
CREATE TABLE IF NOT EXISTS sys_excel_import_hook (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    object_name        VARCHAR(100)  NOT NULL,
    hook_type          INT           NOT NULL,
    hook_url           VARCHAR(1000) NOT NULL,
    hook_desc          VARCHAR(500),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);

-- Default Excel import template of a person for an object or relation (notes sheet text)
CREATE TABLE IF NOT EXISTS sys_excel_template (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    emp_id             VARCHAR(36)   NOT NULL,
    object_name        VARCHAR(100)  NOT NULL,
    export_comments    TEXT,
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);
