package com.ixdezo.pai.core.sql.dto.commonObjectXmlData;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectXmlDataF04SQL01IM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** common object id */
    private String id;
}
