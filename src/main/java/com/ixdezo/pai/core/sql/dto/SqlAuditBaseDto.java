/*
 * Base for SQL parameter DTOs; UpdateDAOMyBatisImpl fills the creation fields only when null and
 * always overwrites the two last-modified fields.
 */
package com.ixdezo.pai.core.sql.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * SQL输入参数的审计字段（由UpdateDAO填写）
 */
@Data
public class SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 创建者 */
    private String createdBy;

    /** 创建时间 */
    private Date createdDate;

    /** 最后修改者 */
    private String lastModifiedBy;

    /** 最后修改时间 */
    private Date lastModifiedDate;
}
