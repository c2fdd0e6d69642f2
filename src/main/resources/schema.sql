-- Tables of pai core (run at start by spring.sql.init; every statement is CREATE ... IF NOT EXISTS).
-- One definition of each table serves every area.

-- Object metadata (one row per business object; its definition in object_xml)
CREATE TABLE IF NOT EXISTS F_Object (
    object_id          VARCHAR(36)   NOT NULL PRIMARY KEY,
    object_type_id     VARCHAR(36),
    namespace          VARCHAR(255),
    project_name       VARCHAR(100),
    project_type       VARCHAR(50),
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
    project_type       VARCHAR(50),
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
    id_path                 VARCHAR(2000),
    level                   INT,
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
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);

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

-- dict
-- 数据字典（CommonDic）
CREATE TABLE IF NOT EXISTS sys_dic (
    dic_id             VARCHAR(36)   NOT NULL PRIMARY KEY,
    dic_nm             VARCHAR(255),
    pid                VARCHAR(36),
    level              INT,
    ni                 VARCHAR(100),
    id_path            VARCHAR(2000),
    order_index        DECIMAL(10, 4),
    json_info          TEXT,
    vstr1              VARCHAR(255),
    vstr2              VARCHAR(255),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);

-- 数据字典（平台对象 sysDictionary，命名空间 com.ixdezo.pai.core，版本 0.1）：母项的pId为根节点 00000000-0000-0000-0000-000000000000
CREATE TABLE IF NOT EXISTS com_ixdezo_pai_core_sysDictionary (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    name               JSON,
    description        JSON,
    sign               VARCHAR(100),
    code               VARCHAR(100),
    type               VARCHAR(100),
    orderIndex         DECIMAL(8, 4),
    pId                VARCHAR(36),
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0,
    KEY idx_sysDictionary_pId (pId)
);

-- 随机数（RandomUtil 生成的不重复字符串）
CREATE TABLE IF NOT EXISTS F_Relation_Random (
    relation_random_id VARCHAR(36)   NOT NULL PRIMARY KEY,
    number             VARCHAR(50)   NOT NULL,
    created_by         VARCHAR(100),
    created_date       DATETIME,
    UNIQUE KEY uk_relation_random_number (number)
);

-- 对象 sysDictionary 的定义（种子数据）
INSERT IGNORE INTO F_Object (object_id, namespace, project_name, object_name, name_desc, obj_desc, owner, cur_ver,
                             id_path, level, status, table_name, object_xml, attr_names, created_by, created_date, is_del)
VALUES ('3d66553e-9375-45f8-8b70-d8793908b71c', 'com.ixdezo.pai.core', 'pai-core-object', 'sysDictionary',
        '{"en":"Dictionary","zh_CN":"数据字典"}', '{"en":"System dictionary","zh_CN":"系统数据字典"}', 'admin', 0.1,
        '/3d66553e-9375-45f8-8b70-d8793908b71c', 1, 1, 'com_ixdezo_pai_core_sysDictionary',
'<object>
  <id>3d66553e-9375-45f8-8b70-d8793908b71c</id>
  <name>sysDictionary</name>
  <namespace>com.ixdezo.pai.core</namespace>
  <projectName>pai-core-object</projectName>
  <owner>admin</owner>
  <ver>0.1</ver>
  <idPath>/3d66553e-9375-45f8-8b70-d8793908b71c</idPath>
  <tableName>com_ixdezo_pai_core_sysDictionary</tableName>
  <nameDesc><item><key>en</key><value>Dictionary</value><main>false</main></item><item><key>zh_CN</key><value>数据字典</value><main>true</main></item></nameDesc>
  <objDesc><item><key>en</key><value>System dictionary</value><main>false</main></item><item><key>zh_CN</key><value>系统数据字典</value><main>true</main></item></objDesc>
  <attrs>
    <attr name="name">
      <dataType>Json</dataType><scope>public</scope><allowEdit>1</allowEdit><isExtend>0</isExtend>
      <nameDesc><item><key>en</key><value>Name</value><main>false</main></item><item><key>zh_CN</key><value>字典项名</value><main>true</main></item></nameDesc>
      <attrDesc><item><key>en</key><value>Name</value><main>false</main></item><item><key>zh_CN</key><value>字典项名</value><main>true</main></item></attrDesc>
      <rules></rules>
    </attr>
    <attr name="description">
      <dataType>Json</dataType><scope>public</scope><allowEdit>1</allowEdit><isExtend>0</isExtend>
      <nameDesc><item><key>en</key><value>Description</value><main>false</main></item><item><key>zh_CN</key><value>字典项描述</value><main>true</main></item></nameDesc>
      <attrDesc><item><key>en</key><value>Description</value><main>false</main></item><item><key>zh_CN</key><value>字典项描述</value><main>true</main></item></attrDesc>
      <rules></rules>
    </attr>
    <attr name="sign">
      <dataType>String</dataType><scope>public</scope><allowEdit>1</allowEdit><isExtend>0</isExtend>
      <nameDesc><item><key>en</key><value>Sign</value><main>false</main></item><item><key>zh_CN</key><value>标识</value><main>true</main></item></nameDesc>
      <attrDesc><item><key>en</key><value>Sign</value><main>false</main></item><item><key>zh_CN</key><value>标识</value><main>true</main></item></attrDesc>
      <rules><rule><key>lengthMax</key><value>100</value></rule></rules>
    </attr>
    <attr name="code">
      <dataType>String</dataType><scope>public</scope><allowEdit>1</allowEdit><isExtend>0</isExtend>
      <nameDesc><item><key>en</key><value>Code</value><main>false</main></item><item><key>zh_CN</key><value>值</value><main>true</main></item></nameDesc>
      <attrDesc><item><key>en</key><value>Code</value><main>false</main></item><item><key>zh_CN</key><value>值</value><main>true</main></item></attrDesc>
      <rules><rule><key>lengthMax</key><value>100</value></rule></rules>
    </attr>
    <attr name="type">
      <dataType>String</dataType><scope>public</scope><allowEdit>1</allowEdit><isExtend>0</isExtend>
      <nameDesc><item><key>en</key><value>Type</value><main>false</main></item><item><key>zh_CN</key><value>类型</value><main>true</main></item></nameDesc>
      <attrDesc><item><key>en</key><value>Type</value><main>false</main></item><item><key>zh_CN</key><value>类型</value><main>true</main></item></attrDesc>
      <rules><rule><key>lengthMax</key><value>100</value></rule></rules>
    </attr>
    <attr name="orderIndex">
      <dataType>Decimal</dataType><scope>public</scope><allowEdit>1</allowEdit><isExtend>0</isExtend>
      <nameDesc><item><key>en</key><value>Order</value><main>false</main></item><item><key>zh_CN</key><value>排序</value><main>true</main></item></nameDesc>
      <attrDesc><item><key>en</key><value>Order</value><main>false</main></item><item><key>zh_CN</key><value>排序</value><main>true</main></item></attrDesc>
      <rules><rule><key>digits</key><intNum>4</intNum><digitNum>4</digitNum></rule></rules>
    </attr>
    <attr name="pId">
      <dataType>String</dataType><scope>public</scope><allowEdit>1</allowEdit><isExtend>0</isExtend>
      <nameDesc><item><key>en</key><value>Parent id</value><main>false</main></item><item><key>zh_CN</key><value>父id</value><main>true</main></item></nameDesc>
      <attrDesc><item><key>en</key><value>Parent id</value><main>false</main></item><item><key>zh_CN</key><value>父id</value><main>true</main></item></attrDesc>
      <rules><rule><key>length</key><value>36</value></rule><rule><key>lengthMax</key><value>36</value></rule></rules>
    </attr>
  </attrs>
</object>',
        'name description sign code type orderIndex pId', 'system', NOW(), 0);

-- master
-- Form designer releases (schema PAI_Core, hard-coded by the form-data statements): the components of a
-- released form (comp_jsons, fields marked isEncryption are stored encrypted) and the objects its data is
-- structured into (release_obj_jsons; is_structure 2 = weak-link objects)
CREATE TABLE IF NOT EXISTS PAI_Core.form_designer_info (
    id                 VARCHAR(36)   NOT NULL PRIMARY KEY,
    form_designer_id   VARCHAR(36),
    ver                DECIMAL(10, 1),
    comp_jsons         LONGTEXT,
    release_obj_jsons  LONGTEXT,
    is_structure       INT,
    created_by         VARCHAR(100),
    created_date       DATETIME,
    last_modified_by   VARCHAR(100),
    last_modified_date DATETIME,
    is_del             TINYINT       DEFAULT 0
);

-- Form instances (schema PAI_Core): the data of one filled form (content_json); last_modified_date is the
-- key of its encrypted fields
CREATE TABLE IF NOT EXISTS PAI_Core.form_data (
    id                    VARCHAR(36)   NOT NULL PRIMARY KEY,
    form_designer_id      VARCHAR(36),
    form_designer_info_id VARCHAR(36),
    content_json          LONGTEXT,
    created_by            VARCHAR(100),
    created_date          DATETIME,
    last_modified_by      VARCHAR(100),
    last_modified_date    DATETIME,
    is_del                TINYINT       DEFAULT 0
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
