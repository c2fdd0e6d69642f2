/*
 * Builds a tree of attribute nodes for one stored object or relation, chosen by the request's
 * objectId. Each call first fills two per-thread maps: SQL03 maps object id to name and SQL04 maps
 * relation id to name. It then reads SQL01 to learn whether the id is an object (type "1") or a
 * relation (type "2"); if SQL01 returns no row, the call throws a BizLogicException. For an
 * object, the F10 service supplies its attributes, and SQL02 lists its relations, which the F09
 * service expands into nested nodes; for a relation, F09 supplies the attributes and F10 expands
 * the one or two linked objects. Each level starts with a synthetic id node, continues with the
 * non-Json attributes and ends with five audit attributes.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectAuthorityAttr;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF10ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF10RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrRespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrRespS01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF09ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF09RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL02IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL02OM01;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL03IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL03OM01;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL04IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrSQL04OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.vo.CommonAttr;
import com.ixdezo.pai.core.vo.CommonLanguage;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 共通对象查询对应关系属性业务逻辑
 */
@Service("CommonObjectAuthorityAttrBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectAuthorityAttrBLogic implements
        BizLogic<CommonObjectAuthorityAttrReqtM01, CommonObjectAuthorityAttrRespM01> {

    /**
     * Used only by getAttrDesc, which logs a warning when it cannot build a JsonNode.
     */
    private final Logger log = LoggerFactory.getLogger(CommonObjectAuthorityAttrBLogic.class);

    /**
     * Relation detail service. It is called once per relation found by SQL02 in the object branch,
     * and once for the requested id in the relation branch.
     */
    @Autowired
	private BizLogic<CommonRelationF09ReqtM01, CommonRelationF09RespM01> commonRelationF09BLogic = null;

    /**
     * Object detail service. It is called for the requested object, and in addObjectChild for each
     * object linked by a relation.
     */
    @Autowired
	private BizLogic<CommonObjectF10ReqtM01, CommonObjectF10RespM01> commonObjectF10BLogic = null;

    /**
     * Object id to object name, filled by commonObjectAuthorityInitData. It is thread-local
     * because the service bean is shared between threads while the map holds data for a single
     * call. It supplies joinObjectName for id, pId, aId and bId nodes.
     */
    private ThreadLocal<Map<String, String>> objectNameMap = ThreadLocal.withInitial(HashMap::new);

    /**
     * Relation id to relation name, filled with objectNameMap. addFirstId uses containsKey on it
     * to mark an id node as a relation (objectType "2") and uses it as a fallback source for
     * joinObjectName.
     */
    private ThreadLocal<Map<String, String>> relationNameMap = ThreadLocal.withInitial(HashMap::new);
	
	/**
	 * Runs the named statements SQL01 to SQL04 that this class reads.
	 */
	@Autowired
	private QueryDAO queryDAO;

	@Autowired
	private XmlUtil xmlUtil;
	
	/**
	 * Converts F09 descriptions to JsonNode and serialises the maps built in getAttrDesc.
	 */
	@Autowired
	private ObjectMapper objectMapper;

    /**
     * Used as an isOrg value and marks the ordinary side; every common attribute and id node gets
     * it, as do bId and non-aId attributes.
     */
    private static String ZERO = "0";

    /**
     * Serves both as the object type code tested against SQL01's type and as the isOrg value given
     * to aId attributes.
     */
    private static String ONE = "1";

    /**
     * Relation type code: matched against SQL01's type and written as objectType on relation nodes
     * and their audit attributes.
     */
    private static String TWO = "2";

    /**
     * Attributes whose data type equals this value are left out of every level of the tree.
     */
    private static String JSONNODE = "Json";

    /**
     * Data type given to the nested nodes that group a relation's or a linked object's attributes.
     */
    private static String OBJECT = "object";

	/**
	 * Attribute name of the A side of a relation; such attributes get isOrg "1" and the A object's
	 * name.
	 */
	private static String AID = "aId";

	/**
	 * Attribute name of the B side of a relation; such attributes get isOrg "0" and the B object's
	 * name.
	 */
	private static String BID = "bId";

	/**
	 * Attribute name whose joinObjectName is looked up by the object's pId.
	 */
	private static String PID = "pId";

	private static String ID = "id";

	@Override
	public CommonObjectAuthorityAttrRespM01 execute(CommonObjectAuthorityAttrReqtM01 params)
			throws Exception {
		
		// 初始化必要数据
		commonObjectAuthorityInitData();

		// The result is returned even when neither type branch runs; in that case its children are
		// never set here.
		CommonObjectAuthorityAttrRespM01 result = new CommonObjectAuthorityAttrRespM01();

		// 查询对象xml
		CommonObjectAuthorityAttrSQL01IM01 dbcIU001 = new CommonObjectAuthorityAttrSQL01IM01();
		// Fills the SQL01 input from the request, so the query is keyed by the same objectId.
		BeanCopierEx.copy(params, dbcIU001);
		// The row gives the type code, the XML and the object name that the two branches test and
		// reuse.
		CommonObjectAuthorityAttrSQL01OM01 query = queryDAO.executeForObject("CommonObjectAuthorityAttrSQL01", dbcIU001, CommonObjectAuthorityAttrSQL01OM01.class);

		// A null row skips both branches and falls through to the exception at the end of the
		// method.
		if (query != null) {
			// 对象
			if (StringUtils.equals(ONE, query.getType()) && query.getObjectXml() != null) {
				// 定义返回参数
				List<CommonObjectAuthorityAttrRespS01> children = new ArrayList<>();
				
				// 查询该对象里面信息
				CommonObjectF10ReqtM01 objectF10ReqtM01 = new CommonObjectF10ReqtM01();
				// The detail lookup uses the requested id, not a value from the SQL01 row.
				objectF10ReqtM01.setObjectId(params.getObjectId());
				CommonObjectF10RespM01 respM01 = commonObjectF10BLogic.execute(objectF10ReqtM01);

				if (respM01 != null) {
					// With no attributes, children stays empty and is still set on the result
					// below.
					if (respM01.getAttrs() != null && respM01.getAttrs().size() > 0) {

						String nameCN = "";
						
						JsonNode objectDesc = null;
						
						String objectTableName = "";
	
						// 获取中文
						if (respM01 != null && respM01.getNameDesc() != null) {
							// Only the zh_CN entry of nameDesc is read; nameCN stays "" when it is
							// absent, which makes the id label just "id".
							if (respM01.getNameDesc().get("zh_CN") != null) {
								// For example, a nameDesc of {"zh_CN":"用户"} gives nameCN "用户" and
								// an id label "用户id".
								nameCN = respM01.getNameDesc().get("zh_CN").asText();
							}
						}
						
						if (respM01 != null && respM01.getNameDesc() != null) {
							// The whole nameDesc becomes objectDesc for the id node and the audit
							// nodes. The ordinary attribute nodes below take getObjDesc() instead.
							objectDesc = respM01.getNameDesc();
						}
						
						// objectTableName stays "" unless the detail has a non-blank table name;
						// the id and audit nodes use this value.
						if (StringUtils.isNotBlank(respM01.getTableName())) {
							objectTableName = respM01.getTableName();
						}
						
						// 添加id属性
						addFirstId(children, respM01.getName(), nameCN, params.getObjectId(), objectDesc, objectTableName);
	
						// 批量取出该对象信息
						for (CommonAttr commonAttr : respM01.getAttrs()) {
							// Attributes with a blank data type are skipped along with the Json
							// ones, so nodes appear in the source order of the rest.
							if (!StringUtils.isBlank(commonAttr.getDataType()) && !StringUtils.equals(JSONNODE, commonAttr.getDataType())) {
								CommonObjectAuthorityAttrRespS01 respS01 = new CommonObjectAuthorityAttrRespS01();
								// A blank name leaves attrName unset on the node instead of
								// writing the blank value.
								if (StringUtils.isNotBlank(commonAttr.getName())) {
									respS01.setAttrName(commonAttr.getName());
								}
								if (commonAttr.getAttrDesc() != null) {
									respS01.setAttrDesc(getAttrDesc(commonAttr.getAttrDesc()));
								}
								respS01.setAttrDataType(commonAttr.getDataType());
								// All own attributes of the object are marked object type "1" and
								// isOrg "0".
								respS01.setObjectType(ONE);
								respS01.setObjectName(respM01.getName());
								respS01.setIsOrg(ZERO);
								// Unlike the id and audit nodes, the attribute nodes take objDesc
								// and the raw table name, which may be blank.
								respS01.setObjectDesc(respM01.getObjDesc());
								respS01.setObjectTableName(respM01.getTableName());
								
								// For pId, the object's getPId() is looked up in objectNameMap.
								// The result is null when that id was not loaded by SQL03.
								if (StringUtils.isNotBlank(commonAttr.getName()) && StringUtils.equals(PID, commonAttr.getName())) {
									// 添加PID属性
									respS01.setJoinObjectName(objectNameMap.get().get(respM01.getPId()));
								}
	
								// 给个默认值
								respS01.setChildren(new ArrayList<>());
								// Order so far: the id node, then the filtered attributes in
								// source order; the audit nodes are appended next.
								children.add(respS01);
							}
						}
	
						// 添加公共属性
						getCommonAttr(children, query.getObjectName(), query.getType(), objectDesc, objectTableName);
	
						// 查询对象和关系中间表信息
						CommonObjectAuthorityAttrSQL02IM01 dbcIU002 = new CommonObjectAuthorityAttrSQL02IM01();
						// SQL02 is keyed by the same request fields and yields, per relation, its
						// id and name and the names of objects A and B.
						BeanCopierEx.copy(params, dbcIU002);
						// Each row gives a relation id for F09 and the A and B object names copied
						// onto the aId and bId nodes.
						List<CommonObjectAuthorityAttrSQL02OM01> queryRelationList = queryDAO
								.executeForObjectList("CommonObjectAuthorityAttrSQL02", dbcIU002);
	
						// 判断关系返回是否为0
						if (queryRelationList != null && queryRelationList.size() > 0) {
							// 定义一个关系返回值
							List<CommonObjectAuthorityAttrRespS01> childrenRelList = new ArrayList<>();
							
							// Rows are expanded one by one. A relation whose detail is null or has
							// no attributes adds no node.
							for (CommonObjectAuthorityAttrSQL02OM01 commonObjectAuthorityAttrSQL02OM01 : queryRelationList) {
								// 查询关系详情
								CommonRelationF09ReqtM01 commonRelationF09ReqtM01 = new CommonRelationF09ReqtM01();
								// The relation id from the SQL02 row is the key of the F09
								// request.
								commonRelationF09ReqtM01.setId(commonObjectAuthorityAttrSQL02OM01.getRelationId());
								// F09 is called once per row, so the cost grows with the number of
								// relations linked to the object.
								CommonRelationF09RespM01 relAttrRsp = commonRelationF09BLogic.execute(commonRelationF09ReqtM01);
	
								// Only relations with at least one attribute become a child node.
								if (relAttrRsp != null && relAttrRsp.getAttrs().size() > 0) {
									// 定义关系返回值
									CommonObjectAuthorityAttrRespS01 childrenRel = new CommonObjectAuthorityAttrRespS01();
									// The group node is named after the relation name from SQL02,
									// and its data type "object" marks it as a container.
									childrenRel.setAttrName(commonObjectAuthorityAttrSQL02OM01.getRelationName());
									childrenRel.setAttrDataType(OBJECT);
									// The node's attrDesc comes from the relation's nameDesc,
									// converted to JsonNode, not from a list of language entries.
									childrenRel.setAttrDesc(objectMapper.convertValue(relAttrRsp.getNameDesc(), JsonNode.class));
									// isOrg is "0" for the group node. Its objectType is not set,
									// unlike its children.
									childrenRel.setIsOrg(ZERO);
	
									// 定义关系属性返回值
									List<CommonObjectAuthorityAttrRespS01> childrenRelAttrList = new ArrayList<>();
									
									// relationDesc stays null when the relation has no
									// relationDesc; the id and audit nodes then carry a null
									// objectDesc.
									JsonNode relationDesc = null;
									
									String relationTableName = "";
									
									// relAttrRsp is already known to be non-null here, so only
									// relationDesc decides this branch.
									if (relAttrRsp != null && relAttrRsp.getRelationDesc() != null) {
										// relationDesc is passed to the id node and the audit
										// nodes of this relation.
										relationDesc = objectMapper.convertValue(relAttrRsp.getRelationDesc(), JsonNode.class);
									}
									
									// The id node built next uses the relation's own id, so
									// addFirstId finds it in relationNameMap and marks it type
									// "2".
									if (StringUtils.isNotBlank(relAttrRsp.getTableName())) {
										// relationTableName is used for the id node and the audit
										// nodes; each attribute node reads the table name from
										// relAttrRsp directly.
										relationTableName = relAttrRsp.getTableName();
									}
									
									// 添加id属性
									addFirstId(childrenRelAttrList, relAttrRsp.getName(), relAttrRsp.getNameDesc() != null ? relAttrRsp.getNameDesc().path("zh_CN").asText() : "", relAttrRsp.getId(), relationDesc, relationTableName);
									
									// 循环对象属性
									for (CommonAttr relAttr : relAttrRsp.getAttrs()) {
										// 过滤JSON类型
										if (!StringUtils.isBlank(relAttr.getDataType()) && !StringUtils.equals(JSONNODE, relAttr.getDataType())) {
											// 定义参数
											CommonObjectAuthorityAttrRespS01 childRelAttr = new CommonObjectAuthorityAttrRespS01();
											// 获取数据类型
											childRelAttr.setAttrDataType(relAttr.getDataType());
											// 属性描述
											if (relAttr.getAttrDesc() != null) {
												// Language entries become one JSON object keyed by
												// language; see getAttrDesc for duplicate keys and
												// failures.
												childRelAttr.setAttrDesc(getAttrDesc(relAttr.getAttrDesc()));
											}
											// 如果名称和aId相同
											if (StringUtils.equals(AID, relAttr.getName())) {
												// For aId, the node carries object A's name from
												// SQL02 and isOrg "1". Other non-bId attributes keep
												// objectName and isOrg unset.
												childRelAttr.setObjectName(commonObjectAuthorityAttrSQL02OM01.getObjectAName());
												childRelAttr.setIsOrg(ONE);
											}
											// 如果名称和bId相同
											if (StringUtils.equals(BID, relAttr.getName())) {
												// For bId, the node carries object B's name from
												// SQL02 and isOrg "0". The two tests cannot both
												// match, because the names differ.
												childRelAttr.setObjectName(commonObjectAuthorityAttrSQL02OM01.getObjectBName());
												childRelAttr.setIsOrg(ZERO);
											}
											// 属性名称
											childRelAttr.setAttrName(relAttr.getName());
											// 给个默认值
											childRelAttr.setChildren(new ArrayList<>());
											// 属性别名	
											childRelAttr.setObjectDesc(objectMapper.convertValue(relAttrRsp.getRelationDesc(), JsonNode.class));
											// 属性表名
											childRelAttr.setObjectTableName(relAttrRsp.getTableName());
											// 增加关联AId和BId中英文
											if (StringUtils.isNotBlank(relAttr.getName()) && StringUtils.equals(AID, relAttr.getName())) {
												// joinObjectName is found by the relation's
												// objectAId in objectNameMap, a separate source from
												// the SQL02 name set above.
												childRelAttr.setJoinObjectName(objectNameMap.get().get(relAttrRsp.getObjectAId()));
											}
											if (StringUtils.isNotBlank(relAttr.getName()) && StringUtils.equals(BID, relAttr.getName())) {
												// joinObjectName for bId uses objectBId the same
												// way; both stay null for ids not loaded by SQL03.
												childRelAttr.setJoinObjectName(objectNameMap.get().get(relAttrRsp.getObjectBId()));
											}
											// 添加进最终返回属性返回值
											childrenRelAttrList.add(childRelAttr);
										}
									}
									
									// 添加公共属性
									getCommonAttr(childrenRelAttrList, relAttrRsp.getName(), TWO, relationDesc, relationTableName);
	
									// 添加到最外层
									childrenRel.setChildren(childrenRelAttrList);
									// The group node gets its children only after the five audit
									// nodes are added, so each group follows the same order as the
									// top level.
									childrenRelList.add(childrenRel);
								}
							}
							// 加上最终返回对象
							if (childrenRelList.size() > 0) {
								// Relation groups come after the object's own id, attributes and
								// audit nodes, in SQL02 row order.
								children.addAll(childrenRelList);
							}
						}
					}
				}
				// Set whenever the object branch runs, even if the list is empty because F10
				// returned null or no attributes.
				result.setChildren(children);
			}
			
			// 关系
			if (StringUtils.equals(TWO, query.getType()) && query.getObjectXml() != null) {
				// 查询关系的具体信息
				CommonRelationF09ReqtM01 commonRelationF09ReqtM01 = new CommonRelationF09ReqtM01();
				// In the relation branch, the requested id is used directly as the relation id.
				commonRelationF09ReqtM01.setId(params.getObjectId());
				// The returned detail supplies the attributes, the table name and the ids of
				// objects A and B.
				CommonRelationF09RespM01 relationF09RespM01 = commonRelationF09BLogic.execute(commonRelationF09ReqtM01);
				
				// If the detail is null or has no attributes, result gets no children in this
				// branch.
				if (relationF09RespM01 != null) {
					// Only a relation with attributes builds its list; with none, children stays
					// unset on the result.
					if (relationF09RespM01.getAttrs() != null && relationF09RespM01.getAttrs().size() > 0) {
						
						// 定义返回参数
						List<CommonObjectAuthorityAttrRespS01> childrenRelationList = new ArrayList<>();
	
						// 中文
						String relNameCN = "";
						// F09 returns nameDesc in a form that is converted to JsonNode before
						// reading; relNameCN stays "" when zh_CN is absent.
						if (relationF09RespM01 != null && relationF09RespM01.getNameDesc() != null) {
							// The same conversion is done again to read the text, so the check and
							// the read use the same converted value.
							if (objectMapper.convertValue(relationF09RespM01.getNameDesc(), JsonNode.class).get("zh_CN") != null) {
								relNameCN = objectMapper.convertValue(relationF09RespM01.getNameDesc(), JsonNode.class).get("zh_CN").asText();
							}
						}

						// relationDesc stays null when F09 gives none, so the id and audit nodes
						// then carry a null objectDesc.
						JsonNode relationDesc = null;
						
						// relationTableName stays "" unless F09 gives a non-blank table name.
						String relationTableName = "";
						
						// When present, the converted relationDesc becomes objectDesc for the id
						// node and the audit nodes.
						if (relationF09RespM01.getRelationDesc() != null) {
							relationDesc = objectMapper.convertValue(relationF09RespM01.getRelationDesc(), JsonNode.class);
						}
						
						// Passed to the id node and to the audit nodes added after the loop.
						if (StringUtils.isNotBlank(relationF09RespM01.getTableName())) {
							relationTableName = relationF09RespM01.getTableName();
						}
						
						// 添加id属性
						addFirstId(childrenRelationList, relationF09RespM01.getName(), relNameCN, params.getObjectId(), relationDesc, relationTableName);
						
						// 循环关系
						for (CommonAttr commonAttrRelation : relationF09RespM01.getAttrs()) {
							// 过滤JSON类型
							if (!StringUtils.isBlank(commonAttrRelation.getDataType()) && !StringUtils.equals(JSONNODE, commonAttrRelation.getDataType())) {
								// Unlike the nested case, every attribute here gets an isOrg
								// value: "1" for aId and "0" for all others, bId included.
								CommonObjectAuthorityAttrRespS01 childRelAttr = new CommonObjectAuthorityAttrRespS01();
								
								// 如果是AId 判断对应关系
								if (StringUtils.equals(AID, commonAttrRelation.getName())) {
									// isOrg "1" goes only to the attribute named aId.
									childRelAttr.setIsOrg(ONE);
								} else {
									// All other attributes, bId included, get isOrg "0".
									childRelAttr.setIsOrg(ZERO);
								}
								// 属性描述
								if (commonAttrRelation.getAttrDesc() != null) {
									// Language entries become one JSON object keyed by language;
									// see getAttrDesc for duplicate keys and failures.
									childRelAttr.setAttrDesc(getAttrDesc(commonAttrRelation.getAttrDesc()));
								}
								// 对象类型
								childRelAttr.setObjectType(TWO);
								// 属性数据类型
								childRelAttr.setAttrDataType(commonAttrRelation.getDataType());
								// 获取属性名称
								childRelAttr.setAttrName(commonAttrRelation.getName());
								// 对象类型名称
								childRelAttr.setObjectName(relationF09RespM01.getName());
								// AID和BID相等
								if (StringUtils.equals(relationF09RespM01.getObjectAId(), relationF09RespM01.getObjectBId())) {
									// 关系对应关系
									childRelAttr.setMappingType("AA");
								} else {
									// 关系对应关系
									childRelAttr.setMappingType("AB");
								}
								// 给个默认值
								childRelAttr.setChildren(new ArrayList<>());
								// 属性别名	
								childRelAttr.setObjectDesc(objectMapper.convertValue(commonAttrRelation.getNameDesc(), JsonNode.class));
								// 属性表名
								childRelAttr.setObjectTableName(relationF09RespM01.getTableName());
								// 增加关联AId和BId中英文
								if (StringUtils.isNotBlank(commonAttrRelation.getName()) && StringUtils.equals(AID, commonAttrRelation.getName())) {
									// The relation's objectAId is looked up in objectNameMap,
									// giving null when SQL03 did not load it.
									childRelAttr.setJoinObjectName(objectNameMap.get().get(relationF09RespM01.getObjectAId()));
								}
								if (StringUtils.isNotBlank(commonAttrRelation.getName()) && StringUtils.equals(BID, commonAttrRelation.getName())) {
									// The relation's objectBId is looked up in objectNameMap the
									// same way.
									childRelAttr.setJoinObjectName(objectNameMap.get().get(relationF09RespM01.getObjectBId()));
								}
								// 添加进返回对象
								childrenRelationList.add(childRelAttr);
							}
						}
						
						// 添加公共属性
						getCommonAttr(childrenRelationList, query.getObjectName(), query.getType(), relationDesc, relationTableName);
					
						// 如果AId和BId相等
						if (StringUtils.equals(relationF09RespM01.getObjectAId(), relationF09RespM01.getObjectBId())) {
							// 增加对象AId
							addObjectChild(childrenRelationList, relationF09RespM01.getObjectAId());
						} else {
							// AId不相等 和BId 增加对象
							addObjectChild(childrenRelationList, relationF09RespM01.getObjectAId());
							// For two different ends, node A comes before node B in the list.
							addObjectChild(childrenRelationList, relationF09RespM01.getObjectBId());
						}
						// Order: the id node, the attributes, the five audit nodes, then the
						// linked object nodes.
						result.setChildren(childrenRelationList);
					}
				}
			}
			
			// The maps are cleared so that the next call on this thread starts from data freshly
			// loaded by commonObjectAuthorityInitData.
			objectNameMap.remove();
			relationNameMap.remove();
			return result;
		}
		// 查询结果为空 给出异常提示
		throw new BizLogicException(new I18nMessage("CommonObjectAuthorityAttrRespM01Msg01",
					new Object[] { params.getObjectId() }));
	}

	// 对象数组转JsonNode
	private JsonNode getAttrDesc(ArrayList<CommonLanguage> attrDesc){
		// Each entry's key becomes a JSON field. A repeated key keeps the last value, and the main
		// flag is dropped.
		HashMap<String, String> map = new HashMap<>();
		// For example, [en:"id", zh_CN:"用户id"] becomes {"en":"id","zh_CN":"用户id"}.
		for (CommonLanguage language : attrDesc) {
			map.put(language.getKey(), language.getValue());
		}
		JsonNode jNode = null;
		try {
			// The map is written to a JSON string and parsed back to get a JsonNode tree.
			String attrDescJson = objectMapper.writeValueAsString(map);
			jNode = objectMapper.readTree(attrDescJson);
		} catch (Exception e) {
			// If serialising or parsing fails, the method logs a warning and returns null, leaving
			// attrDesc null on the node.
			log.warn(MessageFormat.format("数组转JsonNode异常：{0}", e));
		}
		return jNode;
	}

	/**
	 * Adds one container node for an object linked by a relation, with the object's attributes
	 * nested beneath it.
	 */
	private void addObjectChild(List<CommonObjectAuthorityAttrRespS01> children, String objectId) throws Exception {
		// objectAttr is appended even when F10 returns null; it is then a node with no fields set.
		CommonObjectAuthorityAttrRespS01 objectAttr = new CommonObjectAuthorityAttrRespS01();
		// 查询该对象里面信息
		CommonObjectF10ReqtM01 objectF10ReqtM01 = new CommonObjectF10ReqtM01();
		objectF10ReqtM01.setObjectId(objectId);
		// F10 supplies the object's name, descriptions, table name and attributes.
		CommonObjectF10RespM01 respM01 = commonObjectF10BLogic.execute(objectF10ReqtM01);
		
		if (respM01 != null) {
			// A blank name leaves attrName unset on the container node.
			if (StringUtils.isNotBlank(respM01.getName())) {
				objectAttr.setAttrName(respM01.getName());
			}
			// The container node takes nameDesc as its attrDesc without conversion, unlike
			// attribute nodes, which go through getAttrDesc.
			objectAttr.setAttrDesc(respM01.getNameDesc());
			objectAttr.setAttrDataType(OBJECT);
			objectAttr.setIsOrg(ZERO);
			
			// Without attributes, the container node keeps no child list.
			if (respM01.getAttrs() != null && respM01.getAttrs().size() > 0) {
				List<CommonObjectAuthorityAttrRespS01> objectChildList = new ArrayList<>();
				
				// 中文名
				String objectNameCN = "";
				// objectNameCN stays "" when zh_CN is absent, giving the id label "id".
				if (respM01.getNameDesc() != null) {
					if (respM01.getNameDesc().get("zh_CN") != null) {
						objectNameCN = respM01.getNameDesc().get("zh_CN").asText();
					}
				}
				
				JsonNode objectDesc = null;
				
				String objectTableName = "";
				
				// The whole nameDesc serves as objectDesc for the id node and the audit nodes.
				if (respM01 != null && respM01.getNameDesc() != null) {
					objectDesc = respM01.getNameDesc();
				}
				
				// objectTableName stays "" unless F10 gives a non-blank table name. Here it is
				// also used on every attribute node.
				if (StringUtils.isNotBlank(respM01.getTableName())) {
					objectTableName = respM01.getTableName();
				}
				
				// 增加id属性
				addFirstId(objectChildList, respM01.getName(), objectNameCN, objectId, objectDesc, objectTableName);
				
				// Blank and "Json" data types are skipped, and every remaining attribute is marked
				// type "1" and isOrg "0".
				for (CommonAttr relObjectAttr : respM01.getAttrs()) {
					// Unlike the top-level object branch, pId gets no joinObjectName here, and a
					// blank name is still written.
					if (!StringUtils.isBlank(relObjectAttr.getDataType()) && !StringUtils.equals(JSONNODE, relObjectAttr.getDataType())) {
						// 给对象返回值赋值
						CommonObjectAuthorityAttrRespS01 objectChildAttr = new CommonObjectAuthorityAttrRespS01();
						// 数据类型
						objectChildAttr.setAttrDataType(relObjectAttr.getDataType());
						// 属性别名	
						if (relObjectAttr.getAttrDesc() != null) {
							// The language list is turned into a JSON object keyed by language;
							// getAttrDesc returns null on failure.
							objectChildAttr.setAttrDesc(getAttrDesc(relObjectAttr.getAttrDesc()));
						}
						// 属性名称
						objectChildAttr.setAttrName(relObjectAttr.getName());
						// 给个默认值
						objectChildAttr.setChildren(new ArrayList<>());
						// 属性对应关系
						objectChildAttr.setIsOrg(ZERO);
						// 属性类型名称
						objectChildAttr.setObjectName(respM01.getName());
						// 属性的类型
						objectChildAttr.setObjectType(ONE);
						// 属性别名	
						objectChildAttr.setObjectDesc(objectMapper.convertValue(relObjectAttr.getAttrDesc(), JsonNode.class));
						// 属性表名
						objectChildAttr.setObjectTableName(objectTableName);
						// 进对象属性返回对象
						objectChildList.add(objectChildAttr);
					}
				}
				
				// 获取公共属性
				getCommonAttr(objectChildList, respM01.getName(), ONE, objectDesc, objectTableName);
				
				// 加上属性返回值
				objectAttr.setChildren(objectChildList);
			}
		}
		// The new node is always non-null here, so every call appends exactly one node.
		if (objectAttr != null) {
			children.add(objectAttr);
		}
	}

	// 添加id属性信息
	private void addFirstId(List<CommonObjectAuthorityAttrRespS01> children, String objectName, String nameCN, String objectId, JsonNode objDesc, String tableName) throws IOException {
		// Builds the synthetic id node with an English label "id" and a Chinese label of the name
		// plus "id", for example "订单" gives "订单id".
		ArrayList<CommonLanguage> attrDesc = new ArrayList<>();
		// The English entry is not marked as main; only the zh_CN entry below is.
		CommonLanguage en = getCommonLanguage("en", "id", false);
		// MessageFormat joins the two arguments; an empty nameCN gives "id".
		CommonLanguage zh_CN = getCommonLanguage("zh_CN", MessageFormat.format("{0}{1}", nameCN, "id"), true);
		// The main flag set on these entries is lost when getAttrDesc turns them into a map.
		attrDesc.add(en);
		attrDesc.add(zh_CN);

		// 定义返回参数
		CommonObjectAuthorityAttrRespS01 idAttr = new CommonObjectAuthorityAttrRespS01();
		// 对象名称
		idAttr.setObjectName(objectName);
		// 对象/关系
		idAttr.setObjectType(relationNameMap.get().containsKey(objectId) ? TWO : ONE);
		// 数据类型
		idAttr.setAttrDataType("String");
		// 属性别名
		idAttr.setAttrDesc(getAttrDesc(attrDesc));
		// 属性名称
		idAttr.setAttrName("id");
		// 属性对应关系
		idAttr.setIsOrg(ZERO);
		// 默认值
		idAttr.setChildren(new ArrayList<>());
		// 给关联属性名称和id赋值
		idAttr.setJoinObjectName(StringUtils.isNotBlank(objectNameMap.get().get(objectId)) ? objectNameMap.get().get(objectId) : relationNameMap.get().get(objectId));
		// 属性别名
		idAttr.setObjectDesc(objDesc);
		// 属性表名
		idAttr.setObjectTableName(tableName);
		// 加到返回对象里面
		children.add(idAttr);
	}

	// 添加 公共属性
	private void getCommonAttr(List<CommonObjectAuthorityAttrRespS01> children, String objectName, String type, JsonNode objectDesc, String objectTableName) throws IOException{
		// The five nodes are appended in this fixed order. None of them sets isOrg or
		// joinObjectName.
		children.add(getCreatedBy(objectName, type, objectDesc, objectTableName));
		// Marked "DateTime", while the two user fields are "String".
		children.add(getCreatedDate(objectName, type, objectDesc, objectTableName));
		children.add(getLastModifiedBy(objectName, type, objectDesc, objectTableName));
		children.add(getLastModifiedDate(objectName, type, objectDesc, objectTableName));
		// isDel is the only audit attribute of type "Integer".
		children.add(getIsDel(objectName, type, objectDesc, objectTableName));
	}

	// 获取createdBy属性
	private CommonObjectAuthorityAttrRespS01 getCreatedBy(String objectName, String type, JsonNode objectDesc, String objectTableName){
		// Both language labels are fixed, so the node differs between levels only in objectName,
		// type, objectDesc and table name.
		CommonObjectAuthorityAttrRespS01 createdBy = new CommonObjectAuthorityAttrRespS01();
		ArrayList<CommonLanguage> attrDesc = new ArrayList<>();

		CommonLanguage en = getCommonLanguage("en", "createdBy", false);
		CommonLanguage zh_CN = getCommonLanguage("zh_CN", "创建人", true);
		attrDesc.add(en);
		attrDesc.add(zh_CN);
		createdBy.setObjectName(objectName);
		createdBy.setObjectType(type);
		createdBy.setAttrDataType("String");
		createdBy.setAttrDesc(getAttrDesc(attrDesc));
		createdBy.setAttrName("createdBy");
		createdBy.setChildren(new ArrayList<>());
		createdBy.setObjectDesc(objectDesc);
		createdBy.setObjectTableName(objectTableName);
		return createdBy;
	}

	// 获取createdDate属性
	private CommonObjectAuthorityAttrRespS01 getCreatedDate(String objectName, String type, JsonNode objectDesc, String objectTableName){
		// Same shape as createdBy, with data type "DateTime".
		CommonObjectAuthorityAttrRespS01 createdDate = new CommonObjectAuthorityAttrRespS01();
		ArrayList<CommonLanguage> attrDesc = new ArrayList<>();
		CommonLanguage en = getCommonLanguage("en", "createdDate", false);
		CommonLanguage zh_CN = getCommonLanguage("zh_CN", "创建时间", true);
		attrDesc.add(en);
		attrDesc.add(zh_CN);
		createdDate.setObjectName(objectName);
		createdDate.setObjectType(type);
		createdDate.setAttrDataType("DateTime");
		createdDate.setAttrDesc(getAttrDesc(attrDesc));
		createdDate.setAttrName("createdDate");
		createdDate.setChildren(new ArrayList<>());
		createdDate.setObjectDesc(objectDesc);
		createdDate.setObjectTableName(objectTableName);
		return createdDate;
	}

	// 获取lastModifiedBy属性
	private CommonObjectAuthorityAttrRespS01 getLastModifiedBy(String objectName, String type, JsonNode objectDesc, String objectTableName){
		// Same shape as createdBy, with its own fixed labels.
		CommonObjectAuthorityAttrRespS01 lastModifiedBy = new CommonObjectAuthorityAttrRespS01();
		ArrayList<CommonLanguage> attrDesc = new ArrayList<>();
		CommonLanguage en = getCommonLanguage("en", "lastModifiedBy", false);
		CommonLanguage zh_CN = getCommonLanguage("zh_CN", "最后修改人", true);
		attrDesc.add(en);
		attrDesc.add(zh_CN);
		lastModifiedBy.setObjectName(objectName);
		lastModifiedBy.setObjectType(type);
		lastModifiedBy.setAttrDataType("String");
		lastModifiedBy.setAttrDesc(getAttrDesc(attrDesc));
		lastModifiedBy.setAttrName("lastModifiedBy");
		lastModifiedBy.setChildren(new ArrayList<>());
		lastModifiedBy.setObjectDesc(objectDesc);
		lastModifiedBy.setObjectTableName(objectTableName);
		return lastModifiedBy;
	}

	// 获取lastModifiedDate属性
	private CommonObjectAuthorityAttrRespS01 getLastModifiedDate(String objectName, String type, JsonNode objectDesc, String objectTableName){
		// Same shape as createdDate, with data type "DateTime".
		CommonObjectAuthorityAttrRespS01 lastModifiedDate = new CommonObjectAuthorityAttrRespS01();
		ArrayList<CommonLanguage> attrDesc = new ArrayList<>();

		CommonLanguage en = getCommonLanguage("en", "lastModifiedDate", false);
		CommonLanguage zh_CN = getCommonLanguage("zh_CN", "最后修改时间", true);
		attrDesc.add(en);
		attrDesc.add(zh_CN);
		lastModifiedDate.setObjectName(objectName);
		lastModifiedDate.setObjectType(type);
		lastModifiedDate.setAttrDataType("DateTime");
		lastModifiedDate.setAttrDesc(getAttrDesc(attrDesc));
		lastModifiedDate.setAttrName("lastModifiedDate");
		lastModifiedDate.setChildren(new ArrayList<>());
		lastModifiedDate.setObjectDesc(objectDesc);
		lastModifiedDate.setObjectTableName(objectTableName);
		return lastModifiedDate;
	}

	// 获取isDel属性
	private CommonObjectAuthorityAttrRespS01 getIsDel(String objectName, String type, JsonNode objectDesc, String objectTableName){
		// Same shape as the other audit nodes; its data type is "Integer".
		CommonObjectAuthorityAttrRespS01 isDel = new CommonObjectAuthorityAttrRespS01();
		ArrayList<CommonLanguage> attrDesc = new ArrayList<>();
		CommonLanguage en = getCommonLanguage("en", "isDel", false);
		CommonLanguage zh_CN = getCommonLanguage("zh_CN", "是否删除", true);
		attrDesc.add(en);
		attrDesc.add(zh_CN);
		isDel.setObjectName(objectName);
		isDel.setObjectType(type);
		isDel.setAttrDataType("Integer");
		isDel.setAttrDesc(getAttrDesc(attrDesc));
		isDel.setAttrName("isDel");
		isDel.setChildren(new ArrayList<>());
		isDel.setObjectDesc(objectDesc);
		isDel.setObjectTableName(objectTableName);
		return isDel;
	}

	// 获取CommonLanguage信息
	public CommonLanguage getCommonLanguage(String key, String value, boolean falg){
		// Builds one language entry. It is public but is used here only to build the fixed id and
		// audit labels.
		CommonLanguage cl = new CommonLanguage();
		cl.setKey(key);
		cl.setValue(value);
		// main is set only when the flag is true; otherwise it keeps the default of
		// CommonLanguage.
		if (falg) {
			cl.setMain(falg);
		}
		return cl;
	}

	// 定义初始化数据
	public void commonObjectAuthorityInitData(){
		// 查询对象
		CommonObjectAuthorityAttrSQL03IM01 dbObject = new CommonObjectAuthorityAttrSQL03IM01();
		// SQL03 takes an empty input object and returns object id and name pairs.
		List<CommonObjectAuthorityAttrSQL03OM01> queryObject = queryDAO.executeForObjectList("CommonObjectAuthorityAttrSQL03", dbObject);
		if (queryObject != null && queryObject.size() > 0) {
			for (CommonObjectAuthorityAttrSQL03OM01 object : queryObject) {
				// Rows that are null or have a blank id or name are skipped; a repeated id keeps
				// the name of the last row.
				if (object != null && StringUtils.isNotBlank(object.getObjectId()) && StringUtils.isNotBlank(object.getObjectName())) {
					objectNameMap.get().put(object.getObjectId(), object.getObjectName());
				}
			}
		}

		// 查询关系
		CommonObjectAuthorityAttrSQL04IM01 dbRelation = new CommonObjectAuthorityAttrSQL04IM01();
		// SQL04 takes an empty input object and returns relation id and name pairs.
		List<CommonObjectAuthorityAttrSQL04OM01> queryRelation = queryDAO.executeForObjectList("CommonObjectAuthorityAttrSQL04", dbRelation);
		if (queryRelation != null && queryRelation.size() > 0) {
			for (CommonObjectAuthorityAttrSQL04OM01 rel : queryRelation) {
				// Rows that are null or have a blank id or name are skipped; a repeated id keeps
				// the name of the last row.
				if (rel != null && StringUtils.isNotBlank(rel.getRelationId()) && StringUtils.isNotBlank(rel.getRelationName())) {
					relationNameMap.get().put(rel.getRelationId(), rel.getRelationName());
				}
			}
		}
	}
}
