/*
 * Text-area variant of the editable control attributes, adding no fields of its own.
 */
package com.ixdezo.pai.core.vo.commonDesigner;

import java.io.Serializable;

public class ControllerTextAreaAttrVO extends ControllerEditAttrBaseVO implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;


    /**
     * Checks only that both objects are text areas, through instanceof and canEqual. The inherited
     * label, value, placeholder and flags are not compared, and hashCode returns 1 for every
     * instance.
     */
    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof ControllerTextAreaAttrVO)) {return false;}
        ControllerTextAreaAttrVO other=(ControllerTextAreaAttrVO) o;
        if(!other.canEqual(this)) {return false;}
        return true;
    }
    protected boolean canEqual(Object other){
        return other instanceof ControllerTextAreaAttrVO;
    }
    public int hashCode(){
        int result=1;
        return result;
    }
    public String toString(){
        return"ControllerTextAreaAttrVO()";
    }
}
