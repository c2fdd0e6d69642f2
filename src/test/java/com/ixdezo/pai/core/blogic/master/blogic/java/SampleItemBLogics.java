/*
 * Five Spring beans, registered under the names the master-detail jobs look up, insert, delete,
 * update and list sampleItem rows through named statements of the shared UpdateDAO and QueryDAO.
 * Each takes its request DTO and answers the one SampleItemRespM01 type, filling only the field
 * its operation sets. Delete and list share byIdOrParents to turn an id and a comma list of parent
 * ids into statement parameters. Insert first registers the row through the common object XML data
 * bean, then writes the row itself.
 */
package com.ixdezo.pai.core.blogic.master.blogic.java;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF01RespM01;
import com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1.SampleItemCustomF04ReqtM01;
import com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1.SampleItemF01ReqtM01;
import com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1.SampleItemF02ReqtM01;
import com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1.SampleItemF03ReqtM01;
import com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1.SampleItemF04ReqtM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.util.PaiStringUtil;
import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sample generated object sampleItem (a child object of sysDictionary), as a platform user's generated code would
 * hold it: the beans {Entity}F01|F02|F03|F04|CustomF04BLogic_v0_1 that the master-detail jobs look up by name, on
 * table com_ixdezo_pai_core_blogic_master_sampleItem (statements in mapper/masterSample.xml).
 */
public class SampleItemBLogics {

    /** Response of every sample bean. */
    @Data
    public static class SampleItemRespM01 extends ServiceResponseBase {
        private static final long serialVersionUID = 1L;
        private String id;
        /**
         * Filled only by F04; F01 fills id and CustomF04 fills data, so F02 and F03 answer an
         * empty response.
         */
        private List<Map<String, Object>> sampleItemList;
        private List<Map<String, Object>> data;
    }

    /**
     * Builds the parameter map for delete and list: id as given, and pIds split on commas into a
     * list, or null when pIds is null or blank; for example "a,b" gives ["a", "b"], while "a, b"
     * gives ["a", " b"] since nothing is trimmed.
     */
    private static Map<String, Object> byIdOrParents(String id, String pIds) {
        Map<String, Object> bind = new HashMap<>();
        bind.put("id", id);
        bind.put("pIds", StringUtils.isBlank(pIds) ? null : Arrays.asList(pIds.split(",")));
        return bind;
    }

    @Service("SampleItemF01BLogic_v0_1")
    public static class F01 implements BizLogic<SampleItemF01ReqtM01, SampleItemRespM01> {
        @Autowired
        private UpdateDAO updateDAO;

        @Autowired
        private BizLogic<CommonObjectXmlDataF01ReqtM01, CommonObjectXmlDataF01RespM01> commonObjectXmlDataF01BLogic;

        /** registers the row in F_Object_XmlData, as SysDictionaryF01BLogic does */
        @Override
        public SampleItemRespM01 execute(SampleItemF01ReqtM01 params) throws Exception {
            // A caller-supplied id is kept; a blank or null one is replaced in params itself, so
            // the registration, the insert statement and the response all use the same id.
            if (StringUtils.isBlank(params.getId())) {
                params.setId(UUID.randomUUID().toString());
            }
            // The registration runs before the insert statement, so if it throws, the row is never
            // written; it names the sample object by name, namespace and a fixed object id, with
            // type "1".
            CommonObjectXmlDataF01ReqtM01 xmlData = new CommonObjectXmlDataF01ReqtM01();
            xmlData.setId(params.getId());
            xmlData.setObjectName("sampleItem");
            xmlData.setNameSpace("com.ixdezo.pai.core.blogic.master");
            xmlData.setObjectId("8c1f0b9e-5d2a-4e7b-9a31-6f4c2d8e1b70");
            xmlData.setType("1");
            commonObjectXmlDataF01BLogic.execute(xmlData);
            updateDAO.execute("SampleItemF01SQL01_v0_1", params);
            SampleItemRespM01 result = new SampleItemRespM01();
            result.setId(params.getId());
            return result;
        }
    }

    @Service("SampleItemF02BLogic_v0_1")
    public static class F02 implements BizLogic<SampleItemF02ReqtM01, SampleItemRespM01> {
        @Autowired
        private UpdateDAO updateDAO;

        @Override
        public SampleItemRespM01 execute(SampleItemF02ReqtM01 params) {
            // The statement gets the map from byIdOrParents, not the request, so pIds arrives as a
            // list or null.
            updateDAO.execute("SampleItemF02SQL01_v0_1", byIdOrParents(params.getId(), params.getPIds()));
            return new SampleItemRespM01();
        }
    }

    @Service("SampleItemF03BLogic_v0_1")
    public static class F03 implements BizLogic<SampleItemF03ReqtM01, SampleItemRespM01> {
        @Autowired
        private UpdateDAO updateDAO;

        @Override
        public SampleItemRespM01 execute(SampleItemF03ReqtM01 params) {
            // The request goes to the statement as is, without the id defaulting that insert does.
            updateDAO.execute("SampleItemF03SQL01_v0_1", params);
            return new SampleItemRespM01();
        }
    }

    @Service("SampleItemF04BLogic_v0_1")
    public static class F04 implements BizLogic<SampleItemF04ReqtM01, SampleItemRespM01> {
        @Autowired
        private QueryDAO queryDAO;

        @Override
        public SampleItemRespM01 execute(SampleItemF04ReqtM01 params) {
            SampleItemRespM01 result = new SampleItemRespM01();
            // The request's pId may carry a comma list and goes through the same split as delete's
            // pIds; rows land in sampleItemList.
            result.setSampleItemList(queryDAO.executeForObjectList("SampleItemF04SQL01_v0_1", byIdOrParents(params.getId(), params.getPId())));
            return result;
        }
    }

    @Service("SampleItemCustomF04BLogic_v0_1")
    public static class CustomF04 implements BizLogic<SampleItemCustomF04ReqtM01, SampleItemRespM01> {
        @Autowired
        private QueryDAO queryDAO;

        @Override
        public SampleItemRespM01 execute(SampleItemCustomF04ReqtM01 params) throws Exception {
            // Hands the requested columns and the six allowed field names to the validator before
            // any query runs; the request, raw filter included, is then passed whole to the
            // statement.
            PaiStringUtil.validateObjectCols(params.getFields(), "id,pId,name,code,formDataId,objectPId");
            SampleItemRespM01 result = new SampleItemRespM01();
            // Rows come back as maps in data, not in sampleItemList.
            result.setData(queryDAO.executeForMapList("SampleItemCustomF04SQL01_v0_1", params, null));
            return result;
        }
    }
}
