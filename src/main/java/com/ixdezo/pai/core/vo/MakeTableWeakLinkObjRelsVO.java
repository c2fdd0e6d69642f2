/*
 * Describes one parent-child link between two objects in the loose data mode, such as an order
 * header and its lines. Each side carries an id, an object name and a table name, and the
 * foreignKeyRels list holds the key pairs that join them. Instances are plain mutable beans, and
 * equals, hashCode and toString all read every field through its getter, so the seven fields
 * together define identity. Because the type is Serializable and the list is part of its state,
 * the list's elements must also be serializable for the whole object to serialize.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 松散数据模式中，父子对象关系VO
 * 比如采购订单头表和订单行表
 */
@ApiModel
public class MakeTableWeakLinkObjRelsVO implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1495675280489558317L;
    @ApiModelProperty(value = "主键id")
    private String parentId;
    @ApiModelProperty(value = "对象的表名 ")
    private String parentObjName;
    @ApiModelProperty(value = "对象的表名 ")
    private String parentTableName;
    @ApiModelProperty(value = "主键id")
    private String childId;
    @ApiModelProperty(value = "对象的表名 ")
    private String childObjName;
    @ApiModelProperty(value = "对象的表名 ")
    private String childTableName;
    @ApiModelProperty(value = "父子对象描述外键描述关系 ")
    private List<MakeTableWeakLinkObjForeignKeyVO> foreignKeyRels = new ArrayList<>();

    public String getParentId(){
        return this.parentId;
    }
    public String getParentObjName(){
        return this.parentObjName;
    }
    public String getParentTableName(){
        return this.parentTableName;
    }
    public String getChildId(){
        return this.childId;
    }
    public String getChildObjName(){
        return this.childObjName;
    }
    public String getChildTableName(){
        return this.childTableName;
    }
    /**
     * Returns the live list, not a copy, so adding to it changes this object's equality and hash.
     */
    public List<MakeTableWeakLinkObjForeignKeyVO> getForeignKeyRels(){
        return this.foreignKeyRels;
    }
    public void setParentId(String parentId){
        this.parentId = parentId;
    }
    public void setParentObjName(String parentObjName){
        this.parentObjName = parentObjName;
    }
    public void setParentTableName(String parentTableName){
        this.parentTableName = parentTableName;
    }
    public void setChildId(String childId){
        this.childId = childId;
    }
    public void setChildObjName(String childObjName){
        this.childObjName = childObjName;
    }
    public void setChildTableName(String childTableName){
        this.childTableName = childTableName;
    }
    /**
     * Stores the given list by reference, so later changes made by the caller show up in this
     * object.
     */
    public void setForeignKeyRels(List<MakeTableWeakLinkObjForeignKeyVO> foreignKeyRels){
        this.foreignKeyRels = foreignKeyRels;
    }
    /**
     * Compares all seven fields in order, treating two nulls as equal and otherwise using the
     * field's own equals. The list compares element by element in order. The canEqual call on the
     * other object keeps the check symmetric if a subclass narrows equality.
     */
    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof MakeTableWeakLinkObjRelsVO)) {return false;}
        MakeTableWeakLinkObjRelsVO other=(MakeTableWeakLinkObjRelsVO) o;
        if(!other.canEqual(this)) {return false;}
        Object this$parentId=this.getParentId(),other$parentId=other.getParentId();
        if(this$parentId==null?other$parentId!=null:!this$parentId.equals(other$parentId)) {return false;}
        Object this$parentObjName=this.getParentObjName(),other$parentObjName=other.getParentObjName();
        if(this$parentObjName==null?other$parentObjName!=null:!this$parentObjName.equals(other$parentObjName)) {return false;}
        Object this$parentTableName=this.getParentTableName(),other$parentTableName=other.getParentTableName();
        if(this$parentTableName==null?other$parentTableName!=null:!this$parentTableName.equals(other$parentTableName)) {return false;}
        Object this$childId=this.getChildId(),other$childId=other.getChildId();
        if(this$childId==null?other$childId!=null:!this$childId.equals(other$childId)) {return false;}
        Object this$childObjName=this.getChildObjName(),other$childObjName=other.getChildObjName();
        if(this$childObjName==null?other$childObjName!=null:!this$childObjName.equals(other$childObjName)) {return false;}
        Object this$childTableName=this.getChildTableName(),other$childTableName=other.getChildTableName();
        if(this$childTableName==null?other$childTableName!=null:!this$childTableName.equals(other$childTableName)) {return false;}
        Object this$foreignKeyRels=this.getForeignKeyRels(),other$foreignKeyRels=other.getForeignKeyRels();
        if(this$foreignKeyRels==null?other$foreignKeyRels!=null:!this$foreignKeyRels.equals(other$foreignKeyRels)) {return false;}
        return true;
    }
    /**
     * A subclass that adds fields overrides this to reject plain parents, so a parent never
     * reports itself equal to a richer child.
     */
    protected boolean canEqual(Object other){
        return other instanceof MakeTableWeakLinkObjRelsVO;
    }
    /**
     * Folds each field into result as result*59 plus the field's hash, with 43 standing for null.
     * On a new instance the six null fields each apply r*59+43, and the empty list then adds its
     * List hash of 1. Equal objects therefore always hash alike, which HashSet and HashMap keys
     * need.
     */
    public int hashCode(){
        int PRIME=59;
        int result=1;
        Object $parentId=this.getParentId();
        result=result*59+($parentId==null?43:$parentId.hashCode());
        Object $parentObjName=this.getParentObjName();
        result=result*59+($parentObjName==null?43:$parentObjName.hashCode());
        Object $parentTableName=this.getParentTableName();
        result=result*59+($parentTableName==null?43:$parentTableName.hashCode());
        Object $childId=this.getChildId();
        result=result*59+($childId==null?43:$childId.hashCode());
        Object $childObjName=this.getChildObjName();
        result=result*59+($childObjName==null?43:$childObjName.hashCode());
        Object $childTableName=this.getChildTableName();
        result=result*59+($childTableName==null?43:$childTableName.hashCode());
        Object $foreignKeyRels=this.getForeignKeyRels();
        result=result*59+($foreignKeyRels==null?43:$foreignKeyRels.hashCode());
        return result;
    }
    /**
     * Lists every field, and the foreign key list is printed through its own toString.
     */
    public String toString(){
        return"MakeTableWeakLinkObjRelsVO(parentId="+this.getParentId()+", parentObjName="+this.getParentObjName()+", parentTableName="+this.getParentTableName()+", childId="+this.getChildId()+", childObjName="+this.getChildObjName()+", childTableName="+this.getChildTableName()+", foreignKeyRels="+this.getForeignKeyRels()+")";
    }
}
