/*
 * Input for inserting a random-string record: its primary key and the string itself. It also
 * carries inherited audit fields, which Lombok equality leaves out.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 随机数创建（F01SQL01）输入参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonRandomF01SQL01IM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = 7964032679665090610L;

    /** 主键id */
    private String relationRandomId;

    /** 随机字符串 */
    private String number;

}
