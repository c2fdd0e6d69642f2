/*
 * Holds an id, a name and a description for one scope; Lombok-generated equals and hashCode use
 * only these three fields and skip anything inherited from SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.clientScope;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ClientScopeF05SQL02IS01 extends SqlAuditBaseDto implements Serializable{
	private static final long serialVersionUID = 4723801602156656014L;
	private String id;
	private String scopeName;
	private String scopeDesc;
}
