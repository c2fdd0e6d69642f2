/*
 * Encodes a request's raw password with the injected Spring Security PasswordEncoder and returns
 * the encoded string in a response object. The class keeps no state of its own beyond the injected
 * encoder.
 */
package com.ixdezo.pai.core.blogic.java.password;

import com.ixdezo.pai.core.blogic.dto.password.PasswordEncoderReqtM01;
import com.ixdezo.pai.core.blogic.dto.password.PasswordEncoderRespM01;
import com.ixdezo.pai.core.service.BizLogic;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PasswordEncoderBLogic")
@Transactional(rollbackFor=Exception.class)
public class PasswordEncoderBLogic implements BizLogic<PasswordEncoderReqtM01, PasswordEncoderRespM01>{

    private final Logger log = LoggerFactory.getLogger(PasswordEncoderBLogic.class);

    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * 执行
     *
     * @param params
     * @return PasswordEncoderRespM01
     * @throws Exception
     */
    @Override
    public PasswordEncoderRespM01 execute(PasswordEncoderReqtM01 params) throws Exception {

        // 返回结果
        PasswordEncoderRespM01 result = new PasswordEncoderRespM01();

        // Starts as an empty string. A request without a raw password therefore still gets a
        // non-null encoded value, and the encoder is never called with null.
        String encodedPassword = "";
        if (params.getRawPassword() != null) {
            encodedPassword = passwordEncoder.encode(params.getRawPassword());
        }

        result.setEncodedPassword(encodedPassword);

        return result;
    }
}
