package com.ixdezo.pai.core.util;

/**
 * 关系相关常量定义类
 */
public class BizRelationConstant {
	//ruleValue36-全局id长度
	public static String RULE_VALUE_36 = "36";
	//不结构化数据表id长度
	public static String RULE_VALUE_4000 = "4000";
	//结构化数据表
	public static Integer STRUCTUREDTABLE_0 = 0;
	//非结构化数据表
	public static Integer STRUCTUREDTABLE_1 = 1;
	//字符
	public static String VELOCITY_UTF_8 = "UTF-8";
	//.vm
	public static String VM_SUFFIX = ".vm";
	//生成关系者模板
	public static String VM_RELATION = "relationXml";
	//生成例外关系者模板
	public static String VM_RELATION_EXCEPTIONAL = "relationExceptionalXml";
	//关系表名
	public static String RELATION = "Relation";
	//例外关系表名
	public static String RELATIONEX = "RelationEx";
	//关系者关系id
	public static String AID = "aId";
	//被关系者关系id
	public static String BID = "bId";
	//关系标识id
	public static String RELATIONID = "relationId";
	//路径
	public static String IDPATH = "idPath";
	//关系级别
	public static String LEVEL = "level";
	//顺序
	public static String ORDERINDEX = "orderIndex";


}
