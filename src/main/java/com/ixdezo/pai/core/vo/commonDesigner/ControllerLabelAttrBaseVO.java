/*
 * Attributes for a label control: just a label text and an initial value, on top of the field-less
 * base. This type is a sibling of the edit attributes type, not its parent. So a label bean never
 * equals an edit bean, even with the same label and value, because the instanceof check rejects
 * it.
 */
package com.ixdezo.pai.core.vo.commonDesigner;

import java.io.Serializable;

public class ControllerLabelAttrBaseVO extends ControllerAttrBaseVO implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;
    private String fieldLabel;
    private Object initValue;

    public String getFieldLabel(){
        return this.fieldLabel;
    }
    public Object getInitValue(){
        return this.initValue;
    }
    public void setFieldLabel(String fieldLabel){
        this.fieldLabel = fieldLabel;
    }
    public void setInitValue(Object initValue){
        this.initValue = initValue;
    }
    /**
     * After the symmetric canEqual check, compares fieldLabel and then initValue, each null-safe.
     */
    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof ControllerLabelAttrBaseVO)) {return false;}
        ControllerLabelAttrBaseVO other=(ControllerLabelAttrBaseVO) o;
        if(!other.canEqual(this)) {return false;}
        Object this$fieldLabel=this.getFieldLabel(),other$fieldLabel=other.getFieldLabel();
        if(this$fieldLabel==null?other$fieldLabel!=null:!this$fieldLabel.equals(other$fieldLabel)) {return false;}
        Object this$initValue=this.getInitValue(),other$initValue=other.getInitValue();
        if(this$initValue==null?other$initValue!=null:!this$initValue.equals(other$initValue)) {return false;}
        return true;
    }
    protected boolean canEqual(Object other){
        return other instanceof ControllerLabelAttrBaseVO;
    }
    /**
     * For label "A" and a null value: 1*59+65=124 (65 being "A".hashCode()), then 124*59+43=7359.
     */
    public int hashCode(){
        int PRIME=59;
        int result=1;
        Object $fieldLabel=this.getFieldLabel();
        result=result*59+($fieldLabel==null?43:$fieldLabel.hashCode());
        Object $initValue=this.getInitValue();
        result=result*59+($initValue==null?43:$initValue.hashCode());
        return result;
    }
    public String toString(){
        return"ControllerLabelAttrBaseVO(fieldLabel="+this.getFieldLabel()+", initValue="+this.getInitValue()+")";
    }
}
