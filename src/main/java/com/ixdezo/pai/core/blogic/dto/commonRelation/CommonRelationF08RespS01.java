/*
 * Carries one relation row between an A object and a B object. The row holds the relation's ids,
 * names, multilingual name and description as Jackson JsonNode trees, status code, both objects'
 * ids, names and namespaces, generated table name, mapping type and current version. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString. The Swagger annotations only
 * document the fields for the API and add no behaviour. The class extends SqlOutputBaseDto, so it
 * inherits that base type's members. Status is kept as a string code ("1", "2" or "3"), not an
 * enum.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
* @Description :查询realtion的所有已经发布的有效对象repDTO
*/
@ApiModel(description = "查询realtion的所有已经发布的有效对象repDTO")
@Data
public class CommonRelationF08RespS01 extends SqlOutputBaseDto implements Serializable {
    /**
     * Java serialization compares this fixed value when reading an instance back, so a stream
     * written with a different value fails with InvalidClassException. Keep it unchanged unless
     * old serialized forms should be rejected.
     */
    private static final long serialVersionUID = -2768408676984081074L;

    /**
     * 关系主键id
     */
    @ApiModelProperty(value = "关系主键id")
    private String relationId;
    /**
     * 关系业务类型
     */
    @ApiModelProperty(value = "关系业务类型id")
    private String relationTypeId;

    /**
     * 关系全名
     */
    @ApiModelProperty(value = "关系全名(显示由 关系别名 + 关系名称拼接而成)")
    private String fullName;
    /**
     * 关系名
     */
    @ApiModelProperty(value = "关系名")
    private String realtionName;

    /**
     * 关系名多语言
     */
    @ApiModelProperty(value = "关系名多语言")
    private JsonNode nameDesc;
    /**
     * 关系描述多语言
     */
    @ApiModelProperty(value = "关系描述多语言")
    private JsonNode relationDesc;
    /**
     * 状态；1--正常；2--锁定中；3--发布中；
     */
    @ApiModelProperty(value = "状态：1--正常；2--锁定中；3--发布中")
    private String status;

    /**
     * A对象的objectId
     */
    @ApiModelProperty(value = "A对象的objectId")
    private String objectAId;
    /**
     * A对象的名字
     */
    @ApiModelProperty(value = "A对象的名字")
    private String objectAName;

    /**
     * A对象的命名空间
     */
    @ApiModelProperty(value = "A对象的命名空间")
    private String objectANamespace;

    /**
     * B对象的objectId
     */
    @ApiModelProperty(value = "B对象的objectId")
    private String objectBId;
    /**
     * B对象的名字
     */
    @ApiModelProperty(value = "B对象的名字")
    private String objectBName;

    /**
     * B对象的命名空间
     */
    @ApiModelProperty(value = "B对象的 命名空间")
    private String objectBNamespace;

    /**
     * table_name
     */
    @ApiModelProperty(value = "A对象跟B对象发布生成的关系表名")
    private String tableName;

    /**
     * 映射类别
     */
    @ApiModelProperty(value = "A对象跟B对象发布生成的关系的映射类别")
    private String mappingType;

    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号")
    private String curVer;

}
