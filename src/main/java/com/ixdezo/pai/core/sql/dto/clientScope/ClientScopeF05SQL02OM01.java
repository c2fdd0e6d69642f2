/*
 * Wraps a list of ClientScopeF05SQL02IS01 records so several scopes travel as one object; equality
 * compares the list alone and skips inherited fields.
 */
package com.ixdezo.pai.core.sql.dto.clientScope;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ClientScopeF05SQL02OM01 extends SqlAuditBaseDto implements Serializable{
	private static final long serialVersionUID = 6328491670600078401L;
	private List<ClientScopeF05SQL02IS01> clientScopeF05SQL02IS01;
}
