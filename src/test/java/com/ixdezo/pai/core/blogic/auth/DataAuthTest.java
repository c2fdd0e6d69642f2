/*
 * Checks the data-authority rules stored in sys_data_auth_config for service pai-core.
 * DataAuthConfigBLogic groups type 0 field rules by response DTO and role, and type 1 filter rules
 * by sign and role. With the feature switched on, a caller without the rule's role gets the listed
 * field as null. The second test changes the shared DataAuthConfig bean and puts it back in
 * finally.
 */
package com.ixdezo.pai.core.blogic.auth;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.config.DataAuthConfig;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Data authority: DataAuthConfigBLogic merges the rows of this service (spring.application.name pai-core);
 * DataFieldAspect hides the type "0" fields from callers lacking the role while dataAuth.enabled is "1".
 */
class DataAuthTest extends AuthTestBase {

    @Autowired
    private DataAuthConfig dataAuthConfig;

    /**
     * Rows carry the marker so removeRows deletes them; here sign is null for field rules and
     * responseDtoName is null for filter rules.
     */
    private void insertRule(String type, String sign, String roleCode, String configsVal, String responseDtoName) {
        jdbcTemplate.update("INSERT INTO sys_data_auth_config (id, service_name, type, sign, role_code, configs_val, "
                + "response_dto_name, created_by) VALUES (?, 'pai-core', ?, ?, ?, ?, ?, ?)",
                id("da"), type, sign, roleCode, configsVal, responseDtoName, marker);
    }

    @Test
    void configMergesTheRulesOfOneRole() throws Exception {
        String dto = "AuthTest" + run + "RespM01";
        insertRule("0", null, "hr", "a", dto);
        insertRule("0", null, "hr", "b.c[*].d", dto);
        insertRule("1", "sign" + run, "hr", "a = 1", null);
        insertRule("1", "sign" + run, "hr", "join t on t.id = x.id | b = 2", null);

        JsonNode fields = call("DataAuthConfigBLogic", Map.of("type", "0"));
        // Field paths of one DTO and role are joined with ';', here a then b.c[*].d in the order
        // inserted.
        assertThat(fields.at("/dataFieldExp/" + dto + "/hr").asText()).isEqualTo("a;b.c[*].d");
        // Asking for type 0 fills only dataFieldExp, so dataFilter is null.
        assertThat(fields.get("dataFilter").isNull()).isTrue();
        JsonNode filters = call("DataAuthConfigBLogic", Map.of("type", "1"));
        // The rule without '|' gives only (a = 1); the one with '|' gives its join part before the
        // bar and ( b = 2) after it, keeping the space that followed the bar, and the conditions
        // are joined with and.
        assertThat(filters.at("/dataFilter/sign" + run + "/hr").asText()).isEqualTo("join t on t.id = x.id  | (a = 1) and ( b = 2)");
    }

    @Test
    void fieldIsHiddenFromCallersLackingTheRole() throws Exception {
        String empId = id("e");
        insertRoles(empId, "authA" + run, "authB" + run);
        String hr = insertUser("pw-hr", "authHr" + run);
        String other = insertUser("pw-other", "authOther" + run);
        // Only callers holding authHr may see roleName in each element of userRoleVOs in
        // UserRoleF05RespM01.
        insertRule("0", null, "authHr" + run, "userRoleVOs[*][roleName]", "UserRoleF05RespM01");
        String hrToken = passwordToken(hr, "pw-hr");
        String otherToken = passwordToken(other, "pw-other");

        String enabled = dataAuthConfig.getEnabled();
        // The field check applies only while enabled is "1"; the earlier value is kept so it can
        // be restored.
        dataAuthConfig.setEnabled("1");
        try {
            JsonNode seen = json(callAs(hrToken, "UserRoleF05BLogic", Map.of("employeeObjId", empId))).get("userRoleVOs");
            assertThat(seen.findValuesAsText("roleName")).containsExactlyInAnyOrder("authA" + run + " name", "authB" + run + " name");
            JsonNode hidden = json(callAs(otherToken, "UserRoleF05BLogic", Map.of("employeeObjId", empId))).get("userRoleVOs");
            // The field stays in each of the two elements but is null, while roleCode is
            // untouched.
            assertThat(hidden.findValues("roleName")).allMatch(JsonNode::isNull).hasSize(2);
            assertThat(hidden.findValuesAsText("roleCode")).containsExactlyInAnyOrder("authA" + run, "authB" + run);
        } finally {
            dataAuthConfig.setEnabled(enabled);
            // Also clears dataFieldExp so that field rules set during this test do not stay on the
            // shared bean.
            dataAuthConfig.setDataFieldExp(null);
        }
    }
}
