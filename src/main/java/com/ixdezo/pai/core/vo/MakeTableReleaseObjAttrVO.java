/*
 * Describes one attribute of an object for serialization and for the Swagger model. It covers the
 * attribute's names, data type, default value, storage path, linked data set path and scope, and
 * it holds multilingual name, type and description lists plus validation rules. Lombok generates
 * the accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ignore defaults to false and every list starts empty, while allowEdit and isExtend are Integer
 * flags that stay null until set, so readers must handle null for those two.
 */
@ApiModel(description = "对象属性")
@Data
public class MakeTableReleaseObjAttrVO implements Serializable{

    /**
     * This is the same value MakeTableReleaseMethodVO uses; it must be changed by hand whenever
     * fields are added or removed.
     */
    private static final long serialVersionUID = -294377745413475336L;

    /**
     * 属性id
     */
    private String id;

    /**
     * 属性别名
     */
    private String aliasName;

    /**
     * 关联的数据集路径
     */
    private String smartDsPath;

    /**
     * 属性是否结构化
     */
    private String isStructure;

    /**
     * 属性名称
     */
    private String name;

    /**
     * 是否忽略
     */
    private boolean ignore = false;

    /**
     * 属性类型
     */
    private ArrayList<CommonLanguage> attrType = new ArrayList<>();

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 保存路径
     */
    private String savePath;

    /**
     * 默认值
     */
    private String defaultValue;

    /**
     * 作用域
     */
    private String scope;

    /**
     * 属性名称多语言描述
     */
    private ArrayList<CommonLanguage> nameDesc = new ArrayList<>();

    /**
     * 属性描述
     */
    private ArrayList<CommonLanguage> attrDesc = new ArrayList<>();

    /**
     * 规则
     */
    private ArrayList<CommonRule> rules = new ArrayList<>();

    /**
     * 是否允许编辑
     */
    private Integer allowEdit;

    /**
     * 是否扩展类属性
     */
    private Integer isExtend;

}
