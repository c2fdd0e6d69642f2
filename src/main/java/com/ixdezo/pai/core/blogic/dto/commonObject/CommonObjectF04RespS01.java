/*
 * Child row of a query for objects whose version is above zero. It extends the SQL output base
 * DTO, and each field mirrors one piece of the stored object record.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With callSuper = false, equals and hashCode use only the fields declared here and ignore any
 * state inherited from SqlOutputBaseDto.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(description = "查询数据库ver大于0的数据的子记录DTO")
public class CommonObjectF04RespS01 extends SqlOutputBaseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "对象ID")
    private String objectId;

    @ApiModelProperty(value = "对象类型ID")
    private String objectTypeId;

    @ApiModelProperty(value = "命名空间")
    private String namespace;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "对象名")
    private String objectName;

    /**
     * nameDesc and objDesc hold multilingual JSON as raw strings, whereas the by-id response
     * exposes them as JsonNode, so readers of this row must parse them.
     */
    @ApiModelProperty(value = "对象名称（多语言JSON）")
    private String nameDesc;

    @ApiModelProperty(value = "对象描述（多语言JSON）")
    private String objDesc;

    @ApiModelProperty(value = "拥有者")
    private String owner;

    /**
     * curVer is a BigDecimal, so version numbers keep their exact decimal digits.
     */
    @ApiModelProperty(value = "当前版本号")
    private BigDecimal curVer;

    @ApiModelProperty(value = "最新版本发布时间")
    private Date latestTime;

    @ApiModelProperty(value = "继承对象idPath")
    private String idPath;

    @ApiModelProperty(value = "父对象ID")
    private String parentId;

    @ApiModelProperty(value = "映射类别")
    private String mappingType;

    /**
     * status and isDel are Byte wrappers, so a missing value stays null rather than becoming 0.
     */
    @ApiModelProperty(value = "状态：1--正常，2--锁定，3--发布中")
    private Byte status;

    @ApiModelProperty(value = "锁定者")
    private String locker;

    @ApiModelProperty(value = "对象的表名")
    private String tableName;

    @ApiModelProperty(value = "删除标志")
    private Byte isDel;

}
