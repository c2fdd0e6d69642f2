/*
 * Batches CommonFileF01SQL01IM01 file records into one object, with Lombok generating the list
 * accessors.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 上传文件
 */
@Data
public class CommonFileF01SQL01IM02 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;

    /**
     * Stays null until set, because nothing here creates an empty list.
     */
    private ArrayList<CommonFileF01SQL01IM01> commonFileF01SQL01IM01List;
}
