/*
 * Checks that the role list of an employee and the scope list of a client come back with the names
 * and descriptions of the joined rows. A fresh id with no rows gives an empty list. Each test
 * inserts its rows tagged with the base's marker so the after-each cleanup removes them, then
 * reads the list field of the job's JSON answer.
 */
package com.ixdezo.pai.core.blogic.auth;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * UserRoleF05 and ClientScopeF05: two lookups each (ids, then the rows with those ids).
 */
class AuthListTest extends AuthTestBase {

    @Test
    void userRoleListsTheRolesOfAnEmployee() throws Exception {
        String empId = id("e");
        insertRoles(empId, "authA" + run, "authB" + run);
        JsonNode roles = call("UserRoleF05BLogic", Map.of("employeeObjId", empId)).get("userRoleVOs");
        assertThat(roles.findValuesAsText("roleCode")).containsExactlyInAnyOrder("authA" + run, "authB" + run);
        assertThat(roles.findValuesAsText("roleName")).containsExactlyInAnyOrder("authA" + run + " name", "authB" + run + " name");
        // A fresh id from id() has no role rows, so the list field is present but empty.
        assertThat(call("UserRoleF05BLogic", Map.of("employeeObjId", id("e"))).get("userRoleVOs")).isEmpty();
    }

    @Test
    void clientScopeListsTheScopesOfAClient() throws Exception {
        String clientId = id("app");
        // Each scope gets its own sys_scope row and a link row to the client, and both carry the
        // marker so removeRows deletes them.
        for (String scope : new String[]{"read", "write"}) {
            String scopeId = id("s");
            jdbcTemplate.update("INSERT INTO sys_scope (id, scope_name, scope_desc, created_by) VALUES (?, ?, ?, ?)",
                    scopeId, scope, scope + " desc", marker);
            jdbcTemplate.update("INSERT INTO sys_clientScope (id, client_id, scope_id, created_by) VALUES (?, ?, ?, ?)",
                    id("cs"), clientId, scopeId, marker);
        }
        // Both scopes hang off clientId through the link rows, so scopeName and scopeDesc come
        // from the joined sys_scope rows.
        JsonNode scopes = call("ClientScopeF05BLogic", Map.of("clientId", clientId)).get("clientScopeVOs");
        assertThat(scopes.findValuesAsText("scopeName")).containsExactlyInAnyOrder("read", "write");
        assertThat(scopes.findValuesAsText("scopeDesc")).containsExactlyInAnyOrder("read desc", "write desc");
        assertThat(call("ClientScopeF05BLogic", Map.of("clientId", id("app"))).get("clientScopeVOs")).isEmpty();
    }
}
