/*
 * Describes one field of a data object as a mutable serializable bean. It records the column name,
 * data type, length and numeric precision, default value, comment, version, path and flags, plus
 * two string-to-string maps, validations and namespace. Each member is a plain getter or setter
 * over its own field: nothing here derives one value from another or checks a range. Equality,
 * hashing and the printed form use all fourteen fields in declaration order, including the entries
 * of both maps.
 */
package com.ixdezo.pai.core.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 字段的vo
 */
public class CommonObjectFieldVO implements Serializable {

    /**
     * Fixed stream version. A different value makes forms serialized with this one unreadable, so
     * keep it while the fields stay compatible.
     */
    private static final long serialVersionUID = 7936666721630378457L;

    private String defaultValue;//默认值
    /**
     * Primitive, so it is never null and starts false. equals compares it directly, and hashCode
     * folds it in as 79 for true and 97 for false.
     */
    private boolean ignore = false;//是否忽略
    /**
     * BigDecimal equality depends on scale, so versions 1.0 and 1.00 make two otherwise identical
     * instances unequal and give them different hash codes.
     */
    private BigDecimal ver;//版本号
    private String fieldComment;//字段备注
    private Integer length;//字段长度
    private String dataType;//数据类型
    private String colName;//字段物理名称
    private Integer intNum;//整数位数
    private Integer digitNum;//小数位数
    /**
     * Stored on its own. Setting intNum or digitNum does not update it, so a caller changing
     * precision must set all three to keep the sum true.
     */
    private Integer intDigitNum;//字段类型数字的话，整数位数和小数位数的合计
    private String savePath;//路径
    /**
     * An Integer rather than a boolean, so it can be null. equals treats null and any number as
     * different.
     */
    private Integer isExtend;//是否是扩展字段
    /**
     * Both maps start empty, so their getters return a usable map unless a setter was given null.
     */
    private Map<String, String> validations = new HashMap<>();//字段验证
    private Map<String, String> namespace = new HashMap<>();//字段属性名

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public BigDecimal getVer() {
        return ver;
    }

    public String getFieldComment() {
        return fieldComment;
    }

    public Integer getLength() {
        return length;
    }

    public String getDataType() {
        return dataType;
    }

    public String getColName() {
        return colName;
    }

    public Integer getIntNum() {
        return intNum;
    }

    public Integer getDigitNum() {
        return digitNum;
    }

    public Integer getIntDigitNum() {
        return intDigitNum;
    }

    public String getSavePath() {
        return savePath;
    }

    public Integer getIsExtend() {
        return isExtend;
    }

    /**
     * Returns the live map rather than a copy. Entries put into it change this instance's equality
     * and hash code directly.
     */
    public Map<String, String> getValidations() {
        return validations;
    }

    public Map<String, String> getNamespace() {
        return namespace;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setVer(BigDecimal ver) {
        this.ver = ver;
    }

    public void setFieldComment(String fieldComment) {
        this.fieldComment = fieldComment;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public void setIntNum(Integer intNum) {
        this.intNum = intNum;
    }

    public void setDigitNum(Integer digitNum) {
        this.digitNum = digitNum;
    }

    public void setIntDigitNum(Integer intDigitNum) {
        this.intDigitNum = intDigitNum;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setIsExtend(Integer isExtend) {
        this.isExtend = isExtend;
    }

    /**
     * Stores the given map itself, so later changes the caller makes to it show through. Passing
     * null replaces the empty default, and getValidations then returns null.
     */
    public void setValidations(Map<String, String> validations) {
        this.validations = validations;
    }

    public void setNamespace(Map<String, String> namespace) {
        this.namespace = namespace;
    }

    /**
     * Compares the fields one by one in declaration order and returns false at the first
     * difference; nulls match only nulls. The two maps are compared by their entries, so insertion
     * order does not matter, but an empty map never equals null. canEqual lets a subclass refuse
     * equality the same way in both directions.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectFieldVO)) return false;
        final CommonObjectFieldVO other = (CommonObjectFieldVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$defaultValue = this.getDefaultValue();
        final Object other$defaultValue = other.getDefaultValue();
        if (this$defaultValue == null ? other$defaultValue != null : !this$defaultValue.equals(other$defaultValue))
            return false;
        if (this.isIgnore() != other.isIgnore()) return false;
        final Object this$ver = this.getVer();
        final Object other$ver = other.getVer();
        if (this$ver == null ? other$ver != null : !this$ver.equals(other$ver)) return false;
        final Object this$fieldComment = this.getFieldComment();
        final Object other$fieldComment = other.getFieldComment();
        if (this$fieldComment == null ? other$fieldComment != null : !this$fieldComment.equals(other$fieldComment))
            return false;
        final Object this$length = this.getLength();
        final Object other$length = other.getLength();
        if (this$length == null ? other$length != null : !this$length.equals(other$length)) return false;
        final Object this$dataType = this.getDataType();
        final Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
        final Object this$colName = this.getColName();
        final Object other$colName = other.getColName();
        if (this$colName == null ? other$colName != null : !this$colName.equals(other$colName)) return false;
        final Object this$intNum = this.getIntNum();
        final Object other$intNum = other.getIntNum();
        if (this$intNum == null ? other$intNum != null : !this$intNum.equals(other$intNum)) return false;
        final Object this$digitNum = this.getDigitNum();
        final Object other$digitNum = other.getDigitNum();
        if (this$digitNum == null ? other$digitNum != null : !this$digitNum.equals(other$digitNum)) return false;
        final Object this$intDigitNum = this.getIntDigitNum();
        final Object other$intDigitNum = other.getIntDigitNum();
        if (this$intDigitNum == null ? other$intDigitNum != null : !this$intDigitNum.equals(other$intDigitNum))
            return false;
        final Object this$savePath = this.getSavePath();
        final Object other$savePath = other.getSavePath();
        if (this$savePath == null ? other$savePath != null : !this$savePath.equals(other$savePath)) return false;
        final Object this$isExtend = this.getIsExtend();
        final Object other$isExtend = other.getIsExtend();
        if (this$isExtend == null ? other$isExtend != null : !this$isExtend.equals(other$isExtend)) return false;
        final Object this$validations = this.getValidations();
        final Object other$validations = other.getValidations();
        if (this$validations == null ? other$validations != null : !this$validations.equals(other$validations))
            return false;
        final Object this$namespace = this.getNamespace();
        final Object other$namespace = other.getNamespace();
        if (this$namespace == null ? other$namespace != null : !this$namespace.equals(other$namespace)) return false;
        return true;
    }

    /**
     * Override this alongside equals in a subclass that adds state, so that a base instance never
     * equals a subclass instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CommonObjectFieldVO;
    }

    /**
     * Uses the same field order as equals, computing result = result*59 + field hash, with 43 for
     * null and 79 or 97 for ignore. With defaultValue null and ignore false, the first two steps
     * give 1*59+43 = 102, then 102*59+97 = 6115. Later steps can overflow int and wrap around,
     * which does no harm to hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $defaultValue = this.getDefaultValue();
        result = result * PRIME + ($defaultValue == null ? 43 : $defaultValue.hashCode());
        result = result * PRIME + (this.isIgnore() ? 79 : 97);
        final Object $ver = this.getVer();
        result = result * PRIME + ($ver == null ? 43 : $ver.hashCode());
        final Object $fieldComment = this.getFieldComment();
        result = result * PRIME + ($fieldComment == null ? 43 : $fieldComment.hashCode());
        final Object $length = this.getLength();
        result = result * PRIME + ($length == null ? 43 : $length.hashCode());
        final Object $dataType = this.getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        final Object $colName = this.getColName();
        result = result * PRIME + ($colName == null ? 43 : $colName.hashCode());
        final Object $intNum = this.getIntNum();
        result = result * PRIME + ($intNum == null ? 43 : $intNum.hashCode());
        final Object $digitNum = this.getDigitNum();
        result = result * PRIME + ($digitNum == null ? 43 : $digitNum.hashCode());
        final Object $intDigitNum = this.getIntDigitNum();
        result = result * PRIME + ($intDigitNum == null ? 43 : $intDigitNum.hashCode());
        final Object $savePath = this.getSavePath();
        result = result * PRIME + ($savePath == null ? 43 : $savePath.hashCode());
        final Object $isExtend = this.getIsExtend();
        result = result * PRIME + ($isExtend == null ? 43 : $isExtend.hashCode());
        final Object $validations = this.getValidations();
        result = result * PRIME + ($validations == null ? 43 : $validations.hashCode());
        final Object $namespace = this.getNamespace();
        result = result * PRIME + ($namespace == null ? 43 : $namespace.hashCode());
        return result;
    }

    /**
     * Lists all fourteen fields through their getters. Maps print through their own toString, and
     * nulls print as null.
     */
    @Override
    public String toString() {
        return "CommonObjectFieldVO(defaultValue=" + this.getDefaultValue() + ", ignore=" + this.isIgnore() + ", ver=" + this.getVer() + ", fieldComment=" + this.getFieldComment() + ", length=" + this.getLength() + ", dataType=" + this.getDataType() + ", colName=" + this.getColName() + ", intNum=" + this.getIntNum() + ", digitNum=" + this.getDigitNum() + ", intDigitNum=" + this.getIntDigitNum() + ", savePath=" + this.getSavePath() + ", isExtend=" + this.getIsExtend() + ", validations=" + this.getValidations() + ", namespace=" + this.getNamespace() + ")";
    }
}
