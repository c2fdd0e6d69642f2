/*
 * Common base for the designer's control attribute beans. It has no fields, so any two instances
 * that accept each other through canEqual are equal, and every instance hashes to 1.
 */
package com.ixdezo.pai.core.vo.commonDesigner;

import java.io.Serializable;

public class ControllerAttrBaseVO implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;


    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof ControllerAttrBaseVO)) {return false;}
        ControllerAttrBaseVO other=(ControllerAttrBaseVO) o;
        if(!other.canEqual(this)) {return false;}
        return true;
    }
    /**
     * Subclasses override this, so a base instance never equals one of theirs.
     */
    protected boolean canEqual(Object other){
        return other instanceof ControllerAttrBaseVO;
    }
    public int hashCode(){
        int result=1;
        return result;
    }
    public String toString(){
        return"ControllerAttrBaseVO()";
    }
}
