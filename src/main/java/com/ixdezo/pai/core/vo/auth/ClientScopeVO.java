/*
 * Holds one scope entry for a client, with an id, the scope's name and its description, as a
 * mutable serializable bean. Equality, hash and text form all use the three fields, so two entries
 * match only when id, name and description all match, with nulls matching only nulls.
 */
package com.ixdezo.pai.core.vo.auth;

import java.io.Serializable;

public class ClientScopeVO implements Serializable {
    private static final long serialVersionUID = -121520805709021358L;
    private String id;
    private String scopeName;
    private String scopeDesc;

    public String getId(){
        return this.id;
    }
    public String getScopeName(){
        return this.scopeName;
    }
    public String getScopeDesc(){
        return this.scopeDesc;
    }
    public void setId(String id){
        this.id = id;
    }
    public void setScopeName(String scopeName){
        this.scopeName = scopeName;
    }
    public void setScopeDesc(String scopeDesc){
        this.scopeDesc = scopeDesc;
    }
    /**
     * Checks id, then scopeName, then scopeDesc, and a null field equals only a null field. The
     * canEqual call on the other object keeps the comparison symmetric with subclasses.
     */
    public boolean equals(Object o){
        if(o==this) {return true;}
        if(!(o instanceof ClientScopeVO)) {return false;}
        ClientScopeVO other=(ClientScopeVO) o;
        if(!other.canEqual(this)) {return false;}
        Object this$id=this.getId(),other$id=other.getId();
        if(this$id==null?other$id!=null:!this$id.equals(other$id)) {return false;}
        Object this$scopeName=this.getScopeName(),other$scopeName=other.getScopeName();
        if(this$scopeName==null?other$scopeName!=null:!this$scopeName.equals(other$scopeName)) {return false;}
        Object this$scopeDesc=this.getScopeDesc(),other$scopeDesc=other.getScopeDesc();
        if(this$scopeDesc==null?other$scopeDesc!=null:!this$scopeDesc.equals(other$scopeDesc)) {return false;}
        return true;
    }
    protected boolean canEqual(Object other){
        return other instanceof ClientScopeVO;
    }
    /**
     * Starts at 1 and, for each field, takes result*59 plus the field's hash, or 43 when it is
     * null. With all three fields null this gives 1*59+43=102, then 102*59+43=6061, then
     * 6061*59+43=357642.
     */
    public int hashCode(){
        int PRIME=59;
        int result=1;
        Object $id=this.getId();
        result=result*59+($id==null?43:$id.hashCode());
        Object $scopeName=this.getScopeName();
        result=result*59+($scopeName==null?43:$scopeName.hashCode());
        Object $scopeDesc=this.getScopeDesc();
        result=result*59+($scopeDesc==null?43:$scopeDesc.hashCode());
        return result;
    }
    public String toString(){
        return"ClientScopeVO(id="+this.getId()+", scopeName="+this.getScopeName()+", scopeDesc="+this.getScopeDesc()+")";
    }
}
