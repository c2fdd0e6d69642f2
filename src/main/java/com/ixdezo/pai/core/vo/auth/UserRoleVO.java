/*
 * Serializable role record with three String fields and plain getters and setters. equals and
 * hashCode are value-based over all three fields, with nulls included, and toString lists the same
 * three fields.
 */
package com.ixdezo.pai.core.vo.auth;

import java.io.Serializable;

public class UserRoleVO implements Serializable {
    private static final long serialVersionUID = -3526170146925327719L;
    private String id;
    private String roleCode;
    private String roleName;

    public String getId(){
        return this.id;
    }
    public String getRoleCode(){
        return this.roleCode;
    }
    public String getRoleName(){
        return this.roleName;
    }
    public void setId(String id){
        this.id = id;
    }
    public void setRoleCode(String roleCode){
        this.roleCode = roleCode;
    }
    public void setRoleName(String roleName){
        this.roleName = roleName;
    }
    /**
     * Fields are compared null-safely one by one, so two instances whose fields are all null are
     * equal.
     */
    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof UserRoleVO)) {return false;}
        UserRoleVO other=(UserRoleVO) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to refuse plain instances.
        if(!other.canEqual(this)) {return false;}
        Object this$id=this.getId(),other$id=other.getId();
        if(this$id==null?other$id!=null:!this$id.equals(other$id)) {return false;}
        Object this$roleCode=this.getRoleCode(),other$roleCode=other.getRoleCode();
        if(this$roleCode==null?other$roleCode!=null:!this$roleCode.equals(other$roleCode)) {return false;}
        Object this$roleName=this.getRoleName(),other$roleName=other.getRoleName();
        if(this$roleName==null?other$roleName!=null:!this$roleName.equals(other$roleName)) {return false;}
        return true;
    }
    protected boolean canEqual(Object other){
        return other instanceof UserRoleVO;
    }
    public int hashCode(){
        // Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 for
        // null; all-null fields give ((1*59+43)*59+43)*59+43 = 357642. Equal objects hash alike
        // because the same three fields are used.
        int PRIME=59;
        int result=1;
        Object $id=this.getId();
        result=result*59+($id==null?43:$id.hashCode());
        Object $roleCode=this.getRoleCode();
        result=result*59+($roleCode==null?43:$roleCode.hashCode());
        Object $roleName=this.getRoleName();
        result=result*59+($roleName==null?43:$roleName.hashCode());
        return result;
    }
    public String toString(){
        return"UserRoleVO(id="+this.getId()+", roleCode="+this.getRoleCode()+", roleName="+this.getRoleName()+")";
    }
}
