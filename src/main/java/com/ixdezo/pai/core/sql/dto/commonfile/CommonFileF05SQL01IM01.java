/*
 * Carries a list of file ids, marked @NotEmpty, as a Lombok bean whose equals and hashCode compare
 * only that list and ignore fields inherited from SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper=false)
@ToString
public class CommonFileF05SQL01IM01 extends SqlAuditBaseDto implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	@NotEmpty
	private ArrayList<String> fileIdList;
}
