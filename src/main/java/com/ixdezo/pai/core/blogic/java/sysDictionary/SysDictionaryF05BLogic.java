/*
 * Saves a system dictionary parent and its child list by passing each item to one of three
 * injected dictionary beans, inside one class-level transaction that rolls back on any Exception.
 * A parent with an id goes to F03, and each child is routed by its own id and isDel flag. A parent
 * without an id goes to F01, and its children are inserted under the id that F01 returns. The
 * response is returned with no field set on either path.
 */
package com.ixdezo.pai.core.blogic.java.sysDictionary;

import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF01RespM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF05ReqtS02;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF05RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 系统字典保存（母项及子项）
 *
 */
@Service(value="SysDictionaryF05BLogic")
@Transactional(rollbackFor = Exception.class)
public class SysDictionaryF05BLogic implements BizLogic<SysDictionaryF05ReqtM01, SysDictionaryF05RespM01> {

	private final Logger log = LoggerFactory.getLogger(SysDictionaryF05BLogic.class);

	/** 成功标记 **/
	private static String SUCCESS_CODE = "100";
	
	/**
	 * A child with an id whose isDel equals this value goes to batchDelete and then to the F02
	 * bean.
	 */
	private static Byte DELETE_CODE = 1;
	
	/**
	 * A child with an id whose isDel equals this value goes to F03; any other isDel value leaves
	 * that child untouched.
	 */
	private static Byte UPDATE_CODE = 0;
	
	/**
	 * Local Bean @sysDictionaryF01BLogic
	 */
	@Autowired
	protected SysDictionaryF01BLogic sysDictionaryF01BLogic;
	
	/**
	 * Local Bean @sysDictionaryF02BLogic
	 */
	@Autowired
	protected SysDictionaryF02BLogic sysDictionaryF02BLogic;
	
	/**
	 * Local Bean @sysDictionaryF03BLogic
	 */
	@Autowired
	protected SysDictionaryF03BLogic sysDictionaryF03BLogic;

	/**
	 * 业务逻辑执行入口。
	 *
	 * @param params
	 *            输入参数DTO
	 * @return 返回参数DTO
	 * @throws Exception
	 *             发生异常
	 */
	@Override
	public SysDictionaryF05RespM01 execute(SysDictionaryF05ReqtM01 params) throws Exception {
		SysDictionaryF05RespM01 result = new SysDictionaryF05RespM01();
		// A non-blank parent id selects the edit path, and a null or blank id selects the create
		// path.
		if(StringUtils.isNotBlank(params.getSysdict().getId()) ) {
			//更新只更新母项
			SysDictionaryF03ReqtM01 sysDictionaryF03ReqtM01 = new SysDictionaryF03ReqtM01();
			BeanCopierEx.copy(params.getSysdict(), sysDictionaryF03ReqtM01);
			sysDictionaryF03BLogic.execute(sysDictionaryF03ReqtM01);
			//更新或删除子项-更新需和母项加以区分
			if(params.getSysdictList()!=null&&params.getSysdictList().size()>0) {
				for(SysDictionaryF05ReqtS02 sysdic:params.getSysdictList()) {
					// A child with an id is an existing row and is deleted or updated; a child
					// without an id is new.
					if(sysdic != null && StringUtils.isNotBlank(sysdic.getId())) {
						if(sysdic != null && (DELETE_CODE == sysdic.getIsDel())) {
							batchDelete(sysdic);
						}else if(sysdic != null && (UPDATE_CODE == sysdic.getIsDel())) {
							batchUpdate(sysdic);
						}
					}else {
						SysDictionaryF01ReqtM01 subF01ReqtM01 = new  SysDictionaryF01ReqtM01();
						BeanCopierEx.copy(sysdic, subF01ReqtM01);
						// A new child added during an edit takes the edited parent's id as its
						// PId, so parent id "A" gives it PId "A".
						subF01ReqtM01.setPId(params.getSysdict().getId());
						sysDictionaryF01BLogic.execute(subF01ReqtM01);
					}
				}
			}
		}else {
			//判断明细项中是否有更新项，如果存在:返回异常信息
			if(params.getSysdictList()!=null&&params.getSysdictList().size()>0) {
				// One child with a non-blank id is enough to stop the request: blank and "X" give
				// a count of 1. The exception is thrown before anything is written.
				if(params.getSysdictList().stream().filter(x -> StringUtils.isNotBlank(x.getId())).count()>0){
					throw new BizLogicException(new I18nMessage("SysDictionaryF05BLogicMSG01"));
				}
			}
			SysDictionaryF01ReqtM01 sysDictionaryF01ReqtM01 = new SysDictionaryF01ReqtM01();
			BeanCopierEx.copy(params.getSysdict(), sysDictionaryF01ReqtM01);
			// The parent is inserted first because its returned id becomes every child's PId. If
			// the response code is not "100", the children are skipped and no error is raised.
			SysDictionaryF01RespM01 sysDictionaryF01RespM01 = sysDictionaryF01BLogic.execute(sysDictionaryF01ReqtM01);
			//插入系统字典
			if(StringUtils.equals(SUCCESS_CODE, sysDictionaryF01RespM01.getResponseCode())) {
				//取得PID
				String pId = sysDictionaryF01RespM01.getId();
				//根据PID批量插入系统字典
				if(params.getSysdictList()!=null) {
					// No child here has an id, so each one becomes a new row under the freshly
					// created parent.
					for(SysDictionaryF05ReqtS02 sysdic:params.getSysdictList()) {
						SysDictionaryF01ReqtM01 subF01ReqtM01 = new  SysDictionaryF01ReqtM01();
						BeanCopierEx.copy(sysdic, subF01ReqtM01);
						subF01ReqtM01.setPId(pId);
						sysDictionaryF01BLogic.execute(subF01ReqtM01);
					}
				}
			}
		}
		return result;
	}
	/**
	 * 删除子项
	 * @param sysdict
	 */
	private void batchDelete(SysDictionaryF05ReqtS02 sysdict) throws Exception{
		//删除子项
		SysDictionaryF02ReqtM01 sysDictionaryF02ReqtM01 = new SysDictionaryF02ReqtM01();
		BeanCopierEx.copy(sysdict, sysDictionaryF02ReqtM01);
		sysDictionaryF02BLogic.execute(sysDictionaryF02ReqtM01);
	}
	/**
	 * 更新子项
	 * @param sysdict
	 */
	private void batchUpdate(SysDictionaryF05ReqtS02 sysdict) throws Exception{
		//更新子项
		SysDictionaryF03ReqtM01 sysDictionaryF03ReqtM01 = new SysDictionaryF03ReqtM01();
		// Child updates use the same F03 bean as the parent update, each with its own freshly
		// copied request.
		BeanCopierEx.copy(sysdict, sysDictionaryF03ReqtM01);
		sysDictionaryF03BLogic.execute(sysDictionaryF03ReqtM01);
	}
}
