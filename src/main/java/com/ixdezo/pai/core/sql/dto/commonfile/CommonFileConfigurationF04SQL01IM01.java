/*
 * Input for a SQL statement carrying a configuration identifier, four integer settings, and its
 * own audit values: creator, modifier, their dates, and a delete flag. It extends no base class,
 * so each audit value must be set on it directly. Every field may be null until set.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CommonFileConfigurationF04SQL01IM01 implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = -2768408676984081074L;

    /** configurationId */
	private String configurationId;

    /** isStar */
	private Integer isStar;

    /** configType */
	private Integer configType;

    /** downloadType */
	private Integer downloadType;

    /** uploadType */
	private Integer uploadType;

	/**
	 * 创建人
	 */
	private String createdBy;

	/**
	 * 创建日期
	 */
	private Date createdDate;

	/**
	 * 修改人
	 */
	private String lastModifiedBy;

	/**
	 * 修改日期
	 */
	private Date lastModifiedDate;

	/**
	 * 是否删除
	 */
	private Integer isDel;
}
