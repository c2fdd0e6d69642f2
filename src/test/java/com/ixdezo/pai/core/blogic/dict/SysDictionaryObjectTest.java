package com.ixdezo.pai.core.blogic.dict;

import com.ixdezo.pai.core.ApiTestBase;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.vo.CommonAttr;

import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.ResolvableType;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * What the generic jobs (master-detail, Excel) compute for object sysDictionary: its seed F_Object row and XML,
 * and the bean / request DTO names built from namespace, object name and version.
 */
class SysDictionaryObjectTest extends ApiTestBase {

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private XmlUtil xmlUtil;

    @Test
    void computedBeanNamesTakeTheComputedRequestClasses() throws Exception {
        for (String job : List.of("F01", "F02", "F03", "F04", "CustomF04")) {
            Class<?> reqt = Class.forName("com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionary" + job + "ReqtM01");
            Object bean = applicationContext.getBean("SysDictionary" + job + "BLogic_v0_1");
            assertThat(ResolvableType.forClass(AopUtils.getTargetClass(bean)).as(BizLogic.class).getGeneric(0).resolve())
                    .isEqualTo(reqt);
        }
    }

    @Test
    void seedObjectRowDescribesTheTableAndItsAttributes() throws Exception {
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT namespace, object_name, cur_ver, table_name, object_xml, attr_names"
                + " FROM F_Object WHERE object_id = '3d66553e-9375-45f8-8b70-d8793908b71c'");
        assertThat(row.get("namespace")).isEqualTo("com.ixdezo.pai.core");
        assertThat(row.get("object_name")).isEqualTo("sysDictionary");
        assertThat(row.get("cur_ver").toString()).isEqualTo("0.1");
        String xml = (String) row.get("object_xml");

        assertThat(xmlUtil.getTextByXPath(xml, "//ver")).isEqualTo("0.1");
        assertThat(xmlUtil.getTextByXPath(xml, "//object/tableName")).isEqualTo(row.get("table_name"));
        List<CommonAttr> attrs = xmlUtil.getGenericObjectByXml(xmlUtil.getXmlByXPath(xml, "//attrs"), CommonAttr.class);
        String names = attrs.stream().map(CommonAttr::getName).collect(Collectors.joining(" "));
        assertThat(names).isEqualTo(row.get("attr_names"));
        assertThat(xmlUtil.getObjectByXml(xmlUtil.getXmlByXPath(xml, "//attr[@name=\"orderIndex\"]"), CommonAttr.class).getRules())
                .singleElement().satisfies(rule -> assertThat(rule.getKey()).isEqualTo("digits"));

        // every attribute is a column of the object's table
        jdbcTemplate.queryForList("SELECT id, " + names.replace(' ', ',') + " FROM " + row.get("table_name") + " LIMIT 0");
    }
}
