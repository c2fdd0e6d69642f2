/*
 * Carries one scope identifier string; Lombok supplies accessors, and its equals and hashCode
 * compare only scopeId, ignoring any fields inherited from SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.clientScope;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ClientScopeF05SQL01OM01 extends SqlAuditBaseDto implements Serializable{
	private static final long serialVersionUID = -3019297947941363383L;
	private String scopeId;
}
