/*
 * Checks the object sysDictionary as the generic jobs see it. Each job's bean, named SysDictionary
 * plus the job plus BLogic_v0_1, takes the request DTO class from package dto.sysDictionary.v0_1.
 * The seed object read by the object jobs gives its name, namespace, version, table and
 * attributes. The last step shows that the listed columns exist by selecting them from the table
 * with LIMIT 0.
 */
package com.ixdezo.pai.core.blogic.dict;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;
import com.ixdezo.pai.core.service.BizLogic;

import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.ResolvableType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * What the generic jobs (master-detail, Excel) compute for object sysDictionary: its seed F_Object row and XML,
 * read through the object jobs, and the bean / request DTO names built from namespace, object name and version.
 */
class SysDictionaryObjectTest extends ApiTestBase {

    /**
     * Id of the seed F_Object row for sysDictionary.
     */
    private static final String OBJECT_ID = "3d66553e-9375-45f8-8b70-d8793908b71c";

    @Autowired
    private ApplicationContext applicationContext;

    @Test
    void computedBeanNamesTakeTheComputedRequestClasses() throws Exception {
        for (String job : List.of("F01", "F02", "F03", "F04", "CustomF04")) {
            Class<?> reqt = Class.forName("com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionary" + job + "ReqtM01");
            Object bean = applicationContext.getBean("SysDictionary" + job + "BLogic_v0_1");
            // AopUtils.getTargetClass looks past a proxy, and ResolvableType reads the first type
            // argument of BizLogic on that class, which must be the request DTO.
            assertThat(ResolvableType.forClass(AopUtils.getTargetClass(bean)).as(BizLogic.class).getGeneric(0).resolve())
                    .isEqualTo(reqt);
        }
    }

    @Test
    void seedObjectIsReadByTheObjectJobsAndNamesTheTableColumns() throws Exception {
        JsonNode object = call("CommonObjectF10BLogic", Map.of("objectId", OBJECT_ID));
        assertThat(object.get("name").asText()).isEqualTo("sysDictionary");
        assertThat(object.get("namespace").asText()).isEqualTo("com.ixdezo.pai.core");
        assertThat(object.get("ver").asText()).isEqualTo("0.1");
        assertThat(object.at("/nameDesc/zh_CN").asText()).isEqualTo("数据字典");
        String table = object.get("tableName").asText();
        // The table name is the namespace with dots turned into underscores, then an underscore
        // and the object name.
        assertThat(table).isEqualTo("com_ixdezo_pai_core_sysDictionary");

        List<String> attrs = new ArrayList<>();
        call("CommonObjectAttrBLogic", Map.of(), "objectId", OBJECT_ID).get("attrs").forEach(a -> attrs.add(a.get("name").asText()));
        // The attribute names are expected in exactly this order.
        assertThat(attrs).containsExactly("name", "description", "sign", "code", "type", "orderIndex", "pId");

        List<String> columns = new ArrayList<>();
        call("CommonAttrBLogic", Map.of("objectType", "1", "id", OBJECT_ID)).get("attrs").forEach(c -> columns.add(c.asText()));
        // The column list may hold more than the attributes, but it must hold each one of them.
        assertThat(columns).containsAll(attrs);
        // LIMIT 0 fetches no rows but fails if the table or any listed column is missing.
        jdbcTemplate.queryForList("SELECT " + String.join(",", columns) + " FROM " + table + " LIMIT 0");
    }
}
