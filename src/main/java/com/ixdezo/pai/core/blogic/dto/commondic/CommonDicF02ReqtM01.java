/*
 * Serializable request carrying only one identifier, with accessors and equality generated by
 * Lombok @Data.
 */
package com.ixdezo.pai.core.blogic.dto.commondic;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonDicF02ReqtM01 implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;

    private String  dicId;

}
