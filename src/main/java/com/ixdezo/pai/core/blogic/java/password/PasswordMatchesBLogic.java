/*
 * Asks the injected Spring Security PasswordEncoder whether a raw password fits a stored encoded
 * password, and returns the true or false answer in a response object.
 */
package com.ixdezo.pai.core.blogic.java.password;

import com.ixdezo.pai.core.blogic.dto.password.PasswordMatchesReqtM01;
import com.ixdezo.pai.core.blogic.dto.password.PasswordMatchesRespM01;
import com.ixdezo.pai.core.service.BizLogic;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PasswordMatchesBLogic")
@Transactional(rollbackFor=Exception.class)
public class PasswordMatchesBLogic implements BizLogic<PasswordMatchesReqtM01, PasswordMatchesRespM01>{

    private final Logger log = LoggerFactory.getLogger(PasswordMatchesBLogic.class);

    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * 执行
     *
     * @param params
     * @return ORM
     * @throws Exception
     */
    @Override
    public PasswordMatchesRespM01 execute(PasswordMatchesReqtM01 params) throws Exception {

        // 返回结果
        PasswordMatchesRespM01 result = new PasswordMatchesRespM01();

        // The raw password goes first and the encoded one second, which is the order
        // PasswordEncoder.matches takes. Unlike the encoding logic, this class does no null check,
        // so both values are handed over exactly as the request holds them.
        result.setResult(passwordEncoder.matches(params.getRawPassword(), params.getEncodedPassword()));

        return result;
    }
}
