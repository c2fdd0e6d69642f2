/*
 * Adds no fields of its own; callSuper makes equals and hashCode include the inherited audit
 * fields.
 */
package com.ixdezo.pai.core.sql.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * SQL输出结果的审计字段（与输入的审计字段相同）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SqlOutputBaseDto extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
