/*
 * Describes one callable method of a data object as a serializable bean for transfer and API
 * documentation. It records the method's name and id, scope, kind, HTTP verb and path, a
 * remote-call description, ordered argument and return property lists, localized names in
 * nameDesc, and the names of the request and response types. Swagger annotations supply the
 * documented text, and constraint annotations carry message keys, but no setter here enforces
 * them, so any field may hold null or blank. Equality, hashing and printing use all fourteen
 * fields in declaration order.
 */
package com.ixdezo.pai.core.vo;

import com.ixdezo.pai.core.common.constraints.NotBlank;
import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.common.constraints.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only feeds the generated API documentation; it has no effect on serialization or equality.
 */
@ApiModel(description = "对象方法dto")
public class CommonObjectMethod implements Serializable {

    /**
     * Fixed stream version. Changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -294377745413475336L;

    @ApiModelProperty(value = "方法名")
    @NotBlank(message = "{CommonObjectMethod.name.NotBlank}")
    private String name;

    /**
     * Carries no annotation, so it is neither documented in the API model nor constrained, yet it
     * still takes part in equals and hashCode.
     */
    private String id;

    /**
     * Held as an Integer, so it can be null at runtime. Nothing here rejects numbers other than 1
     * and 0, and equals matches only the same number.
     */
    @ApiModelProperty(value = "是否是paiBox方法：1--是，0--否")
    @NotNull(message = "{CommonObjectMethod.isPaiBox.NotNull}")
    private Integer isPaiBox;

    @ApiModelProperty(value = "作用域")
    @NotBlank(message = "{CommonObjectMethod.scope.NotBlank}")
    private String scope;

    /**
     * Starts as an empty list, so getNameDesc returns null only after setNameDesc was given null.
     * List equality depends on order and on the element type's own equals.
     */
    @ApiModelProperty(value = "方法名称（多语言） ")
    @NotEmpty(message = "{CommonObjectMethod.nameDesc.NotEmpty}")
    private ArrayList<CommonLanguage> nameDesc = new ArrayList<>();

    /**
     * Free text that nothing here limits to the listed kinds. String equality is case-sensitive,
     * so list and LIST make two instances unequal.
     */
    @ApiModelProperty(value = "方法类别 ：取值insert,delete,update,get,list ")
    @NotBlank(message = "{CommonObjectMethod.type.NotBlank}")
    private String type;

    /**
     * Also case-sensitive in equals, so GET and get differ; nothing here normalizes the verb.
     */
    @ApiModelProperty(value = "rest请求类别 ：取值GET，POST，PUT,DELETE")
    @NotBlank(message = "{CommonObjectMethod.httpMethod.NotBlank}")
    private String httpMethod;

    @ApiModelProperty(value = "api虚拟路径")
    private String api;

    /**
     * Compared and hashed through CommonRemote's own equals and hashCode, so this class's equality
     * is only as exact as that type's.
     */
    @ApiModelProperty(value = "公共远程调用DTO")
    private CommonRemote remote;

    /**
     * args and returns are ordered lists that start empty. Their getters return the live lists, so
     * callers can append directly. The same entries in another order make two instances unequal.
     */
    @ApiModelProperty(value = "方法参数")
    private ArrayList<CommonProperty> args = new ArrayList<>();

    @ApiModelProperty(value = "自定义rest请求的dto")
    private String requestDtoName;

    @ApiModelProperty(value = "方法返回值")
    private ArrayList<CommonProperty> returns = new ArrayList<>();

    /**rest响应的dto（简单响应）*/
    private String respDtoName;

    /**详细响应的dto*/
    private String respDetailDtoName;


    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public Integer getIsPaiBox() {
        return isPaiBox;
    }

    public String getScope() {
        return scope;
    }

    public ArrayList<CommonLanguage> getNameDesc() {
        return nameDesc;
    }

    public String getType() {
        return type;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getApi() {
        return api;
    }

    public CommonRemote getRemote() {
        return remote;
    }

    public ArrayList<CommonProperty> getArgs() {
        return args;
    }

    public String getRequestDtoName() {
        return requestDtoName;
    }

    public ArrayList<CommonProperty> getReturns() {
        return returns;
    }


    public String getRespDtoName() {
        return respDtoName;
    }

    public String getRespDetailDtoName() {
        return respDetailDtoName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPaiBox(Integer isPaiBox) {
        this.isPaiBox = isPaiBox;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setNameDesc(ArrayList<CommonLanguage> nameDesc) {
        this.nameDesc = nameDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setRemote(CommonRemote remote) {
        this.remote = remote;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Passing null makes getArgs return null,
     * which equals and hashCode then treat as a null field.
     */
    public void setArgs(ArrayList<CommonProperty> args) {
        this.args = args;
    }

    public void setRequestDtoName(String requestDtoName) {
        this.requestDtoName = requestDtoName;
    }

    public void setReturns(ArrayList<CommonProperty> returns) {
        this.returns = returns;
    }

    public void setRespDtoName(String respDtoName) {
        this.respDtoName = respDtoName;
    }

    public void setRespDetailDtoName(String respDetailDtoName) {
        this.respDetailDtoName = respDetailDtoName;
    }

    /**
     * Compares the fourteen fields in declaration order and stops at the first mismatch; nulls
     * equal only nulls. The canEqual check lets a subclass with more state decline equality in
     * both directions.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectMethod)) return false;
        final CommonObjectMethod other = (CommonObjectMethod) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$isPaiBox = this.getIsPaiBox();
        final Object other$isPaiBox = other.getIsPaiBox();
        if (this$isPaiBox == null ? other$isPaiBox != null : !this$isPaiBox.equals(other$isPaiBox)) return false;
        final Object this$scope = this.getScope();
        final Object other$scope = other.getScope();
        if (this$scope == null ? other$scope != null : !this$scope.equals(other$scope)) return false;
        final Object this$nameDesc = this.getNameDesc();
        final Object other$nameDesc = other.getNameDesc();
        if (this$nameDesc == null ? other$nameDesc != null : !this$nameDesc.equals(other$nameDesc)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$httpMethod = this.getHttpMethod();
        final Object other$httpMethod = other.getHttpMethod();
        if (this$httpMethod == null ? other$httpMethod != null : !this$httpMethod.equals(other$httpMethod))
            return false;
        final Object this$api = this.getApi();
        final Object other$api = other.getApi();
        if (this$api == null ? other$api != null : !this$api.equals(other$api)) return false;
        final Object this$remote = this.getRemote();
        final Object other$remote = other.getRemote();
        if (this$remote == null ? other$remote != null : !this$remote.equals(other$remote)) return false;
        final Object this$args = this.getArgs();
        final Object other$args = other.getArgs();
        if (this$args == null ? other$args != null : !this$args.equals(other$args)) return false;
        final Object this$requestDtoName = this.getRequestDtoName();
        final Object other$requestDtoName = other.getRequestDtoName();
        if (this$requestDtoName == null ? other$requestDtoName != null : !this$requestDtoName.equals(other$requestDtoName))
            return false;
        final Object this$returns = this.getReturns();
        final Object other$returns = other.getReturns();
        if (this$returns == null ? other$returns != null : !this$returns.equals(other$returns)) return false;
        final Object this$respDtoName = this.getRespDtoName();
        final Object other$respDtoName = other.getRespDtoName();
        if (this$respDtoName == null ? other$respDtoName != null : !this$respDtoName.equals(other$respDtoName))
            return false;
        final Object this$respDetailDtoName = this.getRespDetailDtoName();
        final Object other$respDetailDtoName = other.getRespDetailDtoName();
        if (this$respDetailDtoName == null ? other$respDetailDtoName != null : !this$respDetailDtoName.equals(other$respDetailDtoName))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CommonObjectMethod;
    }

    /**
     * Folds the fields in the same order as equals, computing result*59 plus each hash, or 43 for
     * null. With every field null, the first two steps give 102, then 6061. The lists are hashed
     * by content, so adding to args or returns after storing an instance in a hash set leaves it
     * unreachable there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $isPaiBox = this.getIsPaiBox();
        result = result * PRIME + ($isPaiBox == null ? 43 : $isPaiBox.hashCode());
        final Object $scope = this.getScope();
        result = result * PRIME + ($scope == null ? 43 : $scope.hashCode());
        final Object $nameDesc = this.getNameDesc();
        result = result * PRIME + ($nameDesc == null ? 43 : $nameDesc.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $httpMethod = this.getHttpMethod();
        result = result * PRIME + ($httpMethod == null ? 43 : $httpMethod.hashCode());
        final Object $api = this.getApi();
        result = result * PRIME + ($api == null ? 43 : $api.hashCode());
        final Object $remote = this.getRemote();
        result = result * PRIME + ($remote == null ? 43 : $remote.hashCode());
        final Object $args = this.getArgs();
        result = result * PRIME + ($args == null ? 43 : $args.hashCode());
        final Object $requestDtoName = this.getRequestDtoName();
        result = result * PRIME + ($requestDtoName == null ? 43 : $requestDtoName.hashCode());
        final Object $returns = this.getReturns();
        result = result * PRIME + ($returns == null ? 43 : $returns.hashCode());
        final Object $respDtoName = this.getRespDtoName();
        result = result * PRIME + ($respDtoName == null ? 43 : $respDtoName.hashCode());
        final Object $respDetailDtoName = this.getRespDetailDtoName();
        result = result * PRIME + ($respDetailDtoName == null ? 43 : $respDetailDtoName.hashCode());
        return result;
    }

    /**
     * Prints the nested lists and the remote object through their own toString, so the output
     * grows with the number of args and returns.
     */
    @Override
    public String toString() {
        return "CommonObjectMethod(name=" + this.getName() + ", id=" + this.getId() + ", isPaiBox=" + this.getIsPaiBox() + ", scope=" + this.getScope() + ", nameDesc=" + this.getNameDesc() + ", type=" + this.getType() + ", httpMethod=" + this.getHttpMethod() + ", api=" + this.getApi() + ", remote=" + this.getRemote() + ", args=" + this.getArgs() + ", requestDtoName=" + this.getRequestDtoName() + ", returns=" + this.getReturns() + ", respDtoName=" + this.getRespDtoName() + ", respDetailDtoName=" + this.getRespDetailDtoName() + ")";
    }
}
