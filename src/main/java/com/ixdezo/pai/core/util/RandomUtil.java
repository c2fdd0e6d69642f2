/*
 * Produces a random string that the F02 business logic reports as unused, then records it through
 * the F01 business logic before returning it.
 */
package com.ixdezo.pai.core.util;

import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF01RespM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF02RespM01;
import com.ixdezo.pai.core.service.BizLogic;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class RandomUtil {

    /**
     * Records a new number once the F02 lookup has shown it is free.
     */
    @Autowired
    @Qualifier("CommonRandomF01BLogic")
    private BizLogic<CommonRandomF01ReqtM01 , CommonRandomF01RespM01> commonRandomF01BLogic;

    /**
     * Looks up a number; a non-null response means it is already in use.
     */
    @Autowired
    @Qualifier("CommonRandomF02BLogic")
    private BizLogic<CommonRandomF02ReqtM01 , CommonRandomF02RespM01> commonRandomF02BLogic;

    /**
     * <p>
     * 创建随机数
     * </p>
     *
     * @return 未被使用过的随机字符串
     * @throws Exception 
     */
    public String getRandom() throws Exception {
        String result = "";
        //随机字符串
        String randomStr = RelationUtil.getCharAndNumr(5);

        CommonRandomF02ReqtM01 paramsF02 = new CommonRandomF02ReqtM01();
        paramsF02.setNumber(randomStr);
        CommonRandomF02RespM01 result02 = commonRandomF02BLogic.execute(paramsF02);

        // On a clash the method calls itself, which generates a fresh string, so each clash adds
        // one level of recursion until a free value is found.
        if (result02 != null) {
            //已存在，重新生成
            result = getRandom();
        } else {
            CommonRandomF01ReqtM01 paramsF01 = new CommonRandomF01ReqtM01();
            paramsF01.setNumber(randomStr);
            // The value is recorded before it is returned, so later lookups see it as used.
            commonRandomF01BLogic.execute(paramsF01);
            result = randomStr;
        }

        return result;
    }

}
