/*
 * Serializable Lombok @Data bean holding two strings, formDataId and schemeName, with generated
 * getters, setters, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.sql.dto.formDataEncrypt;

import lombok.Data;

import java.io.Serializable;

@Data
public class FormDataEncryptionUtilsSQL01IM01 implements Serializable
{
    private static final long serialVersionUID = 5899102617477170499L;

    /**
     * formDataId
     */
    private String formDataId;

    /**
     * schemeName
     */
    private String schemeName;
}
