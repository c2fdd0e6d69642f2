/*
 * Holds one relation record as five nullable values: relationId, a numeric relationType,
 * mappingType, and the ids objectAId and objectBId. It is a mutable bean passed between layers and
 * is serializable. equals, hashCode and toString all read the same five getters in the same order,
 * so two instances with matching values behave as the same key in a hash map or set.
 */
package com.ixdezo.pai.core.vo;

import java.io.Serializable;

public class CommonIdPathVO implements Serializable {

    /**
     * Fixed stream version. Changing it makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -2768408676984081074L;

    private String relationId;

    private Integer relationType;

    private String mappingType;

    private String objectAId;

    private String objectBId;

    public String getRelationId() {
        return relationId;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public String getMappingType() {
        return mappingType;
    }

    public String getObjectAId() {
        return objectAId;
    }

    public String getObjectBId() {
        return objectBId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public void setMappingType(String mappingType) {
        this.mappingType = mappingType;
    }

    public void setObjectAId(String objectAId) {
        this.objectAId = objectAId;
    }

    public void setObjectBId(String objectBId) {
        this.objectBId = objectBId;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Two nulls
     * count as equal, but a null never equals a value. The canEqual call lets a subclass that
     * overrides canEqual refuse equality with a plain instance, and the refusal holds in both
     * directions.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonIdPathVO)) return false;
        final CommonIdPathVO other = (CommonIdPathVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$relationType = this.getRelationType();
        final Object other$relationType = other.getRelationType();
        if (this$relationType == null ? other$relationType != null : !this$relationType.equals(other$relationType))
            return false;
        final Object this$mappingType = this.getMappingType();
        final Object other$mappingType = other.getMappingType();
        if (this$mappingType == null ? other$mappingType != null : !this$mappingType.equals(other$mappingType))
            return false;
        final Object this$objectAId = this.getObjectAId();
        final Object other$objectAId = other.getObjectAId();
        if (this$objectAId == null ? other$objectAId != null : !this$objectAId.equals(other$objectAId)) return false;
        final Object this$objectBId = this.getObjectBId();
        final Object other$objectBId = other.getObjectBId();
        if (this$objectBId == null ? other$objectBId != null : !this$objectBId.equals(other$objectBId)) return false;
        return true;
    }

    /**
     * A subclass that adds fields to equals should override this to accept only its own type, so
     * that a base instance and a subclass instance never compare equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CommonIdPathVO;
    }

    /**
     * Folds each field into result as result*59 plus that field's hash, using 43 for a null field,
     * in the same order as equals so that equal objects hash alike. With all five fields null the
     * steps are 1, 102, 6061, 357642, 21100921 and finally 1244954382. Changing a field while the
     * instance is a key in a hash map or set leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $relationType = this.getRelationType();
        result = result * PRIME + ($relationType == null ? 43 : $relationType.hashCode());
        final Object $mappingType = this.getMappingType();
        result = result * PRIME + ($mappingType == null ? 43 : $mappingType.hashCode());
        final Object $objectAId = this.getObjectAId();
        result = result * PRIME + ($objectAId == null ? 43 : $objectAId.hashCode());
        final Object $objectBId = this.getObjectBId();
        result = result * PRIME + ($objectBId == null ? 43 : $objectBId.hashCode());
        return result;
    }

    /**
     * Prints every field through its getter; a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "CommonIdPathVO(relationId=" + this.getRelationId() + ", relationType=" + this.getRelationType() + ", mappingType=" + this.getMappingType() + ", objectAId=" + this.getObjectAId() + ", objectBId=" + this.getObjectBId() + ")";
    }
}
