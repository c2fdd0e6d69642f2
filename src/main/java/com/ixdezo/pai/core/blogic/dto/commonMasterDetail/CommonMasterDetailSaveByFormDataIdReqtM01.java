/*
 * Carries the request for saving the data of a form-designer form, identified by a FormData key,
 * with an optional weak-object payload. Five fields travel as JSON. prefix and objName carry
 * Jackson's JsonIgnore, so JSON binding neither reads nor writes them and they stay null until a
 * setter fills them. equals, hashCode and toString read all seven fields through their getters, so
 * two requests match only when every field matches, the two ignored ones included.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "表单设计器表单实例化的RequestDTO")
public class CommonMasterDetailSaveByFormDataIdReqtM01 implements Serializable {

    private static final long serialVersionUID = 3522306855134313914L;

    @ApiModelProperty("FormData表的主键")
    private String formDataId;
    /**
     * The flag is kept as a raw String and compared with String.equals, so two requests holding
     * different text for the same intent count as unequal.
     */
    @ApiModelProperty("是否开启弱对象配置 null或0为未开启，1：标识开启")
    private String weakLinkObjParamEnable;
    @ApiModelProperty("开启弱对象配置的formData的数据")
    private String formData;
    /**
     * Holds the weak-object structure as unparsed JSON text, and nothing in this class checks its
     * syntax.
     */
    @ApiModelProperty("开启弱对象配置的对象结构化配置")
    private String releaseObjJsons;//弱对象json
    @ApiModelProperty("FormData表的主键")
    private String formDataConfig;
    /**
     * JsonIgnore keeps this field out of JSON input and output, and hidden removes it from the
     * generated API documentation.
     */
    @JsonIgnore
    @ApiModelProperty(value = "对象前缀名称", hidden = true)
    private String prefix;//对象前缀
    /**
     * Follows the same JSON and documentation rules as prefix, yet its value still takes part in
     * equals, hashCode and toString.
     */
    @JsonIgnore
    @ApiModelProperty(value = "对象名称", hidden = true)
    private String objName;//对象名称

    public String getFormDataId() {
        return formDataId;
    }

    public String getWeakLinkObjParamEnable() {
        return weakLinkObjParamEnable;
    }

    public String getFormData() {
        return formData;
    }

    public String getReleaseObjJsons() {
        return releaseObjJsons;
    }

    public String getFormDataConfig() {
        return formDataConfig;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getObjName() {
        return objName;
    }

    public void setFormDataId(String formDataId) {
        this.formDataId = formDataId;
    }

    public void setWeakLinkObjParamEnable(String weakLinkObjParamEnable) {
        this.weakLinkObjParamEnable = weakLinkObjParamEnable;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setReleaseObjJsons(String releaseObjJsons) {
        this.releaseObjJsons = releaseObjJsons;
    }

    public void setFormDataConfig(String formDataConfig) {
        this.formDataConfig = formDataConfig;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Two nulls
     * count as equal, and a null against a value does not. The canEqual call lets a subclass that
     * overrides canEqual refuse equality from both sides, which keeps equals symmetric.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonMasterDetailSaveByFormDataIdReqtM01)) return false;
        final CommonMasterDetailSaveByFormDataIdReqtM01 other = (CommonMasterDetailSaveByFormDataIdReqtM01) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$formDataId = this.getFormDataId();
        final Object other$formDataId = other.getFormDataId();
        if (this$formDataId == null ? other$formDataId != null : !this$formDataId.equals(other$formDataId))
            return false;
        final Object this$weakLinkObjParamEnable = this.getWeakLinkObjParamEnable();
        final Object other$weakLinkObjParamEnable = other.getWeakLinkObjParamEnable();
        if (this$weakLinkObjParamEnable == null ? other$weakLinkObjParamEnable != null : !this$weakLinkObjParamEnable.equals(other$weakLinkObjParamEnable))
            return false;
        final Object this$formData = this.getFormData();
        final Object other$formData = other.getFormData();
        if (this$formData == null ? other$formData != null : !this$formData.equals(other$formData)) return false;
        final Object this$releaseObjJsons = this.getReleaseObjJsons();
        final Object other$releaseObjJsons = other.getReleaseObjJsons();
        if (this$releaseObjJsons == null ? other$releaseObjJsons != null : !this$releaseObjJsons.equals(other$releaseObjJsons))
            return false;
        final Object this$formDataConfig = this.getFormDataConfig();
        final Object other$formDataConfig = other.getFormDataConfig();
        if (this$formDataConfig == null ? other$formDataConfig != null : !this$formDataConfig.equals(other$formDataConfig))
            return false;
        final Object this$prefix = this.getPrefix();
        final Object other$prefix = other.getPrefix();
        if (this$prefix == null ? other$prefix != null : !this$prefix.equals(other$prefix)) return false;
        final Object this$objName = this.getObjName();
        final Object other$objName = other.getObjName();
        if (this$objName == null ? other$objName != null : !this$objName.equals(other$objName)) return false;
        return true;
    }

    /**
     * A subclass that adds state should override this to accept only its own type, or a base
     * instance could report itself equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CommonMasterDetailSaveByFormDataIdReqtM01;
    }

    /**
     * Folds each field into result as result times 59 plus that field's hash, with 43 standing in
     * for a null field. With every field null, result goes from 1 to 102 after the first field,
     * and each later step repeats the rule; int overflow wraps silently. This must stay in step
     * with equals, so a field added there has to be folded in here too.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $formDataId = this.getFormDataId();
        result = result * PRIME + ($formDataId == null ? 43 : $formDataId.hashCode());
        final Object $weakLinkObjParamEnable = this.getWeakLinkObjParamEnable();
        result = result * PRIME + ($weakLinkObjParamEnable == null ? 43 : $weakLinkObjParamEnable.hashCode());
        final Object $formData = this.getFormData();
        result = result * PRIME + ($formData == null ? 43 : $formData.hashCode());
        final Object $releaseObjJsons = this.getReleaseObjJsons();
        result = result * PRIME + ($releaseObjJsons == null ? 43 : $releaseObjJsons.hashCode());
        final Object $formDataConfig = this.getFormDataConfig();
        result = result * PRIME + ($formDataConfig == null ? 43 : $formDataConfig.hashCode());
        final Object $prefix = this.getPrefix();
        result = result * PRIME + ($prefix == null ? 43 : $prefix.hashCode());
        final Object $objName = this.getObjName();
        result = result * PRIME + ($objName == null ? 43 : $objName.hashCode());
        return result;
    }

    /**
     * Prints formData and releaseObjJsons in full, so the string grows with the size of the JSON
     * payloads.
     */
    public String toString() {
        return "CommonMasterDetailSaveByFormDataIdReqtM01(formDataId=" + this.getFormDataId() + ", weakLinkObjParamEnable=" + this.getWeakLinkObjParamEnable() + ", formData=" + this.getFormData() + ", releaseObjJsons=" + this.getReleaseObjJsons() + ", formDataConfig=" + this.getFormDataConfig() + ", prefix=" + this.getPrefix() + ", objName=" + this.getObjName() + ")";
    }
}
