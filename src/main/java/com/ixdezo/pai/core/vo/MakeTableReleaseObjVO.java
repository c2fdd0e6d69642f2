/*
 * Carries one released object as a serializable, Swagger-documented bean whose accessors, equals,
 * hashCode and toString come from Lombok; attributes, methods and the name and description texts
 * sit in lists, and childrens nests further objects of the same type, forming a tree.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@ApiModel(description = "对象ReleaseObjJsons的VO对象")
@Data
@EqualsAndHashCode
public class MakeTableReleaseObjVO implements Serializable {

	/**
	 * Fixed explicitly so Java serialization does not derive the id from the class shape; changing
	 * it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -294377745413475336L;

	private String id;
	
	@ApiModelProperty("弱关系对象父子对象描述属性")
	private MakeTableWeakLinkObjRelsVO weakLinkObjRels;


	private String structureStatus;

	private String prefix;

	private String objName;

	private String name;

	private String pId;

	private String smartDsPath;

	private String isStructure;// 是否是结构化对象。1：是结构化对象，0：不是

	private String namespace;

	private String owner;

	private float ver;

	private Date latestTime;

	private String typeId;

	private String idPath;// 查询树形图使用的id链

	private String tableName;

	private String projectName;
	// 对象名称描述,可以切换中英文
	private ArrayList<CommonLanguage> nameDesc = new ArrayList<>();
	// 对象描述,可以切换中英文
	private ArrayList<CommonLanguage> objDesc = new ArrayList<>();
	// 对象属性集合.
	private ArrayList<MakeTableReleaseObjAttrVO> attrs = new ArrayList<>();
	// 对象方法集合
	private ArrayList<MakeTableReleaseMethodVO> methods = new ArrayList<>();

	private Integer saveType;// 保存类型，默认为空，1：新建，2：快速新建，3：覆盖，4：跳过

	private Integer  structuredTable;// 是否能成为结构化对象的条件时，子对象中是否含有索引，1含有0不含

	private String mappingType;// json串中以键值对的形式保存对象的映射类型

	private Integer rePublishCode;// 再次发布标识，文件字段对象使用，0：默认不再发布

	private String logId; // 同步表结构数据增改时的操作ID

	private Integer isAllowedExtend;// 1 代表允许覆盖保存 0代表不允许覆盖保存
	
	private String commonObjectImportId;//对象导入时JSONARRAY的name。

	/**
	 * Starts empty rather than null, so a leaf has no children; because the Lombok-generated
	 * equals and hashCode cover this list, comparing two objects walks their whole subtrees.
	 */
	private ArrayList<MakeTableReleaseObjVO> childrens = new ArrayList<>();
	
}
