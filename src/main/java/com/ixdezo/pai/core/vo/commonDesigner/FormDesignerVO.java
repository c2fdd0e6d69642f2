/*
 * Describes one control in a form designer layout as a node in a tree. Each node has a name, a
 * type, an icon, a style class, JSON blocks for attributes, extra component data, event scripts
 * and registered event arguments, and a list of child nodes of the same type. equals, hashCode and
 * toString walk the whole subtree, because the children list calls each child's own methods. The
 * tree must stay acyclic: if a node can be reached from its own children, these methods recurse
 * without end and throw StackOverflowError.
 */
package com.ixdezo.pai.core.vo.commonDesigner;

import com.fasterxml.jackson.databind.JsonNode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;

@ApiModel(description = "表单设计器VO")
public class FormDesignerVO implements Serializable {
    private static final long serialVersionUID = -6312537492635517020L;

    @ApiModelProperty(value = "控件名")
    private String name;
    /**
     * Null and an empty list are different states: equals treats them as unequal, and hashCode
     * adds 43 for null versus 1 for an empty list.
     */
    @ApiModelProperty(value = "控件子对象")
    private ArrayList<FormDesignerVO> children;
    @ApiModelProperty(value = "控件类型")
    private String inputType;
    @ApiModelProperty(value = "控件图标")
    private String icon;
    @ApiModelProperty(value = "控件样式")
    private String ngclass;
    /**
     * Kept as a Jackson tree so any attribute JSON can be held without a fixed Java type. Jackson
     * node equality compares content, so two separately parsed but identical blocks count as
     * equal.
     */
    @ApiModelProperty(value = "控件属性")
    private JsonNode attr;
    @ApiModelProperty(value = "ext控件数据")
    private JsonNode extComp;
    @ApiModelProperty(value = "控件事件信息")
    private JsonNode scripts;
    @ApiModelProperty(value = "注册组件事件")
    private JsonNode args;

    public String getName(){
        return this.name;
    }
    /**
     * Returns the live list, so adding children through it changes this node's equality and hash.
     */
    public ArrayList<FormDesignerVO> getChildren(){
        return this.children;
    }
    public String getInputType(){
        return this.inputType;
    }
    public String getIcon(){
        return this.icon;
    }
    public String getNgclass(){
        return this.ngclass;
    }
    public JsonNode getAttr(){
        return this.attr;
    }
    public JsonNode getExtComp(){
        return this.extComp;
    }
    public JsonNode getScripts(){
        return this.scripts;
    }
    public JsonNode getArgs(){
        return this.args;
    }
    public void setName(String name){
        this.name = name;
    }
    public void setChildren(ArrayList<FormDesignerVO> children){
        this.children = children;
    }
    public void setInputType(String inputType){
        this.inputType = inputType;
    }
    public void setIcon(String icon){
        this.icon = icon;
    }
    public void setNgclass(String ngclass){
        this.ngclass = ngclass;
    }
    public void setAttr(JsonNode attr){
        this.attr = attr;
    }
    public void setExtComp(JsonNode extComp){
        this.extComp = extComp;
    }
    public void setScripts(JsonNode scripts){
        this.scripts = scripts;
    }
    public void setArgs(JsonNode args){
        this.args = args;
    }
    /**
     * Compares the nine fields in declaration order with null-safe checks. The children comparison
     * uses ArrayList.equals, which needs the same size and pairwise-equal children in the same
     * order, and recurses down the tree. A differing name returns false before any subtree is
     * walked.
     */
    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof FormDesignerVO)) {return false;}
        FormDesignerVO other=(FormDesignerVO) o;
        if(!other.canEqual(this)) {return false;}
        Object this$name=this.getName(),other$name=other.getName();
        if(this$name==null?other$name!=null:!this$name.equals(other$name)) {return false;}
        Object this$children=this.getChildren(),other$children=other.getChildren();
        if(this$children==null?other$children!=null:!this$children.equals(other$children)) {return false;}
        Object this$inputType=this.getInputType(),other$inputType=other.getInputType();
        if(this$inputType==null?other$inputType!=null:!this$inputType.equals(other$inputType)) {return false;}
        Object this$icon=this.getIcon(),other$icon=other.getIcon();
        if(this$icon==null?other$icon!=null:!this$icon.equals(other$icon)) {return false;}
        Object this$ngclass=this.getNgclass(),other$ngclass=other.getNgclass();
        if(this$ngclass==null?other$ngclass!=null:!this$ngclass.equals(other$ngclass)) {return false;}
        Object this$attr=this.getAttr(),other$attr=other.getAttr();
        if(this$attr==null?other$attr!=null:!this$attr.equals(other$attr)) {return false;}
        Object this$extComp=this.getExtComp(),other$extComp=other.getExtComp();
        if(this$extComp==null?other$extComp!=null:!this$extComp.equals(other$extComp)) {return false;}
        Object this$scripts=this.getScripts(),other$scripts=other.getScripts();
        if(this$scripts==null?other$scripts!=null:!this$scripts.equals(other$scripts)) {return false;}
        Object this$args=this.getArgs(),other$args=other.getArgs();
        if(this$args==null?other$args!=null:!this$args.equals(other$args)) {return false;}
        return true;
    }
    protected boolean canEqual(Object other){
        return other instanceof FormDesignerVO;
    }
    /**
     * Folds the nine field hashes as result*59 plus the hash, with 43 for null. A leaf with only
     * its name set gives 1*59 plus the name's hash, followed by eight rounds of r*59+43. The
     * children term comes from ArrayList.hashCode, which mixes every child's hash, so the cost
     * grows with subtree size.
     */
    public int hashCode(){
        int PRIME=59;
        int result=1;
        Object $name=this.getName();
        result=result*59+($name==null?43:$name.hashCode());
        Object $children=this.getChildren();
        result=result*59+($children==null?43:$children.hashCode());
        Object $inputType=this.getInputType();
        result=result*59+($inputType==null?43:$inputType.hashCode());
        Object $icon=this.getIcon();
        result=result*59+($icon==null?43:$icon.hashCode());
        Object $ngclass=this.getNgclass();
        result=result*59+($ngclass==null?43:$ngclass.hashCode());
        Object $attr=this.getAttr();
        result=result*59+($attr==null?43:$attr.hashCode());
        Object $extComp=this.getExtComp();
        result=result*59+($extComp==null?43:$extComp.hashCode());
        Object $scripts=this.getScripts();
        result=result*59+($scripts==null?43:$scripts.hashCode());
        Object $args=this.getArgs();
        result=result*59+($args==null?43:$args.hashCode());
        return result;
    }
    /**
     * Prints children recursively, so the text for a large tree includes every descendant node.
     */
    public String toString(){
        return"FormDesignerVO(name="+this.getName()+", children="+this.getChildren()+", inputType="+this.getInputType()+", icon="+this.getIcon()+", ngclass="+this.getNgclass()+", attr="+this.getAttr()+", extComp="+this.getExtComp()+", scripts="+this.getScripts()+", args="+this.getArgs()+")";
    }
}
