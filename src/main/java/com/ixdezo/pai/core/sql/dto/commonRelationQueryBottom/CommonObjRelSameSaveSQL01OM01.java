/*
 * Output row that pairs a relation's name, namespace and current version with an object's id,
 * name, namespace and version.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationQueryBottom;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjRelSameSaveSQL01OM01 implements Serializable {

    private static final long serialVersionUID = -7259947448595834698L;

    private String  relName;

    private String  relNamespace;

    /**
     * Versions are float, so a value such as 1.1 is stored only approximately.
     */
    private float relCurVer;

    private String  objectBId;

    private String objectName;

    private String objNamespace;

    private float objCurVer;


}
