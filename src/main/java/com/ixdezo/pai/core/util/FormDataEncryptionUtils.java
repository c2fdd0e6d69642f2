/*
 * Encrypts or decrypts the fields of a form's content JSON that the form's component JSON marks
 * with isEncryption true, and returns a new tree. The component JSON comes from the caller or,
 * when null, is loaded by form data id through the FormDataEncryptionUtilsSQL01 query. Each marked
 * component's bindPath is read from contentJson by getValueByFormData, transformed with
 * ECBAesUtil, and written into a Map copy by doChangeJson. The key is
 * addZeroForNum(lastModifiedDate, 16), so decryption needs the same lastModifiedDate, to the
 * second, that encryption used. As a Spring bean marked @Transactional, public calls roll back on
 * any Exception.
 */
package com.ixdezo.pai.core.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.sql.dto.formDataEncrypt.FormDataEncryptionUtilsSQL01IM01;
import com.ixdezo.pai.core.sql.dto.formDataEncrypt.FormDataEncryptionUtilsSQL01OM01;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 表单数据加密工具类
 * 
 */
@Component
@Transactional(rollbackFor = { Exception.class })
public class FormDataEncryptionUtils {

	private final Logger log = LoggerFactory.getLogger(FormDataEncryptionUtils.class);

	@Autowired
	private ObjectMapper objectMapper;
	
	// Leading bindPath segment; it is stripped so that paths resolve from the content JSON's root.
	private String BINDPATH_HEADER = "NebulogyForm";
	
	// Scheme name sent with the form data id when the component JSON has to be loaded.
	private static final String DEFAULT_SCHEMENAME = "PAI_Core";
	
	private String BINDPATH = "bindPath";
	
	// Marker key searched for at any depth in the component JSON; BINDPATH names the sibling key
	// that holds the field's path.
	private String ISENCRYPTION = "isEncryption";
	
	@Autowired
	private QueryDAO queryDAO;
	
	/**
	 * formDataEncrypt (表单数据加密)
	 * 
	 * @param contentJson
	 * @param compJsons
	 * @param formDataId
	 * @param lastModifiedDate
	 * @return JsonNode
	 * @throws Exception 
	 */
	public JsonNode formDataEncrypt(JsonNode contentJson, JsonNode compJsons, String formDataId, Date lastModifiedDate)
					throws Exception {
		// The form data id is only used to load missing component JSON, so lacking both cannot
		// proceed; when component JSON is given, the id is ignored.
		if(compJsons == null && StringUtils.isBlank(formDataId)) {
			throw new BizLogicException(new I18nMessage("FormDataEncryptionUtilsMSG01"));
		}else if(compJsons == null && !StringUtils.isBlank(formDataId)) {
			FormDataEncryptionUtilsSQL01IM01 sql01im01 = new FormDataEncryptionUtilsSQL01IM01();
			sql01im01.setFormDataId(formDataId);
			sql01im01.setSchemeName(DEFAULT_SCHEMENAME);
			FormDataEncryptionUtilsSQL01OM01 sql01om01 =queryDAO.executeForObject("FormDataEncryptionUtilsSQL01", sql01im01, FormDataEncryptionUtilsSQL01OM01.class);
			// No row, or a row with blank component JSON, is treated as an unknown form rather
			// than as a form with nothing to encrypt.
			if(sql01om01 == null || StringUtils.isBlank(sql01om01.getCompJsons())) {
				log.info("FormDataEncryptionUtils表单数据id为：formDataId={}",formDataId);
				throw new BizLogicException(new I18nMessage("FormDataEncryptionUtilsMSG02"));
			}
			compJsons = objectMapper.readTree(sql01om01.getCompJsons());
		}
		//json格式转成Map
		@SuppressWarnings("unchecked")
		Map<String, Object> jsonObject = objectMapper.convertValue(contentJson, Map.class);
		//遍历组件中所有节点包含isEncrytion的字段的父级对象
		List<JsonNode> bindPathNodes = compJsons.findParents(ISENCRYPTION);
		//定义list放需要加密的字段bindPath值
		List<String> Encryptions = new ArrayList<String>();
		//遍历找出所有需要加密的字段bindPath值
		for(int i=0;i < bindPathNodes.size();i++) {
			// findParents already guarantees the key is present; asBoolean decides the rest, so
			// false leaves the field as it is.
			if(bindPathNodes.get(i).get(ISENCRYPTION) != null && bindPathNodes.get(i).get(ISENCRYPTION).asBoolean() == true) {
				Encryptions.add(bindPathNodes.get(i).get(BINDPATH).asText());
			}
		}
		if(Encryptions != null && Encryptions.size() > 0) {
			for (int i=0;i < Encryptions.size();i++) {
				//获取加密字段的值
				String befroEncrypt = getValueByFormData(Encryptions.get(i), contentJson, 0);
				//加密并Base64编码
				String afterEncrypt = ECBAesUtil.aesEncryptByKey(befroEncrypt, addZeroForNum(lastModifiedDate,16));
				// For a bindPath of <header>.info.idNo this gives [info, idNo], the key chain that
				// doChangeJson walks.
				String[] path = Encryptions.get(i).replace(BINDPATH_HEADER + ".", "").split("\\."); 
				//进行json树替换加密
				doChangeJson(jsonObject,0,path,afterEncrypt); 
			}
		}
		// Turns the Map back into a tree; fields that are not marked or not found come through
		// unchanged.
		return objectMapper.convertValue(jsonObject, JsonNode.class);
	}
	
	/**
	 * formDataDecrypt (表单数据解密)
	 * 
	 * @param contentJson
	 * @param compJsons
	 * @param formDataId
	 * @param lastModifiedDate
	 * @return JsonNode
	 * @throws Exception 
	 */
	public JsonNode formDataDecrypt(JsonNode contentJson, JsonNode compJsons, String formDataId, Date lastModifiedDate)
					throws Exception {
		if(compJsons == null && StringUtils.isBlank(formDataId)) {
			throw new BizLogicException(new I18nMessage("FormDataEncryptionUtilsMSG01"));
		}else if(compJsons == null && !StringUtils.isBlank(formDataId)) {
			FormDataEncryptionUtilsSQL01IM01 sql01im01 = new FormDataEncryptionUtilsSQL01IM01();
			sql01im01.setFormDataId(formDataId);
			sql01im01.setSchemeName(DEFAULT_SCHEMENAME);
			FormDataEncryptionUtilsSQL01OM01 sql01om01 =queryDAO.executeForObject("FormDataEncryptionUtilsSQL01", sql01im01, FormDataEncryptionUtilsSQL01OM01.class);
			if(sql01om01 == null || StringUtils.isBlank(sql01om01.getCompJsons())) {
				log.info("FormDataEncryptionUtils表单数据id为：formDataId={}",formDataId);
				throw new BizLogicException(new I18nMessage("FormDataEncryptionUtilsMSG02"));
			}
			compJsons = objectMapper.readTree(sql01om01.getCompJsons());
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> jsonObject = objectMapper.convertValue(contentJson, Map.class);
		//遍历组件中所有节点包含isEncrytion的字段的父级对象
		List<JsonNode> bindPathNodes = compJsons.findParents(ISENCRYPTION);
		//定义list放需要解密的字段bindPath值
		List<String> Encryptions = new ArrayList<String>();
		//遍历找出所有需要解密的字段bindPath值
		for(int i=0;i < bindPathNodes.size();i++) {
			if(bindPathNodes.get(i).get(ISENCRYPTION) != null && bindPathNodes.get(i).get(ISENCRYPTION).asBoolean() == true) {
				Encryptions.add(bindPathNodes.get(i).get(BINDPATH).asText());
			}
		}
		// Mirror of the encrypt loop: each value is read as ciphertext from contentJson, and its
		// plaintext is written into the Map copy.
		if(Encryptions != null && Encryptions.size() > 0) {
			for (int i=0;i < Encryptions.size();i++) {
				//获取加密字段的值
				String afterEncrypt = getValueByFormData(Encryptions.get(i), contentJson, 0);
				//解密
				String beforeEncrypt = ECBAesUtil.aesDecryptByKey(afterEncrypt, addZeroForNum(lastModifiedDate,16));
				String[] path = Encryptions.get(i).replace(BINDPATH_HEADER + ".", "").split("\\."); 
				//进行json树替换解密
				doChangeJson(jsonObject,0,path,beforeEncrypt); 
			}
		}
		return objectMapper.convertValue(jsonObject, JsonNode.class);
	}
	
	/**
	 * 根据bindPath取对应的formData值
	 * @param bindPath 
	 * @param formData 
	 * @param order 
	 */
	public String getValueByFormData(String bindPath, JsonNode formData,int order) {
		order ++;
		// A missing intermediate level arrives here as a null formData on recursion, so any absent
		// path yields null rather than an exception.
		if(StringUtils.isBlank(bindPath) || null == formData) {
			return null;
		}
		// The # anchors the replacement to the start: #<header>.info.idNo becomes info.idNo, while
		// a path without the header is kept as it is.
		bindPath = ("#"+bindPath).replace("#"+BINDPATH_HEADER +".", "").replace("#", "");
		String [] split = bindPath.split("\\.");
		// 将第一位的bindPath移除,得到下一层的bindPath
		if(split.length == 1) {
			// 表单数据中没有该字段时返回null
			return formData.has(split[0]) ? formData.get(split[0]).asText() : null;
		}else {
			// The same anchoring drops the first segment, so info.idNo recurses with idNo into the
			// info node.
			String newPath = ("#"+bindPath).replace("#"+ split[0] +".", "").replace("#", "");
			return getValueByFormData(newPath,formData.get(split[0]),order);
		}
	}
	
	/**
	 * json树进行节点查找,找到后替换该节点的值
	 * @param parseObject 
	 * @param i 
	 * @param split 
	 * @param value 
	 */
	@SuppressWarnings("unchecked")
	public void doChangeJson(Map<String, Object> parseObject, int i, String[] split , String value) {
		String key = split[i];
		// Intermediate keys must hold JSON objects, which convertValue produced as Maps; an array
		// at that level would fail the cast.
		if(i < split.length -1) {
			Object jsonObject = parseObject.get(key);
			if (null != jsonObject) {
				i++;
				doChangeJson((Map<String, Object>) jsonObject, i,split,value);
				parseObject.put(split[i-1], jsonObject);
			}else {
				log.info("表单中不存在字段2{}",key);
			}
		}else {
			// Only keys with a non-null value are replaced; a key present with null is logged as
			// missing and left null.
			if (null != parseObject.get(key)) {
				parseObject.put(key, value);
				log.info("成功给字段{}赋值",key);
			}else {
				log.info("表单不存在字段3{}",key);
			}
		}
		
	}
	
    /**   
     * 将日期的毫秒数左补0至指定长度  
     *   
     * @param date  
     * @param strLength  
     * @return  
     * @throws Exception 
     */  
    public String addZeroForNum(Date date, int strLength) throws Exception {
    	// Formatting and then parsing drops the milliseconds, so 12:00:00.789 keeps only 12:00:00,
    	// and dates within the same second give the same key.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		date = sdf.parse(sdf.format(date));
    	// Epoch millis as text: 1700000000000 has 13 digits and is padded to 0001700000000000 for
    	// a strLength of 16.
    	String str = String.valueOf(date.getTime());
        int strLen = str.length();  
        // A string already at or over strLength is returned unchanged; otherwise zeros are
        // prepended one at a time.
        if (strLen < strLength) {  
            while (strLen < strLength) {  
                StringBuffer sb = new StringBuffer();  
                sb.append("0").append(str);// 左补0  
                str = sb.toString();  
                strLen = str.length();
            }  
        }  
        return str;  
    } 

	
}
