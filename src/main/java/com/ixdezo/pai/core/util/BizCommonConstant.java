/*
 * Holds shared string and numeric codes: value-type names, database and JDBC column type names,
 * HTTP methods, box method kinds, object status and relation codes, form component kinds and xtype
 * names. Several groups reuse the same text; for example CONTROLLER_TYPE_SECTION and XTYPE_SECTION
 * are both section, and DATATYPE_STRING and DATAGRID_STRING are both String. So a value alone
 * cannot tell which group it came from. The DB and JDBC type names match except for datetime,
 * where DB uses DATETIME and JDBC uses TIMESTAMP. The fields are public static but not final, so
 * they are not compile-time constants, and any assignment changes the value for every reader.
 */
package com.ixdezo.pai.core.util;

/**
 * SYS项目通用常量定义类
 */
public class BizCommonConstant {
	
	/******************************* 超类型class名称 ***************************************/
	/*** 数据类型  */
	/** String型   */
	public static String DATATYPE_STRING = "String";
	/** Integer型   */
	public static String DATATYPE_INTEGER = "Integer";
	/** Decimal型   */
	public static String DATATYPE_DECIMAL = "Decimal";
	/** DateTime型   */
	public static String DATATYPE_DATETIME = "DateTime";
	/** json型   */
	public static String DATATYPE_JSON = "Json";
	/** text型   */
	public static String DATATYPE_TEXT = "Text";
	/**PageControllerInfo**/
	public static String DATATYPE_PAGECONTROLLERINFO = "PageControllerInfo";
	/**SystemMessage**/
	public static String DATATYPE_SYSTEMMESSAGE = "SystemMessage";
	/**object***/
	public static String DATATYPE_OBJECT = "Object";
	/** ARRAY型   */
	public static String DATATYPE_ARRAY = "Array";
	
	/** 数据库类型  */
	/** varchar型   */
	public static String DB_DATATYPE_STRING = "VARCHAR";
	/** int型   */
	public static String DB_DATATYPE_INTEGER = "INTEGER";
	/** decimal型   */
	public static String DB_DATATYPE_DECIMAL = "DECIMAL";
	/** DateTime型   */
	public static String DB_DATATYPE_DATETIME = "DATETIME";
	/** json型   */
	public static String DB_DATATYPE_JSON = "JSON";
	/** text型   */
	public static String DB_DATATYPE_TEXT = "TEXT";
	
	/** JDBC类型  */
	/** varchar型   */
	public static String JDBC_DATATYPE_STRING = "VARCHAR";
	/** int型   */
	public static String JDBC_DATATYPE_INTEGER = "INTEGER";
	/** decimal型   */
	public static String JDBC_DATATYPE_DECIMAL = "DECIMAL";
	/** DateTime型   */
	public static String JDBC_DATATYPE_DATETIME = "TIMESTAMP";
	
	/** 国际化语言*/
	/**中文*/
	public static String LANGUAGE_CN = "zh_CN";
	
	/*** 请求发布Box时  */
	/**取值为 1 时 表示启用Validate/Execute/Log共3件方法 */
	public static int PAI_BOX_METHOD_YES = 1;
	/**取值为 0 时 表示停用Validate/Execute/Log共3件方法 */
	public static int PAI_BOX_METHOD_NO = 0;
	
	/*** Box方法分类  */
	/**  insert */
	public static String METHOD_TYPE_INSERT = "insert";
	/**  update */
	public static String METHOD_TYPE_UPDATE = "update";
	/**  delete */
	public static String METHOD_TYPE_DELETE = "delete";
	/**  get */
	public static String METHOD_TYPE_GET = "get";
	/**  list */
	public static String METHOD_TYPE_LIST = "list";
	
	/*** 缩略图*/
	public static String THUMBNAIL = "_Thumbnail";
	
	/*** 请求路径参数类别*/
	/**  路径参数--可以变化的动态参数 */
	public static String ARG_TYPE_PATH = "path";
	/**  构造参数 */
	public static String ARG_TYPE_BODY = "body";
	
	/*** HttpMethod方法 */
	/**  get方法 */
	public static String HTTP_METHOD_GET = "GET";
	/**  post方法 */
	public static String HTTP_METHOD_POST = "POST";
	/**  put方法 */
	public static String HTTP_METHOD_PUT = "PUT";
	/**  delete方法 */
	public static String HTTP_METHOD_DELETE = "DELETE";
	
	/*** Object状态*/
	/**正常 */
	public static Byte OBJECT_STATUS_NORMAL = 1;
	/**锁定 */
	public static Byte OBJECT_STATUS_LOCKED = 2;
	/**managing已申请放行 */
	public static Byte OBJECT_STATUS_RELEASING = 3;
	
	/*** 关系类型*/
	/**关联 */
	public static Integer RELATION_TYPE_RELATION = 1;
	/**例外 */
	public static Integer RELATION_TYPE_EXCEPTIONAL = 2;
	
	/*** 范围*/
	/**public ***/
	public static String SCOPE_PUBLIC = "public";
	
	/*** jsonPath */
	/*** 字段 */
	public static String JSON_PATH_FIELD = "FieldJsonPath";
	/*** 过滤*/
	public static String JSON_PATH_FILTER = "FilterJsonPath";
	
	
	/** 组件种类  */
	/** 块型   */
	public static String CONTROLLER_TYPE_SECTION = "section";
	/** 工具栏型   */
	public static String CONTROLLER_TYPE_TOOLBAR = "toolbar";
	/** 行型   */
	public static String CONTROLLER_TYPE_SECTION_COLS = "section-cols";
	/** 子型   */
	public static String CONTROLLER_TYPE_SECTION_CHILD = "section-child";

	/** 表单容器型   */
	public static String CONTROLLER_TYPE_SECTION_FORM = "form";
	/** 标签型   */
	public static String CONTROLLER_TYPE_LABEL = "label";
	/** TAB型   */
	public static String CONTROLLER_TYPE_TAB = "tab";
	/** 文本框型   */
	public static String CONTROLLER_TYPE_TEXTBOX = "textbox";
	/** 选择框型  */
	public static String CONTROLLER_TYPE_CHOOSEBOX = "choosebox";
	/** 下拉框型   */
	public static String CONTROLLER_TYPE_DROPDOWN = "dropdown";
	/** 日期时间型   */
	public static String CONTROLLER_TYPE_DATETIME = "datetime";
	/** 单选框型   */
	public static String CONTROLLER_TYPE_RADIO = "radio";
	/** 多行文本框型   */
	public static String CONTROLLER_TYPE_TEXTAREA = "textarea";
	/** 多选框型   */
	public static String CONTROLLER_TYPE_CHECKBOX = "checkbox";
	/** 数字型   */
	public static String CONTROLLER_TYPE_NUMBER = "number";
	/** 提交按钮   */
	public static String CONTROLLER_TYPE_SUBMIT = "submit";
	/** 按钮   */
	public static String CONTROLLER_TYPE_BUTTON = "button";
	/** 图片   */
	public static String CONTROLLER_TYPE_IMAGE = "image";
	/** 文件   */
	public static String CONTROLLER_TYPE_FILE = "file";
	/** 窗口   */
	public static String CONTROLLER_TYPE_WINDOW= "window";
	/** 富文本编辑器   */
	public static String CONTROLLER_TYPE_HTMLFIELD= "htmlfield";
	/** 超链接   */
	public static String CONTROLLER_TYPE_HYPERLINK= "hyperlink";
	
	
	/** 数据表格  */
	public static String CONTROLLER_TYPE_DATA_GRID = "data-grid";
	
	/** 数据来源 */
	/** 高级类型 */
	public static String DATASOURCE_ADVANCED = "advanced";
	/** 选择项类型 */
	public static String DATASOURCE_OPTIONS = "options";
	/** 数据字典类型 */
	public static String DATASOURCE_DATADICT = "datadict";
	
	/** pai版区域XTYPE */
	/** 块型   */
	public static String XTYPE_SECTION = "section";
	/** 工具栏型   */
	public static String XTYPE_TOOLBAR = "toolbar";
	/** 标签型   */
	public static String XTYPE_LABEL = "displayfield";
	
	/** TAB型   */
	public static String XTYPE_TAB = "tabpanel";
	/** 文本框型   */
	public static String XTYPE_TEXTFIELD = "textfield";
	/** 基础框型  */
	public static String XTYPE_PAITRIGGERFIELD = "paitriggerfield";
	
	/** 下拉框型   */
	public static String XTYPE_COMBO = "combo";

	/**
	 * Same text as CONTROLLER_TYPE_HTMLFIELD, so a comparison against either constant also matches
	 * the other.
	 */
	public static String XTYPE_HTMLFIELD = "htmlfield";
	/**
	 * No CONTROLLER_TYPE constant carries this text; it appears only in the xtype group.
	 */
	public static String XTYPE_BUDICTFIELD = "budictfield";
	/**
	 * Same text as EDITORTYPE_DATEFIELD, while CONTROLLER_TYPE_DATETIME is datetime, a different
	 * string.
	 */
	public static String XTYPE_DATEFIELD = "datefield";
	/**
	 * The value is formcheckboxgroup, whatever the constant's name suggests, so code matching on
	 * it must use this exact text.
	 */
	public static String XTYPE_FIELDCONTAINER = "formcheckboxgroup";
	/**
	 * Differs from CONTROLLER_TYPE_RADIO, which is radio.
	 */
	public static String XTYPE_RADIOGROUP = "radiogroup";
	/**
	 * Same text as EDITORTYPE_NUMBERFIELD, while CONTROLLER_TYPE_NUMBER is just number.
	 */
	public static String XTYPE_NUMBERFIELD = "numberfield";
	/**
	 * Same text as CONTROLLER_TYPE_BUTTON; CONTROLLER_TYPE_SUBMIT, submit, has no xtype of its own
	 * here.
	 */
	public static String XTYPE_BUTTON = "button";
	/**
	 * Same text as CONTROLLER_TYPE_IMAGE.
	 */
	public static String XTYPE_IMAGE = "image";
	/**
	 * Differs from CONTROLLER_TYPE_FILE, which is file.
	 */
	public static String XTYPE_PAIUPLOADGRID = "paiuploadgrid";
	/**
	 * Differs from CONTROLLER_TYPE_TEXTAREA, which is textarea.
	 */
	public static String XTYPE_TEXTAREAFIELD = "textareafield";
	
	
	/** 表格型   */
	public static String XTYPE_GRID = "paigrid";
	/**导航*/
	public static String XTYPE_PAGINGTOOLBAR = "pagingtoolbar";
	/**
	 * Lower-case timefield; DATAGRID_TIME is Time with a capital, so a case-sensitive equals never
	 * matches the two.
	 */
	public static String XTYPE_TIMEFIELD = "timefield";

	/*表单设计中组件状态*/
	
	/**可用*/
	public static int FORM_DESIGNER_OK = 1;
	/**占用*/
	public static int FORM_DESIGNER_LOCK = 2;
	/**被引用*/
	public static int FORM_DESIGNER_USE = 3;
	/**失效*/
	public static int FORM_DESIGNER_FAILD = 4;
	
	/*frm_datagrid 数据表格相关*/
	/**字符串类型*/
	public static String DATAGRID_STRING = "String";
	/**时间类型*/
	public static String DATAGRID_TIME = "Time";
	
	
	/*frm_datagrid数据表格相关*/
	/**combo组件*/
	public static String EDITORTYPE_COMBO = "combo";
	/**日期组件*/
	public static String EDITORTYPE_DATEFIELD = "datefield";
	/**数字组件*/
	public static String EDITORTYPE_NUMBERFIELD = "numberfield";
	
	/**
	 * Unlike the lower-case type codes above, this value is mixed case, so equals comparisons must
	 * keep its spelling exactly.
	 */
	public static String PAI_CORE_USER_DETAIL="paiCoreUserDetail";
}
