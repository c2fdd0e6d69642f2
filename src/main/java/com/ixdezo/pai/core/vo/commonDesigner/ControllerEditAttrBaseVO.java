/*
 * Attributes shared by editable form controls: a label, an initial value, a placeholder, and the
 * required and read-only flags, on top of the field-less base. Equality and hash use these five
 * fields, and because the base holds nothing, no parent comparison is needed. The text box and
 * text area beans extend this type.
 */
package com.ixdezo.pai.core.vo.commonDesigner;

import java.io.Serializable;

public class ControllerEditAttrBaseVO extends ControllerAttrBaseVO implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;
    private String fieldLabel;
    /**
     * Typed as Object so any value can serve as the initial value. Its own equals and hashCode
     * decide how it takes part in this bean's equality.
     */
    private Object initValue;
    private String placeHolder;
    /**
     * Boxed so it can stay null when unset, and equals treats null as a value distinct from true
     * and false.
     */
    private Boolean required;
    private Boolean readOnly;

    public String getFieldLabel(){
        return this.fieldLabel;
    }
    public Object getInitValue(){
        return this.initValue;
    }
    public String getPlaceHolder(){
        return this.placeHolder;
    }
    public Boolean getRequired(){
        return this.required;
    }
    public Boolean getReadOnly(){
        return this.readOnly;
    }
    public void setFieldLabel(String fieldLabel){
        this.fieldLabel = fieldLabel;
    }
    public void setInitValue(Object initValue){
        this.initValue = initValue;
    }
    public void setPlaceHolder(String placeHolder){
        this.placeHolder = placeHolder;
    }
    public void setRequired(Boolean required){
        this.required = required;
    }
    public void setReadOnly(Boolean readOnly){
        this.readOnly = readOnly;
    }
    /**
     * Compares the five fields one by one with null-safe checks. Passing a text box here fails at
     * other.canEqual(this), because the text box overrides canEqual to accept only its own type.
     * So an edit base and a text box with the same fields are unequal.
     */
    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof ControllerEditAttrBaseVO)) {return false;}
        ControllerEditAttrBaseVO other=(ControllerEditAttrBaseVO) o;
        if(!other.canEqual(this)) {return false;}
        Object this$fieldLabel=this.getFieldLabel(),other$fieldLabel=other.getFieldLabel();
        if(this$fieldLabel==null?other$fieldLabel!=null:!this$fieldLabel.equals(other$fieldLabel)) {return false;}
        Object this$initValue=this.getInitValue(),other$initValue=other.getInitValue();
        if(this$initValue==null?other$initValue!=null:!this$initValue.equals(other$initValue)) {return false;}
        Object this$placeHolder=this.getPlaceHolder(),other$placeHolder=other.getPlaceHolder();
        if(this$placeHolder==null?other$placeHolder!=null:!this$placeHolder.equals(other$placeHolder)) {return false;}
        Object this$required=this.getRequired(),other$required=other.getRequired();
        if(this$required==null?other$required!=null:!this$required.equals(other$required)) {return false;}
        Object this$readOnly=this.getReadOnly(),other$readOnly=other.getReadOnly();
        if(this$readOnly==null?other$readOnly!=null:!this$readOnly.equals(other$readOnly)) {return false;}
        return true;
    }
    protected boolean canEqual(Object other){
        return other instanceof ControllerEditAttrBaseVO;
    }
    /**
     * Uses the same 59-multiplier fold with 43 for null. A Boolean flag contributes 1231 for true
     * and 1237 for false.
     */
    public int hashCode(){
        int PRIME=59;
        int result=1;
        Object $fieldLabel=this.getFieldLabel();
        result=result*59+($fieldLabel==null?43:$fieldLabel.hashCode());
        Object $initValue=this.getInitValue();
        result=result*59+($initValue==null?43:$initValue.hashCode());
        Object $placeHolder=this.getPlaceHolder();
        result=result*59+($placeHolder==null?43:$placeHolder.hashCode());
        Object $required=this.getRequired();
        result=result*59+($required==null?43:$required.hashCode());
        Object $readOnly=this.getReadOnly();
        result=result*59+($readOnly==null?43:$readOnly.hashCode());
        return result;
    }
    /**
     * Prints the five fields, with initValue shown through its own toString.
     */
    public String toString(){
        return"ControllerEditAttrBaseVO(fieldLabel="+this.getFieldLabel()+", initValue="+this.getInitValue()+", placeHolder="+this.getPlaceHolder()+", required="+this.getRequired()+", readOnly="+this.getReadOnly()+")";
    }
}
