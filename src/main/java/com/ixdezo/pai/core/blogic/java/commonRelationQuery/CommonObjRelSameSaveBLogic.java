/*
 * Saves one object record and then one relation record that points at it, inside one transaction.
 * execute reads the relation's metadata by relId. invokeSaveObject then builds a versioned request
 * DTO class name and an insert bean name for the object entity, converts and validates the basic
 * data, runs that bean and reads the new "id" from its response. That id goes into ext as "bId"
 * before invokeSaveRelation does the same for the relation entity; its response code and messages
 * become the result. Each handled failure marks the current transaction rollback-only and throws
 * BizLogicException, so a failed relation save also undoes the object insert.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationQuery;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonObjRelSameSaveReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonObjRelSameSaveRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationQueryBottom.CommonObjRelSameSaveSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationQueryBottom.CommonObjRelSameSaveSQL01OM01;
import com.ixdezo.pai.core.util.PaiStringUtil;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("CommonObjRelSameSaveBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjRelSameSaveBLogic implements
		BizLogic<CommonObjRelSameSaveReqtM01, CommonObjRelSameSaveRespM01>, ApplicationContextAware {

	private final Logger log = LoggerFactory.getLogger(CommonObjRelSameSaveBLogic.class);

	/**
	 * Fixed part of the insert bean name; with curVer "1.2" the key is built as the upper-cased
	 * entity name, this suffix and "_v1_2".
	 */
	private static String INSERT_BLOGIC = "F01BLogic";

	/**
	 * Fixed suffix of the request DTO class name, placed after the upper-cased entity name in the
	 * package for that entity and version.
	 */
	private static String INSERT_REQT_DTO = "F01ReqtM01";

	/**
	 * Property read from the object insert response to get the new record's id.
	 */
	private static String ID = "id";

	private ApplicationContext applicationContext;

	@Autowired
	private ObjectMapper objectMapper;

	@Autowired
	private QueryDAO queryDAO;

	@Autowired
	private Validator validator;

	/**
	 * Caches the last loaded DTO class per thread, because this singleton bean serves concurrent
	 * requests; both save methods share it and reload only when the computed class name differs,
	 * so alternating object and relation saves reload it each time.
	 */
	private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<>();

	@SuppressWarnings("unchecked")
	@Override
	public CommonObjRelSameSaveRespM01 execute(CommonObjRelSameSaveReqtM01 params) throws Exception {
		CommonObjRelSameSaveRespM01 result = new CommonObjRelSameSaveRespM01();

		CommonObjRelSameSaveSQL01IM01 dbcIU001 = new CommonObjRelSameSaveSQL01IM01();
		dbcIU001.setRelId(params.getRelId());
		// A null row means no relation metadata exists for relId, so nothing is saved and MSG05
		// carries the relId back.
		CommonObjRelSameSaveSQL01OM01 sqlQuery = queryDAO
				.executeForObject("CommonObjRelSameSaveSQL01", dbcIU001, CommonObjRelSameSaveSQL01OM01.class);
		if (sqlQuery == null)
			throw new BizLogicException(
					new I18nMessage("CommonObjRelSameSaveReqtM01MSG05", new Object[] { params.getRelId() }));

		// 插入数据到ob表(主表数据)
		String id = invokeSaveObject(params.getBasic(), sqlQuery.getObjectName(), String.valueOf(sqlQuery.getObjCurVer()),
				sqlQuery.getObjNamespace());
		// 插入数据到re表(关系表数据，目标表关联主表的bid字段)
		params.getExt().put("bId", id);
		// The ext map is changed in place to carry the new object id as "bId", so it must be a
		// mutable map and this must run after the object save.
		ServiceResponseBase ext = invokeSaveRelation(params.getExt(), sqlQuery.getRelName(),
				String.valueOf(sqlQuery.getRelCurVer()), sqlQuery.getRelNamespace());
		// Only the relation save's code and messages reach the caller; the object id is not copied
		// into the result.
		result.setMessageList(ext.getMessageList());
		result.setResponseCode(ext.getResponseCode());

		return result;
	}

	/**
	 * Spring calls this at startup because the class implements ApplicationContextAware; the
	 * context is later used to look up insert beans by computed name.
	 */
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	@SuppressWarnings("unchecked")
	private String invokeSaveObject(Object data, String objectName, String curVer, String namespace)
			throws BizLogicException {
		String id = "";
		String upperEntityName = PaiStringUtil.getFirstUpperField(objectName);
		String lowerEntityName = PaiStringUtil.getFirstLowerField(objectName);
		// Dots become underscores so the version can sit in a package and bean name, e.g. "1.2"
		// gives "v1_2".
		String transferVer = curVer.replace(".", "_");
		// 反射传入DTO类对象
		String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", namespace, lowerEntityName,
				transferVer, upperEntityName, INSERT_REQT_DTO);
		// Load the class only if this thread has none cached or the cached one has another name.
		if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
			try {
				clazz.set((Class<Serializable>) Class.forName(className));
			} catch (ClassNotFoundException e) {
				log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
				// Marking rollback needs the transaction opened by the class-level @Transactional,
				// so these methods work only when execute is called through the Spring proxy.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				throw new BizLogicException(
						new I18nMessage("CommonObjRelSameSaveReqtM01MSG01", new Object[] { className }));
			}
		}

		// 从上下文中获取blogic对象
		String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, INSERT_BLOGIC, transferVer);
		// containsBean is checked first so a missing bean ends in MSG02 rather than a Spring
		// lookup exception.
		Object object = applicationContext.containsBean(objectKey) ? applicationContext.getBean(objectKey) : null;
		if (object == null) {
			log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(
					new I18nMessage("CommonObjRelSameSaveReqtM01MSG02", new Object[] { objectKey }));
		}
		BizLogic<Serializable, Serializable> bLogic = (BizLogic<Serializable, Serializable>) object;

		// 对传入参数进行校验
		Serializable reqtDto = objectMapper.convertValue(data, clazz.get());
		// Jackson maps the loose data onto the DTO class, then Bean Validation runs; each
		// violation becomes its own MSG03 message and all are thrown together.
		Set<ConstraintViolation<Serializable>> validationSet = validator.validate(reqtDto);
		if (validationSet.size() > 0) {
			ArrayList<SystemMessage> msgList = new ArrayList<SystemMessage>();
			for (ConstraintViolation<Serializable> constraintViolation : validationSet) {
				msgList.add(new I18nMessage("CommonObjRelSameSaveReqtM01MSG03",
						new Object[] { objectName, constraintViolation.getMessage() }));
			}
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(msgList);
		}

		// 使用反射对象中的方法执行业务操作
		ServiceResponseBase serviceResponseBase;
		try {
			// A BizLogicException from the target bean is rethrown unchanged to keep its messages;
			// any other exception is logged and wrapped as MSG04 with the object name.
			serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
		} catch (BizLogicException bizLogicException) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw bizLogicException;
		} catch (Exception e) {
			log.error("保存数据时出现异常：" + e.getMessage(), e);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(new I18nMessage("CommonObjRelSameSaveReqtM01MSG04",
					new Object[] { objectName, e.getMessage() }));
		}
		// A response code of "300" is treated as a failure even though no exception was thrown,
		// and the bean's own messages are passed up.
		if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(serviceResponseBase.getMessageList());
		}
		// The response is turned into a map to read "id" generically, so the target response must
		// have a non-null id property.
		id = objectMapper.convertValue(serviceResponseBase, Map.class).get(ID).toString();
		return id;
	}

	/**
	 * Same lookup, validation and error handling as invokeSaveObject, but returns the whole
	 * response so execute can pass on its code and messages.
	 */
	@SuppressWarnings({ "unchecked" })
	private ServiceResponseBase invokeSaveRelation(Object data, String objectName, String curVer, String namespace)
			throws BizLogicException {
		String upperEntityName = PaiStringUtil.getFirstUpperField(objectName);
		String lowerEntityName = PaiStringUtil.getFirstLowerField(objectName);
		String transferVer = curVer.replace(".", "_");
		// 反射传入DTO类对象
		String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", namespace, lowerEntityName,
				transferVer, upperEntityName, INSERT_REQT_DTO);
		if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
			try {
				clazz.set((Class<Serializable>) Class.forName(className));
			} catch (ClassNotFoundException e) {
				log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				throw new BizLogicException(
						new I18nMessage("CommonObjRelSameSaveReqtM01MSG01", new Object[] { className }));
			}
		}

		// 从上下文中获取blogic对象
		String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, INSERT_BLOGIC, transferVer);
		Object object = applicationContext.containsBean(objectKey) ? applicationContext.getBean(objectKey) : null;
		if (object == null) {
			log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(
					new I18nMessage("CommonObjRelSameSaveReqtM01MSG02", new Object[] { objectKey }));
		}
		BizLogic<Serializable, Serializable> bLogic = (BizLogic<Serializable, Serializable>) object;

		// 对传入参数进行校验
		Serializable reqtDto = objectMapper.convertValue(data, clazz.get());
		Set<ConstraintViolation<Serializable>> validationSet = validator.validate(reqtDto);
		if (validationSet.size() > 0) {
			ArrayList<SystemMessage> msgList = new ArrayList<SystemMessage>();
			for (ConstraintViolation<Serializable> constraintViolation : validationSet) {
				msgList.add(new I18nMessage("CommonObjRelSameSaveReqtM01MSG03",
						new Object[] { objectName, constraintViolation.getMessage() }));
			}
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(msgList);
		}

		// 使用反射对象中的方法执行业务操作
		ServiceResponseBase serviceResponseBase;
		try {
			serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
		} catch (BizLogicException bizLogicException) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw bizLogicException;
		} catch (Exception e) {
			log.error("保存数据时出现异常：" + e.getMessage(), e);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(new I18nMessage("CommonObjRelSameSaveReqtM01MSG04",
					new Object[] { objectName, e.getMessage() }));
		}
		if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			throw new BizLogicException(serviceResponseBase.getMessageList());
		}
		return serviceResponseBase;
	}
}
