/*
 * Output row of the query for objects with a version above zero, extending the shared SQL output
 * base. It carries one object's identity, naming, ownership, version, inheritance, lock and delete
 * data. Lombok's equals and hashCode compare only the fields declared here.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 查询ver大于0的对象的SQL出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonObjectF04SQL01OM01 extends SqlOutputBaseDto implements Serializable {
    /**
     * Fixed, so serialized instances stay readable after a recompile. Changing it makes older
     * serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 对象ID */
    private String objectId;

    /** 对象类型ID */
    private String objectTypeId;

    /** 命名空间 */
    private String namespace;

    /** 项目名称 */
    private String projectName;

    /** 对象名 */
    private String objectName;

    /** 对象名称（多语言JSON） */
    private String nameDesc;

    /** 对象描述（多语言JSON） */
    private String objDesc;

    /** 拥有者 */
    private String owner;

    /** 当前版本号 */
    private BigDecimal curVer;

    /** 最新版本发布时间 */
    private Date latestTime;

    /** 继承对象idPath */
    private String idPath;

    /** 父对象ID */
    private String parentId;

    /** 映射类别 */
    private String mappingType;

    /** 状态：1--正常，2--锁定，3--发布中 */
    private Byte status;

    /** 锁定者 */
    private String locker;

    /** 对象的表名 */
    private String tableName;

    /** 删除标志 */
    private Byte isDel;
}
